/*
 * Draws a shallow arc track with a progress arc over it and a round thumb at the progress end.
 * readAttributes reads sizes and colours and builds the paints. onMeasure turns the arc's chord
 * width and height into a circle radius, start angle and sweep, sizes the view and places the
 * arc's bounding square. setProgress maps a value onto that sweep, and onDraw strokes both arcs
 * and puts the thumb where the progress arc ends, so onMeasure must run before progress can show.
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

import com.galredex.pbook.R;

/******************************************
 文件作用:环形背景的有背景色的案例
 ******************************************/
public class CircleBarView extends View {
    /**
     * Bounding square of the full circle the arc belongs to; it is wider than the view and shifted
     * left by mMovedLength.
     */
    public RectF mArcRectF;

    public float mArcWidth; //弧形的横向直径
    public float mArcHeight; //弧形的高度
    public float mStrokeWidth; //画笔的宽度
    public float mDotRadius; //中心点的半径
    public float mThumbRadius; //外部小圆点的半径
    public int mFillColor; //小圆形的填充色
    public int mThumbColor; //小圆点的外围的圆形

    public Paint mPaint;
    public Paint mProgressPaint;
    public Paint mFillPaint;
    public Paint mStrokePaint;
    public Paint mBasePaint;
    public int mBackgroundColor; //背景的颜色
    public float mMaxProgress; //最大进度

    /**
     * Degrees covered by the progress arc, out of mTotalAngle.
     */
    public float mSweepAngle;
    public float mTotalAngle;
    public int mStartAngle;
    /**
     * Distance between the circle radius and half the chord width; everything is shifted left by
     * it so the circle centre sits in the middle of the view.
     */
    public float mMovedLength;

    public void setProgress(float mCurrentProgress) {
        // Scales progress against the maximum; for example, 50 of 100 with a 134 degree track
        // gives a 67 degree sweep.
        this.mSweepAngle = mTotalAngle * (mCurrentProgress / mMaxProgress);

        postInvalidate();
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        // Sizes and colours are read here, but the arc geometry is only known after onMeasure.
        super(context, attrs);

        //读取xml样式
        readAttributes(context, attrs);

    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        // Attributes are read by their position in the styleable; dimension defaults are converted
        // from dp to pixels.
        mBackgroundColor = typedArray.getColor(5, Color.parseColor("#4dffffff"));
        mArcWidth = typedArray.getDimension(7, dpToPx(context, 270));
        mArcHeight = typedArray.getDimension(6, dpToPx(context, 90));
        mStrokeWidth = typedArray.getDimension(4, dpToPx(context, 4));
        mDotRadius = typedArray.getDimension(3, dpToPx(context, 5));
        mThumbRadius = typedArray.getDimension(1, dpToPx(context, 8.5f));
        mFillColor = typedArray.getColor(2, Color.WHITE);
        mThumbColor = typedArray.getColor(0, Color.WHITE);
        mMaxProgress = typedArray.getInt(11, 100);
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.RED);

        mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(Color.WHITE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);
        mFillPaint.setColor(mFillColor);

        mStrokePaint = new Paint();
        mStrokePaint.setAntiAlias(true);
        // Alpha is copied in a separate step, so the thumb ring keeps the transparency of
        // mThumbColor.
        mStrokePaint.setColor(Color.rgb(Color.red(mThumbColor),
                Color.green(mThumbColor),
                Color.blue(mThumbColor)));
        mStrokePaint.setAlpha(Color.alpha(mThumbColor));

        mBasePaint = new Paint();
        mBasePaint.setStyle(Paint.Style.STROKE);
        mBasePaint.setColor(mBackgroundColor);
        mBasePaint.setStrokeWidth(mStrokeWidth);
        mBasePaint.setAntiAlias(true);
        mBasePaint.setStrokeCap(Paint.Cap.ROUND);


        mArcRectF = new RectF();
        // mTotalAngle is only set in onMeasure, so at this point it is still 0 and the progress
        // arc starts empty until setProgress is called.
        mSweepAngle = mTotalAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(mArcRectF, mStartAngle, mTotalAngle, false, mBasePaint);
        // Half the square's width, which equals the circle radius.
        float mDotY = mArcRectF.width() / 2;

        canvas.drawArc(mArcRectF, mStartAngle, mSweepAngle, false, mProgressPaint);
        // The angle minus 180 flips the cosine and sine, so R - R*cos and R - R*sin give the point
        // on the circle at start+sweep, measured from the square's top-left corner.
        double cx = mDotY - mDotY * Math.cos(Math.toRadians(mStartAngle - 180 + mSweepAngle));
        double cy = mDotY - mDotY * Math.sin(Math.toRadians(mStartAngle - 180 + mSweepAngle));
        // Adding the thumb radius and subtracting mMovedLength moves that point into view
        // coordinates, because the square's corner sits at (thumb - mMovedLength, thumb); the fill
        // dot is drawn first and the thumb circle on top.
        canvas.drawCircle((float) (cx + mThumbRadius) - mMovedLength, (float) (cy + mThumbRadius), mDotRadius, mFillPaint);
        canvas.drawCircle((float) (cx + mThumbRadius) - mMovedLength, (float) (cy + mThumbRadius), mThumbRadius, mStrokePaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Radius comes from chord width w and height h as (4h²+w²)/(8h); with the defaults 270 dp
        // and 90 dp this gives 146.25 dp, asin(135/146.25) truncates to 67 degrees, so the arc
        // starts at 203 degrees and spans 134.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //计算弧形的半径
        float mArcRadius = (4 * mArcHeight * mArcHeight + mArcWidth * mArcWidth) / 8 / mArcHeight;
        float mStartE = mArcWidth / 2;
        int mStartDeg = (int) Math.toDegrees(Math.asin(mStartE / mArcRadius));
        mStartAngle = 90 - mStartDeg + 180;

        float mStartX = mArcWidth / 2 + mThumbRadius;
        mTotalAngle = (mStartDeg * 2);

        // The view fits the chord plus a thumb radius on each side, and the arc height plus a
        // thumb radius above and below, rounded to the nearest pixel.
        int mWidth = (int) (mStartX * 2 + 0.5f);
        int mHeight = (int) (mThumbRadius + mArcHeight + 0.5f + mThumbRadius);

        mMovedLength = mArcRadius - mArcWidth / 2;

        setMeasuredDimension(mWidth, mHeight);
        // When the view is too small for the stroke, the square keeps its previous bounds.
        if (Math.min(mWidth, mHeight) < mStrokeWidth * 2) return;
        // The inset puts the top of the circle's stroke centre at y = thumb radius, so the thumb
        // is never clipped at the top.
        float mInset = mThumbRadius - mStrokeWidth / 2;
        mArcRectF.set(mStrokeWidth / 2 + mInset - mMovedLength, mStrokeWidth / 2 + mInset,
                mStrokeWidth / 2 + mInset + mArcRadius * 2 - mMovedLength, mStrokeWidth / 2 + mInset + 2 * mArcRadius);


    }

    public static int dpToPx(Context context, float dpValue) {
        // Multiplies by the display density and adds 0.5 before truncating, so the result rounds
        // to the nearest pixel.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
