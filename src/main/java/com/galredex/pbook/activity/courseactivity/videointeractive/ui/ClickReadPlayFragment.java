/*
 * Runs a tap-to-answer exercise page: an ExerciseInfo argument becomes a list of SelfLocatioBean
 * items, with a background first and answer images after it. The items are laid out over the
 * screen and a shuffled queue of correct answers is prompted one at a time by audio. Once the
 * first image has loaded, layoutAllBeans, addAllBeanViews and playNextBean run in that order. Taps
 * go through onBeanTouch to playBean or, on transparent pixels, to handleTapAt on the views
 * beneath. The Handler messages in handler pace prompts, repeats, the advance to the next item and
 * the click lock, all sharing currentBean, canClick and lastActionTime.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.bean.activity.englishpointread.PointItemBean;
import com.galredex.pbook.databinding.FragmentClickReadPlayBinding;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.test.record.SelfLocatioBean;
import com.galredex.pbook.util.IGxtConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.ErrorLogger;

import app.user.ImageUtils;

import app.util2.CommonUtils;
import app.util2.FormatUtils;
import app.util2.StringUtil;

/**
 * Fragment for one click-read exercise page hosted by VideoInteractiveActivity, which plays every
 * sound and prompt and moves to the next page.
 */
public class ClickReadPlayFragment extends VIFragment implements IGxtConstants {
    public FragmentClickReadPlayBinding binding;
    public VideoInteractiveActivity activity;
    /**
     * Built by loadInteractiveInfo; index 0 is always the background item, whose scale and
     * position the answer items inherit.
     */
    public PointItemBean pointItem;
    // 当前屏幕宽
    public int screenWidth;

    // 当前屏幕高
    public int screenHeight;

    /**
     * Mirrors setUserVisibleHint; the prompt, repeat and next-item paths stop while it is false.
     */
    public boolean userVisible;

    /**
     * Keyed by itemId, so two items with the same id leave only the later view reachable here,
     * though both stay on screen.
     */
    public Map<String, ImageView> imageViews = new HashMap<>(5);
    /**
     * Items with answerFlag "1" and an audio URL, in shuffled order; when empty, taps are judged
     * by showBeanResult instead of by prompts.
     */
    public List<SelfLocatioBean> clickableBeans = new ArrayList<>(5);
    /**
     * The item whose audio was last prompted; a tap is correct when its audio URL or model text
     * matches this item.
     */
    public SelfLocatioBean currentBean = null;

    public SelfLocatioBean pendingBean = null;
    /**
     * Delay of the repeat timer; it is longer than the 8000 ms quiet period onPlaybackTick checks,
     * so a tick with no tap in between always replays.
     */
    public int timeoutMs = 8100;
    /**
     * Set on every tap and prompt; onPlaybackTick measures the quiet period from it.
     */
    public long lastActionTime = 0;
    /**
     * Lock against double taps; cleared only by message 6, which each prompt or answer path
     * schedules a little after its own messages.
     */
    public boolean canClick = true;

    // 1: replay the prompt after a timeout, 2: next item, 3: repeat the current prompt, 6: allow clicks again
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        onPlaybackTick();
                        break;
                    case 2:
                        playNextBean();
                        break;
                    case 3:
                        sendCurrentProgram();
                        break;
                    case 6:
                        canClick = true;
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    /**
     * Tag for the verbose and warning logs of the touch handling.
     */
    public String logTag = "GXT";

    /**
     * Colour matrix passed to ColorMatrixColorFilter in removeBlueChannel.
     */
    private static final float[] BT = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            1f, 0.0f};

    /**
     * Draws source into a new ARGB_8888 bitmap of the same size through BT and returns the copy;
     * the source bitmap is left unchanged.
     */
    public final Bitmap removeBlueChannel(Bitmap source) {

        android.graphics.Bitmap bitmap = android.graphics.Bitmap
                .createBitmap(source.getWidth(), source.getHeight(),
                        Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        android.graphics.Paint paint = new android.graphics.Paint();
        android.graphics.ColorMatrixColorFilter cmcf = new android.graphics.ColorMatrixColorFilter(
                BT);
        paint.setColorFilter(cmcf);
        canvas.drawBitmap(source, new Matrix(), paint);

        return bitmap;
    }

    /**
     * Turns the exercise into the item list: the background comes first, built from the exercise
     * text and picture with empty audio and answerFlag "0", so init never queues it. Each answer
     * follows in the order given. An imageSize such as "300,200" gives width 300 and height 200.
     * Without it, both stay -1, which makes addBeanView download the image to learn its size. The
     * value must hold a comma, or reading the second part throws.
     */
    public final List<SelfLocatioBean> buildItemList(ExerciseInfo interactiveInfo) {
        List<SelfLocatioBean> ret = new ArrayList<>();
        SelfLocatioBean centerItem = SelfLocatioBean.point("", interactiveInfo.getText(), interactiveInfo.getPic(), 0, 0, "");
        centerItem.itemId = "";
        centerItem.answerFlag = "0";
        centerItem.modelText = interactiveInfo.getText();
        centerItem.highlightColor = "";
        ret.add(centerItem);
        for (int i = 0; i < interactiveInfo.getAnswers().size(); i++) {
            ExerciseInfo.AnswerBean answerItem = interactiveInfo.getAnswers().get(i);
            int width = -1;
            int height = -1;
            if (StringUtil.isNotEmpty(answerItem.getImageSize())) {
                String[] tempMargin = answerItem.getImageSize().split(",");
                width = FormatUtils.parseNonNegativeInt(tempMargin[0]);
                height = FormatUtils.parseNonNegativeInt(tempMargin[1]);
            }
            SelfLocatioBean answer = SelfLocatioBean.point(answerItem.getAudio(), answerItem.getName(), answerItem.getPic(), width,
                    height, answerItem.getPracticeGroup());
            answer.itemId = answerItem.getId();
            answer.answerFlag = answerItem.getValidity();
            answer.modelText = answerItem.getText();
            answer.highlightColor = answerItem.getColor();
            ret.add(answer);
        }
        return ret;
    }

    /**
     * Judges a tap when no prompt queue exists. An item flagged "1" is marked finished and shown
     * as done: type "2" is tinted, and type "3" is hidden. The page advances once isAllDone holds.
     * Any other item only plays the error sound.
     */
    public final void showBeanResult(SelfLocatioBean bean) {
        if ("1".equals(bean.answerFlag)) {
            bean.setFinished(true);
            activity.playNoSound();
            if (bean.type.equals("2")) {
                ImageView view = imageViews.get(bean.itemId);
                BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
                Bitmap source = drawable.getBitmap();
                if (StringUtil.isNotEmpty(bean.highlightColor)) {
                    // The stored colour gets fixed alpha digits in front, so highlightColor must
                    // be six hex digits for parseColor to accept the result.
                    view.setColorFilter(Color.parseColor("#64" + bean.highlightColor));
                } else {
                    view.setImageBitmap(removeBlueChannel(source));
                }
            }
            if (bean.type.equals("3")) {
                imageViews.get(bean.itemId).setVisibility(View.INVISIBLE);
            }
            if (isAllDone()) {
                activity.playExcellentSound();
                activity.scheduleNextPage(1000);
            }
        } else {
            activity.playErrorSound();
        }
    }

    /**
     * Leaves pointItem null when the "InteractiveInfo" argument is missing, and init dereferences
     * it next.
     */
    public final void loadInteractiveInfo() {
        ExerciseInfo interactiveInfo = (ExerciseInfo) getArguments().getSerializable("InteractiveInfo");
        if (interactiveInfo != null) {
            pointItem = new PointItemBean();
            pointItem.setItemList(buildItemList(interactiveInfo));
            pointItem.setPlayMode(true);
        }
    }

    /**
     * The view is added to the container at once, so stacking order follows list order even when
     * images load out of order; later items sit on top.
     */
    public final void addBeanView(final SelfLocatioBean bean) {
        final ImageView imageView = new ImageView(getActivity());
        binding.imageContainer.addView(imageView);
        imageViews.put(bean.itemId, imageView);

        if (bean.width != -1 && bean.height != -1) {
            setupBeanView(imageView, bean, null);
        } else {
            // The image is loaded only to learn its size; the item is then placed with
            // computeLayout, using the scale it inherited from the background, and the loaded
            // bitmap is shown directly.
            ImageLoader.getInstance().displayImage(bean.imageUrl, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                    bean.width = loadedImage.getWidth();
                    bean.height = loadedImage.getHeight();
                    computeLayout(bean);
                    setupBeanView(imageView, bean, loadedImage);
                }
            });
        }
    }

    /**
     * Passes a tap through a transparent area to the views beneath the touched one. It first finds
     * the last item whose imageUrl equals pathFilter, then tests lower indexes, which lie deeper
     * in the container, and plays the first item with an opaque pixel under the tap. Example: with
     * items 0 to 3 and a tap on item 3, items 2, 1 and 0 are tested in that order.
     */
    public final void handleTapAt(String pathFilter, float rawX, float rawY) {
        int i = pointItem.getItemList().size() - 1;
        // Start below the touched item; when it is not found, only the first item is checked
        while (true) {
            if (i < 0) {
                i = 0;
                break;
            }
            String path = pointItem.getItemList().get(i).imageUrl;
            if (path != null && path.equals(pathFilter)) {
                i--;
                break;
            }
            i--;
        }
        while (i >= 0) {
            String beanKey = pointItem.getItemList().get(i).itemId;
            final ImageView imageView = imageViews.get(beanKey);
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            if (isPixelHit(imageView, rawX, rawY, i)) {
                if (CommonUtils.isNotEmptyStr(bean.audioUrl)) {
                    playBean(bean);
                }
                break;
            }
            i--;
        }
    }

    /**
     * Repeat timer, fired as message 1. Returning early while hidden or after the activity is gone
     * does not re-arm it, so the loop ends there. Otherwise it replays the current prompt once
     * 8000 ms have passed without a tap or prompt, and it always schedules the next tick.
     */
    public final void onPlaybackTick() {
        if (!userVisible) {
            return;
        }
        if (!CommonUtils.fileHelper.isActivityAlive(getActivity())) {
            CommonUtils.logDebug("activity已经销毁");
            return;
        }
        if (System.currentTimeMillis() - lastActionTime >= 8000) {
            Program p6 = new Program(currentBean.audioUrl, 6);
            p6.itemId = currentBean.itemId;
            lastActionTime = System.currentTimeMillis();
            activity.playProgramAudio(p6);
        }
        restartTimer();
    }

    @Override
    public void setSpeakerAnimating(boolean speaking) {
    }

    /**
     * Drops a pending repeat (3) and advance (2) and stops audio; the repeat timer (1) and unlock
     * (6) stay queued.
     */
    public final void cancelPendingMessages() {
        handler.removeMessages(3);
        handler.removeMessages(2);
        activity.stopAudio();
    }

    /**
     * True when every item flagged "1" is finished; a list with no such item counts as done.
     */
    public final boolean isAllDone() {
        boolean finished = true;
        for (SelfLocatioBean item : pointItem.getItemList()) {
            if ("1".equals(item.answerFlag) && !item.isFinished()) {
                finished = false;
            }
        }
        return finished;
    }

    /**
     * Places an item in screen pixels. With no scale yet (the background), the image is fitted
     * inside the screen and centred. Example: a 1000x500 image on a 2000x1200 screen gives ratio
     * max(0.5, 0.417) = 0.5, a size of 2000x1000, left 0 and top 100. An item with an inherited
     * scale is divided by it, and its offsets are shifted by the background origin: offsetX 40 at
     * scale 0.5 with baseLeft 0 gives left 80.
     */
    public final void computeLayout(SelfLocatioBean product) {
        float ratio = product.scale;
        if (ratio <= 0) {
            ratio = Math.max(product.width / (float) screenWidth, product.height / (float) screenHeight);
            product.scaledWidth = (int) Math.ceil(product.width / ratio);
            product.scaledHeight = (int) Math.ceil(product.height / ratio);
            product.scale = ratio;
            product.left = product.scaledWidth == screenWidth ? 0 : (screenWidth - product.scaledWidth) / 2;
            product.top = product.scaledHeight == screenHeight ? 0 : (screenHeight - product.scaledHeight) / 2;
        } else {
            product.scaledWidth = (int) Math.ceil(product.width / ratio);
            product.scaledHeight = (int) Math.ceil(product.height / product.scale);
            product.left = (int) Math.ceil(product.offsetX / product.scale) + product.baseLeft;
            product.top = (int) Math.ceil(product.offsetY / product.scale) + product.baseTop;
        }
    }

    /**
     * Handles a tap on an item that has audio. lastActionTime is updated even when the tap is
     * ignored, so any tap delays the repeat. Tapping a finished item only replays the prompt and
     * leaves the lock untouched.
     */
    public final void playBean(SelfLocatioBean bean) {
        lastActionTime = System.currentTimeMillis();
        if (currentBean == null || !canClick) {
            return;
        }
        if (bean.isFinished()) {
            sendCurrentProgram();
            return;
        }
        canClick = false;
        boolean isCorrect = StringUtil.isNotEmpty(currentBean.audioUrl) && StringUtil.isNotEmpty(bean.audioUrl) && currentBean.audioUrl.equals(bean.audioUrl);
        boolean isSameModelText = StringUtil.isNotEmpty(currentBean.modelText) && StringUtil.isNotEmpty(bean.modelText) && currentBean.modelText.equals(bean.modelText);
        CommonUtils.logDebug("点击txt " + bean.modelText + " 当前txt "
                + currentBean.modelText + " isSameUrl " + isCorrect + " isSameModelTxt " + isSameModelText);
        // On a match, the next item comes 2000 ms later and clicks reopen at 2300 ms, after that
        // prompt has started. A miss repeats the prompt at 4000 ms and reopens at 4300 ms.
        if (isCorrect || isSameModelText) {
            currentBean.answered = true;
            bean.setFinished(true);
            cancelPendingMessages();
            activity.playNoSound();
            handler.sendEmptyMessageDelayed(2, 2000);
            handler.sendEmptyMessageDelayed(6, 2300);
            if (bean.type.equals("2")) {
                ImageView view = imageViews.get(bean.itemId);
                BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
                Bitmap source = drawable.getBitmap();
                if (StringUtil.isNotEmpty(bean.highlightColor)) {
                    view.setColorFilter(Color.parseColor("#64" + bean.highlightColor));
                } else {
                    view.setImageBitmap(removeBlueChannel(source));
                }
            }
            if (bean.type.equals("3")) {
                imageViews.get(bean.itemId).setVisibility(View.INVISIBLE);
            }
        } else {
            cancelPendingMessages();
            activity.playErrorSound();
            handler.sendEmptyMessageDelayed(3, 4000);
            handler.sendEmptyMessageDelayed(6, 4300);
            restartTimer();
        }
    }

    /**
     * Locks taps and cancels queued prompts while the page is hidden; the pointItem check lets it
     * run before loadInteractiveInfo.
     */
    public final void pauseInteraction() {
        if (!userVisible && pointItem != null) {
            canClick = false;
            cancelPendingMessages();
        }
    }

    /**
     * Tests whether the tap falls on an opaque pixel of the view's bitmap. Raw screen coordinates
     * are made view-local, then multiplied by the item's scale (source pixels per screen pixel) to
     * index the bitmap. Example: local x 300 at scale 0.5 reads bitmap column 150. A point left of
     * or above the view gives false, and any exception, such as a point past the bitmap's edge, is
     * logged and also gives false.
     */
    public final boolean isPixelHit(ImageView imageView, float rawX, float rawY, int i) {
        try {
            Drawable drawable = imageView.getDrawable();
            int coords[] = new int[2];
            imageView.getLocationOnScreen(coords);
            int x = (int) (rawX - coords[0]);
            int y = (int) (rawY - coords[1]);
            if (x < 0 || y < 0) {
                return false;
            }
            SelfLocatioBean targetItem = pointItem.getItemList().get(i);
            CommonUtils.logVerbose(logTag, "穿透点击--->" + targetItem.name);
            Bitmap bitmap = null;
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmap = bitmapDrawable.getBitmap();
            }
            int pixel = bitmap.getPixel((int) Math.ceil(x * targetItem.scale), (int) Math.ceil(y * targetItem.scale));
            if (pixel != Color.TRANSPARENT) {
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * Down-event entry for every item view; it returns true so the view takes the touch. Items
     * without audio either score directly, when there is no prompt queue, or pass the tap down.
     * Items with audio pass taps on fully transparent pixels down and answer with the rest.
     */
    public final boolean onBeanTouch(final SelfLocatioBean bean, final ImageView imageView, MotionEvent event) {
        if (StringUtil.isEmpty(bean.audioUrl)) {
            if (clickableBeans.size() == 0) {
                showBeanResult(bean);
            } else {
                handleTapAt(bean.imageUrl, event.getRawX(), event.getRawY());
            }
        } else {
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            if (bitmap == null) {
                return false;
            }
            CommonUtils.logWarning(logTag, "rawx " + event.getX()
                    + "--->" + event.getY());
            int pixel = bitmap.getPixel(
                    (int) Math.ceil(event.getX() * bean.scale),
                    (int) Math.ceil(event.getY() * bean.scale));
            if (pixel == 0) {
                CommonUtils.logWarning(logTag, "透明区域");
                handleTapAt(bean.imageUrl, event.getRawX(),
                        event.getRawY());
            } else {
                CommonUtils.logWarning(logTag, "实体区域");
                if (CommonUtils.isNotEmptyStr(bean.audioUrl)) {
                    playBean(bean);
                }
            }
        }
        return true;
    }

    /**
     * The background at index 0 is placed first; its scale and left/top are copied as scale,
     * baseLeft and baseTop onto every later item before it is placed. Items that already have a
     * non-negative left and top keep their position.
     */
    public final void layoutAllBeans() {
        int left = 0;
        int top = 0;
        float ratio = 0;
        for (int i = 0; i < pointItem.getItemList().size(); i++) {
            if (i > 0) {
                pointItem.getItemList().get(i).scale = ratio;
                pointItem.getItemList().get(i).baseLeft = left;
                pointItem.getItemList().get(i).baseTop = top;
            }
            SelfLocatioBean product = pointItem.getItemList().get(i);
            if (product.left < 0 || product.top < 0) {
                computeLayout(product);
            }
            if (i == 0) {
                ratio = pointItem.getItemList().get(i).scale;
                left = pointItem.getItemList().get(i).left;
                top = pointItem.getItemList().get(i).top;
            }
        }
    }

    /**
     * Replays the current prompt (message 3 and taps on finished items), under the same visibility
     * and activity checks as the other prompt paths.
     */
    public final void sendCurrentProgram() {
        if (!userVisible) {
            return;
        }
        if (!CommonUtils.fileHelper.isActivityAlive(getActivity())) {
            CommonUtils.logDebug("activity已经销毁");
            return;
        }
        if (currentBean != null) {
            Program p6 = new Program(currentBean.audioUrl, 6);
            p6.itemId = currentBean.itemId;
            lastActionTime = System.currentTimeMillis();
            activity.playProgramAudio(p6);
        }
    }

    /**
     * Prompts the first unanswered item in the shuffled queue and arms the repeat timer. Clicks
     * are unlocked 300 ms later. When all are answered, it plays the success sound and asks the
     * activity for the next page after 1000 ms. Being hidden, a destroyed activity or an empty
     * queue leaves clicks locked.
     */
    public final void playNextBean() {
        if (!userVisible) {
            canClick = false;
            return;
        }
        if (!CommonUtils.fileHelper.isActivityAlive(getActivity())) {
            CommonUtils.logDebug("activity已经销毁");
            canClick = false;
            return;
        }
        if (userVisible && clickableBeans.size() > 0) {
            currentBean = null;
            for (int i = 0; i < clickableBeans.size(); i++) {
                SelfLocatioBean item = clickableBeans.get(i);
                if (!item.answered) {
                    currentBean = item;
                    break;
                }
            }
            if (currentBean == null) {
                activity.playExcellentSound();
                activity.scheduleNextPage(1000);
            } else {
                pendingBean = currentBean;
                restartTimer();
                Program p6 = new Program(currentBean.audioUrl, 6);
                p6.itemId = currentBean.itemId;
                activity.playProgramAudio(p6);
                handler.sendEmptyMessageDelayed(6, 300);
                lastActionTime = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(1, timeoutMs);
            }
        } else {
            canClick = false;
        }
    }

    /**
     * Order of the loop is the stacking order of the views.
     */
    public final void addAllBeanViews() {
        for (SelfLocatioBean bean : pointItem.getItemList()) {
            addBeanView(bean);
        }
    }

    /**
     * Removes any pending tick first so only one repeat is counted from now.
     */
    public final void restartTimer() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, timeoutMs);
    }

    /**
     * Needs pointItem from loadInteractiveInfo and records the screen size that computeLayout fits
     * against. Only answers flagged "1" that have audio become prompts, and the shuffle gives a
     * new prompt order each time the page is built.
     */
    public final void init() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        for (int i = 0; i < pointItem.getItemList().size(); i++) {
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            if (CommonUtils.isNotEmptyStr(bean.answerFlag) && bean.answerFlag.equals("1")
                    && CommonUtils.isNotEmptyStr(bean.audioUrl)) {
                clickableBeans.add(bean);
            }
        }
        if (clickableBeans.size() > 0) {
            Collections.shuffle(clickableBeans);
        }
    }

    /**
     * Nothing is laid out or played until the background image arrives in loadFirstImage.
     */
    public final void setupViews() {
        pauseInteraction();
        loadFirstImage();
        binding.closeButton.setOnClickListener(view -> onButtonClick(view));
    }

    /**
     * The order matters: the item list must exist before init queues prompts, and the screen size
     * from init must be known before loading starts.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentClickReadPlayBinding.inflate(inflater, container, false);
        activity = (VideoInteractiveActivity) getActivity();
        loadInteractiveInfo();
        init();
        setupViews();
        return binding.getRoot();
    }

    /**
     * Only the repeat timer is removed here; onPause has already removed messages 1 and 2.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeMessages(1);
        }
        super.onDestroy();
    }

    /**
     * Stops the repeat timer and any pending advance while paused; onResume restores the advance.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An answered prompt means the next item was still due when the screen paused.
        if (handler != null && currentBean != null && currentBean.answered) {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * The background's real pixel size is needed before anything can be scaled, so layout, view
     * creation and the first prompt all wait for this load. After that its width is set, so
     * addBeanView shows it through setupBeanView without a second download.
     */
    public final void loadFirstImage() {
        final SelfLocatioBean firstItem = pointItem.getItemList().get(0);
        String url = firstItem.imageUrl;
        ImageLoader.getInstance().displayImage(url, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                firstItem.width = loadedImage.getWidth();
                firstItem.height = loadedImage.getHeight();
                layoutAllBeans();
                addAllBeanViews();
                playNextBean();
            }
        });
    }

    /**
     * Hiding locks taps and cancels prompts; showing prompts the next unanswered item right away.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        pauseInteraction();
        playNextBean();
    }

    /**
     * Sizes and places the view through its left and top margins in the FrameLayout. It uses an
     * already loaded bitmap when given and otherwise loads the URL into the view. Only ACTION_DOWN
     * is handled, and errors during it are logged and leave the touch unconsumed.
     */
    public final void setupBeanView(final ImageView imageView, final SelfLocatioBean bean, Bitmap loaded) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(layoutParams);
        marginParams.width = bean.scaledWidth;
        marginParams.height = bean.scaledHeight;
        marginParams.setMargins(bean.left, bean.top, bean.left + bean.scaledWidth, bean.top + bean.scaledHeight);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(marginParams);
        imageView.setLayoutParams(layoutParams1);
        if (loaded != null) {
            imageView.setImageBitmap(loaded);
        } else {
            ImageUtils.displayResolved(imageView, bean.imageUrl);
        }
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        return onBeanTouch(bean, imageView, event);
                    }
                } catch (Exception e) {
                    CommonUtils.logInfo(logTag, e.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * The close button ends the whole activity, not only this page.
     */
    private void onButtonClick(View v) {
        activity.closeActivity();
    }
}
