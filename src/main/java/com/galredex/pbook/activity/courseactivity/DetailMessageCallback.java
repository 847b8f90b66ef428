package com.galredex.pbook.activity.courseactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galredex.pbook.bean.course.Courepackage;

/**
 * Package events of the course detail grid. CoursedetailsAdapter posts 11 with the first package
 * (pre-selected), then 12, 13 and 14 with its background, name and description views; they are
 * kept so that CoursePackageItemClickListener can clear the highlight when another package is
 * chosen.
 */
class DetailMessageCallback extends Handler {
    private final CoursedetailsActivity activity;
    View selectedBackground;
    TextView selectedName;
    TextView selectedDesc;

    DetailMessageCallback(CoursedetailsActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                if (msg.obj instanceof Courepackage) {
                    activity.selectedPackage = (Courepackage) msg.obj;
                    if (activity.detailResponse != null) {
                        activity.updatePriceDisplay();
                    }
                }
                break;
            case 12:
                selectedBackground = (View) msg.obj;
                break;
            case 13:
                selectedName = msg.obj instanceof TextView ? (TextView) msg.obj : null;
                break;
            case 14:
                selectedDesc = msg.obj instanceof TextView ? (TextView) msg.obj : null;
                break;
            default:
                break;
        }
    }
}
