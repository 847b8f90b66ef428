/*
 * Shows the member's status page. onResume requests VIP info from the server each time the page
 * comes to the foreground. onVipInfoLoaded stores the result in vipInfo and shows either the
 * member card or the non-member layout. When the server reports an active order, it also marks the
 * cached login as a member. It then loads the background and the benefits list. The share button
 * opens MemberShareActivity with vipInfo's share image when vipInfo is available.
 */
package com.galredex.pbook.activity.myactivity.member.memberpage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.member.Ans4VipinfoBean;
import com.galredex.pbook.bean.member.Ask4VipinfoBean;
import com.galredex.pbook.bean.member.VipBenifitsItem;
import com.galredex.pbook.bean.member.VipinfoRltDataBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityMemberpageLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.List;

import app.config.AppConfig;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class MemberPageActivity extends BaseActivity {
    /**
     * These views are looked up by id in bindViews rather than through binding, so bindViews must
     * run after setContentView.
     */
    public RelativeLayout unvipLayout, vipedLayout;
    public ImageView bgImage;
    public TextView vipCodeText, vipTimeText;
    public LoginBackVo loginVo;

    public VipPrivilegeAdapter privilegeAdapter;

    public VipinfoRltDataBean vipInfo;//用户vip信息

    /**
     * Copy of the VIP picture URL, kept so it can be passed to the benefits adapter.
     */
    public String vipPicUrl;
    public String vipPic;
    public ActivityMemberpageLayoutBinding binding;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MemberPageActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initLayout() {

        binding = ActivityMemberpageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        loginVo = GxtCacheHelper.getLoginInfo();

        statusBarView(findViewById(R.id.view1));

        setListeners();
    }

    public final void bindViews() {
        unvipLayout = findViewById(R.id.lay_unvip);
        bgImage = findViewById(R.id.iv_bg);
        vipedLayout = findViewById(R.id.lay_viped);
        vipCodeText = findViewById(R.id.tv_vip_code);
        vipTimeText = findViewById(R.id.tv_vip_time);
    }

    public final void setListeners() {
        findViewById(R.id.lay1).setOnClickListener(MemberPageActivity.this::releaseResources);
        binding.btnShare.setOnClickListener(this::openShare);
    }

    /**
     * Before the first VIP info response vipInfo is null, so no imageUrl extra is sent and the
     * share page loads a banner with a null URL.
     */
    private void openShare(View view) {
        Intent intent = new Intent(MemberPageActivity.this, MemberShareActivity.class);
        if (null != vipInfo) {
            intent.putExtra("imageUrl", vipInfo.getShareImage());
        }
        startActivity(intent);
    }

    public final void showUnvipLayout() {
        unvipLayout.setVisibility(View.VISIBLE);
        vipedLayout.setVisibility(View.GONE);
    }

    /**
     * Re-requested on every resume, so a membership bought on another page shows here on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        Ask4VipinfoBean requestVipInfoBean = new Ask4VipinfoBean();
        CommonUtils.stringHelper.postNoDialog(requestVipInfoBean, (response, data) -> onVipInfoLoaded(response, data));
    }

    /**
     * A null response or missing rlt_data leaves vipInfo and the layouts as they were.
     */
    private void onVipInfoLoaded(Response response, Object data) {
        if (null == response) return;
        Ans4VipinfoBean bean = (Ans4VipinfoBean) response;
        if (bean.getRlt_data() == null) return;
        vipInfo = bean.getRlt_data();

        // Order status "1" means an active membership. The cached customer status is set to "2"
        // and saved only if it differs, which is the value MemberOpeningActivity checks.
        if (CommonUtils.isNotEmptyStr(vipInfo.getOrder_status()) && vipInfo.getOrder_status().equals("1")) {
            loginVo = GxtCacheHelper.getLoginInfo();
            if (!loginVo.getCustomer_status().equals("2")) {
                loginVo.setCustomer_status("2");
                GxtCacheHelper.saveLoginInfo(loginVo);
            }
            showVipInfo();
        } else {
            showUnvipLayout();
        }
        showVipBenefits();
    }

    /**
     * Dates are parsed with the millisecond pattern and reformatted. Any exception is logged,
     * which can leave the card with the layouts switched but the validity text not updated.
     */
    public final void showVipInfo() {
        try {
            unvipLayout.setVisibility(View.GONE);
            vipedLayout.setVisibility(View.VISIBLE);
            if (CommonUtils.isNotEmptyStr(vipInfo.getVip_no())) {
                vipCodeText.setText("编号: " + vipInfo.getVip_no());
            } else {
                vipCodeText.setText("");
            }
            String start = StringUtil.formatDate(StringUtil.parseDate(vipInfo.getCreate_date_s(), "yyyy-MM-dd HH:mm:ss.SSS"));
            String end = StringUtil.formatDate(StringUtil.parseDate(vipInfo.getDead_date_s(), "yyyy-MM-dd HH:mm:ss.SSS"));
            vipTimeText.setText("有效期: " + start + "~" + end);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Called for members and non-members alike. The adapter is created only for a non-empty
     * benefits list, with the price converted from cents to yuan, so an empty list keeps any
     * earlier adapter.
     */
    public final void showVipBenefits() {
        vipPicUrl = vipInfo.getVip_pic();
        if (!TextUtils.isEmpty(vipInfo.getVip_pic())) {
            CommonUtils.loadImageWithSizes(this, bgImage, vipInfo.getVip_pic(), -1);
        } else {
            bgImage.setImageResource(R.drawable.vip_member_page);
        }

        vipInfo.getRenew_status();
        List<VipBenifitsItem> itemList = vipInfo.getVipBenifitslist();
        if (null != itemList && itemList.size() > 0) {
            privilegeAdapter = new VipPrivilegeAdapter(this,
                    itemList,
                    AppConfig.centsToYuan(vipInfo.getVip_price()),
                    vipPicUrl);
            binding.rvPrivileges.setAdapter(privilegeAdapter);
        }
    }

    private void releaseResources(View view) {
        clearResource();
    }
}
