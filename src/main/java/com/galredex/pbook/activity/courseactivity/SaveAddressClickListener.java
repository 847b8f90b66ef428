package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Save button of the delivery address screen: sends the changes. */
class SaveAddressClickListener implements View.OnClickListener {
    private final Courseorderchangeaddr activity;

    SaveAddressClickListener(Courseorderchangeaddr activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitChanges();
    }
}
