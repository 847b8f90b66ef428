package pagedata;

import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;
import com.galredex.pbook.activity.courseactivity.talvolin.sub.FragmentTalvoLin;

/** The views of a listen-and-read page: its text (read word by word). */
public class PageViewHolder {

    public final SpanTextView spanTextView;
    private final FragmentTalvoLin fragment;

    public PageViewHolder(View rootView, FragmentTalvoLin fragment) {
        this.fragment = fragment;
        spanTextView = rootView.findViewById(R.id.txt);
    }

    /** Shows the page's text (DA_wordtxt). */
    public void initText() {
        if (spanTextView != null) {
            spanTextView.setText((String) fragment.dataStore.getValue("DA_wordtxt"));
        }
    }
}
