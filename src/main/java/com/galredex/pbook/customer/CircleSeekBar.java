/*
 * Circular progress ring with a background ring, a secondary arc and a primary arc, all drawn
 * clockwise from the top. The three-argument constructor builds the paints from styled attributes.
 * onMeasure fits a square inside the padding, and onDraw strokes the arcs in order, so the primary
 * progress covers the secondary. Progress values are read as percentages, and updateProgress is
 * the setter that also asks for a redraw.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galredex.pbook.R;

/******************************************
 文件作用: 实现圆环型的自定义样式
 ******************************************/
public class CircleSeekBar extends View {

  /**
   * Square the arcs are drawn in; it is rebuilt on every measure, and onDraw needs it to be set.
   */
  public RectF mRectF;
  public Paint mBackPaint;
  public Paint mProgPaint;
  public Paint mSecondPain;

  /**
   * Percent values; 100 fills the ring.
   */
  public int mProgress;
  public int mSecondaryProgress;   //二级进度

  public CircleSeekBar(Context context) {
    this(context, null);
  }

  /**
   * Stores both values and invalidates, so the next draw reflects them.
   */
  public void updateProgress(int mProgress, int mSecondaryProgress) {
    this.mProgress = mProgress;
    this.mSecondaryProgress = mSecondaryProgress;
    invalidate();
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    //画背景圆环
    canvas.drawArc(mRectF, 0, 360, false, mBackPaint);


    // Arcs start at 270 degrees, the top, after the full background ring; integer math truncates
    // the sweep, so 33 percent gives 11880/100 = 118 degrees.
    canvas.drawArc(mRectF, 270, mSecondaryProgress * 360 / 100, false, mSecondPain);

    //画进度
    canvas.drawArc(mRectF, 270, mProgress * 360 / 100, false, mProgPaint);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

    // The wider of the background and progress strokes decides how much to shrink, so neither ring
    // is clipped at the edges.
    Paint compare = mBackPaint.getStrokeWidth() > mProgPaint.getStrokeWidth() ? mBackPaint:mProgPaint;

    // The value named radius is used as the side of the square: the smaller padded dimension minus
    // that stroke width, so 200x200 with a 10 px stroke gives 190 and an offset of 5.
    int radius = width > height ? height : width;
    radius -= compare.getStrokeWidth();

    int left = getPaddingLeft()+(width - radius)/2;
    int top = getPaddingTop()+(height - radius)/2;

    mRectF = new RectF(left,top,left+radius,top+radius);

  }

  //设置背景颜色
  public void setBackColor(@ColorRes int colorId) {
    // Takes a colour resource id, not a colour value, and resolves it through the context.
    this.mBackPaint.setColor(ContextCompat.getColor(getContext(), colorId));
    invalidate();

  }

  public void setBackWidth(int width) {
    this.mBackPaint.setStrokeWidth(width);
    invalidate();
  }

  /* 设置进度的颜色 */
  public void setProgColor(@ColorRes int colorId) {
    this.mProgPaint.setColor(ContextCompat.getColor(getContext(), colorId));
    // Clears any shader, so the solid colour is what gets drawn.
    mProgPaint.setShader(null);

    invalidate();
  }

  public void setProgWidth(int width) {
    this.mProgPaint.setStrokeWidth(width);
    invalidate();
  }

  public CircleSeekBar(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleSeekBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
    // Attributes are read by position from the CircularProgressView styleable; dimension defaults
    // are raw pixels.
    super(context, attrs, defStyle);

    //读取md_progressView xml中的自定义样式
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

    //背景画笔
    mBackPaint = new Paint();
    // Round caps give each arc rounded ends; stroke style draws only the ring outline.
    mBackPaint.setStyle(Paint.Style.STROKE);
    //设置圆角笔帽
    mBackPaint.setStrokeCap(Paint.Cap.ROUND);
    //设置抗锯齿
    mBackPaint.setAntiAlias(true);
    //设置抖动
    mBackPaint.setDither(true);

    mBackPaint.setStrokeWidth(array.getDimension(1, 5));
    mBackPaint.setColor(array.getColor(0, Color.parseColor("#FED302")));

    //二级画笔
    mSecondPain = new Paint();
    mSecondPain.setStyle(Paint.Style.STROKE);
    mSecondPain.setStrokeCap(Paint.Cap.ROUND);
    mSecondPain.setAntiAlias(true);
    mSecondPain.setDither(true);

    mSecondPain.setStrokeWidth(array.getDimension(6, 10));
    mSecondPain.setColor(array.getColor(3, Color.parseColor("#FF8763")));

    //进度的画笔
    mProgPaint = new Paint();
    mProgPaint.setStyle(Paint.Style.STROKE);
    mProgPaint.setStrokeCap(Paint.Cap.ROUND); //设置圆角的边界
    mProgPaint.setAntiAlias(true);
    mProgPaint.setDither(true);

    mProgPaint.setStrokeWidth(array.getDimension(6, 10));
    mProgPaint.setColor(array.getColor(3, Color.parseColor("#6BCE5A")));

    int mStartColor = array.getColor(5, Color.WHITE);
    int mEndColor = array.getColor(4, Color.WHITE);
    // Initial percent comes from the layout; secondary progress starts at 0.
    mProgress = array.getInteger(2, 0);

    // Releases the TypedArray after every value has been read from it.
    array.recycle();
  }

  public void onProgressEvent(int action, long position) {
  }

  public int getProgress() {
    return this.mProgress;
  }

  public int getSecondaryProgress() {
    return this.mSecondaryProgress;
  }

  /**
   * Stores the value without asking for a redraw, which updateProgress does.
   */
  public void setSecondaryProgress(int mSecondaryProgress) {
    this.mSecondaryProgress = mSecondaryProgress;
  }
}
