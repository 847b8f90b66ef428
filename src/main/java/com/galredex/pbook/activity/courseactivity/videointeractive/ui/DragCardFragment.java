/*
 * Runs a drag-to-sort card exercise: a background picture, a hint above each of two holders, and
 * answer cards that the user drags into the left or right holder. onCreateView reads the
 * ExerciseInfo argument and sets up the view. A worker thread then downloads every answer image to
 * measure it and posts message 999. The handler reacts by loading the background bitmap, and
 * layoutCards sizes and places the cards from the background's scale. When a card is released, its
 * item is checked against the matching holder. Once every item is placed, the activity plays a
 * success sound and moves to the next page after 1000 ms.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.activity.courseactivity.videointeractive.customer.DragView;
import com.galredex.pbook.databinding.FragmentDragCardBinding;

import exercise.ExerciseItem;

import image.ImageLoader2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

public class DragCardFragment extends VIFragment implements DragView.OnDragListener {
    public FragmentDragCardBinding binding;
    public VideoInteractiveActivity activity;
    public ExerciseInfo exerciseInfo;

    public int screenWidth;
    public int screenHeight;
    /**
     * These three rects are overwritten on every release instead of being allocated each time;
     * only dragRect is filled field by field.
     */
    public final Rect leftRect = new Rect();
    public final Rect rightRect = new Rect();
    public final Rect dragRect = new Rect();
    /**
     * dragItems and dragViews are parallel lists: layoutCards appends to both in the same step, so
     * index k in one belongs to index k in the other, and onDragViewRelease relies on that
     * pairing.
     */
    public final List<ExerciseItem> dragItems = new ArrayList<>();
    private final List<DragView> dragViews = new ArrayList<>();

    /**
     * Created in onCreateView on the main thread, so messages sent from the measuring thread are
     * handled on the main thread, where views may be touched.
     */
    public BitmapHandler handler;

    /**
     * "0" or "1" names the speaker icon that setSpeakerAnimating drives, and "-1" means neither
     * icon animates, for example while a card's own audio plays.
     */
    public String audioIndex = "-1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDragCardBinding.inflate(inflater, container, false);
        activity = (VideoInteractiveActivity) getActivity();
        handler = new BitmapHandler();

        // readArguments must come first because initView returns early when exerciseInfo is still
        // null.
        readArguments();
        initView();

        return binding.getRoot();
    }

    public final void readArguments() {
        exerciseInfo = (ExerciseInfo) getArguments().getSerializable("InteractiveInfo");
    }

    public final void initView() {
        // Without exercise data nothing is bound, no cards are laid out and no click listeners are
        // set.
        if (exerciseInfo == null) {
            return;
        }

        String hintText = exerciseInfo.getText();
        if (TextUtils.isEmpty(hintText)) {
            binding.tvLeftHint.setVisibility(View.GONE);
            binding.tvRightHint.setVisibility(View.GONE);
        } else {
            binding.tvLeftHint.setVisibility(View.VISIBLE);
            binding.tvRightHint.setVisibility(View.VISIBLE);
            // The "$" is escaped because split takes a regex; "Fruit$Vegetables" gives a left hint
            // "Fruit" and a right hint "Vegetables", and any third or later part is ignored.
            String[] split = hintText.split("\\$");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    binding.tvLeftHint.setText(split[i]);
                } else if (i == 1) {
                    binding.tvRightHint.setText(split[i]);
                }
            }
        }

        CommonUtils.loadImageWithPlaceholder(getContext(), binding.ivBackground, exerciseInfo.getPic(), -1);
        // Starts the asynchronous chain that ends in layoutCards; cards appear only after every
        // answer image has been fetched.
        loadImageSizes(exerciseInfo.getAnswers());

        // Both speakers are shown only with at least two topic expands, which keeps the get(0) and
        // get(1) calls in the click handlers within range.
        if (exerciseInfo.getTopicExpands().size() >= 2) {
            binding.ivSpeakerFirst.setVisibility(View.VISIBLE);
            binding.ivSpeakerSecond.setVisibility(View.VISIBLE);
        } else {
            binding.ivSpeakerFirst.setVisibility(View.GONE);
            binding.ivSpeakerSecond.setVisibility(View.GONE);
        }

        binding.ivSpeakerFirst.setOnClickListener(this::playFirstAudio);
        binding.ivSpeakerSecond.setOnClickListener(this::playSecondAudio);
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Downloads each answer image one after another off the main thread and stores its pixel size
     * on the answer bean. An answer whose download or decode throws keeps its previous width and
     * height.
     */
    public final void loadImageSizes(List<ExerciseInfo.AnswerBean> answers) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < answers.size(); i++) {
                    try {
                        int[] ints = getImageSize(answers.get(i).getPic());
                        answers.get(i).setWidth(ints[0]);
                        answers.get(i).setHeight(ints[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sent after the loop whether or not any download failed, so the layout step
                // always runs.
                handler.sendEmptyMessage(999);
            }
        }.start();
    }

    public class BitmapHandler extends Handler {
        private void onBitmapLoaded(Bitmap bitmap) {
            // The bitmap callback can arrive after onDestroyView has cleared binding; without this
            // check the view access below would throw.
            if (binding == null) {
                return;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            screenWidth = getResources().getDisplayMetrics().widthPixels;
            screenHeight = getResources().getDisplayMetrics().heightPixels;

            layoutCards(width, height, screenWidth, screenHeight);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 999 from loadImageSizes triggers the background load, whose size
            // becomes the reference for scaling.
            if (msg.what == 999) {
                ImageLoader2.loadBitmap(activity, exerciseInfo.getPic(), this::onBitmapLoaded);
            }
        }

    }

    /**
     * Maps answer coordinates and sizes, given in background-image pixels, onto the screen. Each
     * axis is scaled separately, so the aspect ratio is not kept when the screen and the image
     * differ in shape.
     */
    public final void layoutCards(int width, int height, int screenWidth, int screenHeight) {
        // With a 1000 px wide background on a 2000 px screen, w is 2.0; with h at 1.5, a
        // coordinate "120,80" becomes x = 240, y = 120.
        float w = 1.0f * screenWidth / width;
        float h = 1.0f * screenHeight / height;

        ConstraintLayout.LayoutParams layoutParamsL = (ConstraintLayout.LayoutParams) binding.leftHolder.getLayoutParams();
        // Each holder takes 20% of the screen width with a 3% outer margin; on a 1920 px screen
        // that is 384 px wide with a 57 px margin.
        layoutParamsL.width = (int) (screenWidth * 0.2);
        layoutParamsL.leftMargin = (int) (screenWidth * 0.03);
        binding.leftHolder.setLayoutParams(layoutParamsL);
        ConstraintLayout.LayoutParams layoutParamsR = (ConstraintLayout.LayoutParams) binding.rightHolder.getLayoutParams();
        layoutParamsR.width = (int) (screenWidth * 0.2);
        layoutParamsR.rightMargin = (int) (screenWidth * 0.03);
        binding.rightHolder.setLayoutParams(layoutParamsR);

        List<ExerciseInfo.AnswerBean> answers = exerciseInfo.getAnswers();
        for (int i = 0; i < answers.size(); i++) {
            ExerciseInfo.AnswerBean ab = answers.get(i);
            ExerciseItem item = new ExerciseItem();

            String url = ab.getPic();
            String locStr = ab.getCoordinate();
            String label = ab.getValidity();
            // An answer missing a coordinate, a validity label or a picture gets no card. Skipped
            // answers make card indexes differ from answer indexes, which is why setPosition keeps
            // the answer index.
            if (TextUtils.isEmpty(locStr) || TextUtils.isEmpty(label)
                    || TextUtils.isEmpty(url)) {
                continue;
            }

            // Only the first two comma-separated values, x then y, are used; a non-integer value
            // throws NumberFormatException and stops the layout.
            String[] locArr = locStr.split(",");
            for (int j = 0; j < locArr.length; j++) {
                int v = Integer.parseInt(locArr[j]);
                if (j == 0) {
                    item.x = (int) (v * w);
                } else if (j == 1) {
                    item.y = (int) (v * h);
                }
            }

            item.target = label;

            DragView dragView = new DragView(getContext());
            // Stores the answer index so onDragViewClick can find this card's audio even when
            // earlier answers were skipped.
            dragView.setPosition(i);
            // The view must be added before sizing and positioning, because those helpers cast the
            // layout params that the container assigns on addView.
            binding.rlDragContainer.addView(dragView);
            setDragViewSize(dragView, ab.getWidth() * w, ab.getHeight() * h);
            setDragViewPosition(dragView, item.x, item.y);
            dragView.setScaleType(ImageView.ScaleType.FIT_XY);
            dragView.setOnDragListener(this);
            CommonUtils.loadImageWithSizes(getActivity(), dragView, url);

            item.placed = false;
            // Every card starts unplaced, so allAnswered stays false until each one has been
            // dropped on its holder.
            dragItems.add(item);
            dragViews.add(dragView);
        }
    }

    public void setDragViewPosition(DragView v, int left, int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // Left and top margins act as the card's position in the container; the right and bottom
        // margins are kept as they are.
        layoutParams.setMargins(left, top, layoutParams.rightMargin, layoutParams.bottomMargin);
        v.setLayoutParams(layoutParams);
    }

    public void setDragViewSize(DragView v, float width, float height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        v.setLayoutParams(layoutParams);
    }

    /**
     * Marks the first speaker as the one to animate and resets the second icon before asking the
     * activity to play the first topic audio.
     */
    private void playFirstAudio(View v) {
        if (exerciseInfo.getTopicExpands().get(0) != null) {
            audioIndex = "0";
            binding.ivSpeakerSecond.setImageResource(R.drawable.icon_ffffff_speaker3);
            playAudio(exerciseInfo.getTopicExpands().get(0).getAudio());
        }
    }

    private void playSecondAudio(View v) {
        if (exerciseInfo.getTopicExpands().get(1) != null) {
            audioIndex = "1";
            binding.ivSpeakerFirst.setImageResource(R.drawable.icon_ffffff_speaker3);
            playAudio(exerciseInfo.getTopicExpands().get(1).getAudio());
        }
    }

    /**
     * 播放音频
     *
     * @param url 音频地址
     */
    public final void playAudio(String url) {
        // 判空
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Playback goes through the activity, which calls setSpeakerAnimating back to start and
        // stop the icon animation.
        activity.playAudio(url);
    }

    @Override
    public void onDragViewClick(DragView dragView) {
        // Card audio is not tied to either speaker, so both icons are reset and audioIndex is
        // cleared to keep them still.
        audioIndex = "-1";
        binding.ivSpeakerFirst.setImageResource(R.drawable.icon_ffffff_speaker3);
        binding.ivSpeakerSecond.setImageResource(R.drawable.icon_ffffff_speaker3);
        playAudio(exerciseInfo.getAnswers().get(dragView.getPosition()).getAudio());
    }

    @Override
    public void onDragViewRelease(DragView dragView) {
        // The holder bounds come from getGlobalVisibleRect, while the card's bounds come from its
        // own layout edges.
        binding.leftHolder.getGlobalVisibleRect(leftRect);
        binding.rightHolder.getGlobalVisibleRect(rightRect);
        dragRect.left = dragView.getLeft();
        dragRect.right = dragView.getRight();
        dragRect.top = dragView.getTop();
        dragRect.bottom = dragView.getBottom();
        // The index of the released view in dragViews selects its item, which relies on the
        // parallel-list order built in layoutCards.
        ExerciseItem item = dragItems.get(dragViews.indexOf(dragView));
        // A target of "1" belongs to the left holder, and any other value belongs to the right
        // one. On a miss, the card moves back to its scaled start point.
        if ("1".equals(item.target)) {
            if (isOverlapping(leftRect, dragRect)) {
                clampDragView(binding.leftHolder, dragView);
                // 修改已填充标识
                item.placed = true;
                binding.tvLeftHint.setVisibility(View.GONE);
            } else {
                // return to its original position
                dragView.moveTo(item.x, item.y);
            }
        } else {
            if (isOverlapping(rightRect, dragRect)) {
                clampDragView(binding.rightHolder, dragView);
                // 修改已填充标识
                item.placed = true;
                binding.tvRightHint.setVisibility(View.GONE);
            } else {
                // return to its original position
                dragView.moveTo(item.x, item.y);
            }
        }
        // Checked after every release, so the last correct drop triggers the success sound and a
        // page change after 1000 ms.
        if (allAnswered()) {
            activity.playExcellentSound();
            activity.scheduleNextPage(1000);
        }
    }

    public final boolean isOverlapping(Rect r1, Rect r2) {
        // Edges are inclusive, so rects that only touch count as overlapping: r1.right = 100 and
        // r2.left = 100 gives true.
        return r2.bottom >= r1.top && r1.bottom >= r2.top && r1.left <= r2.right && r2.left <= r1.right;
    }

    // Moves the drag view inside the holder's bounds; the checks use the view's original edges
    public final void clampDragView(View holder, DragView dragView) {
        int leftB = holder.getLeft();
        int rightB = holder.getRight();
        int topB = holder.getTop();
        int bottomB = holder.getBottom();
        int leftDv = dragView.getLeft();
        int rightDv = dragView.getRight();
        int topDv = dragView.getTop();
        int bottomDv = dragView.getBottom();
        int newLeft = leftDv;
        int newRight = rightDv;
        int newTop = topDv;
        int newBottom = bottomDv;
        boolean needLayout = false;

        // For example, with a holder spanning 0..300 and a 100 px card at left -20, the card
        // becomes 0..100.
        if (leftDv < leftB) {
            needLayout = true;
            newRight = leftB + dragView.getWidth();
            newLeft = leftB;
        }

        // Checked after the left edge, so a card wider than the holder ends up aligned to the
        // holder's right edge.
        if (rightDv > rightB) {
            needLayout = true;
            newLeft = rightB - dragView.getWidth();
            newRight = rightB;
        }

        if (topDv < topB) {
            needLayout = true;
            newBottom = topB + dragView.getHeight();
            newTop = topB;
        }

        if (bottomDv > bottomB) {
            needLayout = true;
            newTop = bottomB - dragView.getHeight();
            newBottom = bottomB;
        }

        // The card is moved only when at least one edge crossed the holder.
        if (needLayout) {
            dragView.placeAt(newLeft, newTop, newRight, newBottom);
        }
    }

    public final boolean allAnswered() {
        // With no items, for example when every answer was skipped in layoutCards, this returns
        // true.
        for (int i = 0; i < dragItems.size(); i++) {
            if (!dragItems.get(i).placed) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void setSpeakerAnimating(boolean animating) {
        // Nothing animates while card audio plays; "0" picks the first icon and any other value
        // picks the second.
        if ("-1".equals(audioIndex)) {
            return;
        }
        ImageView iv;
        if ("0".equals(audioIndex)) {
            iv = binding.ivSpeakerFirst;
        } else {
            iv = binding.ivSpeakerSecond;
        }
        if (animating) {
            iv.setImageResource(R.drawable.anim_ffffff_speaker);
            // The cast requires the animation resource to inflate to an AnimationDrawable.
            AnimationDrawable drawable = (AnimationDrawable) iv.getDrawable();
            drawable.start();
        } else {
            iv.setImageResource(R.drawable.icon_ffffff_speaker3);
        }
    }

    private void onBackClick(View v) {
        activity.closeActivity();
    }

    /**
     * Downloads and fully decodes the image just to read its size, returning {width, height}. If
     * decode yields null, the width call throws, and loadImageSizes catches it for that answer.
     */
    public static int[] getImageSize(String inputUrl) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(inputUrl).openConnection();
        try {
            connection.setDoInput(true);
            connection.connect();
            try (InputStream inputStream = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                int[] ints = new int[]{bitmap.getWidth(), bitmap.getHeight()};
                bitmap.recycle();
                return ints;
            }
        } finally {
            // Runs even when decoding throws, so the connection is released on every path.
            connection.disconnect();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cleared binding lets a late bitmap callback return early, and removing pending
        // messages stops a queued 999 from starting a new load.
        binding = null;
        handler.removeCallbacksAndMessages(null);
    }
}
