/*
 * Runs one timed, multi-page exercise step. It reads a Stepinfo from the launching intent,
 * requests that step's data, and turns the answer into page beans. Those beans sit in one list
 * that the pager adapter also reads. A main-thread Handler ticks an mm:ss clock once a second, and
 * on a separate message it moves the pager forward after each page transition. Short sound effects
 * are preloaded into a SoundPool keyed by fixed ids, a zoom-in then zoom-out overlay marks each
 * passed page, and after the last page a finish panel shows the time and offers replay or exit.
 */
package com.galredex.pbook.activity.courseactivity.groupingcourse;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.groupingcourse.GroupingCoursePageBean;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.databinding.ActivityGroupingcourseBinding;
import com.galredex.pbook.util.IGxtConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import image.ImageLoader2;

import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator;
import com.daimajia.androidanimations.library.zooming_exits.ZoomOutAnimator;

import app.grouping.GroupingCourseBuilder;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import app.util2.CommonUtils;

import audio.player.OnPlayStatusListener;

public class GroupingCourseActivity extends ShortAudioBaseActivity implements IGxtConstants , StepHost,
		OnPlayStatusListener
{
	/**
	 * Message code for the one-second clock tick; the page-advance message uses code 1, so each
	 * can be removed on its own.
	 */
	public static final int						TIMER_WHAT	= 21;
	// 页面容器

	public List<GroupingCoursePageBean>	pageBeans				= new ArrayList<>(5);
	public GroupingCoursePageAdapter		pageAdapter;
	public ActivityGroupingcourseBinding	binding;
	public StepCompletePresenter			pageTracker;

	// 页面所有配置数据
	public GroupingCourseBuilder	pageBuilder;

	public Ans4Stepmodel	answerStep;
	public Stepinfo		stepInfo;

	// 消失动画
	public YoYo.YoYoString		hideAnimation;
	public YoYo.YoYoString		showAnimation;
	public SimpleDateFormat	timeFormat		= new SimpleDateFormat("mm:ss");
	public int					elapsedSeconds	= 0;

	public int	animDuration	= 800;

	public SoundPool			soundPool;

	/**
	 * Fixed keys into soundIds, set to 1 through 6 in the constructor; the SoundPool's own sound
	 * ids are the map values.
	 */
	public final int			playSoundId;
	public final int			passSoundId;
	public final int			noSoundId;
	public final int			mbSoundId;

	public final int			comeOnSoundId;
	public final int			passHardSoundId;

	/**
	 * Maps each key above to the id returned by SoundPool.load.
	 */
	public HashMap<Integer, Integer>	soundIds	= new HashMap<Integer, Integer>();
	/**
	 * Most sounds the pool plays at the same time.
	 */
	public int							maxStreams	= 6;

	/**
	 * Runs on the main looper, so both messages can touch views directly.
	 */
	public Handler						timerHandler	= new Handler(Looper.getMainLooper())
														{
															@Override
															public void handleMessage(Message msg)
															{
																try
																{
																	switch (msg.what)
																	{
																	// Sent by showNextPage after the transition
																	// animation; advances exactly one page.
																	case 1:

																		binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1);
																		break;
																	case TIMER_WHAT:
																		// Drops any other pending tick first, so only one
																		// tick chain runs and the count never advances twice
																		// in one second.
																		timerHandler.removeMessages(TIMER_WHAT);
																		elapsedSeconds++;
																		// The seconds count is formatted as minutes and
																		// seconds as mm:ss. For example, 75 seconds
																		// gives "01:15".
																		String kt = String.format("%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60);
																		binding.timetxt.setText(kt);
																		// Reschedules itself; the chain continues until
																		// stopTimer or onDestroy removes it.
																		timerHandler.sendEmptyMessageDelayed(TIMER_WHAT, 1000);
																		break;
																	}
																} catch (Exception e)
																{
																	CommonUtils.logException(e);
																}
															}
														};

	public GroupingCourseActivity()
	{
		playSoundId = 1;
		passSoundId = 2;
		noSoundId = 3;
		mbSoundId = 4;
		comeOnSoundId = 5;
		passHardSoundId = 6;
	}

	/**
	 * The back icon closes the activity, and tapping the timer area steps to the next page.
	 */
	public final void bindClickListeners()
	{
		binding.img1.setOnClickListener(v->onBackClick(v));

		binding.timelay.setOnClickListener(v->gotoNextPage(v));
	}

	private void onBackClick(View view)
	{
		finish();
	}

	/**
	 * Steps forward one page and wraps from the last page back to page 0; with three pages, index
	 * 2 goes to 0.
	 */
	private void gotoNextPage(View view)
	{
		int currentIndex = getCurrentPageIndex();

		if (currentIndex != pageBeans.size() - 1)
			binding.pager.setCurrentItem(currentIndex + 1);
		else
			binding.pager.setCurrentItem(0);
	}

	/**
	 * Callback of the step request. A network error is shown as a toast, and a response with no
	 * rows gives an incomplete-data toast. Only a non-empty answer rebuilds the pages.
	 */
	private void onAnswerLoaded(String url, Response response, NetErrorBean error, Object userData)
	{
		if (error != null)
		{
			CommonUtils.showToast(error.msg);
		} else
		{
			answerStep = (Ans4Stepmodel) response;
			if (answerStep != null && answerStep.getRlt_data() != null && answerStep.getRlt_data().size() > 0)
			{
				// 生成页面数据
				refreshPages();
			}
			else
			{
				CommonUtils.showToast("数据不完整");
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			binding = ActivityGroupingcourseBinding.inflate(getLayoutInflater());
			setContentView(binding.getRoot());
			statusBarView(binding.avv);
			addStateListener(this);
			// Must be read before initSounds and requestStepData, which both dereference it.
			stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
			pageBuilder = new GroupingCourseBuilder();

			// pageBeans is still empty here; it is filled when the answer arrives.
			pageAdapter = new GroupingCoursePageAdapter(pageBeans, getSupportFragmentManager());
			binding.pager.setAdapter(pageAdapter);
			binding.pager.setNoScroll(true);
			binding.pager.setNoScrollAni(true);


			pageTracker = new StepCompletePresenter(this);
			pageTracker.init();

			// Any failure here, such as a missing asset, jumps to the catch below and skips the
			// request, the listeners and the timer.
			initSounds();

			DisplayMetrics mMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(mMetrics);

			// 网络请求
			requestStepData();

			bindClickListeners();

			startTimer();

		} catch (Exception e)
		{
			CommonUtils.logException(e);
		}

	}

	// SoundPool keeps its own copy of the file, so the descriptor can be closed once it is loading.
	private int loadSound(String name) throws Exception
	{
		AssetFileDescriptor descriptor = getAssets().openFd(name);
		int soundId = soundPool.load(descriptor, 1);
		descriptor.close();
		return soundId;
	}

	public final void initSounds() throws Exception
	{
		soundPool =
				new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(
						AudioManager.STREAM_MUSIC).build()).build();

		// The "_h" files are chosen only when the step theme is non-empty and equals "2"; any
		// other theme, or none, uses the default set.
		boolean isCommonSound =
				(!(CommonUtils.isNotEmptyStr(stepInfo.getStep_theme()) && stepInfo.getStep_theme().equals("2")));
		soundIds.put(passSoundId,
				loadSound(isCommonSound ? "pz_pass.mp3" : "pz_pass_h.mp3"));
		soundIds.put(noSoundId, loadSound(isCommonSound ? "prno2.mp3" : "prno_h.mp3"));
		soundIds.put(playSoundId, loadSound(isCommonSound ? "prplay.mp3" : "prplay_h.mp3"));
		soundIds.put(comeOnSoundId, loadSound(isCommonSound ? "comeon.mp3" : "comeon_h.mp3"));
		// The same file is used for both themes.
		soundIds.put(mbSoundId, loadSound("pz_mb.mp3"));
		// Loads the same file as the pass sound, under its own key.
		soundIds.put(passHardSoundId, loadSound(isCommonSound ? "pz_pass.mp3" : "pz_pass_h.mp3"));

		// Attached after the loads were queued, and it only logs.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
		{
			@Override
			public void onLoadComplete(SoundPool soundPool, int i, int i1)
			{
				CommonUtils.logDebug("加载完毕");
			}
		});

	}

	/**
	 * Shows the overlay, cancels an enter animation that is still running, and plays the pass
	 * sound. It then zooms the overlay in over animDuration; the end of that zoom starts
	 * playExitAnimation, which hides the overlay again.
	 */
	public void playEnterAnimation()
	{
		ZoomInAnimator ol = new ZoomInAnimator();

		binding.mb.setVisibility(View.VISIBLE);
		if (showAnimation != null)
		{
			showAnimation.stop(true);
		}
		playPassSound();
		showAnimation =
				YoYo.with(ol).duration(animDuration).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).onEnd(
						animator -> onEnterAnimationEnd(animator)).playOn(binding.mb);
	}

	private void onEnterAnimationEnd(Animator animator)
	{
		playExitAnimation();
	}

	/**
	 * Sends the step id of the launching Stepinfo; the reply arrives in onAnswerLoaded.
	 */
	public final void requestStepData()
	{
		Ask4Stepmodel request = new Ask4Stepmodel();
		request.setStep_id(stepInfo.getStep_id());
		CommonUtils.stringHelper.postJson(request, (s, response, error, o) ->
				onAnswerLoaded(s, response, error, o));
	}

	/**
	 * Stops only the stream stored last in streamId; earlier streams that are still playing go on.
	 */
	public void stopSound()
	{
		try
		{
			// 终止播放
			if (streamId != null)
			{
				soundPool.stop(streamId);
			}
		} catch (Exception e)
		{
			CommonUtils.logException(e);
		}
	}

	/**
	 * Stream id of the most recent play call, null until a sound has played.
	 */
	public Integer streamId = null;

	/**
	 * 播放提示音
	 */
	public void playPromptSound()
	{
		// Plays at full volume on both channels, priority 0, with no loop, at normal rate.
		streamId = soundPool.play(soundIds.get(playSoundId), 1, 1, 0, 0, 1);
	}

	/**
	 * 播放鼓劲语音
	 */
	public void playComeOnSound()
	{
		streamId = soundPool.play(soundIds.get(comeOnSoundId), 1, 1, 0, 0, 1);
	}

	/**
	 * 播放错误音
	 */
	public void playNoSound()
	{
		streamId = soundPool.play(soundIds.get(noSoundId), 1, 1, 0, 0, 1);
	}

	/**
	 * 播放通关音
	 */
	public void playPassHardSound()
	{
		streamId = soundPool.play(soundIds.get(passHardSoundId), 1, 1, 0, 0, 1);
	}

	/**
	 * 播放 pz_mb 音效
	 */
	public void playMbSound()
	{
		streamId = soundPool.play(soundIds.get(mbSoundId), 1, 1, 0, 0, 1);
	}

	/**
	 * 播放过关音效
	 */
	public void playPassSound()
	{
		streamId = soundPool.play(soundIds.get(passSoundId), 1, 1, 0, 0, 1);
	}

	/**
	 * Shows the clock at "00:00" and schedules the first tick one second later. It does not reset
	 * elapsedSeconds itself and relies on stopTimer having zeroed it.
	 */
	public final void startTimer()
	{
		binding.timelay.setVisibility(View.VISIBLE);
		binding.timetxt.setText("00:00");
		timerHandler.removeMessages(TIMER_WHAT);
		timerHandler.sendEmptyMessageDelayed(TIMER_WHAT, 1000);
	}

	/**
	 * On the last page this shows the finish panel. Otherwise it plays the overlay animation and
	 * advances after 1650 ms: 800 ms zoom-in plus 800 ms zoom-out plus 50 ms, so the page changes
	 * once the overlay is gone.
	 */
	public void showNextPage()
	{
		if (getCurrentPageIndex() == pageBeans.size() - 1)
		{
			showFinishView();
		} else
		{
			playEnterAnimation();

			timerHandler.sendEmptyMessageDelayed(1, 1650);

		}

	}

	public int getCurrentPageIndex()
	{
		return binding.pager.getCurrentItem();
	}

	/**
	 * 完成画面
	 */
	public final void showFinishView()
	{
		try
		{
			binding.layPassBg.setVisibility(View.VISIBLE);

			ImageLoader2.loadImage(this, R.drawable.puzzle_ani3, binding.img4);
			// Formatted before stopTimer, which resets elapsedSeconds to 0; for 135 seconds the
			// label reads "Time 02:15".
			String timetxt = String.format("%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60);
			binding.txtAcctime.setText("Time " + timetxt);

			stopTimer();

			binding.passRestart.setOnClickListener(v-> onReplayClick(v));

			binding.passOk.setOnClickListener(v-> onExitClick(v));
			playPassHardSound();

		} catch (Exception e)
		{
			CommonUtils.logException(e);
		}
	}

	/**
	 * 重玩
	 */
	private void onReplayClick(View view)
	{
		// Hides the finish panel, reshuffles each page's drag list, rebinds the adapter and
		// returns to page 0. It then restarts the clock from zero, since showFinishView already
		// zeroed the count.
		binding.layPassBg.setVisibility(View.GONE);
		if (pageBeans != null)
		{
			for (GroupingCoursePageBean temp : pageBeans)
			{
				if (temp.getDragList() != null)
					Collections.shuffle(temp.getDragList()); // 重排序


			}
		}
		// 重新设置适配器
		binding.pager.setAdapter(pageAdapter);
		pageAdapter.notifyDataSetChanged();
		binding.pager.setCurrentItem(0);
		startTimer();

	}


	/**
	 * 退出
	 */
	private void onExitClick(View view)
	{
		finish();
	}

	/**
	 * 停止计时
	 */
	public final void stopTimer()
	{
		// Removes the pending tick and zeros the count, so the next startTimer counts from 00:00.
		timerHandler.removeMessages(TIMER_WHAT);
		elapsedSeconds = 0;
	}

	private void onExitAnimationEnd(Animator animator)
	{
		binding.mb.setVisibility(View.GONE);
	}

	public final void playExitAnimation()
	{
		// Cancels an exit animation that is still running, then zooms the overlay out; the end of
		// the zoom sets the overlay to GONE.
		if (hideAnimation != null)
		{
			hideAnimation.stop(true);
		}
		hideAnimation =
				YoYo.with(new ZoomOutAnimator()).duration(animDuration).onEnd(animator -> onExitAnimationEnd(animator)).playOn(binding.mb);

	}


	/**
	 * 生成页面数据并刷新页面
	 */
	public final void refreshPages()
	{
		// Cleared and refilled in place, so the adapter, which holds this list, sees the new pages
		// on notifyDataSetChanged.
		pageBeans.clear();
		pageBeans.addAll(pageBuilder.buildPages(answerStep));

		pageAdapter.notifyDataSetChanged();

	}

	public final void resetView()
	{
		// Stops and zeros the clock, then hides it.
		stopTimer();

		binding.timelay.setVisibility(View.GONE);
		binding.timetxt.setText("00:00");

	}

	/**
	 * 释放音效资源
	 */
	public final void releaseSoundPool()
	{
		if (soundPool != null)
		{
			soundPool.release();
		}
	}

	@Override
	public Stepinfo currentStepInfo()
	{
		return stepInfo;
	}

	@Override
	public Activity onGetContext()
	{
		return this;
	}

	// 监听语音播放状态
	@Override
	public void onPlayStatusChange(@Nullable ShortAudioPlayStatus playStatus)
	{
		// Looks up the fragment for the page now shown, and a status is ignored when there is no
		// such fragment. Started begins the fragment's voice loop, PlaybackCompleted resets it,
		// and any other status does nothing.
		GroupingCourseFragment fragment = pageAdapter.getFragment(getCurrentPageIndex());
		if (fragment != null)
		{
			if (playStatus == ShortAudioPlayStatus.Started)
			{
				fragment.startVoiceLoop();
			} else if (playStatus == ShortAudioPlayStatus.PlaybackCompleted)
			{
				fragment.resetState();
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		try
		{
			CommonUtils.logDebug("PageTrace");
			// Resume and pause each report to the presenter, mode 1 here and mode 2 in onPause;
			// only this call is wrapped in a catch.
			pageTracker.sendAnswerMode1();
		} catch (Exception e)
		{
			CommonUtils.logException(e);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		pageTracker.sendAnswerMode2();
	}

	@Override
	public void onDestroy()
	{
		// Clears both the clock tick and any pending page advance before the pool is released, so
		// neither runs after the activity is destroyed.
		timerHandler.removeCallbacksAndMessages(null);
		releaseSoundPool();
		super.onDestroy();
	}
}
