/*
 * Sets up the header for the other-children recordings screen. init makes header_left finish the
 * hosting Activity, as HeaderBackDoer does, and writes a fixed title into header_text. Both views
 * come from the host's ViewProvider, so init must run after the content view is set.
 */
package com.galredex.pbook.activity.courseactivity.homeworkrecord;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;

public class HeaderTitleDoer extends BaseDoer {
    public ViewProvider viewProvider;

    public HeaderTitleDoer(ViewProvider btnAddProvider) {
        super(btnAddProvider);
        viewProvider = btnAddProvider;
    }

    @Override
    public void init() {
        LinearLayout layoutLeft = (LinearLayout) viewProvider.findView(R.id.header_left);
        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity(HeaderTitleDoer.this).finish();
            }
        });
        // The title is a fixed string here, not read from the host or the Intent.
        TextView text=(TextView)viewProvider.findView(R.id.header_text);
       text.setText("其他小朋友录音");
    }
    public static Activity getActivity(HeaderTitleDoer doer) {
        return doer.jjBaseContext;
    }


    public static interface ViewProvider extends IBaseListener {
        public View findView(int id);
    }

}
