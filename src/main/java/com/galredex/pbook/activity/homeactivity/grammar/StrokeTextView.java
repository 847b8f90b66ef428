/*
 * Draws its text with a white 2 px outline under the fill, using a font loaded from an asset.
 * onDraw copies size, flags and alpha from the view's own paint, centers the stroked string
 * horizontally at the baseline, and then lets TextView paint the fill over it. A second TextView,
 * shadowView, mirrors this view's text, font, layout params, measure specs and bounds.
 */
package com.galredex.pbook.activity.homeactivity.grammar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galredex.pbook.R;

public class StrokeTextView extends TextView {
    /**
     * Built in each constructor from the same arguments as this view.
     */
    public TextView shadowView = null;
    public Typeface mCustomTypeFace;
    public TextPaint strokePaint;

    public StrokeTextView(Context context) {
        super(context);
        shadowView = new TextView(context);
        loadFont(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowView = new TextView(context, attrs);
        loadFont(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowView = new TextView(context, attrs, defStyleAttr);
        loadFont(context);
    }

    public final void loadFont(Context context) {
        // Every constructor calls this, so the font is ready before the first measure pass applies
        // it.
        mCustomTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/ysbth.ttf");
    }


    @Override
    public void onDraw(Canvas canvas) {
        //获取画笔属性
        if (strokePaint == null) {
            // Made once on the first draw and reused; its properties are reset on every pass.
            strokePaint = new TextPaint();
        }
        // Matching the fill paint keeps the outline the same size and alpha as the text
        // super.onDraw draws.
        Paint pt = getPaint();
        strokePaint.setTextSize(pt.getTextSize());
        strokePaint.setTypeface(mCustomTypeFace);//字体
        strokePaint.setFlags(pt.getFlags());
        strokePaint.setAlpha(pt.getAlpha());
        //设置画笔属性
        strokePaint.setStyle(Paint.Style.STROKE);//空心风格
        strokePaint.setColor(getResources().getColor(R.color.white));//字体颜色
        strokePaint.setStrokeWidth(2);//字体边框宽度

        //获取字符串的宽度
        String str = getText().toString();
        // Measured with the stroke paint for centering: a 160 px view and a 100 px string give x =
        // 30.
        float w = strokePaint.measureText(str);

        //画出空心边框
        canvas.drawText(str, (getWidth() - w) / 2, getBaseline(), strokePaint);
        // The fill drawn afterwards hides the inner half of the stroke, so roughly 1 px of outline
        // shows around each glyph.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        //设置两个TextView各占一层，并且相互重叠
        super.onLayout(changed, left, top, right, bottom);
        // shadowView gets exactly this view's bounds.
        shadowView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置两个TextView各占一层，并且相互重叠
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence shadowTxt = shadowView.getText();
        // Only when the text or typeface changed. setTypeface and postInvalidate inside onMeasure would
        // otherwise repeat on every measure pass.
        if (shadowTxt == null || !shadowTxt.equals(getText()) || getTypeface() != mCustomTypeFace) {
            // Once this runs, the texts match and both views use the custom font, so the next pass
            // skips this block.
            shadowView.setText(getText());
            shadowView.setTypeface(mCustomTypeFace);
            this.setTypeface(mCustomTypeFace);
            postInvalidate();
        }
        // Both views are measured with the same specs.
        shadowView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        //设置两个TextView各占一层，并且相互重叠
        super.setLayoutParams(params);
        // Both views share one params object.
        shadowView.setLayoutParams(params);
    }
}
