/*
 * Shows the class record for a shared homework. Setup inflates the layout, injects the annotated
 * views with xUtils, reads the "shareid" extra and posts a detail request whose reply goes to
 * CourseDetailCallback. It then configures the WebView and wires the back, course, lesson and
 * period click listeners. Each request builds a JSON body from the app version, OS type and the
 * logged-in user's phone and id, and posts it through HttpRequest2. If nobody is logged in,
 * checkLoginAndQueryOrder opens the login screen and sets the static reloadOnResume flag, so
 * onResume fetches the detail again on return.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.NewLoginActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

/**
* @description 学习管理——上课记录
 */

public class LearningrecordActivity extends BaseActivity {
	/**
	 * Logged-in user, or null when nobody is logged in. loadCourseDetail copes with null, but
	 * queryCourseOrder and cancelOrder dereference it directly, so callers must ensure a user
	 * exists.
	 */
	private LoginBackVo mUser;
	/**
	 * Read from the launching intent's "shareid" extra and sent as share_id; it is null when the
	 * extra is absent.
	 */
	private String shareid;//作业id
	String courseId;
	String orderId;
	String courseName;
	String courseImage;
	String lessonId;
	String lessonName;
	String lessonImage;
	String periodId;
	String periodName;
	String periodDesc;
	int courseMode = 0;
	
	@ViewInject(R.id.web_view)
	WebView wb_webView;
	
	@ViewInject(R.id.cdl_img_back)
	ImageView imgb_back;
	@ViewInject(R.id.courseimg)
	ImageView img_course;
	@ViewInject(R.id.lessonimg)
	ImageView img_lesson;
	@ViewInject(R.id.periodlock)
	ImageView img_periodlock;
	@ViewInject(R.id.lessonlock)
	ImageView img_lessonlock;
	
	@ViewInject(R.id.coursename)
	TextView txt_coursename;
	@ViewInject(R.id.lesson_name)
	TextView txt_lessonname;
	@ViewInject(R.id.period_name)
	TextView txt_periodname;
	@ViewInject(R.id.period_desc)
	TextView txt_perioddesc;
	
	@ViewInject(R.id.lay_record)
	RelativeLayout lay_record;
	@ViewInject(R.id.lay_course)
	RelativeLayout lay_course;
	@ViewInject(R.id.lay_lesson)
	RelativeLayout lay_lesson;
	@ViewInject(R.id.lay_period)
	RelativeLayout lay_period;
	
	@Override
	public void handleMessage(Message msg) {
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy to release the WebView. It relies on initContentView having
		// injected wb_webView.
		wb_webView.destroy();
	}


	@Override
	public void initContentView() {
		setContentView(R.layout.learningrecord);
		// Fills every @ViewInject field. It must follow setContentView and come before any of
		// those fields is used below.
		ViewUtils.inject(this);
		
		mUser = UserSession.getLoginInfo();    // 获取当前登录用户
		// Records in shared AppInfo state that this screen has been opened.
		AppInfo.learningRecordOpened = true;
		
		shareid = getIntent().getStringExtra("shareid");
		
		imgb_back.setOnClickListener(new BackClickListener(this));
		
		// The detail request is sent before the WebView is configured and before the click
		// listeners are attached.
		loadCourseDetail();
		setupWebView();
		
		//课程
		lay_course.setOnClickListener(new CourseClickListener(LearningrecordActivity.this));
		
		//原课
		lay_lesson.setOnClickListener(new LessonClickListener(LearningrecordActivity.this));
		
		//期
		lay_period.setOnClickListener(new PeriodClickListener(LearningrecordActivity.this));
	}
	
	private void setupWebView(){
		// Pages later loaded from url can run JavaScript.
		wb_webView.getSettings().setJavaScriptEnabled(true);
		wb_webView.setWebChromeClient(new CourseWebChromeClient(LearningrecordActivity.this));
		wb_webView.setWebViewClient(new CourseWebViewClient(this));
		
	}

	/**
	 * DES加密
	 * @param datasource byte[]
	 * @param key String
	 * @return byte[]
	 */
	public static byte[] encryptDes(byte[] datasource, String key) {
		// Returns null instead of throwing when any step fails, because every Throwable is caught
		// and only printed. Failures include a null key or a key whose getBytes() result is
		// shorter than the 8 bytes DESKeySpec needs.
		byte[] bytes = null;
		try {
			SecureRandom random = new SecureRandom();
			DESKeySpec desKey = new DESKeySpec(key.getBytes());
			// 创建一个密匙工厂，然后用它把DESKeySpec转换成
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(desKey);
			// Cipher对象实际完成加密操作
			Cipher cipher = Cipher.getInstance("DES");
			// 用密匙初始化Cipher对象
			cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
			// 现在，获取数据并加密
			// 正式执行加密操作
			bytes = cipher.doFinal(datasource);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	/**
	 * Big-endian layout, most significant byte first. For example, 0x01020304 gives {1, 2, 3, 4},
	 * and -1 gives four bytes of 0xFF.
	 */
	public static byte[] intToBytes(int i){
		byte[] result = new byte[4]; 
	    result[0] = (byte)(i>>24); 
	    result[1] = (byte)(i>>16); 
	    result[2] = (byte)(i>>8); 
	    result[3] = (byte)i;   
	    return result;
	}
	
	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		boolean bool = false;
		// The back key first steps back through the WebView history. Only when there is no earlier
		// page, or for any other key, does handling fall through to the base class.
		if ((paramInt == KeyEvent.KEYCODE_BACK) && (wb_webView != null) && (wb_webView.canGoBack())) {
			wb_webView.goBack();
			bool = true;
		} else {
			bool = super.onKeyDown(paramInt, paramKeyEvent);
		}
		return bool;
	}
	
	/**
	 * 加载课程详情数据
	 */
	private void loadCourseDetail() {
		// Any exception while building the body is swallowed, so no request is sent in that case.
		try {
			JSONObject json = new JSONObject();
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			json.put("share_id", shareid);
			// Re-read so that a login completed since the last load is picked up.
			mUser = UserSession.getLoginInfo();
			if (mUser != null) {
				json.put("customer_phone", mUser.getCustomer_phone());
				json.put("customer_id", mUser.getCustomer_id());
			}
			// Strips quotes around embedded objects and removes every backslash, so a value
			// holding JSON text is sent as a raw object. For example, "a":"{\"b\":1}" becomes
			// "a":{"b":1}. A backslash anywhere else in a value is removed as well.
			String param = json.toString().replace("\"{", "{")
					.replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			HttpRequest2.post(
					"/course/getcoursehomeworksharedetail.json", param,
					new CourseDetailCallback(this), null, 10000);
			
		} catch (Exception e) {
		}
	}

	/**
	 * 加载webview地址
	 */
	String url;
	
	/**
	 * If reloadOnResume was set before opening login, the flag is cleared first and the detail is
	 * fetched again with the fresh user. When url is non-empty, the page is reloaded on every
	 * resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(reloadOnResume){
			reloadOnResume = false;
			mUser = UserSession.getLoginInfo();
			loadCourseDetail();
		}
		if(!app.util2.StringUtil.isNotEmpty(url)){
			return;
		}
		wb_webView.loadUrl(url);
	}
	
	// 课程显示模式
	static int modeA = 1;
	static int modeB = 2;
	static int modeC = 3;

	/**
	 * Static, so it is shared by all instances of this activity and keeps its value while the
	 * login screen is in front.
	 */
	static boolean reloadOnResume = false;
	/**
	 * 查看课程的购买情况
	 */
	final void queryCourseOrder(){
		try {
			JSONObject json = new JSONObject();
			json.put("customer_phone", mUser.getCustomer_phone());
			json.put("customer_id", mUser.getCustomer_id());
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			json.put("course_id", courseId);
			
			String param = json.toString()
					.replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");
			// Shown only after the body is built, so a failure above leaves no dialog open.
			showProgressDialog();
			HttpRequest2.post(
					"/course/qrycourseorder.json", param,
					new CourseOrderCallback(this), null, 10000);
		} catch (Exception e) {
		}
	} 
	
	/**
	 * Checks the live session rather than mUser, so a logout since the screen opened is noticed.
	 */
	private void checkLoginAndQueryOrder(){
		if(UserSession.getLoginInfo() == null){
			// Set before launching login so that the next onResume reloads the detail.
			reloadOnResume = true;
			Intent it = new Intent(LearningrecordActivity.this, NewLoginActivity.class);
			it.putExtra("toLogin", 0);
			startActivity(it);
		}else{
			queryCourseOrder();
		}
	}

	/**
	 * Sends courseid as course_id and the orderId field as order_id. The courselvind and lessonid
	 * arguments are not sent; they are handed to CancelOrderCallback together with courseid.
	 */
	private void cancelOrder(final String courseid, final String courselvind, final String lessonid){
		try {
			JSONObject json = new JSONObject();
			json.put("customer_phone", mUser.getCustomer_phone());
			json.put("customer_id", mUser.getCustomer_id());
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			json.put("course_id", courseid);
			json.put("order_id", orderId);
			
			String param = json.toString()
					.replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");
			HttpRequest2.post(
					"/course/cancleorder.json", param,
					new CancelOrderCallback(this, courseid, courselvind, lessonid), null, 10000);
		} catch (Exception e) {
		}
	}
	
}
