/*
 * The start screen: on creation it keeps any push message passed in the launch intent, starts
 * BgmonitorService, sets up Umeng push and analytics, and, for a logged-in user, sets the JPush
 * alias and reports the user online. It then collects device and screen data, requests book types,
 * and shows the splash image. When a network is connected it also requests area data and starts a
 * PreloadTask thread. The remaining methods build JSON requests for course steps, lend details and
 * message updates; each is posted with a callback object that receives this activity, so replies
 * come back through those callbacks rather than through return values.
 */
package com.galredex.pbook.startWith;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.login.GXTConstant;
import com.galredex.pbook.activity.login.ActionListener;
import com.galredex.pbook.bean.GXTDevice;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.area.Ask4AreaBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.BgmonitorService;
import com.galredex.pbook.service.OnlineReporter;
import com.galredex.pbook.tools.LoadingDialog;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.RandomUtils;
import image.ImageLoader2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.message.UmengMessageDeviceConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;

import api.ActivityCallback;
import app.util2.ApiEndpoints;
import app.util2.DeviceUtils;
import app.util2.StringUtil;
import net.HttpClient;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends Activity  implements ActivityCallback, ActionListener  {
	/**
	 * Alias for this activity, used as the Context for the RandomUtils key-value reads and writes.
	 */
	StartActivity context = this;
	/**
	 * Stays null until initSplashView creates the SplashHandler.
	 */
	Handler splashHandler = null;
	protected final String loadingText = "请稍等...";
	/**
	 * 加载框
	 */
	protected LoadingDialog loadingDialog;
	private ImageView splashImage;
	
	/**
	 * Holds the TYPE_YOUMENG_PUSH launch extra, or the empty string when the intent carries none.
	 */
	String pushMessage = "";
	
	private PushAgent pushAgent;
	public Handler handler = new Handler();
	/**
	 * Passed to pushAgent.enable in onCreate only when push is not already both registered and
	 * enabled.
	 */
	public IUmengRegisterCallback registerCallback = new RegisterCallback(this);
	
	
	/**
	 * Umeng analytics and JPush each get the resume hook here, paired with the matching pause
	 * hooks in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	String logTag = "GXT";
	/**
	 * Reads pushAgent, so it may only run after onCreate has assigned it. The SDK version it logs
	 * is a fixed literal, not a value read from the SDK.
	 */
	final void logPushStatus() {
		Log.i(logTag, String.format(
				"enabled:%s  isRegistered:%s  DeviceToken:%s "
						+ "SdkVersion:%s AppVersionCode:%s AppVersionName:%s",
				pushAgent.isEnabled(), pushAgent.isRegistered(),
				pushAgent.getRegistrationId(), "2.8.0",
				UmengMessageDeviceConfig.getAppVersionCode(this),
				UmengMessageDeviceConfig.getAppVersionName(this)));
		Log.i(logTag, "updateStatus:" + String
				.format("enabled:%s  isRegistered:%s",
						pushAgent.isEnabled(),
						pushAgent.isRegistered()));
		Log.i(logTag, "=============================");
	}
	/**
	 * 进入欢迎界面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(logTag, "=============================");
		Log.i(logTag, "");
		Log.i(logTag, "");
		Log.d(logTag, "startactivity 启动");
		Intent intnt = this.getIntent();
		// Only a launch from a push notification carries this extra; otherwise pushMessage keeps
		// its empty default.
		if(intnt.hasExtra("TYPE_YOUMENG_PUSH")){
			String apstr_ = intnt.getStringExtra("TYPE_YOUMENG_PUSH");
			Log.i(logTag, "---------------> "+apstr_);
			pushMessage=apstr_;
		}
		
		Intent i = new Intent(this, BgmonitorService.class);
		startService(i);
		
		// Writes AppInfo's current static values back through its setters, so any side effects of
		// those setters run at each start.
		AppInfo.setServerMode(AppInfo.serverMode);
		AppInfo.setServerHost(AppInfo.serverHost);
		AppInfo.setChannel(AppInfo.channel);
		MobclickAgent.setDebugMode(true);
		//友盟推送的初始化操作
		pushAgent = PushAgent.getInstance(this);
		
		// Registration is attempted only when the agent is unregistered or disabled; the result
		// arrives in registerCallback.
		if(pushAgent.isRegistered() && pushAgent.isEnabled()){
			Log.d(logTag, "友盟推送成功注册");
		}
		else{
			Log.d(logTag, "友盟推送没有注册，尝试注册。");
			pushAgent.enable(registerCallback);
		}
		PushAgent.getInstance(this).onAppStart();
		
		//集成极光推送
		LoginBackVo u= UserSession.getLoginInfo();
		// The JPush alias and the online report both need a logged-in user with a non-empty phone
		// number, which serves as the alias.
		if(u!=null && StringUtil.isNotEmpty(u.getCustomer_phone())){
			//集成极光推送
			JPushInterface.setAlias(getApplicationContext(), u.getCustomer_phone(), aliasCallback);
			//汇报上线情况
			OnlineReporter o = new OnlineReporter(u.getCustomer_phone(), "KGalredex", pushAgent, 2, 0);
			o.setContext(this);
			o.execute();
		}
		// Runs before setContentView, because it needs only the window manager and not the layout.
		collectDeviceInfo();
		
		if(AppInfo.devMode) {
		}
		
		setContentView(R.layout.welcome);
		// 创建加载对话框
		loadingDialog = new LoadingDialog(StartActivity.this, loadingText);
		// Sent whether or not a network is connected; only the area request and the preload thread
		// depend on the check below.
		requestBookTypes();
		initSplashView();
		// When offline, a loading dialog with the disconnect text is shown and a long toast is
		// added; no area data or preload thread is started.
		if (!this.isNetworkConnected()) {
			this.showLoading("亲,网络断开了!");
			Toast.makeText(StartActivity.this, "请换至网络环境良好时再试!", Toast.LENGTH_LONG).show();
		} else {
			//请求地区数据，并启动预加载线程
			requestAreaData();
			new Thread(new PreloadTask(this)).start();
		}
	}

	/**
	 * Publishes the new GXTDevice through GXTConstant.phoneDevice before filling it in, so readers
	 * share this one object even if filling stops part way. Dp sizes are pixels divided by density
	 * and truncated, for example 1920 px at density 3.0 gives 640. Only NameNotFoundException is
	 * caught; when it occurs, saving the device and the online report are both skipped.
	 */
	private void collectDeviceInfo() {
		GXTDevice d = new GXTDevice();
		GXTConstant.phoneDevice = d;
		try {
			//移动设备唯一码
			d.uid=DeviceUtils.getDeviceId(); AppInfo.deviceId = DeviceUtils.getDeviceId();
			//屏幕相关信息
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			d.density= dm.density;
			d.height4px=dm.heightPixels; 
			d.width4px=dm.widthPixels;
			d.height4dp=(int) (dm.heightPixels/dm.density);
			d.width4dp=(int) (dm.widthPixels/dm.density);
			//手机型号
			d.phone=android.os.Build.MODEL;
			//用户信息
			LoginBackVo l = UserSession.getLoginInfo();
			if(l!=null && StringUtil.isNotEmpty(l.getCustomer_phone())){
				d.userid=l.getCustomer_phone();
			}
			//客户端版本
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			AppInfo.versionName = pInfo.versionName;
			d.version=pInfo.versionName;
			
			Log.e(logTag, "设备信息概况: " + d.simpleInfo());
			//保存终端信息
			UserSession.saveGxtDevice(d);
			//上传服务器
			reportOnline(pInfo.versionName, d.phone+"("+d.height4px+"X"+d.width4px+")");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(logTag, e.getMessage());
		}
	}

	// 在后台线程中上报在线信息
	public void reportOnline(final String clientVersion, final String clientModel){
		// The HTTP work runs in OnlineReportTask on its own thread, so the main thread never
		// blocks on it.
		try{
			new Thread(new OnlineReportTask(this, clientVersion, clientModel)).start();
		}catch(Exception e){
			Log.e(logTag, "[error4online] "+e.getMessage());
		}
	}

	// 通过http协议实现：获取公网IP并上报在线信息
	public static String fetchPublicIp(String clientVersion, String clientModel) {
		String ipstr = "";
		HttpURLConnection con = null;
		BufferedReader reader = null;
		try {
			URL url = new URL(ApplicationController.pointAtServer("http://ip.taobao.com/service/getIpInfo2.php?ip=myip"));
			con = (HttpURLConnection) url.openConnection();
			con.setUseCaches(false);

			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = con.getInputStream();
				reader = new BufferedReader(new InputStreamReader(is));
				String line;
				StringBuilder sb = new StringBuilder();
				while ((line = reader.readLine()) != null) {
					sb.append("" + line);
				}
				JSONObject jb = new JSONObject(sb.toString());
				
				// getString throws if "code" is absent, and the outer catch then turns that into
				// an empty result.
				if(jb.getString("code").equals("0")){
					JSONObject jb2 = jb.getJSONObject("data");
					Log.d("GXT", jb2.getString("ip")+"("+jb2.getString("country")+""+jb2.getString("area")+
							"区"+jb2.getString("region")+jb2.getString("city")+jb2.getString("isp")+")");
					JSONObject jb3 = new JSONObject();
					ipstr=jb2.getString("ip");
					jb3.put("version",AppInfo.getVersion()); 
					jb3.put("os_type",AppInfo.osType);
					// The device id is sent with the fixed prefix "498".
					jb3.put("unique_identifier","498"+DeviceUtils.getDeviceId());
					jb3.put("clientversion",clientVersion);
					jb3.put("client_model",clientModel);
					jb3.put("userip",ipstr);
					jb3.put("os_model",android.os.Build.VERSION.RELEASE);
					LoginBackVo lb = UserSession.getLoginInfo();
					// Phone and customer id are added only for a logged-in user; otherwise the
					// record is sent without them.
					if(lb!=null){
						jb3.put("customer_phone",lb.getCustomer_phone());
						jb3.put("customer_id",lb.getCustomer_id());
					}
					// The replace chain removes the quotes around embedded JSON objects and all
					// backslashes before posting, with a 10-second timeout.
					HttpRequest2.post("/system/systemuseronline.json", jb3.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}")
							, new OnlineCallback(), null,10000);
					//IP地址是
					Log.e("GXT", "您的IP地址是： " + ipstr);
				}else
					Log.e("提示", "IP接口异常，无法获取IP地址！");
				
			} else {
				Log.e("提示", "IP接口异常，无法获取IP地址！");
			}
			// The return inside try still runs the finally block, so the reader and the connection
			// are closed on success too.
			return ipstr;
		} catch (Exception e) {
			ipstr = "";
			Log.e("提示", "IP接口异常，无法获取IP地址！" + e.toString());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
			if (con != null) {
				con.disconnect();
			}
		}
		return ipstr;
	}

	/**
	 * Returns the first non-loopback IPv4 address, scanning interfaces and their addresses in
	 * enumeration order. It returns the empty string when none exists or the interfaces cannot be
	 * listed.
	 */
	public String getLocalIp() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface i = en.nextElement();
				for (Enumeration<InetAddress> en__ = i.getInetAddresses(); en__.hasMoreElements();) {
					InetAddress inetAddress = en__.nextElement();
					Log.d(logTag, "ip地址 "+inetAddress.getHostAddress());
					//过滤回环地址 hide IPv6
					if (!inetAddress.isLoopbackAddress()&&InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			Log.e("zhangsan", "获取本地ip地址失败");
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Resets the stored "isrecycle" value to 0 each time the splash view is built.
	 */
	private void initSplashView() {
		splashImage = (ImageView) findViewById(R.id.mainimg);
		ImageLoader2.display(splashImage, R.drawable.splash);
		RandomUtils.setValue(context, "isrecycle", 0);
		splashHandler = new SplashHandler(this);
	}
	/**
	 * The NEED_RESTART marker is passed on only when this activity was itself started with it.
	 */
	void openActivity(Class<?> pClass, Stepinfo pParam) {
		Intent intent = new Intent(StartActivity.this, pClass);
		intent.putExtra("stepinfo", pParam);
		if(this.getIntent().hasExtra("NEED_RESTART")){
			intent.putExtra("NEED_RESTART", "NEED_RESTART");
		}
		startActivity(intent);
	}

	private Ask4Stepmodel stepModelRequest;
	Ans4Stepmodel stepModelAnswer;
	/**
	 * Nothing is sent when no user is logged in; the reply goes to LendCallback.
	 */
	final void requestLendDetails(String lend_id){
		LoginBackVo loginVo = UserSession.getLoginInfo();
		if(loginVo!=null){
			JSONObject s_lendbookDetail = new JSONObject();
			try {
				String phone = loginVo!=null?loginVo.getCustomer_phone():"13000000000";
				String uid = loginVo!=null?loginVo.getCustomer_id():"2";
				s_lendbookDetail.put("customer_phone", phone);
				s_lendbookDetail.put("customer_id",uid);
				s_lendbookDetail.put("lend_id", lend_id);
				s_lendbookDetail.put("version",AppInfo.getVersion());
				s_lendbookDetail.put("os_type", AppInfo.osType);
				HttpRequest2.post("bag/lenddetails.json", s_lendbookDetail.toString(), new LendCallback(this), null, 10000);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * customer_id is included only for a logged-in user; the step and course ids are passed to the
	 * callback so it can match the reply. Any exception is only printed, and no request is sent.
	 */
	final void requestSingleStep(String pCourse_id, String pStep_id) {
		try {
			LoginBackVo u= UserSession.getLoginInfo();
			String sj = "";
			JSONObject jb = new JSONObject();
			jb.put("course_id", pCourse_id); 
			jb.put("step_id", pStep_id);
			if(u!=null){
				jb.put("customer_id", u.getCustomer_id());
			}
			jb.put("version",AppInfo.getVersion());
			jb.put("os_type",AppInfo.osType);
			sj=jb.toString();
			sj = sj.replace("\"{", "{");
			sj = sj.replace("}\"", "}");
			sj = sj.replace("\\", "");
			sj = sj.replace("}\"", "}");
			HttpRequest2.post("/course/getsinglestep.json", sj, new SingleStepCallback(this, pStep_id, pCourse_id), null,10000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the cached area_version when one exists. Unlike the HttpRequest2 calls, it uses
	 * HttpClient with a full URL from ApiEndpoints and a 1000 ms timeout.
	 */
	private void requestAreaData() {
		try {
			Ask4AreaBean a = new Ask4AreaBean();
			a.setOs_type(AppInfo.osType);
			a.setVersion(AppInfo.getVersion());
			if(UserSession.getCountryAreaInfo()!=null){
				a.setArea_version(UserSession.getCountryAreaInfo().getArea_version());
			}
			String entityJson = JsonManage.getRequestJson(a);
			HttpClient.post(ApiEndpoints.buildUrl("/area/getmarea.json"), entityJson, new AreaCallback(this), 1000);
		} catch (Exception ce) {
			Log.e(logTag, ce.getMessage());
		}
	}

	/**
	 * The book types arrive through BookTypeCallback; the method itself always returns null.
	 */
	private List<String> requestBookTypes() {
		try {
			JSONObject jb = new JSONObject();
			jb.put("version", AppInfo.getVersion());
			jb.put("os_type", AppInfo.osType);
			HttpRequest2.post("/booktype/typelist.json", jb.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}")
					, new BookTypeCallback(this), null, 10000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The request object is kept in stepModelRequest. customer_id is set only when both the phone
	 * and the id are non-empty.
	 */
	final void requestStepModel(String pStep_id) {
		stepModelRequest = new Ask4Stepmodel();
		stepModelRequest.setStep_id(pStep_id);
		stepModelRequest.setOs_type(AppInfo.osType); stepModelRequest.setVersion(AppInfo.getVersion());
		LoginBackVo loginVo = UserSession.getLoginInfo();
		if (loginVo != null && StringUtil.isNotEmpty(loginVo.getCustomer_phone()) && StringUtil.isNotEmpty(loginVo.getCustomer_id())) {
			stepModelRequest.setCustomer_id(loginVo.getCustomer_id());
		}
		String entityJson = JsonManage.getRequestJson(stepModelRequest);
		HttpClient.post(ApiEndpoints.buildUrl("/course/stepmodel.json"), entityJson, new StepModelCallback(this), 1000);
	}
	
	/**
	 * Passes the login snapshot and pStepInfo to the callback, so it acts on the same values used
	 * to build the request.
	 */
	final void completeStep(String pCourse_id, String pStep_id, Stepinfo pStepInfo) {
		try {
			
			JSONObject jb = new JSONObject();
			jb.put("course_id", pCourse_id); 
			jb.put("step_id", pStep_id);
			LoginBackVo u= UserSession.getLoginInfo();
			if(u!=null){
				jb.put("customer_id", u.getCustomer_id());
			}
			jb.put("version",AppInfo.getVersion());
			jb.put("os_type",AppInfo.osType);
			String sj=jb.toString();
			sj = sj.replace("\"{", "{");
			sj = sj.replace("}\"", "}");
			sj = sj.replace("\\", "");
			sj = sj.replace("}\"", "}");
			HttpRequest2.post("/course/stepcomplete.json", sj, new StepCompleteCallback(this, u, pStepInfo), null, 10000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private final TagAliasCallback aliasCallback = new TagAliasHandler(this);
	/**
	 * The key joins "isfrist" with the app key, so each key has its own count; the default is 0.
	 */
	public int getFirstRunFlag(){
		return RandomUtils.getIntValue(context, "isfrist"+RandomUtils.getAppKey(context), 0);
	}
	void saveFirstRunFlag(int pCount){
		RandomUtils.setValue(context, "isfrist"+RandomUtils.getAppKey(context), pCount);
	}
	/**
	 * 判断当前有没有可用网络
	 * 
	 * @return
	 */
	public  boolean isNetworkConnected() {
		// Returns true if either the mobile or the WiFi network is CONNECTED. A null state, from a
		// missing network type, never equals CONNECTED.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// 没有对应网络类型的设备（如仅WiFi平板）会返回null
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
		if (NetworkInfo.State.CONNECTED == mobile
				|| NetworkInfo.State.CONNECTED == wifi)
			return true;
		return false;
	}

	/**
	 * 显示加载框
	 * 
	 * @param pText
	 */
	public void showLoading(String pText) {
		// Creates a new dialog on each call and replaces the field's previous one.
		loadingDialog = new LoadingDialog(StartActivity.this, pText);
		// 自定义加载框
		loadingDialog.show();

	}

	/**
	 * The message id is taken from pStep_id by course: 003001 uses index 4, 002003 uses index 3,
	 * and 002002 uses index 2. Any other course sends an empty id. An array too short for its
	 * index, or a null course id, throws inside the try, so the exception is printed and nothing
	 * is sent.
	 */
	void reportMessageUpdate(String[] pStep_id, String pCourse_id){
		try{
			LoginBackVo u= UserSession.getLoginInfo();
			if(u!=null){
				String mid =  "";
				if(pCourse_id.equals("003001")){
					mid = pStep_id[4];
				}
				
				if(pCourse_id.equals("002003")){
					mid = pStep_id[3];
				}
				
				if(pCourse_id.equals("002002")){
					mid = pStep_id[2];
				}
				
				JSONObject jb = new JSONObject();
				jb.put("customer_phone", u.getCustomer_phone()); 
				jb.put("customer_id", u.getCustomer_id());
				jb.put("message_id", mid);
				jb.put("version",AppInfo.getVersion());
				jb.put("os_type",AppInfo.osType);
				Log.d("lisi",jb.toString());
				HttpRequest2.post("message/updatemessage.json", jb.toString(), new MessageCallback(this, pCourse_id, pStep_id), null, 10000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
