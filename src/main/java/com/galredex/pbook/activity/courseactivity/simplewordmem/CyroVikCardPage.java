/*
 * Runs one word-to-picture quiz page: for each word in the group the learner taps the card showing
 * that word's picture. The constructor takes a Host. buildView creates the card rows, the word
 * banner and a hidden intro layer, then playIntro optionally runs a four-step intro animation
 * before the first word's audio is handed to the activity. Each tap is checked against currentWord
 * and recorded in the activity's resultStats. A correct tap fades in a check mark whose end calls
 * nextQuestion, which picks new pictures and flips every card again until the last word moves the
 * activity to its next page. cards and beans are parallel lists indexed together, and
 * questionIndex selects both the current word and each word's picture position.
 */
package com.galredex.pbook.activity.courseactivity.simplewordmem;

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
import com.galredex.pbook.bean.activity.cyrovik.CyroVikGroup1Bean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikGroup2Bean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikPageBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikRltStatisBean;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import app.util2.CommonUtils;
import app.cyrovik2.WidgetBuilder;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;
import com.daimajia.androidanimations.library.flippers.FlipInYAnimator;
import com.daimajia.androidanimations.library.sliders.SlideOutLeftAnimator;
import anim.TranslateAnim;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CyroVikCardPage implements IGxtConstants {

    public SimpleCyroVikActivity activity;
    public ImageView topImage;
    public ImageView cardImage;
    public TextView wordText;
    public RelativeLayout rootLayout;
    public RelativeLayout cardArea;
    public RelativeLayout leftRow;
    public RelativeLayout rightRow;
    /**
     * Set in buildView from the host's page bean; its itemList is the question list, one item per
     * card.
     */
    public CyroVikGroup2Bean wordGroup; // 等同group2Bean
    public Host host;


    /**
     * Supplies the page bean, a readiness check, the activity, and the parent layout that
     * buildView attaches its two full-size layouts to.
     */
    public interface Host {
        CyroVikPageBean getPageBean();

        boolean isPageReady();

        SimpleCyroVikActivity getActivity2();

        RelativeLayout getPageLayout();
    }

    /**
     * Card views in creation order; cards.get(i) shows beans.get(i), so both lists need the same
     * length, one entry per word.
     */
    public List<CyroVikItemLayout> cards = new ArrayList<>(6);


    /**
     * Rebuilt by shuffleBeans for each question as fresh copies of the word items, each holding
     * only the picture picked for that question, in random order.
     */
    public List<CyroVikGroup1Bean> beans = new ArrayList<>(6);

    public RelativeLayout introLayout; // view containing DJ animation

    public RelativeLayout djLayout; // dj container

    public ImageView djBackground; // dj's background

    public ImageView djImage; // dj image

    /**
     * Starts at 0 and only grows in nextQuestion; shuffleBeans also uses it to read each item's
     * six-entry radomPosList, so it has to stay below six.
     */
    public int questionIndex = 0; // 这里是指索引

    /**
     * yesAnim lets the correct-tap handler ignore repeat taps while the mark fades; feedbackAnim
     * is stopped before each new wrong mark.
     */
    public YoYo.YoYoString yesAnim, feedbackAnim; // used to cancel/stop/show/hide
    // correct/wrong feedback
    // for card

    public int[] windowLocation = new int[2];

    /**
     * Scratch arrays, refreshed from cardArea by moveCardToCenter and nextQuestion before they are
     * read.
     */
    public int[] containerSize = new int[2];

    public TranslateAnim moveAnimator = new TranslateAnim(); // translates the card area

    /**
     * Durations in milliseconds as passed to YoYo: fade for the yes/no marks, move for the banner
     * shift, flip for each half of a card flip.
     */
    public int fadeDuration = 1000;

    public int moveDuration = 400;

    public int flipDuration = 500;

    public String currentWord = ""; // current word of the scene

    /**
     * Frame state for animateSpeaker, running from 0 to 3; resetFrame puts it back to 0.
     */
    public int mascotFrame = 0;

    /**
     * Delayed messages on the creating thread's looper: 1 calls host.isPageReady and ignores the
     * result, 2 puts the banner back after moveCardToCenter, 3 is the speaker icon's frame tick.
     */
    public Handler frameHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        if (host != null) {
                            host.isPageReady();
                        }

                        break;

                    case 2:
                        moveAnimator.reset(cardArea);
                        cardArea.setVisibility(View.VISIBLE);

                        break;

                    case 3:
                        // The tick only goes on while the activity plays a Program whose url
                        // equals the current word's; otherwise animateSpeaker is skipped, no new
                        // message 3 is posted and the icon keeps its last frame.
                        String ps = CyroVikCardPage.this.wordGroup.itemList.get(questionIndex).url;
                        if (activity.isPlaying() && activity.getAudioData() instanceof Program) {
                            if (((Program) activity.getAudioData()).url
                                    .equals(ps)) {
                                animateSpeaker();
                            }
                        }
                        break;
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }
        }
    };

    /**
     * Called when a correct mark's fade ends. With four words questionIndex runs 0 to 3; at 3 the
     * activity goes to its next page instead of incrementing.
     */
    public final void nextQuestion() {
        try {
            if (questionIndex == wordGroup.itemList.size() - 1) {
                // finish
                host.getActivity2().goToNextPage();
            } else {
                // reset state
                questionIndex++;

                currentWord = wordGroup.itemList.get(questionIndex).txt;
                wordText.setText(currentWord);

                // Clears any translation that moveCardToCenter left on the banner before it shows
                // the new word.
                moveAnimator.reset(cardArea);

                // rebuild scene
                containerSize[0] = cardArea.getWidth();

                containerSize[1] = cardArea.getHeight();


                // Reshuffles before rebinding because each click listener captures the bean at its
                // index; false leaves picture loading to CardRevealCallback, which runs when each
                // card's flip-in ends.
                shuffleBeans();
                bindCards(false);

                animateCardsIn();
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Starts a flip-in on every card at once; each callback then loads the new picture and flips
     * the card out. The flag turns true at the final bean index, so with equal list sizes only the
     * last card's callbacks replay the word's audio.
     */
    public final void animateCardsIn() {
        boolean last = false;

        for (int i = 0; i < cards.size(); i++) {
            CyroVikItemLayout card = cards.get(i);
            final CyroVikGroup1Bean bean = beans.get(i);
            if (i == beans.size() - 1) {
                last = true;
            }

            final FlipInYAnimator animator = new FlipInYAnimator();
            YoYo.with(animator)
                    .duration(flipDuration)
                    .onEnd(new CardRevealCallback(this, card, bean, animator, last))
                    .playOn(card.containerLayout);
        }
    }

    /**
     * Slides the word banner, not the card; the card only supplies the start position. Example: a
     * banner 400 wide at window x 100 and a card at x 500 give finalX 222 and offsetX 500 - 100 -
     * 111 = 289.
     */
    public final void moveCardToCenter(CyroVikItemLayout card) {
        cardArea.getLocationInWindow(windowLocation);

        containerSize[0] = cardArea.getWidth();

        containerSize[1] = cardArea.getHeight();

        card.saveLocation();

        // Both targets are 55.5% of the banner's size, and half of each is taken off the offset.
        int finalX = (int) (containerSize[0] * 0.555);

        int finalY = (int) (containerSize[1] * 0.555);

        moveAnimator.offsetX = card.location[0] - windowLocation[0]
                - finalX / 2;

        moveAnimator.offsetY = card.location[1] - windowLocation[1]
                - finalY / 2;

        YoYo.with(moveAnimator).duration(moveDuration).onEnd(new YoYo.AnimatorCallback() {

            @Override
            public void call(Animator argument) {
                try {
                    cardArea.setVisibility(View.VISIBLE);

                    // Message 2 resets the translation two seconds after the 400 ms move ends.
                    // With the default durations, the 1000 ms correct-mark fade ends first, so
                    // nextQuestion has already reset the banner by then.
                    frameHandler.sendEmptyMessageDelayed(2, 2000);
                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }
            }
        }).playOn(cardArea);
    }

    /**
     * Stops the running wrong-mark fade, if any, so a new wrong tap does not overlap it.
     */
    public final void stopFeedback() {
        if (feedbackAnim != null) {
            feedbackAnim.stop(true);
        }
    }

    /**
     * Shows the cross icon on the tapped card and fades it in, hiding it when the fade ends. The
     * handle is kept so the next wrong tap can stop it.
     */
    public final void showWrong(CyroVikItemLayout card) {
        stopFeedback();

        card.yesIcon.setImageResource(R.drawable.wmem_no);
        card.yesIcon.setVisibility(View.VISIBLE);

        FadeInAnimator animator = new FadeInAnimator();

        feedbackAnim =
                YoYo.with(animator)
                        .duration(fadeDuration)
                        .onEnd(new YoYo.AnimatorCallback() {

                            @Override
                            public void call(Animator animator) {
                                card.yesIcon.setVisibility(View.INVISIBLE);
                            }
                        })
                        .playOn(card.yesIcon);
    }

    /**
     * Keeps one entry per word in the activity's resultStats. rlt is set only when the entry is
     * created, and trytimes counts only no results. A first no then a yes gives rlt no, trytimes
     * 1; a first yes then two no gives rlt yes, trytimes 2.
     */
    public final void recordResult(String txt, CyroVikRltType rlt) {

        Map<String, CyroVikRltStatisBean> map = host.getActivity2().resultStats;

        if (map.containsKey(txt)) {
            CyroVikRltStatisBean bean = map.get(txt);
            bean.txt = txt;
            bean.trytimes = (rlt == CyroVikRltType.no ? bean.trytimes + 1 : bean.trytimes);
            map.put(txt, bean);
        } else {
            CyroVikRltStatisBean bean = new CyroVikRltStatisBean();
            bean.txt = txt;
            bean.trytimes = (rlt == CyroVikRltType.no ? 1 : 0);
            bean.rlt = rlt;
            map.put(txt, bean);
        }
    }

    /**
     * Used when there are at most three words: every card goes into leftRow, one per word, in item
     * order.
     */
    public final void createCards() {
        int len = wordGroup.itemList.size();

        for (int i = 0; i < len; i++) {
            CyroVikItemLayout card = new CyroVikItemLayout(
                    i + 11);
            card.setup(i, host, leftRow, cards, currentWord);
            cards.add(card);
        }
    }

    /**
     * Four words are split two and two; any other count puts three cards on the left and the rest
     * on the right. For example, five words give indexes 0 to 2 on the left and 3 to 4 on the
     * right.
     */
    public final void createLeftCards() {
        int len = wordGroup.itemList.size();
        if (len == 4) {

            for (int i = 0; i < 2; i++) {
                CyroVikItemLayout card = new CyroVikItemLayout(
                        i + 21);
                card.setup(i, host, leftRow, cards, currentWord);
                cards.add(card);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                CyroVikItemLayout card = new CyroVikItemLayout(
                        i + 21);
                card.setup(i, host, leftRow, cards, currentWord);
                cards.add(card);
            }
        }
    }

    /**
     * Continues from the index where createLeftCards stopped, so each card keeps its item's index;
     * called after it, so cards lists the left row first.
     */
    public final void createRightCards() {

        int len = wordGroup.itemList.size();
        if (len == 4) {
            for (int i = 2; i < len; i++) {
                CyroVikItemLayout card = new CyroVikItemLayout(
                        i + 21);
                card.setup(i, host, rightRow, cards, currentWord);
                cards.add(card);
            }
        } else {

            for (int i = 3; i < len; i++) {
                CyroVikItemLayout card = new CyroVikItemLayout(
                        i + 21);
                card.setup(i, host, rightRow, cards, currentWord);
                cards.add(card);
            }
        }
    }

    /**
     * Each word's picture for this question is piclist at radomPosList[questionIndex]. An index
     * past the list end falls back to picture 0, so a word with two pictures and position 2 shows
     * its first one. The copies are then shuffled so words land on random cards.
     */
    public final void shuffleBeans() {
        beans.clear();

        int len = wordGroup.itemList.size();
        for (int i = 0; i < len; i++) {
            CyroVikGroup1Bean bean = new CyroVikGroup1Bean();
            int index = wordGroup.itemList.get(i).radomPosList.get(questionIndex);
            List<String> pics = wordGroup.itemList.get(i).piclist;
            if (index < pics.size()) {
                bean.randomimg = pics.get(index);
            } else {
                bean.randomimg = pics.get(0);
            }
            bean.txt = wordGroup.itemList.get(i).txt;
            bean.url = wordGroup.itemList.get(i).url;
            beans.add(bean);
        }
        Random r = new Random();
        Collections.shuffle(beans, r);


    }

    /**
     * 随机图片顺序
     */
    public final void shuffleRandomPositions() {
        // Gives every word a six-entry list made of two independent shuffles of 0, 1, 2, such as
        // [2, 0, 1, 1, 2, 0]. Over questions 0 to 2, and again over 3 to 5, each word uses each of
        // positions 0, 1 and 2 once. The shared wordrs list is reshuffled in place and its values
        // copied out.
        try {
            int size = wordGroup.itemList.size();
            List<Integer> wordrs = new ArrayList<>();
            wordrs.add(0);
            wordrs.add(1);
            wordrs.add(2);
            for (int i = 0; i < size; i++) {
                CyroVikGroup1Bean bean = wordGroup.itemList.get(i);
                List<Integer> radomPositionList = new ArrayList<>();
                Collections.shuffle(wordrs);
                for (int s = 0; s < wordrs.size(); s++) {
                    radomPositionList.add(wordrs.get(s));
                }
                Collections.shuffle(wordrs);
                for (int d = 0; d < wordrs.size(); d++) {
                    radomPositionList.add(wordrs.get(d));
                }
                bean.radomPosList = radomPositionList;
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Caches the activity from the host; buildView has to run before the view and quiz methods,
     * which use the layouts and wordGroup it sets up.
     */
    public CyroVikCardPage(Host host) {
        this.host = host;
        this.activity = host.getActivity2();
    }

    /**
     * Builds the quiz layout and an intro layer, both full size, into the host's page layout, then
     * picks the first question's pictures and binds taps. Up to three words use one row under the
     * top image; more use two rows.
     */
    public void buildView() {
        try {

            wordGroup = host.getPageBean().group2Bean;
            //随机每个词汇的图片顺序
            shuffleRandomPositions();
            currentWord = wordGroup.itemList.get(questionIndex).txt;


            int len = wordGroup.itemList.size();

            rootLayout = (RelativeLayout) WidgetBuilder
                    .create(EType.relativeLayout, this.activity,
                            host.getPageLayout()).setMatchParent().getView();

            rootLayout.setGravity(Gravity.CENTER);
            // rightRow stays null on this path, and only createCards is used.
            if (len <= 3) {
                topImage = (ImageView) WidgetBuilder
                        .create(EType.img, this.activity, rootLayout)
                        .centerHorizontal().setWrapContent()
                        .setImageRes(R.drawable.wmem1).setInvisible().getView();

                leftRow = (RelativeLayout) WidgetBuilder
                        .create(EType.relativeLayout, this.activity, rootLayout)
                        .centerHorizontal().setWrapContent().below(topImage.getId())
                        .setTopMarginRes(R.dimen.dp_31).getView();
                createCards();
                cardArea = (RelativeLayout) WidgetBuilder
                        .create(EType.relativeLayout, this.activity, rootLayout)
                        .centerHorizontal().setWrapContent().getView();

            } else {
                topImage = (ImageView) WidgetBuilder
                        .create(EType.img, this.activity, rootLayout)
                        .centerHorizontal().setWrapContent()
                        .setImageRes(R.drawable.wmem1).setInvisible().getView();

                leftRow = (RelativeLayout) WidgetBuilder
                        .create(EType.relativeLayout, this.activity, rootLayout)
                        .centerHorizontal().setWrapContent().below(topImage.getId())
                        .setTopMarginRes(R.dimen.dp_15).getView();

                rightRow = (RelativeLayout) WidgetBuilder
                        .create(EType.relativeLayout, this.activity, rootLayout)
                        .centerHorizontal().setWrapContent().below(leftRow.getId())
                        .setTopMarginRes(R.dimen.dp_4).getView();
                createLeftCards();
                createRightCards();
                cardArea = (RelativeLayout) WidgetBuilder
                        .create(EType.relativeLayout, this.activity, rootLayout)
                        .centerHorizontal().setWrapContent().getView();

            }
            cardArea.setGravity(Gravity.CENTER_VERTICAL);

            // The banner holds the speaker icon that animateSpeaker steps through, with the
            // current word to its right.
            cardImage = (ImageView) WidgetBuilder.create(EType.img,
                    this.activity, cardArea).setSizeRes(R.dimen.dp_30,R.dimen.dp_30)
                    .centerVertical().setImageRes(R.drawable.wmem1).getView();

            wordText = (TextView) WidgetBuilder
                    .create(EType.txt, this.activity, cardArea)
                    .centerVertical().setWrapContent()
                    .addRuleWithValue(RelativeLayout.RIGHT_OF, cardImage.getId())
                    .setLeftMarginRes(R.dimen.dp_15)
                    .setTextSize(32)
                    .setTextColor(R.color.gray_8d)
                    .setSingleLine()
                    .getView();

            wordText.setText(currentWord);
            wordText.setTypeface(this.activity.typeface);

            // build intro layout
            introLayout = (RelativeLayout) WidgetBuilder
                    .create(EType.relativeLayout, this.activity,
                            host.getPageLayout()).setMatchParent().getView();

            introLayout.setBackgroundResource(R.color.cffeda);


            djBackground = (ImageView) WidgetBuilder.create(EType.img, this.activity, introLayout)
                    .setSizeRes(R.dimen.dp_206, R.dimen.dp_206)
                    .centerInParent().setImageRes(R.drawable.wmem_dj_bg)
                    .getView();

            djLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, this.activity, introLayout)
                    .setSizeRes(R.dimen.dp_206, R.dimen.dp_206)
                    .centerInParent().getView();

            djImage = (ImageView) WidgetBuilder.create(EType.img, this.activity, djLayout)
                    .centerInParent().setImageRes(R.drawable.wmem_dj_3).getView();


            // The intro layer starts hidden; playIntro shows it only when the page bean asks for
            // the change animation.
            introLayout.setVisibility(View.GONE);

            // Needs the cards created above and the positions from shuffleRandomPositions; true
            // loads the pictures now, because no flip runs for the first question.
            shuffleBeans();
            bindCards(true);

            // Tapping the banner hands the current word's audio to the activity again.
            cardArea.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    String ps = wordGroup.itemList.get(questionIndex).url;
                    activity.setSourceWithData(ps, activity.createProgram(ps));
                }
            });
            // The page at the activity's cursor shows at once and starts the first word's audio.
            // Other pages stay hidden if they will play the intro, which reveals them itself.
            if (host.getPageBean().pagePos == activity.pageCursor) {
                rootLayout.setVisibility(View.VISIBLE);
                activity.setSourceWithData(wordGroup.itemList.get(0).url, activity.createProgram(wordGroup.itemList.get(0).url));
            } else {
                if (host.getPageBean().isNeedChangeAni) {
                    rootLayout.setVisibility(View.GONE);
                } else {
                    rootLayout.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Runs four 660 ms slide-outs of djBackground back to back, about 2.6 s, changing djImage
     * before each one. It then slides the page layout in over 600 ms and only then starts the
     * first word's audio. Without the change animation the audio check runs at once.
     */
    public void playIntro() {
        try {
            if (host.getPageBean() != null && host.getPageBean().isNeedChangeAni) {
                introLayout.setVisibility(View.VISIBLE);
                rootLayout.setVisibility(View.GONE);
                this.activity.hideViews();

                final SlideOutLeftAnimator anim = new SlideOutLeftAnimator();

                djImage.setImageResource(R.drawable.wmem_dj_3);
                this.activity.playReadySound();
                YoYo.with(anim).duration(660).interpolate(new LinearInterpolator()).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {

                        // Each step undoes the previous slide so djBackground starts from its
                        // resting place; djImage sits in djLayout and is not moved.
                        resetViewTransform(djBackground);

                        final SlideOutLeftAnimator anim = new SlideOutLeftAnimator();

                        djImage.setImageResource(R.drawable.wmem_dj_2);

                        YoYo.with(anim).duration(660).interpolate(new LinearInterpolator()).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {

                                resetViewTransform(djBackground);

                                final SlideOutLeftAnimator anim = new SlideOutLeftAnimator();

                                djImage.setImageResource(R.drawable.wmem_dj_1);

                                YoYo.with(anim).duration(660).onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {

                                        resetViewTransform(djBackground);

                                        final SlideOutLeftAnimator anim = new SlideOutLeftAnimator();
                                        djImage.setImageResource(R.drawable.wmem_dj_go);

                                        YoYo.with(anim).duration(660).interpolate(new LinearInterpolator()).onEnd(new YoYo.AnimatorCallback() {
                                            @Override
                                            public void call(Animator animator) {
                                                introLayout.setVisibility(View.GONE);
                                                rootLayout.setVisibility(View.VISIBLE);
                                                activity.showViews();

                                                YoYo.with(Techniques.SlideInLeft).duration(600).onEnd(new YoYo.AnimatorCallback() {
                                                    @Override
                                                    public void call(Animator animator) {


                                                        // Audio starts only if the host reports the page
                                                        // ready and the activity's cursor has not passed
                                                        // this page.
                                                        if (host.isPageReady()) {
                                                            if (host.getPageBean().pagePos >= activity.pageCursor) {
                                                                playProgram(activity.createProgram(wordGroup.itemList.get(0).url));
                                                            }
                                                        }

                                                    }
                                                }).playOn(host.getPageLayout());
                                            }
                                        }).playOn(djBackground);
                                    }
                                }).playOn(djBackground);
                            }
                        }).playOn(djBackground);
                    }
                }).playOn(djBackground);


            } else {
                if (host.isPageReady()) {
                    if (host.getPageBean().pagePos >= activity.pageCursor) {
                        playProgram(activity.createProgram(wordGroup.itemList.get(0).url));
                    }
                }
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * 给图片设置点击事件，和替换图片
     */
    public final void bindCards(final boolean flag) {
        // Each listener captures the card and bean at its index, so it must be rebound whenever
        // beans is reshuffled. A tap is right when that bean's word equals currentWord.
        for (int i = 0; i < cards.size(); i++) {
            final CyroVikItemLayout item = cards.get(i);
            final CyroVikGroup1Bean bean = beans.get(i);
            if (flag) {
                CommonUtils.loadImageWithSizes(activity, item.pictureImage, bean.randomimg, -1);
            }
            item.pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (currentWord.equals(bean.txt)) {
                        // A tap while the correct mark still fades is the same answer again; that
                        // fade's end moves on.
                        if (yesAnim != null && yesAnim.isRunning()) {
                            return;
                        }
                        activity.playNoSound();

                        recordResult(currentWord, CyroVikRltType.yes);

                        moveCardToCenter(item);

                        // Stops an earlier correct-mark fade before showing a new one.
                        if (yesAnim != null) {
                            yesAnim.stop(true);
                        }

                        item.yesIcon.setImageResource(R.drawable.wmem_yes);

                        item.yesIcon.setVisibility(View.VISIBLE);

                        FadeInAnimator animator = new FadeInAnimator();

                        // The banner shift and the check mark start together; the mark's fade end
                        // hides it and calls nextQuestion.
                        yesAnim = YoYo.with(animator)
                                .duration(fadeDuration)
                                .onEnd(new YoYo.AnimatorCallback() {

                                    @Override
                                    public void call(Animator animator) {
                                        item.yesIcon.setVisibility(View.INVISIBLE);

                                        nextQuestion();
                                    }
                                })
                                .playOn(item.yesIcon);

                    } else {
                        activity.playYesSound();
                        // Wrong taps are recorded under currentWord, the word being asked, not
                        // under the tapped card's word.
                        recordResult(currentWord, CyroVikRltType.no);

                        showWrong(item);
                    }
                }
            });
        }
    }

    /**
     * Hands the program and its url to the activity as its source; it does nothing while no
     * activity is set.
     */
    public final void playProgram(Program program) {
        if (activity == null) {
            return;
        }
        activity.setSourceWithData(program.url, program);
    }


    /**
     * Puts alpha, scale, translation and all three rotations back to their defaults, clearing what
     * a finished YoYo animation left on the view.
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

    /**
     * 切换发音图标的动画帧
     */
    public void animateSpeaker() {
        // Advances the icon one frame per call, 0 to 1 to 2 to 3, showing wmem1, wmem2 and wmem3.
        // At 3 no case matches, so the last image stays until resetFrame. Each call posts message
        // 3 for 100 ms later, which returns here while the matching audio plays.
        switch (mascotFrame) {
            case 2:
                cardImage.setImageResource(R.drawable.wmem3);
                mascotFrame = 3;
                break;
            case 1:
                cardImage.setImageResource(R.drawable.wmem2);
                mascotFrame = 2;
                break;
            case 0:
                cardImage.setImageResource(R.drawable.wmem1);
                mascotFrame = 1;
                break;
        }
        frameHandler.sendEmptyMessageDelayed(3, 100);
    }

    /**
     * Removing any pending message 3 ends the tick loop, and frame 0 makes the next run start from
     * the first image.
     */
    public void resetFrame() {
        cardImage.setImageResource(R.drawable.wmem1);
        mascotFrame = 0;
        frameHandler.removeMessages(3);
    }

}
