/*
 * Turns a step's type code string into an icon on an ImageView, and hands step clicks to a
 * StepDispatcher built with this object as its host. The dispatcher calls back through
 * onGetContext to get the activity. It calls onUnknownStep for a step it cannot handle, which
 * shows a dialog asking the user to update because some courses cannot be shown. bindStepIcon
 * stores the view it receives, and setIconResource writes to that stored view, so a bind call must
 * supply a view before any icon is set.
 */
package app.course.flow;

import android.app.Activity;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.CustomDialog;

import app.presenter.StepDispatcher;
import app.util2.StringUtil;

/**
 * 根据步骤类型绑定图标和处理步骤点击跳转。
 */
public class StepIconBinder implements IGxtConstants, StepDispatcher.DispatchHost {

  public Activity activity;
  public ImageView iconView;
  /**
   * Created once in the constructor with this passed in, so the dispatcher holds a reference back
   * to this binder for its callbacks.
   */
  public final StepDispatcher presenter;

  public StepIconBinder(Activity activity) {
    this.activity = activity;
    this.presenter = new StepDispatcher(this);
  }

  /**
   * 根据步骤类型设置对应的图标。
   */
  public void bindStepIcon(Stepinfo stepinfo, ImageView iconView) {
    // The view is stored before the empty check, so even a step with an empty type changes which
    // view later setIconResource calls write to.
    this.iconView = iconView;
    // An empty type returns without touching the image, so the view keeps whatever icon it already
    // showed.
    if (StringUtil.isEmpty(stepinfo.getStep_type())) {
      return;
    }
    // String cases match exactly, so "2", "6", "28" and "43" all get the homework icon, while a
    // code such as "02" or " 2" falls to the default.
    switch (stepinfo.getStep_type()) {
      case "1":
        setIconResource(R.drawable.step_video);
        return;
      case "2":
      case "6":
      case "28":
      case "43":
        setIconResource(R.drawable.step_homework);
        return;
      case "3":
      case "8":
      case "10":
      case "13":
        setIconResource(R.drawable.step_pointread);
        return;
      case "4":
        setIconResource(R.drawable.step_page);
        return;
      case "5":
      case "11":
      case "14":
      case "18":
        setIconResource(R.drawable.step_englishfollowread);
        return;
      case "7":
        setIconResource(R.drawable.course_test);
        return;
      case "9":
        setIconResource(R.drawable.step_flashcard);
        return;
      case "12":
        setIconResource(R.drawable.listen);
        return;
      case "15":
        setIconResource(R.drawable.step_drag_hint);
        return;
      case "16":
        setIconResource(R.drawable.step_shake_hint);
        return;
      case "17":
        setIconResource(R.drawable.step_auto_hint);
        return;
      case "20":
        setIconResource(R.drawable.step_puzzle_hint);
        return;
      case "21":
        setIconResource(R.drawable.step_englishfollowread);
        return;
      case "19":
        setIconResource(R.drawable.step_qa_hint);
        return;
      case "22":
        setIconResource(R.drawable.step_wmem_hint);
        return;
      case "25":
        setIconResource(R.drawable.step_wmem_hint);
        return;
      case "23":
        setIconResource(R.drawable.step_fliprecord);
        return;
      case "24":
        setIconResource(R.drawable.step_syllable);
        return;
      case "27":
        setIconResource(R.drawable.step_selectread);
        return;
      case "26":
        setIconResource(R.drawable.step_play);
        return;
      case "29":
        setIconResource(R.drawable.step_trace);
        return;
      case "30":
        setIconResource(R.drawable.step_judgment);
        return;
      case "32":
        setIconResource(R.drawable.step_multiple_choice);
        return;
      case "31":
      case "39":
        setIconResource(R.drawable.step_fill_blank);
        return;
      case "33":
        setIconResource(R.drawable.step_video_interactive);
        return;
      case "34":
        setIconResource(R.drawable.step_spell);
        return;
      case "35":
        setIconResource(R.drawable.step_hearing);
        return;
      case "37":
        setIconResource(R.drawable.step_sort);
        return;
      case "36":
        setIconResource(R.drawable.step_tf);
        return;
      case "38":
        setIconResource(R.drawable.step_drama);
        return;
      case "40":
        setIconResource(R.drawable.step_read);
        return;
      case "41":
        setIconResource(R.drawable.step_reading);
        return;
      case "42":
        setIconResource(R.drawable.step_reading_web);
        return;
      // Any code without a case, for example "44", gets the unknown icon instead of leaving the
      // previous one.
      default:
        setIconResource(R.drawable.unknow);
        return;
    }
  }

  /**
   * Both buttons only dismiss the dialog, and it is built on the activity passed to the
   * constructor.
   */
  public final void showVersionTooLowDialog() {
    CustomDialog.Builder builder = new CustomDialog.Builder(this.activity);
    builder.setTitle(R.string.prompt);
    builder.setMessage("由于当前您的版本过低，部分课程无法展示，请您更新最新版本后再试");
    builder.setPositiveButton(R.string.confirm, (dialog, which) -> dialog.dismiss());
    builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
    builder.create().show();
  }

  /**
   * 处理步骤点击事件——委托给 StepDispatcher。
   */
  public void setStep(Stepinfo step) {
    // Which steps count as unsupported is decided inside the dispatcher, which reports them back
    // through onUnknownStep.
    this.presenter.dispatchStep(step);
  }

  /** {@link StepDispatcher.StepHost} */
  @Override
  public Activity onGetContext() {
    return this.activity;
  }

  /** {@link StepDispatcher.StepHost} */
  @Override
  public void onUnknownStep() {
    showVersionTooLowDialog();
  }

  /**
   * 设置图标资源。
   */
  public final void setIconResource(int resourceId) {
    // Writes to the view saved by the last bindStepIcon call, so calling this first leaves
    // iconView unset.
    this.iconView.setImageResource(resourceId);
  }
}
