/*
 * Drives a spell-the-word exercise. setWord splits the word into single characters, blanks those
 * characters out as slots in the host's container, and fills a grid of letter choices. Tapping a
 * choice moves its letter into the first empty slot, or takes it back out, while a copy of the
 * letter flies across a full-window overlay. When no blank is left, the slots are compared with
 * the word, and the listener hears the result after a rubber-band or shake animation.
 * slotAnswerIndex, blankPositions, slotLetters and slotViews are parallel state shared by the
 * adapter, resetSlots and the slot builders, so setWord must run first.
 */
package app.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.RubberBandAnimator;
import com.daimajia.androidanimations.library.attention.ShakeAnimator;
import com.daimajia.androidanimations.library.sliders.SlideInLeftAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.spellwords.bean.SpellWordsInfo;
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.animation3.FadeInSlide;
import app.animation3.FadeInTranslate;
import app.holder.SlotHolder;
import image.ImageLoader2;
import app.util.LetterShuffler;
import app.util2.CommonUtils;
import app.util2.SingleClickListener;

/**
 * 活动动画的显示 拼写单词
 */
public class SpellWordsView {

    /**
     * Supplies the context for created views and resources, and the window whose decor view holds
     * the overlay.
     */
    public final FragmentActivity activity;

    /**
     * Grid of letter choices; its adapter is only set in layoutAnswerGrid, which setWord posts, so
     * resetSlots needs that layout to have run.
     */
    public final RecyclerView answerList;
    /**
     * Row holding one TextView per slot; renderSlots rebuilds its children and the result
     * animations play on it.
     */
    public final LinearLayout slotContainer;
    /**
     * Clicking this image plays the hint gif once per word; loadStaticImage shows a still image
     * only while that gif has not started.
     */
    public final ImageView gifImage;
    /**
     * Shows the word itself; playGifHint makes it visible and slides it in when the gif finishes.
     */
    public final TextView  titleView;

    /**
     * Created on the first setWord and reused; resetSlots empties it when its fly-back ends.
     */
    public ViewGroup overlayRoot;      // 动画覆盖层

    /**
     * Set once playGifHint starts for the current word, blocking a second play and the static
     * image; setWord clears it.
     */
    public boolean gifStarted = false;

    /**
     * currentAnswer must equal this for a correct result.
     */
    public String word;                // 单词原字符串

    /**
     * Each of these is escaped with a backslash before being used as a replaceFirst pattern, so a
     * letter such as '.' or '?' matches itself rather than acting as regex syntax.
     */
    public final String[] regexSpecialChars = {
            "$", "(", ")", "*", "+",
            ".", "[", "]", "?", "\\",
            "^", "{", "}", "|", "'", "\"",
    };

    /**
     * One entry per blank, in blank order: the adapter position of the choice placed there, or -1
     * while empty. Index i pairs with blankPositions.get(i).
     */
    public final List<Integer> slotAnswerIndex = new ArrayList<>();       // 每个空对应猜字
    /**
     * Current character of every slot, '_' for an empty blank; currentAnswer joins these.
     */
    public final List<String> slotLetters = new ArrayList<>();      // 所有的猜字
    /**
     * One holder per slot with its TextView, its initial letter, and the screen spot of the choice
     * last flown into it.
     */
    public final List<SlotHolder> slotViews = new ArrayList<>();
    /**
     * Indices into slotLetters and slotViews of the '_' slots, left to right.
     */
    public final List<Integer> blankPositions = new ArrayList<>();

    /**
     * Backing list of the answer adapter; an entry's correct flag here means its letter currently
     * sits in a slot.
     */
    public final List<SpellWordsInfo.AnswerInfo> answerChoices = new ArrayList<>();           // 备选答案
    /**
     * Each of these characters is blanked out of the word to make the slots.
     */
    public List<String> targetLetters;    // 选出的字符串


    /**
     * Collects the fly-back animators for one AnimatorSet; resetSlots clears it at the start of
     * each reset.
     */
    public final List<Animator> animators = new ArrayList<>();

    /**
     * Called without a null check once all blanks are filled, so it must be set before then.
     */
    public AnswerListener listener;

    /**
     * Takes the four working views from the host; nothing is built until setWord.
     */
    public SpellWordsView(FragmentActivity activity, SpellWordsHost host) {
        this.activity = activity;
        this.answerList = host.getAnswerList();
        this.slotContainer = host.getSlotContainer();
        this.titleView = host.getTitleView();
        this.gifImage = host.getHintImage();
    }

    /**
     * 创建回答界面, 根据高度动态计算列数
     */
    private void layoutAnswerGrid() {
        // Measured size is only real after layout, hence setWord posts this. Five columns are
        // tried first, then one more at a time, until rows of square cells spaced 6dp fit the
        // measured height. Example at 1dp=1px, width 1000, height 300, 12 choices: 5 columns give
        // cells 195 wide and 3 rows, 597 high; 6 give 161 and 2 rows, 328; 7 give 137 and 2 rows,
        // 280, which fits.
        int parentWidth = answerList.getMeasuredWidth();
        int parentHeight = answerList.getMeasuredHeight();

        ViewGroup.LayoutParams layoutParams = answerList.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        answerList.setLayoutParams(layoutParams);

        int spanCount = 5;
        int columnWidth = (parentWidth - dpToPx(6) *(spanCount-1))/spanCount;
        // Rounds the row count up, but leaves it at 0 when there are fewer choices than columns;
        // the loop test is then negative, so the loop stops once columns outnumber choices.
        int row = answerChoices.size()/spanCount;
        if(row > 0 && answerChoices.size() % spanCount > 0){
            row += 1;
        }

        while(
                row * columnWidth + (row - 1) * dpToPx(6)
                > parentHeight){
            spanCount += 1;
            columnWidth = (parentWidth - dpToPx(6) *(spanCount-1))/spanCount;
            row = answerChoices.size()/spanCount;
            if(row > 0 && answerChoices.size() % spanCount > 0){
                row += 1;
            }
        }

        // One decoration is added per call; setWord removes the first one before posting the next
        // layout so spacing does not stack.
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(activity)
                .setHorizontalSpacingRes(R.dimen.dp_6)
                .setVerticalSpacingRes(R.dimen.dp_6)
                .setColorRes(R.color.transparent2)
                .setIncludeEdge(true)
                .build();

        answerList.addItemDecoration(itemDecoration);
        // The adapter wraps answerChoices directly, so later flag changes show after
        // notifyDataSetChanged.
        answerList.setLayoutManager(new GridLayoutManager(activity, spanCount));
        answerList.setAdapter(new AnswerAdapter(answerChoices));
    }

    /**
     * Needs word and targetLetters set first. Each target character replaces its first remaining
     * match in the word with '_' and adds an empty slotAnswerIndex entry; then a TextView slot is
     * made for every character left, and '_' ones are recorded as blanks. Example: "ab" becomes
     * "_b" then "__", giving blanks at slots 0 and 1.
     */
    public final void buildSlots() {
        String remainWord = word;   // 用于正则去除备选答案

        String patter;
        StringBuilder pattern = new StringBuilder();

        // 使用正则去掉正确答案
        for (int i = 0; i < targetLetters.size(); i++) {
            pattern.setLength(0);
            // 对应所有的需要反转义的进行转义
            if (Arrays.asList(regexSpecialChars).contains(targetLetters.get(i))) {
                pattern.append("\\").append(targetLetters.get(i));
                patter = pattern.toString();
            } else {
                patter = targetLetters.get(i);
            }
            remainWord = remainWord.replaceFirst(patter, "_");
            slotAnswerIndex.add(-1);          // 设置索引表
        }

        for (int i = 0; i < remainWord.length(); i++) {
            String letter = String.valueOf(remainWord.charAt(i));
            SlotHolder slotWrapper = new SlotHolder();
            TextView view = new TextView(activity);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.5f);
            view.setTextColor(activity.getResources().getColor(R.color.pub_color_000000));
            slotWrapper.view = view;
            slotWrapper.letter = letter;
            slotLetters.add(letter);
            slotViews.add(slotWrapper);
            if ("_".equals(letter)) {
                blankPositions.add(slotLetters.size() - 1);
            }
        }
        // Shows each slot with its initial letter.
        renderSlots();
    }

    /**
     * 重新计算空位上的字母, 不重新创建空位View
     */
    public final void rebuildSlotLetters() {
        // Same blanking pass as buildSlots, but it reuses the existing slotViews. The caller must
        // clear slotAnswerIndex, slotLetters and blankPositions first, as resetSlots does, or new
        // entries are appended after the old ones.
        String remainWord = word;   // 用于正则去除备选答案

        String patter;
        StringBuilder pattern = new StringBuilder();

        // 使用正则去掉正确答案
        for (int i = 0; i < targetLetters.size(); i++) {
            pattern.setLength(0);
            // 对应所有的需要反转义的进行转义
            if (Arrays.asList(regexSpecialChars).contains(targetLetters.get(i))) {
                pattern.append("\\").append(targetLetters.get(i));
                patter = pattern.toString();
            } else {
                patter = targetLetters.get(i);
            }
            remainWord = remainWord.replaceFirst(patter, "_");
            slotAnswerIndex.add(-1);          // 设置索引表
        }

        for (int i = 0; i < remainWord.length(); i++) {
            String letter = String.valueOf(remainWord.charAt(i));
            slotLetters.add(letter);
            if ("_".equals(letter)) {
                blankPositions.add(slotLetters.size() - 1);
            }
        }
        // Puts each slot view's text back to its initial letter, which wipes the shown letters.
        renderSlots();
    }

    /**
     * The slot's text is only set when the 400 ms animation ends, while the caller has already
     * updated slotLetters.
     */
    public final void flyOutLetter(View startView, TextView endView, final String letter) {
        // 获取目标View相对于屏幕的坐标
        int[] endLocation = new int[2];
        endView.getLocationOnScreen(endLocation);
        // 获得点击 View 的坐标
        int[] startLocation = new int[2];
        startView.getLocationOnScreen(startLocation);
        // 平移量是起点和终点相对于屏幕坐标的位移差
        FadeInSlide fadeInSlide = new FadeInSlide();
        // Offsets are end minus start in screen pixels: start (100,900) and end (300,200) give
        // (200,-700).
        fadeInSlide.xOffset = endLocation[0] - startLocation[0];
        fadeInSlide.yOffset = endLocation[1] - startLocation[1];

        final TextView animLetterView = new TextView(activity);
        animLetterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.5f);
        animLetterView.setTextColor(CommonUtils.getColorById(R.color.pub_color_000000));
        animLetterView.setText(letter);
        overlayRoot.addView(animLetterView);
        // The copy is positioned at the slot's screen coordinates through overlay margins.
        placeAt(animLetterView, endLocation);

        YoYo.with(fadeInSlide).duration(400).onEnd(animator -> removeOverlayAndSetText(animLetterView, endView, letter, animator)).playOn(animLetterView);
    }

    /**
     * Used when a letter is taken out: the caller has already reset the slot to '_', so the copy
     * only needs removing when its animation ends.
     */
    public final void flyInLetter(View startView, TextView endView, final String letter) {
        // 获取目标View相对于屏幕的坐标
        int[] endLocation = new int[2];
        endView.getLocationOnScreen(endLocation);
        // 获得点击 View 的坐标
        int[] startLocation = new int[2];
        startView.getLocationOnScreen(startLocation);
        // 平移量是起点和终点相对于屏幕坐标的位移差
        FadeInTranslate fade = new FadeInTranslate();
        fade.xOffset = endLocation[0] - startLocation[0];
        fade.yOffset = endLocation[1] - startLocation[1];

        final TextView animLetterView = new TextView(activity);
        animLetterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.5f);
        animLetterView.setTextColor(CommonUtils.getColorById(R.color.pub_color_000000));
        animLetterView.setText(letter);
        overlayRoot.addView(animLetterView);
        placeAt(animLetterView, endLocation);

        YoYo.with(fade).duration(400).onEnd(animator -> removeOverlayView(animLetterView, animator)).playOn(animLetterView);
    }

    /**
     * 移除动画View
     */
    private void removeOverlayView(final TextView animLetterView, Animator animation) {
        overlayRoot.removeView(animLetterView);
    }

    private void removeOverlayAndSetText(final TextView animLetterView, TextView slot, String letter, Animator animation) {
        overlayRoot.removeView(animLetterView);
        slot.setText(letter);
    }


    /**
     * 显示提示静图
     */
    public void loadStaticImage(){
        // A started gif is left alone so the still image does not replace it.
        if(gifStarted){
            return;
        }

        ImageLoader2.loadImage(activity, R.drawable._2, gifImage);

    }

    /**
     * 将已填入的字母飞回备选区, 并重置空位和备选答案
     */
    public final void resetSlots() {
        // Flies each blank's shown text from the slot back to the spot stored in
        // SlotHolder.location, then rebuilds slot state and unmarks every choice.
        animators.clear();
        for (int i = 0; i < blankPositions.size(); i++) {
            SlotHolder slotWrapper = slotViews.get(blankPositions.get(i));
            int[] slotLocation = new int[2];
            slotWrapper.view.getLocationOnScreen(slotLocation);
            // Set by the adapter when a letter enters this slot.
            int[] startLocation = slotWrapper.location;
            int offsetX = slotLocation[0] - startLocation[0];
            int offsetY = slotLocation[1] - startLocation[1];

            TextView animLetterView = new TextView(activity);
            animLetterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.5f);
            animLetterView.setTextColor(CommonUtils.getColorById(R.color.pub_color_000000));
            animLetterView.setText(slotWrapper.view.getText().toString());
            overlayRoot.addView(animLetterView);
            placeAt(animLetterView, slotLocation);

            // Copies fade to 0.7 alpha while moving by the negative offset; all run together for
            // 400 ms, then the whole overlay is emptied.
            animators.add(ObjectAnimator.ofFloat(animLetterView, "alpha", 0f, 0.7f));
            animators.add(ObjectAnimator.ofFloat(animLetterView, "translationX", 0f, -offsetX));
            animators.add(ObjectAnimator.ofFloat(animLetterView, "translationY", 0f, -offsetY));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(400);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                overlayRoot.removeAllViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();

        // Runs right after start, not at animation end; the overlay copies carry the shown letters
        // while the slot texts return to '_'.
        slotAnswerIndex.clear();
        slotLetters.clear();
        blankPositions.clear();
        rebuildSlotLetters();

        for (int i = 0; i < answerChoices.size(); i++) {
            answerChoices.get(i).setCorrect(false);
            // Needs the adapter set by layoutAnswerGrid.
            answerList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 播放提示gif图
     */
    public final void playGifHint(){
        // The flag is set before loading, so repeated clicks do not restart the gif.
        if(gifStarted){
            return;
        }
        gifStarted = true;

        // 播放gif图
        Glide.with(activity).asGif().load(R.drawable._1)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself, and on success put
                        // the drawable into gifImage itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (drawable == null) {
                            return false;
                        }
                        drawable.setLoopCount(0);

                        drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawableGif) {
                                super.onAnimationEnd(drawableGif);

                                // When the gif finishes, the title holding the word appears and
                                // slides in from the left, after which the drawable's callbacks
                                // are cleared.
                                titleView.setVisibility(View.VISIBLE);

                                YoYo.with(new SlideInLeftAnimator())
                                        .duration(800)
                                        .onEnd(animator -> clearCallbacks(drawable, animator))
                                        .playOn(titleView);
                            }

                        });
                        return false;
                    }
                }).into(gifImage);
    }



    private static void clearCallbacks(GifDrawable drawable, Animator animator) {
        drawable.clearAnimationCallbacks();
    }

    /**
     * 将需要添加动画的View放到指定位置上
     */
    public final View placeAt(View view, int[] offset) {
        // Screen coordinates become left and top margins in RelativeLayout params, so the view
        // lands there inside the overlay; returns the same view.
        int left = offset[0];
        int top = offset[1];

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 设置要拼写的单词
     */
    public void setWord(String word) {
        // A new word drops all slot and choice state from the previous one.
        slotAnswerIndex.clear();
        slotViews.clear();
        slotLetters.clear();
        blankPositions.clear();
        answerChoices.clear();

        gifStarted = false;

        slotContainer.setVisibility(View.VISIBLE);


        this.word = word;
        titleView.setText(word);
        // A full-window overlay is added to the decor view on the first call and reused after.
        // Flying letters are drawn there, above the layout.
        if (overlayRoot == null) {
            overlayRoot = createOverlay();
        }

        // 拆分word的正确字符
        targetLetters = splitChars(word);

        // 加入随机字母作为备选答案
        List<String> letters = LetterShuffler.addRandomLetters(targetLetters);

        // 设置备选答案获取
        for(int i=0; i< letters.size(); i++){
            // Each returned letter becomes one unplaced choice.
            SpellWordsInfo.AnswerInfo answerInfo = new SpellWordsInfo.AnswerInfo();
            answerInfo.setText(letters.get(i));
            answerInfo.setCorrect(false);
            answerChoices.add(answerInfo);

        }

        // Slots are built at once; the grid waits for layout.
        buildSlots();

        // Removes the decoration added for the previous word before layoutAnswerGrid adds a new
        // one.
        if(answerList.getItemDecorationCount() > 0){
            answerList.removeItemDecorationAt(0);
        }

        // Posted so the list has been measured when the column count is computed.
        answerList.post(this::layoutAnswerGrid);

        //点击钥匙显示提示图片和提示文字
        gifImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                //播放提示图片
                playGifHint();
            }
        });

    }


    /**
     * One string per char (UTF-16 unit); an empty word gives an empty list.
     */
    public List<String> splitChars(String word) {
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < word.length(); i++) {
            letters.add(String.valueOf(word.charAt(i)));
        }
        return letters;
    }


    /**
     * 拼出空位上当前的字符串
     */
    public final String currentAnswer() {
        // Contains '_' while any blank is empty, and equals word only when every blank holds the
        // right character.
        StringBuilder sb = new StringBuilder();
        for (String letter : slotLetters) {
            sb.append(letter);
        }
        return sb.toString();
    }


    public final void renderSlots() {
        // Clears the container and re-adds every slot view with its initial letter.
        slotContainer.removeAllViews();
        for (int i = 0; i < slotViews.size(); i++) {
            SlotHolder slotWrapper = slotViews.get(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Margin is in pixels.
            lp.leftMargin = 6;
            slotWrapper.view.setText(slotWrapper.letter);
            slotContainer.addView(slotWrapper.view, lp);
        }
    }

    /**
     * Either branch tells the listener only when its 800 ms animation ends: true after the rubber
     * band on a match, false after the shake.
     */
    public final void playResultAnimation() {
        if (currentAnswer().equals(word)) {
            YoYo.with(new RubberBandAnimator())
                    .duration(800)
                    .onEnd(animator -> onCorrectAnimationEnd(animator))
                    .playOn(slotContainer);
            return;
        }

        YoYo.with(new ShakeAnimator())
                .duration(800)
                .onEnd(animator -> onWrongAnimationEnd(animator))
                .playOn(slotContainer);
    }

    private void onCorrectAnimationEnd(Animator animation) {
        listener.onAnswered(true);
    }

    private void onWrongAnimationEnd(Animator animation) {
        listener.onAnswered(false);
    }

    public final ViewGroup createOverlay() {
        // Transparent, match-parent layer added on top of the decor view, so flying letters draw
        // above the layout; setWord calls this only while overlayRoot is null.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final RelativeLayout overlayRoot = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayRoot.setLayoutParams(layoutParams);
        overlayRoot.setId(Integer.MAX_VALUE);
        overlayRoot.setBackgroundResource(android.R.color.transparent);
        decor.addView(overlayRoot);
        return overlayRoot;
    }

    public final int dpToPx(float value) {
        // Truncates: 6dp at density 2.75 is 16.5, giving 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    /**
     * Clicks update the slot state of the enclosing view.
     */
    public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {

        public final List<SpellWordsInfo.AnswerInfo> answers;

        public AnswerAdapter(List<SpellWordsInfo.AnswerInfo> answerInfos) {
            // The same list object as answerChoices.
            answers = answerInfos;
        }

        @Override
        public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item root's XML layout params are not applied.
            return new AnswerViewHolder(View.inflate(activity, R.layout.layout_spell_words_answer, null));
        }

        @Override
        public void onBindViewHolder(AnswerViewHolder holder, final int position) {
            final SpellWordsInfo.AnswerInfo answer = answers.get(position);
            holder.answerText.setText(answer.getText());
            // A placed choice is drawn grey; an unplaced one white with black text.
            if(answer.isCorrect()){
                holder.answerBackground.setBackgroundResource(R.drawable.bg_btn_radius_10px_dcdcdc);
                holder.answerText.setTextColor(Color.parseColor("#777777"));
            }else {
                holder.answerBackground.setBackgroundResource(R.drawable.bg_btn_radius_5dp_ffffff);
                holder.answerText.setTextColor(Color.parseColor("#000000"));
            }
            // The flag toggles first: a placed choice is unplaced, and an unplaced one is marked
            // only while a blank remains, so a click on a full row changes nothing.
            holder.answerBackground.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {

                    //出框, 先判断是正确还是错误
                    if (answer.isCorrect()) {
                        answer.setCorrect(false);
                    }else{
                        //入框, 先判断是否框已经满
                        if(currentAnswer().contains("_")){
                            answer.setCorrect(true);
                        }
                    }
                    notifyDataSetChanged();

                    String letter = answer.getText();

                    // 外面点击的位置
                    final View startView = holder.locationView;

                    // 要点击内部位置
                    if (slotAnswerIndex.contains(position)) {
                        // This choice already sits in a slot: find its blank, empty it and fly the
                        // letter back.
                        for(int i=0; i<slotAnswerIndex.size(); i ++){
                            if(position == slotAnswerIndex.get(i)){
                                slotLetters.set(blankPositions.get(i), "_");
                                slotViews.get(blankPositions.get(i)).view.setText("_");
                                // 内部点击的位置
                                TextView endView = slotViews.get(blankPositions.get(i)).view;
                                //将值取出来传递给flyInLetter
                                flyInLetter(startView, endView, letter);
                                // Frees the blank so the next placed choice can take it.
                                slotAnswerIndex.set(i, -1);
                                return;
                            }
                        }
                    }else{
                        // Otherwise the letter fills the first empty blank; with none left,
                        // nothing happens.
                        for(int i=0; i<slotAnswerIndex.size(); i ++){
                            if(slotAnswerIndex.get(i) == -1){
                                // Updated before the animation so the completeness check below
                                // sees the letter.
                                slotLetters.set(blankPositions.get(i), letter);

                                int[] location = new int[2];
                                startView.getLocationOnScreen(location);
                                // Stored for resetSlots, which flies the letter back to this spot.
                                slotViews.get(blankPositions.get(i)).location = location;
                                // 内部点击的位置
                                TextView endView = slotViews.get(blankPositions.get(i)).view;
                                //将值取出来传递给flyOutLetter
                                flyOutLetter(startView, endView, letter);

                                // With word "ab" and slots "a_", placing 'b' gives "ab" with no
                                // blank left, so the result animation starts.
                                if(!currentAnswer().contains("_")){
                                    playResultAnimation();
                                }

                                // Recorded after the result check, but still before that animation
                                // ends.
                                slotAnswerIndex.set(i, position);
                                return;
                            }
                        }
                    }



                }
            });
        }

        @Override
        public int getItemCount() {
            return answers.size();
        }

        public class AnswerViewHolder extends RecyclerView.ViewHolder {

            public TextView answerText;
            public ViewGroup answerBackground;
            public View locationView;

            /**
             * The click target is the background; locationView's screen position is where flying
             * letters start.
             */
            public AnswerViewHolder(View itemView) {
                super(itemView);
                answerText = itemView.findViewById(R.id.tv);
                answerBackground = itemView.findViewById(R.id.rl_base);
                locationView = itemView.findViewById(R.id.location);
            }

        }
    }

    /**
     * Receives true when the filled slots spell the word, false otherwise.
     */
    public interface AnswerListener{
        void onAnswered(boolean isRight);
    }

    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }

    /**
     * Supplies the four views the exercise works in; read once in the constructor.
     */
    public interface SpellWordsHost {
        LinearLayout getSlotContainer();

        TextView getTitleView();

        ImageView getHintImage();

        RecyclerView getAnswerList();
    }
}
