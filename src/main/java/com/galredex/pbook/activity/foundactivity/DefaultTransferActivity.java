/*
 * Shows the user's default site from the session: photo, name, address and shortened business
 * hours. When both a location fix and a site exist, initContentView builds siteRequest with the
 * user's position and queues message 0. handleMessage then posts it to site/sitedetails.json, and
 * SiteDetailsCallback handles the reply; showDistance writes the returned distance into the view.
 * Tapping the site opens TransferDetails with the site and the user's ids and coordinates. Another
 * layout opens ComTransferActivity.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.request.SitedetailsRequest;
import com.galredex.pbook.bean.response.SitedetailsResponse;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util2.ApiEndpoints;
import net.HttpClient;

/**
 * 默认转让点详情页面
 *
 */
public class DefaultTransferActivity  extends BaseActivity {

	private final int type = 0;
	@ViewInject(R.id.lay_see)RelativeLayout seeLayout;
	@ViewInject(R.id.lay_show)LinearLayout showLayout;
	@ViewInject(R.id.header_left)LinearLayout headerLeft;
	@ViewInject(R.id.img_transfer_photo)ImageView transferPhoto;
	@ViewInject(R.id.img_tranfer_selected)ImageView selectedIcon;
	@ViewInject(R.id.text_tranfer_list_shop)TextView shopNameText;
	@ViewInject(R.id.text_tranfer_address)TextView addressText;
	@ViewInject(R.id.text_transfer_distance)TextView distanceText;
	@ViewInject(R.id.text_transfer_time)TextView timeText;
	
	private Sites site;
	private SitedetailsRequest siteRequest;
	SitedetailsResponse siteResponse;
	/**
	 * These keep 0 unless a location fix exists, and they are sent only in that case.
	 */
	private double latitude = 0;;
	private double longitude = 0;;

	@Override
	public void initContentView() {
		setContentView(R.layout.default_site_layout);
		ViewUtils.inject(this);
		// 赋值
		site = UserSession.getSite();	
		if(null != site){
			ImageLoader2.displayImage(transferPhoto, site.getSite_smallphoto());			
			shopNameText.setText(site.getSite_name());
			addressText.setText(site.getSite_address());
			// 营业时间过长时以...表示
			String businessHours = "";
			// Hours longer than 12 characters are cut to 11 plus "...": a 15-character value shows
			// 14 characters. A value of exactly 12 is shown whole.
			if (site.getBusiness_hours().length() > 12) {
				// 营业时间过长时以...表示
				businessHours = site.getBusiness_hours().substring(0, 11) + "...";		
			} else {
				businessHours = site.getBusiness_hours();
			}
			timeText.setText(businessHours);
		}		
		// Listeners are set even when no site is saved; the lay_show branch then does nothing
		// because of its null guard.
		seeLayout.setOnClickListener(this);
		headerLeft.setOnClickListener(this);
		showLayout.setOnClickListener(this);
		// 获取经度纬度
		BDLocation location = ApplicationController.getLocation();
		// The request is built and sent only when a location fix and a default site exist. Without
		// them, siteRequest stays null and no distance is asked for.
		if (location != null && site != null) {
			longitude = location.getLongitude();
			latitude = location.getLatitude();
			siteRequest = new SitedetailsRequest();
			// 初始化共通参数
			siteRequest.setOs_type(AppInfo.osType);
			siteRequest.setVersion(AppInfo.getVersion());
			// The customer fields come from the current session's login info, read separately for
			// each field.
			siteRequest.setCustomer_phone(UserSession.getLoginInfo().getCustomer_phone());
			siteRequest.setCustomer_id(UserSession.getLoginInfo().getCustomer_id());
			siteRequest.setUser_longitude(String.valueOf(longitude));
			siteRequest.setUser_latitude(String.valueOf(latitude));
			siteRequest.setSite_id(site.getSite_id());
			// Message 0 is handled by handleMessage, which serializes the request built above.
			sendMessageWhat(0);
		}
	}
	
	/**
	 * 显示自动定位的距离
	 */
	final void showDistance() {
		// The distance is written only after a reply with rlt_data; until then the view keeps
		// whatever the layout gives it.
		if (siteResponse != null && siteResponse.getRlt_data() != null) {
			distanceText.setText(siteResponse.getRlt_data().getSite_distance());
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left:
			finish();
			 break;			
			case R.id.lay_show:
				if (site == null) {
					break;
				}
				Intent siteIntent = new Intent(DefaultTransferActivity.this, TransferDetails.class);
				Bundle  bundle = new Bundle();
				// These values come from siteRequest, which initContentView builds only when a
				// location and a default site were available. Without a fix the user's ids come
				// from the session and TransferDetails uses its fallback position.
				if (siteRequest != null) {
					bundle.putString("customerPhone", siteRequest.getCustomer_phone());
					bundle.putString("customerId", siteRequest.getCustomer_id());
					//  经纬度
					bundle.putString("userLogitude", siteRequest.getUser_longitude());
					bundle.putString("userLatitude", siteRequest.getUser_latitude());
				} else if (UserSession.getLoginInfo() != null) {
					bundle.putString("customerPhone", UserSession.getLoginInfo().getCustomer_phone());
					bundle.putString("customerId", UserSession.getLoginInfo().getCustomer_id());
				}
				// The whole site is passed as a Serializable, along with "defaultSiteStaus" set to
				// "1" for TransferDetails to read.
				bundle.putSerializable("site", site);
				bundle.putString("defaultSiteStaus", "1");
				siteIntent.putExtras(bundle);
				// 页面跳转
				startActivity(siteIntent);
				break;
			case R.id.lay_see:
				// Opens the two-tab site list screen with no extras.
				Intent intent = new Intent(DefaultTransferActivity.this, ComTransferActivity.class);
				// 页面跳转
				startActivity(intent);
				 break;
			default:
				break;
		}		
	}


	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// siteRequest is non-null here, because message 0 is sent only right after it is
			// built.
			String json = JsonManage.getRequestJson(siteRequest);
			HttpClient.post(ApiEndpoints.buildUrl("site/sitedetails.json"),
					json, new SiteDetailsCallback(DefaultTransferActivity.this),1000L);
			break;
		default:
			break;
		}
		
	}

	    
}
