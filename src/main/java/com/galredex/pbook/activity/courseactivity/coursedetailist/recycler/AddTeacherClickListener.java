/*
 * Click handler that opens AddTeacherDialog with the supportId from the activity's latest lesson
 * list response, read at click time. The activity attaches it only after a load returned data with
 * a non-empty supportId and the course is not a trial.
 */
package com.galredex.pbook.activity.courseactivity.coursedetailist.recycler;

import android.view.View;

import com.galredex.pbook.activity.courseactivity.coursedetailist.dialog.AddTeacherDialog;

public class AddTeacherClickListener implements View.OnClickListener{

	public final Lessionlist2Activity activity;

	public AddTeacherClickListener(Lessionlist2Activity act){
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		AddTeacherDialog addTeacherDialog = new AddTeacherDialog();
		addTeacherDialog.setSupportId(activity.lessonListResponse.getRlt_data().getSupportId());
		if (!addTeacherDialog.isAdded()) {
			addTeacherDialog.show(activity.getFragmentManager(), addTeacherDialog.getDialogTag());
		}
	}
}
