/*
 * Shows the signed-in member's profile (name, avatar, birthday, status, level, points) or a
 * not-logged-in placeholder, and routes taps on the page's rows to other screens. Most rows send
 * the user to login first when there is no session. The session is read in onCreate and read again
 * in each onResume, and refreshUserView draws from it and decides whether the guide hint banner
 * appears. Views are looked up on the host activity in onActivityCreated, so refreshUserView must
 * not run before initViews. Static flags (guideDismissed, pendingHomeRedirect,
 * floatServiceStopped) keep their values across instances of the fragment, and onResume assumes
 * the host is a HomeActivity.
 */
package com.galredex.pbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.NewLoginActivity;
import com.galredex.pbook.activity.foundactivity.ComTransferActivity;
import com.galredex.pbook.activity.homeactivity.GuideActivity;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.bean.GuideAns;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.myactivity.BookCollectionActivity;
import com.galredex.pbook.activity.myactivity.BookShareCodeActivity;
import com.galredex.pbook.activity.myactivity.BorrowBookActivity;
import com.galredex.pbook.activity.myactivity.BorrowBooksRecordActivity;
import com.galredex.pbook.activity.myactivity.MyDevoteActivity;
import com.galredex.pbook.activity.myactivity.MyInfoActivity;
import com.galredex.pbook.activity.myactivity.MyNewspaperListActivity;
import com.galredex.pbook.activity.myactivity.MycourseActivity;
import com.galredex.pbook.activity.myactivity.MyhomeworkActivity;
import com.galredex.pbook.activity.myactivity.ServerCenterActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.FloatViewService;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;
import com.umeng.analytics.MobclickAgent;

import api.ActivityCallback;
import app.util2.StringUtil;
import login.LoginNavigator;
public class FragmentMy extends Fragment implements ActivityCallback, View.OnClickListener {
	private TextView nameText;
	private TextView levelText;
	private TextView pointsText;
	private ImageView avatarView;
	private TextView ageText;
	private TextView statusText;
	/**
	 * Null means no session; onClick and refreshUserView branch on it, and onResume replaces it
	 * from UserSession.
	 */
	LoginBackVo user;
	private boolean loaded = false;
	public static final int STATE_DEFAULT = 0;
	static final int REFRESH_MSG = 100;
	/**
	 * Set from outside and consumed once: the next onResume that finds no session clears it and
	 * switches the home activity to its first tab.
	 */
	public static boolean pendingHomeRedirect = false;
	private RelativeLayout guideHintLayout;
	private TextView guideHintText;
	private LinearLayout guideCloseLayout;
	private ImageButton guideCloseButton;
	GuideAns guideAnswer;

	/**
	 * Static, so once the banner is closed it stays hidden for every later instance of this
	 * fragment in the same process.
	 */
	private static boolean guideDismissed = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read here, before any view exists, so onActivityCreated already knows whether to queue
		// the initial message.
		user = UserSession.getLoginInfo();
	}

	private void openLoginActivity() {
		Intent intent = new Intent(getActivity(), NewLoginActivity.class);
		intent.putExtra("toLogin", LoginFragment.STATE_IDLE);
		startActivity(intent);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Message 0 is queued only when a session existed at creation time.
		if (user != null) {
			handler.sendEmptyMessage(0);
		}
		initViews();
	}

	/**
	 * Built in the field initializer, which runs during construction and before onCreate, so it is
	 * ready for the first sendEmptyMessage.
	 */
	private Handler handler = new MyFragmentHandler(this);

	/**
	 * Every view is found through getActivity().findViewById, so these IDs must be in the host
	 * activity's view tree, which holds this fragment's inflated layout by the time
	 * onActivityCreated runs.
	 */
	private void initViews() {
		guideHintLayout = (RelativeLayout) getActivity().findViewById(
				R.id.guide_hint_lay);
		guideHintText = (TextView) getActivity().findViewById(R.id.guide_hint);
		guideCloseLayout = (LinearLayout) getActivity().findViewById(
				R.id.guideclose_lay);
		guideCloseButton = (ImageButton) getActivity().findViewById(
				R.id.guideclose_btn);
		nameText = (TextView) getActivity().findViewById(R.id.uname);
		avatarView = (ImageView) getActivity().findViewById(R.id.user_icon);
		ageText = (TextView) getActivity().findViewById(R.id.uage);
		statusText = (TextView) getActivity().findViewById(R.id.ustatus);
		levelText = (TextView) getActivity().findViewById(R.id.txt_level_buttom);
		pointsText = (TextView) getActivity()
				.findViewById(R.id.txt_integal_num);
		// Called only after all the display fields above are assigned, because refreshUserView
		// writes to them directly.
		refreshUserView();

		// 按钮监听
		((RelativeLayout) getActivity().findViewById(R.id.rel_order_book))
				.setOnClickListener(this);
		((RelativeLayout) getActivity().findViewById(R.id.rel_borrow_record))
				.setOnClickListener(this);
		((RelativeLayout) getActivity().findViewById(R.id.rel_personal))
				.setOnClickListener(this);
		((RelativeLayout) getActivity().findViewById(R.id.rel_my_activity))
				.setOnClickListener(this);
		((RelativeLayout) getActivity().findViewById(R.id.rel_share_code))
				.setOnClickListener(this);
		((RelativeLayout) getActivity().findViewById(R.id.rel_share_book))
				.setOnClickListener(this);
		// These rows are registered through the plain View type, without a cast, since
		// setOnClickListener is declared on View.
		getActivity().findViewById(R.id.rel_borrow_share).setOnClickListener(
				this);

		getActivity().findViewById(R.id.rel_my_papercmt).setOnClickListener(
				this);
		getActivity().findViewById(R.id.rel_site).setOnClickListener(this);
		getActivity().findViewById(R.id.rel_course).setOnClickListener(this);
		getActivity().findViewById(R.id.rel_homework).setOnClickListener(this);
		getActivity().findViewById(R.id.rel_bookborrow).setOnClickListener(
				this);
	}

	void openGuidePage() {
		Intent intent = new Intent(getActivity(), GuideActivity.class);
		// The "whichpage" extra tells GuideActivity that the request came from this page.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("whichpage", "mypage");
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Rows guarded by a user check either open NewLoginActivity or go through LoginNavigator
		// when there is no session. The help row and the library card row open without any check.
		switch (v.getId()) {
		case R.id.rel_order_book: // 我收藏的图书
			if (user == null) {
				openLoginActivity();
			} else {
				intent = new Intent(getActivity(), BookCollectionActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.rel_borrow_record: // 图书借阅记录
			if (user == null) {
				openLoginActivity();
			} else {
				intent = new Intent(getActivity(),
						BorrowBooksRecordActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.rel_personal: // 个人信息
			if (user == null) {
				openLoginActivity();
			} else {
				startActivity(new Intent(getActivity(), MyInfoActivity.class));
			}
			break;
		case R.id.rel_my_activity: // 我的活动
			if (user == null) {
				openLoginActivity();
			}
			break;
		case R.id.rel_share_code: // 我的书码
			if (user == null) {
				openLoginActivity();
			} else {
				startActivity(new Intent(getActivity(),
						BookShareCodeActivity.class));
			}
			break;
		case R.id.rel_share_book: // 共享中心
			if (user == null) {
				openLoginActivity();
			} else {
				startActivity(new Intent(getActivity(), MyDevoteActivity.class));
			}
			break;
		case R.id.rel_borrow_share: // 帮助中心
			intent = new Intent(getActivity(), ServerCenterActivity.class);
			// The help page address is the server base from AppInfo plus a fixed path, and it is
			// handed to ServerCenterActivity in the "url" extra.
			String url = AppInfo.getServerUrl() + "/mobile/manualhelp.do";
			Log.i("GXT", "[TASKURL] " + url);
			intent.putExtra("url", url);
			intent.putExtra("INTENT_ISREADTASK",
					"INTENT_ISREADTASK");
			startActivity(intent);
			break;
		case R.id.rel_my_papercmt:
			if (user == null) {
				openLoginActivity();
			} else {
				startActivity(new Intent(getActivity(),
						MyNewspaperListActivity.class));
			}
			break;
		// The close layout and the close button both dismiss the banner. Tapping the hint text
		// opens the guide screen instead.
		case R.id.guideclose_lay:
			hideGuideHint();
			break;
		case R.id.guideclose_btn:
			hideGuideHint();
			break;
		case R.id.guide_hint:
			openGuidePage();
			break;
		case R.id.rel_site:
			if (user == null) {
				LoginNavigator.toLogin((Context) getActivity());
			} else {
				startActivity(new Intent(getActivity(),
						ComTransferActivity.class));
			}
			break;
		case R.id.rel_bookborrow: //图书馆借阅证
			intent = new Intent(getActivity(), BorrowBookActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_course: // 我的课程
			if (user == null) {
				LoginNavigator.toLogin((Context) getActivity());
			} else {
				intent = new Intent(getActivity(),
						MycourseActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.rel_homework: // 我的作业
			if (user == null) {
				LoginNavigator.toLogin((Context) getActivity());
			} else {
				intent = new Intent(getActivity(),MyhomeworkActivity.class);
				startActivity(intent);
			}
		default:
			break;
		}
	}

	private void hideGuideHint() {
		guideHintLayout.setVisibility(View.GONE);
		// Setting the static flag makes later refreshUserView calls take the hidden branch, even
		// after the fragment is recreated.
		guideDismissed = true;
	}

	public static boolean floatServiceStopped = false;

	@Override
	public void onPause() {
		super.onPause();
		// Ends the same "PAGE-Me" page that onResume starts, so the analytics start and end calls
		// stay paired.
		MobclickAgent.onPageEnd("PAGE-Me");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PAGE-Me");
		Intent intent;
		// A one-shot skip: the flag is cleared and this resume does nothing else, so neither a
		// refresh nor a session reread happens.
		if (AppInfo.skipNextMyRefresh) {
			AppInfo.skipNextMyRefresh = false;
		} else {
			// When the float service flag is set, this resume only stops FloatViewService and
			// clears the flag, skipping the refresh for this pass.
			if (floatServiceStopped) {
				intent = new Intent(this.getActivity(), FloatViewService.class);
				getActivity().stopService(intent);
				floatServiceStopped = false;
			} else {
				// REFRESH_MSG is queued before the session is reread, so the handler sees whatever
				// user field is current when it processes the message.
				handler.sendEmptyMessage(REFRESH_MSG);
				user = UserSession.getLoginInfo();

				// Guards against a fragment that is no longer attached, because the code below
				// casts the host and touches views.
				if (getActivity() != null) {
					if (user == null) {
						if (pendingHomeRedirect) {
							pendingHomeRedirect = false;
							((HomeActivity) getActivity()).selectTabOne();
						}
					} else {
						((HomeActivity) getActivity()).onUserLoggedIn(370982);
					}
					// Redraws from the freshly read session, whether or not it is null.
					refreshUserView();
				}

			}
		}

	}

	/**
	 * 设置用户界面信息
	 */
	final void refreshUserView() {
		// The banner is hidden when it has been dismissed, when guideAnswer is null, or when all
		// four answers are non-empty and equal to "1". For example, class, categorised-search and
		// search set to "1" with city set to "0" makes the banner visible.
		if (!guideDismissed) {
			if (guideAnswer == null
					|| (guideAnswer != null
							&& StringUtil.isNotEmpty(guideAnswer.getClassAnswer())
							&& guideAnswer.getClassAnswer().equals("1")
							&& StringUtil.isNotEmpty(guideAnswer.getCategorisedSearchAnswer())
							&& guideAnswer.getCategorisedSearchAnswer().equals("1")
							&& StringUtil.isNotEmpty(guideAnswer.getCityAnswer())
							&& guideAnswer.getCityAnswer().equals("1")
							&& StringUtil.isNotEmpty(guideAnswer.getSearchAnswer()) && guideAnswer
							.getSearchAnswer().equals("1"))) {
				guideHintLayout.setVisibility(View.GONE);
			} else {
				guideHintLayout.setVisibility(View.VISIBLE);
				// The hint asks how to become a member when logged out, and how to borrow when
				// logged in.
				if (user == null) {
					guideHintText.setText("如何成为我们的会员?");
				} else {
					guideHintText.setText("如何在平台进行借阅?");
				}
				// Click listeners are attached only on the path where the banner is shown.
				guideCloseLayout.setOnClickListener(this);
				guideCloseButton.setOnClickListener(this);
				guideHintLayout.setOnClickListener(this);
				guideHintText.setOnClickListener(this);
			}
		} else {
			guideHintLayout.setVisibility(View.GONE);
		}

		if (user != null) {
			nameText.setText(user.getCustomer_name());
			ImageLoader2.loadImage(avatarView, user.getCustomer_photo(), false);
			ageText.setText(user.getCustomer_birthday());
			statusText.setText(user.getCustomer_status_zn());
			// Level and points are shown with fixed Chinese suffixes appended. A level of 3 reads
			// "3等级".
			levelText.setText(user.getCustomer_level() + "等级");
			pointsText.setText(user.getCustomer_points() + "积分");
			// Message 0 is queued again when the session lacks a customer code or AppInfo marks
			// user info as changed.
			if (user.getCustomer_code() == null || AppInfo.userInfoChanged) {
				handler.sendEmptyMessage(0);
			}
		} else {
			// With no session, the name becomes "未登录" and the avatar is reset to the empty_avatar
			// drawable.
			nameText.setText("未登录");
			Context c = avatarView.getContext();
			avatarView.setImageDrawable(c.getResources().getDrawable(
					R.drawable.empty_avatar));
		}
	}

}
