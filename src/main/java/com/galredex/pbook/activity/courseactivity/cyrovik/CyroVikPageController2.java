/*
 * Runs one picture-matching page: a word with a speaker icon sits in contentLay, and one pad per
 * item shows a picture. The user taps the pad whose picture belongs to the word. initView reads
 * group2Bean from the host's page bean, gives each item six picture positions, builds one row of
 * pads (up to 3 items) or two rows, plus a countdown overlay, then shuffles and binds the pads;
 * playIntroAnim runs the countdown and starts item 0's audio. A right tap records the result,
 * moves contentLay toward the pad and, once the yes-mark fade ends, calls nextItem, which advances
 * itemIndex, reshuffles, rebinds and flips the pads, then plays the next audio. pads and
 * shuffledBeans are paired by index, and handler message 3 drives the speaker loop.
 */
package com.galredex.pbook.activity.courseactivity.cyrovik;

import android.animation.Animator;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.cyrovik.EType;
import com.galredex.pbook.bean.activity.cyrovik.PadViewer;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikGroup1Bean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikGroup2Bean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikPageBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikRltStatisBean;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import app.cyrovik2.WidgetBuilder;

import anim.TranslateAnim;
import com.daimajia.androidanimations.library.flippers.FlipOutYAnimator;
import com.daimajia.androidanimations.library.flippers.FlipInYAnimator;
import com.daimajia.androidanimations.library.sliders.SlideOutLeftAnimator;
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.util2.CommonUtils;

/**
 * 多图
 *
 */

public class CyroVikPageController2 implements IGxtConstants {
    public ImageView songImg;
    public TextView wordText;
    public ImageView pageImg;
    public RelativeLayout rootLay;
    public RelativeLayout contentLay,row1Lay,row2Lay,djLay,djInnerLay;
    /**
     * Pads in creation order, which follows itemList order; pads.size() always equals
     * itemList.size(), so index i here pairs with index i of shuffledBeans.
     */
    public List<PadViewer> pads = new ArrayList<>(6);
    /**
     * Rebuilt by shuffleGroupBeans for every word, so which pad shows which item changes each
     * time.
     */
    public List<CyroVikGroup1Bean> shuffledBeans = new ArrayList<>(6);
    public CyroVikGroup2Bean group2Bean;
    /**
     * Position of the current word in group2Bean.itemList; it also selects the entry of each
     * item's radomPosList, so it picks that round's picture.
     */
    public int itemIndex = 0;
    public WordMemoryActivity activity;
    public CyroVikHost host;
    public ImageView djBgImg,djImg;
    /**
     * Window position and size of contentLay, measured again on each right tap in animateToPad
     * before the move offsets are computed.
     */
    public int[] rootPos = new int[2];
    public int[] rootSize = new int[2];
    /**
     * Shared by every pad tap: animateToPad sets its offsets, and handler message 2 and nextItem
     * reset contentLay from it.
     */
    public TranslateAnim moveAnim = new TranslateAnim();
    /**
     * Durations in milliseconds: the yes and wrong mark fades, the move of contentLay toward a
     * pad, and each half of a pad flip.
     */
    public int feedbackDuration = 1000;
    public int moveDuration = 400;
    public int flipDuration = 500;
    /**
     * Handles to the running mark fades, kept so a later tap can stop the wrong fade or see that
     * the yes fade is still running.
     */
    public YoYo.YoYoString wrongAnim;
    public YoYo.YoYoString rightAnim;
    /**
     * Text of the current word; a pad tap is judged right only when its bean's txt equals this
     * string.
     */
    public String currentTxt = "";
    /**
     * Frame counter for the speaker icon. Each startSpeakerAnim call moves 0→1→2→3, and from 3
     * back to 1, so the icon keeps cycling while the loop keeps re-posting.
     */
    public int soundState = 0;//0:无声，1，第一帧，2第二进，3第三阵



    /**
     * Supplies what the controller needs from its page: the activity, the page bean with
     * group2Bean and pagePos, a readiness check used before audio starts, and the root layout that
     * every view is built into.
     */
    public interface CyroVikHost {

        WordMemoryActivity getActivity3();

        CyroVikPageBean getPageBean();

        boolean isReady();

        RelativeLayout getRootLayout();
    }

    /**
     * The activity is fetched once here and cached, so the host must already return it at
     * construction time.
     */
    public CyroVikPageController2(CyroVikHost host) {
        this.host = host;
        this.activity = host.getActivity3();
    }

    /**
     * Set as contentLay's click listener; it replays the current word's audio, taking the URL from
     * itemList at itemIndex, not from the tapped view.
     */
    private void playCurrentItem(View view) {
        String url = group2Bean.itemList.get(itemIndex).url;
        Program program = activity.createProgram(url);
        activity.setSourceWithData(program.url, program);
    }

    /**
     * Puts a view back to full alpha, unit scale and zero translation and rotation; the intro
     * calls it on djBgImg between slides so each slide starts from the resting place.
     */
    public void resetViewTransform(View view) {
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
    }

    /*------------------------------------开始播放喇叭音*/
    public void startSpeakerAnim() {
        // Shows the next speaker frame, then queues message 3 for 100 ms later. The handler calls
        // back here only while the activity plays a Program whose url equals the current word's
        // url, so the loop ends by itself once that audio stops or changes.
        switch (soundState) {
            case 0: {
                songImg.setImageResource(R.drawable.wmem1);
                soundState = 1;
                break;
            }
            case 1: {
                songImg.setImageResource(R.drawable.wmem2);
                soundState = 2;
                break;
            }
            case 2: {
                songImg.setImageResource(R.drawable.wmem3);
                soundState = 3;
                break;
            }
            case 3: {
                songImg.setImageResource(R.drawable.wmem1);
                soundState = 1;
                break;
            }
        }
        handler.sendEmptyMessageDelayed(3, 100);
    }

    /**
     * Shows the first frame and sets soundState to 0, so the next start shows frame 1 again, and
     * drops any queued message 3 so the loop cannot restart.
     */
    public void stopSpeakerAnim() {
        songImg.setImageResource(R.drawable.wmem1);
        soundState = 0;
        handler.removeMessages(3);
    }

    /**
     * Stops a wrong-mark fade that is still running; stop(true) is asked to reset the mark's view.
     */
    public final void stopWrongAnim() {
        if (null != wrongAnim) {
            wrongAnim.stop(true);
        }
    }

    /**
     * Handler on the creating thread's looper. Message 2 puts contentLay back after its move to a
     * pad, and message 3 is one step of the speaker loop. Exceptions are logged so a failing step
     * cannot throw out of the message loop.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        if (null != host) {
                            host.isReady();
                        }
                        break;
                    case 2:
                        moveAnim.reset(contentLay);
                        contentLay.setVisibility(View.VISIBLE);
                        break;
                    case 3://循环动画
                        String url = group2Bean.itemList.get(itemIndex).url;
                        if (activity.isPlaying() && activity.getAudioData() instanceof Program) {
                            Program p = (Program) activity.getAudioData();
                            // The url must match the current word: once audio from another source
                            // is playing, the loop stops here.
                            if (p.url.equals(url)) {
                                startSpeakerAnim();
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    /**
     * Any earlier wrong fade is stopped before the new mark is shown, so only one wrong fade is
     * tracked in wrongAnim at a time; the mark hides again when its 1000 ms fade ends.
     */
    public final void showWrongFeedback(final PadViewer viewer) {
        stopWrongAnim();
        viewer.rw_img.setImageResource(R.drawable.wmem_no);
        viewer.rw_img.setVisibility(View.VISIBLE);
        wrongAnim = YoYo.with(new FadeInAnimator()).duration(feedbackDuration).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                viewer.rw_img.setVisibility(View.INVISIBLE);
            }
        }).playOn(viewer.rw_img);
    }

    /**
     * Every pad flips at the same time. The first 500 ms flip runs on bg_lay, then the new picture
     * for this round is loaded and a second 500 ms flip runs. Each reset puts bg_lay back before
     * the next step. Only the last pad's second flip, about 1000 ms after the start, starts the
     * current word's audio, so audio plays once per word. The last flag uses shuffledBeans.size(),
     * which equals pads.size().
     */
    public final void flipPadsAndPlay() {
        for (int i = 0; i < pads.size(); i++) {
            final PadViewer viewer = pads.get(i);
            final CyroVikGroup1Bean bean = shuffledBeans.get(i);
            final boolean last = (i == shuffledBeans.size() - 1);
            final FlipInYAnimator flipIn = new FlipInYAnimator();
            YoYo.with(flipIn).duration(flipDuration).onEnd(new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    CommonUtils.loadImageWithSizes(activity, viewer.pic_img, bean.randomimg, -1);
                    flipIn.reset(viewer.bg_lay);
                    final FlipOutYAnimator flipOut = new FlipOutYAnimator();
                    YoYo.with(flipOut).duration(flipDuration).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            flipOut.reset(viewer.bg_lay);
                            if (last) {
                                CommonUtils.logDebug("最后一个播放");
                                Program program = activity.createProgram(group2Bean.itemList.get(itemIndex).url);
                                playProgram(program);
                            }
                        }
                    }).playOn(viewer.bg_lay);
                }
            }).playOn(viewer.bg_lay);
        }
    }

    /**
     * With 3 items, itemIndex 2 asks the activity for the next page; itemIndex 0 moves to 1. The
     * word text changes and contentLay is reset from its move. Then new pictures are picked for
     * the new itemIndex, the tap listeners are rebound without loading images, and the pads flip,
     * loading those pictures partway through.
     */
    public final void nextItem() {
        try {
            if (itemIndex == group2Bean.itemList.size() - 1) {
                host.getActivity3().goNextPage();
            } else {
                itemIndex = itemIndex + 1;
                currentTxt = group2Bean.itemList.get(itemIndex).txt;
                wordText.setText(currentTxt);

                // This runs about 1000 ms after the tap, when the yes fade ends. Message 2 from
                // animateToPad comes later, at about 400 + 2000 = 2400 ms, so this reset brings
                // the word back sooner.
                moveAnim.reset(contentLay);
                rootSize[0] = contentLay.getWidth();
                rootSize[1] = contentLay.getHeight();

                shuffleGroupBeans();
                bindPads(false);
                flipPadsAndPlay();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Measures contentLay and aims the move at the pad's ani_end point, read after initAniPos. The
     * target is a box 55.5% of contentLay's size centred on that point. For contentLay at (100,
     * 200), sized 400 × 100, with ani_end (500, 600): aimW 222, aimH 55, so offsetX = 500 − 100 −
     * 111 = 289 and offsetY = 600 − 200 − 27 = 373.
     */
    public final void animateToPad(final PadViewer viewer) {
        int[] p = new int[2];
        contentLay.getLocationInWindow(p);

        rootPos = p;
        rootSize[0] = contentLay.getWidth();
        rootSize[1] = contentLay.getHeight();
        viewer.initAniPos();
        int aimW = (int) (rootSize[0] * 0.555);
        int aimH = (int) (rootSize[1] * 0.555);
        // offset from the content layout's window position to the pad's animation end point
        moveAnim.offsetX = viewer.ani_end[0] - rootPos[0] - aimW / 2;
        // aimH / 2 is integer division, so 55 gives 27.
        moveAnim.offsetY = viewer.ani_end[1] - rootPos[1] - aimH / 2;


        YoYo.with(moveAnim).duration(moveDuration).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                try {
                    CommonUtils.logDebug("start " + "长 " + contentLay.getHeight() + " 宽 " + contentLay.getWidth());
                    CommonUtils.logDebug("startsong  " + "长 " + songImg.getHeight() + " 宽 " + songImg.getWidth());

                    contentLay.setVisibility(View.VISIBLE);

                    // Two seconds after the move ends, message 2 resets contentLay from moveAnim
                    // unless nextItem has already done so.
                    handler.sendEmptyMessageDelayed(2, 2000);
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        }).playOn(contentLay);
    }

    /**
     * Keeps one entry per word text in the activity's statisMap. The first result sets rlt and
     * starts trytimes at 1 for a wrong answer or 0 for a right one. Later results only add 1 to
     * trytimes for each wrong answer and never change rlt. Wrong, wrong, right gives rlt no and
     * trytimes 2.
     */
    public final void recordResult(String txt, CyroVikRltType rlt) {
        Map<String, CyroVikRltStatisBean> statisBeanNew = host.getActivity3().statisMap;
        if (statisBeanNew.containsKey(txt)) {
            CyroVikRltStatisBean sb = statisBeanNew.get(txt);
            sb.txt = txt;
            sb.trytimes = (rlt == CyroVikRltType.no) ? sb.trytimes + 1 : sb.trytimes;
            statisBeanNew.put(txt, sb);
        } else {
            CyroVikRltStatisBean sb = new CyroVikRltStatisBean();
            sb.txt = txt;
            sb.trytimes = (rlt == CyroVikRltType.no) ? 1 : 0;
            sb.rlt = rlt;
            statisBeanNew.put(txt, sb);
        }
    }

    /**
     * Single-row layout: one pad per item, all in row1Lay, built with i + 11 (11, 12, 13 for three
     * items); pads gets them in item order.
     */
    public final void createPads() {
        int size = group2Bean.itemList.size();

        for (int i = 0; i < size; i++) {
            PadViewer pad = new PadViewer(i + 11);
            pad.initOneRow(i, host, row1Lay, pads, currentTxt);
            pads.add(pad);
        }
    }

    /**
     * First row of the two-row layout: 2 pads when there are 4 items, otherwise 3. The values from
     * 21 go on in createRowTwoPads, so pads keeps item order.
     */
    public final void createRowOnePads() {
        int size = group2Bean.itemList.size();
        if (size == 4) {
            for (int i = 0; i < 2; i++) {
                PadViewer pad = new PadViewer(i + 21);
                pad.initOneRow(i, host, row1Lay, pads, currentTxt);
                pads.add(pad);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                PadViewer pad = new PadViewer(i + 21);
                pad.initOneRow(i, host, row1Lay, pads, currentTxt);
                pads.add(pad);
            }
        }

    }

    /**
     * Puts the remaining items in row2Lay, passing the whole-set index i. Four items split 2 + 2,
     * five 3 + 2 and six 3 + 3.
     */
    public final void createRowTwoPads() {
        int size = group2Bean.itemList.size();
        if (size == 4) {
            for (int i = 2; i < size; i++) {
                PadViewer pad = new PadViewer(i +21);
                pad.initOneRow(i, host, row2Lay, pads, currentTxt);
                pads.add(pad);
            }


        } else {
            for (int i = 3; i < size; i++) {
                PadViewer pad = new PadViewer(i + 21);
                pad.initOneRow(i, host, row2Lay, pads, currentTxt);
                pads.add(pad);
            }
        }
    }


    /**
     * Builds new beans, without changing itemList, each with the item's text, url and the picture
     * chosen for this round. Example: radomPosList [2, 0, 1, 1, 2, 0] at itemIndex 3 gives pos 1,
     * so piclist[1] is used if it exists.
     */
    public final void shuffleGroupBeans() {
        shuffledBeans.clear();
        int size = group2Bean.itemList.size();
        for(int i = 0; i<size;i++){
            CyroVikGroup1Bean cyroVikGroup1Bean = new CyroVikGroup1Bean();
            // itemIndex indexes radomPosList, which has 6 entries, so a page supports at most 6
            // items here. The chosen value, 0–2, indexes piclist; beyond it (CyroVikDataHelper
            // gives one picture a word) picture 0 is used, as CyroVikCardPage does.
            List<String> pics = group2Bean.itemList.get(i).piclist;
            int pos = group2Bean.itemList.get(i).radomPosList.get(itemIndex);
            cyroVikGroup1Bean.randomimg = pics.get(pos < pics.size() ? pos : 0);
            cyroVikGroup1Bean.txt = group2Bean.itemList.get(i).txt;
            cyroVikGroup1Bean.url = group2Bean.itemList.get(i).url;
            shuffledBeans.add(cyroVikGroup1Bean);
        }
        // A fresh Random is made on each call; this shuffle decides which pad shows which item for
        // this word.
        Random rng = new Random();
        Collections.shuffle(shuffledBeans, rng);
    }

    /**
     * Gives each item in itemList a radomPosList of six entries: two separate shuffles of 0, 1, 2
     * joined together. So itemIndex 0–2 picks each picture position once, and so does 3–5.
     * roleList is shuffled in place and reused for every item. It must run before the first
     * shuffleGroupBeans.
     */
    public final void shuffleRandomPositions() {
        int size = group2Bean.itemList.size();
        List<Integer> roleList = new ArrayList<>();
        roleList.add(0);
        roleList.add(1);
        roleList.add(2);
        for (int i = 0; i < size; i++) {
            CyroVikGroup1Bean cyroVikGroup1Bean = group2Bean.itemList.get(i);
            cyroVikGroup1Bean.radomPosList = new ArrayList<>();
            Collections.shuffle(roleList);
            for (int j = 0; j < roleList.size(); j++) {
                cyroVikGroup1Bean.radomPosList.add(roleList.get(j));
            }
            Collections.shuffle(roleList);
            for (int j = 0; j < roleList.size(); j++) {
                cyroVikGroup1Bean.radomPosList.add(roleList.get(j));
            }
        }
    }


    /*----------------------------------------------初始化布局*/
    public void initView() {
        // The order matters: group2Bean and the picture positions must exist before anything reads
        // them, and the pads are built before contentLay. In a RelativeLayout the later child is
        // drawn above the earlier ones, so the word row stays visible when it moves over a pad.
        // Any failure is logged and leaves the page partly built.
        try {
            group2Bean = host.getPageBean().group2Bean;

            shuffleRandomPositions();

            currentTxt = group2Bean.itemList.get(itemIndex).txt;


            rootLay = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, host.getRootLayout())
                    .setMatchParent().getView();
            rootLay.setGravity(Gravity.CENTER);
            // Up to three items use one row with a dp_31 top margin. More items use two rows with
            // dp_15 and dp_4 margins, both below the hidden pageImg anchor.
            if (group2Bean.itemList.size() <= 3) {
                pageImg = (ImageView) WidgetBuilder.create(EType.img, activity, rootLay).centerHorizontal().setWrapContent().setImageRes(R.drawable.wmem1).setInvisible().getView();
                row1Lay = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, rootLay)
                        .centerHorizontal()
                        .setWrapContent()
                        .below(pageImg.getId())
                        .setTopMarginRes(R.dimen.dp_31)
                        .getView();

                createPads();

                contentLay = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, rootLay)
                        .centerHorizontal()
                        .setWrapContent()
                        .getView();
            } else {
                pageImg = (ImageView) WidgetBuilder.create(EType.img, activity, rootLay).centerHorizontal().setWrapContent().setImageRes(R.drawable.wmem1).setInvisible().getView();
                row1Lay = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, rootLay)
                        .centerHorizontal()
                        .setWrapContent()
                        .below(pageImg.getId())
                        .setTopMarginRes(R.dimen.dp_15)
                        .getView();
                row2Lay = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, rootLay)
                        .centerHorizontal()
                        .setWrapContent()
                        .below(row1Lay.getId())
                        .setTopMarginRes(R.dimen.dp_4)
                        .getView();
                createRowOnePads();
                createRowTwoPads();
                contentLay = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, rootLay)
                        .centerHorizontal()
                        .setWrapContent()
                        .getView();
            }

            contentLay.setGravity(Gravity.CENTER_VERTICAL);
             songImg = (ImageView) WidgetBuilder.create(EType.img, activity, contentLay)
                    .setSizeRes(R.dimen.dp_30, R.dimen.dp_30)
                    .centerVertical()
                    .setImageRes(R.drawable.wmem1)
                    .getView();
            wordText = (TextView) WidgetBuilder.create(EType.txt, activity, contentLay)
                    .centerVertical()
                    .setWrapContent()
                    .addRuleWithValue(RelativeLayout.RIGHT_OF, songImg.getId())
                    .setLeftMarginRes(R.dimen.dp_15)
                    .setTextSize(32)
                    .setTextColor(R.color.gray_8d)
                    .setSingleLine()
                    .getView();
            wordText.setText(currentTxt);
            wordText.setTypeface(activity.typeface);



            //介绍动画的组件

            djLay = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, host.getRootLayout())
                    .setMatchParent()
                    .getView();
            // Countdown overlay covering the whole root layout; it stays GONE until playIntroAnim
            // shows it.
            djLay.setBackgroundResource(R.color.cffeda);

            djBgImg = (ImageView) WidgetBuilder.create(EType.img, activity, djLay)
                    .setSizeRes(R.dimen.dp_206, R.dimen.dp_206)
                    .centerInParent()
                    .setImageRes(R.drawable.wmem_dj_bg)
                    .getView();

            djInnerLay = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, djLay)
                    .setSizeRes(R.dimen.dp_206, R.dimen.dp_206)
                    .centerInParent()
                    .getView();

            djImg = (ImageView) WidgetBuilder.create(EType.img, activity, djInnerLay)
                    .centerInParent()
                    .setImageRes(R.drawable.wmem_dj_3)
                    .getView();

            djLay.setVisibility(View.GONE);


            // The first binding loads every pad's picture directly. Later words load theirs
            // partway through the flip in flipPadsAndPlay.
            shuffleGroupBeans();

            bindPads(true);

            contentLay.setOnClickListener(this::playCurrentItem);

            // On the page equal to activity.savedPage, the page shows at once and item 0's audio
            // starts. A page that needs the intro stays hidden until playIntroAnim shows it. Any
            // other page shows with no audio.
            if (host.getPageBean().pagePos == activity.savedPage) {
                rootLay.setVisibility(View.VISIBLE);
                Program program = activity.createProgram(group2Bean.itemList.get(0).url);
                activity.setSourceWithData(program.url, program);
            } else if (host.getPageBean().isNeedChangeAni) {
                rootLay.setVisibility(View.GONE);
            } else {
                rootLay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * When the page bean asks for it, runs four 660 ms slide-outs of djBgImg, while djImg changes
     * through wmem_dj_3, wmem_dj_2, wmem_dj_1 and wmem_dj_go. Then the overlay hides and the root
     * layout slides in over 600 ms, about 3240 ms in all. Item 0's audio then starts, but only if
     * the host is ready and pagePos is not before savedPage. Without the intro, that same check
     * runs at once.
     */
    public void playIntroAnim() {
        try {
            if (null != host.getPageBean() && host.getPageBean().isNeedChangeAni) {
                djLay.setVisibility(View.VISIBLE);
                rootLay.setVisibility(View.GONE);
                activity.hideViews();
                final SlideOutLeftAnimator slideAnim = new SlideOutLeftAnimator();
                djImg.setImageResource(R.drawable.wmem_dj_3);
                activity.playReadySound();
                YoYo.with(slideAnim).duration(660).interpolate(new LinearInterpolator()).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        resetViewTransform(djBgImg);
                        final SlideOutLeftAnimator slideAnim1 = new SlideOutLeftAnimator();
                        djImg.setImageResource(R.drawable.wmem_dj_2);
                        YoYo.with(slideAnim1).duration(660).interpolate(new LinearInterpolator()).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                resetViewTransform(djBgImg);
                                final SlideOutLeftAnimator slideAnim2 = new SlideOutLeftAnimator();
                                djImg.setImageResource(R.drawable.wmem_dj_1);
                                YoYo.with(slideAnim2).duration(660).onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {
                                        resetViewTransform(djBgImg);
                                        final SlideOutLeftAnimator slideAnim3 = new SlideOutLeftAnimator();
                                        djImg.setImageResource(R.drawable.wmem_dj_go);
                                        YoYo.with(slideAnim3).duration(660).interpolate(new LinearInterpolator()).onEnd(new YoYo.AnimatorCallback() {
                                            @Override
                                            public void call(Animator animator) {
                                                djLay.setVisibility(View.GONE);
                                                rootLay.setVisibility(View.VISIBLE);
                                                activity.showViews();
                                                YoYo.with(Techniques.SlideInLeft).duration(600).onEnd(new YoYo.AnimatorCallback() {
                                                    @Override
                                                    public void call(Animator animator) {
                                                        if (host.isReady() && host.getPageBean().pagePos >= activity.savedPage) {
                                                            Program program = activity.createProgram(group2Bean.itemList.get(0).url);
                                                            playProgram(program);
                                                        }

                                                    }
                                                }).playOn(host.getRootLayout());
                                            }
                                        }).playOn(djBgImg);
                                    }
                                }).playOn(djBgImg);
                            }
                        }).playOn(djBgImg);
                    }
                }).playOn(djBgImg);
            } else {
                if (host.isReady() && host.getPageBean().pagePos >= activity.savedPage) {
                    Program program = activity.createProgram(group2Bean.itemList.get(0).url);
                    playProgram(program);
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Replaces the click listener of each pad with one bound to shuffledBeans at the same index,
     * so after a reshuffle only the new pairing answers taps. Images load here only when isFirst
     * is true.
     */
    public final void bindPads(boolean isFirst) {
        for (int i = 0; i < pads.size(); i++) {
            final int position = i;

            final PadViewer viewer = pads.get(position);
            final CyroVikGroup1Bean bean = shuffledBeans.get(i);

            if (isFirst) {
                CommonUtils.loadImageWithSizes(activity, viewer.pic_img, bean.randomimg, -1);
            }

            viewer.pic_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is right when the pad's bean text matches the current word, so two
                    // items with the same text would both count as right.
                    if (currentTxt.equals(bean.txt)) {
                        // A tap while the yes-mark still fades is the same answer again; that
                        // fade's end moves on.
                        if (null != rightAnim && rightAnim.isRunning()) {
                            // Returning here keeps a second tap from recording another result,
                            // starting another move or queuing a second nextItem.
                            return;
                        }
                        String url = bean.url;
                        activity.setSourceWithData(url, activity.createProgram(url));
                        activity.playNoSound();
                        recordResult(currentTxt, CyroVikRltType.yes);
                        animateToPad(viewer);
                        if (null != rightAnim) {
                            rightAnim.stop(true);
                        }
                        viewer.rw_img.setImageResource(R.drawable.wmem_yes);
                        viewer.rw_img.setVisibility(View.VISIBLE);
                        // The next item starts only after the 1000 ms yes-mark fade ends, once
                        // per word: a tap during the fade is let go above.
                        rightAnim = YoYo.with(new FadeInAnimator()).duration(feedbackDuration).onEnd(new YoYo.AnimatorCallback() {
                            // nextItem runs only from this end callback, after the move and the
                            // mark fade.
                            @Override
                            public void call(Animator animator) {
                                viewer.rw_img.setVisibility(View.INVISIBLE);
                                nextItem();
                            }
                        }).playOn(viewer.rw_img);
                    } else {
                        // A wrong tap leaves itemIndex and the pads unchanged, so the user can try
                        // again; each wrong tap adds one to that word's trytimes.
                        activity.playYesSound();
                        recordResult(currentTxt, CyroVikRltType.no);
                        showWrongFeedback(viewer);
                    }
                }
            });
        }
    }

    /**
     * Sets the program as the activity's audio source; nothing happens while activity is null.
     */
    public final void playProgram(Program program) {
        if (activity == null) return;
        activity.setSourceWithData(program.url, program);
    }

}
