/*
 * Shows one page of a point-read book as a stack of images positioned over the screen, whose
 * opaque pixels act as tap targets. onCreateView takes the page bean and the host activity's
 * screen size, then either shows the home page's read and play buttons or loads the first item's
 * image to size the page. The first item's scale and top-left are copied to every later item, and
 * items lacking a position are placed from that origin; each item then gets an ImageView in the
 * frame container, keyed by item id. A tap on a transparent pixel, or on an item with no target,
 * is passed down to the items beneath until one is opaque at that point, and a hit with a target
 * sends a Program to the activity.
 */
package com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.readmode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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

import java.util.HashMap;
import java.util.Map;

import logging.ErrorLogger;

import app.user.ImageUtils;

import app.util2.CommonUtils;
import app.util2.StringUtil;

/**
 * <pre>
 * 特色点读之阅读模式 ：每一个Item的一页内容
 * </pre>
 */
public class FragmentPointRead4Read extends Fragment implements IGxtConstants {

    /**
     * Page data from the fragment arguments; it stays null until onCreateView reads it, which is
     * what updateNavigationVisibility checks before touching the activity.
     */
    public PointItemBean pointItem;
    public View rootView;
    public FrameLayout imageContainer; // 图片堆叠容器
    public LinearLayout homeLayout;
    public RelativeLayout readLayout, // 朗读
            playLayout;     // 播放
    /**
     * 从Activity携带的参数
     */
    public SpecialEffectsPointReadActivity activity;
    /**
     * Copied from the activity by loadActivityParams; computeImageLayout divides by the two screen
     * sizes, so these must be set before any layout is computed.
     */
    public int screenWidth, // 屏幕宽度(像素)
            screenHeight, // 屏幕高度(像素),已去除状态栏高度
            pageExtra;    // 如果Navi不隐藏，分页的附件补充量
    /**
     * ImageView of each item keyed by item id, filled by addImageView; an item with a repeated id
     * replaces the earlier view in the map, though both views stay in the container.
     */
    public Map<String, ImageView> imageViews = new HashMap<>(5);
    /**
     * Last value given to setUserVisibleHint; navigation is only changed while this page is the
     * visible one.
     */
    public boolean visible;

    /**
     * Puts the bean in the arguments under the same key that onCreateView reads it back from.
     */
    public static Fragment newInstance(PointItemBean pointItem){
        Fragment fragment = new FragmentPointRead4Read();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GEC_INTENT_KEY", pointItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String tag = "GXT";

    /**
     * Needs activity to be set first; onCreateView calls it right after the cast.
     */
    public final void loadActivityParams() {
        screenWidth = activity.screenWidth;
        screenHeight = activity.screenHeight;
        pageExtra = activity.statusBarHeight;
    }

    /**
     * 为页面的Item填充图片
     */
    public final void addImageView(final SelfLocatioBean selfLocatioBean) {
        // Views are added in list order, so in the FrameLayout a later item draws over an earlier
        // one; handleTransparentTap relies on this by searching downward from the tapped index.
        final ImageView imageView = new ImageView(getActivity());
        imageContainer.addView(imageView);
        imageViews.put(selfLocatioBean.id, imageView);

        // -1 marks an unknown image size: with a known size the stored layout is applied and the
        // image is loaded into the view by url, otherwise the bitmap is fetched first so its size
        // can drive computeImageLayout.
        if (selfLocatioBean.imageWidth != -1 && selfLocatioBean.imageHeight != -1) {
            applyImageLayout(imageView, selfLocatioBean, null);
        } else {
            // NonViewAware loads the bitmap without binding it to a view; the callback fills in
            // the size, computes the layout and hands the same bitmap to applyImageLayout, so it
            // is not fetched twice.
            ImageLoader.getInstance().displayImage(selfLocatioBean.imageUrl, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP),
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view,
                                                      Bitmap bitmap) {
                            selfLocatioBean.imageWidth = bitmap.getWidth();
                            selfLocatioBean.imageHeight = bitmap.getHeight();

                            computeImageLayout(selfLocatioBean);
                            applyImageLayout(imageView, selfLocatioBean, bitmap);
                        }
                    });
        }
    }

    /**
     * Highlights the button of the activity's current mode: 1 marks play, 2 marks read, and any
     * other mode leaves both backgrounds as they are; it does nothing before setupViewRelative has
     * bound the layouts.
     */
    public final void updateButtonState(){
        if (null == readLayout || null == playLayout)return;
        if (activity.mode == 1) { // 播动模式
            readLayout.setBackgroundResource(0);
            playLayout.setBackgroundResource(R.drawable.epr_circle);
        }
        if (activity.mode == 2) { // 阅读模式
            playLayout.setBackgroundResource(0);
            readLayout.setBackgroundResource(R.drawable.epr_circle);
        }
    }

    /**
     * Converts a screen point into this view's coordinates, then into bitmap pixels by multiplying
     * by the item's scale, since the view shows the bitmap divided by scale. For example, with the
     * view at screen (100, 50), a tap at (160, 90) and scale 1.5, the pixel read is (90, 60). Any
     * pixel value other than Color.TRANSPARENT counts as a hit.
     */
    public final boolean isOpaqueAt(ImageView imageView, float x, float y, int poistion) {
        try {
            // 屏幕坐标的位置
            int[] locationInWindow = new int[2];
            imageView.getLocationOnScreen(locationInWindow); // [0] 是X方向，[1]是Y方向
            int px = (int) (x - locationInWindow[0]);
            int py = (int) (y - locationInWindow[1]);

            // A point left of or above the view misses; a point that maps beyond the bitmap's
            // bounds makes getPixel throw, which the catch turns into false.
            if (px < 0 || py < 0) return false;

            SelfLocatioBean itm = pointItem.getItemList().get(poistion);
            CommonUtils.logVerbose(tag, "\u7a7f\u900f\u70b9\u51fb--->" + itm.title);
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bitmap = drawable.getBitmap();

            // x,y是View坐标系（Ｉtem位置）和图片坐标系（真实显示的图片框位置）的差值
            // 所以要放大图片充满Item显示
            int pixel = bitmap.getPixel((int)Math.ceil(px * itm.scale), (int)Math.ceil(py * itm.scale));
            if (pixel != Color.TRANSPARENT) {
                return true;
            }

        } catch (Exception e) {
            // Also reached when the view is null because the item is not added yet, or when its
            // drawable is not a BitmapDrawable; the point is then treated as transparent.
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * 处理透明区域的触摸处理
     */
    public final void handleTransparentTap(String imgUrl, float rawX, float rawY) {
        // Scans from the end so the last item with this url is the one found, then starts one
        // below it; if the url is absent only item 0 is checked, and if the tapped item is item 0
        // nothing is. Example: with four items and a tap on item 2, items 1 and then 0 are tested.
        int index = 0; // 未找到时只检查第一个
        // ## 找到被触摸ItemBean在列表中的索引
        for (int idx = pointItem.getItemList().size() - 1; idx >= 0; idx--) {
            if (pointItem.getItemList().get(idx).imageUrl.equals(imgUrl)) {
                index = idx;
                index--; // 从Item用户点击视图的下一个View开始查找
                break;
            }
        }
        // Walks down the stack; the first item opaque at the point takes the tap and ends the
        // search even when it has no target, so items beneath it never get it.
        for (int i = index; i >= 0; i--) {
            String itemView = this.pointItem.getItemList().get(i).id;
            ImageView imageView = this.imageViews.get(itemView);
            SelfLocatioBean itemBean = pointItem.getItemList().get(i);

            if (isOpaqueAt(imageView, rawX, rawY, i)) {
                if (CommonUtils.isNotEmptyStr(itemBean.target)) {
                    // Same dispatch as an opaque hit in setupTouchListener: the target plus item
                    // id and page position go to the activity.
                    Program program = new Program(itemBean.target, 6);
                    program.itemId = itemBean.id;
                    program.pagePos = this.pointItem.getPagePos();
                    activity.setSourceWithData(program.url, program);
                }
                break;
            }
        }
    }

    /**
     * 计算第一个元素定位
     */
    public final void computeItemOffsets() {
        // Item 0 is handled first; if it has no position it is fitted to the screen, and its scale
        // and top-left become the scale and base origin of every later item. Later items with a
        // negative x or y are then placed at that origin plus their scaled raw offsets, while
        // items with both coordinates set keep their stored position.
        float firstItemScale = 0;
        int firstItemBaseX = 0;
        int firstItemBaseY = 0;
        for (int index = 0; index < pointItem.getItemList().size(); index++) {
            if (index > 0) {
                // Copied before the position check so computeImageLayout takes its scale-based
                // branch for this item whenever the first item's scale is positive.
                this.pointItem.getItemList().get(index).scale = firstItemScale;
                this.pointItem.getItemList().get(index).baseX = firstItemBaseX;
                this.pointItem.getItemList().get(index).baseY = firstItemBaseY;
            }
            // 对于没有坐标信息的页面
            if (((this.pointItem.getItemList().get(index).x < 0)
                    || (this.pointItem.getItemList().get(index).y < 0))) {
                // 计算位置
                computeImageLayout(this.pointItem.getItemList().get(index));
            }
            // Read after the optional layout call so the values are the computed ones rather than
            // those the bean arrived with.
            if (index == 0) {
                firstItemScale = this.pointItem.getItemList().get(index).scale;
                firstItemBaseX = this.pointItem.getItemList().get(index).x;
                firstItemBaseY = this.pointItem.getItemList().get(index).y;
            }
        }
    }

    public final void addAllImages() {
        // 构建Item显示的位置
        for (SelfLocatioBean itemBean : pointItem.getItemList()) {
            // Skipped once the fragment has no activity, since addImageView needs it to build
            // views; this runs from an image-loading callback, so that state can occur.
            if (getActivity() != null) addImageView(itemBean);
        }
    }

    /**
     * 得图片显示的位置（参照点，图片大小）
     */
    public final void computeImageLayout(SelfLocatioBean itemBean) {
        // A scale of zero or less means none is set yet: the image is fitted inside the screen
        // using the larger of the two size ratios and centred. Example: a 1500x1000 image on a
        // 1000x800 screen gives ratios 1.5 and 1.25, scale 1.5, display 1000x667, x 0 and y 66. A
        // ratio below 1 enlarges a small image to fit.
        if (itemBean.scale <= 0) {
            // 宽高的放大倍率（较大的缩放倍数）
            float scaleRatio = Math.max((float) itemBean.imageWidth / (float) screenWidth,
                    (float) itemBean.imageHeight / (float) screenHeight);
            // 缩放后图片的实际显示压尺寸
            itemBean.displayWidth = (int) Math.ceil(itemBean.imageWidth / scaleRatio);
            itemBean.displayHeight = (int) Math.ceil(itemBean.imageHeight / scaleRatio);

            itemBean.scale = scaleRatio;
            itemBean.x = (itemBean.displayWidth == screenWidth ? 0 :((screenWidth - itemBean.displayWidth) / 2));
            itemBean.y = (itemBean.displayHeight == screenHeight ? 0 : ((screenHeight - itemBean.displayHeight) / 2));
        } else {
            // With a known scale the size is shrunk the same way and the raw offsets are scaled
            // and added to the base origin; with scale 1.5, base (0, 66) and raw (300, 150) the
            // item lands at (200, 166).
            itemBean.displayWidth = (int)Math.ceil(itemBean.imageWidth / itemBean.scale);
            itemBean.displayHeight = (int)Math.ceil(itemBean.imageHeight / itemBean.scale);
            itemBean.x = itemBean.baseX + (int) Math.ceil(itemBean.rawX / itemBean.scale);
            itemBean.y = itemBean.baseY + (int) Math.ceil(itemBean.rawY / itemBean.scale);
        }
    }

    public final void updateNavigationVisibility(){
        // pointItem is set in onCreateView just after activity, so a non-null pointItem also means
        // the activity is available; setUserVisibleHint can run before that.
        if (visible && pointItem != null) { // 控制导航效果
            if (pointItem.isHomePage()) {
                // 隐藏导航
                activity.binding.navigationLayout.setVisibility(View.GONE);
                updateButtonState();
            } else {
                // 左右箭头的显示效果
                activity.binding.navigationLayout.setVisibility(View.VISIBLE);
                // Arrows hide at the ends of the activity's page list: next on the last index,
                // previous on index 0; with a single page both hide.
                if (activity.getCurrentPageIndex() == activity.stringItems.size() - 1) {
                    // 最后一页
                    activity.binding.ivNext.setVisibility(View.INVISIBLE);
                } else {
                    activity.binding.ivNext.setVisibility(View.VISIBLE);
                }
                if (activity.getCurrentPageIndex() == 0) {
                    // 第一页
                    activity.binding.ivPrev.setVisibility(View.INVISIBLE);
                } else {
                    activity.binding.ivPrev.setVisibility(View.VISIBLE);
                }
                // The arrows' words show and hide with them.
                activity.findViewById(R.id.word_iv_next).setVisibility(activity.binding.ivNext.getVisibility());
                activity.findViewById(R.id.word_iv_prev).setVisibility(activity.binding.ivPrev.getVisibility());
            }
        }
    }

    /**
     * 设置左右按钮，区分导航
     */
    public final void setupButtons() {
        // Home page: the two buttons schedule a mode change on the handler; other pages: the home
        // buttons are hidden and building the images starts with the first item's image.
        updateNavigationVisibility();
        if (pointItem.isHomePage()) {
            homeLayout.setVisibility(View.VISIBLE);
            readLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read is highlighted at once; removing message 5 before re-sending means
                    // repeated taps restart the 600 ms delay instead of turning several pages.
                    readLayout.setBackgroundResource(R.drawable.epr_circle);
                    playLayout.setBackgroundResource(0);
                    // 播动变朗读
                    handler.removeMessages(5);
                    handler.sendEmptyMessageDelayed(5, 600);
                }
            });
            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mutes the activity after starting the prompt sound; message 4 unmutes and
                    // switches to play mode 1500 ms later, and earlier pending 4s are dropped
                    // first so only one switch happens.
                    activity.playPromptSound();
                    activity.setMuted(true);
                    readLayout.setBackgroundResource(0);
                    playLayout.setBackgroundResource(R.drawable.epr_circle);
                    handler.removeMessages(4);
                    handler.sendEmptyMessageDelayed(4, 1500);
                }
            });
        } else { // item
            homeLayout.setVisibility(View.GONE);
            loadFirstItemImage();
        }
    }


    /**
     * Stops the zoom started by playItemAnimation on the item named by program.itemId; ids with no
     * view or item on this page are ignored.
     */
    public void stopItemAnimation(Program program) {
        try {
            String pointId = program.itemId;

            if (!imageViews.containsKey(pointId)) return;

            //  触发点
            ImageView imageView = imageViews.get(pointId);
            SelfLocatioBean itemBean = findItemById(pointId);
            if (itemBean == null) return;
            imageView.clearAnimation();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void playItemAnimation(Program program) {
        try {
            String pointId = program.itemId;

            if (!imageViews.containsKey(pointId)) return;

            //  触发点
            ImageView imageView = imageViews.get(pointId);
            SelfLocatioBean itemBean = findItemById(pointId);
            if (itemBean == null) return;
            // Only items whose animate flag is "1" zoom; a null flag throws and is logged by the
            // catch.
            if (itemBean.animate.equals("1")) imageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_t));
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    /**
     * 根据Id,找到相关联的我目标
     */
    public final SelfLocatioBean findItemById(String pointId) {
        // Linear search returning the first item with this id, or null if none matches.
        for (SelfLocatioBean item:pointItem.getItemList()){
            if (item.id.equals(pointId)) return item;
        }
        return null;
    }

    /**
     * Runs the delayed actions posted by the home buttons: 4 unmutes and enters play mode, 5 sets
     * read mode and turns to the next page. The no-argument Handler uses the Looper of the thread
     * that builds the fragment.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 4:
                        activity.setMuted(false); // 打开声音
                        activity.switchToPlayMode(); // 转播动模式
                        break;
                    case 5:
                        activity.mode = 2;
                        activity.goToNextPage();
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    public final void loadFirstItemImage() {
        // Assumes at least one item; an empty list throws here, and onCreateView's catch logs it.
        final SelfLocatioBean first = pointItem.getItemList().get(0);
        String firstItemImage = first.imageUrl;
        ImageLoader.getInstance().displayImage(firstItemImage, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP), // 第页显示的图片先读出来
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        // The size is recorded before computeItemOffsets, which needs it to fit
                        // the first image; it also makes addImageView treat this item's size as
                        // known and skip the separate fetch.
                        first.imageWidth = bitmap.getWidth();
                        first.imageHeight = bitmap.getHeight();
                        computeItemOffsets(); // baseXY
                        addAllImages();
                    }
                });

    }

    /**
     * 设置图片的显示位置和大小，并绑定触摸事件
     */
    public final void applyImageLayout(ImageView imageView,
                                  SelfLocatioBean selfLocatioBean,
                                  Bitmap bitmap) {
        // Non-null because addImageView adds the view to the container, which gives it default
        // params, before calling this.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(params);
        lp.width = selfLocatioBean.displayWidth;
        lp.height = selfLocatioBean.displayHeight;
        // Left and top margins place the image at (x, y) in the container; width and height are
        // the scaled display size.
        lp.setMargins(selfLocatioBean.x, selfLocatioBean.y,
                selfLocatioBean.x + lp.width, selfLocatioBean.y + lp.height);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(lp));
        if (null != bitmap) imageView.setImageBitmap(bitmap); // 不从网络读了
        else ImageUtils.displayResolved(imageView, selfLocatioBean.imageUrl);
        // Attached even while the image still loads by url; a tap before a drawable is set throws
        // inside the listener and is logged there.
        setupTouchListener(imageView, selfLocatioBean);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Order matters: activity before loadActivityParams, views bound before setupButtons; an
        // exception before inflation leaves rootView null and the fragment without a view.
        Bundle args = getArguments();
        try {
            activity = (SpecialEffectsPointReadActivity) getActivity();
            pointItem = (PointItemBean) args.getSerializable("GEC_INTENT_KEY");
            loadActivityParams();// 从Activity几个显示参数
            rootView =inflater.inflate(R.layout.fragment_epr_homepage, container, false);
            setupViewRelative(rootView);
            setupButtons();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored first because updateNavigationVisibility reads it.
        visible = isVisibleToUser;
        updateNavigationVisibility();
    }

    private void setupViewRelative(View rootView){
        homeLayout = rootView.findViewById(R.id.home_lay);
        readLayout = rootView.findViewById(R.id.lay_read);
        playLayout = rootView.findViewById(R.id.lay_play);
        imageContainer = rootView.findViewById(R.id.laylay);
    }

    /**
     * Handles only ACTION_DOWN and returns false for every other action. Event x and y are
     * view-local here, so they are scaled straight to bitmap pixels without the screen offset
     * isOpaqueAt needs.
     */
    public final void setupTouchListener(final ImageView imageView, final SelfLocatioBean selfLocatioBean) {
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ac = false;
                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            CommonUtils.logWarning(tag, "rawx " + event.getRawX() + "--->"+ event.getRawY());
                            CommonUtils.logVerbose(tag, "\u89e6\u6478" + selfLocatioBean.title);
                            // An item without a target passes the tap to the items beneath, and ac
                            // stays false, so the down event is not consumed.
                            if (StringUtil.isEmpty(selfLocatioBean.target)) {// 过渡态，没有目标
                                CommonUtils.logVerbose(tag, "\u89e6\u6478" + selfLocatioBean.title + " \u7684URL\u4e3a\u7a7a");
                                handleTransparentTap(selfLocatioBean.imageUrl, event.getRawX(), event.getRawY());
                            } else {
                                BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                                Bitmap bitmap = drawable.getBitmap();
                                if (null == bitmap) return false;
                                // 这个scale用于把event的坐标换算成bitmap里面的坐标
                                float imgY = event.getY() * selfLocatioBean.scale;
                                float imgX = event.getX() * selfLocatioBean.scale;
                                int pixel = bitmap.getPixel((int) Math.ceil(imgX), (int) Math.ceil(imgY));
                                // A transparent pixel also forwards the tap downward but consumes
                                // the event; an opaque pixel sends this item's target to the
                                // activity.
                                if (pixel == Color.TRANSPARENT) {// 图片的透明区域
                                    CommonUtils.logWarning(tag, "\u900f\u660e\u533a\u57df");
                                    handleTransparentTap(selfLocatioBean.imageUrl, event.getRawX(), event.getRawY());
                                    ac = true;
                                } else {// 实体区域
                                    CommonUtils.logWarning(tag, "\u5b9e\u4f53\u533a\u57df");
                                    if (CommonUtils.isNotEmptyStr(selfLocatioBean.target)) {
                                        Program program = new Program(selfLocatioBean.target, 6);
                                        program.itemId = selfLocatioBean.id;
                                        program.pagePos = pointItem.getPagePos();
                                        activity.setSourceWithData(program.url, program);
                                    }
                                    ac = true;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A missing drawable or a pixel outside the bitmap lands here; the method then
                    // returns ac, which is still false.
                    CommonUtils.logInfo(tag, e.getMessage());
                }
                return ac;// 方法调用完后是否继续传递事件（事件处理）
            }
        });
    }

}
