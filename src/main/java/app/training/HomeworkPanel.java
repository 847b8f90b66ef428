/*
 * Fills the homework result area of an Activity, either with a status placeholder (showStatus) or
 * with the teacher's feedback (bindData). The views come in through the constructor and through
 * setImageViews and setTextViews, which must be called before either display method. ratingList is
 * a public field, and bindData skips the ratings while it is null. The flower section is found by
 * id in the activity. When the homework status is "4", it shows a flower button that posts a
 * request and, on response, shows a popup and marks the data as sent.
 */
package app.training;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galredex.pbook.R;
import com.galredex.pbook.adapter.indexapt.HomeworkRatingAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.sendflower.Ask4SendflowerBean;
import com.galredex.pbook.bean.course.GethomeworkRltData;
import com.galredex.pbook.bean.course.homework.SteppropertylistBean;
import com.galredex.pbook.customer.RadioView;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import ui.popup.HomeworkFlowerPopup;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class HomeworkPanel implements IGxtConstants {
    public LinearLayout contentLayout;
    public ImageView statusImage;
    public TextView statusText;
    public ImageView teacherImage;
    public TextView teacherDesc;
    public TextView teacherName;
    public TextView submitDate;
    public NoScrollListView ratingList;
    public HomeworkRatingAdapter ratingAdapter;
    /**
     * The list the rating adapter is built over; showRatings clears and refills it in place
     * instead of replacing it.
     */
    public List<SteppropertylistBean> ratingItems = new ArrayList<>(5);

    public RadioView fileView;
    public Activity activity;

    public HomeworkPanel(Activity activity, LinearLayout contentLayout, RadioView fileView) {
        this.activity = activity;
        this.contentLayout = contentLayout;
        this.fileView = fileView;
    }

    /**
     * Setting flower_status to "1" on the local data makes any later click take the toast branch
     * instead of posting again.
     */
    private void showFlowerSent(ImageView imageView, GethomeworkRltData rltData, Response response, Object obj) {
        new HomeworkFlowerPopup(activity).showAtLocation(imageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        imageView.setImageResource(R.drawable.homework_yisong);
        rltData.setFlower_status("1");
    }

    private void onFlowerClick(GethomeworkRltData rltData, ImageView imageView, View v) {
        // Only a flower_status of exactly "0" sends a request; any other value shows the
        // already-sent toast.
        if (rltData.getFlower_status().equals("0")) {
            Ask4SendflowerBean bean = new Ask4SendflowerBean();
            bean.setHc_id(rltData.getHc_id());
            // The popup and the image change happen only in this response callback, after the post
            // returns.
            CommonUtils.stringHelper.postNoDialog(bean, (response, obj) -> showFlowerSent(imageView, rltData, response, obj));
        } else {
            CommonUtils.showToast("已送过花了哦");
        }
    }

    public final void showRatings(GethomeworkRltData rltData) {
        try {
            ratingList.setVisibility(View.VISIBLE);
            // A new adapter is created on every call, over the same ratingItems list, which is
            // then cleared and refilled before notifyDataSetChanged.
            ratingAdapter = new HomeworkRatingAdapter(activity, R.layout.item_homework_rating_layout, ratingItems);
            ratingItems.clear();
            ratingItems.addAll(rltData.getSteppropertylist());
            ratingList.setAdapter(ratingAdapter);
            ratingAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void setImageViews(ImageView statusImage, ImageView teacherImage) {
        this.statusImage = statusImage;
        this.teacherImage = teacherImage;
    }


    public void setTextViews(TextView statusText, TextView teacherDesc, TextView homework_teacher_name, TextView homework_submittime) {
        this.statusText = statusText;
        this.teacherDesc = teacherDesc;
        this.teacherName = homework_teacher_name;
        this.submitDate = homework_submittime;
    }

    /**
     * The parameter shadows the statusText field, hence the explicit this. The exact text
     * "赶紧去提交作业哦" selects the default image and gray colour, and any other text selects the done
     * image and the submit colour.
     */
    public void showStatus(String statusText) {
        statusImage.setVisibility(View.VISIBLE);
        this.statusText.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        this.statusText.setText(statusText);
        if (statusText.equals("赶紧去提交作业哦")) {
            statusImage.setImageResource(R.drawable.rpt_default_homework);
            this.statusText.setTextColor(activity.getResources().getColor(R.color.gray_8d));
        } else {
            this.statusText.setTextColor(activity.getResources().getColor(R.color.homework_submit));
            statusImage.setImageResource(R.drawable.rpt_done_homework);
        }

    }

    public void bindData(Context context, GethomeworkRltData rltData) {
        try {

            // The reverse of showStatus: the placeholder is hidden and the content layout is
            // shown.
            statusImage.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);

            contentLayout.setVisibility(View.VISIBLE);

            // With an empty picture URL nothing is loaded, and the image view keeps whatever it
            // showed before.
            if (StringUtil.isNotEmpty(rltData.getTeacher_pic())) {
                Glide.with(context).load(rltData.getTeacher_pic()).into(teacherImage);
            }

            // 显示老师文字与文件
            if (StringUtil.isNotEmpty(rltData.getTeacher_file_path())) {
                // In this branch the file view replaces the description, and submitDate is not
                // updated.
                this.teacherDesc.setVisibility(View.GONE);
                this.fileView.setVisibility(View.VISIBLE);
                this.fileView.setUrl(rltData.getTeacher_file_path());//url
                this.teacherName.setText(rltData.getTeacher_name());

            } else {
                this.teacherDesc.setVisibility(View.VISIBLE);
                this.fileView.setVisibility(View.GONE);
                this.teacherName.setText(rltData.getTeacher_name());
                this.teacherDesc.setText(rltData.getTeacher_desc());
                this.submitDate.setText(rltData.getTeahcer_submit_date());
            }

            // 评分列表
            if (ratingList != null) {
                // Ratings are shown only when the list has items; otherwise the list view is
                // hidden.
                if (StringUtil.hasItems(rltData.getSteppropertylist())) {
                    showRatings(rltData);
                } else {
                    ratingList.setVisibility(View.GONE);
                }
            }

            // 显示送花
            if (activity.findViewById(R.id.flowerlay) != null) {
                // The flower views are looked up in the whole activity rather than in
                // contentLayout, and only when flowerlay exists.
                RelativeLayout flowerLayout = (RelativeLayout) activity.findViewById(R.id.flowerlay);
                ImageView flowerImage = (ImageView) activity.findViewById(R.id.flowerimg2);
                View lineView = activity.findViewById(R.id.lay_line);

                if (CommonUtils.isNotEmptyStr(rltData.getStatus())) {
                    String status = rltData.getStatus();
                    String flower_status = rltData.getFlower_status();
                    // For example, status "4" with flower_status "0" shows the send-flower image.
                    // Status "4" with flower_status "1" shows the already-sent image. Any other
                    // status hides the flower section and shows the line.
                    if (status.equals("4") && CommonUtils.isNotEmptyStr(flower_status)) {
                        lineView.setVisibility(View.GONE);
                        flowerLayout.setVisibility(View.VISIBLE);
                        flowerImage.setImageResource(flower_status.equals("0") ? R.drawable.homework_songhua : R.drawable.homework_yisong);
                        // A new listener is set on each bind and replaces the previous one, so
                        // clicks always use the latest rltData.
                        flowerImage.setOnClickListener(v -> onFlowerClick(rltData, flowerImage, v));
                    } else {
                        lineView.setVisibility(View.VISIBLE);
                        flowerLayout.setVisibility(View.GONE);
                    }

                } else {
                    lineView.setVisibility(View.VISIBLE);
                    flowerLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any failure while binding is logged and swallowed, which can leave the panel partly
            // filled.
            CommonUtils.logException(e);
        }
    }
}
