/*
 * Lets the step model screen supply its container, picture view, audio button manager, step info
 * and step model.
 */
package app.course.steps2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;

public interface StepModelHost extends IBaseListener {
    LinearLayout getContainer();

    ImageView getPicView();

    AudioBtnManager getAudioBtnManager();

    Stepinfo getStepInfo();

    Ans4Stepmodel getStepModel();
}
