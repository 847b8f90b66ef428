/*
 * Tracing canvas for a sequence of words: the user draws strokes over the current word's
 * checkpoints, and a stroke is kept only if every checkpoint of that word has been touched by the
 * time the finger lifts. The stroke in progress is drawn live from currentPath and then committed
 * to an offscreen bitmap, while the strokes list lets the bitmap be rebuilt after an undo. setData
 * must run first, because it sizes the bitmap, creates bitmapCanvas and currentPath, and sets the
 * design-to-view scale; setWords then resets progress. When the last word is done the
 * DrawCompleteListener is called and later touches are refused.
 */
package com.galredex.pbook.activity.courseactivity.draw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galredex.pbook.bean.course.drawwords.PointInfo;
import com.galredex.pbook.bean.course.drawwords.WordsInfo;

import drawstyle.PathPaint;

import java.util.ArrayList;
import java.util.List;

public class PaintBrushView extends View {


    public int viewWidth, viewHeight;
    public Paint brushPaint, pointPaint;

    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public List<PathPaint> strokes;
    public Path currentPath;
    public PathPaint currentStroke;
    public float lastX, lastY;

    public Context context;
    /**
     * Design-to-view factors applied to every checkpoint coordinate; for example a conf_width of
     * 1080 over a 720 design width gives 1.5, so a point at x 100 lands at 150 px.
     */
    public float scaleX;
    public float scaleY;
    public int wordIndex = 0;
    public List<WordsInfo> words = new ArrayList<>();
    /**
     * Checkpoints of the current word; moves flag them with setPassedBy, and all must be flagged
     * for a stroke to be kept.
     */
    public List<PointInfo> points = new ArrayList<>();


    public PaintBrushView(Context context) {
        super(context);
        this.context = context;
        initState();
    }

    public PaintBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initState();

    }


    public PaintBrushView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initState();

    }

    public final void initState() {
        strokes = new ArrayList<PathPaint>();
        initPaints();
    }

    // 定义画布
    public final void createBitmap() {
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(0x00ffffff);
        currentPath = new Path();
    }

    // 系统画笔
    public final void initPaints() {
        brushPaint = new Paint();
        brushPaint.setAntiAlias(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setColor(Color.parseColor("#19caad"));
        brushPaint.setStrokeWidth(80);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setColor(0x00ffffff);
        pointPaint.setStrokeWidth(50);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * With an empty list this returns true, so a word without checkpoints is completed by any
     * stroke.
     */
    public final boolean allPointsPassed() {
        for (int i = 0; i < points.size(); i++) {
            PointInfo info = points.get(i);
            if (!info.isPassedBy()) {
                return false;
            }
        }
        return true;
    }

    // 重绘全部笔画
    public final void redrawStrokes() {
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        bitmapCanvas.setBitmap(bitmap);
        for (PathPaint stroke : strokes) bitmapCanvas.drawPath(stroke.path, stroke.paint);
        invalidate();
    }

    /**
     * 刷新数据
     */
    public void setWords(List<WordsInfo> words) {
        // A null list keeps the current words but still clears strokes and progress below;
        // bitmapCanvas must already exist, so setData has to run first.
        if (words != null) {
            this.words.clear();
            this.words.addAll(words);
        }
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        bitmapCanvas.setBitmap(bitmap);
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(0x00ffffff);

        strokes.clear();
        // Clears the passed flags of every word, not just the first, so each word has to be traced
        // again.
        for (int i = 0; i < this.words.size(); i++) {
            WordsInfo info = this.words.get(i);
            for (int j = 0; j < info.getPointInfoList().size(); j++) {
                PointInfo pointInfo = info.getPointInfoList().get(j);
                pointInfo.setPassedBy(false);
            }
        }
        wordIndex = 0;
        // points becomes the first word's own list, so flags set while tracing land on the same
        // PointInfo objects held in words.
        if (this.words.size() > 0) {
            this.points = this.words.get(0).getPointInfoList();
        }
        invalidate();
    }


    /**
     * 设置数据
     *
     * @param conf_width  应用运行时宽
     * @param conf_height 应用运行时高
     * @param width       设计稿宽
     * @param height      设计稿高
     */
    public void setData(List<WordsInfo> words, int conf_width, int conf_height, int width, int height, String brushColor) {
        viewWidth = conf_width;
        viewHeight = conf_height;
        createBitmap();

        scaleX = (float) conf_width / width;
        scaleY = (float) conf_height / height;
        if (words != null) {
            // Appends rather than replaces, so the words are added to any already held; points
            // follows wordIndex, which is 0 unless touches already advanced it.
            this.words.addAll(words);
            if (this.words.size() > wordIndex) {
                this.points = this.words.get(wordIndex).getPointInfoList();
            }
            if (brushPaint != null && !TextUtils.isEmpty(brushColor)) {
                try {
                    // brushColor is expected without the leading '#', e.g. "ff0000"; a value that
                    // Color.parseColor rejects is caught and the color from initPaints stays.
                    brushPaint.setColor(Color.parseColor('#' + brushColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            invalidate();
        }
    }

    public final void extendStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves of 5 px or less on both axes are ignored to drop jitter. From a last point of
        // (0,0) to (10,2), the curve gets control point (0,0) and ends at the midpoint (5,1),
        // which rounds corners between samples.
        if (dx > 5 || dy > 5) {
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;

        }

    }

    public final void startStroke(float x, float y) {
        currentPath.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    public final void finishStroke() {
        // The quadTo calls stop at midpoints, so this line reaches the last recorded point. The
        // path is then baked into the bitmap, and nulling currentPath stops onDraw from drawing it
        // live; currentStroke still holds the same Path for redraws.
        currentPath.lineTo(lastX, lastY);
        bitmapCanvas.drawPath(currentPath, brushPaint);
        strokes.add(currentStroke);
        currentPath = null;
    }

    public void undoStroke() {
        if (strokes != null && strokes.size() > 0) {
            strokes.remove(strokes.size() - 1);
            redrawStrokes();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmapCanvas == null || bitmap == null) return;
        // The stroke in progress goes straight to the screen canvas each frame and only reaches
        // the bitmap in finishStroke.
        if (currentPath != null) canvas.drawPath(currentPath, brushPaint);

        for (int i = 0; i < points.size(); i++) {
            PointInfo pointInfo = points.get(i);
            bitmapCanvas.drawPoint(pointInfo.getX() * scaleX, pointInfo.getY() * scaleY, pointPaint);
        }

        canvas.drawBitmap(bitmap, canvas.getMatrix(), brushPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false once all words are traced, or when there are none, leaves the touch
        // stream unhandled by this view.
        if (wordIndex >= words.size()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a new Path and a PathPaint sharing the brushPaint object, so a
                // later color change also applies when committed strokes are redrawn.
                currentPath = new Path();
                currentStroke = new PathPaint();
                currentStroke.path = currentPath;
                currentStroke.paint = brushPaint;

                startStroke(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                extendStroke(x, y);


                float x1 = event.getX();
                float y1 = event.getY();
                // A checkpoint counts as passed when the touch lies in a 140 px square centered on
                // its scaled position; for example, point (100,200) at scale 1.5 is centered at
                // (150,300), so x 80..220 and y 230..370 hit.
                float defaultWidth = 70;
                for (int i = 0; i < points.size(); i++) {
                    PointInfo info = points.get(i);
                    float leftX = info.getX() * scaleX - defaultWidth;
                    float rightX = info.getX() * scaleX + defaultWidth;
                    float topY = info.getY() * scaleY - defaultWidth;
                    float bottomY = info.getY() * scaleY + defaultWidth;
                    if (leftX <= x1 && x1 <= rightX && y1 >= topY && y1 <= bottomY) {
                        info.setPassedBy(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                finishStroke();
                // On success points becomes a new list with the next word's checkpoints; past the
                // last word it stays empty and the listener is called.
                if (allPointsPassed()) {
                    points = new ArrayList<>();
                    wordIndex++;
                    bitmapCanvas.save();

                    if (words != null && wordIndex < words.size()) {
                        points.addAll(words.get(wordIndex).getPointInfoList());
                    }
                    if (wordIndex >= words.size()) {
                        if (drawCompleteListener != null) {
                            drawCompleteListener.onDrawComplete();
                        }
                    }


                } else {
                    // A stroke that leaves any checkpoint untouched is dropped: undoStroke removes
                    // it, the one just added, and redraws the rest. Flags set during that stroke
                    // stay set.
                    undoStroke();
                }
                break;
        }
        invalidate();
        return true;


    }

    public DrawCompleteListener drawCompleteListener;

    public interface DrawCompleteListener {
        void onDrawComplete();
    }

    public void setOnDrawCompleteListener(DrawCompleteListener listener) {
        drawCompleteListener = listener;
    }

}
