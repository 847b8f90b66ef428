/*
 * Shows one pickup site's details and lets the customer make it the default pickup site, call it,
 * or see it on a map. It reads the customer, the site and the user coordinates from the extras
 * TransferActivity puts in the bundle. It builds a details request and a default-site request up
 * front, then queues message 0 to fetch details. handleMessage posts either request: message 0
 * fills the views from the reply, and message 1, sent by the select button, sets the default and
 * greys the button on success.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.MapLocationActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.data.SitedetailsRltData;
import com.galredex.pbook.bean.request.DefaultsiteRequest;
import com.galredex.pbook.bean.request.SitedetailsRequest;
import com.galredex.pbook.bean.response.DefaultsiteResponse;
import com.galredex.pbook.bean.response.SitedetailsResponse;
import image.ImageLoader2;
import com.galredex.pbook.tools.RandomUtils;

import app.util2.ApiEndpoints;
import net.HttpClient;

/**
 * 自提点详情
 */
public class TransferDetails extends BaseActivity {
    private LinearLayout backLayout;
    private ImageView stationPhoto;
    private TextView stationName;
    private TextView distanceText;
    private TextView bookTimeText;
    TextView phoneText;
    private TextView addressText;
    private ImageView phoneIcon, locationIcon;
    private Button selectButton;
    private final int detailsWhat = 0;

    private SitedetailsRequest detailsRequest;
    private DefaultsiteRequest defaultRequest;

    SitedetailsResponse detailsResponse;

    Sites site;

    @Override
    public void initContentView() {
        setContentView(R.layout.transfer_details);
        AppInfo.transferDetailsShown = true;

        Bundle bundle = getIntent().getExtras();

        detailsRequest = new SitedetailsRequest();
        defaultRequest = new DefaultsiteRequest();

        // Missing extras fall back to fixed values. The site extra has no fallback and must be
        // present, because its id goes into both requests.
        String customerPhone = bundle.getString("customerPhone", "13000000000");
        String customerId = bundle.getString("customerId", "2");

        site = (Sites) bundle.getSerializable("site");

        detailsRequest.setOs_type(AppInfo.osType);
        detailsRequest.setVersion(AppInfo.getVersion());
        detailsRequest.setCustomer_phone(customerPhone);
        detailsRequest.setCustomer_id(customerId);
        // The key "userLogitude" matches the spelling TransferActivity writes.
        detailsRequest.setUser_longitude(bundle.getString("userLogitude", "119.9523530000"));
        detailsRequest.setUser_latitude(bundle.getString("userLatitude", "31.8022720000"));
        detailsRequest.setSite_id(site.getSite_id());

        defaultRequest.setCustomer_phone(customerPhone);
        defaultRequest.setCustomer_id(customerId);
        defaultRequest.setDefault_takesite(site.getSite_id());
        defaultRequest.setOs_type(AppInfo.osType);
        defaultRequest.setVersion(AppInfo.getVersion());

        // Only the status string "1" counts as the default site; a missing value reads as "0".
        defaultSelected = bundle.getString("defaultSiteStaus", "0").equals("1");

        initViews();

        // Views are bound before the details request is queued, so fillDetails can write into them
        // when the reply arrives.
        sendMessageWhat(detailsWhat);
    }

    private void initViews() {

        backLayout = (LinearLayout) findViewById(R.id.layout_transfer_details_brack);
        stationPhoto = (ImageView) findViewById(R.id.transfer_station_photo);

        stationName = (TextView) findViewById(R.id.text_transfer_station_name);
        distanceText = (TextView) findViewById(R.id.text_transfer_distance);
        bookTimeText = (TextView) findViewById(R.id.text_transfer_get_book_time);
        phoneText = (TextView) findViewById(R.id.text_transfer_station_phone);
        addressText = (TextView) findViewById(R.id.text_transfer_station_address);

        phoneIcon = (ImageView) findViewById(R.id.img_transfer_phone);
        locationIcon = (ImageView) findViewById(R.id.img_location);

        selectButton = (Button) findViewById(R.id.button_transfer_selected);

        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TransferDetails.this.finish();// 当前页面关闭
            }
        });

        // A site that is already the default gets the selected look before any request.
        if (defaultSelected) {
            showSelected();
        }

        selectButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message 1 is defaultWhat, which posts the default-site request.
                sendMessageWhat(1);
            }
        });

        phoneIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever the phone text shows, which is the contact phone once fillDetails
                // has run.
                RandomUtils.makeCall(phoneText.getText().toString());
            }
        });

        locationIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 根据自提点的经纬度，使用百度地图直接指向过去
                Intent intent = new Intent(TransferDetails.this, MapLocationActivity.class);

                Bundle args = new Bundle();

                // The site stores its coordinates as strings; if either can't be parsed, a toast
                // is shown and the map isn't opened.
                try {
                    args.putDouble("longitude", Double.parseDouble(site.getS_longitude()));
                    args.putDouble("latitude", Double.parseDouble(site.getS_latitude()));
                } catch (Exception e) {
                    showToast("获取自提点坐标失败");
                    return;
                }
                args.putBoolean("showUploading", false);

                intent.putExtras(args);
                startActivity(intent);
            }

        });

    }

    /**
     * Only changes the button's color and text; the click listener stays, so another tap sends the
     * request again.
     */
    final void showSelected() {
        selectButton.setBackgroundColor(getResources().getColor(R.color.grays));
        selectButton.setText(R.string.transfer_select_have);
    }

    final void fillDetails() {

        // Nothing changes unless the stored response has data.
        if (null != detailsResponse && null != detailsResponse.getRlt_data()) {
            SitedetailsRltData rltData = detailsResponse.getRlt_data();

            ImageLoader2.displayImage(stationPhoto, rltData.getSite_photo());
            stationName.setText((rltData.getSite_name())); // 站名
            // The distance is prefixed with "距离我"; a value of "500m" shows as "距离我500m".
            distanceText.setText(new StringBuffer().append("距离我").append(rltData.getSite_distance()));// 距离
            phoneText.setText(rltData.getContact_phone()); // 电话
            bookTimeText.setText(rltData.getTakebook_hours()); // 时间
            addressText.setText(rltData.getSite_address()); // 地址

        }

    }

    private final int defaultWhat = 1;

    boolean defaultSelected;
    boolean defaultRequested;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case detailsWhat:
            // 自提点详情
            String sbDetailsJson = JsonManage.getRequestJson(detailsRequest);

            HttpClient.post(ApiEndpoints.buildUrl("site/sitedetails.json"), sbDetailsJson,

            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Parse failures and a null response are ignored, leaving the views as laid
                    // out.
                    try {
                        detailsResponse =
                                JsonManage.getResultFromJson(response, SitedetailsResponse.class);

                        if ("000000".equals(detailsResponse.getRlt_code())) {
                            // 显示数据
                            fillDetails();
                        } else {
                            RandomUtils.getAlert(TransferDetails.this, detailsResponse.getRlt_msg());
                        }
                    } catch (Exception e) {
                    }

                }
            }, 1000L);
            break;
        case defaultWhat:
            // Set on every tap, before the request is posted.
            defaultRequested = true;
            String sbDefaultJson = JsonManage.getRequestJson(defaultRequest);
            HttpClient.post(ApiEndpoints.buildUrl("site/defaultsite.json"), sbDefaultJson,

            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    DefaultsiteResponse defaultResponse;

                    try {
                        defaultResponse = JsonManage.getResultFromJson(response, DefaultsiteResponse.class);

                        // On success the button gets the selected look; defaultSelected is not
                        // changed here.
                        if ("000000".equals(defaultResponse.getRlt_code())) {
                            RandomUtils.getAlert(TransferDetails.this, "设置默认自提成功!");

                            showSelected();
                        } else {
                            RandomUtils.getAlert(TransferDetails.this, defaultResponse.getRlt_msg());
                        }
                    } catch (Exception e) {
                        Toast.makeText(TransferDetails.this, "Json解析异常", Toast.LENGTH_SHORT).show();
                    }

                }
            }, 1000L);
            break;
        }
    }
}
