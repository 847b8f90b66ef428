/*
 * Shows a map zoomed to level 16. If the launching intent carries both a latitude and a longitude,
 * it centres on that point and places a marker there. It also turns on the map's own-location
 * layer, and a listener registered with the application controller feeds that layer each location
 * fix. Lifecycle calls are forwarded to the MapView. On destroy, location updates stop and mapView
 * is set to null; the listener checks for null and ignores fixes that arrive later.
 */
package com.galredex.pbook.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;

public class MapLocationActivity extends Activity {
	private ImageView gpsButton;
	private LinearLayout backLayout;
	/**
	 * A single instance is created with the activity, so the same object is registered in onCreate
	 * and later receives every location fix.
	 */
	private LocationReceiver locationListener = new LocationReceiver();
	private MapView mapView;
	BaiduMap baiduMap;

	// 定义图片资源
	BitmapDescriptor locationIcon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);
		gpsButton = (ImageView) findViewById(R.id.img_gps_me);
		backLayout = (LinearLayout) findViewById(R.id.layout_base_map_brack);
		gpsButton.setOnClickListener(new ExpandClickListener(this));
		// The own-location layer draws its marker with this icon in NORMAL mode, so the map does
		// not follow the user.
		locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);

		// 初始化地图图层
		mapView = (MapView) findViewById(R.id.map_loaction_view);
		// 隐藏缩放控件
		mapView.showZoomControls(false);
		// 隐藏比例尺控件
		mapView.showScaleControl(false);
		baiduMap = mapView.getMap();
		// 设置缩放层级
		baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(16));
		// 设置显示普通地图
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 开启地图图层的定位图层功能
		baiduMap.setMyLocationEnabled(true);
		// 配置定位图层显示方式 （跟随模式，普通模式，罗盘模式）
		MyLocationConfiguration configuration = new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, locationIcon);
		// 启用定位图层
		baiduMap.setMyLocationConfigeration(configuration);

		// Registered after the location layer is configured, so the first fix has a layer to draw
		// on.
		ApplicationController.getInstance().registerLocationListener(
				locationListener);

		// 解析传来的坐标值
		Bundle bundle = this.getIntent().getExtras();
		// -1 is the fallback for a missing extra, so a coordinate exactly equal to -1 is treated
		// as absent. In that case no marker is added and the map is not re-centred.
		double la = bundle.getDouble("latitude", -1d);
		double lo = bundle.getDouble("longitude", -1d);
		if (la != -1d && lo != -1d) {
			LatLng latLng = new LatLng(la, lo);
			// 图标
			BitmapDescriptor bitmapA = BitmapDescriptorFactory
					.fromResource(R.drawable.icon_gcoding);
			// 定位标签
			MarkerOptions option = new MarkerOptions().position(latLng).icon(
					bitmapA);
			// 改变当前定位地址
			MapStatusUpdate mMapStatus = MapStatusUpdateFactory.newLatLng(latLng);
			baiduMap.setMapStatus(mMapStatus);
			// 添加定位物体
			baiduMap.addOverlay(option);
		}
		backLayout.setOnClickListener(new CheckClickListener(this));
	}

	@Override
	protected void onPause() {
		// The map view must receive pause and resume together with the activity so its rendering
		// stops and restarts.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Location is stopped and the layer disabled before the view is destroyed. Setting mapView
		// to null makes the listener drop any later fix.
		ApplicationController.getInstance().stopLocation();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	/**
	 * 百度SDK的位置监听器
	 */
	public class LocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix, or a fix that arrives after onDestroy, is ignored.
			if (location == null || mapView == null) {
				return;
			}			
			// 定位图层定位数据配置
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();

			// The fix's radius becomes the accuracy circle of the location layer.
			baiduMap.setMyLocationData(locData);
		}

		public void onLocationUpdate(BDLocation location) {
		}
	}

}
