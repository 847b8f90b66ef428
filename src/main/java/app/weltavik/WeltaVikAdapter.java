/*
 * Supplies FlowLayout views for a sentence split into TextHolder pieces: content "0" shows fixed
 * text from label, "1" is a blank showing the answer in remark, and any other value becomes a
 * one-pixel-high full-width view. showResult switches blanks from answering to grading.
 * setShowResult refreshes the layout through notifyDataChanged, while setShowResultWithoutRefresh
 * only stores the flag and leaves the refresh to the caller.
 */
package app.weltavik;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.flowlayout.FlowLayout;
import com.galredex.pbook.customer.flowlayout.TagAdapter;

import java.util.List;

import app.model.text.TextHolder;

public class WeltaVikAdapter extends TagAdapter<TextHolder> {
    /**
     * Accepted answers, consulted only when subjectId is "39".
     */
    public List<String> answerList;
    public final Context context;
    public String subjectId;
    public boolean showResult;

    public WeltaVikAdapter(Context context, List<TextHolder> list, List<String> answerList, String subjectId) {
        super(list);
        this.context = context;
        this.answerList = answerList;
        this.subjectId = subjectId;
    }

    @Override // com.galredex.pbook.customer.flowlayout.TagAdapter
    public View getView(FlowLayout flowLayout, int i, TextHolder textHolder) {
        // A null item yields a null view.
        if (textHolder == null) {
            return null;
        }
        // Calling equals on the literal means a null content falls through to the spacer view.
        if ("0".equals(textHolder.content)) {
            TextView textView = (TextView) View.inflate(this.context, R.layout.layout_problem, null);
            textView.setText(textHolder.label);
            return textView;
        }
        if ("1".equals(textHolder.content)) {
            TextView blankView = (TextView) View.inflate(this.context, R.layout.layout_problem_blank, null);
            // Grading: a correct blank gets the ..._0ccc8c background, a wrong one ..._f85959, and
            // a wrong empty blank shows "???" in #f85959.
            if (this.showResult) {
                blankView.setText(textHolder.remark);
                blankView.setTextColor(this.context.getResources().getColor(com.aliyun.auibeauty.R.color.white));
                // For subject "39" any answer in answerList counts as correct; other subjects need
                // remark equal to label, so remark "cat" with label "cat" is correct.
                if ("39".equals(this.subjectId)) {
                    if (this.answerList.contains(textHolder.remark)) {
                        blankView.setBackgroundResource(R.drawable.bg_btn_radius_15px_0ccc8c);
                    } else {
                        blankView.setBackgroundResource(R.drawable.bg_btn_radius_15px_f85959);
                        if (TextUtils.isEmpty(textHolder.remark)) {
                            blankView.setTextColor(Color.parseColor("#f85959"));
                            blankView.setText("???");
                        } else {
                            blankView.setTextColor(this.context.getResources().getColor(com.aliyun.auibeauty.R.color.white));
                        }
                    }
                } else if (textHolder.remark.equals(textHolder.label)) {
                    blankView.setBackgroundResource(R.drawable.bg_btn_radius_15px_0ccc8c);
                } else {
                    blankView.setBackgroundResource(R.drawable.bg_btn_radius_15px_f85959);
                    if (TextUtils.isEmpty(textHolder.remark)) {
                        blankView.setTextColor(Color.parseColor("#f85959"));
                        blankView.setText("???");
                    } else {
                        blankView.setTextColor(this.context.getResources().getColor(com.aliyun.auibeauty.R.color.white));
                    }
                }
            } else if (TextUtils.isEmpty(textHolder.remark)) {
                blankView.setBackgroundResource(R.drawable.bg_btn_radius_15px_ffffff);
                blankView.setTextColor(this.context.getResources().getColor(com.aliyun.auibeauty.R.color.white));
                blankView.setText("???");
            } else {
                blankView.setTextColor(this.context.getResources().getColor(R.color.pub_color_000000));
                blankView.setBackgroundResource(R.drawable.bg_btn_radius_15px_ffffff);
                blankView.setText(textHolder.remark);
            }
            return blankView;
        }
        LinearLayout linearLayout = new LinearLayout(this.context);
        // Height is 1 px.
        linearLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return linearLayout;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
        // notifyDataChanged makes the FlowLayout call getView again, so the new mode shows at
        // once.
        notifyDataChanged();
    }

    public void setShowResultWithoutRefresh(boolean showResult) {
        this.showResult = showResult;
    }
}
