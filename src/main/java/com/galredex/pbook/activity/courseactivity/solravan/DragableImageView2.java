/*
 * Draggable answer tile built on the platform drag-and-drop framework. A touch down starts a
 * system drag that carries the view itself as local state and queues the tile's audio for 500 ms
 * later; a click plays the audio at once. While its own drag runs, the tile hides, records its
 * position as originPos and reports its DragPos to the DragCallback; when the drag ends it
 * reappears and reports none. The callback also supplies the shared AudioBtnManager. Two Rebound
 * springs let the host animate the tile back after a drop, shifting it by offsets as
 * setScreenX/setScreenY do.
 */
package com.galredex.pbook.activity.courseactivity.solravan;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.galredex.pbook.bean.radio.Programintent;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;

import dragdata.DragItemInfo;

import logging.ErrorLogger;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class DragableImageView2 extends ImageView implements View.OnDragListener, View.OnLongClickListener,
        View.OnClickListener {

    /**
     * Set on each ACTION_DRAG_STARTED to the view's left/top at that moment; setCenter and the
     * host's drop handling read it, so they only work after a drag has started.
     */
    public Point originPos;
    public Spring xSpring;
    public Spring ySpring;
    public SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(140, 7);
    public String logTag = "GXT";


    public DragableImageView2(Context context) {
        this(context, null);
    }

    public DragableImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragableImageView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initSprings();
        // The tile listens to drag events itself so it can tell when its own drag starts and ends.
        setOnDragListener(this);
        setOnClickListener(this);
        // Touch down starts the drag directly, without waiting for a long press.
        setOnTouchListener(new DragTouchListener());
    }

    /**
     * Sets only the end values; callers seed the start position with setCurrentPos first.
     */
    public void moveTo(int x, int y) {
        xSpring.setEndValue(x);
        ySpring.setEndValue(y);
    }



    public Context context;

    public final void initSprings() {
        BaseSpringSystem springSystem = SpringSystem.create();
        xSpring = springSystem.createSpring();
        ySpring = springSystem.createSpring();
        xSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int x = (int) spring.getCurrentValue();
                setScreenX(x);
            }
        });
        ySpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int y = (int) spring.getCurrentValue();
                setScreenY(y);
            }
        });
        xSpring.setSpringConfig(springConfig);
        ySpring.setSpringConfig(springConfig);
    }

    public void setScreenX(int x) {
        offsetLeftAndRight(x - getLeft());
    }

    public void setScreenY(int y) {
        offsetTopAndBottom(y - getTop());
    }

    public void setCenter(int x, int y) {
        // centre of the view at its original position
        Point point = originPos;
        int centerX = point.x + getWidth() / 2;
        int centerY = point.y + getHeight() / 2;
        // Offsets are applied to the current left/top, not to originPos. For example, origin (100,
        // 200), size 80x80 and target centre (300, 300) give dx 160 and dy 60, which put the
        // centre at (300, 300) only while the view still sits at its origin.
        int dx = x - centerX;
        int dy = y - centerY;
        offsetLeftAndRight(dx);
        offsetTopAndBottom(dy);
    }

    /**
     * onDrag calls it without a null check; in playAudio a null callback ends up as the caught
     * exception being logged.
     */
    public DragCallback callback;

    public void setCallback(DragCallback callback) {
        this.callback = callback;
    }

    public void setOriginPos(Point originPos) {
        this.originPos = originPos;
    }

    public interface DragCallback {
        void onDragPosChanged(DragPos dragPos);

        AudioBtnManager getAudioBtnManager();
    }

    /**
     * Identity reported to the callback when this tile's drag starts.
     */
    public DragPos dragPos;

    public DragItemInfo info;

    /**
     * Plays only when info carries a non-empty audio URL; any exception, including a missing
     * callback or manager, is logged rather than thrown.
     */
    public final void playAudio() {
        try {
            if (info != null && info.data != null &&
                    StringUtil.isNotEmpty(info.data.getAudio())) {
                Program p = new Program();
                p.url = info.data.getAudio();
                Programintent pt = new Programintent();
                // Intent type 9, autoPlay off and page position -100 are passed unchanged to the
                // audio manager.
                pt.intentype = 9;
                p.info = pt;
                p.autoPlay = false;
                p.pagePos = -100;
                callback.getAudioBtnManager().playProgram(p);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Message 2 plays the tile's audio and is sent 500 ms after touch down; message 1 clears any
     * running animation. Created without a Looper argument, the handler binds to the looper of the
     * thread that constructs the view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    playAudio();
                    break;
                case 1:

                    clearAnimation();

                    break;
            }
        }
    };

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:// 开始拖拽
                // Every view with a drag listener receives events for any drag; comparing against
                // the local state passed to startDrag keeps only this tile's own drag.
                if (v != (View) event.getLocalState())
                    return true;
                // Hidden so only the drag shadow shows while dragging.
                setVisibility(View.INVISIBLE);
                callback.onDragPosChanged(dragPos);
                // The origin is recaptured on every drag start, so it follows the tile's layout
                // position at that moment.
                Point originPos = new Point();
                originPos.set(getLeft(), getTop());
                setOriginPos(originPos);
                CommonUtils.logVerbose(logTag, "image1 ACTION_DRAG_STARTED");

                break;
            case DragEvent.ACTION_DRAG_ENDED:
                if (v != (View) event.getLocalState())
                    return true;
                // Made visible again whether or not any view accepted the drop.
                setVisibility(View.VISIBLE);
                CommonUtils.logVerbose(logTag, "image1 ACTION_DRAG_ENDED x[" + event.getX() + "], y [" + event.getY() + "] " + event.getResult());
                callback.onDragPosChanged(DragPos.none);
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                CommonUtils.logVerbose(logTag, "image1 ACTION_DRAG_ENTERED");
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                CommonUtils.logVerbose(logTag, "image1 ACTION_DRAG_LOCATION");
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                CommonUtils.logVerbose(logTag, "image1 ACTION_DRAG_EXITED");
                break;
            case DragEvent.ACTION_DROP:
                CommonUtils.logVerbose(logTag, "image1 ACTION_DROP x[" + event.getX() + "], y [" + event.getY() + "].");
                // Returning false reports the drop as not consumed by this tile.
                return false;
        }
        return true;
    }


    public final class DragTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The shadow is drawn from the touched view, and the view is passed as local state
                // so onDrag can recognise its own drag.
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                String dragData = "Dot : " + view.toString();
                ClipData data = ClipData.newPlainText("dot", dragData);
                view.startDrag(data, shadowBuilder, view, 0);

                // play the audio shortly after the touch starts
                handler.sendEmptyMessageDelayed(2, 500);
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
        String dragData = "Dot : " + v.toString();
        ClipData data = ClipData.newPlainText("dot", dragData);
        v.startDrag(data, shadowBuilder, v, 0);
        return true;
    }


    @Override
    public void onClick(View v) {
        playAudio();
    }

    public void setDragPos(DragPos d) {
        dragPos = d;
    }

    public void setInfo(DragItemInfo info) {
        this.info = info;
    }

    public DragItemInfo getInfo() {
        return info;
    }

    /**
     * Seeds both springs with the given values so a following moveTo animates from here.
     */
    public void setCurrentPos(int x, int y) {
        xSpring.setCurrentValue(x);
        ySpring.setCurrentValue(y);
    }
}
