package ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The play speed picker of a step's audio: 0.8, 1.0, 1.25, 1.5 and 2x, the current one marked;
 * a choice goes to the listener and closes it. Shown above the speed label.
 */
public class SpeedPopup extends PopupWindow {

    public interface OnSpeedSelectedListener {
        void onSpeedSelected(float speed);
    }

    private static final float[] SPEEDS = {0.8f, 1.0f, 1.25f, 1.5f, 2f};

    private final LinearLayout list;

    public SpeedPopup(Activity activity, float current, OnSpeedSelectedListener listener) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.parseColor("#CC000000"));
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        for (float speed : SPEEDS) {
            TextView item = new TextView(activity);
            item.setText(speed + "X");
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setTextColor(speed == current ? Color.parseColor("#FF9A30") : Color.WHITE);
            item.setOnClickListener(v -> {
                listener.onSpeedSelected(speed);
                dismiss();
            });
            list.addView(item);
        }
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** The window position that puts the list right above the anchor, centred on it. */
    public int[] calculateLocation(View anchor) {
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        loc[0] = loc[0] + (anchor.getWidth() - list.getMeasuredWidth()) / 2;
        loc[1] = loc[1] - list.getMeasuredHeight();
        return loc;
    }
}
