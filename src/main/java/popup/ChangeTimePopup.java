/*
 * A popup holds a date picker above a confirm label. Tapping the label posts the picked date for
 * the course, with this popup as the listener. Only a reply that passes CommonUtils.checkResponse
 * dismisses the popup and calls the listener. Any other reply returns early, so the popup stays
 * open with the same date picked.
 */
package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.course.Ask4UpdateCustomStudyDateBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;

import java.util.Locale;

import app.util2.CommonUtils;

/**
 * 修改学习日期: picks the date the course's study plan starts from, sends it for the course
 * (/course/updatecustomstudydate.json) and, once the server took it, tells the listener.
 */
public class ChangeTimePopup extends PopupWindow implements INetinfoOnlySuccessListener {

	public interface OnTimeChangedListener {
		void onTimeChanged();
	}

	private final String courseId;
	private final OnTimeChangedListener listener;
	private final DatePicker datePicker;

	public ChangeTimePopup(Activity activity, String courseId, OnTimeChangedListener listener) {
		// The content view is a new LinearLayout, as wide as the parent and as tall as its
		// content; the last argument makes the window focusable so the picker can take input.
		super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.courseId = courseId;
		this.listener = listener;
		LinearLayout layout = (LinearLayout) getContentView();
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		datePicker = new DatePicker(activity);
		layout.addView(datePicker);
		TextView confirm = new TextView(activity);
		confirm.setText("确定");
		confirm.setGravity(Gravity.CENTER);
		confirm.setPadding(0, 30, 0, 30);
		// Every tap builds and posts a new request from whatever the picker shows at that moment.
		confirm.setOnClickListener(v -> submit());
		layout.addView(confirm);
		// PopupWindow needs a background before an outside touch can dismiss it; the transparent
		// drawable adds none of its own, so only the white layout shows.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
	}

	private void submit() {
		Ask4UpdateCustomStudyDateBean ask = new Ask4UpdateCustomStudyDateBean();
		ask.setCourse_id(courseId);
		// DatePicker months count from zero, hence the +1; for example month 0 and day 5 are
		// written as 01 and 05 in the yyyy-MM-dd pattern.
		ask.setCustom_study_date(String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(),
				datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
		CommonUtils.stringHelper.postNoDialog(ask, this);
	}

	@Override
	public void onAfterNet(Response response, Object tag) {
		// A failed check leaves the popup on screen and the listener uncalled.
		if (!CommonUtils.checkResponse(response)) {
			return;
		}
		dismiss();
		if (listener != null) {
			listener.onTimeChanged();
		}
	}
}
