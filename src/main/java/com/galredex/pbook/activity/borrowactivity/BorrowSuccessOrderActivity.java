/*
 * Shows the confirmation screen after a borrow order: contact name and phone from the session
 * user, and pickup site details from UserSession.getSite(). When the user or site is missing, each
 * field shows only its label. It sends a "borroworder" analytics event. The details button opens
 * BorrowBooksDetailActivity, and the home button sets AppInfo.returnHome so that activities
 * resumed below it, such as BorrowInfoActivity, finish. No messages are handled.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.content.Intent;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.myactivity.BorrowBooksDetailActivity;
import com.galredex.pbook.activity.pay.bean.Info4EventStatis;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;

import app.util2.StringUtil;
import app.config.AppConfig;
public class BorrowSuccessOrderActivity extends BaseActivity {

    private LoginBackVo loginUser;

    private Sites site;

    private LibraryInformation library;

    private TextView connectNameView;

    private TextView connectPhoneView;

    private TextView siteNameView;

    private TextView siteAddrView;

    private TextView sitePhoneView;

    private Button orderInfoButton;

    private Button orderHomeButton;


    @Override
    public void initContentView() {
        setContentView(R.layout.order_success_layout);
        setHeaderTitle("成功下单");
        showHeaderLeft();
        // The bag from the "book" extra; it is used for the analytics event and passed on to the
        // details screen.
        library = (LibraryInformation) getIntent().getSerializableExtra("book");
        loginUser = UserSession.getLoginInfo();
        site = UserSession.getSite();
        connectNameView = (TextView) findViewById(R.id.connect_name);
        connectPhoneView = (TextView) findViewById(R.id.connect_phone);
        siteNameView = (TextView) findViewById(R.id.site_name);
        siteAddrView = (TextView) findViewById(R.id.site_addr);
        sitePhoneView = (TextView) findViewById(R.id.site_phone);
        orderInfoButton = (Button) findViewById(R.id.order_info);
        orderHomeButton = (Button) findViewById(R.id.order_home);
        connectNameView.setText(
                loginUser != null ? "联系人: " + loginUser.getCustomer_name() : "联系人: ");
        connectPhoneView.setText(
                loginUser != null ? "手机号: " + loginUser.getCustomer_phone() : "手机号: ");
        if (site != null) {
            siteNameView.setText("自提点: " + site.getSite_name());
            siteAddrView.setText("详细地址: " + site.getSite_address());
            sitePhoneView.setText("自提点电话: " + site.getContact_phone());
        } else {
            siteNameView.setText("自提点: ");
            siteAddrView.setText("详细地址: ");
            sitePhoneView.setText("自提点电话: ");
        }
        // The event is sent only with a non-blank bag name, and the sitename attribute is added
        // only when the site name is also non-blank.
        if (library != null && StringUtil.isNotBlank(library.getBaginfo_name())) {
            Info4EventStatis e = new Info4EventStatis();
            e.eventValue = 100;
            e.eventId = "borroworder";
            e.attributes.put("bagname", library.getBaginfo_name());
            if (site != null && StringUtil.isNotBlank(site.getSite_name())) {
                e.attributes.put("sitename", site.getSite_name());
            }
            AppConfig.sendEventStatis(this, e);
        }

        orderInfoButton.setOnClickListener(this);
        orderHomeButton.setOnClickListener(this);
    }

    /**
     * Clicks arrive here through the base class's onViewClick dispatch, after the base handling
     * runs.
     */
    @Override
    protected void onViewClick(int id) {
        super.onViewClick(id);
        switch (id) {
            case R.id.order_info:
                Intent intent = new Intent(this, BorrowBooksDetailActivity.class);
                // The same bag object is forwarded under the "orderDetail" key.
                intent.putExtra("orderDetail", library);
                startActivity(intent);
                break;
            case R.id.order_home:
                // The flag must be set before finishing, so that the activity resumed next sees it
                // and finishes in turn.
                AppInfo.returnHome = true;
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * This screen posts no messages, so there is nothing to handle.
     */
    @Override
    public void handleMessage(Message msg) {

    }
}
