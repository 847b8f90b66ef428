/*
 * Shows one page of a picture point-reading game inside a pager. A home page offers read and play
 * mode buttons, while a content page stacks one positioned image per item over a background and
 * quizzes the user by playing an item's audio and waiting for a touch on the matching image. The
 * background load triggers layout, image creation and the first prompt, in that order. A Handler
 * then drives everything by message code: timer replays, next prompt, replay after a miss, mode
 * switches and re-enabling touch. canTrigger gates touches between a hit or miss and the next
 * step, and currentBean, candidateList and lastActionTime are shared across those paths.
 */
package com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.playmode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.SpecialEffectsPointReadActivity;
import com.galredex.pbook.bean.activity.englishpointread.PointItemBean;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.test.record.SelfLocatioBean;
import com.galredex.pbook.util.IGxtConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.user.ImageUtils;
import logging.ErrorLogger;
import app.util2.CommonUtils;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentPointRead4Play extends Fragment implements IGxtConstants {

    public boolean userVisible;
    public ImageView voiceImage;
    public View rootView;
    public PointItemBean pointItem;
    public SpecialEffectsPointReadActivity activity;

    public LinearLayout homeLayout;
    public RelativeLayout readLayout;
    public RelativeLayout playLayout;
    public FrameLayout imageContainer;
    /**
     * Filled by addImageView in item order; a later item with a key already used replaces the
     * earlier entry here, while both views stay in the container.
     */
    public Map<String, ImageView> imageViews= new HashMap<>(5);//key=项目key Value=图片
    /**
     * Built once by initCandidates; playNext walks it in its shuffled order and takes the first
     * item not yet finished, so this order fixes which prompt comes next.
     */
    public List<SelfLocatioBean> candidateList= new ArrayList<>(5);//待播放的候选项
    public SelfLocatioBean currentBean = null;//当前的播放项
    public SelfLocatioBean pendingBean = null;
    /**
     * Slightly longer than the 8000 ms idle check in onTimerTick, so a tick scheduled together
     * with a prompt normally finds 8000 ms passed and replays it, while a touch in between pushes
     * the replay to a later tick.
     */
    public int stepDelay = 8100;//定时间隔（毫秒）
    /**
     * Set on every prompt, replay and touch; onTimerTick compares against it to skip replays while
     * the user has been active.
     */
    public long lastActionTime = 0;//上次操作时间
    /**
     * False from a counted touch until message 6 arrives, so extra touches during feedback are
     * ignored; also cleared while the page is hidden or has nothing to play.
     */
    public boolean canTrigger=true;
    public int screenWidth;//当前页面宽度
    public int screenHeight;//当前页面高度
    /**
     * Message codes: 1 timer tick, 2 next prompt, 3 replay, 4 and 5 mode switches, 6 re-enable
     * touches. Each case is wrapped so an exception is logged instead of escaping the message
     * loop.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            try {

                switch (msg.what) {
                    case 1://定时播放器
                        onTimerTick();
                        break;
                    case 2:// 播放下一段
                        playNext();
                        break;
                    case 3:// 重播当前项
                        playCurrent();
                        break;
                    case 4://主页点击点读模式，延迟半秒后执行
                        activity.switchToReadMode();
                        break;
                    case 5://主页点击播放模式，延迟2秒后执行
                        activity.switchToPlayMode();
                        break;

                    case 6:
                        canTrigger=true;
                        break;
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);

            }


        }

        ;
    };
    public String logTag = "GXT";

    /**
     * Passes the page item through the arguments bundle under the key that onCreateView reads
     * back.
     */
    public static Fragment newInstance(PointItemBean itemBean) {
        Fragment fragment = new FragmentPointRead4Play();
        Bundle args = new Bundle();
        args.putSerializable("GEC_INTENT_KEY", itemBean);
        fragment.setArguments(args);
        return fragment;
    }

    /***
     * 请求背景图bitmap，获取尺寸后布局并添加图片
     */
    public final void loadBackgroundImage() {
        // Item 0 is treated as the page background; its bitmap size fixes the scale that every
        // other item inherits in layoutAllBeans.
        SelfLocatioBean locationBean = pointItem.getItemList().get(0);
        final String url = locationBean.imageUrl;
        // NonViewAware with a zero size fetches the bitmap without binding it to a view, here to
        // learn its dimensions.
        ImageLoader.getInstance().displayImage(url, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {

                // Order matters: layout needs item 0's size, the views need computed positions,
                // and playNext starts once the image views exist.
                locationBean.imageWidth = loadedImage.getWidth();
                locationBean.imageHeight = loadedImage.getHeight();
                layoutAllBeans();
                addAllImageViews();
                playNext();
            }

        });
    }


    /**
     * 按计算好的位置和大小放置图片，并设置触摸处理
     */
    public final void setupImageView(ImageView imageView, final SelfLocatioBean beanInfo, Bitmap bitmap) {
        // Size comes from the layout step; the left and top margins place the view inside the
        // FrameLayout container.
        ViewGroup.LayoutParams vp = imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams mr = new ViewGroup.MarginLayoutParams(vp);
        mr.width = beanInfo.displayWidth;
        mr.height = beanInfo.displayHeight;
        mr.setMargins(beanInfo.left, beanInfo.top, beanInfo.left + beanInfo.displayWidth,
                beanInfo.top + beanInfo.displayHeight);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                mr);
        imageView.setLayoutParams(frameLayoutParams);
        // A bitmap is passed when addImageView had to load it to learn the size; otherwise the URL
        // is loaded into the view here.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            ImageUtils.displayResolved(imageView, beanInfo.imageUrl);
        }
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Only the first contact of a gesture is handled; later events of the same
                    // gesture return false.
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    return FragmentPointRead4Play.this.onTouchBean(beanInfo, imageView, event);
                } catch (Exception ex) {
                    // Any exception from the hit test, such as a pixel read outside the bitmap, is
                    // logged and the touch is not consumed.
                    CommonUtils.logInfo(logTag, ex.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * 点读正确后显示的图片，去掉蓝色通道
     *
     * @param bmSrc
     */
    public final Bitmap toGrayscale(Bitmap bmSrc) {
        // 创建一个一样大小的图片
        Bitmap bmpGrayscale = Bitmap.createBitmap(bmSrc.getWidth(), bmSrc.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        // The matrix keeps red, green and alpha and sets blue to zero; the result goes into a new
        // ARGB_8888 bitmap and the source is left unchanged.
        ColorMatrixColorFilter cmf = new ColorMatrixColorFilter(new float[]
                {
                        1, 0, 0, 0, 0,
                        0, 1, 0, 0, 0,
                        0, 0, 0, 0, 0,
                        0, 0, 0, 1, 0
                });
        paint.setColorFilter(cmf);

        // The identity Matrix draws at the origin with no scaling, so the result matches the
        // source pixel for pixel apart from the filter.
        c.drawBitmap(bmSrc, new Matrix(), paint);
        return bmpGrayscale;
    }

    public final void initCandidates() {
        // Screen size is copied from the activity here because layoutBean divides image sizes by
        // it.
        screenWidth = activity.screenWidth;
        screenHeight = activity.screenHeight;
        for (int i = 0; i < pointItem.getItemList().size(); i++) {
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            // Only items flagged "1" that also have audio become prompts; other items are still
            // shown and can still be touched.
            if (CommonUtils.isNotEmptyStr(bean.playFlag) && bean.playFlag.equals("1") && CommonUtils.isNotEmptyStr(bean.audioUrl)) {
                candidateList.add(bean);
            }
        }
        if(candidateList.size()>0){
            Collections.shuffle(candidateList);//随机顺序
        }
    }

    public final void addImageView(final SelfLocatioBean bean) {
        // The view is added to the container at once, so stacking follows item order: later items
        // lie above earlier ones, which dispatchTouchBelow relies on.
        final ImageView imageView = new ImageView(getActivity());
        imageContainer.addView(imageView);
        imageViews.put(bean.key, imageView);
        // A width or height of -1 means the size is still unknown; the bitmap is then loaded
        // first, and the item is laid out in the callback before the view is configured.
        if (bean.imageWidth != -1 && bean.imageHeight != -1) {
            setupImageView(imageView, bean, null);
        } else {
            ImageLoader.getInstance().displayImage(bean.imageUrl, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {

                    bean.imageWidth = loadedImage.getWidth();
                    bean.imageHeight = loadedImage.getHeight();
                    layoutBean(bean);

                    setupImageView(imageView, bean, loadedImage);
                }

            });


        }
    }

    public final void updateHomeBackground() {
        if (playLayout != null && readLayout != null) {
            // Mode 2 highlights the read button and mode 1 the play button; any other mode leaves
            // both backgrounds as they are.
            if (activity.mode == 2) {
                readLayout.setBackgroundResource(R.drawable.epr_circle);
                playLayout.setBackgroundResource(0);
            }
            if (activity.mode == 1) {
                playLayout.setBackgroundResource(R.drawable.epr_circle);
                readLayout.setBackgroundResource(0);
            }
        }
    }

    /**
     * 把点击分发给下层的区域
     */
    public final void dispatchTouchBelow(String url, float rawX, float rawY) {
        // Finds the touched item by its image URL, scanning from the top of the stack, and starts
        // one below it. If the URL is not found, index stays 0 and only item 0 is tested; if it is
        // item 0, index is -1 and nothing is tested.
        int index = 0;
        for (int i = pointItem.getItemList().size() - 1; i >= 0; i--) {
            String _url = pointItem.getItemList().get(i).imageUrl;
            if (_url != null && _url.equals(url)) {
                index = i - 1;
                break;
            }
        }
        // Walks downward and stops at the first item with an opaque pixel under the point; that
        // item gets the click only if it has audio, and lower items are not tried either way.
        for (int i = index; i >= 0; i--) {
            String key = pointItem.getItemList().get(i).key;
            ImageView imageView = imageViews.get(key);
            final SelfLocatioBean bean = pointItem.getItemList().get(i);
            if (!hitTestPixel(imageView, rawX, rawY, i)) {
                continue;
            }
            if (CommonUtils.isNotEmptyStr(bean.audioUrl)) {
                onBeanClicked(bean);
            }
            break;

        }
    }

    /**
     * 判断屏幕坐标是否落在图片的不透明像素上，返回false时继续向下分发
     */
    public final boolean hitTestPixel(ImageView imageView, float rawX, float rawY, int i) {
        try {
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            // Converts screen coordinates to view-local ones; a point left of or above the view
            // cannot hit it.
            int x = (int) (rawX - location[0]);
            int y = (int) (rawY - location[1]);
            if (x < 0 || y < 0) {
                return false;
            }
            final SelfLocatioBean bean = pointItem.getItemList().get(i);
            CommonUtils.logVerbose(logTag, "穿透点击--->" + bean.name);
            Bitmap bitmap = null;
            if (imageView.getDrawable() instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            }

            // Multiplying by the item's scale maps view pixels back to bitmap pixels: with scale
            // 2.0, a point at (100, 40) in the view reads bitmap pixel (200, 80). h holds the x
            // coordinate and w the y.
            int h = (int) Math.ceil(x * bean.scale);
            int w = (int) Math.ceil(y * bean.scale);


            int pixel = bitmap.getPixel(h, w);
            // A value of 0 is fully transparent black and counts as a miss, so the search
            // continues below.
            if (pixel == 0) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
        return false;
    }

    /**
     * 关闭当前已在播放的声音
     */
    public final void stopPlayback() {
        // Also cancels a queued replay (3) and next prompt (2), so feedback sounds are not
        // followed by a stale prompt.
        activity.stopSound();//关闭当前已在播放的声音
        handler.removeMessages(3);
        handler.removeMessages(2);
        if(activity.isPlaying()){
            activity.play();
        }
    }

    //定时重播当前项
    public final void onTimerTick() {
        // Returning early also ends the timer chain, since restartTimer below is not reached;
        // onResume or playNext starts it again.
        if (!userVisible) {
            return;
        }
        if (!CommonUtils.fileHelper.isActivityAlive(getActivity())) {
            CommonUtils.logDebug("activity已经销毁");
            return;
        }
        if (currentBean == null) {
            return;
        }
        // Replays only after 8000 ms without any prompt or touch. Example: a touch 5000 ms after
        // the prompt makes the tick at 8100 ms see 3100 ms and skip; the next tick at 16200 ms
        // sees 11200 ms and replays.
        if (System.currentTimeMillis() - lastActionTime >= 8000) {
            final Program prog = new Program(currentBean.audioUrl, 6);
            prog.itemId = currentBean.key;
            prog.pagePos = pointItem.getPagePos();
            lastActionTime = System.currentTimeMillis();
            activity.setSourceWithData(prog.url, prog);
        }

        restartTimer();
    }

    public final void layoutBean(SelfLocatioBean bean) {
        // A non-positive scale marks the background item: it is fit inside the screen by the
        // larger of the two shrink ratios and centered. Example: a 2000×1000 image on a 1000×800
        // screen gives ratios 2.0 and 1.25, so scale 2.0, size 1000×500, left 0 and top 150.
        if (bean.scale <= 0) {
            float widthChangeScale = (float) bean.imageWidth / this.screenWidth;
            float heightChangeScale = (float) bean.imageHeight / this.screenHeight;
            float using = Math.max(widthChangeScale, heightChangeScale);
            bean.displayWidth = (int) Math.ceil(bean.imageWidth / (using));
            bean.displayHeight = (int) Math.ceil(bean.imageHeight / (using));
            bean.scale = using;
            bean.left = (bean.displayWidth == this.screenWidth) ? 0 : (this.screenWidth - bean.displayWidth) / 2;
            bean.top = (bean.displayHeight == this.screenHeight) ? 0 : (this.screenHeight - bean.displayHeight) / 2;
        } else {
            //计算位置大小
            bean.displayWidth = (int) Math.ceil(bean.imageWidth / (bean.scale));
            bean.displayHeight = (int) Math.ceil(bean.imageHeight / (bean.scale));
            // Other items use the background's scale and origin, with offsets given in image
            // pixels: with scale 2.0 and origin (0, 150), an offset of (400, 300) lands at (200,
            // 300).
            bean.left = bean.baseX + (int) Math.ceil(bean.offsetX / bean.scale);
            bean.top = bean.baseY + (int) Math.ceil(bean.offsetY / bean.scale);
        }


    }

    public final void layoutAllBeans() {
        float lastScale = 0;
        int lastX = 0;
        int lastY = 0;
        for (int i = 0; i < pointItem.getItemList().size(); i++) {
            // Every item after the first inherits item 0's scale and top-left corner as its base,
            // so all overlays share the background's coordinate system.
            if (i > 0) {
                pointItem.getItemList().get(i).scale = lastScale;
                pointItem.getItemList().get(i).baseX = lastX;
                pointItem.getItemList().get(i).baseY = lastY;
            }
            final SelfLocatioBean bean = pointItem.getItemList().get(i);
            // Only items with a negative left or top are laid out; the others keep their stored
            // position.
            if (bean.left < 0 || bean.top < 0) {
                layoutBean(bean);
            }
            if (i == 0) {
                lastScale = pointItem.getItemList().get(i).scale;
                lastX = pointItem.getItemList().get(i).left;
                lastY = pointItem.getItemList().get(i).top;
            }
        }
    }

    //播放当前
    public final void playCurrent() {
        if (!userVisible) {
            return;
        }
        if (!CommonUtils.fileHelper.isActivityAlive(getActivity())) {
            CommonUtils.logDebug("activity已经销毁");
            return;
        }
        // Replays the current prompt without changing candidate order or finished flags; used by
        // message 3, the voice button and replay items.
        if (currentBean != null) {
            final Program prog = new Program(currentBean.audioUrl, 6);
            prog.itemId = currentBean.key;
            prog.pagePos = pointItem.getPagePos();
            lastActionTime = System.currentTimeMillis();
            activity.setSourceWithData(prog.url, prog);
        }


    }

    /**
     * @param bean 当前的项目
     */
    public final void onBeanClicked(final SelfLocatioBean bean) {
        // Updated before the checks, so even an ignored touch postpones the next timer replay.
        lastActionTime = System.currentTimeMillis();
        if (currentBean == null) {
            return;
        }
        if(!canTrigger){
            return;
        }
        // A replay item repeats the prompt without consuming canTrigger.
        if (bean.isReplayItem()) {
            playCurrent();
            return;
        }


        // Blocks further touches until message 6 arrives, 300 ms after the next prompt or replay
        // is due.
        canTrigger=false;

        // The touch is correct if either the audio URL or the text equals the prompt's; both sides
        // must be non-empty for that field to match.
        boolean isSameUrl = (StringUtil.isNotEmpty(currentBean.audioUrl) && StringUtil.isNotEmpty(bean.audioUrl) && currentBean.audioUrl.equals(bean.audioUrl));
        boolean isSameModelTxt = (StringUtil.isNotEmpty(currentBean.text) && StringUtil.isNotEmpty(bean.text) && currentBean.text.equals(bean.text));

        CommonUtils.logDebug("点击txt "+bean.text+" 当前txt "+currentBean.text+" isSameUrl "+isSameUrl + " isSameModelTxt " + isSameModelTxt);
        if ((isSameUrl || isSameModelTxt)) {
            //点中同样的URL或同样的文本都算正确
            currentBean.finished = true;
            bean.setMatched(true);
            stopPlayback();

            activity.playSuccessSound();//播放点读机正确的提示音
            //2秒后播放下一段
            handler.sendEmptyMessageDelayed(2, 2000);
            handler.sendEmptyMessageDelayed(6, 2000+300);
            // Model "2" marks a found item with a tint when a color is set, otherwise with the
            // blue-stripped copy; model "3" hides it.
            if (bean.model.equals("2")) {
                ImageView visiableImg = imageViews.get(bean.key);
                Bitmap bitmap = ((BitmapDrawable) visiableImg.getDrawable()).getBitmap();
                if (StringUtil.isNotEmpty(bean.color)) {
                    // The prefix 64 is the alpha byte, so a six-digit bean.color becomes a partly
                    // transparent tint over the image.
                    visiableImg.setColorFilter(Color.parseColor("#64" + bean.color));//0-255(16进制 00-ff)
                } else {
                    visiableImg.setImageBitmap(toGrayscale(bitmap));
                }
            }
            if (bean.model.equals("3")) {
                ImageView visiableImg = imageViews.get(bean.key);
                visiableImg.setVisibility(View.INVISIBLE);
            }


        } else {
            // A miss leaves the prompt unfinished; it is replayed after 4000 ms, and the timer
            // restarts from now.
            stopPlayback();

            activity.playWrongSound();//点播错误提示音
            handler.sendEmptyMessageDelayed(3, 4000);//4秒后重播当前项
            handler.sendEmptyMessageDelayed(6, 4000+300);

            restartTimer();

        }


    }


    /**
     * 播放下一段,定时器或者初始化的时候
     */
    public final void playNext() {
        // While the page is hidden or detached, nothing is prompted and touches stay blocked until
        // a later call succeeds.
        if (!userVisible) {
            canTrigger=false;
            return;
        }
        if (!CommonUtils.fileHelper.isActivityAlive(getActivity())) {
            CommonUtils.logDebug("activity已经销毁");
            canTrigger=false;
            return;
        }


        if (userVisible && candidateList.size() > 0) {
            //先播放没点读的
            currentBean = null;
            for (int i = 0; i < candidateList.size(); i++) {
                final SelfLocatioBean bean = candidateList.get(i);
                if (!bean.finished) {
                    currentBean = bean;
                    break;
                }
            }
            if (currentBean == null) {
                activity.onItemFinished();//点读完成
                return;
            }
            pendingBean = currentBean;
            restartTimer();

            final Program prog = new Program(currentBean.audioUrl, 6);
            prog.itemId = currentBean.key;
            prog.pagePos = pointItem.getPagePos();
            activity.setSourceWithData(prog.url, prog);
            // Touches open 300 ms after the prompt starts, ending the block set by the previous
            // hit.
            handler.sendEmptyMessageDelayed(6, 300);
            lastActionTime = System.currentTimeMillis();
            handler.sendEmptyMessageDelayed(1, stepDelay);

        }else {
            // An empty candidate list leaves the page untouchable and no prompts are played.
            canTrigger=false;
        }

    }

    public final void addAllImageViews() {
        // Adds views in list order, which sets their stacking from bottom to top.
        for (final SelfLocatioBean bean : pointItem.getItemList()) {
            addImageView(bean);
        }
    }

    public final void updateVisibility() {
        if (userVisible && pointItem != null) {//当前页面可见时，隐藏导航按钮
            if (pointItem.isHomePage()) {
                activity.binding.navigationLayout.setVisibility(View.GONE);
                updateHomeBackground();
            } else {
                activity.binding.navigationLayout.setVisibility(View.GONE);
                // The next arrow is hidden on the last page of the activity's page list.
                if(activity.getCurrentPageIndex()==activity.stringPlayItems.size()-1){
                    activity.binding.ivNext.setVisibility(View.INVISIBLE);
                }else {
                    activity.binding.ivNext.setVisibility(View.VISIBLE);
                }
                activity.findViewById(R.id.word_iv_next).setVisibility(activity.binding.ivNext.getVisibility()); // its word with it
            }
        }
        if (!userVisible && pointItem != null) {
            // Hidden pages block touches and stop sound and pending prompts, so only the visible
            // page plays.
            canTrigger=false;
            stopPlayback();//不可见时，需要暂停
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        try {
            activity = (SpecialEffectsPointReadActivity) getActivity();
            // The item is read and the candidates built before inflation; initCandidates needs the
            // activity's screen size.
            pointItem = (PointItemBean) bundle.getSerializable("GEC_INTENT_KEY");
            initCandidates();
            rootView = inflater.inflate(R.layout.fragment_epr_homepage, container, false);
            homeLayout = ((LinearLayout) rootView.findViewById(R.id.home_lay));
            readLayout = ((RelativeLayout) rootView.findViewById(R.id.lay_read));
            playLayout = ((RelativeLayout) rootView.findViewById(R.id.lay_play));
            imageContainer = ((FrameLayout) rootView.findViewById(R.id.laylay));
            voiceImage = ((ImageView) rootView.findViewById(R.id.img_voice));
            setupViews();
        } catch (Exception ex) {
            // Errors are logged instead of rethrown, so the fragment still returns whatever view
            // was inflated.
            CommonUtils.logException(ex);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        CommonUtils.logDebug("onDestroy");
        if (handler != null) {
            // Only the timer message is removed here; other message codes are left in the queue.
            handler.removeMessages(1);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeMessages(1);
        }
        CommonUtils.logDebug("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts only while a prompt is active; nothing is replayed at once, so the
        // replay waits for the next tick.
        if (handler != null && currentBean != null) {
            restartTimer();
        }
    }

    /**
     * Removing first keeps a single pending tick; posting without removing would start a second
     * chain.
     */
    public final void restartTimer() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, stepDelay);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Must be set before updateVisibility and playNext, which both branch on it: showing a
        // page starts the next unfinished prompt, and hiding it stops sound.
        this.userVisible = isVisibleToUser;
        CommonUtils.logDebug("当前是否可视 " + this.userVisible);
        updateVisibility();
        playNext();

    }

    public final boolean onTouchBean(SelfLocatioBean bean, ImageView view, MotionEvent event) {

        CommonUtils.logWarning(logTag, "rawx " + event.getRawX() + "--->" + event.getRawY());
        CommonUtils.logVerbose(logTag, "触摸" + bean.name);

        // An item without audio cannot be the answer, so the touch passes to the items beneath it.
        if (StringUtil.isEmpty(bean.audioUrl)) {
            CommonUtils.logVerbose(logTag, "触摸" + bean.name + " 的URL为空");
            dispatchTouchBelow(bean.imageUrl, event.getRawX(), event.getRawY());//该点击没有URL，把点击事件分发给下层区域,直到找到区域
            return true;
        }

        // The view must hold a BitmapDrawable; the pixel under the finger is read from it with the
        // same scale mapping as hitTestPixel.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        if (bitmap == null) {
            return false;
        }


        int h = (int) Math.ceil(event.getX() * bean.scale);
        int w = (int) Math.ceil(event.getY() * bean.scale);
        CommonUtils.logWarning(logTag, "rawx " + event.getX() + "--->" + event.getY());

        int pixel = bitmap.getPixel(h, w);


        // Transparent pixels let touches pass through irregular shapes to the items underneath;
        // the touch is consumed either way.
        if (pixel == 0) {
            CommonUtils.logWarning(logTag, "透明区域");
            dispatchTouchBelow(bean.imageUrl, event.getRawX(), event.getRawY());//点在透明区域，把点击事件分发给下层区域,直到找到区域
        } else {
            CommonUtils.logWarning(logTag, "实体区域");
            if (CommonUtils.isNotEmptyStr(bean.audioUrl)) {
                onBeanClicked(bean);
            }
        }
        return true;
    }

    public final void setupViews() {
        updateVisibility();
        // Home pages show mode buttons and load no images; content pages load the background,
        // which in turn starts layout and the first prompt.
        if (pointItem.isHomePage()) {
            homeLayout.setVisibility(View.VISIBLE);
            voiceImage.setVisibility(View.GONE);
            //点读布局
            readLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readLayout.setBackgroundResource(R.drawable.epr_circle);
                    playLayout.setBackgroundResource(0);

                    // The switch is delayed 600 ms, so the highlight shows first.
                    handler.sendEmptyMessageDelayed(4, 600);
                }
            });
            //播放布局
            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.playPromptSound();//首页播放模式提示音
                    readLayout.setBackgroundResource(0);
                    playLayout.setBackgroundResource(R.drawable.epr_circle);

                    // The mode change follows 2000 ms after the prompt sound is started.
                    handler.sendEmptyMessageDelayed(5, 2000);
                }
            });
        } else {
            homeLayout.setVisibility(View.GONE);
            voiceImage.setVisibility(View.VISIBLE);
            loadBackgroundImage();//加载背景图，回调中布局并添加图片，再播放下一段
            voiceImage.setOnClickListener(new View.OnClickListener() {
                //声音按钮点击，再播放一遍
                @Override
                public void onClick(View v) {
                    playCurrent();
                }
            });
        }
    }


}
