/*
 * Runs the settings screen, with on/off switches for push, message and do-not-disturb and a logout
 * button that asks for confirmation. Each switch keeps an int counter whose parity picks the open
 * or close drawable, and both a row and its switch image step the same counter. On every resume
 * after the first, the screen sets FragmentMy.pendingHomeRedirect and closes itself if the session
 * no longer has login info.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.fragment.FragmentMy;
import com.galredex.pbook.tools.LoadingDialog;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.DialogBuilder;
import com.umeng.message.PushAgent;

/**
 * 我的->设置
 */
public class MySettingActivity extends BaseActivity {
	private ImageView pushSwitch;
	private ImageView messageSwitch;
	private ImageView disturbSwitch;
	private Button exitButton;
	private RelativeLayout pushLayout;
	private RelativeLayout messageLayout;
	private RelativeLayout disturbLayout;
	private TextView  descText;
	/**
	 * Toggle counters, where even shows the open drawable and odd the close one, so starting at 2
	 * shows all three as open. Example: one tap makes 3 (close) and a second makes 4 (open).
	 */
	private int pushState = 2;  //默认为打开  开关
	private int messageState = 2;
	private int disturbState = 2;
	LoginBackVo loginInfo;
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_my_setting);
		setHeaderTitle("设置");
		showHeaderLeft();
		initWidgets();
		bindListeners();
	}
	/**
	 * Loading dialog labelled for logout, created in initWidgets.
	 */
	protected LoadingDialog logoutDialog;
	PushAgent pushAgent;
	/**
	 * Must run after setContentView in initContentView, since it looks up views of
	 * activity_my_setting.
	 */
	private void initWidgets() {
		pushAgent = PushAgent.getInstance(this);
		logoutDialog = new LoadingDialog(getActivity(), "退出登录");
		messageSwitch = (ImageView) findViewById(R.id.message_switch);
		pushSwitch = (ImageView) findViewById(R.id.push_switch);
		disturbSwitch = (ImageView) findViewById(R.id.disturb_switch);
		pushLayout = (RelativeLayout) findViewById(R.id.rel_push);
		messageLayout = (RelativeLayout) findViewById(R.id.rel_message);
		disturbLayout = (RelativeLayout) findViewById(R.id.rel_disturb);
		exitButton = (Button) this.findViewById(R.id.btn_exitAcount);
		descText = (TextView)findViewById(R.id.shuoming);
		descText.setText("我");
	}

	/**
	 * Registers this activity on each row and on its switch image, so a click on either reaches
	 * onViewClick and steps the same counter.
	 */
	private void bindListeners() {
		messageSwitch.setOnClickListener(this);
		pushSwitch.setOnClickListener(this);
		disturbSwitch.setOnClickListener(this);
		pushLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		disturbLayout.setOnClickListener(this);
		exitButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//首先判第一次onResume是不用的。
		if(resumed){
			//说明不是第一次了。
			loginInfo=UserSession.getLoginInfo();
			// On later resumes a null login info means the session was cleared while the screen
			// was away, so the FragmentMy flag is set before finishing.
			if(loginInfo==null){
			//说明清空了.
				FragmentMy.pendingHomeRedirect = true;
				finish();
			}
		}
		// Set after the check, so the first resume never closes the screen.
		resumed = true;
	}
	private boolean resumed = false;
	@Override
	public void handleMessage(Message msg) {
		
	}
	@Override
	protected void onViewClick(int id) {
		super.onViewClick(id);
		switch (id) {
		// Row and switch cases run the same toggle, so tapping either gives the same result; here
		// the counter only changes the drawable shown.
		case R.id.rel_message:
			messageState++;
		
			if (messageState%2 != 0) {
				messageSwitch.setBackgroundResource(R.drawable.close);
				
			}else {
				messageSwitch.setBackgroundResource(R.drawable.open);
			}
			break;
			case R.id.message_switch:
				messageState++;
				if (messageState%2 != 0) {
					messageSwitch.setBackgroundResource(R.drawable.close);
				}else {
					messageSwitch.setBackgroundResource(R.drawable.open);
				}
				break;
		case R.id.rel_push:
			pushState++;
			if(pushState%2 != 0){
				pushSwitch.setBackgroundResource(R.drawable.close);
			}else{
				pushSwitch.setBackgroundResource(R.drawable.open);
			}
			break;
		case R.id.push_switch:
			pushState++;
			if(pushState%2 != 0){
				pushSwitch.setBackgroundResource(R.drawable.close);
			}else{
				pushSwitch.setBackgroundResource(R.drawable.open);
			}
			break;
		case R.id.rel_disturb:
			disturbState++;
		
			if (disturbState%2 != 0) {
				disturbSwitch.setBackgroundResource(R.drawable.close);
				
			}else {
				disturbSwitch.setBackgroundResource(R.drawable.open);
			}
			break;
			case R.id.disturb_switch:
				disturbState++;
				if (disturbState%2 != 0) {
					disturbSwitch.setBackgroundResource(R.drawable.close);
				}else {
					disturbSwitch.setBackgroundResource(R.drawable.open);
				}
				break;
		// Logout is not done here; the confirm and cancel listeners receive this activity and
		// handle the choice.
		case R.id.btn_exitAcount:
			DialogBuilder.AlertDialogBuilder b = new DialogBuilder.AlertDialogBuilder(this.getActivity());
			b.setTitle(R.string.prompt);
			b.setMessage("是否退出当前账号?");
			b.setPositiveButton(R.string.confirm, new LogoutConfirmListener(this));
			b.setNegativeButton(R.string.cancel, new LogoutCancelListener(this));
			b.create().show();
			
			break;
		default:
			break;
		}
	}
}
