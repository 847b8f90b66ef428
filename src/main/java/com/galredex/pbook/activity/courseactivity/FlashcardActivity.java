/*
 * Shows a flashcard screen that steps through pages held by FlashcardPresenter, where item 0 of
 * each page is a main picture and items 1 to 4 are up to four letter images with audio.
 * initContentView does one of two things: it forwards the launch extras to SteplistActivity and
 * closes, or it builds the AudioBtnManager and presenter, loads the step info and records the
 * screen size. showFirstStep and showNetworkError are the presenter's callbacks into this screen.
 * showStep chooses the navigation buttons from the current index and the page count, then sizes
 * each letter slot as a fraction of the screen. The AudioBtnManager is registered in onResume,
 * unregistered in onPause and given id 6 to stop in onDestroy.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import image.ImageLoader2;
import toast.ToastUtil;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import presenter.FlashcardPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 闪卡界面
 *
 */
public class FlashcardActivity extends BaseActivity implements FlashcardPresenter.ViewCallback {

    /**
     * What setupLetterImage posts to handler, 100 ms after it has sized a letter slot.
     */
    private static final int MSG_DELAY_LAYOUT = 20;         //延迟排版

    @ViewInject(R.id.centersu)
    public ImageView centerButton;

    @ViewInject(R.id.closesu)
    public ImageView closeButton;

    @ViewInject(R.id.letter1su)
    public AudioImageView letterImage1;

    @ViewInject(R.id.letter2su)
    public AudioImageView letterImage2;

    @ViewInject(R.id.letter3su)
    public AudioImageView letterImage3;

    @ViewInject(R.id.letter4su)
    public AudioImageView letterImage4;

    @ViewInject(R.id.bg_lay)
    public RelativeLayout bgLayout;

    @ViewInject(R.id.imgsu)
    public AudioImageView mainImage;

    @ViewInject(R.id.leftsu)
    public ImageView leftButton;

    @ViewInject(R.id.rightsu)
    public ImageView rightButton;

    @ViewInject(R.id.allflag)
    public RelativeLayout allFlagLayout;


    /**
     * Every letter slot shares it through bindManager. It is created only on the non-close path of
     * initContentView, and onPause and onDestroy check it for null.
     */
    AudioBtnManager audioBtnManager;

    //设计图尺寸
    private static final int DESIGN_HEIGHT = 1136;
    private static final int DESIGN_WIDTH = 640;


    private int statusBarHeight;
    /**
     * Screen size in pixels, taken from the display metrics read in initContentView. Letter slots
     * are sized as fractions of these values, so both stay 0 until that read has run.
     */
    int screenWidth;
    int screenHeight;

    /**
     * Makes index the presenter's current page, then sets up navigation. A single page hides both
     * the arrow pair and the center button. A page with neighbours on both sides shows
     * allFlagLayout and wires the arrows. A first or last page shows only the center button.
     */
    void showStep(int index) {

        presenter.currentIndex = index;

        // Trace with 3 pages: index 1 passes 2 <= 2 and 0 >= 0, so it gets the arrow pair. Index 0
        // fails the second test and gets fc_next. Index 2 fails the first test and gets
        // fc_preview.
        if (presenter.stepModelLists.size() == 1) {
            allFlagLayout.setVisibility(View.GONE);
            centerButton.setVisibility(View.GONE);
        } else if (presenter.currentIndex + 1 <= presenter.stepModelLists.size() - 1 && presenter.currentIndex - 1 >= 0) {
            allFlagLayout.setVisibility(View.VISIBLE);
            centerButton.setVisibility(View.GONE);
            rightButton.setOnClickListener(new RightClickListener(this));
            // The left button gets a ProgressHandler and the right a RightClickListener, both
            // built around this activity; setOnClickListener replaces any listener set on an
            // earlier page.
            leftButton.setOnClickListener(new ProgressHandler(this));
        } else {
            allFlagLayout.setVisibility(View.GONE);
            centerButton.setVisibility(View.VISIBLE);
            // At an end of a set with several pages, index 0 is the first page and any other index
            // reaching here is the last.
            if (presenter.currentIndex == 0) {
                centerButton.setImageResource(R.drawable.fc_next);
            } else {
                centerButton.setImageResource(R.drawable.fc_preview);
            }
            centerButton.setOnClickListener(new VoiceClickListener(this));
        }


        // An empty page loads nothing and leaves the letter slots exactly as the previous page
        // left them.
        List<Stepmodelinfo> list = presenter.stepModelLists.get(index);

        //加载主图
        if (list.size() > 0) {
            //监听主图加载
            ImageLoader.getInstance().loadImage(list.get(0).getModel_pic(), new ProgressRunnable(this, list));


            // Item 0 is the main picture and items 1 to 4 fill letter slots 1 to 4 in order. A
            // shorter list hides the remaining slots.
            letterImage1.setVisibility(list.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            letterImage2.setVisibility(list.size() > 2 ? View.VISIBLE : View.INVISIBLE);
            letterImage3.setVisibility(list.size() > 3 ? View.VISIBLE : View.INVISIBLE);
            letterImage4.setVisibility(list.size() > 4 ? View.VISIBLE : View.INVISIBLE);
            // Slots are filled in order, each taking 32% of the screen width and 18% of its
            // height. A 3-item list (main picture plus two letters) lays out slots 1 and 2 only.
            if (list.size() > 1) {
                layoutLetterImage(letterImage1, list, 1, 0.32, 0.18);
                if (list.size() > 2) {
                    layoutLetterImage(letterImage2, list, 2, 0.32, 0.18);
                    if (list.size() > 3) {
                        layoutLetterImage(letterImage3, list, 3, 0.32, 0.18);
                        if (list.size() > 4) {
                            layoutLetterImage(letterImage4, list, 4, 0.32, 0.18);
                        }
                    }
                }
            }
        }

    }


    /**
     * Binds one letter slot to list item index: its audio program, its picture and the shared
     * AudioBtnManager. It then sizes the image to x by y fractions of the screen, rounding up. On
     * a 720 by 1280 screen with 0.32 and 0.18, both products are 230.4 and become 231 pixels. The
     * 6 passed to setProgram is the same id onDestroy passes to stopIfPlayingId.
     */
    private void layoutLetterImage(AudioImageView letterAudioImage, final List<Stepmodelinfo> list, int index, double x, double y) {

        letterAudioImage.setProgram(list.get(index).getModel_audio(), 6, false);

        ImageLoader2.loadImage(letterAudioImage.imageView, list.get(index).getModel_pic());

        letterAudioImage.bindManager(audioBtnManager);

        //排版，按屏幕比例设置宽高
        ViewGroup.LayoutParams lp = letterAudioImage.imageView.getLayoutParams();
        // The old params are only a starting copy: width and height are overwritten, and the
        // result is rewrapped as LinearLayout.LayoutParams before it is set.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(lp);

        margin.width = (int) Math.ceil((float) (screenWidth) * x);
        margin.height = (int) Math.ceil((float) (screenHeight) * y);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
        letterAudioImage.imageView.setLayoutParams(layoutParams);


        letterAudioImage.setOnShowListener(new LetterShowListener(this,letterAudioImage,list,index));
    }

    /**
     * Like layoutLetterImage, but the slot size comes in pixels rather than as screen fractions,
     * and no picture is loaded. It centres an imageWidth by imageHeight image in a phoneWidth by
     * phoneHeight box using equal padding. A 231-wide box with a 150-wide image gets (231 - 150) /
     * 2 = 40 pixels on each side, and integer division drops the odd pixel. An image larger than
     * its box gives negative padding.
     */
    final void setupLetterImage(AudioImageView letterAudioImage, final List<Stepmodelinfo> list, int index, int imageWidth, int imageHeight, int phoneWidth, int phoneHeight) {

        letterAudioImage.setProgram(list.get(index).getModel_audio(), 6, false);

        letterAudioImage.bindManager(audioBtnManager);

        final ViewGroup.LayoutParams lp = letterAudioImage.imageView.getLayoutParams();
        final ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(lp);

        margin.width = (int) Math.ceil(phoneWidth);
        margin.height = (int) Math.ceil(phoneHeight);
        //图片在区域内居中
        int paddingHorizontal = (phoneWidth - imageWidth) / 2;
        int paddingVertical = (phoneHeight - imageHeight) / 2;
        letterAudioImage.imageView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
        letterAudioImage.imageView.setLayoutParams(layoutParams);

        letterAudioImage.setOnShowListener(new LetterShowListener(this, letterAudioImage, list, index));

        // Each call posts its own MSG_DELAY_LAYOUT, delayed 100 ms, so laying out four slots
        // queues four messages.
        handler.sendEmptyMessageDelayed(MSG_DELAY_LAYOUT, 100);
    }


    /**
     * Looks up the platform dimension status_bar_height by name and returns its pixel size. It
     * returns 0 when getIdentifier finds no such resource.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Holds the page data that showStep reads (stepModelLists and currentIndex). stepInfo has to
     * be set on it before loadData and start are called.
     */
    FlashcardPresenter presenter;

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Target of the delayed MSG_DELAY_LAYOUT messages sent by setupLetterImage.
     */
    Handler handler = new FlashcardHandler(this);

    @Override
    public void showFirstStep() {
        showStep(0);
    }

    @Override
    public void onResume() {
        // Registers the audio manager each time the screen comes to the front; onPause undoes it,
        // so the two calls stay paired.
        super.onResume();
        audioBtnManager.bindAndRegister();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page named PAGE-Found, the same name LessionlistActivity starts in
        // its onResume.
        MobclickAgent.onPageEnd("PAGE-Found");

        if (audioBtnManager != null) {
            audioBtnManager.unbindAndUnregister();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioBtnManager != null) {
            // Passes id 6, the same id that every letter slot is given through setProgram.
            audioBtnManager.stopIfPlayingId(6);
        }
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.flashcard_layout);

        ViewUtils.inject(this);

        Intent intent = getIntent();

        try {
            // With a close extra this screen is only a relay. Course, lesson and period ids, the
            // course name, closeitem (default 0) and any LESSION_PIC and istry extras are copied
            // to a SteplistActivity intent. This activity then finishes without building the
            // presenter.
            if (intent.hasExtra("close")) {
                String courseid = intent.getStringExtra("courseid");
                String lessonid = intent.getStringExtra("lessonid");
                String periodid = intent.getStringExtra("periodid");
                String coursename = intent.getStringExtra("coursename");

                Intent intent1 = new Intent(FlashcardActivity.this, SteplistActivity.class);
                intent1.putExtra("courseid", courseid);
                intent1.putExtra("lessonid", lessonid);
                intent1.putExtra("coursename", coursename);
                intent1.putExtra("periodid", periodid);
                intent1.putExtra("closeitem", getIntent().getIntExtra("closeitem", 0));

                if (getIntent().hasExtra("LESSION_PIC")) {
                    intent1.putExtra("LESSION_PIC", getIntent().getStringExtra("LESSION_PIC"));
                }
                if (getIntent().hasExtra("PERIODLIST4SHARE")) {
                    // Only the presence of PERIODLIST4SHARE is passed on; the value sent is the
                    // key name itself, not the incoming value.
                    intent1.putExtra("PERIODLIST4SHARE", "PERIODLIST4SHARE");
                }

                //测试开关
                if (getIntent().hasExtra("istry")) {
                    intent1.putExtra("istry", getIntent().getStringExtra("istry"));
                }
                startActivity(intent1);
                finish();
            } else {
                audioBtnManager = new AudioBtnManager(FlashcardActivity.this);

                presenter = new FlashcardPresenter(FlashcardActivity.this, this);
                // stepinfo is read as a Serializable extra and cast, and it has to be in place
                // before loadData runs.
                presenter.stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
                presenter.loadData();
                presenter.start();

                closeButton.setOnClickListener(new CloseClickListener(this));

                //取到屏幕尺寸
                DisplayMetrics metric = new DisplayMetrics();
                // Screen metrics are read after presenter.start(), so any letter layout that runs
                // before this point sizes slots from width and height 0.
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                statusBarHeight = getStatusBarHeight();
                screenWidth = metric.widthPixels;
                screenHeight = metric.heightPixels;

            }
        }catch (Exception e){
            // Any exception ends setup at the failing step, so the screen is closed.
            Log.e("GXT", "initContentView failed", e);
            finish();
        }
    }


    /**
     * 底部背景图层移动图层转换切换动画
     *
     * @param v         动画控件
     * @param durationMillis 动画持续时间
     * @param aniFlag   动画标志 true：退出 false：进入
     */
    private void slideView(final View v, int durationMillis,
                           final boolean aniFlag) {
        // Animates only a visible view. With aniFlag true, the view slides one own width to the
        // left over durationMillis and is set GONE at the end. With aniFlag false, it slides one
        // width to the right and stays VISIBLE. No fill-after is set, so the view is drawn at its
        // layout position again once the animation ends.
        if (v.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    aniFlag == true ? -1.0f : 1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f);
            animation.setDuration(durationMillis);
            v.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(aniFlag == true ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        return;
    }

    /**
     * 背景图层滑入动画
     */
    void slideInBackground(final boolean aniflag) {
        // The main picture is hidden while bgLayout slides 500 ms into place from half its own
        // width away. It comes from the right when aniflag is true and from the left when false.
        // bgLayout is made visible right after the animation starts, and the listener does
        // nothing.
        mainImage.setVisibility(View.INVISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                aniflag == true ? 0.5f : -0.5f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bgLayout.startAnimation(animation);
        bgLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Returns a new ARGB_8888 copy of sourceData in which every pure white pixel takes the given
     * colour and keeps its own alpha; all other pixels are copied unchanged. For example,
     * 0x80FFFFFF tinted with (255, 0, 0) becomes 0x80FF0000. Two int arrays of width times height
     * are held at once.
     */
    final Bitmap tintWhitePixels(Bitmap sourceData, int newRed, int newGreen, int newBlue) {
        int W = sourceData.getWidth();
        int H = sourceData.getHeight();

        final Bitmap resultBitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);

        int[] tempPixels = new int[W * H];
        int[] pixels = new int[W * H];

        sourceData.getPixels(tempPixels, 0, W, 0, 0, W, H);

        for (int i = 0; i < W * H; i++) {
            int color = tempPixels[i];
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            int a = Color.alpha(color);

            // Colour channels run from 0 to 255, so >= 255 matches exactly 255. A near-white pixel
            // with a channel of 254 is left as it is.
            if (r >= 255 && g >= 255 && b >= 255) {
                r = newRed;
                g = newGreen;
                b = newBlue;
                color = Color.argb(a, r, g, b);
            }

            pixels[i] = color;
        }
        resultBitmap.setPixels(pixels, 0, W, 0, 0, W, H);
        return resultBitmap;
    }

    /**
     * Slides bgLayout out to the left and sets it GONE; it does nothing if the layout is not
     * visible.
     */
    final void hideBgLayout() {
        slideView(bgLayout, 500, true);
    }

    /**
     * The entering slide also starts only when bgLayout is already visible, so this never reveals
     * a hidden layout.
     */
    final void showBgLayout() {
        slideView(bgLayout, 500, false);
    }

    /**
     * Resizes a slot to the same 32% by 18% of the screen that showStep uses, without touching its
     * picture, audio or listener.
     */
    private void resizeLetterView(AudioImageView audioAmageView) {
        //排版 根据数据设计图比例得到目标宽高
        ViewGroup.LayoutParams lp = audioAmageView.imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(lp);
        margin.width = (int) Math.ceil((screenWidth) * 0.32);
        margin.height = (int) Math.ceil((screenHeight) * 0.18);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);

        audioAmageView.imageView.setLayoutParams(layoutParams);
    }


    @Override
    public void showNetworkError(String desc) {
        // desc is not shown; the toast always says the network fetch failed and to try again
        // later.
        ToastUtil.show(FlashcardActivity.this, "网络获取失败，请稍后再试");
    }
}
