/*
 * Shows the details of one site passed in the intent and lets the user enter a child's name, pick
 * a class (sub-site), and submit the site as their default. `initContentView` reads the extras and
 * builds two requests that share the customer phone and id: one for details and one for the
 * default site. It then binds the views and sends `TYPE_INIT`. `handleMessage` posts the details
 * request on `TYPE_INIT`, checks the form and posts the default-site request on `TYPE_SUBMIT`, and
 * redraws the class label from `subSite` on `TYPE_SELECT`. `fillDetails` fills the views from
 * `response` and picks the sub-site marked default.
 */
package com.galredex.pbook.activity.foundactivity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.data.SitedetailsRltData;
import com.galredex.pbook.bean.data.SubSiteBean;
import com.galredex.pbook.bean.request.DefaultsiteRequest;
import com.galredex.pbook.bean.request.SitedetailsRequest;
import com.galredex.pbook.bean.response.SitedetailsResponse;
import image.ImageLoader2;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class KinderGartenTransferDetails extends BaseActivity {
    private ImageView stationPhoto,
            imgPhone,
            imgLocation,
            imgDropdown; // 站点头像，电话，地址,下拉

    private TextView stationName, distanceText,
            bookTimeText, stationAddress; // 站点名称，距离文本,预估取书时间, 站点地址

    TextView stationPhone, classSelect; // 站点电话，班级

    Button selectButton; // 勾选按钮
    /**
     * True when the caller passed "defaultSiteStaus" equal to "1"; `refreshSubSite` clears it when
     * the class changes.
     */
    boolean defaultSelected;

    private ScrollView detailsScroll; // 可滑动的布局
    EditText babyName;// 宝宝的姓名

    private SitedetailsRequest detailsRequest; // 托管站点详情的请求

    private DefaultsiteRequest defaultRequest; // 设置默认托管站的请求

    SitedetailsResponse response; // 托管的响应

    private LinearLayout headerLayout; // 返回按钮

    Sites site; // 站点bean

    /**
     * Currently chosen class. `fillDetails` sets it from the server's default, and because it is
     * public, other code can set it before `TYPE_SELECT`.
     */
    public SubSiteBean subSite;

    /**
     * These are the `what` values handled by `handleMessage`.
     */
    private final int TYPE_INIT = 0, TYPE_SUBMIT = 1, TYPE_SELECT = 2; // 初始化以及提交页面

    /**
     * Set to true just before the default-site request is posted; it is not reset in this class.
     */
    boolean submitting = false;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initContentView() {

        setContentView(R.layout.kindergarten_details);
        // The extras must not be null, and "site" must be present, because `site.getSite_id()` is
        // dereferenced below.
        Bundle data = getIntent().getExtras();
        detailsRequest = new SitedetailsRequest();
        defaultRequest = new DefaultsiteRequest();
        // Default values are used when the caller omits these extras.
        String phone = data.getString("customerPhone", "10000000000");
        String id = data.getString("customerId", "2");
        site = (Sites) data.getSerializable("site");
        detailsRequest.setOs_type(AppInfo.osType);
        detailsRequest.setVersion(AppInfo.getVersion());
        detailsRequest.setCustomer_phone(phone); // phone
        detailsRequest.setCustomer_id(id); // id
        // The caller must use the key spelled exactly "userLogitude" or the default longitude is
        // sent.
        detailsRequest.setUser_longitude(data.getString("userLogitude", "119.9523530000"));// 用户经纬度
        detailsRequest.setUser_latitude(data.getString("userLatitude", "31.8022720000"));
        detailsRequest.setSite_id(site.getSite_id());

        // 设置默认请求参数
        defaultRequest.setCustomer_phone(phone);
        defaultRequest.setCustomer_id(id);
        defaultRequest.setDefault_takesite(site.getSite_id()); // 默认托管点Id
        // Only the exact string "1" counts as selected; a missing extra defaults to "0".
        defaultSelected = data.getString("defaultSiteStaus", "0").equals("1");
        // Views are bound before `TYPE_INIT` is sent, so they exist when the details response is
        // used to fill them.
        bindViews();

        sendMessageWhat(TYPE_INIT);

    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        headerLayout = (LinearLayout) findViewById(R.id.layout_transfer_details_brack);
        stationPhoto = (ImageView) findViewById(R.id.transfer_station_photo); // 站点头像
        stationName = (TextView) findViewById(R.id.text_transfer_station_name);
        babyName = (EditText) findViewById(R.id.babyname);
        BabyNameWatcher textWatcher = new BabyNameWatcher(this);
        babyName.addTextChangedListener(textWatcher);
        classSelect = (TextView) findViewById(R.id.class_select);

        detailsScroll = (ScrollView) findViewById(R.id.scroll_transfer_details);
        detailsScroll.scrollTo(0, 300); // 让界面一开始显示在可滑动的控件处

        distanceText = (TextView) findViewById(R.id.text_transfer_distance); // 站点到用户距离
        bookTimeText = (TextView) findViewById(R.id.text_transfer_get_book_time); // 取书预计时间
        stationPhone = (TextView) findViewById(R.id.text_transfer_station_phone);
        stationAddress = (TextView) findViewById(R.id.text_transfer_station_address);
        imgPhone = (ImageView) findViewById(R.id.img_transfer_phone);
        imgLocation = (ImageView) findViewById(R.id.img_location);
        imgDropdown = (ImageView) findViewById(R.id.img_xiala);

        selectButton = (Button) findViewById(R.id.button_transfer_selected); // 选择按钮

        imgDropdown.setOnClickListener(new DropdownClickListener(this));

        headerLayout.setOnClickListener(new BackClickListener(this)); // 返回点击监听

        // Starts the button in its already-chosen look when this site is already the default.
        if (defaultSelected) {
            showSelected();
        }

        // 选择按钮的监听
        selectButton.setOnClickListener(new SelectClickListener(this));

        imgPhone.setOnClickListener(new PhoneClickListener(this));

        imgLocation.setOnClickListener(new LocationClickListener(this));

        // Does nothing at this point unless `subSite` was set before this activity was created,
        // since `fillDetails` has not run yet.
        refreshSubSite();
    }

    /**
     * 显示已经选择
     */
    final void showSelected() {
        selectButton.setBackgroundResource(R.color.grays);
        selectButton.setText(R.string.transfer_select_have);
    }

    /**
     * Built when the activity is constructed, with a reference to this activity.
     */
    TextWatcher nameWatcher = new NameTextWatcher(this);

    /**
     * 刷新子站点
     */
    private void refreshSubSite() {
        // A null `subSite` or an empty name leaves the label and button unchanged.
        if (null != subSite && StringUtil.isNotEmpty(subSite.getSub_site_name())) {

            // When the chosen class differs from the label, the button goes back to its confirm
            // state and `defaultSelected` is cleared, so the user must confirm again. For example,
            // label "A" and choice "B" give the confirm button and the label "B".
            if (!classSelect.getText().toString().equals(subSite.getSub_site_name())) {
                selectButton.setBackgroundResource(R.color.register_login);
                selectButton.setText(R.string.transfer_select_confirm);
                defaultSelected = false;
            }
            classSelect.setText(subSite.getSub_site_name());
        }
    }

    /**
     * 填充数据
     */
    final void fillDetails() {

        // Without a response or result data, nothing is filled.
        if (null != response && null != response.getRlt_data()) {
            SitedetailsRltData rlt = response.getRlt_data();
            ImageLoader2.displayImage(stationPhoto, rlt.getSite_photo());
            stationName.setText(rlt.getSite_name());
            distanceText.setText("距离我" + rlt.getSite_distance());
            stationPhone.setText(rlt.getContact_phone());
            bookTimeText.setText(rlt.getTakebook_hours());
            stationAddress.setText(rlt.getSite_address());

            // The child's name is only overwritten when the server returns a non-empty one, so
            // text the user typed is kept otherwise.
            if (response.getRlt_data() != null
                    && StringUtil.isNotEmpty(response.getRlt_data().getChild_name())) {
                babyName.setText(response.getRlt_data().getChild_name());
            }
            if (response.getRlt_data() != null && null != response.getRlt_data().getSubSiteBean()) {
                List<SubSiteBean> subsite = response.getRlt_data().getSubSiteBean();
                // Every sub-site marked "1" sets the label and `subSite`, so if several are
                // marked, the last one in the list wins.
                for (SubSiteBean subSiteBean : subsite) {
                    if (StringUtil.isNotEmpty(subSiteBean.getDefault_subsite_status())
                            && subSiteBean.getDefault_subsite_status().equals("1")) {
                        classSelect.setText(subSiteBean.getSub_site_name());
                        subSite = subSiteBean;
                    }
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case TYPE_INIT: {
                String requestJson = JsonManage.getRequestJson(detailsRequest);
                HttpClient.post(ApiEndpoints.buildUrl("site/sitedetails.json"),
                        requestJson, new SiteDetailsCallback(this), 1000L);
                break;
            }

            case TYPE_SUBMIT: {
                // Both checks return before `submitting` is set, so an incomplete form sends
                // nothing.
                if (StringUtil.isEmpty(babyName.getText().toString())) {
                    showToast("请完善宝宝姓名");
                    return;
                }

                if (StringUtil.isEmpty(classSelect.getText().toString())) {
                    showToast("请选择班级");// 请选择班级
                    return;
                }

                submitting = true;

                // Relies on `subSite` being set whenever the class label is non-empty, since
                // `fillDetails` and `refreshSubSite` set them together.
                defaultRequest.setDefault_subtakesite(subSite.getSub_site_id());// 默认托管分站点Id
                try {
                    // `getBytes()` encodes with the platform default charset and the result is
                    // decoded as UTF-8. UTF-8 is a charset every Java platform must support, so
                    // the catch below only prints, and it leaves the child name unset.
                    defaultRequest.setChild_name(new String(babyName.getText().toString().getBytes(), "UTF-8"));// 宝宝姓名
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                defaultRequest.setOs_type(AppInfo.osType); // 操作系统类型
                defaultRequest.setVersion(AppInfo.getVersion());
                String requestJson = JsonManage.getRequestJson(defaultRequest); // 请求报文
                // 发送请求
                HttpClient.post(ApiEndpoints.buildUrl("site/defaultsite.json"),
                        requestJson, new DefaultSiteCallback(this), 1000L);
                break;
            }

            case TYPE_SELECT: {
                // Redraws the class label and button from the current `subSite`.
                refreshSubSite();
                break;
            }

        }

    }

}
