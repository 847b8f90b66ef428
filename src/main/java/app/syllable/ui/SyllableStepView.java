/*
 * Runs a syllable-matching step: the bottom area holds tiles built from the syllable list, and the
 * line area shows the word list as a row of text views, with underlined blanks for filtered parts.
 * The tiles are built by setupItems and the line row by buildLines; both read lists from
 * fragment.dataStore. A tap goes to checkAnswer, which picks the first open blank and compares
 * words. A match flies the word into the blank and rebuilds the row; when every blank is filled,
 * the joined word is shown. A mismatch flies the word in, shakes it, flies it back and restores
 * the row. lineItems and unitItems are shared by all of these methods, and the overlay layout
 * hosts the moving copy of a word during each flight.
 */
package app.syllable.ui;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.ShakeAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.galredex.pbook.activity.courseactivity.syllablestep.fragmen.SyllableFragment;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.activity.syllable.SyllableItemBean;
import com.galredex.pbook.bean.activity.syllable.SyllableLineItemBean;
import com.galredex.pbook.bean.activity.syllable.SyllableUItemBean;
import com.galredex.pbook.bean.activity.syllable.UIDataBean;
import com.galredex.pbook.bean.activity.cyrovik.EType;
import com.galredex.pbook.bean.global.UI;
import com.galredex.pbook.bean.global.UIBean;
import com.galredex.pbook.service.Program;

import app.animation3.FadeInSlide;
import app.animation3.FadeInTranslate;
import app.animation3.ScaleBounce;
import app.syllable.DataKeys;
import app.util2.CommonUtils;
import app.cyrovik2.WidgetBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also routes data-store updates to image widgets keyed by numeric UI ids, through getOrCreateUI,
 * dispatchAll and dispatchUI.
 */
public class SyllableStepView extends UIBean implements UI, DataKeys {

    /**
     * Owning fragment. It supplies the activity, the data store and the DataBean whose uiMap backs
     * getOrCreateUI.
     */
    public SyllableFragment fragment;
    //保存行区域的背景
    public RelativeLayout lineLayout;


    //上下移动部分
    public RelativeLayout overlayLayout;
    /**
     * Row containers filled by buildRow. Row 2 is placed right of row 1, and row 3 right of row 2,
     * so these must be set in that order.
     */
    public RelativeLayout firstRowLayout;
    public RelativeLayout secondRowLayout;
    public RelativeLayout thirdRowLayout;

    //集合
    public List<SyllableLineItemBean> lineItems = new ArrayList();
    /**
     * Tiles ordered by pos, so index i here holds the syllable at index i of the syllable list.
     */
    public List<SyllableUItemBean> unitItems = new ArrayList<>();

    /**
     * Parent that buildRow adds every tile row to.
     */
    public RelativeLayout rowContainer;

    public DataBean data;

    /**
     * Hidden text view used only by measureWordWidth to measure a word with the same font settings
     * as the line words.
     */
    public final TextView measureView;

    /**
     * Size in sp for every word in the line row and for flying copies; the tiles use wordFontSize
     * instead.
     */
    public int fontSize = 41;

    public Typeface typeface;

    /**
     * Size in sp for tile text; computeFontSize overwrites the default from the longest syllable.
     */
    public float wordFontSize = 23f;

    /**
     * Set true when a flight or full-word animation starts and false in its end callback.
     */
    public boolean animating = false;
    /**
     * Left margin between neighbouring line words.
     */
    public int spacing = 3;
    /**
     * Base duration in ms. Flights use 400, the shake uses 400+400=800, and the full-word bounce
     * uses 400+500=900.
     */
    public int animDuration = 400;

    /**
     * Resolves the four layouts and the measuring view by numeric key through the inherited get,
     * so the parent view must already hold them.
     */
    public SyllableStepView(View parent, SyllableFragment fragment) {
        super(parent, fragment.getActivity());
        this.fragment = fragment;
        this.data = fragment.dataBean;
        lineLayout = (RelativeLayout) get(203);
        measureView = (TextView) get(101);
        rowContainer = (RelativeLayout) get(204);
        overlayLayout = (RelativeLayout) get(205);

        // One typeface is loaded once here and reused for every text view this class creates.
        typeface = Typeface.createFromAsset(this.fragment.getActivity().getAssets(), "fonts/sans.ttf");
    }

    /**
     * Builds tiles only for lists of exactly 6, 4 or 2 syllables; any other size leaves unitItems
     * empty.
     */
    public void setupItems() {
        List<SyllableItemBean> csList = (List<SyllableItemBean>) fragment.dataStore.getData("DA_Syllable_SyllableList");
        if (csList.size() == 6) {
            initSixItems(csList);
        }

        if (csList.size() == 4) {
            initFourItems(csList);
        }

        if (csList.size() == 2) {
            initTwoItems(csList);
        }
    }

    /**
     * Correct-answer path, called by checkAnswer. It dims the tile, copies the target word into
     * the overlay at the blank's window position, animates it, then rebuilds the line row with the
     * word shown.
     */
    public final void playCorrectFly(SyllableUItemBean uItemBean, SyllableLineItemBean lineItemBean) {
        try {
            // Marking the tile paired before any view work means an exception later in this
            // method, which is only logged, still leaves it paired.
            uItemBean.setPaired(true);
            //设置上面的偏色
            highlightUnit(uItemBean);

            // Hides the underline right away, so only the flying copy marks the blank during the
            // animation.
            lineItemBean.getLine().setVisibility(View.INVISIBLE);

            //获取横线上文字的坐标
            int[] lineLoc = new int[2];
            lineItemBean.getTxt().getLocationInWindow(lineLoc);

            int[] uLoc = new int[2];
            uItemBean.getTxt().getLocationInWindow(uLoc);

            // The offset is blank minus tile in window coordinates. For example, a blank at
            // (300,120) and a tile at (280,500) give xOffset 20 and yOffset -380.
            FadeInSlide fadeInSlide = new FadeInSlide();
            fadeInSlide.xOffset = lineLoc[0] - uLoc[0];
            fadeInSlide.yOffset = lineLoc[1] - uLoc[1];

            overlayLayout.setVisibility(View.VISIBLE);

            //在overlayLayout中创建文字
            TextView wordView = (TextView)WidgetBuilder.create(EType.txt, fragment.getActivity(),overlayLayout)
                    .setWrapContent()
                    .setTopMargin(lineLoc[1])
                    .setLeftMargin(lineLoc[0])
                    .getView();

            // Text sizes here are in sp, so they scale with the user's font setting.
            wordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            wordView.setTextColor(CommonUtils.getColorById(R.color.c58));
            wordView.setTypeface(typeface);
            wordView.setText(lineItemBean.getData().getWord());

            animating = true;

            // Set before the animation so that relayoutLines in the end callback treats this
            // filtered word as filled and makes its text visible.
            lineItemBean.setDrawWord(true);
            YoYo.with(fadeInSlide).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    try {
                        animating = false;
                        overlayLayout.setVisibility(View.GONE);
                        // Clears the flying copy so flights don't pile up views in the overlay.
                        overlayLayout.removeAllViews();

                        // relayoutLines replaces every text view, so the window positions measured
                        // before it are stale afterwards.
                        layoutLinesFor(SyllableStepView.this);
                        // New views have no size until the next layout pass, so the follow-up
                        // waits for a global layout. The listener removes itself on its first
                        // call, so the follow-up runs once.
                        getLineLayout(SyllableStepView.this).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //删除监听，避免循环
                                getLineLayout(SyllableStepView.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                CommonUtils.logDebug("绘制完毕");

                                // Only the answer that fills the last blank triggers the joined
                                // word, after a 1000 ms delay.
                                if (isAllDrawnFor(SyllableStepView.this)) {
                                    showFullWordFor(SyllableStepView.this, 1000);
                                }
                                // lineItemBean is the same object kept in lineItems, so getTxt
                                // here returns the view that relayoutLines just created.
                                lineItemBean.getTxt().setVisibility(View.VISIBLE);
                            }
                        });

                    } catch (Exception ex) {
                        CommonUtils.logException(ex);
                    }
                }
            }).playOn(wordView);


        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }

    }


    /**
     * Rebuilds the line row from lineItems without adding items. Unlike buildLines, it keeps
     * filtered words visible when their drawWord flag is already set.
     */
    public final void relayoutLines() {
        int spacingTwo = CommonUtils.getDimenOffset(R.dimen.dp_3);
        // Every text view and underline is recreated, so references to old views held by the beans
        // are replaced below.
        lineLayout.removeAllViews();
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableLineItemBean lineItem = lineItems.get(i);
            SyllableItemBean si = lineItem.getData();
            lineItem = lineItems.get(i);
            lineItem.setData(si);

            String word = si.getWord();
            // The first word anchors the row. Each later word is placed right of the previous
            // item's text view, which was set earlier in this same pass, so the loop must run left
            // to right.
            if (i == 0) {
                TextView wv = (TextView)WidgetBuilder.create(EType.txt, fragment.getActivity(),lineLayout)
                        .lineText().getView();

                wv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                wv.setTextColor(CommonUtils.getColorById(R.color.c58));
                wv.setTypeface(typeface);
                wv.setText(word);

                // Width is the float measurement truncated, so 57.8 px becomes 57. It sizes the
                // underline and is compared in handleWrongWord.
                int textLen = Float.valueOf(wv.getPaint().measureText(word)).intValue();

                lineItem.setLineWidth(textLen);

                // Text starts hidden but still takes up its measured space, so a blank keeps the
                // word's width and later words line up after it.
                wv.setVisibility(View.INVISIBLE);

                //创建横线
                RelativeLayout line = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),lineLayout)
                        .setSize(spacingTwo, textLen)
                        .addRuleWithValue(RelativeLayout.ALIGN_LEFT, wv.getId())
                        .addRuleWithValue(RelativeLayout.ALIGN_BOTTOM, wv.getId())
                        .setBottomMarginRes(R.dimen.dp_8).getView();

                line.setBackgroundColor(CommonUtils.systemInfo.getColor2(R.color.c97));

                // Shown when the word is not filtered, or when it is filtered and already filled;
                // an unfilled filtered word keeps only its underline.
                boolean needSet = false;
                if (si.isFiltered()) {
                    if (lineItem.isDrawWord()) {
                        needSet = true;
                    }
                }

                if (!si.isFiltered()) {
                    needSet = true;
                }

                if (needSet) {
                    lineItem.setDrawWord(true);
                    wv.setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                }

                lineItem.setTxt(wv);
                lineItem.setLine(line);

            } else {
                // Anchors on the text view stored in the previous bean during this pass.
                SyllableLineItemBean lastItem = lineItems.get(i - 1);
                View tw = lastItem.getTxt();

                //创建右边的文字
                TextView wv = (TextView) WidgetBuilder.create(EType.txt, fragment.getActivity(),lineLayout).rightOf(tw.getId())
                        .rightOf(tw.getId())
                        .setLeftMargin(spacing)
                        .lineText().getView();


                wv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                wv.setTextColor(CommonUtils.getColorById(R.color.c58));
                wv.setTypeface(typeface);
                wv.setText(word);

                int textLen = Float.valueOf(wv.getPaint().measureText(word)).intValue();
                wv.setVisibility(View.INVISIBLE);
                // 设置长度
                lineItem.setLineWidth(textLen);

                RelativeLayout line = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),lineLayout)
                        .setSize(spacingTwo,textLen)
                        .addRuleWithValue(RelativeLayout.ALIGN_LEFT, wv.getId())
                        .addRuleWithValue(RelativeLayout.ALIGN_BOTTOM, wv.getId())
                        .setBottomMarginRes(R.dimen.dp_8).getView();

                line.setBackgroundColor(CommonUtils.systemInfo.getColor2(R.color.c97));


                //显隐
                boolean needSet = false;
                if (si.isFiltered()) {
                    if (lineItem.isDrawWord()) {
                        needSet = true;
                    }
                }

                if (!si.isFiltered()) {
                    needSet = true;
                }

                if (needSet) {
                    lineItem.setDrawWord(true);
                    wv.setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                }

                lineItem.setTxt(wv);
                lineItem.setLine(line );

            }
        }
    }

    /**
     * Same rebuild as relayoutLines, except the slot at the tap's target index is measured and
     * labelled with the tapped tile's word. This widens that blank so a longer wrong word fits
     * before it flies in.
     */
    public final void relayoutWithWord(SyllableUItemBean uItemBean, SyllableLineItemBean lineItem) {
        int spacingTwo = CommonUtils.getDimenOffset(R.dimen.dp_3);
        int idx = indexOfTarget(uItemBean);
        lineLayout.removeAllViews();
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableLineItemBean si = lineItems.get(i);
            SyllableItemBean word = si.getData();
            si = lineItems.get(i);
            si.setData(word);

            String wd = word.getWord();
            // idx comes from indexOfTarget. If it is -1, no slot is replaced and this matches a
            // plain relayout.
            if (idx == i) {
                wd = uItemBean.getData().getWord();
            }

            if (i == 0) {
                TextView wv = (TextView) WidgetBuilder.create(EType.txt, fragment.getActivity(),lineLayout)
                        .lineText().getView();

                wv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                wv.setTextColor(CommonUtils.getColorById(R.color.c58));
                wv.setTypeface(typeface);
                wv.setText(wd);

                int textLen = Float.valueOf(wv.getPaint().measureText(wd)).intValue();
                si.setLineWidth(textLen);

                wv.setVisibility(View.INVISIBLE);

                //创建横线
                RelativeLayout line = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),lineLayout)
                        .setSize(spacingTwo, textLen)
                        .addRuleWithValue(RelativeLayout.ALIGN_LEFT, wv.getId())
                        .addRuleWithValue(RelativeLayout.ALIGN_BOTTOM, wv.getId())
                        .setBottomMarginRes(R.dimen.dp_8).getView();

                line.setBackgroundColor(CommonUtils.systemInfo.getColor2(R.color.c97));

                boolean needSet = false;
                if (word.isFiltered()) {
                    if (si.isDrawWord()) {
                        needSet = true;
                    }
                }

                if (!word.isFiltered()) {
                    needSet = true;
                }

                if (needSet) {
                    si.setDrawWord(true);
                    wv.setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                }

                si.setTxt(wv);
                si.setLine(line);

            } else {
                SyllableLineItemBean last = lineItems.get(i - 1);
                View tw = last.getTxt();


                TextView wv = (TextView)WidgetBuilder.create(EType.txt, fragment.getActivity(),lineLayout)
                        .rightOf(tw.getId())
                        .rightOf(tw.getId())
                        .setLeftMargin(spacing)
                        .lineText().getView();

                wv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                wv.setTextColor(CommonUtils.getColorById(R.color.c58));
                wv.setText(wd);
                wv.setTypeface(typeface);

                int textLen = Float.valueOf(wv.getPaint().measureText(wd)).intValue();
                wv.setVisibility(View.INVISIBLE);
                // 设置长度
                si.setLineWidth(textLen);

                RelativeLayout line = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),lineLayout)
                        .setSize(spacingTwo,textLen)
                        .addRuleWithValue(RelativeLayout.ALIGN_LEFT, wv.getId())
                        .addRuleWithValue(RelativeLayout.ALIGN_BOTTOM, wv.getId())
                        .setBottomMarginRes(R.dimen.dp_8).getView();


                line.setBackgroundColor(CommonUtils.systemInfo.getColor2(R.color.c97));

                boolean needSet = false;
                if (word.isFiltered()) {
                    if (si.isDrawWord()) {
                        needSet = true;
                    }
                }

                if (!word.isFiltered()) {
                    needSet = true;
                }

                if (needSet) {
                    si.setDrawWord(true);
                    wv.setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                }

                si.setTxt(wv);
                si.setLine(line);

            }
        }
    }

    /**
     * Wrong-answer flight. It places the tapped word over the matching blank, animates it from the
     * tile, then chains to shakeWrong and flyBack.
     */
    public final void moveWordToLine(SyllableUItemBean uItemBean, SyllableLineItemBean lineItem) {

        // Finds the target by the passed item's linepos, taking the first filtered, unfilled item
        // with that position.
        SyllableLineItemBean workItem = findLineByPos(lineItem.getData().getLinepos());

        // Hiding the underline keeps it from showing through while the wrong word sits on the
        // blank; onMoveBackEnd shows it again.
        workItem.getLine().setVisibility(View.INVISIBLE);

        int[] titleLoc = new int[2];
        workItem.getTxt().getLocationInWindow(titleLoc);

        int[] unitLoc = new int[2];
        uItemBean.getTxt().getLocationInWindow(unitLoc);

        // Offsets are computed like those in playCorrectFly, and the same tile and blank
        // coordinates are passed on so flyBack can reverse the move.
        FadeInSlide fadeInSlide = new FadeInSlide();
        fadeInSlide.xOffset = titleLoc[0] - unitLoc[0];
        fadeInSlide.yOffset = titleLoc[1] - unitLoc[1];

        overlayLayout.setVisibility(View.VISIBLE);

        TextView wordView = (TextView) WidgetBuilder.create(EType.txt, fragment.getActivity(),overlayLayout)
                .setWrapContent()
                .setTopMargin(titleLoc[1])
                .setLeftMargin(titleLoc[0])
                .getView();

        wordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        wordView.setTextColor(CommonUtils.getColorById(R.color.c58));
        wordView.setTypeface(typeface);
        wordView.setText(uItemBean.getData().getWord());

        animating = true;
        // Sets animating here; it is cleared only in onMoveBackEnd, at the end of the whole chain.
        YoYo.with(fadeInSlide).duration(animDuration).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                try {
                    shakeWrongFor(SyllableStepView.this, uItemBean, workItem, wordView, unitLoc, titleLoc);

                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }
            }
        }).playOn(wordView);

    }

    /**
     * Background image for one tile, stretched with FIT_XY to fill the tile layout.
     */
    public final ImageView createImage(RelativeLayout layout) {
        ImageView image = (ImageView)WidgetBuilder.create(EType.img, fragment.getActivity(),layout)
                .setMatchParent()
                .centerInParent()
                .getView();

        image.setImageResource(R.drawable.syllable_word);
        image.setScaleType(ImageView.ScaleType.FIT_XY);

        return image;
    }


    /**
     * Centered white label for one tile, styled with wordFontSize.
     */
    public final TextView createWordView(RelativeLayout layout, SyllableItemBean item) {
        TextView word = (TextView) WidgetBuilder.create(EType.txt, fragment.getActivity(),layout)
                .setWrapContent()
                .centerInParent()
                .getView();

        applyWhiteStyle(word);
        word.setText(item.getWord());

        return word;
    }

    public final TextView applyWhiteStyle(TextView wordWord) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the tile text size is in sp like the line text.
        wordWord.setTextSize(2,wordFontSize);
        wordWord.setTextColor(Color.parseColor("#ffffff"));
        wordWord.setTypeface(typeface);
        return wordWord;
    }

    /**
     * Picks the tile font size from the longest syllable, measured in characters, so long
     * syllables shrink to fit the fixed tile size.
     */
    public void computeFontSize() {
        // 读取音节列表
        List<SyllableItemBean> csList = (List<SyllableItemBean>) fragment.dataStore.getData("DA_Syllable_SyllableList");

        int max = 0;
        for (int i = 0; i < csList.size(); i++) {
            // With >=, ties still update max. An empty list leaves max at 0, which hits the
            // default.
            if (csList.get(i).getWord().length() >= max) {
                max = csList.get(i).getWord().length();
            }
        }

        // Example: syllables "syl", "la" and "ble" give max 3, which selects 34.31f. Lengths 1 and
        // 2 share the largest size, and 6 or more fall to 17f.
        switch (max) {
            case 1:
                wordFontSize = 50.7f;
                return;
            case 2:
                wordFontSize = 50.7f;
                return;
            case 3:
                wordFontSize = 34.31f;
                return;
            case 4:
                wordFontSize = 26.63f;
                return;
            case 5:
                wordFontSize = 21.83f;
                return;
            default:
                wordFontSize = 17f;

        }
    }

    /**
     * Plays the audio attached to the tapped syllable through the activity. It does nothing when
     * the song name is empty.
     */
    public final void playSong(SyllableUItemBean fourWords) {
        if (!CommonUtils.isNotEmptyStr(fourWords.getData().getSong())) {
            return;
        }

        String fileName = fourWords.getData().getSong();
        // The Program carries the step model id from the data store and an explicit null paperId.
        Program p = new Program(fileName, 25);
        p.modelId = (String) fragment.dataStore.getData("DA_StepModel_id");
        p.paperId = null;
        fragment.activity.setSourceWithData(p.url, p);

    }

    /**
     * Four syllables make two rows pairing indices (0,2) and (1,3), so each row holds syllable i
     * with syllable i+2.
     */
    public final void initFourItems(List<SyllableItemBean> csList) {
        List<SyllableUItemBean> itemBeans = new ArrayList<>();
        buildRow(1, 0, 2, csList, itemBeans);
        buildRow(2, 1, 3, csList, itemBeans);
        // Re-collects the tiles by pos so that unitItems runs 0..3 whatever order buildRow added
        // them in.
        for (int i = 0; i < 4; i++) {
            SyllableUItemBean uItemBean = findByPos(i, itemBeans);
            if (uItemBean != null) {
                unitItems.add(uItemBean);
            }
        }
        CommonUtils.logDebug("初始化成功");

    }

    /**
     * Six syllables make three rows pairing (0,3), (1,4) and (2,5).
     */
    public final void initSixItems(List<SyllableItemBean> csList) {

        List<SyllableUItemBean> itemBeans = new ArrayList<>();
        buildRow(1, 0, 3, csList, itemBeans);
        buildRow(2, 1, 4, csList, itemBeans);
        buildRow(3, 2, 5, csList, itemBeans);

        for (int i = 0; i < 6; i++) {
            SyllableUItemBean uItemBean = findByPos(i, itemBeans);
            if (uItemBean != null) {
                unitItems.add(uItemBean);
            }
        }
        CommonUtils.logDebug("初始化成功");
    }

    /**
     * Two syllables make one special row, which buildRow sizes differently for need -1.
     */
    public final void initTwoItems(List<SyllableItemBean> csList) {
        List<SyllableUItemBean> itemBeans = new ArrayList<>();

        buildRow(-1, 0, 1, csList, itemBeans);

        // Loops to 6 although only positions 0 and 1 exist. Positions with no tile return null
        // from findByPos and are skipped.
        for (int i = 0; i < 6; i++) {
            SyllableUItemBean uItemBean = findByPos(i, itemBeans);
            if (uItemBean != null) {
                unitItems.add(uItemBean);
            }
        }
        CommonUtils.logDebug("初始化成功");
    }

    /**
     * Creates the two tile beans for syllables ix1 and ix2 and places one tile row. need 1, 2 or 3
     * picks the row slot, and -1 picks the single row for two syllables.
     */
    public final void buildRow(int need, int ix1, int ix2, List<SyllableItemBean> csList, List<SyllableUItemBean> itemBeans) {
        int bridge = CommonUtils.getDimenOffset(R.dimen.dp_68_5);
        //获取上面的数据
        SyllableItemBean one = csList.get(ix1);
        SyllableItemBean two = csList.get(ix2);
        SyllableUItemBean itemBean1 = new SyllableUItemBean();
        SyllableUItemBean itemBean2 = new SyllableUItemBean();
        itemBean1.setPos(ix1);
        itemBean1.setData(one);
        itemBean2.setPos(ix2);
        itemBean2.setData(two);

        itemBeans.add(itemBean1);
        itemBeans.add(itemBean2);

        int dp80 = CommonUtils.getDimenOffset(R.dimen.dp_82);
        int dp8 = CommonUtils.getDimenOffset(R.dimen.dp_82);
        // itemHeight is the larger of two dimension reads and gives the height of each tile.
        int itemHeight = Math.max(dp8, dp80);
        int dp30 = CommonUtils.getDimenOffset(R.dimen.dp_49);
        // A row is wide enough for two tile widths plus the dp_49 gap.
        int useWid = bridge * 2 + dp30;

        RelativeLayout row = null;

        if (need == 1) {
            row = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),rowContainer)
                    .setSize(useWid, itemHeight)
                    .getView();
            firstRowLayout = row;
        }

        // Needs firstRowLayout from an earlier need-1 call, or getId throws on null.
        if (need == 2) {
            row = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),rowContainer)
                    .setSize(useWid, itemHeight)
                    .rightOf(firstRowLayout.getId())
                    .setLeftMarginRes(R.dimen.dp_24_5)
                    .getView();

            secondRowLayout = row;
        }

        if (need == 3) {
            row = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),rowContainer)
                    .setSize(useWid, itemHeight)
                    .rightOf(secondRowLayout.getId())
                    .setLeftMarginRes(R.dimen.dp_24_5)
                    .getView();

            thirdRowLayout = row;
        }

        // The two-syllable row is one tile wide and tall enough for two tiles plus a gap, with a
        // top margin.
        if (need == -1) {
            int dp82x2 = CommonUtils.getDimenOffset(R.dimen.dp_82) * 2;
            int dp32 = CommonUtils.getDimenOffset(R.dimen.dp_32);
            int par1 = dp82x2 + dp32;

            int par2 = CommonUtils.getDimenOffset(R.dimen.dp_68_5);
            row = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),rowContainer)
                    .setSize(par2, par1)
                    .setTopMarginRes(R.dimen.dp_80_5)
                    .getView();

            firstRowLayout = row;
        }

        RelativeLayout itemLayout1;
        // In the normal rows the first tile keeps the top of the row; the second tile, below, is
        // pinned to the bottom.
        if (need == -1) {
            itemLayout1 = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),row)
                    .setSize(bridge, itemHeight)
                    .getView();
        } else {
            itemLayout1 = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),row)
                    .setSize(bridge, itemHeight)
                    .centerHorizontal()
                    .getView();
        }

        itemBean1.setUI(itemLayout1, createImage(itemLayout1), createWordView(itemLayout1, one));

        RelativeLayout itemLayout2;
        // In the two-syllable row the second tile is aligned to the right edge instead of the
        // bottom.
        if (need == -1) {
            itemLayout2 = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),row)
                    .setSize(bridge, itemHeight)
                    .centerHorizontal()
                    .addRuleWithValue(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
                    .getView();
        } else {
            itemLayout2 = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),row)
                    .setSize(bridge, itemHeight)
                    .centerHorizontal()
                    .addRuleWithValue(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
                    .getView();
        }

        itemBean2.setUI(itemLayout2, createImage(itemLayout2), createWordView(itemLayout2, two));
    }

    /**
     * Dims the tile image with a half-transparent black SRC_ATOP filter and recolours its text,
     * marking it as used.
     */
    public final void highlightUnit(SyllableUItemBean uItemBean) {
        uItemBean.getImg().setColorFilter(0x80000000, PorterDuff.Mode.SRC_ATOP);
        uItemBean.getTxt().setTextColor(CommonUtils.systemInfo.getColor2(R.color.c7f));
    }

    /**
     * Undoes highlightUnit after a wrong answer returns, so the tile looks selectable again.
     */
    public final void resetColors(SyllableUItemBean uItemBean) {
        uItemBean.getImg().clearColorFilter();
        uItemBean.getTxt().setTextColor(CommonUtils.systemInfo.getColor2(com.aliyun.auibeauty.R.color.white));
    }


    /**
     * Shows the finished word. It bounces the line row, then hides all parts and puts one centred
     * text of the joined words in their place.
     */
    public final void showFullWord(int delay) {
        StringBuffer wordBuilder = new StringBuffer();
        for (int i = 0; i < lineItems.size(); i++) {
            String word = lineItems.get(i).getData().getWord();
            wordBuilder.append(word);
        }

        String complate = wordBuilder.toString();

        animating = true;
        ScaleBounce animate = new ScaleBounce();
        // Concatenation has no separator: "syl", "la" and "ble" become "syllable".
        YoYo.with(animate).duration(animDuration + 500).onEnd(new YoYo.AnimatorCallback() {

            @Override
            public void call(Animator animator) {
                try {
                    // Resets the bounce on the line layout before new views go into it.
                    animate.reset(getLineLayout(SyllableStepView.this));

                    animating = false;
                    // Pieces are hidden rather than removed; the joined word is added on top in
                    // the same layout.
                    for (int i = 0; i < lineItems.size(); i++) {
                        lineItems.get(i).getLine().setVisibility(View.INVISIBLE);
                        lineItems.get(i).getTxt().setVisibility(View.INVISIBLE);
                    }

                    TextView wordView = (TextView) WidgetBuilder.create(EType.txt, fragment.getActivity(), lineLayout)
                            .centerInParent()
                            .getView();

                    wordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                    wordView.setTextColor(CommonUtils.getColorById(R.color.c58));
                    wordView.setTypeface(typeface);
                    wordView.setText(complate);

                    // Assumes the host activity is a SyllableActivity. playCurrentPage is the last
                    // step, after the joined word appears.
                    SyllableActivity activity = (SyllableActivity) fragment.getActivity();
                    activity.playCurrentPage();

                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }
            }
        }).delay(delay).playOn(lineLayout);
    }

    /**
     * Reverses the wrong-answer flight with FadeInTranslate, using the same blank-minus-tile
     * offset computed in moveWordToLine.
     */
    public final void flyBack(final SyllableUItemBean uItemBean, final SyllableLineItemBean workItem, final TextView wordView, final int[] unitLoc, final int[] titleLoc) {
        FadeInTranslate fadeInTranslate = new FadeInTranslate();
        fadeInTranslate.xOffset = titleLoc[0] - unitLoc[0];
        fadeInTranslate.yOffset = titleLoc[1] - unitLoc[1];

        // The lambda only forwards to onMoveBackEnd, which finishes the wrong-answer chain.
        YoYo.with(fadeInTranslate).duration(animDuration).onEnd(animator -> onMoveBackEnd(workItem, uItemBean, animator)).playOn(wordView);

    }

    /**
     * Last step of a wrong answer: clears the overlay, restores the underline and tile colours,
     * then rebuilds the row.
     */
    private void onMoveBackEnd(final SyllableLineItemBean workItem, final SyllableUItemBean uItemBean, final Animator animator) {
        try {
            animating = false;
            overlayLayout.setVisibility(View.GONE);
            overlayLayout.removeAllViews();
            // This view is replaced by the relayout below; showing it matters only until then.
            workItem.getLine().setVisibility(View.VISIBLE);
            //消除掉颜色
            resetColors(uItemBean);
            //重新调整
            relayoutLines();

        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }

    }

    /**
     * Shakes the wrong word in place for 800 ms, then hands the same arguments to flyBack.
     */
    public final void shakeWrong(final SyllableUItemBean uItemBean, final SyllableLineItemBean workItem, final TextView wordView, final int[] unitLoc, final int[] titleLoc) {
        YoYo.with(new ShakeAnimator()).duration(animDuration + 400).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                try {
                    flyBackFor(SyllableStepView.this, uItemBean, workItem, wordView, unitLoc, titleLoc);
                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }
            }
        }).playOn(wordView);


    }

    /**
     * Returns a holder for a UI id. The first call for an id creates and registers its UIDataBean
     * in data.uiMap, and later calls reuse it, so all holders for one id share state.
     */
    public UIHolder getOrCreateUI(int id) {
        UIHolder holder = new UIHolder();
        holder.owner = this;
        if (data.uiMap.containsKey(id)) {
            UIDataBean bean = data.uiMap.get(id);
            holder.bean = bean;
        } else {
            UIDataBean bean = new UIDataBean();
            bean.id = id;
            data.uiMap.put(id, bean);
            holder.bean = bean;
        }

        return holder;
    }

    /**
     * Visits every registered UI bean and calls dispatchUI once per name in that bean's data list,
     * passing the incoming dataName each time.
     */
    public void dispatchAll(String dataName, Object when, Object val) {
        for (Map.Entry<Integer, UIDataBean> entry : data.uiMap.entrySet()) {
            UIDataBean bean = entry.getValue();
            List<String> dataNames = bean.getDataList();
            for (String id : dataNames) {
                dispatchUI(dataName, when, val, bean);
            }
        }
    }

    /**
     * Only ids 2 and 3 react; other ids do nothing. Exceptions from the handlers are logged and
     * not rethrown.
     */
    public final void dispatchUI(String dataName, Object when, Object val, UIDataBean bean) {
        try {
            switch (bean.id) {
                case 2:
                    updatePicType(dataName, when, val, bean);
                    break;
                case 3:
                    updatePic(dataName, when, val, bean);
                    break;
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * For DA_Syllable_Pic, the when argument carries the image path loaded into image 3.
     */
    public final void updatePic(String dataName, Object when, Object val, UIDataBean bean) {
        switch (dataName) {
            case "DA_Syllable_Pic":
                String path = (String)when;
                CommonUtils.loadImageWithSizes(fragment.getActivity(), img(3).imageView(), path);
                break;
        }
    }

    /**
     * Maps the picture-type string to one of three drawables for image 2.
     */
    public final void updatePicType(String dataName, Object when, Object val, UIDataBean bean) {
        switch (dataName) {
            case "DA_Syllable_Pic_Type":
                String type = (String)when;
                switch (type) {
                    case "SongPicType_One":
                        img(2).setImage(R.drawable.qa_orange_1);
                        break;
                    case "SongPicType_Two":
                        img(2).setImage(R.drawable.qa_orange_2);
                        break;
                    case "SongPicType_Three":
                        img(2).setImage(R.drawable.qa_orange_3);
                        break;
                    // Unknown types show the same drawable as SongPicType_Three.
                    default:
                        img(2).setImage(R.drawable.qa_orange_3);
                        break;
                }
                break;
        }

    }

    /**
     * Entry point for a tile tap. It finds the next blank, decides whether the tile's word matches
     * it, plays the tile's audio, records the result and starts the correct or wrong animation.
     */
    public void checkAnswer(SyllableUItemBean uItemBean) {

        int idx = indexOfTarget(uItemBean);

        // lineAt returns null for -1 when no filtered blank is open, so taps after completion stop
        // here.
        SyllableLineItemBean lineItem = lineAt(idx);
        if (lineItem == null) {
            return;
        }

        boolean match = false;
        // If the chosen line is already filled, the first open blank is used instead and match
        // stays false, so that path always counts as wrong.
        if (lineItem.isDrawWord()) {
            lineItem = findFirstPendingLine();
            if (lineItem == null) {
                return;
            }

        } else {
            match = uItemBean.getData().getWord().equals(lineItem.getData().getWord());
        }

        // Read before the song plays; the same id goes to the study log for both outcomes.
        String completeId = (String) fragment.dataStore.getData("DA_StepModel_id");

        playSong(uItemBean);

        if (match) {
            //匹配
            String rlt = (String) fragment.dataStore.getData("DA_Homework_Rlt");
            // Only the first state moves to OK: after any miss the result stays NO even if later
            // taps match.
            if (rlt.equals("Enum_Rlt_Init")) {
                fragment.dataStore.putData("DA_Homework_Rlt", "Enum_Rlt_OK");
            }
            fragment.activity.logger.addStudyInfo(completeId, "1");
            playCorrectFly(uItemBean, lineItem);
        } else {
            // Any miss sets NO at once, overriding an earlier OK.
            fragment.dataStore.putData("DA_Homework_Rlt", "Enum_Rlt_NO");
            handleWrongWord(uItemBean, lineItem);
            fragment.activity.logger.addStudyInfo(completeId, "0");
        }

    }

    /**
     * Linear search returning the first bean with that pos, or null when none has it.
     */
    public final SyllableUItemBean findByPos(int pos, List<SyllableUItemBean> uItems) {
        for (int i = 0; i < uItems.size(); i++) {
            if (uItems.get(i).getPos() == pos) {
                return uItems.get(i);
            }
        }

        return null;
    }

    /**
     * Returns the index of the first filtered line whose word is not yet drawn, or -1 when none
     * remains.
     */
    public final int indexOfTarget(SyllableUItemBean currentItem) {
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableLineItemBean lineItem = lineItems.get(i);
            String word = lineItem.getData().getWord();

            if (lineItem.getData().isFiltered()) {
                if (word.equals(lineItem.getData().getWord()) && !lineItem.isDrawWord()) {
                    return i;
                }
            }
        }

        // Second scan with the same condition, used when the first loop returns nothing.
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableLineItemBean lineItem = lineItems.get(i);
            if (lineItem.getData().isFiltered() && !lineItem.isDrawWord()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Measures with the same typeface and sp size as the line words, so the result compares
     * directly with a stored line width, truncated the same way.
     */
    public final int measureWordWidth(String word) {

        measureView.setTypeface(typeface);
        measureView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        measureView.setTextColor(CommonUtils.getColorById(R.color.c58));
        measureView.setText(word);

        return Float.valueOf(measureView.getPaint().measureText(word)).intValue();
    }

    /**
     * Matches on linepos by string equality and skips filled items, so with repeated positions the
     * first open one wins.
     */
    public final SyllableLineItemBean findLineByPos(String k) {
        for (int i = 0; i < lineItems.size(); i++) {

            SyllableLineItemBean lineItem = lineItems.get(i);
            if (lineItem.getData().isFiltered()) {
                if (lineItem.getData().getLinepos().equals(k)) {
                    if (!lineItem.isDrawWord()) {
                        return lineItem;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Wrong-answer entry. It dims the tile, makes sure the blank is wide enough for the tapped
     * word, then starts the flight.
     */
    public final void handleWrongWord(SyllableUItemBean uItemBean, SyllableLineItemBean workItem) {

        //显示偏色
        highlightUnit(uItemBean);

        String word = uItemBean.getData().getWord();

        // Example: a word measuring 95 px against a blank of 80 px fails the check below and takes
        // the relayout path.
        int asize = measureWordWidth(word);
        // Equal widths count as fitting, so no relayout is done.
        if (workItem.getLineWidth() >= asize) {
            moveWordToLine(uItemBean, workItem);

        } else {
            CommonUtils.logDebug("需要重绘 " + asize + " " + workItem.getLineWidth());

            //放不下，按新词重新排版
            relayoutWithWord(uItemBean, workItem);

            // The widened blank has no new position until layout runs, so the flight waits for one
            // global layout and the listener then removes itself.
            lineLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //删除监听，避免循环
                    getLineLayout(SyllableStepView.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    CommonUtils.logDebug("绘制完毕");

                    moveWordToLine(uItemBean, workItem);
                }
            });

        }


    }

    /**
     * True for an empty list; otherwise true only when every item's word is drawn.
     */
    public final boolean isAllDrawn() {
        for (int i = 0; i < lineItems.size(); i++) {
            if (!lineItems.get(i).isDrawWord()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the line at idx, or null for a negative index, an empty list, or an index past the
     * end, where the exception is logged.
     */
    public final SyllableLineItemBean lineAt(int idx) {
        try {
            if (idx < 0) {
                return null;
            }

            if (lineItems.size() <= 0) {
                return null;
            }

            if (lineItems != null) {
                return lineItems.get(idx);
            }


        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }


        return null;
    }

    /**
     * Same rule as the second scan of indexOfTarget, but returns the bean instead of its index.
     */
    public final SyllableLineItemBean findFirstPendingLine() {
        for (int i = 0; i < lineItems.size(); i++) {
            SyllableLineItemBean lineItem = lineItems.get(i);
            if (!lineItem.isDrawWord() && lineItem.getData().isFiltered()) {
                return lineItem;
            }
        }

        return null;
    }

    /**
     * First build of the line row from the word list. It creates one bean per word and its text
     * view and underline, and is the only method that adds to lineItems.
     */
    public void buildLines() {

        List<SyllableItemBean> words = (List<SyllableItemBean>) fragment.dataStore.getData("DA_Syllable_WordList");
        int spacingTwo = CommonUtils.getDimenOffset(R.dimen.dp_3);
        for (int i = 0; i < words.size(); i++) {
            SyllableItemBean si = words.get(i);
            SyllableLineItemBean lineItem = new SyllableLineItemBean();
            lineItem.setData(si);

            // The bean is added before its views are built, so the else branch can read the
            // previous bean by index i-1.
            lineItems.add(lineItem);


            // Layout is the same as in relayoutLines: the first word anchors, and later words
            // chain right of the previous text view with the spacing margin.
            if (i == 0) {
                TextView wv = (TextView) WidgetBuilder.create(EType.txt, fragment.getActivity(),lineLayout)
                        .lineText().getView();

                wv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                wv.setTextColor(CommonUtils.getColorById(R.color.c58));
                wv.setText(si.getWord());
                wv.setTypeface(typeface);

                int textLen = Float.valueOf(wv.getPaint().measureText(si.getWord())).intValue();

                // Filtered words stay hidden but keep their measured width, so their underline and
                // the words after them are placed correctly.
                wv.setVisibility(View.INVISIBLE);

                lineItem.setLineWidth(textLen);

                //创建横线
                RelativeLayout line = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),lineLayout)
                        .setSize(spacingTwo, textLen)
                        .addRuleWithValue(RelativeLayout.ALIGN_LEFT, wv.getId())
                        .addRuleWithValue(RelativeLayout.ALIGN_BOTTOM, wv.getId())
                        .setBottomMarginRes(R.dimen.dp_8).getView();

                line.setBackgroundColor(CommonUtils.systemInfo.getColor2(R.color.c97));

                // Unfiltered words count as drawn from the start, so isAllDrawn needs only the
                // filtered blanks filled.
                if (!si.isFiltered()) {
                    lineItem.setDrawWord(true);
                    wv.setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                }

                lineItem.setTxt(wv);
                lineItem.setLine(line);

            } else {
                // Chains on the text view stored in the previous bean during this same loop.
                SyllableLineItemBean lastItem = lineItems.get(i - 1);

                View tw = lastItem.getTxt();

                //创建右边的文字
                TextView wv = (TextView)WidgetBuilder.create(EType.txt, fragment.getActivity(),lineLayout).rightOf(tw.getId())
                        .rightOf(tw.getId())
                        .setLeftMargin(spacing)
                        .lineText().getView();


                wv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                wv.setTextColor(CommonUtils.getColorById(R.color.c58));
                wv.setTypeface(typeface);
                wv.setText(si.getWord());

                int textLen = Float.valueOf(wv.getPaint().measureText(si.getWord())).intValue();
                wv.setVisibility(View.INVISIBLE);
                // 设置长度
                lineItem.setLineWidth(textLen);

                RelativeLayout line = (RelativeLayout)WidgetBuilder.create(EType.relativeLayout, fragment.getActivity(),lineLayout)
                        .setSize(spacingTwo,textLen)
                        .addRuleWithValue(RelativeLayout.ALIGN_LEFT, wv.getId())
                        .addRuleWithValue(RelativeLayout.ALIGN_BOTTOM, wv.getId())
                        .setBottomMarginRes(R.dimen.dp_8).getView();

                line.setBackgroundColor(CommonUtils.systemInfo.getColor2(R.color.c97));

                if (!si.isFiltered()) {
                    lineItem.setDrawWord(true);
                    wv.setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                }

                lineItem.setTxt(wv);
                lineItem.setLine(line);
            }

        }
    }

    /**
     * Static delegates like this one let the anonymous callbacks reach instance state through an
     * explicit SyllableStepView argument.
     */
    public static RelativeLayout getLineLayout(SyllableStepView view) {
        return view.lineLayout;
    }

    public static void moveWordToLineFor(SyllableStepView view, SyllableUItemBean uItemBean, SyllableLineItemBean lineItem) {
        view.moveWordToLine(uItemBean, lineItem);
    }

    public static void shakeWrongFor(SyllableStepView view, SyllableUItemBean uItemBean, SyllableLineItemBean workItem, TextView wordView, int[] unitLoc, int[] titleLoc) {
        view.shakeWrong(uItemBean, workItem, wordView, unitLoc, titleLoc);
    }

    public static void flyBackFor(SyllableStepView view, SyllableUItemBean uItemBean, SyllableLineItemBean workItem, TextView wordView, int[] unitLoc, int[] titleLoc) {
        view.flyBack(uItemBean, workItem, wordView, unitLoc, titleLoc);
    }

    public static RelativeLayout getOverlayLayout(SyllableStepView view) {
        return view.overlayLayout;
    }

    public static void layoutLinesFor(SyllableStepView view) {
        view.relayoutLines();
    }

    public static boolean isAllDrawnFor(SyllableStepView view) {
        return view.isAllDrawn();
    }

    public static void showFullWordFor(SyllableStepView view, int delay) {
        view.showFullWord(delay);
    }

    public static Typeface getTypefaceOf(SyllableStepView view) {
        return view.typeface;
    }

}
