/*
 * Turns a course step into the screen that runs it by matching the step's type string to an
 * Activity class. Many types open their Activity straight away through startStepActivity, using
 * request code 10. Some types first post an encrypted homework request, and the callback decides
 * between the working screen and a result screen. The shared stepinfo field carries the current
 * step into every launch, so each callback sets it before it starts anything. The host supplies
 * the Activity and handles any type string the switch does not list.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.galredex.pbook.activity.courseactivity.CourseWebTestActivity;
import com.galredex.pbook.activity.courseactivity.EnglishPointRead2Activity;
import com.galredex.pbook.activity.courseactivity.PointreadActivity;
import com.galredex.pbook.activity.courseactivity.SimplePlayActivity;
import com.galredex.pbook.activity.courseactivity.Texthomework;
import com.galredex.pbook.activity.courseactivity.courselearnsing.CourseLearnSingActivity;
import com.galredex.pbook.activity.courseactivity.coursestep2.ListenMusicStep2Activity;
import com.galredex.pbook.activity.courseactivity.dragjudgment.ui.DragJudgmentActivity;
import com.galredex.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.galredex.pbook.activity.courseactivity.solravan.SolraVanActivity;
import com.galredex.pbook.activity.courseactivity.dramagame.ui.DramaGameActivity;
import com.galredex.pbook.activity.courseactivity.draw.DrawWordsActivity;
import com.galredex.pbook.activity.courseactivity.fillinblank.ui.FillInTheBlankActivity;
import com.galredex.pbook.activity.courseactivity.flashcard.FlashcardActivity;
import com.galredex.pbook.activity.courseactivity.fliprecord.FlipRecordActivity;
import com.galredex.pbook.activity.courseactivity.talvolin.TalvoLinActivity;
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
import com.galredex.pbook.activity.courseactivity.readingcomprehension.ReadingComprehensionResultActivity;
import com.galredex.pbook.activity.courseactivity.readweb.ReadWebActivity;
import com.galredex.pbook.activity.courseactivity.repeatread2.RepeatreadActivity;
import com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.SpecialEffectsPointReadActivity;
import com.galredex.pbook.activity.courseactivity.shakepage.ShakepageActivity;
import com.galredex.pbook.activity.courseactivity.simplewordmem.SimpleCyroVikActivity;
import com.galredex.pbook.activity.courseactivity.sort.ui.SortActivity;
import com.galredex.pbook.activity.courseactivity.spellingsentences.ui.SpellingSentencesActivity;
import com.galredex.pbook.activity.courseactivity.spellwords.ui.SpellWordsActivity;
import com.galredex.pbook.activity.courseactivity.steppage.StepageActivity;
import com.galredex.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.galredex.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.galredex.pbook.activity.courseactivity.tflow.flow.ui.TeachingFlowActivity;
import com.galredex.pbook.activity.courseactivity.videointeractive.ui.InteractiveVideoActivity;
import com.galredex.pbook.activity.courseactivity.cyrovik.WordMemoryActivity;
import com.galredex.pbook.activity.courseactivity.cyrovik.wordmemrlt.CyroVikResultActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.util.IGxtConstants;

import app.util2.CommonUtils;

/**
 * Routes a step to its Activity by step type. For some step types the submitted
 * homework is fetched first and its result page is opened instead when one exists.
 */
public class StepDispatcher implements IGxtConstants, app.stepcomplete.StepHost {

    /**
     * Set once in the constructor; used both to get the launching Activity and to report step
     * types that have no case.
     */
    public final DispatchHost host;
    /**
     * Taken from the host once in the constructor and reused for every launch, so the host must
     * already have its Activity when this object is built.
     */
    public Activity context;
    /**
     * The current step, read by startStepActivity when it builds each Intent and exposed through
     * currentStepInfo. dispatchStep sets it, and homework callbacks overwrite it later, so it
     * holds whichever step was set last.
     */
    public Stepinfo stepinfo;

    public StepDispatcher(DispatchHost host) {
        this.host = host;
        this.context = host.onGetContext();
    }

    /**
     * Returns the step most recently set by dispatchStep or by a homework callback, not
     * necessarily the one passed to the newest dispatchStep call.
     */
    @Override public Stepinfo currentStepInfo() { return stepinfo; }
    @Override public Activity onGetContext() { return context; }

    /** Supplies the activity and handles step types that have no screen here. */
    public interface DispatchHost {
        Activity onGetContext();
        void onUnknownStep();
    }

    /**
     * Stores the step first, because startStepActivity reads the field rather than taking a
     * parameter. The switch is on a String, so a null step type throws NullPointerException before
     * any case is tried.
     */
    public void dispatchStep(Stepinfo info) {
        this.stepinfo = info;
        // Several types share one screen: 5, 11 and 14 open the repeat-read screen, and 18 and 21
        // open the follow-read screen. The Activity then gets the same stepinfo extra and cannot
        // tell these types apart from the launch.
        switch (info.getStep_type()) {
            case "1": startStepActivity(SimplePlayActivity.class); break;
            // Builds its Intent by hand instead of calling startStepActivity, only so that it can
            // add isfirst=true. It uses the same extra key and request code 10.
            case "2":
                Intent pictureIntent = new Intent(context, HomeworkpicActivity.class);
                pictureIntent.putExtra("stepinfo", this.stepinfo);
                pictureIntent.putExtra("isfirst", true);
                context.startActivityForResult(pictureIntent, 10);
                break;
            case "3": startStepActivity(PointreadActivity.class); break;
            case "4": startStepActivity(StepageActivity.class); break;
            case "5":
            case "11":
            case "14": startStepActivity(RepeatreadActivity.class); break;
            case "6": startStepActivity(Texthomework.class); break;
            case "7": startStepActivity(CourseWebTestActivity.class); break;
            case "8": startStepActivity(EnglishPointReadActivity.class); break;
            case "9": startStepActivity(FlashcardActivity.class); break;
            case "10": startStepActivity(EnglishPointRead2Activity.class); break;
            case "12": startStepActivity(ListenMusicStep2Activity.class); break;
            case "13": startStepActivity(CourseLearnSingActivity.class); break;
            case "15": startStepActivity(SolraVanActivity.class); break;
            case "16": startStepActivity(ShakepageActivity.class); break;
            case "17": startStepActivity(TalvoLinActivity.class); break;
            case "18":
            case "21": startStepActivity(FollowReadActivity.class); break;
            case "19": startStepActivity(QAActivity.class); break;
            case "20": startStepActivity(SpellingSentencesActivity.class); break;
            // Homework check for type 22. A usable answer opens the word-memory result page, and
            // anything else opens WordMemoryActivity.
            case "22":
                Ask4gethomework ask4Word = new Ask4gethomework();
                ask4Word.setCourse_id(stepinfo.getCourse_id());
                ask4Word.setStep_id(stepinfo.getStep_id());
                CommonUtils.stringHelper.postEncryptedJson(ask4Word, (netInfo2Url, response, netErrorBean, o) -> {
                    // Only a reply for the gethomework URL is handled; a callback for any other
                    // URL starts nothing.
                    if (netInfo2Url.equals("/course/gethomework.json")) {
                        // Replaces the field with the object handed back to the callback before
                        // any launch, so both the result bean and the fallback Intent carry that
                        // object.
                        stepinfo = (Stepinfo) o;
                        // A network error falls back to the normal word-memory screen instead of
                        // showing nothing.
                        if (netErrorBean != null) {
                            startStepActivity(WordMemoryActivity.class);
                            return;
                        }
                        Ans4Gethomework answer = (Ans4Gethomework) response;
                        // The result page needs a non-null answer and data, exactly one step
                        // property, and a non-empty hotspot string. A list of two properties, or a
                        // single property with an empty hotspot, opens the normal screen.
                        if (answer != null && answer.getRlt_data() != null
                                && answer.getRlt_data().getSteppropertylist() != null
                                && answer.getRlt_data().getSteppropertylist().size() == 1
                                && CommonUtils.isNotEmptyStr(answer.getRlt_data().getSteppropertylist().get(0).getHotspot())) {
                            CyroVikResultBean resultBean = new CyroVikResultBean();
                            resultBean.m_stepinfo = stepinfo;
                            // The hotspot text is read as the correct count. For example, "8"
                            // gives yesNum 8, and allNum is always set to -1 on this path.
                            resultBean.yesNum = Integer.valueOf(answer.getRlt_data().getSteppropertylist().get(0).getHotspot());
                            resultBean.allNum = -1;
                            CyroVikResultActivity.start(context, resultBean);
                            return;
                        }
                        startStepActivity(WordMemoryActivity.class);
                    }
                }, stepinfo);
                break;
            case "23": startStepActivity(FlipRecordActivity.class); break;
            case "24": openSyllableStep(stepinfo); break;
            case "25": openSimpleCyroVik(stepinfo); break;
            case "26": startStepActivity(SpecialEffectsPointReadActivity.class); break;
            case "27": startStepActivity(GroupingCourseActivity.class); break;
            case "28":
                Intent videoIntent = new Intent(context, HomeworkVideoActivity.class);
                videoIntent.putExtra("stepinfo", this.stepinfo);
                videoIntent.putExtra("isfirst", true);
                context.startActivityForResult(videoIntent, 10);
                break;
            case "29": startStepActivity(DrawWordsActivity.class); break;
            case "30": fetchHomeworkThenStart(stepinfo, "30", DragJudgmentActivity.class); break;
            case "31":
            // Types 31 and 39 share the fill-in-the-blank screen. Here the actual type is passed
            // as the flag, so a result page opened for "39" receives "39" rather than "31".
            case "39": fetchHomeworkThenStart(stepinfo, stepinfo.getStep_type(), FillInTheBlankActivity.class); break;
            case "32": fetchHomeworkThenStart(stepinfo, "32", MultipleChoiceActivity.class); break;
            case "33": openInteractiveVideo(stepinfo); break;
            case "34": fetchHomeworkThenStart(stepinfo, "34", SpellWordsActivity.class); break;
            case "35": fetchHomeworkThenStart(stepinfo, "35", HearingActivity.class); break;
            case "36": startStepActivity(TeachingFlowActivity.class); break;
            case "37": startStepActivity(SortActivity.class); break;
            case "38": startStepActivity(DramaGameActivity.class); break;
            case "40": startStepActivity(ReadActivity.class); break;
            // Type 41 uses a different rule from the other homework checks. It looks at
            // comment_info instead of the step property list.
            case "41":
                Ask4gethomework ask4Read = new Ask4gethomework();
                ask4Read.setCourse_id(stepinfo.getCourse_id());
                ask4Read.setStep_id(stepinfo.getStep_id());
                CommonUtils.stringHelper.postEncryptedJson(ask4Read, (netInfo2Url, response, netErrorBean, o) -> {
                    if ("/course/gethomework.json".equals(netInfo2Url)) {
                        stepinfo = (Stepinfo) o;
                        if (netErrorBean != null) {
                            startStepActivity(ReadingComprehensionActivity.class);
                            return;
                        }
                        Ans4Gethomework answer = (Ans4Gethomework) response;
                        // A missing answer or missing data opens the reading screen, the same as a
                        // network error.
                        if (answer == null || answer.getRlt_data() == null) {
                            startStepActivity(ReadingComprehensionActivity.class);
                            return;
                        }
                        // TextUtils.isEmpty treats both null and "" as empty, so only a comment
                        // with at least one character leads to the result page.
                        if (!TextUtils.isEmpty(answer.getRlt_data().getComment_info())) {
                            // A comment already exists, so show the result page.
                            startStepActivity(ReadingComprehensionResultActivity.class);
                        } else {
                            startStepActivity(ReadingComprehensionActivity.class);
                        }
                    }
                }, stepinfo);
                break;
            case "42":
                startStepActivity(ReadWebActivity.class);
                break;
            case "43": startStepActivity(NewHomeworkPicActivity.class); break;
            // Any type string without a case, for example "0" or "44", goes to the host, and
            // nothing is launched here.
            default: host.onUnknownStep();
        }
    }

    /** Fetches the step's homework, then opens either its result page or the given activity. */
    public final void fetchHomeworkThenStart(final Stepinfo stepinfo, final String fetchFlag, final Class<?> activityClass) {
        // Builds the request from the step's course id and step id only. The step object itself is
        // also passed to postEncryptedJson.
        Ask4gethomework ask = new Ask4gethomework();
        ask.setCourse_id(stepinfo.getCourse_id());
        ask.setStep_id(stepinfo.getStep_id());
        // Unlike cases 22 and 41, the callback does not check the URL here; every callback is
        // routed through routeResultCheck.
        CommonUtils.stringHelper.postEncryptedJson(ask, (netInfo2Url, response, netErrorBean, o) -> routeResultCheck(activityClass, stepinfo, fetchFlag, netInfo2Url, response, netErrorBean, o), stepinfo);
    }

    /**
     * Shared decision for types 30 to 35 and 39. A network error or an unusable answer opens the
     * fallback Activity, and a usable answer opens the result page.
     */
    private void routeResultCheck(Class<?> fallback, Stepinfo stepinfo, String fetchFlag, String netInfo2Url, Response response, NetErrorBean netErrorBean, Object o) {
        // Uses the captured step, not the callback's object, so the Intent carries the step this
        // fetch was made for.
        this.stepinfo = stepinfo;
        if (netErrorBean != null) {
            startStepActivity(fallback);
            return;
        }
        Ans4Gethomework answer = (Ans4Gethomework) response;
        // The checks are chained with ||, so each one runs only after the ones before it have
        // passed. The size and get(0) calls therefore never see a null list, and get(0) never runs
        // on an empty list.
        if (answer == null || answer.getRlt_data() == null
                || answer.getRlt_data().getSteppropertylist() == null
                || answer.getRlt_data().getSteppropertylist().size() != 1
                || !CommonUtils.isNotEmptyStr(answer.getRlt_data().getSteppropertylist().get(0).getHotspot())) {
            startStepActivity(fallback);
            return;
        }
        CyroVikResultBean resultBean = new CyroVikResultBean();
        resultBean.m_stepinfo = stepinfo;
        // Worked example: one property with hotspot "3" gives yesNum 3 and allNum -1. That bean
        // and the flag, such as "32", go to ResultCheckoutActivity.
        resultBean.yesNum = Integer.valueOf(answer.getRlt_data().getSteppropertylist().get(0).getHotspot());
        resultBean.allNum = -1;
        // The flag is what lets the shared result screen know which step type it is showing.
        ResultCheckoutActivity.start(context, resultBean, fetchFlag);
    }

    /**
     * Reads the field, not a parameter, so the caller must set stepinfo first. Request code 10 is
     * the same for every launch, so the Activity's result handler cannot tell step types apart by
     * that code.
     */
    public final void startStepActivity(Class<?> activity) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("stepinfo", this.stepinfo);
        context.startActivityForResult(intent, 10);
    }

    /**
     * Passes the parameter directly. From dispatchStep this is the same object that was just
     * stored in the field.
     */
    public final void openInteractiveVideo(final Stepinfo stepinfo) {
        Intent intent = new Intent(context, InteractiveVideoActivity.class);
        intent.putExtra("stepinfo", stepinfo);
        context.startActivityForResult(intent, 10);
    }

    /**
     * Same homework check as routeResultCheck, but the result page is SyllableRltActivity, and no
     * type flag is passed.
     */
    public final void openSyllableStep(final Stepinfo stepinfo) {
        Ask4gethomework ask = new Ask4gethomework();
        ask.setCourse_id(stepinfo.getCourse_id());
        ask.setStep_id(stepinfo.getStep_id());
        CommonUtils.stringHelper.postEncryptedJson(ask, new INetinfo2Listener() {
            @Override
            public void onAfterNet(final String url, final Response response, final NetErrorBean bean, final Object obj) {
                // Reset from the captured step before launching, since the fresh screen reads
                // the field.
                StepDispatcher.this.stepinfo = stepinfo;
                // A network error skips the result check and opens the syllable exercise.
                if (bean != null) {
                    startStepActivity(SyllableActivity.class);
                } else {
                    final Ans4Gethomework ans = (Ans4Gethomework) response;
                    if (ans == null || ans.getRlt_data() == null
                            || ans.getRlt_data().getSteppropertylist() == null
                            || ans.getRlt_data().getSteppropertylist().size() != 1
                            || !CommonUtils.isNotEmptyStr(ans.getRlt_data().getSteppropertylist().get(0).getHotspot())) {
                        startStepActivity(SyllableActivity.class);
                    } else {
                        final CyroVikResultBean re = new CyroVikResultBean();
                        re.m_stepinfo = stepinfo;
                        re.yesNum = Integer
                                .valueOf(ans.getRlt_data().getSteppropertylist()
                                        .get(0).getHotspot());
                        re.allNum = -1;
                        // The bean carries the captured step, so the result page gets the same
                        // step that was used for the request.
                        SyllableRltActivity.start(context, re);
                    }
                }
            }
        }, stepinfo);
    }

    /**
     * Opens the result page when exactly one property came back. As on the syllable path, hotspot
     * emptiness is checked before parsing.
     */
    public final void openSimpleCyroVik(final Stepinfo stepinfo) {
        // Request built in the same way as the other homework fetches, from course id and step id.
        Ask4gethomework ask = new Ask4gethomework();
        ask.setCourse_id(stepinfo.getCourse_id());
        ask.setStep_id(stepinfo.getStep_id());
        CommonUtils.stringHelper.postEncryptedJson(ask, new INetinfo2Listener() {
            @Override
            public void onAfterNet(final String url, final Response response, final NetErrorBean bean, final Object obj) {
                StepDispatcher.this.stepinfo = (Stepinfo) obj;
                if (bean != null) {
                    startStepActivity(SimpleCyroVikActivity.class);
                } else {
                    final Ans4Gethomework ans = (Ans4Gethomework) response;
                    // Same chained checks as the other result paths; only exactly one property
                    // with a non-empty hotspot reaches the parse below.
                    if (ans == null || ans.getRlt_data() == null
                            || ans.getRlt_data().getSteppropertylist() == null
                            || ans.getRlt_data().getSteppropertylist().size() != 1
                            || !CommonUtils.isNotEmptyStr(ans.getRlt_data().getSteppropertylist().get(0).getHotspot())) {
                        startStepActivity(SimpleCyroVikActivity.class);
                    } else {
                        final CyroVikResultBean re = new CyroVikResultBean();
                        re.m_stepinfo = StepDispatcher.this.stepinfo;
                        re.yesNum = Integer
                                .valueOf(ans.getRlt_data().getSteppropertylist()
                                        .get(0).getHotspot());
                        re.allNum = -1;
                        // Opens the same result Activity as type 22, with allNum fixed at -1.
                        CyroVikResultActivity.start(context, re);
                    }
                }
            }
        }, stepinfo);
    }
}
