/*
 * Shows the steps of one course period in a paged list that is fetched from the server, and offers
 * a share prompt once every step is finished. onCreate reads the ids from the launching intent,
 * builds the pager with an empty list and starts the asynchronous step-list request, whose reply
 * refills the adapter. onResume sends the user on to FlashcardActivity after a lesson video has
 * played, and otherwise checks whether this is the first time all steps are done. The share link
 * carries the customer id and period id as eight bytes, DES-encrypted, Base64- and URL-encoded.
 */
package com.galredex.pbook.activity.courseactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ActivityCallback;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.SteplistAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Steplist;
import com.galredex.pbook.bean.course.Ask4Steplist;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.pageview.multipageview.MultiViewPager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Implements ActivityCallback but defines no method of its own for it here.
 */
public class SteplistActivity extends FragmentActivity implements ActivityCallback {

	@ViewInject(R.id.header_left)
	private LinearLayout headerLeftLayout;

	/**
	 * Starts empty so the adapter can be built in onCreate before the server reply arrives;
	 * loadSteplist replaces it with the reply's list.
	 */
	List<Stepinfo> steps = new ArrayList<Stepinfo>(5);

	/**
	 * Set from the "istry" extra in onCreate before loadSteplist runs, because loadSteplist uses
	 * it to choose the trial endpoint.
	 */
	boolean trial = false;
	
	@ViewInject(R.id.right_two_img)
	ImageView rightImage;
	
	String courseId;
	String periodId;
	String lessonId;
	/**
	 * Static, so the value from the most recent onCreate is shared by every instance; share() puts
	 * it in the title and onResume forwards it.
	 */
	static String courseName;
	MultiViewPager pager;
	
	
	UMImage shareImage = new UMImage(SteplistActivity.this,R.drawable.ic_launcher);
	String shareTitle = "阅读星球";
	String shareText = AppInfo.getShareText();
	String shareUrl="";     // 这个是分享的url
	
	
	// 查看的Item（Close时获取）
	int closeItem = -1;
	
	// 课程PIC => only for shared
	private String lessonPic;
	
	/**
	 * 检查是否全部完成
	 */
	final boolean allStepsDone(){
		// Returns true only when the loaded list is non-empty and each step's status is "1"; no
		// reply yet, no data or an empty list all give false.
		if (stepListResult != null && stepListResult.getRlt_data()!=null && stepListResult.getRlt_data().size()>0){
			
			int done = 0;
			
			for (Stepinfo step:stepListResult.getRlt_data()){
				if (StringUtil.isNotEmpty(step.getStep_status()) && step.getStep_status().equals("1")){
					done++;
				}
			}
			
			// For example, 4 steps with statuses "1","1","","1" give done = 3, which is not 4, so
			// the method returns false.
			if (done == stepListResult.getRlt_data().size()){
				return true;
			}
			
		}
		
		return false;
		
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		try{
			
			// Videoplayer4lesson sets this flag in its onCreate; clearing it first keeps the
			// redirect to a single time per video.
			if (AppInfo.videoWatched){
				AppInfo.videoWatched = false;
				Intent intent = new Intent(SteplistActivity.this,FlashcardActivity.class);
				intent.putExtra("courseid", courseId);
				intent.putExtra("lessonid",lessonId);
				intent.putExtra("coursename",courseName);
				intent.putExtra("periodid", periodId);
				
				// 添加Close标签
				intent.putExtra("close", true);
				
				// 查看的Item（Close时获取）
				intent.putExtra("closeitem", pager.getCurrentItem());
				
				
				// Forwards the optional extras only when they are present, so FlashcardActivity
				// sees the same launch options as this screen.
				if (getIntent().hasExtra("LESSION_PIC")){
					intent.putExtra("LESSION_PIC",getIntent().getStringExtra("LESSION_PIC"));
				}
				
				if (getIntent().hasExtra("PERIODLIST4SHARE")){
					intent.putExtra("PERIODLIST4SHARE","PERIODLIST4SHARE");
				}
				
				if (getIntent().hasExtra("istry")){
					intent.putExtra("istry",getIntent().getStringExtra("istry"));
				}
				startActivity(intent);
				finish();
			}
			
			
			
			
			Intent intent = getIntent();
			Log.d("GXT",""+intent.hasExtra("PERIODLIST4SHARE"));
			// Skips the prompt when the screen was opened from the share list or the steps were
			// already all done. On the first onResume the request from onCreate has usually not
			// replied yet, so neither branch acts; the check mostly matters on later resumes.
			if (intent == null || intent.hasExtra("PERIODLIST4SHARE") || allStepsDone()){
				Log.d("GXT","之前已经全部完成");
			}
			else if (stepListResult != null && stepListResult.getRlt_data()!=null && stepListResult.getRlt_data().size()>0){
					
					// 当前的课程课时
					String courseId = stepListResult.getRlt_data().get(0).getCourse_id();
					String lessonId = stepListResult.getRlt_data().get(0).getLesson_id();
					String periodId = stepListResult.getRlt_data().get(0).getPeriod_id();
					
					//  判断是否第一次 完成
					boolean hasShown = UserSession.isShareShown(UserSession.getLoginInfo().getCustomer_phone(), courseId, lessonId, periodId);
					// The shown-record is kept per phone number and per course, lesson and period,
					// taken from the first step, so each period prompts one time for each user.
					if (!hasShown){
						
						// Requires every step to have a local finished record; the first missing
						// one stops the scan and no prompt appears.
						boolean allComplete = true;
						for (Stepinfo step: stepListResult.getRlt_data()){
							boolean shown = UserSession.isStepFinished(UserSession.getLoginInfo().getCustomer_phone(), step.getCourse_id(), step.getLesson_id(), step.getPeriod_id(), step.getStep_id());
							if (!shown){
								allComplete = false;
								break;
							}
							
						}
						if (allComplete){
							
							// 之前的步骤全部完成，此步骤完成
							Log.d("GXT","第一次完成");
							
							// Writes the shown-record before opening the dialog so a later resume
							// does not prompt again, then exposes the header share icon for repeat
							// use.
							UserSession.setShareShown(UserSession.getLoginInfo().getCustomer_phone(), courseId, lessonId, periodId);		// 添加一个已显示的记录
							
							rightImage.setVisibility(View.VISIBLE);
							rightImage.setOnClickListener(new View.OnClickListener(){
								@Override
								public void onClick(View v) {
									showShareDialog();
								}
							});
							
							
							showShareDialog();
							
						}
					}	
					
			}
		}
		catch (Exception ex){
			Log.e("GXT", ex.getMessage());
		}
	}
	
	
	/**
	 * DES加密
	 * @param data    byte  数组
	 * @param key     密钥
	 * @return 加密结果，出错时为 null
	 */
	public static byte[] encryptDes(byte[] data, String key) {
		// Returns null when any step throws, since the Throwable is caught and only printed;
		// callers get no exception.
		byte[] encryptedData = null;
		try {
			// The key spec uses the string's default-charset bytes, and DESKeySpec needs at least
			// 8 of them; "DES" without mode lets the provider pick its default mode and padding.
			SecureRandom sr = new SecureRandom();
			DESKeySpec deskey = new DESKeySpec(key.getBytes());

			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey desKey = keyFactory.generateSecret(deskey);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, desKey, sr);
			encryptedData = cipher.doFinal(data);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return encryptedData;
	}

	/**
	 * int 转为 4 字节数组（高位在前）
	 * 
	 * @param value 数字
	 * @return byte[]
	 */
	public static byte[] intToBytes(int value) {
		byte[] src = new byte[4];
		
		for (int i = 0; i < 4; i++) {
			// Shifts by 24, 16, 8, then 0 bits, giving big-endian order; for example 258 becomes
			// [0, 0, 1, 2] and -1 becomes four 0xFF bytes.
			src[i] = (byte) (value >> 24 - (i * 8));
			
		}
		return src;
	}
	
	// 显示分享窗口
	private void showShareDialog(){
		// Each call inflates a new dialog, so the share icon and the first-completion path each
		// open their own copy.
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.periodshare_layout, null);
		WindowManager manager = getWindowManager();
	    manager.getDefaultDisplay();
	    final Dialog backDialog = new Dialog(this, R.style.ppraDialogTheme);
	    backDialog.setContentView(layout);
	    WindowManager.LayoutParams lp = backDialog.getWindow().getAttributes();
	    backDialog.getWindow().setAttributes(lp);
	    backDialog.show();
	    
	    // The close button only dismisses; the share text dismisses first and then starts share().
	    backDialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				backDialog.dismiss();
			}
		});
	    TextView tv= (TextView) backDialog.findViewById(R.id.sharetext);
	    tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backDialog.dismiss();
				share();
			}
		});
	}
	

	
	/**
	 * 执行分享
	 */
	void share(){
		shareText = "加我一起学习吧！";
		
		// An empty child name or the "请填写" value counts as unset and selects the generic title.
		if(StringUtil.isEmpty(UserSession.getLoginInfo().getChild_name())||UserSession.getLoginInfo().getChild_name().trim().equals("请填写")){
			shareTitle = "我和宝宝在【阅读星球】学习了［"+courseName+"］课程，来帮我们点评";
		}else{
			shareTitle = "我和"+UserSession.getLoginInfo().getChild_name()+"在【阅读星球】学习了［"+courseName+"］课程，来帮我们点评";
		}
		
		// 课程PIC
		if (StringUtil.isNotEmpty(lessonPic)){
			shareImage = new UMImage(SteplistActivity.this, lessonPic);
		}
		
		// Packs the customer id then the period id as 4 bytes each; customer 7 and period 3 give
		// 00 00 00 07 00 00 00 03 before encryption.
		int i = Integer.valueOf(customer.getCustomer_id());
		
		byte temp[] = intToBytes(i);
		byte[] k = intToBytes(Integer.valueOf(periodId));
		byte[] byteArray = new byte[temp.length + k.length];
		System.arraycopy(temp, 0, byteArray, 0, temp.length);
		System.arraycopy(k, 0, byteArray, temp.length, k.length);

		byte[] encryptMethod = encryptDes(byteArray, "CHANGEME");
		// NO_WRAP keeps the Base64 text on one line so it fits in a single query value.
		String tempStr = new String(Base64.encode(encryptMethod, Base64.NO_WRAP));
		Log.d("GXT", "当前附加值 "+ tempStr);
		try {
			// Base64 can contain '+', '/' and '=', which must be escaped for the query string; on
			// failure the unescaped text is kept.
			tempStr = URLEncoder.encode(tempStr,"utf-8");
		} catch (Exception e) {
		}
		
		shareUrl = AppInfo.getServerUrl()+"/mobile/course/showlearning.do?qcode="+tempStr+"&share=true";
		
		Log.d("GXT", "作业分享URL "+ shareUrl);
		
		// Opens the share panel limited to QQ, Qzone, WeChat and WeChat Moments, with the title,
		// text, link and image prepared above.
		new ShareAction(SteplistActivity.this)
		.setDisplayList(
				SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,
				SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
		.withText(shareText)
		.withTitle(shareTitle)
		.withTargetUrl(shareUrl)
		.withMedia(shareImage)
		.open();
	}

	/**
	 * 读取步骤信息
	 */
	Ans4Steplist stepListResult;
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		System.gc();
	}
	
	/*
	 * 退出Activity
	 */
	public synchronized void exitActivity()
	{
		// Finishes through the application's activity manager rather than finish(), then applies
		// the left-to-right slide.
		if (this != null)
		{
			((ApplicationController) this.getApplication()).getActivityManager().finishActivity(this);
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		}
	}
	
	SteplistAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.steplist_layout);
		ViewUtils.inject(this);
		
		
		// Sets a process-wide flag so other screens can see that a step list has been opened.
		AppInfo.steplistOpened=true;
		headerLeftLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitActivity();
			}
		});
		
		Intent intent = getIntent();
		courseId = intent.getStringExtra("courseid");
		lessonId = intent.getStringExtra("lessonid");
		
		periodId = intent.getStringExtra("periodid");
		
		courseName = intent.getStringExtra("coursename");
		// A closeitem extra gives the page to reopen once steps load; without it the value stays
		// -1 and no jump happens.
		if (intent.hasExtra("closeitem")){
			closeItem = intent.getIntExtra("closeitem", 0);
		}
		if (intent.hasExtra("LESSION_PIC")){
			lessonPic = intent.getStringExtra("LESSION_PIC");
		}
		
		// Screens opened from the share list show the share icon at once; allStepsDone() is false
		// here because no reply has been read yet.
		if (intent.hasExtra("PERIODLIST4SHARE") || allStepsDone()){
			rightImage.setVisibility(View.VISIBLE);
			
			rightImage.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					showShareDialog();
				}
			});
		}
		if (intent.hasExtra("istry")){
			trial = true;
		}		

		// 开启步骤列表
		pager = (MultiViewPager) findViewById(R.id.pager);
		// The adapter takes the initial empty list; the reply handler later calls reload with the
		// server data.
		adapter = new SteplistAdapter(steps, getSupportFragmentManager());
		pager.setAdapter(adapter);

		// 开启获取进程
		loadSteplist();

	}
	
	private Ask4Steplist stepRequest;
	private LoginBackVo customer;
	private void loadSteplist() {
		
		// The customer id is sent only when a login exists with a non-empty phone and id, so
		// anonymous requests omit it.
		customer = UserSession.getLoginInfo();
		stepRequest = new Ask4Steplist();
		stepRequest.setCourse_id(courseId);
		stepRequest.setLesson_id(lessonId);
		stepRequest.setPeriod_id(periodId);
		stepRequest.setOs_type(AppInfo.osType);
		stepRequest.setVersion(AppInfo.getVersion());
		if (customer != null
				&& StringUtil.isNotEmpty(customer.getCustomer_phone())
				&& StringUtil.isNotEmpty(customer.getCustomer_id()))
			stepRequest.setCustomer_id(customer.getCustomer_id());
		String json = JsonManage.getRequestJson(stepRequest);
		
		String stepListUrl = "/course/steplist.json";
		// 试听有单独的steplist
		if (trial){
			stepListUrl = "/course/trialsteplist.json";
		}
		HttpClient.post(ApiEndpoints.buildUrl(stepListUrl), json, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String content) {
				try {
					// pos records the outcome: 0 success, 1 unparseable reply, 2 server error
					// code; only 0 and 2 get further handling.
					int pos = 0;
					stepListResult = JsonManage.getResultFromJson(
							content, Ans4Steplist.class);
					if (stepListResult == null) {
						pos = 1;
					} else {
						if (AppInfo.successCode.equals(stepListResult.getRlt_code())) {
							if (stepListResult.getRlt_data() != null) {
								// When rlt_data is null, steps keeps its earlier list and the
								// adapter reloads that.
								steps = stepListResult.getRlt_data();
							}
							adapter.reload(steps);
						} else {
							pos = 2;
						}
					}
					switch (pos) {
					// Jumps to the saved page only when it is inside the loaded list; for 5 steps,
					// closeItem 4 is used and 5 is ignored.
					case 0:
						// 直接跳到第几个item
						if (closeItem>=0 && closeItem < steps.size()){
							pager.setCurrentItem(closeItem);
						}
						break;
					case 2:
						String result_code = stepListResult.getRlt_code();
						// Error codes that JsonManage marks as logout send the user to the login
						// screen; other codes are only ignored.
						if (JsonManage.isExitLoginJson(result_code)) {
							((ApplicationController) getApplication()).getActivityManager().exitToLogin(
									SteplistActivity.this);
						}
						break;
					default:
						break;
					}
				} catch (Exception ex) {
					Log.e("GXT", "读取步骤列表失败", ex);
				}
			}
		}, 1000L);
	}
}
