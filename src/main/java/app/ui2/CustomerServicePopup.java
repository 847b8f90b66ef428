/*
 * Builds its layout in code: a title, the tip line and a close label stacked vertically on white.
 * It shows as a full-width popup as high as its content, takes focus, and closes on an outside
 * touch or on the close label.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The customer service sheet that slides up from the bottom: how to reach customer service
 * (the tip text, or the default line) and a button that closes it.
 */
public class CustomerServicePopup extends PopupWindow {

    public final TextView tipView;

    public CustomerServicePopup(Context context, String tipText) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        // Padding is in density-independent units: at density 3.0, pad is 60 px and the bottom and
        // inner gaps are 30 px.
        int pad = (int) (20 * d);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(pad, pad, pad, pad / 2);
        TextView title = new TextView(context);
        title.setText("联系客服");
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        tipView = new TextView(context);
        tipView.setTextSize(15);
        tipView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tipView);
        setTipText(tipText);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextSize(16);
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, pad / 2, 0, pad / 2);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background drawable; the white comes from the root layout.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setTipText(String tipText) {
        // Null or empty text falls back to the default line, so the view is never left blank.
        tipView.setText(TextUtils.isEmpty(tipText) ? "请添加客服微信或拨打客服电话咨询" : tipText);
    }
}
