/*
 * Builds one page of the point-read pager: either a home page with read and play buttons, or a
 * stack of item images placed from the page's PointItemBean. For a content page, the first item's
 * image is downloaded to learn its size. computeItemLayouts fits that image to the screen, and
 * every later item inherits its scale and top-left corner so that item x/y coordinates land in the
 * same scaled frame. Each item becomes an ImageView in overlayLayout, registered in imageViews by
 * id. On a touch, the code reads the bitmap pixel under the finger. An opaque pixel on an item
 * with a url opens a Program through the activity; a transparent pixel or a url-less item passes
 * the touch to lower items.
 */
package com.galredex.pbook.activity.courseactivity.pointread;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.PulseAnimator;
import com.galredex.pbook.R;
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

import app.user.ImageUtils;
import logging.ErrorLogger;
import app.util2.CommonUtils;
import app.util2.StringUtil;

/**
 * <pre>
 *       class:点读中文字之上的热点组件
 *       类描述:页码的每个实例
 * </pre>
 */
public class FragmentPointRead4Read extends Fragment implements IGxtConstants {

    public View rootView;
    /**
     * Page data read from the arguments in onCreateView; it stays null until then, which
     * updateNavigationVisibility checks for.
     */
    public PointItemBean pointItem;

    /**
     * Owning activity, cast in onCreateView; the handler, navigation updates and touch dispatch
     * all call into it, so it must be set before any of them run.
     */
    public EnglishPointReadActivity activity;

    public LinearLayout homeLayout;
    /**
     * Holds the item ImageViews in list order, so later items are drawn above earlier ones; this
     * is why dispatchPenetrateTouch searches toward lower indexes.
     */
    public FrameLayout overlayLayout;
    //页面的宽度，高度 , 向左的偏移量
    public int screenWidth, screenHeight, pageOffset;
    //当前是否可以见的
    public boolean visibleToUser;
    //所有当前的图片
    public Map<String, ImageView> imageViews = new HashMap<>(5);
    /**
     * Runs the delayed home-page actions: message 4 switches the activity to play mode, and
     * message 5 sets read mode and advances one page. Exceptions from these activity calls are
     * logged and swallowed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 4:
                        //播放点读
                        activity.showPlayMode();
                        break;
                    case 5:
                        //跳转到阅读
                        activity.pageMode = 2;
                        activity.nextPage();
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };


    /**
     * 这里新建一个实例
     */
    public static Fragment newInstance(int position, PointItemBean data) {
        // The bean is stored under GEC_INTENT_KEY, the key onCreateView reads back, so both must
        // change together; the position argument is not stored.
        Fragment fragment = new FragmentPointRead4Read();
        Bundle args = new Bundle();
        args.putSerializable("GEC_INTENT_KEY", data);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 动态修改背景
     */
    public RelativeLayout readLayout;
    public RelativeLayout playLayout;

    /** Load information of screen. */
    public final void loadScreenSize() {
        // Reads the activity, so this must run after the cast in onCreateView and before
        // computeItemBounds, which divides by screenWidth and screenHeight.
        screenWidth = activity.screenWidth;
        screenHeight = activity.screenHeight;
        pageOffset = activity.statusBarHeight;
    }


    public String logTag = "GXT";

    /**
     * 穿透点击....
     *
     * @param url    穿透后的点击
     * @param rawX   x
     * @param rawY   Y
     */
    public final void dispatchPenetrateTouch(String url, float rawX,
                                        float rawY) {

        // Stays 0 when no item has this url, so only item 0 is then tested; a match at index 0
        // gives -1, and the loop below does nothing.
        int startIndex = 0;
        //先找到这个点击对应的url的index
        for (int i = pointItem.getItemList().size() - 1; i >= 0; i--) {
            // Searches from the end, so with duplicate image urls the highest index wins; the
            // search then starts one item below the touched one.
            if (pointItem.getItemList().get(i).imageUrl.equals(url)) {
                startIndex = i - 1;
                break;
            }
        }

        // Walks down through the items beneath the touched one, so the first opaque hit is the
        // nearest item underneath.
        for (int i = startIndex; i >= 0; i--) {

            String id = pointItem.getItemList().get(i).id;

            // An id with no view gives null; isTouchOnImage then throws inside its try and reports
            // false.
            ImageView img = imageViews.get(id);
            SelfLocatioBean s = pointItem.getItemList().get(i);
            if (isTouchOnImage(img, rawX, rawY, i)) {
                if (CommonUtils.isNotEmptyStr(s.url)) {
                    //执行穿透
                    Program program = new Program(s.url, 6);
                    program.itemId = s.id;
                    program.pagePos = pointItem.getPagePos();
                    activity.setSourceWithData(program.url, program);
                }
                // Stops at the first opaque item even when it has no url, so a touch never passes
                // through an opaque image to one further down.
                return;
            }
        }
    }

    /**
     * 判断点击位置是否落在第 i 项图片的不透明像素上
     */
    public final boolean isTouchOnImage(ImageView view, float rawX,
                                   float rawY, int i) {
        try {
            // Converts screen coordinates into the view's own coordinates; a touch left of or
            // above the view gives negative values and fails early.
            int[] location = new int[2];

            view.getLocationOnScreen(location);

            int x = (int) (rawX - location[0]);
            int y = (int) (rawY - location[1]);
            if (x < 0 || y < 0) {
                return false;
            }

            SelfLocatioBean s = pointItem.getItemList().get(i);

            CommonUtils.logVerbose(logTag, "穿透点击--->" + s.name);

            Bitmap bitmap = ((BitmapDrawable) view.getDrawable())
                    .getBitmap();

            // View coordinates are multiplied by the item's scale to reach bitmap pixels, because
            // the view shows the bitmap divided by scale; for example, scale 2 and x 50 reads
            // bitmap column 100. A point right of or below the bitmap makes getPixel throw, which
            // is caught and counted as a miss.
            int pixel = bitmap.getPixel((int) Math.ceil(x
                    * s.scale), (int) Math.ceil(y
                    * s.scale));
            if (pixel == Color.TRANSPARENT) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    public final void updateReadPlayBackground() {
        if (playLayout != null && readLayout != null) {
            // Mode 2 highlights the read button and mode 1 the play button; any other mode leaves
            // both backgrounds unchanged.
            if (activity.pageMode == 2) {
                readLayout.setBackgroundResource(R.drawable.epr_circle);
                playLayout.setBackgroundResource(0);
            }
            if (activity.pageMode == 1) {
                playLayout.setBackgroundResource(R.drawable.epr_circle);
                readLayout.setBackgroundResource(0);
            }
        }
    }

    /**
     * 计算整个页面的布局
     */
    public final void computeItemLayouts() {
        // These start at zero and are filled in only at index 0, after the first item's bounds
        // exist, so items from index 1 on inherit the first item's scale and top-left corner as
        // their base.
        int offsetX = 0;
        int offsetY = 0;
        float scaleFactor = 0;

        for (int i = 0; i < pointItem.getItemList().size(); i++) {
            if (i > 0) {
                // Overwrites any scale the item carries, so later items are scaled like the first
                // image, and computeItemBounds takes its offset branch for them whenever the first
                // scale is above zero.
                pointItem.getItemList().get(i).scale = scaleFactor;
                pointItem.getItemList().get(i).baseX = offsetX;
                pointItem.getItemList().get(i).baseY = offsetY;
            }
            SelfLocatioBean itemInfoBean = pointItem.getItemList().get(i);

            //计算坐标等信息
            if (itemInfoBean.left < 0 || itemInfoBean.top < 0) {
                // Bounds are computed only while left or top is negative; an item that already has
                // non-negative positions keeps them, even though its scale and base were just
                // overwritten.
                computeItemBounds(itemInfoBean);
            }
            //偏移量和比例
            if (i == 0) {
                scaleFactor = pointItem.getItemList().get(i).scale;
                offsetX = pointItem.getItemList().get(i).left;
                offsetY = pointItem.getItemList().get(i).top;
            }
        }

    }

    /**
     * 添加控件，延时加载，取到宽度，高度
     */
    public final void layoutAllItems() {
        for (SelfLocatioBean itemInfoBean : pointItem.getItemList()) {
            // Checked for each item because this runs from an image-load callback that can
            // complete after the fragment has lost its activity; addItemView needs the activity to
            // create ImageViews.
            if (getActivity() != null) {
                addItemView(itemInfoBean);
            }
        }
    }

    /**
     * 计算显示比例，绘制的坐标等信息
     */
    public final void computeItemBounds(SelfLocatioBean itemInfoBean) {
        // A scale of zero or below means the item has no scale yet, so it is fitted to the screen;
        // otherwise it is placed inside the first item's frame using its own x and y.
        if (itemInfoBean.scale <= 0) {
            float factor = 1;
            // Both branches compute the same result: factor is the larger of width/screenWidth and
            // height/screenHeight, so the image fits both ways. A 2000x1500 image on a 1000x800
            // screen gives max(2.0, 1.875) = 2.0 and a display of 1000x750. A smaller image gets a
            // factor below 1 and is enlarged; for example, 500x400 becomes 1000x800.
            if (itemInfoBean.width > screenWidth || itemInfoBean.height > screenHeight) {
                // 图宽/屏宽和图高/屏高取最大的缩小比例
                factor = Math.max((float) itemInfoBean.width / screenWidth,
                        (float) itemInfoBean.height / screenHeight);
                itemInfoBean.displayWidth = (int) Math.ceil(itemInfoBean.width / factor);
                itemInfoBean.displayHeight = (int) Math.ceil(itemInfoBean.height / factor);
                itemInfoBean.scale = factor;
            } else {
                // 图宽/屏宽和图高/屏高取最大的缩小比例
                factor = Math.max((float) itemInfoBean.width / screenWidth,
                        (float) itemInfoBean.height / screenHeight);
                itemInfoBean.displayWidth = (int) Math.ceil(itemInfoBean.width / factor);
                itemInfoBean.displayHeight = (int) Math.ceil(itemInfoBean.height / factor);
                itemInfoBean.scale = factor;
            }

            // Centres the fitted image; in the example, left is 0 because 1000 equals the screen
            // width, and top is (800-750)/2 = 25.
            itemInfoBean.left = itemInfoBean.displayWidth == screenWidth ? 0
                    : (screenWidth - itemInfoBean.displayWidth) / 2;
            itemInfoBean.top = itemInfoBean.displayHeight == screenHeight ? 0
                    : (screenHeight - itemInfoBean.displayHeight) / 2;

        } else {
            //准备好Bitmap的高度和宽度
            itemInfoBean.displayWidth = (int) Math.ceil(itemInfoBean.width / itemInfoBean.scale);
            // Continuing the example with scale 2.0 and base (0, 25), an item at x 400, y 300 of
            // size 200x100 displays at 100x50, with left 0+200 = 200 and top 25+150 = 175.
            itemInfoBean.displayHeight = (int) Math.ceil(itemInfoBean.height / itemInfoBean.scale);
            //x的偏移量，y的偏移量(压缩过的图片进行缩放)
            itemInfoBean.left = itemInfoBean.baseX
                    + (int) Math.ceil(itemInfoBean.x / itemInfoBean.scale);
            itemInfoBean.top = itemInfoBean.baseY
                    + (int) Math.ceil(itemInfoBean.y / itemInfoBean.scale);
        }

    }

    /**
     * <pre>
     *     ####加载第一张图片，获取Bitmap的宽度，高度，改变比例###########
     * </pre>
     */
    public final void loadFirstImage() {
        // Throws when the item list is empty; the exception reaches onCreateView's try through
        // setupHomePage and is logged there.
        final SelfLocatioBean first = pointItem.getItemList().get(0);
        String key = first.imageUrl;
        // NonViewAware with ImageSize(0, 0) loads the bitmap without binding it to a view, only to
        // read its real size; layout starts only in onLoadingComplete, so a failed load leaves the
        // page without item views.
        ImageLoader.getInstance().displayImage(key, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP), new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                // The real bitmap size replaces any stored width and height, and it must be set
                // before computeItemLayouts fits the first item to the screen.
                first.width = loadedImage.getWidth();
                first.height = loadedImage.getHeight();
                computeItemLayouts();
                layoutAllItems();
            }
        });
    }

    //####更新底部的跳转按钮的显隐#######
    public final void updateNavigationVisibility() {
        // Does nothing until this page is visible, so only the page on screen drives the
        // activity's shared indicator and buttons.
        if (visibleToUser) {
            if (pointItem != null) {
                if (pointItem.isHomePage()) {
                    activity.indicatorLayout.setVisibility(View.GONE);
                    updateReadPlayBackground();
                } else {
                    activity.indicatorLayout.setVisibility(View.VISIBLE);
                    // The next button hides on the last page and the prev button on the first;
                    // INVISIBLE keeps their space in the layout.
                    if (activity.getCurrentPage() == activity.readItems.size() - 1) {
                        activity.nextButton.setVisibility(View.INVISIBLE);
                    } else {
                        activity.nextButton.setVisibility(View.VISIBLE);
                    }
                    if (activity.getCurrentPage() == 0) {
                        activity.prevButton.setVisibility(View.INVISIBLE);
                    } else {
                        activity.prevButton.setVisibility(View.VISIBLE);
                    }
                    // The arrows' words show and hide with them.
                    activity.findViewById(R.id.word_img3).setVisibility(activity.nextButton.getVisibility());
                    activity.findViewById(R.id.word_img2).setVisibility(activity.prevButton.getVisibility());
                }
            }
        }
    }

    //首页点读按钮
    public final void setupHomePage() {

        // Runs before the home-page branch; while the page is not yet visible it does nothing, and
        // setUserVisibleHint repeats it later.
        updateNavigationVisibility();

        if (pointItem.isHomePage()) {
            homeLayout.setVisibility(View.VISIBLE);
            readLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readLayout.setBackgroundResource(R.drawable.epr_circle);
                    playLayout.setBackgroundResource(0);
                    // Removing any pending message first means repeated taps within 600 ms still
                    // produce only one page change.
                    handler.removeMessages(5);
                    handler.sendEmptyMessageDelayed(5, 600);
                }
            });

            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.playPlaySound();
                    readLayout.setBackgroundResource(0);
                    playLayout.setBackgroundResource(R.drawable.epr_circle);
                    // Waits a second after the sound starts before switching to play mode; pending
                    // 4 messages are not removed, so each tap schedules its own switch.
                    handler.sendEmptyMessageDelayed(4, 1000);
                }
            });


        } else {
            homeLayout.setVisibility(View.GONE);
            // Content pages hide the home layout and start the image load that builds the overlay.
            loadFirstImage();
        }
    }

    /*************
     * 程序的接口
     *************/

    public void clearProgramImage(Program program) {
        try {
            String id = program.itemId;
            if (!imageViews.containsKey(id)) return;
            ImageView imageView = imageViews.get(id);
            SelfLocatioBean itemInfoBean = findItemByKey(id);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    /** Play program animation. */
    public void playProgramAnimation(Program program) {
        try {
            // Returns quietly when no view or item has this id; a null animateFlag throws, and the
            // exception is logged.
            String key = program.itemId;
            if (!imageViews.containsKey(key))
                return;
            ImageView img = imageViews.get(key);
            SelfLocatioBean item = findItemByKey(key);
            if (item == null) return;
            // Only items flagged "1" pulse, for one second.
            if (item.animateFlag.equals("1")) {
                YoYo.with(new PulseAnimator()).duration(1000).playOn(img);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }


    /**
     * Linear search returning the first item with this id, or null; an item with a null id throws.
     */
    public final SelfLocatioBean findItemByKey(String key) {
        for (SelfLocatioBean item : pointItem.getItemList()) {
            if (item.id.equals(key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 为一项添加图片控件，尺寸未知时先加载图片再布局
     */
    public final void addItemView(SelfLocatioBean itemInfoBean) {
        // The view is added and registered before its size is known, so imageViews already holds
        // it for touch lookups; a duplicate id replaces the earlier map entry while both views
        // stay in the layout.
        ImageView img = new ImageView(getActivity());
        overlayLayout.addView(img);
        imageViews.put(itemInfoBean.id, img);
        // A width or height of -1 means the size is unknown, so the image is loaded first, its
        // size is recorded and bounds are recomputed before layout with the loaded bitmap;
        // otherwise the stored bounds are used and ImageUtils loads the image.
        if (itemInfoBean.width == -1 || itemInfoBean.height == -1) {
            ImageLoader.getInstance().displayImage(itemInfoBean.imageUrl, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP),
                    new SimpleImageLoadingListener() {


                        /**
                         * 取到图片后，处理图片
                         */
                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {

                            itemInfoBean.width = loadedImage.getWidth();
                            itemInfoBean.height = loadedImage.getHeight();
                            computeItemBounds(itemInfoBean);
                            layoutImage(img, itemInfoBean, loadedImage);

                        }
                    });
        } else {
            layoutImage(img, itemInfoBean, null);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        try {
            // The cast ties this fragment to EnglishPointReadActivity; any other host throws, the
            // exception is logged, and a null view is returned.
            activity = (EnglishPointReadActivity) getActivity();
            pointItem = (PointItemBean) arguments
                    .getSerializable("GEC_INTENT_KEY");
            // Screen size must be known before setupHomePage, which may lay items out.
            loadScreenSize();
            rootView = inflater.inflate(R.layout.fragment_epr_homepage, container, false);

            homeLayout = (LinearLayout) rootView.findViewById(R.id.home_lay);
            readLayout = (RelativeLayout) rootView.findViewById(R.id.lay_read);
            playLayout = (RelativeLayout) rootView.findViewById(R.id.lay_play);
            overlayLayout = (FrameLayout) rootView.findViewById(R.id.laylay);
            // Every view lookup must come before this call, because setupHomePage uses them
            // directly.
            setupHomePage();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return rootView;
    }

    public final void layoutImage(ImageView animationImage, SelfLocatioBean itemInfoBean, Bitmap loadedImage) {
        // The view already has the FrameLayout's params from addView; they are copied, resized to
        // the display size, offset by the left and top margins, then rewrapped as
        // FrameLayout.LayoutParams.
        ViewGroup.LayoutParams layoutParams = animationImage
                .getLayoutParams();

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                layoutParams);
        params.width = itemInfoBean.displayWidth;
        params.height = itemInfoBean.displayHeight;
        params.setMargins(itemInfoBean.left, itemInfoBean.top,
                itemInfoBean.left + itemInfoBean.displayWidth, itemInfoBean.top
                        + itemInfoBean.displayHeight);
        animationImage.setLayoutParams(new FrameLayout.LayoutParams(params));
        if (loadedImage != null) {
            animationImage.setImageBitmap(loadedImage);
        } else {
            ImageUtils.displayResolved(animationImage, itemInfoBean.imageUrl);
        }

        // The touch listener is attached only after the view has its final size and position.
        setupTouchListener(animationImage, itemInfoBean);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before updateNavigationVisibility runs, because that method reads it; the pager
        // calls this as the page is shown or hidden.
        visibleToUser = isVisibleToUser;
        updateNavigationVisibility();
    }

    public final void setupTouchListener(ImageView animationImage, SelfLocatioBean itemInfoBean) {
        animationImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                try {
                    // Only ACTION_DOWN is handled; other actions fall through and return false.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        CommonUtils.logWarning(logTag, "rawx " + event.getRawX() + "--->" + event.getRawY());
                        CommonUtils.logVerbose(logTag, "触摸" + itemInfoBean.name);

                        // An item without a url never handles the touch itself: the touch is
                        // passed to lower items and false is returned.
                        if (StringUtil.isEmpty(itemInfoBean.url)) {
                            CommonUtils.logVerbose(logTag, "触摸" + itemInfoBean.name + " 的URL为空");
                            dispatchPenetrateTouch(itemInfoBean.imageUrl, event.getRawX(),
                                    event.getRawY());
                        } else {
                            // 判断点击是否为透明，透明则，穿透.
                            Bitmap bitmap = ((BitmapDrawable) animationImage.getDrawable()).getBitmap();
                            // A missing bitmap returns false without passing the touch on.
                            if (bitmap == null) return false;
                            //识别点击部位
                            int pixel = bitmap.getPixel((int) Math.ceil(event.getX() * itemInfoBean.scale),
                                    (int) Math.ceil(event.getY() * itemInfoBean.scale));
                            // A transparent pixel passes the touch to the items below; in both
                            // cases the touch is consumed by returning true.
                            if (pixel == Color.TRANSPARENT) {
                                dispatchPenetrateTouch(itemInfoBean.imageUrl,
                                        event.getRawX(), event.getRawY());
                            } else {
                                if (CommonUtils.isNotEmptyStr(itemInfoBean.url)) {
                                    //执行普通点击
                                    Program program = new Program(itemInfoBean.url, 6);
                                    program.itemId = itemInfoBean.id;
                                    program.pagePos = pointItem.getPagePos();
                                    activity.setSourceWithData(program.url, program);
                                }
                            }
                            return true;
                        }
                    }
                } catch (Exception e) {
                    CommonUtils.logInfo(logTag, e.getMessage());
                }
                // Reached for other actions, url-less items and exceptions, leaving the event
                // unconsumed.
                return false;
            }
        });
    }

}
