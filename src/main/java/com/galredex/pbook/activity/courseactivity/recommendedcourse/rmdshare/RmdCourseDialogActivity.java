/*
 * Shows a dialog-style screen that offers a scholarship for recommending a course, or a course
 * package, to friends. onCreate reads course details from the IntentBean, builds a share link from
 * the customer id plus either the course id or a group id, and fills in the fee texts. The poster
 * button passes the link and the poster image to RmdPosterActivity and closes this screen.
 * shareToWechat can instead share the link as a WeChat web page with shareImage.
 */
package com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdposter.RmdPosterActivity;
import com.galredex.pbook.bean.customerbean.IntentBean;
import com.galredex.pbook.databinding.ActivityRmdcourseDialogBinding;
import com.galredex.pbook.util.IGxtConstants.IntentTypeName;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.WeChatShareKt;

//推荐得奖学金对话框
public class RmdCourseDialogActivity extends Activity implements View.OnClickListener {

   public ActivityRmdcourseDialogBinding binding;

    public IntentBean intentBean;
    public String shareImage, shareUrl, courseId, fee, courseName, scholarshipFee, posterImageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  ActivityRmdcourseDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each value below is cast to String, so the caller must store strings under these keys or
        // the cast throws.
        intentBean = (IntentBean) getIntent().getSerializableExtra("bean");
        courseId = (String) intentBean
                .getObj(IntentTypeName.courseid.name());
        fee = (String) intentBean.getObj(IntentTypeName.fee
                .name());
        shareImage = (String) intentBean.getObj(IntentTypeName.shareimg
                .name());
        courseName = (String) intentBean.getObj(IntentTypeName.coursename
                .name());
        scholarshipFee = (String) intentBean.getObj(IntentTypeName.scholarship_fee.name());//奖学金的钱数
        posterImageUrl = (String) intentBean.getObj(IntentTypeName.cmd_pic.name());
        // The current customer's id goes into the qcode in both branches, so each share link
        // carries the id of the customer sharing it.
        String qcodeSeed = CommonUtils.fileHelper.getCustomerId();
        // Without a group_id, the layout's title texts stay and the link points to the
        // single-course recommend page. With one, the texts switch to package wording and the link
        // points to the course-group page.
        if (!intentBean.objMap.containsKey(IntentTypeName.group_id.name())) {
            String qcode = CommonUtils.fileHelper.encodeIds(qcodeSeed, courseId);
            shareUrl = AppConfig.mobileBaseUrl
                    + "/recommend/itemrecommend.do?qcode=" + qcode;
        } else {
            binding.titleText.setText("推荐套餐给朋友");
            binding.descText.setText("成功推荐朋友购买此套餐");
            String groupId = (String) intentBean.getObj(IntentTypeName.group_id.name());
            // The argument order differs from the course branch: a fixed "2" comes first, then the
            // group id, then the customer id.
            String qcode = CommonUtils.fileHelper.encodeIds("2", groupId, qcodeSeed);
            shareUrl = AppConfig.mobileBaseUrl
                    + "/coursegroup/coursegroupmerge.do?qcode=" + qcode;
        }
        CommonUtils.logDebug("url " + shareUrl);
        //奖学金的钱数
        binding.scholarshipFeeText.setText(scholarshipFee + "元");
        binding.feeText.setText(fee + "元");
        //点击跳转到海报页
        binding.posterButton.setOnClickListener(view -> onPosterClick(view));
        binding.img.setOnClickListener(this);
    }

    private void onPosterClick(View v) {
        IntentBean bean = new IntentBean();
        // The share link is stored under shareimg because RmdPosterActivity encodes that key's
        // text as its QR code. The poster reads only shareimg and cmd_pic, so coursename and phone
        // are not used there.
        bean.put(IntentTypeName.shareimg.name(), shareUrl);
        bean.put(IntentTypeName.cmd_pic.name(), posterImageUrl);
        bean.put(IntentTypeName.coursename.name(), courseName);
        bean.put(IntentTypeName.phone.name(), shareImage);
        RmdPosterActivity.start(this, bean);
        // Finishing the dialog means Back from the poster returns to the screen that opened the
        // dialog.
        finish();
    }

    public static void start(Context pack, IntentBean bean) {
        Intent intent = new Intent(pack, RmdCourseDialogActivity.class);
        intent.putExtra("bean", bean);
        pack.startActivity(intent);
    }

    @Override
    public void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * toSession chooses between a chat session (true) and the timeline (false); any failure is
     * only logged.
     */
    public void shareToWechat(boolean toSession) {
        try {
            String title = "好友向你推荐了《" + courseName + "》";
            String desc = "我们正在绘分享学习，邀你一起当学霸，价格都帮你砍好啦！";
            WeChatShareKt.shareWebpageWithPic(this, shareUrl, title, desc,
                    shareImage, toSession);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the img view closes the screen; any other view routed here is ignored.
        if (v.getId() == R.id.img) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
