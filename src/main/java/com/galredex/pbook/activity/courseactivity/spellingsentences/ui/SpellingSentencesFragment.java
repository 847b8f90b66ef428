/*
 * Runs one sentence-building exercise. The sentence text marks each blank as a word between a pair
 * of '#' signs, and the fragment turns it into a flowing row of text pieces, blanks and line
 * breaks, with the answer options listed as images below. DragRelativeLayout reports touch down,
 * move and up: onDown lifts an option into a floating DragImageView, onMove keeps it under the
 * finger, and onUp drops it on an unrevealed blank through QuestionStemAdapter.showAnswer. The
 * StemListener callbacks onAnswerChecked and clear count correct fills, play feedback sounds and
 * move the activity on once every blank is filled. The fields dragging, dragIndex and dragView
 * carry a single drag across these callbacks.
 */
package com.galredex.pbook.activity.courseactivity.spellingsentences.ui;

import image.ImageLoader2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.sort.customer.DragRelativeLayout;
import com.galredex.pbook.activity.courseactivity.spellingsentences.adapter.OptionsAdapter;
import com.galredex.pbook.activity.courseactivity.spellingsentences.adapter.QuestionStemAdapter;
import com.galredex.pbook.activity.courseactivity.spellingsentences.bean.SpellingSentencesBean;
import com.galredex.pbook.activity.courseactivity.spellingsentences.customer.DragImageView;
import com.galredex.pbook.activity.courseactivity.spellwords.customer.FlowLayoutManager;
import com.galredex.pbook.activity.courseactivity.spellwords.customer.SpaceItemDecoration;
import com.galredex.pbook.databinding.FragmentSpellingSentencesBinding;

import stem.StemItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.CommonUtils;
import app.util2.ScreenUtils;

public class SpellingSentencesFragment extends Fragment implements DragRelativeLayout.OnDragListener, QuestionStemAdapter.StemListener {

    public FragmentSpellingSentencesBinding binding;
    public Context context;
    public SpellingSentencesBean bean;

    /**
     * Items shown in the stem row in reading order; the blank items here are the same objects as
     * in blankItems, so resetting one list resets the other.
     */
    public final List<StemItem> stemItems = new ArrayList<>();
    /**
     * One type "1" item per '#' pair, in text order; its size is the number of correct fills that
     * completes the sentence.
     */
    public final List<StemItem> blankItems = new ArrayList<>();

    public OptionsAdapter optionsAdapter;
    public QuestionStemAdapter stemAdapter;
    /**
     * Floating copy of the option being dragged, added to dragLayout; it is null whenever no drag
     * is in progress, which onUp and onMove check.
     */
    public DragImageView dragView;
    /**
     * 被拖动选项的位置
     */
    public int dragIndex;
    /**
     * 已经填空的次数
     */
    public int filledCount = 0;
    /**
     * 是否拖动
     */
    public boolean dragging = false;
    public SpellingSentencesActivity activity;
    /**
     * Marked words taken from the sentence text, filled by initViews and read by buildStems.
     */
    public  List<String> words;
    /**
     * Stores the bean as a Serializable argument, which onCreateView reads back under the same
     * key.
     */
    public static Fragment newInstance(SpellingSentencesBean bean) {
        Fragment fragment = new SpellingSentencesFragment();
        Bundle args = new Bundle();
        args.putSerializable("SpellingSentencesBean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSpellingSentencesBinding.inflate(inflater, container, false);
        context = getContext();
        activity = (SpellingSentencesActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            bean = (SpellingSentencesBean) arguments.getSerializable("SpellingSentencesBean");
        }
        // initListener uses binding, so it must run after the inflate above.
        initListener();
        try {
            initViews();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Rebuilds the exercise from bean. The lists and filledCount are cleared first so that a
     * repeated call starts fresh; with a null bean nothing is set up and both adapters stay null.
     */
    public final void initViews() throws IOException {
        if (bean != null) {
            words = splitWords(bean.getText());

            stemItems.clear();
            blankItems.clear();
            filledCount = 0;
            buildStems();
            FlowLayoutManager wordsLayoutManager = new FlowLayoutManager();
            binding.stemRecycler.addItemDecoration(new SpaceItemDecoration(ScreenUtils.getDimenPixelSize(context, R.dimen.dp_6)));
            binding.stemRecycler.setLayoutManager(wordsLayoutManager);
            stemAdapter = new QuestionStemAdapter(context, stemItems);
            stemAdapter.setListener(this);
            binding.stemRecycler.setAdapter(stemAdapter);

            // Without a picture URL, the default drawable is shown instead.
            if (!TextUtils.isEmpty(bean.getPic())) {
                CommonUtils.loadImageWithSizes(context, binding.sentenceImage, bean.getPic(), -1);
            } else {
                binding.sentenceImage.setImageResource(R.drawable.default_glide_circle);
            }
            ImageLoader2.loadDrawable(context, R.drawable.puzzle_ani1, binding.audioImage);
            FlowLayoutManager optionsLayoutManager = new FlowLayoutManager();
            binding.optionsRecycler.addItemDecoration(new SpaceItemDecoration(ScreenUtils.getDimenPixelSize(context, R.dimen.dp_6)));
            binding.optionsRecycler.setLayoutManager(optionsLayoutManager);
            optionsAdapter = new OptionsAdapter(context, bean.getOptions());
            binding.optionsRecycler.setAdapter(optionsAdapter);

        }
    }

    public final void initListener() {
        binding.dragLayout.setInterceptView(binding.optionsRecycler);
        binding.dragLayout.setListener(this);
        binding.audioImage.setOnClickListener(this::playSentenceAudio);
    }

    private void playSentenceAudio(View v) {
        activity.playAudio(bean.getAudio());
    }

    @Override
    public void onDown(int x, int y) {
        // A second touch during a drag is ignored, and so is one after a wrong answer until clear
        // runs.
        if (dragging) {
            return;
        }
        // Only options whose holders are currently laid out can be picked; off-screen positions
        // return null holders and are skipped.
        for (int i = 0; i < bean.getOptions().size(); i++) {
            OptionsAdapter.OptionsHolder holder = (OptionsAdapter.OptionsHolder) binding.optionsRecycler.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }
            int[] pos = new int[2];
            holder.optionImage.getLocationOnScreen(pos);
            int drawableHeight = holder.optionImage.getHeight();
            int drawableWidth = holder.optionImage.getWidth();
            int left = pos[0];
            int top = pos[1];
            // Hit test in screen coordinates from getLocationOnScreen with strict bounds, so a
            // touch exactly on an edge misses; an image at left 100 with width 80 accepts x from
            // 101 to 179. A hidden option cannot be picked again.
            if ((left < x && x < left + drawableWidth) && (y > top && y < top + drawableHeight) && !optionsAdapter.isOptionHidden(i)) {
                dragging = true;
                dragIndex = i;
                // 隐藏被拖动的选项
                optionsAdapter.setOptionSelected(i, true);
                // 创建DragImageView,给它赋值，设置
                DragImageView dragImageView = new DragImageView(getContext());
                dragImageView.setImageDrawable(holder.optionImage.getDrawable());
                binding.dragLayout.addView(dragImageView);
                // The copy starts at the option's own size and screen position.
                setViewSize(dragImageView, drawableWidth, drawableHeight);
                setViewPosition(dragImageView, left, top);
                dragView = dragImageView;
                activity.playAudio(bean.getOptions().get(i).getAudio());
            }
        }
    }

    public void setViewSize(DragImageView view, int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public void setViewPosition(DragImageView view, int left, int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(left, top, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onUp(int x, int y) {
        // 是否已按住了选项
        if (dragView == null) {
            return;
        }
        // Records whether the drop landed on a blank; if it did not, the option is restored and
        // the drag ends.
        boolean filled = false;
        int length = stemItems.size();
        for (int i = 0; i < length; i++) {
            RecyclerView.ViewHolder holder = binding.stemRecycler.findViewHolderForAdapterPosition(i);
            if (holder instanceof QuestionStemAdapter.QuestionStemImageHolder) {
                QuestionStemAdapter.QuestionStemImageHolder viewHolder = (QuestionStemAdapter.QuestionStemImageHolder) holder;
                int[] pos = new int[2];
                viewHolder.background.getLocationOnScreen(pos);
                int drawableHeight = viewHolder.background.getHeight();
                int drawableWidth = viewHolder.background.getWidth();
                int left = pos[0];
                int top = pos[1];

                // Uses the same strict screen-coordinate test as onDown, applied to the blank's
                // background; revealed blanks are skipped so a filled slot is not overwritten. The
                // dragged drawable and the option's text are handed to showAnswer for that
                // position.
                if ((left < x && x < left + drawableWidth) && (y > top && y < top + drawableHeight) && !stemAdapter.isItemRevealed(i)) {
                    stemAdapter.showAnswer(i, dragView.getDrawable(), bean.getOptions().get(dragIndex).getText());
                    binding.dragLayout.removeAllViews();
                    dragView = null;
                    filled = true;
                }
            }
        }
        // A miss removes the floating copy, unhides the option and ends the drag at once.
        if (!filled) {
            binding.dragLayout.removeAllViews();
            dragView = null;
            optionsAdapter.setOptionSelected(dragIndex, false);
            dragging = false;
        }
    }

    @Override
    public void onMove(int x, int y) {
        if (dragView != null) {
            // Offsets by half the size so the image centres on the pointer; an 80-wide view at x =
            // 300 is placed at 260.
            dragView.setPosition(x - dragView.getWidth() / 2, y - dragView.getHeight() / 2);
        }
    }

    @Override
    public void onAnswerChecked(boolean result) {
        // Only a correct answer counts and ends the drag; after a wrong one, dragging stays true
        // until clear runs.
        if (result) {
            activity.playOkSound();
            filledCount++;
            // Equality with blankItems.size() means every blank holds a correct answer; with three
            // blanks, next is called on the third correct fill.
            if (filledCount == blankItems.size()) {
                activity.next();
            }
            dragging = false;
        } else {
            activity.playErrorSound();
        }
    }

    @Override
    public void clear() {
        // Unhides the last dragged option and allows a new drag to begin.
        optionsAdapter.setOptionSelected(dragIndex, false);
        dragging = false;
    }

    /**
     * Pairs '#' signs in order and keeps the text between each pair: "I #like# #red# apples" gives
     * [like, red]. A last unpaired '#' is dropped, and text without '#' gives an empty list.
     */
    public List<String> splitWords(String s) {
        int from = -1,end = -1;
        List<String> words = new ArrayList<>();
        for (int i = 0; i < s.length(); i++) {
            if (s.substring(i, i + 1).indexOf('#') != -1) {
                if (from == -1) {
                    from = i;
                } else {
                    end = i;
                }
                if (from != -1 && end != -1) {
                    words.add(s.substring(from + 1, end));
                    from = -1;
                    end = -1;
                }
            }
        }
        return words;
    }

    /**
     * Replaces each marked word with a space-padded marker, splits on spaces, and emits text items
     * (type "0"), blank items (type "1") and line breaks (type "2") in reading order.
     */
    public final void buildStems() {
        String text = bean.getText();
        String rateApostrophe;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < words.size(); i++) {
            stringBuilder.setLength(0);  // 清空 StringBuilder
            // replaceFirst takes a regex, so a word found in activity.symbols gets a backslash
            // before it, which makes a one-character symbol match literally instead of as a
            // pattern.
            if(Arrays.asList(activity.symbols).contains(words.get(i))){
                stringBuilder.append("#\\");
                stringBuilder.append(words.get(i));
                stringBuilder.append("#");
                rateApostrophe = stringBuilder.toString();
            }else{
                stringBuilder.append("#");
                stringBuilder.append(words.get(i));
                stringBuilder.append("#");
                rateApostrophe = stringBuilder.toString();
            }

            // The spaces around the marker make it a token of its own after the split; only the
            // first remaining match is replaced, so repeated words are consumed left to right.
            text = text.replaceFirst( rateApostrophe," /*-+ ");
        }
        // parseBlanks pairs '#' the same way splitWords does, so through c the n-th marker
        // receives the n-th blank item.
        parseBlanks(bean.getText());
        String[] texts = text.split(" ");
        int c = 0;
        for (String t : texts) {

            // The double spaces around markers produce empty tokens, which are skipped.
            if (TextUtils.isEmpty(t)) {
                continue;
            }
            if ("/*-+".equals(t)) {
                StemItem blank = blankItems.get(c++);
                stemItems.add(blank);
            }
            else {
                // Newlines inside a token become break items: "cat\ndog" yields "cat", a break,
                // then "dog". A trailing newline adds no empty text after the break, but a leading
                // one emits an empty text item first.
                if (t.contains("\n")) {
                    StringBuilder sb  = new StringBuilder();
                    for (int i = 0; i <t.length(); i++) {
                        if ("\n".equals(String.valueOf(t.charAt(i)))){
                            StemItem stem = new StemItem();
                            stem.text = sb.toString();
                            stem.type = "0";
                            stemItems.add(stem);
                            sb.setLength(0);
                            StemItem stemItem = new StemItem();
                            stemItem.text = "";
                            stemItem.type = "2";
                            stemItems.add(stemItem);
                        }else{
                            sb.append(t.charAt(i));
                            if(i==t.length()-1){
                                StemItem stem = new StemItem();
                                stem.text = sb.toString();
                                stem.type = "0";
                                stemItems.add(stem);
                                sb.setLength(0);
                            }
                        }
                    }
                }else {
                    StemItem stem = new StemItem();
                    stem.text = t;
                    stem.type = "0";
                    stemItems.add(stem);
                }
            }
        }
    }

    /**
     * Uses the same '#' pairing as splitWords, but turns each pair into a blank item whose text is
     * the expected word.
     */
    public void parseBlanks(String s) {
        int from = -1, end = -1;

        for (int i = 0; i < s.length(); i++) {
            int y = i + 1;
            if (s.substring(i, y).indexOf('#') != -1) {
                if (from == -1) {
                    from = i;
                } else {
                    end = i;
                }
                if (from != -1 && end != -1) {
                    StemItem blank = new StemItem();
                    blank.text = s.substring(from + 1, end);
                    blank.type = "1";
                    blankItems.add(blank);
                    from = -1;
                    end = -1;
                }
            }
        }
    }

    /**
     * Clears the filled state and image on every stem item, blanks included, unhides every option
     * and hands both lists back to their adapters; initViews must have created the adapters first.
     */
    public void resetState() {
        dragging = false;
        filledCount = 0;
        for (StemItem stem : stemItems) {
            stem.filled = false;
            stem.image = null;
        }
        stemAdapter.setData(stemItems);
        for (SpellingSentencesBean.OptionsInfo info : bean.getOptions()) {
            info.setSelected(false);
        }
        optionsAdapter.setData(bean.getOptions());
    }
}
