/*
 * Runs on the main looper, so GO_HOME messages sent from the background preload task and from
 * network callbacks are handled on the UI thread. Each GO_HOME that gets through adds one to the
 * stored launch count, dismisses the loading dialog and calls handOver. handOver picks the next
 * screen in this order: a pushed step whose type maps to a screen, then a pushed lend, then the
 * home page, and finishes the splash in every case. The callbacks set pushedStep or pushedLend
 * before sending GO_HOME, because the fields are read only when the message is handled.
 */
package com.galredex.pbook.startWith;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galredex.pbook.activity.courseactivity.CourseWebTestActivity;
import com.galredex.pbook.activity.courseactivity.EnglishPointRead2Activity;
import com.galredex.pbook.activity.courseactivity.PointreadActivity;
import com.galredex.pbook.activity.courseactivity.SimplePlayActivity;
import com.galredex.pbook.activity.courseactivity.Texthomework;
import com.galredex.pbook.activity.courseactivity.courselearnsing.CourseLearnSingActivity;
import com.galredex.pbook.activity.courseactivity.coursestep2.ListenMusicStep2Activity;
import com.galredex.pbook.activity.courseactivity.cyrovik.WordMemoryActivity;
import com.galredex.pbook.activity.courseactivity.dragjudgment.ui.DragJudgmentActivity;
import com.galredex.pbook.activity.courseactivity.dramagame.ui.DramaGameActivity;
import com.galredex.pbook.activity.courseactivity.draw.DrawWordsActivity;
import com.galredex.pbook.activity.courseactivity.fillinblank.ui.FillInTheBlankActivity;
import com.galredex.pbook.activity.courseactivity.flashcard.FlashcardActivity;
import com.galredex.pbook.activity.courseactivity.fliprecord.FlipRecordActivity;
import com.galredex.pbook.activity.courseactivity.followread.FollowReadActivity;
import com.galredex.pbook.activity.courseactivity.groupingcourse.GroupingCourseActivity;
import com.galredex.pbook.activity.courseactivity.hearing.ui.HearingActivity;
import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkVideoActivity;
import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkpicActivity;
import com.galredex.pbook.activity.courseactivity.homeworkpic.NewHomeworkPicActivity;
import com.galredex.pbook.activity.courseactivity.multiplechoice.ui.MultipleChoiceActivity;
import com.galredex.pbook.activity.courseactivity.pointread.EnglishPointReadActivity;
import com.galredex.pbook.activity.courseactivity.qa.v2.QAActivity;
import com.galredex.pbook.activity.courseactivity.read.ReadActivity;
import com.galredex.pbook.activity.courseactivity.readingcomprehension.ReadingComprehensionActivity;
import com.galredex.pbook.activity.courseactivity.readweb.ReadWebActivity;
import com.galredex.pbook.activity.courseactivity.repeatread2.RepeatreadActivity;
import com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.SpecialEffectsPointReadActivity;
import com.galredex.pbook.activity.courseactivity.shakepage.ShakepageActivity;
import com.galredex.pbook.activity.courseactivity.simplewordmem.SimpleCyroVikActivity;
import com.galredex.pbook.activity.courseactivity.solravan.SolraVanActivity;
import com.galredex.pbook.activity.courseactivity.sort.ui.SortActivity;
import com.galredex.pbook.activity.courseactivity.spellingsentences.ui.SpellingSentencesActivity;
import com.galredex.pbook.activity.courseactivity.spellwords.ui.SpellWordsActivity;
import com.galredex.pbook.activity.courseactivity.steppage.StepageActivity;
import com.galredex.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.galredex.pbook.activity.courseactivity.talvolin.TalvoLinActivity;
import com.galredex.pbook.activity.courseactivity.tflow.flow.ui.TeachingFlowActivity;
import com.galredex.pbook.activity.courseactivity.videointeractive.ui.InteractiveVideoActivity;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.myactivity.BorrowBooksDetailActivity;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.entity.LibraryInformation;

/**
 * The splash's clock on the main thread: GO_HOME (sent by PreloadTask when the splash time is over,
 * or by the push callbacks when they are done) counts the launch under "isfrist" plus the app key,
 * closes the loading dialog and hands over to the next screen.
 */
public class SplashHandler extends Handler {

	/**
	 * Any message with a different what is ignored by handleMessage.
	 */
	public static final int GO_HOME = 1;

	private final StartActivity activity;
	/** What a push named, once the server gave it: its step (StepCompleteCallback) or its lend (LendCallback). */
	Stepinfo pushedStep;
	LibraryInformation pushedLend;

	public SplashHandler(StartActivity activity) {
		// Binding to the main looper lets this handler be built and sent to from any thread while
		// still handling messages on the UI thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// handOver finishes the activity, so any later GO_HOME is dropped here and cannot open a
		// second screen or count the launch twice.
		if (msg.what != GO_HOME || activity.isFinishing()) {
			return;
		}
		// The count goes up by exactly one per handled GO_HOME: a stored n becomes n + 1.
		activity.saveFirstRunFlag(activity.getFirstRunFlag() + 1);
		// The dialog may never have been created, so it is dismissed only when present.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		handOver();
	}

	/**
	 * The hand-over to the next screen: a pushed step's screen with the step, a pushed lend's
	 * details (forwarding NEED_RESTART as openActivity does), else the home page.
	 */
	void handOver() {
		// A step whose type has no screen gives null here, so a pushed step of unknown type falls
		// through to the lend or the home page.
		Class<?> stepScreen = pushedStep == null ? null : stepScreen(pushedStep.getStep_type());
		if (stepScreen != null) {
			activity.openActivity(stepScreen, pushedStep);
		} else if (pushedLend != null) {
			Intent intent = new Intent(activity, BorrowBooksDetailActivity.class).putExtra("orderDetail", pushedLend);
			// Only the presence of NEED_RESTART on the splash's intent is checked, and the marker
			// is passed on with its own name as the value.
			if (activity.getIntent().hasExtra("NEED_RESTART")) {
				intent.putExtra("NEED_RESTART", "NEED_RESTART");
			}
			activity.startActivity(intent);
		} else {
			activity.startActivity(new Intent(activity, HomeActivity.class));
		}
		// Finishing after every branch takes the splash off the back stack, so Back from the next
		// screen does not return to it.
		activity.finish();
	}

	/** The screen a step of this type opens in (as StepDispatcher opens it first); null for an unknown type. */
	static Class<?> stepScreen(String stepType) {
		// String.valueOf turns a null type into "null", which matches no case and reaches default,
		// instead of the switch throwing on a null string.
		switch (String.valueOf(stepType)) {
			case "1": return SimplePlayActivity.class;
			case "2": return HomeworkpicActivity.class;
			case "3": return PointreadActivity.class;
			case "4": return StepageActivity.class;
			// Several types share one screen: "5", "11" and "14" all open RepeatreadActivity, as
			// do "18" and "21" FollowReadActivity and "31" and "39" FillInTheBlankActivity.
			case "5": case "11": case "14": return RepeatreadActivity.class;
			case "6": return Texthomework.class;
			case "7": return CourseWebTestActivity.class;
			case "8": return EnglishPointReadActivity.class;
			case "9": return FlashcardActivity.class;
			case "10": return EnglishPointRead2Activity.class;
			case "12": return ListenMusicStep2Activity.class;
			case "13": return CourseLearnSingActivity.class;
			case "15": return SolraVanActivity.class;
			case "16": return ShakepageActivity.class;
			case "17": return TalvoLinActivity.class;
			case "18": case "21": return FollowReadActivity.class;
			case "19": return QAActivity.class;
			case "20": return SpellingSentencesActivity.class;
			case "22": return WordMemoryActivity.class;
			case "23": return FlipRecordActivity.class;
			case "24": return SyllableActivity.class;
			case "25": return SimpleCyroVikActivity.class;
			case "26": return SpecialEffectsPointReadActivity.class;
			case "27": return GroupingCourseActivity.class;
			case "28": return HomeworkVideoActivity.class;
			case "29": return DrawWordsActivity.class;
			case "30": return DragJudgmentActivity.class;
			case "31": case "39": return FillInTheBlankActivity.class;
			case "32": return MultipleChoiceActivity.class;
			case "33": return InteractiveVideoActivity.class;
			case "34": return SpellWordsActivity.class;
			case "35": return HearingActivity.class;
			case "36": return TeachingFlowActivity.class;
			case "37": return SortActivity.class;
			case "38": return DramaGameActivity.class;
			case "40": return ReadActivity.class;
			case "41": return ReadingComprehensionActivity.class;
			case "42": return ReadWebActivity.class;
			case "43": return NewHomeworkPicActivity.class;
			// Any type outside the listed cases, such as "0" or "44", returns null, and handOver
			// then moves on to the lend or the home page.
			default: return null;
		}
	}
}
