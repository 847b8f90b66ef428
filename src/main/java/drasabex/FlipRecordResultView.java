/*
 * Drives the result page shown after the last flip-record page: it checks whether every page has a
 * homework record, computes a score level and submits it, then shows the result. bind must run
 * first, because it sets the activity, fragment and view fields that the other methods use.
 * refresh is called when the page becomes visible. It runs checkCompleted, then either points the
 * user to the first unfinished page or submits the score through submitScore. The server reply
 * arrives in onAfterNet, which picks the score image from scoreLevel. The close, replay, share and
 * play actions act only after completed has been set true.
 */
package drasabex;

import image.ImageLoader2;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.FlipRecordActivity;
import com.galredex.pbook.activity.courseactivity.fliprecord.FragmentFlipRecord;
import com.galredex.pbook.activity.courseactivity.songrepeat.GenSongWebViewActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.fliprecord.FlipRecordPageBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.GenSongWebViewBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.net.URLEncoder;

import app.config.AppConfig;

import com.galredex.pbook.tools.UserSession;

import app.util2.CommonUtils;
public class FlipRecordResultView implements INetinfo2Listener {
    public FlipRecordActivity activity;
    public FragmentFlipRecord fragment;
    public ImageView backgroundImage;
    public ImageView aniImage;
    public ImageView scoreImage;
    public ImageView closeImage;
    public ImageView playImage;
    public TextView replayText;
    public TextView shareText;
    public TextView toFinishText;
    public RelativeLayout unfinishLayout;
    public View rootView;
    /**
     * Set only by checkCompleted; every click handler does nothing while it is false.
     */
    public boolean completed = false;
    /**
     * Level "0" to "3" computed in submitScore and read later by onAfterNet to choose the score
     * image.
     */
    public String scoreLevel = "0";
    public Ans4Gethomework homeworkAnswer;
    /**
     * 检查当前录音是否都已录完
     */
    public boolean checkCompleted() {
        // Caches the activity's current homework response at each check.
        homeworkAnswer = activity.homeworkResponse;
        if (activity.playbackHelper.hasStartPage()) {
            if (homeworkAnswer != null) {
                if (homeworkAnswer.getRlt_data() != null) {
                    if (homeworkAnswer.getRlt_data().getList() != null) {
                        // With a start page, the first step model has no homework of its own, so
                        // one fewer record is needed: 6 models need 5 records.
                        if (homeworkAnswer.getRlt_data().getList().size() == activity.stepModelResponse.getRlt_data().size() - 1) {
                            completed = true;
                            return true;
                        }
                    }
                }
            }
        } else {
            if (homeworkAnswer != null) {
                if (homeworkAnswer.getRlt_data() != null) {
                    if (homeworkAnswer.getRlt_data().getList() != null) {
                        if (homeworkAnswer.getRlt_data().getList().size() == activity.stepModelResponse.getRlt_data().size()) {

                            completed = true;
                            return true;
                        }
                    }
                }
            }
        }

        completed = false;
        return false;
    }
    private void onShareClick(View v) {
        if (completed) {
            share();
        }
    }

    @Override
    public void onAfterNet(String s, Response response, NetErrorBean err, Object userdata) {
        // A network error only shows a toast and leaves the score image as it was.
        if (err != null) {
            CommonUtils.showToast(err.msg);
            return;
        }

        // Steps whose submit_homework is "0" never show a score.
        if (CommonUtils.isNotEmptyStr(activity.stepInfo.getSubmit_homework()) && activity.stepInfo.getSubmit_homework().equals("0")) {
            scoreImage.setVisibility(View.INVISIBLE);
            return;
        } else {
            scoreImage.setVisibility(View.VISIBLE);
        }

        // A level outside "0" to "3" leaves the image unchanged.
        switch (scoreLevel) {
            case "0":
                scoreImage.setImageResource(R.drawable.flrlt_0);
                break;
            case "1":
                scoreImage.setImageResource(R.drawable.flrlt_1);
                break;
            case "2":
                scoreImage.setImageResource(R.drawable.flrlt_2);
                break;
            case "3":
                scoreImage.setImageResource(R.drawable.flrlt_3);
                break;
        }
    }

    /**
     * 提交结果到服务端
     */
    public final void submitScore() {
        try {
            double totalScore = 0;
            // Sums page scores, skipping pages without a score such as the start and end pages.
            for (FlipRecordPageBean flipRecordPageBean : activity.pages) {
                if (flipRecordPageBean.total_score != null) {
                    totalScore += flipRecordPageBean.total_score;
                }
            }
            // The average over counted pages is rounded to 2 decimals, e.g. 7 points over 3 pages
            // gives 2.33 and therefore level "2".
            final double radio = AppConfig.roundTo2Decimals(totalScore / activity.playbackHelper.getPageCount());

            // Thresholds: 2.5 and above gives "3", 1.5 gives "2", 0.5 gives "1", anything lower
            // gives "0".
            if (radio >= 2.5) {
                scoreLevel = "3";
            } else if (radio >= 1.5) {
                scoreLevel = "2";
            } else if (radio >= 0.5) {
                scoreLevel = "1";
            } else {
                scoreLevel = "0";
            }

            activity.helper.init();
            activity.playPassSound();

            // Sent in the same "properties:score" form that the presenter parses, with the level
            // after the colon.
            String stepModelScore = activity.stepInfo.getStep_properties() + ":" + scoreLevel;

            Ask4submithomework ask4submithomework = new Ask4submithomework();
            ask4submithomework.setCourse_id(activity.stepInfo.getCourse_id());
            ask4submithomework.setStep_id(activity.stepInfo.getStep_id());
            ask4submithomework.setStep_properties_scores(stepModelScore);
            // The reply is delivered to onAfterNet on this object.
            CommonUtils.stringHelper.postJson(ask4submithomework, this);

            // The flash animation plays only when every page is done.
            if (completed) {
                aniImage.setVisibility(View.VISIBLE);
                ImageLoader2.loadDrawable(activity, R.drawable.flrlt_flash, aniImage);
            }
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final String buildShareUrl(boolean isShare) {
        try {
            // Customer id and step id must parse as integers; otherwise the catch returns null.
            byte[] t1 = com.galredex.pbook.util.CommonUtils.intToBytes(Integer.valueOf(CommonUtils.fileHelper.getCustomerId()));
            byte[] t2 = com.galredex.pbook.util.CommonUtils.intToBytes(Integer.valueOf(activity.stepInfo.getStep_id()));
            byte[] combined = new byte[t1.length + t2.length];

            System.arraycopy(t1, 0, combined, 0, t1.length);
            System.arraycopy(t2, 0, combined, t1.length, t2.length);

            // The 8 combined bytes are passed to desEncrypt with a fixed key string, then
            // Base64-encoded without line breaks.
            byte[] raw = com.galredex.pbook.util.CommonUtils.desEncrypt(combined, "CHANGEME");

            String qcode = new String(Base64.encode(raw, Base64.NO_WRAP));

            CommonUtils.logVerbose("GXT", "当前附加值 " + qcode);

            // 编码
            try {
                // URL-encoding is needed because Base64 output can contain characters such as +, /
                // and = that would break the query string; if encoding fails, the unencoded value
                // is used.
                qcode = URLEncoder.encode(qcode  , "utf-8");
            } catch (Exception e) {

            }
            String result = AppConfig.getMobileUrl() + "/homework/course/showhomework.do?qcode=" + qcode;

            if (isShare) {
                // The share flag is appended only for links that are shared out.
                result += "&share=true";
            }

            return result;
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }

        return null;
    }

    /**
     * 在结果页，分享出去的成果展示声音
     */

  private void  openSongWebView(View v){


            // Opens the generated-song page for this step and finishes the current activity, so
            // returning does not land on the result page again.
            if (completed) {
                Intent intent = new Intent(activity,GenSongWebViewActivity.class);
                GenSongWebViewBean value = new GenSongWebViewBean();
                value.customer_id = UserSession.getLoginInfo().getCustomer_id();
                value.stepinfo = activity.stepInfo;
                intent.putExtra("INTENT_VALUE", value);
                intent.putExtra("FlipRecord","FlipRecord");

                activity.startActivity(intent);
                activity.finish();
            }

    }



    /**
     * Must run before any other method, because it fills the fragment, activity and view fields;
     * any failure is logged and leaves the remaining fields unset.
     */
    public void bind(FragmentFlipRecord f) {


        try {


            fragment = f;
            activity = f.activity;
            rootView = f.rootView;

            if (f.isVisibleToUser) {
                activity.hideNavigation();
            }

            unfinishLayout = (RelativeLayout)rootView.findViewById(R.id.unfinish);
            toFinishText  = (TextView)rootView.findViewById(R.id.tofinish);
            shareText = (TextView)rootView.findViewById(R.id.sharetxt);
            replayText = (TextView)rootView.findViewById(R.id.replaytxt);
            closeImage = (ImageView)rootView.findViewById(R.id.closeimg);
            scoreImage = (ImageView)rootView.findViewById(R.id.app_nums);
            playImage = (ImageView)rootView.findViewById(R.id.playimg);
            backgroundImage = (ImageView) rootView.findViewById(R.id.bgimg);
            aniImage = (ImageView)rootView.findViewById(R.id.ani_img);
            closeImage.setOnClickListener(this::onCloseClick);
            replayText.setOnClickListener(this::onReplayClick);
            shareText.setOnClickListener(this::onShareClick);
            playImage.setOnClickListener(this::openSongWebView);
            // The background reuses the picture of the first step model.
            String bgImageUrl = activity.stepModelResponse.getRlt_data().get(0).getModel_pic();

            CommonUtils.loadImageWithSizes(activity, backgroundImage, bgImageUrl);

            // The animation stays hidden until a completed result is shown.
            aniImage.setVisibility(View.INVISIBLE);

            if (CommonUtils.isNotEmptyStr(activity.stepInfo.getSubmit_homework()) && activity.stepInfo.getSubmit_homework().equals("0")) {
                scoreImage.setVisibility(View.INVISIBLE);
                return;
            }





        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void onReplayClick(View v) {
        if (completed) {
            // Replay goes back to the first page, which is the start page when there is one.
            activity.getPageViewPager().setCurrentItem(0);
        }
    }

    private void onCloseClick(View v) {
        if (completed) {
            activity.finish();
        }
    }

    /**
     * 检查有没有做完，每个任务都做完就把feed提交上去
     */
    public void refresh() {
        try {
            // Does nothing while the result fragment is not visible or not yet bound to an
            // activity.
            if (!fragment.isVisibleToUser || activity == null) {
                return;
            }

            activity.play();

            // 隐藏标题栏
            activity.hideNavigation();

            if (!checkCompleted()) {
                unfinishLayout.setVisibility(View.VISIBLE);
                aniImage.setVisibility(View.INVISIBLE);
                // 未做完
                bindUnfinishClick();
            }
            else {
                unfinishLayout.setVisibility(View.GONE);
                aniImage.setVisibility(View.VISIBLE);

                // For steps that do not submit homework, only the pass sound plays and nothing is
                // sent.
                if (CommonUtils.isNotEmptyStr(activity.stepInfo.getSubmit_homework()) && activity.stepInfo.getSubmit_homework().equals("0")) {
                    // 播放pass音频
                    activity.helper.init();
                    activity.playPassSound();
                    return;
                }

                // 已经做完
                submitScore();
            }
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void goToUnfinishedPage(View v) {
        int idx = 0;

        for (int i = 0;i < activity.pages.size();i++) {
            // The start page never needs a record, so index 0 is skipped when it exists.
            if (activity.playbackHelper.hasStartPage() && i == 0) {
                continue;
            }

            // The first page without a homework record is chosen; the end page never has one, so
            // when every real page is done the search stops on it.
            if (activity.pages.get(i).homeworkItem == null) {
                idx = i;
                break;
            }
        }

        // 如果跳到最后一页则回到第一页
        if (idx >= (activity.pages.size() - 1)) {
            activity.getPageViewPager().setCurrentItem(0);
        }
        else {
            activity.getPageViewPager().setCurrentItem(idx);
        }
    }

    public final void bindUnfinishClick() {
        toFinishText.setOnClickListener(this::goToUnfinishedPage);
    }

    public final void share() {
        // Builds the link with the share flag and shares it with a fixed title, subtitle and
        // image.
        String url = buildShareUrl(true);


        String  subTitle=  "我在小书虫完成了《" + activity.stepInfo.getPeriod_name() + "》录音";

        String  title=  "销魂小奶音全程高能，快来听听吧。";

        CommonUtils.fileHelper.shareWithImage(
                activity,
                subTitle,
                title,
                url,
                R.drawable.followreadshar_img);
    }


}
