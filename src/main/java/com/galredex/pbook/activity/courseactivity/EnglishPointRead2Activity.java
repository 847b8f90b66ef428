/*
 * Shows one course step as pages of model images, each image wired to its model's audio through a
 * shared AudioBtnManager. initLayout reads the step from the launching Intent and asks the
 * StepModelPresenter for its models; onStepsLoaded then opens page 0. showPage stores
 * presenter.currentIndex, sets up the arrow buttons and measures each model picture so it can size
 * and pad its slot against the screen. The arrows slide the panel out, switch the page, and use
 * mHandler to slide it back in 100 ms later. Study start and end are recorded on resume and pause.
 */
package com.galredex.pbook.activity.courseactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.Englishpointread2LayoutBinding;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.galredex.pbook.widget.audiov2.BaseAudioBtn;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import player.AudioShowListener;
import app.course.download.CourseResourceDownloader;
import app.course.flow.StepModelPresenter;
import app.user.ImageUtils;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;
import study.StudyRecorder;
import app.util2.CommonUtils;

public class EnglishPointRead2Activity extends BaseActivity implements StepModelPresenter.StepListener, StepHost {
    /**
     * View binding inflated in initLayout; every image slot and arrow button is reached through
     * it.
     */
    public Englishpointread2LayoutBinding binding;
    /**
     * Holds the current step, the pages of models (groupedModels) and the shown page
     * (currentIndex), which the handler, the arrows and the image callbacks all read.
     */
    public StepModelPresenter presenter;
    /**
     * Shared audio controller; each image slot binds to it, and it is registered only between
     * onResume and onPause.
     */
    public AudioBtnManager btnManager;
    /**
     * Handler code posted by bindPaddedModelImage to load a slot's picture later; arg1 carries the
     * model index and obj the ImageView.
     */
    public static final int MSG_LOAD_IMAGE = 22;
    /**
     * Display size in pixels, set in initLayout and used with DESIGN_WIDTH and DESIGN_HEIGHT to
     * scale images.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Reference layout size; an image's own pixel size is multiplied by screen size divided by
     * these to size it for the device.
     */
    public static final int DESIGN_WIDTH = 640;
    public static final int DESIGN_HEIGHT = 1136;
    /**
     * Status bar height from getStatusBarHeight, or 0 when the system resource is not found.
     */
    public int topStateHeight;
    public StudyRecorder recorder;
    public StepCompletePresenter completePresenter;

    @Override
    public void onStepsLoaded() {
        // Always opens the first page; showPage also resets the arrow buttons for that page.
        showPage(0);
    }

    @Override
    public void onLoadFailed(String errorMessage) {
    }

    @Override
    public void initHandler(Message msg) {
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public Stepinfo currentStepInfo() {
        // Gives StepHost callers the step taken from the launching Intent.
        return presenter.currentStep;
    }

    /**
     * Runs on the thread that creates the activity, so delayed page and image work comes back to
     * the UI. Code 2 slides the panel in, and MSG_LOAD_IMAGE loads a picture.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // arg1 is 1 after a move to the next page, so the panel enters from the right;
                    // any other value makes it enter from the left.
                    boolean showNext = msg.arg1 == 1;
                    slidePanelIn(showNext);
                    break;
                case MSG_LOAD_IMAGE:
                    ImageView imageShow = (ImageView) msg.obj;
                    // Looks up the model in the page that is current when the message runs, not
                    // when it was posted.
                    ImageUtils.displayResolved(imageShow, presenter.groupedModels.get(presenter.currentIndex).get(msg.arg1).getModel_pic());
                    break;
            }
        }
    };

    @Override
    public void initLayout() {
        binding = Englishpointread2LayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        btnManager = new AudioBtnManager(this);
        // Closing only finishes the activity; onPause then records the study end.
        binding.closesu.setOnClickListener(view -> onCloseClick(view));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //获取顶部状态栏的高度
        topStateHeight = getStatusBarHeight();
        // Both branches take the same full display size.
        if (CommonUtils.fileHelper.isNetworkConnected(getThis())) {
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        } else {
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        completePresenter = new StepCompletePresenter(this);
        presenter = new StepModelPresenter(this, this);
        Intent intent = getIntent();
        // The step must be set before the certificate flow and the model request below, both of
        // which are built from it.
        presenter.currentStep = (Stepinfo) intent.getSerializableExtra("stepinfo");
        new TrainingCertificateFlow(getThis(), presenter.currentStep).requestCertificate();
        // When loading succeeds the presenter calls onStepsLoaded, which shows page 0.
        presenter.requestStepModels();
        completePresenter.init();
        recorder = new StudyRecorder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Id 6 matches the program id each image slot passes to setProgram, so audio still playing
        // from this page is stopped.
        btnManager.stopIfPlayingId(6);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PAGE-Found");
        // Paired with bindAndRegister in onResume, so audio callbacks reach only a visible
        // activity.
        btnManager.unbindAndUnregister();
        recordStudyEnd();
    }

    @Override
    public void onResume() {
        super.onResume();
        btnManager.bindAndRegister();
        recordStudyStart();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * 记录开始学习
     */
    public void recordStudyStart() {
        // Code 1 marks the start of study for the current step, and recordStudyEnd sends code 2
        // for the same step.
        recorder.record(presenter.currentStep, 1);
    }

    public void recordStudyEnd() {
        // 退出步骤
        recorder.record(presenter.currentStep, 2);
    }

    public final void slideToNext() {
        // Both directions use a 500 ms slide-out. The page change itself happens in
        // slideOutPanel's end callback.
        slideOutPanel(binding.bgLay, 500, true);
    }

    public final void slideToPrevious() {
        slideOutPanel(binding.bgLay, 500, false);
    }


    /**
     * 获取顶部状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks the height up by name in the platform's dimension resources; a result of 0 means
        // it is not defined, and the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    // Slides the page panel back in from the right or the left, then shows its images
    public final void slidePanelIn(boolean isRightIn) {
        TranslateAnimation translateAnimation;
        if (isRightIn) {
            // Starts one full width to the right (1f of its own width) and moves to its resting
            // position. The else branch enters from one width to the left.
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);
        } else {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);
        }
        translateAnimation.setDuration(500);
        translateAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The seven slot views are shown only after the slide ends, so they do not appear
                // before the panel is back in place.
                binding.l1Img1.setVisibility(View.VISIBLE);
                binding.l1Img2.setVisibility(View.VISIBLE);
                binding.l1Img3.setVisibility(View.VISIBLE);
                binding.l2Img1.setVisibility(View.VISIBLE);
                binding.l2Img2.setVisibility(View.VISIBLE);
                binding.l2Img3.setVisibility(View.VISIBLE);
                binding.l3Img.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.bgLay.startAnimation(translateAnimation);
        // The panel was set GONE when it slid out, so it has to be made visible again for the
        // animation to be seen.
        binding.bgLay.setVisibility(View.VISIBLE);
    }

    // Slides a visible view out; for the page panel it then switches the page and slides it back in
    public final void slideOutPanel(final View view, int duration, boolean toNext) {
        // Views that are already hidden are skipped, so a second arrow tap while the panel is gone
        // starts no second page change.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        TranslateAnimation translateAnimation;
        if (toNext) {
            // Moving to the next page pushes the panel one width to the left. Going back pushes it
            // one width to the right, so the new page comes in from the opposite side.
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);
        } else {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);
        }
        translateAnimation.setDuration(duration);
        view.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel stays hidden between the page switch and the slide-in posted below.
                view.setVisibility(View.GONE);
                // Only the page panel switches pages; any other view passed in is just hidden.
                if (view.getId() == binding.bgLay.getId()) {
                    Message message = new Message();
                    message.what = 2;
                    if (toNext) {
                        // For example, from page 1 this shows page 2, then posts code 2 with arg1
                        // 1 so the panel enters from the right 100 ms later.
                        showPage(presenter.currentIndex + 1);
                        message.arg1 = 1;
                        mHandler.sendMessageDelayed(message, 100);
                    } else {
                        showPage(presenter.currentIndex - 1);

                        message.arg1 = -1;
                        mHandler.sendMessageDelayed(message, 100);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Binds a model's audio and picture to a slot at a fixed pixel size. The two size values are
     * rounded up and used as width and height, and the slot keeps its other layout fields.
     */
    public final void bindScaledModelImage(AudioImageView imageView, List<Stepmodelinfo> modelInfo, int index, double desiredOuterWidthRatioOfScreen, double desiredHeightRatioOfScreen) {
        // Program id 6 is the id onDestroy uses to stop playback.
        imageView.setProgram(modelInfo.get(index).getModel_audio(), 6, false);
        ImageUtils.displayResolved(imageView.imageView, modelInfo.get(index).getModel_pic());
        imageView.bindManager(btnManager);
        ViewGroup.LayoutParams defaultParams = imageView.imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(defaultParams);
        params.width = (int) Math.ceil(desiredOuterWidthRatioOfScreen);
        params.height = (int) Math.ceil(desiredHeightRatioOfScreen);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params);
        imageView.imageView.setLayoutParams(layoutParams);
        imageView.setOnShowListener(new AudioShowListener() {
            @Override
            public void onShowStart() {
                imageView.clearAnimation();
                ImageUtils.displayResolved(imageView.imageView, modelInfo.get(index).getModel_pic());
            }

            // Called when playback is to begin, and returns how long to show the item. Action "1"
            // starts the zoom animation once and returns the base delay; action "2" redraws the
            // picture through the color filter and returns 100 times the base delay.
            @Override
            public long getShowDelay() {
                if (modelInfo.get(index).getModel_action().equals("1")) {
                    // If the zoom has already started it is not restarted.
                    if (imageView.getAnimation() != null && imageView.getAnimation().hasStarted()) {
                        return BaseAudioBtn.delayMillis;
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(EnglishPointRead2Activity.this, R.anim.zoom_t);
                        imageView.startAnimation(animation);
                    }
                }
                if (modelInfo.get(index).getModel_action().equals("2")) {
                    // The cast needs the slot to hold a BitmapDrawable at this point, that is,
                    // after the picture has loaded.
                    Bitmap bitmap = ((BitmapDrawable) imageView.imageView.getDrawable()).getBitmap();
                    // The new bitmap has the source's size and config; the filtered copy is shown
                    // until onShowEnd reloads the original picture.
                    Bitmap grayresult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                    Canvas canvas = new Canvas(grayresult);
                    Paint paint = new Paint();
                    ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
                    paint.setColorFilter(grayColorFilter);
                    Matrix matrix = new Matrix();
                    canvas.drawBitmap(bitmap, matrix, paint);
                    imageView.imageView.setImageBitmap(grayresult);
                    return BaseAudioBtn.delayMillis * 100L;
                }
                return BaseAudioBtn.delayMillis;
            }

            @Override
            public void onShowEnd() {
                // Ends any zoom or rotation and restores the unfiltered picture.
                imageView.clearAnimation();
                ImageUtils.displayResolved(imageView.imageView, modelInfo.get(index).getModel_pic());
            }
        });
    }

    /**
     * Like bindScaledModelImage, but the slot gets a fixed outer box and the picture is centered
     * in it with padding. The picture itself is loaded 100 ms later through MSG_LOAD_IMAGE.
     */
    public final void bindPaddedModelImage(AudioImageView imageView, List<Stepmodelinfo> modelInfo, int index, int originWidth, int originHeight, int desiredOuterWidth, int desiredHeight) {
        imageView.setProgram(modelInfo.get(index).getModel_audio(), 6, false);
        imageView.bindManager(btnManager);
        ViewGroup.LayoutParams defaultParams = imageView.imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(defaultParams);
        params.width = (int) Math.ceil(desiredOuterWidth);
        params.height = (int) Math.ceil(desiredHeight);
        // Half the spare space goes on each side. For example, a 297 px box with a 216 px image
        // gives (297 - 216) / 2 = 40 px each side, and the odd pixel is dropped by the integer
        // division.
        int paddingHorizon = (desiredOuterWidth - originWidth) / 2;
        int paddingVertical = (desiredHeight - originHeight) / 2;
        imageView.imageView.setPadding(paddingHorizon, paddingVertical, paddingHorizon, paddingVertical);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params);
        imageView.imageView.setLayoutParams(layoutParams);
        imageView.setOnShowListener(new AudioShowListener() {
            @Override
            public void onShowStart() {
                imageView.clearAnimation();
                ImageUtils.displayResolved(imageView.imageView, modelInfo.get(index).getModel_pic());
            }

            @Override
            public long getShowDelay() {
                if (modelInfo.get(index).getModel_action().equals("1")) {
                    if (imageView.getAnimation() != null && imageView.getAnimation().hasStarted()) {
                        return BaseAudioBtn.delayMillis;
                    } else {
                        // In this variant action "1" starts a rotation, not the zoom used by
                        // bindScaledModelImage.
                        Animation animation = AnimationUtils.loadAnimation(EnglishPointRead2Activity.this, R.anim.englishcourse_rotate_animation);
                        imageView.startAnimation(animation);
                    }
                }
                if (modelInfo.get(index).getModel_action().equals("2")) {
                    Bitmap bitmap = ((BitmapDrawable) imageView.imageView.getDrawable()).getBitmap();
                    // Unlike bindScaledModelImage, the copy here is always ARGB_8888 rather than
                    // the source's config.
                    Bitmap grayresult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(grayresult);
                    Paint paint = new Paint();
                    ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
                    paint.setColorFilter(grayColorFilter);
                    Matrix matrix = new Matrix();
                    canvas.drawBitmap(bitmap, matrix, paint);
                    imageView.imageView.setImageBitmap(grayresult);
                    return BaseAudioBtn.delayMillis * 100L;
                }
                return BaseAudioBtn.delayMillis;
            }

            @Override
            public void onShowEnd() {
                imageView.clearAnimation();
                ImageUtils.displayResolved(imageView.imageView, modelInfo.get(index).getModel_pic());
            }
        });
        Message message = new Message();
        message.what = EnglishPointRead2Activity.MSG_LOAD_IMAGE;
        message.arg1 = index;
        message.obj = imageView.imageView;
        // The handler reads the model from the page that is current when it runs, through this
        // index.
        mHandler.sendMessageDelayed(message, 100);
    }

    /**
     * Loads the picture with no target view, only to learn its pixel size. It then scales that
     * size to the screen and builds a slot box from screen fractions.
     */
    public final void loadModelImageLayout(final AudioImageView imageView, final List<Stepmodelinfo> modelInfo, final int index, final double desiredWidthPercent, final double desiredHeightPercent) {
        CourseResourceDownloader resourceDownloader = new CourseResourceDownloader();
        // Uses a local copy of the resource when the downloader has one, or else the remote
        // address.
        String requestString = resourceDownloader.getLocalOrRemoteUrl(modelInfo.get(index).getModel_pic(), false);
        ImageLoader.getInstance().displayImage(requestString, new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                int originWidth = loadedImage.getWidth();
                int originHeight = loadedImage.getHeight();
                // For example, a 128 px wide image on a 1080 px wide screen becomes ceil(128 ×
                // 1080 / 640) = 216 px.
                int originWidthScaled = (int) Math.ceil(originWidth * ((float) EnglishPointRead2Activity.this.screenWidth / (float) DESIGN_WIDTH));
                int originHeightScaled = (int) Math.ceil(originHeight * ((float) EnglishPointRead2Activity.this.screenHeight / (float) DESIGN_HEIGHT));
                // The box is a share of the screen. For example, 0.275 of 1080 px gives a 297 px
                // box width and 0.148 of 1920 px gives ceil(284.16) = 285 px height.
                int outerDesiredWidth = (int) Math.ceil(EnglishPointRead2Activity.this.screenWidth * desiredWidthPercent);
                int outerDesiredHeight = (int) Math.ceil(EnglishPointRead2Activity.this.screenHeight * desiredHeightPercent);
                bindPaddedModelImage(imageView, modelInfo, index, originWidthScaled, originHeightScaled, outerDesiredWidth, outerDesiredHeight);
            }
        });
    }

    /**
     * Keeps the picture's aspect ratio at a given width. For example, a 400 × 300 image at width
     * 200 gives a factor of 2.0 and a height of ceil(300 / 2.0) = 150.
     */
    public void loadScaledModelImage(final AudioImageView imageView, final List<Stepmodelinfo> modelInfo, final int index, final int desiredWidth) {
        ImageLoader.getInstance().displayImage(
                modelInfo.get(index).getModel_pic(), new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        int originWidth = loadedImage.getWidth();
                        int originHeight = loadedImage.getHeight();
                        float widthPercent = (float) originWidth / desiredWidth;
                        int desiredHeight = (int) Math.ceil(originHeight / widthPercent);
                        bindScaledModelImage(imageView, modelInfo, index, desiredWidth, desiredHeight);
                    }
                });
    }

    /**
     * Decides the arrow layout from presenter.currentIndex, so showPage must store the index
     * first. With three pages, page 1 shows both arrows, while pages 0 and 2 show the single
     * center button.
     */
    public final void updateArrowButtons(final int index) {
        // A single page shows no navigation at all.
        if (presenter.groupedModels.size() == 1) {
            binding.allflag.setVisibility(View.GONE);
            binding.centersu.setVisibility(View.GONE);
        } else {
            // The page has a neighbor on both sides, so both the left and right arrows are shown.
            if (presenter.currentIndex + 1 <= presenter.groupedModels.size() - 1 &&
                    presenter.currentIndex - 1 >= 0) {
                binding.allflag.setVisibility(View.VISIBLE);
                binding.centersu.setVisibility(View.GONE);
                binding.rightsu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        slideToNext();
                    }
                });
                binding.leftsu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        slideToPrevious();
                    }
                });
            } else {
                binding.allflag.setVisibility(View.GONE);
                binding.centersu.setVisibility(View.VISIBLE);
                // An edge page: on the first page the center button points forward, and on the
                // last page it points back.
                if (presenter.currentIndex == 0) {
                    binding.centersu.setImageResource(R.drawable.fc_next);
                } else {
                    binding.centersu.setImageResource(R.drawable.fc_preview);
                }
                binding.centersu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The direction is checked again at click time from currentIndex, not
                        // fixed when the listener was set.
                        if (presenter.currentIndex == 0) {
                            slideToNext();
                        } else {
                            slideToPrevious();
                        } }});
            }
        }
    }

    public final void showPage(int groupIndex) {
        // This must be set before updateArrowButtons, which reads presenter.currentIndex rather than
        // its own argument.
        presenter.currentIndex = groupIndex;
        updateArrowButtons(groupIndex);
        List<Stepmodelinfo> modelInfo = presenter.groupedModels.get(groupIndex);
        // Only an empty page is skipped. Otherwise the eight calls below read models 0 to 7, so a
        // page is expected to hold at least eight.
        if (modelInfo.size() <= 0) return;
        /// Decide what ratio to show
        loadModelImageLayout(binding.l1Img1, modelInfo, 0, 0.275, 0.148);
        loadModelImageLayout(binding.l1Img2, modelInfo, 1, 0.275, 0.148);
        loadModelImageLayout(binding.l1Img3, modelInfo, 2, 0.275, 0.148);
        loadModelImageLayout(binding.l2Img1, modelInfo, 3, 0.200, 0.070);
        loadModelImageLayout(binding.l2Img2, modelInfo, 4, 0.200, 0.070);
        loadModelImageLayout(binding.l2Img3, modelInfo, 5, 0.200, 0.070);
        loadModelImageLayout(binding.l3Img, modelInfo, 6, 0.720, 0.086);
        loadModelImageLayout(binding.l4Img, modelInfo, 7, 0.790, 0.286);
    }
}
