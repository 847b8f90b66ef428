package ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galredex.pbook.R;
import com.galredex.pbook.databinding.HomeworkflowerPopwindowBinding;

/**
 * Shown when a flower was sent to the teacher for a homework review: the flower, for two
 * seconds.
 */
public class HomeworkFlowerPopup extends PopupWindow {

    private static final long SHOW_MILLIS = 2000;

    public HomeworkFlowerPopup(Activity activity) {
        super(HomeworkflowerPopwindowBinding.inflate(activity.getLayoutInflater()).getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        HomeworkflowerPopwindowBinding.bind(getContentView()).img.setImageResource(R.drawable.homework_songhua);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    @Override
    public void showAtLocation(android.view.View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, SHOW_MILLIS);
    }
}
