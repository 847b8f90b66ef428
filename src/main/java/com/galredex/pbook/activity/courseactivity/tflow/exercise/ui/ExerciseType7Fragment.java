/*
 * Runs a sorting exercise in which each answer tile must be dragged onto either the left or the
 * right target zone over a background image. On creation it reads the ExerciseInfo argument, sets
 * the titles and speaker icons, and starts a background thread that downloads every answer picture
 * to read its pixel size. When that thread posts message 999, the handler loads the background
 * bitmap, and layoutDragViews scales each tile's size and coordinate from the bitmap's original
 * size to its displayed size. answerStates gets one entry per answer, in answer-list order, so a
 * DragView's position indexes both lists. When every entry is done, the activity plays a success
 * sound and schedules the next exercise.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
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
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo.AnswerBean;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo.TopicExpand;
import com.galredex.pbook.activity.courseactivity.videointeractive.customer.DragView;
import com.galredex.pbook.databinding.FragmentExercise5Binding;

import exercise.ExerciseItem;

import image.ImageLoader2;

import app.util2.CommonUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 题型7的UI: 把磁贴拖到左右两个区域中
 */
public class ExerciseType7Fragment extends ExerciseBaseFragment implements DragView.DragListener {
    private FragmentExercise5Binding binding;    //布局viewBinding
    private ExerciseInfo exerciseInfo; //试题数据
    private ExerciseActivity activity; //所属的ExerciseActivity
    private int imageWidth;//背景图的宽
    private int imageHeight;//背景图的高
    /**
     * Both zones are refilled in screen coordinates by getGlobalVisibleRect at each drag end;
     * reusing the fields avoids allocating on every drop.
     */
    private final Rect leftZone = new Rect(); //左边区域
    private final Rect rightZone = new Rect(); //右边区域
    /**
     * Holds the dropped tile's bounds as reported by its getLeft/getTop/getRight/getBottom.
     */
    private final Rect dragRect = new Rect(); //当前拖拽的块的rect

    //记录当前手指点中的图标
    private String selectedSide;

    //每个拖拽块的初始位置、目标区域和完成状态
    private final List<ExerciseItem> answerStates = new ArrayList<>();

    //子线程获取图片尺寸后通知主线程布局
    private ImageSizeHandler handler;

    /**
     * The handler must exist before initView starts the size thread that posts to it, and
     * readArguments must run first because initView reads exerciseInfo.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExercise5Binding.inflate(inflater, container, false);
        activity = (ExerciseActivity) getActivity();
        handler = new ImageSizeHandler();
        readArguments();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bitmap callback checks binding for null, so layout is skipped when it arrives after
        // the view is gone.
        binding = null;
        // Drops a queued 999 message so it cannot start a layout after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    //获取传递的参数值
    private void readArguments() {
        Bundle b = getArguments();
        exerciseInfo = (ExerciseInfo) b.getSerializable("ExerciseInfo");
    }

    //放置拖拽块
    private void layoutDragViews(int w, int h, int newW, int newH) {
        // Scale from original to displayed size, e.g. original width 1000 shown at 2000 gives
        // wRatio 2.
        float wRatio = newW * 1f / w;
        float hRatio = newH * 1f / h;

        // Assumes the image is centred on screen: with screen width 2400 and newW 2000, offsetX is
        // 200, so an answer x of 100 lands at 200 + 100 * 2 = 400.
        int offsetX = (getResources().getDisplayMetrics().widthPixels - newW) / 2;
        int offsetY = (getResources().getDisplayMetrics().heightPixels - newH) / 2;

        // Each target zone is 20% of the displayed width, inset 3% from its outer edge.
        ConstraintLayout.LayoutParams btnLp = (ConstraintLayout.LayoutParams) binding.leftTarget.getLayoutParams();
        btnLp.width = (int) (newW * 0.2);
        btnLp.leftMargin = (int) (newW * 0.03);
        binding.leftTarget.setLayoutParams(btnLp);

        btnLp = (ConstraintLayout.LayoutParams) binding.rightTarget.getLayoutParams();
        btnLp.width = (int) (newW * 0.2);
        btnLp.rightMargin = (int) (newW * 0.03);
        binding.rightTarget.setLayoutParams(btnLp);

        List<AnswerBean> beans = exerciseInfo.getAnswers();
        for (int i = 0; i < beans.size(); i++) {
            AnswerBean answerBean = beans.get(i);
            ExerciseItem item = new ExerciseItem();

            String url = answerBean.getPic();
            String position = answerBean.getCoordinate();
            String title = answerBean.getValidity(); //1放到左边区域，其他放到右边区域

            //坐标、标签和图片都必须有值
            if (TextUtils.isEmpty(position) || TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
                //占位，保持与拖拽块位置对应
                item.done = true;
                // An incomplete answer gets a done placeholder and no DragView, so list indexes
                // stay aligned and this answer never blocks completion.
                answerStates.add(item);
                continue;
            }

            // Only the first two comma-separated values are used, as x then y; later values are
            // parsed but ignored, and a non-integer throws NumberFormatException.
            String[] positions = position.split(",");
            for (int j = 0; j < positions.length; j++) {
                int value = Integer.parseInt(positions[j]);
                if (j == 0) {
                    // index holds the tile's screen x, and total its y; onDragEnd returns a
                    // misplaced tile to this point.
                    item.index = offsetX + ((int) (value * wRatio));
                } else if (j == 1) {
                    item.total = offsetY + ((int) (value * hRatio));
                }
            }
            item.title = title;

            //创建一个拖动控件  设置宽度和拖拽的坐标
            DragView dragImageView = new DragView(getContext());
            // The stored answer index is what onDragStart and onDragEnd use to find the tile's
            // audio and state.
            dragImageView.setPosition(i);
            binding.dragContainer.addView(dragImageView);
            // Width and height come from the sizes stored by loadImageSizes.
            setDragSize(dragImageView, answerBean.getWidth() * wRatio, answerBean.getHeight() * hRatio);
            setDragMargins(dragImageView, item.index, item.total);

            //加载拖拽控件内的图像
            dragImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            dragImageView.setOnDragListener(this);
            CommonUtils.loadImageWithSizes(getActivity(), dragImageView, url);

            //默认任何拖拽都不在有效位置
            item.done = false;
            answerStates.add(item);
        }
    }

    private void initView() {
        // Without exercise data the views keep their inflated state and no size loading starts.
        if (exerciseInfo == null) return;

        String title = exerciseInfo.getText();
        //$符需要转义
        if (TextUtils.isEmpty(title)) {
            binding.tvLeftTitle.setVisibility(View.GONE);
            binding.tvRightTitle.setVisibility(View.GONE);
        } else {
            binding.tvLeftTitle.setVisibility(View.VISIBLE);
            binding.tvRightTitle.setVisibility(View.VISIBLE);

            // The dollar sign is escaped because split takes a regex; the first part titles the
            // left zone, the second the right, and any further parts are ignored.
            String[] titles = title.split("\\$");
            for (int i = 0; i < titles.length; i++) {
                if (i == 0) {
                    binding.tvLeftTitle.setText(titles[i]);
                } else if (i == 1) {
                    binding.tvRightTitle.setText(titles[i]);
                }
            }
        }

        //加载背景图
        CommonUtils.loadImageWithSizes(getContext(), binding.ivBackground, exerciseInfo.getPic(), -1);
        //加载拖拽的图标宽高
        loadImageSizes(exerciseInfo.getAnswers());

        //题意语音不少于2个时显示两个喇叭图标
        if (exerciseInfo.getTopicExpands().size() >= 2) {
            binding.ivLeftSpeaker.setVisibility(View.VISIBLE);
            binding.ivRightSpeaker.setVisibility(View.VISIBLE);
        } else {
            binding.ivLeftSpeaker.setVisibility(View.GONE);
            binding.ivRightSpeaker.setVisibility(View.GONE);
        }
        binding.ivLeftSpeaker.setOnClickListener(this::playLeftAudio);
        binding.ivRightSpeaker.setOnClickListener(this::playRightAudio);
    }

    private void playLeftAudio(View v) {
        TopicExpand topic = exerciseInfo.getTopicExpands().get(0);
        if (topic != null) {
            // "0" makes getIconView return the left speaker for the playing animation, and the
            // right icon is reset to static.
            selectedSide = "0";
            binding.ivRightSpeaker.setImageResource(R.drawable.icon_ffffff_speaker3);
            playAudio(topic.getAudio());
        }
    }

    private void playRightAudio(View v) {
        TopicExpand topic = exerciseInfo.getTopicExpands().get(1);
        if (topic != null) {
            // "1" routes the animation to the right speaker, and the left icon is reset.
            selectedSide = "1";
            binding.ivLeftSpeaker.setImageResource(R.drawable.icon_ffffff_speaker3);
            playAudio(topic.getAudio());
        }
    }

    private void loadImageSizes(List<AnswerBean> answerBeans) {
        // Runs off the main thread because loadImageSize does network I/O.
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < answerBeans.size(); i++) {
                    try {
                        int[] sizes = loadImageSize(answerBeans.get(i).getPic());
                        answerBeans.get(i).setWidth(sizes[0]);
                        answerBeans.get(i).setHeight(sizes[1]);
                    } catch (Exception e) {
                        // A failed answer is only logged; the loop goes on, and the completion
                        // message is sent even if every download failed.
                        e.printStackTrace();
                    }
                }

                //答案图片尺寸获取完成，通知主线程
                handler.sendEmptyMessage(999);
            }
        }.start();
    }

    /**
     * Created with no looper argument in onCreateView, so messages are handled on the main thread.
     */
    public class ImageSizeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //从子线程发来的通知消息
            if (msg.what == 999) {
                //加载背景图，按背景图的原始尺寸和显示尺寸放置拖拽块
                ImageLoader2.loadBitmap(activity, exerciseInfo.getPic(), bitmap -> {
                    if (binding == null) return;
                    int originWidth = bitmap.getWidth();
                    int originHeight = bitmap.getHeight();
                    // The view's current measured size is taken as the displayed size of the
                    // background.
                    imageWidth = binding.ivBackground.getWidth();
                    imageHeight = binding.ivBackground.getHeight();
                    layoutDragViews(originWidth, originHeight, imageWidth, imageHeight);
                });
            }
        }
    }

    /**
     * Downloads and decodes the whole image just to read its width and height, then recycles the
     * bitmap; the result is {width, height}.
     */
    public static int[] loadImageSize(String url) throws Exception {
        URL imageUrl = new URL(url);

        HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
        conn.setDoInput(true);
        conn.connect();
        InputStream is = null;
        try {
            is = conn.getInputStream();
            //获取bitmap
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            bitmap.recycle();
            return new int[]{width, height};
        } finally {
            if (is != null) {
                is.close();
            }
            // The finally block closes the stream and disconnects even when decoding throws.
            conn.disconnect();
        }
    }

    private void playAudio(String url) {
        // Empty URLs are ignored, so answers without audio play nothing.
        if (TextUtils.isEmpty(url)) return;
        activity.playAudio(url);
    }

    @Override
    public void onDragStart(DragView dragView) {
        // "-1" makes setPlaying skip the speaker animation for tile audio, and both speakers
        // return to their static icon.
        selectedSide = "-1"; //重置手指点中的
        binding.ivLeftSpeaker.setImageResource(R.drawable.icon_ffffff_speaker3);
        binding.ivRightSpeaker.setImageResource(R.drawable.icon_ffffff_speaker3);
        playAudio(exerciseInfo.getAnswers().get(dragView.getPosition()).getAudio());
    }

    @Override
    public void onDragEnd(DragView dragView) {
        // Target zones are read at drop time, after layout, so they reflect the sizes set in
        // layoutDragViews.
        binding.leftTarget.getGlobalVisibleRect(leftZone);
        binding.rightTarget.getGlobalVisibleRect(rightZone);

        dragRect.left = dragView.getLeft();
        dragRect.right = dragView.getRight();
        dragRect.top = dragView.getTop();
        dragRect.bottom = dragView.getBottom();

        ExerciseItem item = answerStates.get(dragView.getPosition());
        // Title "1" must go to the left zone; any other value belongs to the right.
        if ("1".equals(item.title)) {
            if (rectsIntersect(leftZone, dragRect)) {
                // A tile touching its correct zone is pulled fully inside it and marked done, and
                // that side's title is hidden.
                snapIntoBounds(binding.leftTarget, dragView);
                item.done = true; //标记此图标填写对的
                binding.tvLeftTitle.setVisibility(View.GONE);
            } else {
                // A tile dropped anywhere else, including the wrong zone, returns to its starting
                // point.
                dragView.moveTo(item.index, item.total);
            }
        } else {
            if (rectsIntersect(rightZone, dragRect)) {
                snapIntoBounds(binding.rightTarget, dragView);
                item.done = true;
                binding.tvRightTitle.setVisibility(View.GONE);
            } else {
                dragView.moveTo(item.index, item.total);
            }
        }

        //所有的答案必须完全正确，才执行下一题
        if (allAnswersCorrect()) {
            activity.playExcellentSound();
            activity.scheduleNext(1_000);
        }
    }

    /**
     * Placeholder entries are already done, so only real tiles can block completion.
     */
    private boolean allAnswersCorrect() {
        for (int i = 0; i < answerStates.size(); i++) {
            //只要有1个不对，都不执行下一题
            if (!answerStates.get(i).done) {
                return false;
            }
        }
        return true;
    }

    private boolean rectsIntersect(Rect A, Rect B) {
        // Edges are inclusive: zone right 100 and tile left 100 count as intersecting.
        return B.bottom >= A.top && A.bottom >= B.top && A.left <= B.right && B.left <= A.right;
    }

    /**
     * Clamps the tile inside base's layout bounds on each axis, calling setBounds only when
     * something moved.
     */
    private void snapIntoBounds(View base, DragView dragger) {
        int l1 = base.getLeft();
        int r1 = base.getRight();
        int t1 = base.getTop();
        int b1 = base.getBottom();

        int l2 = dragger.getLeft();
        int r2 = dragger.getRight();
        int t2 = dragger.getTop();
        int b2 = dragger.getBottom();

        boolean flip = false;
        // Example: base spanning 10 to 110 and tile spanning 0 to 50 become 10 to 60.
        if (l2 < l1) { //超出左边界
            r2 = l1 + dragger.getWidth();
            l2 = l1;
            flip = true;
        }
        // Uses the tile's original right edge, so a tile wider than base ends up aligned to base's
        // right edge.
        if (dragger.getRight() > r1) { //超出右边界
            l2 = r1 - dragger.getWidth();
            r2 = r1;
            flip = true;
        }
        if (t2 < t1) { //超出上边界
            b2 = t1 + dragger.getHeight();
            t2 = t1;
            flip = true;
        }
        if (dragger.getBottom() > b1) { //超出下边界
            t2 = b1 - dragger.getHeight();
            b2 = b1;
            flip = true;
        }
        if (flip) dragger.setBounds(l2, t2, r2, b2);
    }

    //设置拖拽块的位置
    public void setDragMargins(DragView v, int l, int t) {
        // Positions the tile with its left and top margins while keeping the other two; the cast
        // requires RelativeLayout params from dragContainer.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        params.setMargins(l, t, params.rightMargin, params.bottomMargin);
        v.setLayoutParams(params);
    }

    //设置拖拽块的大小
    public void setDragSize(DragView v, float w, float h) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // Float sizes are truncated toward zero.
        params.width = (int) w;
        params.height = (int) h;
        v.setLayoutParams(params);
    }

    //重载此方法目的是为了加上 if("-1".equals(selectedSide)) return;
    @Override
    public void setPlaying(boolean playing) {
        //当选中的图标是"-1"时候，说明是点击拖拽块播放的读音，此处的读音无动画播放
        if ("-1".equals(selectedSide)) return;
        super.setPlaying(playing);
    }

    @Override
    public int getStaticIconRes() {
        return R.drawable.icon_ffffff_speaker3; //静止的时候是白色喇叭
    }

    @Override
    public int getAnimationRes() {
        return R.drawable.anim_ffffff_speaker;
    }

    @Override
    public ImageView getIconView() {
        // Any other value, including "1", "-1" or null, selects the right speaker.
        if ("0".equals(selectedSide)) { //左边的喇叭
            return binding.ivLeftSpeaker;
        } else {
            return binding.ivRightSpeaker;
        }
    }
}
