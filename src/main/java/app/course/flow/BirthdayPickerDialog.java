package app.course.flow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.Locale;

/**
 * The birthday picker of the registration screen: a date picker (spinners) at the bottom of the host's
 * window that hands each picked date to the host as year, two-digit month and two-digit day.
 */
public class BirthdayPickerDialog {
    public final DatePickerHost host;

    public BirthdayPickerDialog(DatePickerHost host) {
        this.host = host;
    }

    /** Adds the picker over the host's content, so it must run after the host's setContentView. */
    public void initView() {
        // spinners (Widget.DatePicker's mode), not the month grid: low enough to leave the step's 返回 and 完成 above it on a small phone
        DatePicker picker = new DatePicker(host.onGetContext(), null, 0, android.R.style.Widget_DatePicker);
        picker.setMaxDate(System.currentTimeMillis());
        Calendar today = Calendar.getInstance();
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> host.onDateChanged(String.format(Locale.US, "%04d%02d%02d", year, month + 1, day)));
        host.getDialogWindow().addContentView(picker, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public interface DatePickerHost {
        void onDateChanged(String date);

        Window getDialogWindow();

        View onFindViewById(int resId);

        Context onGetContext();
    }
}
