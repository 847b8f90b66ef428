/*
 * Shows a full-screen instruction dialog for automatic face reshaping and fills it with face-pose
 * results from a detection callback. showDialog builds and shows the dialog, attaches the detect
 * listener, then reports onShown. Each detection result goes to updateFaceStatus, which moves to
 * the main looper before it touches any view. The dialog field is the shared state: a tap on the
 * image, or a match plus a one-second delay, dismisses the dialog and sets the field to null.
 * Every UI step checks that field first, so results that arrive after close are dropped.
 */
package app.beauty.makeup;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.android.libqueen.Algorithm;
import com.aliyun.android.libqueen.algorithm.AutoFaceShapeData;
import com.aliyunsdk.queen.menu.R;
import com.aliyunsdk.queen.menu.model.bean.TabItemInfo;

import d6.BeautyInfoProvider;
import f6.BeautyParam;

public class AutoReshapePanel {

    public Dialog dialog = null;
    public AutoReshapeListener listener;
    /**
     * Bound to the main looper, so runnables posted from the detection callback run on the UI
     * thread in the order they were posted.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public static TabItemInfo createAutoReshapeItem(int nItemType, int nItemIndex) {
        TabItemInfo item = new TabItemInfo();
        item.itemType = nItemType;
        item.itemId = nItemIndex;
        item.itemName = "@auto_reshape";
        item.itemIconNormal = "@beauty_ic_smooth";
        item.itemIconSelected = "@focus";
        return item;
    }


    /**
     * Converts radians to degrees with one decimal place and wraps the text in a red font tag for
     * Html.fromHtml once the absolute angle reaches the threshold. Example: 0.1 rad is 5.7, shown
     * red against threshold 5, while -0.04 rad is -2.3 and stays plain.
     */
    public final String formatAngle(float radian, float threshold) {
        float angle = (float)(radian * 180.0f / 3.141592653589793);

        if (Math.abs(angle) >= threshold) {
            return String.format("<font color=\"#FF0000\">%.1f</font>", angle);
        }
        return String.format("%.1f", angle);
    }

    public final void registerDetectListener() {
        Algorithm.OnAlgDetectListener detectListener = new Algorithm.OnAlgDetectListener() {
            @Override
            public int onAlgDetectFinish(int i, Object obj) {
                // Results that are not face-shape data are ignored, and the callback returns 0 in
                // every case.
                if (obj == null || !(obj instanceof AutoFaceShapeData)) {
                    return 0;
                }

                AutoFaceShapeData fsData = (AutoFaceShapeData)obj;


                updateFaceStatus(fsData);

                return 0;
            }
        };

        // Turns the auto-reshape parameter off, then attaches the listener. This runs on each
        // showDialog call that gets past the visibility check.
        BeautyParam.autoReshape.setEnabled(false);
        BeautyParam.autoReshape.setDetectListener(detectListener);
    }



    public final void showDialog() {
        // Only a visible dialog blocks a second show. A dialog that exists but is no longer
        // showing is replaced by a new one.
        if (this.dialog != null && this.dialog.isShowing()) return;
        this.dialog = new Dialog(BeautyInfoProvider.getActivityContext(), R.style.autofs_instruction_style);
        this.dialog.setContentView(R.layout.autofs_instruction);

        View view = (RelativeLayout) this.dialog.findViewById(R.id.autofs_img);

        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field makes pending status updates and the delayed match runnable
                // do nothing. onCancelled fires even when the dialog was already gone.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                if (listener != null) {
                    listener.onCancelled();
                }
            }
        });

        this.dialog.show();

        this.registerDetectListener();
        if (this.listener != null) {
            this.listener.onShown();
        }
    }

    public void show() {
        this.showDialog();
    }

    public void setListener(AutoReshapeListener listener) {
        this.listener = listener;
    }


    public interface AutoReshapeListener {
        void onMatched();
        void onCancelled();
        void onShown();
    }

    /**
     * The dialog is checked again inside the runnable because it may have closed between posting
     * and running. Status values other than 0, 1 and 2 change nothing.
     */
    public final void updateFaceStatus(final AutoFaceShapeData data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dialog == null) return;

                // Update UI to display face status
                if (data.status == 1) {
                    TextView tv = dialog.findViewById(R.id.textView);
                    tv.setText(Html.fromHtml(String.format("Yaw: %s<br>Pitch: %s",
                            formatAngle(data.yaw, 5.0f),
                            formatAngle(data.pitch, 3.0f))));

                    tv = dialog.findViewById(R.id.textView2);
                    // These ranges match the thresholds passed to formatAngle above. Changing one
                    // without the other makes the red highlight disagree with the text.
                    tv.setText("-5 <  Yaw  < 5\n-3 < Pitch < 3");

                } else if (data.status == 2) {
                    TextView tv = dialog.findViewById(R.id.textView);
                    tv.setText(Html.fromHtml(
                            "<font color=\"#00FF00\">" + tv.getContext().getString(R.string.tips_auto_reshape_matched) + "\n</font>"
                        ));

                    // After one second the dialog closes and onMatched fires. If the dialog was
                    // already closed within that second, by a tap or an earlier match, nothing
                    // happens.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;

                                if (listener != null) {
                                    listener.onMatched();
                                }
                            }
                        }
                    }, 1000);
                } else if (data.status == 0) {
                    TextView tv = dialog.findViewById(R.id.textView);
                    tv.setText(tv.getContext().getString(R.string.tips_auto_reshape_actived));
                }
            }
        });
    }
}
