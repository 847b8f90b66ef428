/*
 * Shows a dialog pinned to the bottom of the screen that closes itself or, when its main area is
 * tapped, opens a WeChat mini program page with the current supportId and then closes. The caller
 * sets supportId with setSupportId before show. onSaveInstanceState and onCreateDialog carry it
 * across recreation under the key "supportId". onCreateView inflates the layout and wires both
 * click targets to onClick. onStart resizes the window each time the dialog becomes visible.
 */
package com.galredex.pbook.activity.courseactivity.coursedetailist.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.entity.LoginBackVo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.user.GxtCacheHelper;

public class AddTeacherDialog extends DialogFragment implements View.OnClickListener{

	public static final String TAG = "AddTeacherDialog";

	public ImageView closeButton;
	public RelativeLayout miniProgramLayout;

	/**
	 * Query value for the mini program page; set by the caller before show, and read back from
	 * saved state when the fragment is recreated, since a recreated instance starts with this
	 * field null.
	 */
	public String supportId;

	public LoginBackVo loginInfo;
	
	/**
	 * Runs from onCreateView on the freshly inflated view; both listeners point at this fragment's
	 * onClick, which tells the targets apart by view id.
	 */
	public final void initViews(View view) {
		loginInfo = GxtCacheHelper.getLoginInfo();

		closeButton = (ImageView) view.findViewById(R.id.iv_close);
		miniProgramLayout = (RelativeLayout) view.findViewById(R.id.rl);

		closeButton.setOnClickListener(this);
		miniProgramLayout.setOnClickListener(this);

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_close:
				dismiss();
				break;

			case R.id.rl:
				// Builds a launch request whose path ends in the supportId, so supportId "7" opens
				// pages/addcs/addcs?supportId=7; the dialog is dismissed right after the request
				// is sent.
				IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID") ;
				WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
				req.userName = "YOUR_MINI_PROGRAM_ID";//小程序原始ID
				req.path = "pages/addcs/addcs?supportId="+supportId;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
				req.miniprogramType = 0;//0-正式版 1-测试版 2-体验版
				api.sendReq(req);
				dismiss();
				break;
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

	   // setStyle must run before super.onCreateDialog so the no-title style and theme apply to
	   // the dialog being built.
	   setStyle(STYLE_NO_TITLE, R.style.wiki_dialog_style);

	   // On first creation the bundle is null and the value from setSupportId stays; after
	   // recreation it is read from the key that onSaveInstanceState wrote.
	   if (savedInstanceState != null) {
		   supportId = savedInstanceState.getString("supportId");
	   }

	   return super.onCreateDialog(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dialog_add_teacher, container,false);

		initViews(view);

		return view ;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so a tap outside the window always dismisses the dialog.
		getDialog().setCanceledOnTouchOutside(true);

		Window win = getDialog().getWindow();

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		WindowManager.LayoutParams params = win.getAttributes();
		win.setGravity(Gravity.BOTTOM);
		params.width = WindowManager.LayoutParams.MATCH_PARENT; // 布局的宽度是全屏
		// Multiplying before dividing keeps the integer math from collapsing: a 1920 px tall
		// screen gives 1920*4/10 = 768 px, while 4/10 alone would be 0.
		params.height = displayMetrics.heightPixels*4/10 ; // 布局的高度占屏幕高度的40%
		win.setAttributes(params);
	}

	/**
	 * Tag the caller passes to show() when adding the fragment.
	 */
	public String getDialogTag() {
		return TAG;
	}

	public void setSupportId(String supportId) {
		this.supportId = supportId;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the one read in onCreateDialog.
		outState.putString("supportId", supportId);
	}
}
