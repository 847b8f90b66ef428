package syllable;

import com.galredex.pbook.activity.courseactivity.syllablestep.fragmen.SyllableFragment;
import com.galredex.pbook.service.Program;

/**
 * The values of one syllable page (its DataBean's objMap). A changed value is passed to the
 * page's views (SyllableStepView.dispatchAll). The song's program is made from the page's song
 * and step model when it is first asked for.
 */
public class SyllableDataStore {

    private final SyllableFragment fragment;

    public SyllableDataStore(SyllableFragment fragment) {
        this.fragment = fragment;
    }

    public Object getData(String key) {
        Object value = fragment.dataBean.objMap.get(key);
        if (value == null && "DA_SyllableSong_Program".equals(key)
                && fragment.dataBean.objMap.get("DA_Syllable_Song") != null) {
            Program program = new Program((String) fragment.dataBean.objMap.get("DA_Syllable_Song"), 24);
            program.modelId = (String) fragment.dataBean.objMap.get("DA_StepModel_id");
            fragment.dataBean.objMap.put(key, program);
            value = program;
        }
        return value;
    }

    public void putData(String key, Object value) {
        Object old = fragment.dataBean.objMap.put(key, value);
        if (fragment.pictureView != null) {
            fragment.pictureView.dispatchAll(key, value, old);
        }
    }
}
