/*
 * Binds the homework area of one list row. The Daa_SubmitHomework entry of the activity data
 * decides whether the homework block shows at all. The homework status string then picks which of
 * the status line and the teacher-review card are visible. A teacher review is shown either as
 * audio, played through a loudspeaker view tied to the shared AudioBtnManager, or as text.
 */
package app.homework.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.repeatread.IRRA;
import com.galredex.pbook.bean.activity.repeatread.RepeatreadActivityDataBean;
import com.galredex.pbook.bean.course.GethomeworkRltData;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.galredex.pbook.widget.audiov2.VariableLoudspeaker;

import app.util2.CommonUtils;
import app.util2.StringUtil;

/**
 * 作业详情视图绑定
 */

public class HomeworkStatusBinder implements IRRA {
    public static void bindHomeworkStatus(
        Context context,
        BaseViewHolder holder,
        GethomeworkRltData data,
        RepeatreadActivityDataBean entity,
        AudioBtnManager audioBtnManager) {

        String submitHomework = (String) entity.get("Daa_SubmitHomework");
        boolean hideHomeworkComponents = false;
        if (CommonUtils.isNotEmptyStr(submitHomework)) {
            // Only the exact value 0 hides the block; null, empty or any other value keeps it
            // visible.
            hideHomeworkComponents = submitHomework.equals("0");
        }
        holder.getView(R.id.linelay).setVisibility(hideHomeworkComponents? View.GONE: View.VISIBLE);
        // Reads back the visibility just set, so a hidden block skips all further binding and its
        // children keep their earlier state.
        if (holder.getView(R.id.linelay).getVisibility() == View.GONE) { // 如果隐藏则不绑定
            return;
        }
        VariableLoudspeaker loudspeaker = (VariableLoudspeaker) holder.getView(androidx.appcompat.R.id.radio);
        String stage = data.getStatus();
        // An empty or null status also returns early, after the block was made visible, leaving
        // the child views as they were.
        if (CommonUtils.isEmptyStr(stage)) {
            return; // 状态为空则不显示
        }

        // For example, status 0 shows the default homework icon with a reminder text, 1 and 2 show
        // the done icon with the submitted text, 3 shows the done icon with a reviewing text, 4
        // shows the teacher card, and any other value changes nothing.
        switch (stage) {
            case "0":
                holder.getView(R.id.lay_teacher).setVisibility(View.GONE); // 教师点评卡片隐藏
                holder.getView(R.id.lay_nohomework).setVisibility(View.VISIBLE); // 作业图标 + 作业状态区域显示
                holder.getView(R.id.homeworkstatus).setVisibility(View.VISIBLE);
                holder.getView(R.id.img_homeworkstatus).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.img_homeworkstatus)).setImageResource(R.drawable.rpt_default_homework);

                ((TextView) holder.getView(R.id.homeworkstatus)).setTextColor(CommonUtils.systemInfo.getColor2(R.color.book_detail_content));
                ((TextView) holder.getView(R.id.homeworkstatus)).setText("赶紧去提交作业哦");
                break;

            case "1":
            case "2":
                holder.getView(R.id.lay_teacher).setVisibility(View.GONE);
                holder.getView(R.id.lay_nohomework).setVisibility(View.VISIBLE);
                holder.getView(R.id.homeworkstatus).setVisibility(View.VISIBLE);
                holder.getView(R.id.img_homeworkstatus).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.img_homeworkstatus)).setImageResource(R.drawable.rpt_done_homework);

                ((TextView) holder.getView(R.id.homeworkstatus)).setTextColor(CommonUtils.systemInfo.getColor2(R.color.homework_submit));
                ((TextView) holder.getView(R.id.homeworkstatus)).setText("你的作业已经提交给老师");
                break;

            // Unlike statuses 0 to 2, this case does not set the visibility of lay_nohomework, so
            // it keeps whatever an earlier binding left.
            case "3":
                holder.getView(R.id.lay_teacher).setVisibility(View.GONE);
                holder.getView(R.id.img_homeworkstatus).setVisibility(View.VISIBLE);
                holder.getView(R.id.homeworkstatus).setVisibility(View.VISIBLE);
                ((ImageView) holder.getView(R.id.img_homeworkstatus)).setImageResource(R.drawable.rpt_done_homework);

                ((TextView) holder.getView(R.id.homeworkstatus)).setTextColor(CommonUtils.systemInfo.getColor2(R.color.homework_submit));
                ((TextView) holder.getView(R.id.homeworkstatus)).setText("老师正在批阅哦");
                break;

            // Hides the status icon and text in favour of the teacher card; the name and submit
            // date are set in both review forms.
            case "4":
                // 显示老师点评
                holder.getView(R.id.img_homeworkstatus).setVisibility(View.GONE); // 作业图标 + 作业状态区域隐藏
                holder.getView(R.id.homeworkstatus).setVisibility(View.GONE);
                holder.getView(R.id.lay_teacher).setVisibility(View.VISIBLE); // 作业点评区域显示

                // Without a teacher picture, the image drawable is cleared rather than left over
                // from a previous bind.
                if (StringUtil.isNotEmpty(data.getTeacher_pic())) {
                    CommonUtils.loadDefaultCircle(context, (ImageView) holder.getView(R.id.teacherimg), data.getTeacher_pic());
                } else {
                    ((ImageView) holder.getView(R.id.teacherimg)).setImageDrawable(null);
                }

                // A non-empty audio path selects the audio review and hides the text description;
                // otherwise the text description is shown and the loudspeaker is hidden.
                if (StringUtil.isNotEmpty(data.getTeacher_file_path())) {
                    // 音频点评
                    holder.getView(R.id.teacherdesc).setVisibility(View.GONE);
                    loudspeaker.setVisibility(View.VISIBLE);

                    // The loudspeaker is bound to the shared manager before its program is set,
                    // and its duration is then loaded asynchronously from the same url.
                    loudspeaker.bindManager(audioBtnManager);
                    String url = data.getTeacher_file_path();
                    loudspeaker.setProgram(url, 5, false);
                    loudspeaker.loadDurationAsync(url);
                    ((TextView) holder.getView(R.id.teachername)).setText(data.getTeacher_name());
                    ((TextView) holder.getView(R.id.teachertime)).setText(data.getTeahcer_submit_date());
                } else {
                    // 文字点评
                    holder.getView(R.id.teacherdesc).setVisibility(View.VISIBLE);
                    loudspeaker.setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.teachername)).setText(data.getTeacher_name());
                    ((TextView) holder.getView(R.id.teacherdesc)).setText(data.getTeacher_desc());
                    ((TextView) holder.getView(R.id.teachertime)).setText(data.getTeahcer_submit_date());
                }

                break;

            default:
                break;
        }
    }
}
