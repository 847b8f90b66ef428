package adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galredex.pbook.activity.courseactivity.qa.v2.QABarAdapter;
import com.galredex.pbook.activity.courseactivity.qa.v2.QAActivity;
import com.galredex.pbook.bean.activity.qa.QABarBean;

/**
 * Drives the question bar of the Q&A step (QAActivity): builds its adapter on the activity's
 * bar beans and list, marks the selected question (selecType 5, the others 6) and scrolls to it.
 */
public class PageListAdapter {

    private QAActivity activity;

    public void attach(QAActivity activity) {
        this.activity = activity;
        activity.barAdapter = new QABarAdapter(activity.barBeans);
        activity.barAdapter.activity = activity;
        activity.recyclerView.setLayoutManager(
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.recyclerView.setAdapter(activity.barAdapter);
    }

    /** Selects the question and brings it into view. */
    public void selectItem(int position) {
        lockSelection(position);
        scrollTo(position);
    }

    /** Marks the question selected again after its bar changed, without scrolling. */
    public void lockSelection(int position) {
        for (int i = 0; i < activity.barBeans.size(); i++) {
            QABarBean bar = activity.barBeans.get(i);
            bar.selecType = i == position ? 5 : 6;
        }
        activity.barAdapter.selectedIndex = position;
        activity.barAdapter.notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        activity.barAdapter.notifyItemChanged(position);
    }

    public void scrollTo(int position) {
        activity.recyclerView.smoothScrollToPosition(position);
    }
}
