package pagedata;

import com.galredex.pbook.activity.courseactivity.talvolin.sub.FragmentTalvoLin;

/** The values of one listen-and-read page (its DataBean's objMap). */
public class FragmentDataStore {

    private final FragmentTalvoLin fragment;

    public FragmentDataStore(FragmentTalvoLin fragment) {
        this.fragment = fragment;
    }

    public Object getValue(String key) {
        return fragment.dataBean.objMap.get(key);
    }
}
