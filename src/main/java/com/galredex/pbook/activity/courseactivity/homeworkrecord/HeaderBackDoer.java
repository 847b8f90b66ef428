/*
 * Makes the header's left area close the screen: init finds header_left through the host's
 * ViewProvider and sets a click listener that finishes the Activity held by BaseDoer. init needs
 * the content view already set, because the found view is cast and used at once.
 */
package com.galredex.pbook.activity.courseactivity.homeworkrecord;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;

public class HeaderBackDoer extends BaseDoer {
    public ViewProvider viewProvider;

    public HeaderBackDoer(ViewProvider btnAddProvider) {
        super(btnAddProvider);
        viewProvider = btnAddProvider;
    }

    @Override
    public void init() {
        LinearLayout layoutLeft = (LinearLayout) viewProvider.findView(R.id.header_left);
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity(HeaderBackDoer.this).finish();
            }
        });
    }

    /**
     * Static accessor for the inherited jjBaseContext, used from inside the anonymous click
     * listener.
     */
    public static Activity getActivity(HeaderBackDoer doer) {
        return doer.jjBaseContext;
    }


    public static interface ViewProvider extends IBaseListener {
        public View findView(int id);
    }

}
