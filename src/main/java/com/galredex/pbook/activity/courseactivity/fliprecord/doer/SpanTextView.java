package com.galredex.pbook.activity.courseactivity.fliprecord.doer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text gets coloured ranges (the word being read) and small pictures appended
 * at its end (the speaker icon), each picture under a tag so that it can be taken off again; a
 * tap on a picture goes to the OnImageLinkClickListener. The screens call the same operations
 * under several names.
 */
public class SpanTextView extends AppCompatTextView {

    /** A tap on an appended picture: its position in the text and its tag. */
    public interface OnImageLinkClickListener {
        void onImageLinkClick(View widget, int start, String linkId);
    }

    /** Alignment of a picture: centred on the line (103) or on its baseline (others). */
    public static final int ALIGN_CENTER = 103;

    private OnImageLinkClickListener imageLinkClickListener;
    private String mode;

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page's reading mode ("1": read along). */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOnImageLinkClickListener(OnImageLinkClickListener listener) {
        imageLinkClickListener = listener;
    }

    /** Colours text[start, end). */
    public void setSpanColor(int start, int end, int color) {
        SpannableStringBuilder text = new SpannableStringBuilder(getText());
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    /** Drops the colours; the pictures stay. */
    public void clearSpans() {
        SpannableStringBuilder text = new SpannableStringBuilder(getText());
        for (Object span : text.getSpans(0, text.length(), Object.class)) {
            if (!(span instanceof TaggedImageSpan)) {
                text.removeSpan(span);
            }
        }
        setText(text);
    }

    /** Takes off the pictures with this tag. */
    public void removeImageSpan(String tag) {
        SpannableStringBuilder text = new SpannableStringBuilder(getText());
        TaggedImageSpan[] spans = text.getSpans(0, text.length(), TaggedImageSpan.class);
        for (int i = spans.length - 1; i >= 0; i--) {
            if (spans[i].tag.equals(tag)) {
                int start = text.getSpanStart(spans[i]);
                int end = text.getSpanEnd(spans[i]);
                text.removeSpan(spans[i]);
                text.delete(start, end);
            }
        }
        setText(text);
    }

    /** Appends a picture at its own size (scaled to the text height). */
    public void addImageSpan(int drawableRes, String tag) {
        int height = (int) getTextSize();
        appendPicture(drawableRes, DynamicDrawableSpan.ALIGN_BASELINE, null, height, tag);
    }

    /** Appends a picture of size[0] x size[1] pixels (its own size while those are 0). */
    public void addImageSpan(int drawableRes, int align, int[] size, String tag) {
        appendPicture(drawableRes, align, size, 0, tag);
    }

    private void appendPicture(int drawableRes, int align, int[] size, int height, String tag) {
        Drawable drawable = getContext().getResources().getDrawable(drawableRes);
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (size != null && size.length > 1 && size[0] > 0 && size[1] > 0) {
            w = size[0];
            h = size[1];
        } else if (height > 0 && h > 0) {
            w = w * height / h;
            h = height;
        }
        drawable.setBounds(0, 0, Math.max(w, 1), Math.max(h, 1));
        SpannableStringBuilder text = new SpannableStringBuilder(getText());
        int start = text.length();
        text.append(' ');
        text.setSpan(new TaggedImageSpan(drawable, align == ALIGN_CENTER
                        ? DynamicDrawableSpan.ALIGN_CENTER : DynamicDrawableSpan.ALIGN_BASELINE, tag),
                start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageLinkClickListener != null && event.getAction() == MotionEvent.ACTION_UP
                && getText() instanceof Spanned && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            Spanned text = (Spanned) getText();
            for (TaggedImageSpan span : text.getSpans(Math.max(offset - 1, 0), offset + 1, TaggedImageSpan.class)) {
                imageLinkClickListener.onImageLinkClick(this, text.getSpanStart(span), span.tag);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type == BufferType.NORMAL ? BufferType.SPANNABLE : type);
    }

    /** A picture in the text under a tag. */
    private static class TaggedImageSpan extends ImageSpan {
        final String tag;

        TaggedImageSpan(Drawable drawable, int verticalAlignment, String tag) {
            super(drawable, verticalAlignment);
            this.tag = tag;
        }
    }
}
