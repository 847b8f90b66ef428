/*
 * Lets the user choose between a trial plan link and a formal plan link for one class, then shares
 * that link to WeChat as a web page with a picture. The caller must call setData before the dialog
 * is shown, because classId, shareTitle and shareDesc are only read when a share icon is tapped.
 * isTrial and urlPath are the shared state. The two toggle clicks set isTrial and call
 * refreshPlanToggle, which sets urlPath. The two share clicks build the URL from urlPath. They
 * differ only in the final boolean passed to shareWebpageWithPic.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galredex.pbook.R;
import com.galredex.pbook.databinding.DialogPlanShareBinding;
import com.galredex.pbook.entity.LoginBackVo;

import app.config.AppConfig;
import app.user.GxtCacheHelper;
import app.util2.CommonUtils;
import app.util2.WeChatShareKt;

/**
 * 计划分享弹窗，可切换试用计划与正式计划
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "ShareDialog";
    public DialogPlanShareBinding binding;
    public LoginBackVo user;
    /**
     * Filled by setData. SignUpActivity passes the cover picture address as shareDesc, and it
     * reaches shareWebpageWithPic as its fifth argument.
     */
    public String classId, shareDesc, shareTitle;
    public boolean isTrial = true;
    /**
     * Starts as the trial path to match isTrial's default of true, so a share made before any
     * toggle uses the trial link.
     */
    public String urlPath = "planrecommend/plantrialrecommend.do?qcode=";

    /**
     * 初始化view
     */
    public final void initView() {
        user = GxtCacheHelper.getLoginInfo();
        binding.tryLayout.setOnClickListener(this);
        binding.buyLayout.setOnClickListener(this);
        binding.wechatIcon.setOnClickListener(this);
        binding.wechatQrIcon.setOnClickListener(this);

    }

    /**
     * Keeps urlPath in step with isTrial and swaps the filled style and visible tick between the
     * two options. If the fragment is detached it returns before touching urlPath. It needs
     * binding, so it only works between onCreateView and onDestroyView.
     */
    public final void refreshPlanToggle() {
        if (getContext() == null) {
            return;
        }
        if (isTrial) {
            urlPath = "planrecommend/plantrialrecommend.do?qcode=";
            binding.tryLayout.setBackgroundResource(R.drawable.bg_btn_radius_46px_fd8a22);
            binding.tryText.setTextColor(getContext().getResources().getColor(R.color.white));
            binding.trySelectIcon.setVisibility(View.VISIBLE);

            binding.buyLayout.setBackgroundResource(R.drawable.bg_btn_radius_46px_ffefe1_1px_fd8a22);
            binding.buyText.setTextColor(getContext().getResources().getColor(R.color.pub_color_fd8a22));
            binding.buySelectIcon.setVisibility(View.GONE);
        } else {
            urlPath = "planrecommend/planrecommend.do?qcode=";
            binding.buyLayout.setBackgroundResource(R.drawable.bg_btn_radius_46px_fd8a22);
            binding.buyText.setTextColor(getContext().getResources().getColor(R.color.white));
            binding.buySelectIcon.setVisibility(View.VISIBLE);

            binding.tryLayout.setBackgroundResource(R.drawable.bg_btn_radius_46px_ffefe1_1px_fd8a22);
            binding.tryText.setTextColor(getContext().getResources().getColor(R.color.pub_color_fd8a22));
            binding.trySelectIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_buy) {
            this.isTrial = false;
            refreshPlanToggle();
        } else if (v.getId() == R.id.rl_try) {
            this.isTrial = true;
            refreshPlanToggle();
        } else if (v.getId() == R.id.wx) {
            // The qcode is the encoded share id for classId, appended to the current path. With
            // isTrial true it becomes mobileBaseUrl + "planrecommend/plantrialrecommend.do?qcode="
            // + the encoded id.
            String shardId = CommonUtils.fileHelper.encodeIds(CommonUtils.fileHelper.getShareUrl(),classId);
            String url = AppConfig.mobileBaseUrl + urlPath + shardId;
            WeChatShareKt.shareWebpageWithPic(getActivity(), url, shareTitle, isTrial ? "已为你准备好试用的计划和工具，就等你执行了。" : "欢迎加入正式学习计划，你走过的每一步，都算数。", shareDesc, false);
        } else if (v.getId() == R.id.wxq) {
            String shardId = CommonUtils.fileHelper.encodeIds(CommonUtils.fileHelper.getShareUrl(),classId);
            String url = AppConfig.mobileBaseUrl + urlPath + shardId;
            WeChatShareKt.shareWebpageWithPic(getActivity(), url, shareTitle, isTrial ? "已为你准备好试用的计划和工具，就等你执行了。" : "欢迎加入正式学习计划，你走过的每一步，都算数。", shareDesc, true);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog so that the dialog built there uses it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.wiki_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogPlanShareBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree; any later call that touches binding would fail.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart because the dialog window exists by then.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps precision: for 2405 px, 4*2405/10 gives 962, while
        // 2405/10*4 gives 960.
        lp.height = 4 * dm.heightPixels / 10;
        window.setAttributes(lp);
    }

    public void setData(String classId, String shareDesc, String shareTitle) {
        this.classId = classId;
        this.shareDesc = shareDesc;
        this.shareTitle = shareTitle;
    }

    /**
     * Used as the fragment manager tag when the dialog is shown.
     */
    public String getName() {
        return TAG;
    }
}
