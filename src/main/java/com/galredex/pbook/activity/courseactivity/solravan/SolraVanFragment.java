/*
 * Runs a matching exercise page built from a SolraVanBean. Four draggable picture tiles, two per
 * line, are dragged onto two DragLineDrawer rows, and each row's pieces come from buildDragItems.
 * The fragment is the hub for callbacks. Tiles report which one is being dragged, the line drawers
 * ask for the current drag view and the target image of each slot, and they call confirmLine when
 * a row is finished. A confirmed row plays that row's picture audio. Once both rows are confirmed
 * and one of those audios completes, the step presenter is initialised and, 200 ms later, the
 * combined picture is shown and played.
 */
package com.galredex.pbook.activity.courseactivity.solravan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.solravan.SolraVanBean;
import com.galredex.pbook.bean.course.solravan.SolraVanItemBean;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.galredex.pbook.widget.audiov2.BaseAudioBtn;

import dragdata.DragItem;
import dragdata.DragItemInfo;

import player.AudioShowListener;

import image.ImageLoader2;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.user.DensityUtil;
import app.util2.CommonUtils;
import app.util2.ScreenUtils;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class SolraVanFragment extends Fragment implements View.OnDragListener,
        DragableImageView2.DragCallback,
        DragLineDrawer.LineController,
        StepHost {

    /**
     * Bundle key under which newInstance stores the serialized page bean; the page argument is not
     * put in the bundle.
     */
    public static final String ARG_PAGE_NUMBER = "pageNumber";
    public String logTag = "GXT";

    public static Fragment newInstance(int page, SolraVanBean pageBean) {
        Fragment fragment = new SolraVanFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE_NUMBER, pageBean);
        fragment.setArguments(args);
        return fragment;
    }

    public SolraVanBean pageBean;

    public RelativeLayout dragableLayout;

    public DragableImageView2 oneOneDrag, oneTwoDrag, twoOneDrag, twoTwoDrag;
    public ImageView oneOneRight, oneTwoRight, twoOneRight, twoTwoRight;

    public RelativeLayout oneLay, twoLay;
    public ImageView bgImage;
    public AudioImageView oneImg, twoImg, allImg;
    public DragLineDrawer oneLine, twoLine;
    /**
     * Tile whose drag is in progress, or null when none; set by onDragPosChanged and read by the
     * drop handler and getDragView.
     */
    public DragableImageView2 currentDrag;

    public DragPos dragPos;
    /**
     * Last line reported by moveLine; starts as none.
     */
    public DragLine dragLine;

    public AudioBtnManager audioBtnManager;

    public StepCompletePresenter presenter;

    /**
     * Pairs a tile's slot with its bean so the tile can later fetch its audio.
     */
    public final DragItemInfo newItemInfo(DragPos dragPos, SolraVanItemBean itemBean) {
        DragItemInfo info = new DragItemInfo();
        info.pos = dragPos;
        info.data = itemBean;
        return info;
    }

    public final DragItem newDragItem(DragPos dragPos, String d) {
        DragItem item = new DragItem();
        item.pos = dragPos;
        item.data = d;
        return item;
    }

    /**
     * Any pos other than one_1 selects row two. If the row's full text starts with the first
     * piece's text and ends with the second's, each text keeps its own slot; otherwise each is
     * labelled with the other's slot. For example, row text "sunflower" with one_1 "flower" and
     * one_2 "sun" fails the test and yields (one_2, "flower") then (one_1, "sun").
     */
    public final List<DragItem> buildDragItems(DragPos pos) {
        List<DragItem> list = new ArrayList<>();
        if (pos == DragPos.one_1) {
            if (pageBean.one_img.getTxt().startsWith(pageBean.one_1.getTxt()) &&
                    pageBean.one_img.getTxt().endsWith(pageBean.one_2.getTxt())) {
                list.add(newDragItem(DragPos.one_1, pageBean.one_1.getTxt()));
                list.add(newDragItem(DragPos.one_2, pageBean.one_2.getTxt()));
            } else {
                list.add(newDragItem(DragPos.one_2, pageBean.one_1.getTxt()));
                list.add(newDragItem(DragPos.one_1, pageBean.one_2.getTxt()));
            }
        } else {
            if (pageBean.two_img.getTxt().startsWith(pageBean.two_1.getTxt()) &&
                    pageBean.two_img.getTxt().endsWith(pageBean.two_2.getTxt())) {
                list.add(newDragItem(DragPos.two_1, pageBean.two_1.getTxt()));
                list.add(newDragItem(DragPos.two_2, pageBean.two_2.getTxt()));
            } else {
                list.add(newDragItem(DragPos.two_2, pageBean.two_1.getTxt()));
                list.add(newDragItem(DragPos.two_1, pageBean.two_2.getTxt()));
            }
        }
        return list;
    }

    /**
     * Sizes, loads and wires one audio picture. Index 1 and 2 are the row pictures at 111 dp
     * square; any other index is the combined picture at 360 by 190 dp. The audio is registered
     * with id 6 on the shared manager, the same id onDestroyView passes to stopIfPlayingId.
     */
    public final void setupAudioImage(final AudioImageView imageView, final SolraVanItemBean itemBean, int index) {
        ViewGroup.LayoutParams params = imageView.imageView.getLayoutParams();
        // Because params is typed as ViewGroup.LayoutParams, this constructor copies only width
        // and height, so any previous margins are not carried over.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        if (index == 1 || index == 2) {
            marginParams.width = (int) Math.ceil(DensityUtil.dip2px(getActivity(), 111));
            marginParams.height = (int) Math.ceil(DensityUtil.dip2px(getActivity(), 111));
        } else {
            marginParams.width = (int) Math.ceil(DensityUtil.dip2px(getActivity(), 360));
            marginParams.height = (int) Math.ceil(DensityUtil.dip2px(getActivity(), 190));
        }
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(marginParams);
        imageView.imageView.setLayoutParams(params2);
        ImageLoader2.load(getContext(), itemBean.getPic(), imageView.imageView);
        imageView.bindManager(audioBtnManager);
        imageView.setProgram(itemBean.getAudio(), 6, false);
        imageView.setOnShowListener(new AudioShowListener() {
            @Override
            public void onStop() {
                // Stopping clears the animation and reloads the picture, so the still image shows
                // again.
                imageView.clearAnimation();
                ImageLoader2.load(getContext(), itemBean.getPic(), imageView.imageView);
            }

            @Override
            public void onComplete() {
                imageView.clearAnimation();
                ImageLoader2.load(getContext(), itemBean.getPic(), imageView.imageView);

                // once both lines are matched, reveal and play the combined image
                if (oneReady && twoReady) {
                    // Flags are cleared first so the combined picture is queued only once;
                    // whichever row's audio completes after both are set triggers it.
                    oneReady = false;
                    twoReady = false;
                    presenter.init();
                    handler.sendEmptyMessageDelayed(1, 200);
                }

            }

            @Override
            public long onStart() {
                // Starts an animation only when none is running, so repeated starts do not restart
                // it; rows rotate, the combined picture zooms.
                if (imageView.getAnimation() == null || !imageView.getAnimation().hasStarted()) {
                    Animation mAnimation = null;
                    if (index == 1 || index == 2) {
                        mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.englishcourse_rotate_animation);
                    } else {
                        mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_t);
                    }
                    imageView.startAnimation(mAnimation);
                }
                return BaseAudioBtn.delayMillis;
            }
        });
    }

    /**
     * Set per row by confirmLine and cleared together once the combined picture is queued.
     */
    public boolean oneReady = false;
    public boolean twoReady = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.fragment_dragview_layout, container, false);
        // Needs the arguments set by newInstance; a fragment created without them makes this line
        // throw.
        pageBean = (SolraVanBean) this.getArguments().getSerializable(ARG_PAGE_NUMBER);
        presenter = new StepCompletePresenter(this);
        // Nothing is being dragged until a tile reports its drag start.
        dragPos = DragPos.none;
        dragLine = DragLine.none;

        audioBtnManager = new AudioBtnManager(getActivity());
        bgImage = rootView.findViewById(R.id.bg);

        ImageLoader2.load(getContext(), pageBean.bgimg, bgImage);

        oneOneDrag = rootView.findViewById(R.id.one_1);
        oneLay = rootView.findViewById(R.id.one_lay);
        twoLay = rootView.findViewById(R.id.two_lay);
        // Each tile gets its slot, its bean and this fragment as callback; the callback has to be
        // set before the tile is touched, since its drag handler calls it.
        oneOneDrag.setDragPos(DragPos.one_1);
        oneOneDrag.setInfo(newItemInfo(DragPos.one_1, pageBean.one_1));
        oneOneDrag.setCallback(this);

        ImageLoader2.load(getContext(), pageBean.one_1.getPic(), oneOneDrag);

        oneTwoDrag = rootView.findViewById(R.id.one_2);
        oneTwoDrag.setDragPos(DragPos.one_2);
        oneTwoDrag.setInfo(newItemInfo(DragPos.one_2, pageBean.one_2));
        oneTwoDrag.setCallback(this);

        ImageLoader2.load(getContext(), pageBean.one_2.getPic(), oneTwoDrag);

        twoOneDrag = rootView.findViewById(R.id.two_1);
        twoOneDrag.setDragPos(DragPos.two_1);
        twoOneDrag.setInfo(newItemInfo(DragPos.two_1, pageBean.two_1));
        twoOneDrag.setCallback(this);

        ImageLoader2.load(getContext(), pageBean.two_1.getPic(), twoOneDrag);

        twoTwoDrag = rootView.findViewById(R.id.two_2);
        twoTwoDrag.setDragPos(DragPos.two_2);
        twoTwoDrag.setInfo(newItemInfo(DragPos.two_2, pageBean.two_2));
        twoTwoDrag.setCallback(this);

        ImageLoader2.load(getContext(), pageBean.two_2.getPic(), twoTwoDrag);

        oneLine = rootView.findViewById(R.id.one_line);
        oneLine.setDragLine(DragLine.one);
        // Both rows are built from their first slot, which is enough for buildDragItems to pick
        // the row.
        oneLine.setInfo(buildDragItems(DragPos.one_1));
        oneLine.setController(this);

        twoLine = rootView.findViewById(R.id.two_line);
        twoLine.setDragLine(DragLine.two);
        twoLine.setInfo(buildDragItems(DragPos.two_1));
        twoLine.setController(this);


        oneOneRight = rootView.findViewById(R.id.one_1_right);

        oneImg = rootView.findViewById(R.id.one_img);
        oneImg.resetAnimation();
        setupAudioImage(oneImg, pageBean.one_img, 1);

        twoImg = rootView.findViewById(R.id.two_img);
        twoImg.resetAnimation();
        setupAudioImage(twoImg, pageBean.two_img, 2);

        allImg = rootView.findViewById(R.id.all_img);
        allImg.resetAnimation();
        // Index 3 gives the combined picture its larger size and zoom animation; handler message 1
        // makes it visible and plays it.
        setupAudioImage(allImg, pageBean.all_img, 3);

        oneTwoRight = rootView.findViewById(R.id.one_2_right);
        twoOneRight = rootView.findViewById(R.id.two_1_right);
        twoTwoRight = rootView.findViewById(R.id.two_2_right);

        dragableLayout = rootView.findViewById(R.id.dragableLayout);
        // The container receives drops and drives the spring-back in onDrag.
        dragableLayout.setOnDragListener(this);

        // When a navigation bar is present, the two rows are re-anchored below the tiles with
        // fixed top margins of 44 dp and 35 dp.
        if (ScreenUtils.getNavigationBarHeight(getActivity()) > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int) DensityUtil.dip2px(getActivity(), 44), 0, 0);
            params.addRule(RelativeLayout.BELOW, R.id.one_2);
            oneLay.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.setMargins(0, (int) DensityUtil.dip2px(getActivity(), 35), 0, 0);
            params2.addRule(RelativeLayout.BELOW, R.id.one_lay);
            twoLay.setLayoutParams(params2);
            ErrorLogger.log("有状态栏");
        } else {
            ErrorLogger.log("没有状态栏");
        }

        return rootView;
    }

    @Override
    public void onDragPosChanged(DragPos dragPos) {
        this.dragPos = dragPos;
        // Maps the reported slot to its tile so drop handling and the line drawers act on the
        // right view; none clears it at drag end.
        switch (dragPos) {
            case one_1:
                currentDrag = oneOneDrag;
                break;
            case one_2:
                currentDrag = oneTwoDrag;
                break;
            case two_1:
                currentDrag = twoOneDrag;
                break;
            case two_2:
                currentDrag = twoTwoDrag;
                break;
            case none:
                currentDrag = null;
                break;
        }
    }

    @Override
    public ImageView getPosView(DragPos pos) {
        // Returns the target image for each slot, or null for none.
        switch (pos) {
            case one_1:
                return oneOneRight;
            case one_2:
                return oneTwoRight;
            case two_1:
                return twoOneRight;
            case two_2:
                return twoTwoRight;
        }
        return null;
    }

    @Override
    public void confirmLine(DragLine line) {
        // Marks the row finished and plays its picture audio; that audio's completion callback
        // then checks whether both rows are done.
        switch (line) {
            case one:
                oneReady = true;
                oneImg.playProgram();
                break;
            case two:
                twoReady = true;
                twoImg.playProgram();
                break;
        }
    }

    @Override
    public void moveLine(DragLine line) {
        this.dragLine = line;
    }

    @Override
    public Stepinfo currentStepInfo() {
        return pageBean.stepinfo;
    }

    @Override
    public DragableImageView2 getDragView() {
        // Null whenever no drag is in progress.
        return currentDrag;
    }

    @Override
    public Activity onGetContext() {
        return getActivity();
    }

    /**
     * Message 1, sent 200 ms after both rows finish, reveals and plays the combined picture.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                allImg.setVisibility(View.VISIBLE);
                allImg.playProgram();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending reveal keeps the handler from touching views after they are gone;
        // id 6 stops the picture audio registered in setupAudioImage.
        handler.removeMessages(1);
        if (audioBtnManager != null) {
            audioBtnManager.stopIfPlayingId(6);
        }
    }

    @Override
    public AudioBtnManager getAudioBtnManager() {
        return audioBtnManager;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        // Only drops are handled; every other action returns true so the container keeps receiving
        // the drag's events.
        if (action == DragEvent.ACTION_DROP) {
            CommonUtils.logVerbose(logTag, "SolraVanFragment ACTION_DROP x[" + event.getX() + "], y [" + event.getY() + "], " +
                    oneOneDrag.getLeft() + "   " + oneOneDrag.getTop());

            // jump to the drop point, then spring back to the original position
            currentDrag.setVisibility(View.VISIBLE);
            // setCenter puts the tile's centre at the drop point, measured from the originPos
            // captured at drag start.
            currentDrag.setCenter((int) event.getX(), (int) event.getY());

            // Seeding the springs with the tile's new left/top makes the animation start at the
            // drop point, e.g. with left 300 and origin 100, x animates from 300 back to 100.
            currentDrag.setCurrentPos(currentDrag.getLeft(), currentDrag.getTop());
            currentDrag.moveTo(currentDrag.originPos.x, currentDrag.originPos.y);

        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio listeners are released while paused and registered again in onResume, which
        // expects the manager created in onCreateView.
        if (audioBtnManager != null) {
            audioBtnManager.unbindAndUnregister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        audioBtnManager.bindAndRegister();
    }

    public final void checkReadyToStart() {
        // Runs the same presenter init and 200 ms reveal as the completion path, but only when
        // both load counters equal exactly 1.
        if (twoLoaded == 1 && oneLoaded == 1) {
            presenter.init();
            handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    /**
     * Compared against 1 in checkReadyToStart.
     */
    public int oneLoaded = 0;
    public int twoLoaded = 0;

}
