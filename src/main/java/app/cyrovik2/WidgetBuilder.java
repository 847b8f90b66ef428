/*
 * Creates views in code for a RelativeLayout parent and lays each out through one LayoutParams
 * object: every size, margin or rule call changes that object and sets it on the view again, and
 * every call returns the builder so calls chain. The generated id lets later builders place their
 * views relative to this one.
 */
package app.cyrovik2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.bean.activity.cyrovik.EType;

import app.util2.CommonUtils;

/**
 * Builds the views of the word and syllable pages in code: create() makes a view of the given
 * kind with a new id, adds it to the parent (a RelativeLayout) and each call then sets its size,
 * margins, rules or content; getView() returns it. Sizes are given height first, then width.
 */
public class WidgetBuilder {

    private final Context context;
    private final View view;
    private final RelativeLayout.LayoutParams params;

    /**
     * Runs once per create(); the view joins the parent at once, wrap_content on both sides until
     * a size call changes it.
     */
    private WidgetBuilder(Context context, View view, ViewGroup parent) {
        this.context = context;
        this.view = view;
        // generateViewId gives an id no other generated view has, which other builders pass to
        // rightOf() and below().
        view.setId(View.generateViewId());
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(view, params);
    }

    public static WidgetBuilder create(EType type, Context context, ViewGroup parent) {
        View view;
        // img gives an ImageView, txt a TextView, any other kind a RelativeLayout that can hold
        // further views.
        switch (type) {
            case img:
                view = new ImageView(context);
                break;
            case txt:
                view = new TextView(context);
                break;
            default:
                view = new RelativeLayout(context);
                break;
        }
        return new WidgetBuilder(context, view, parent);
    }

    /**
     * The caller names the type it expects; a wrong one fails with ClassCastException where the
     * result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView() {
        return (T) view;
    }

    /**
     * Setting the same params again makes the view request a new layout with the changed values.
     */
    private WidgetBuilder apply() {
        view.setLayoutParams(params);
        return this;
    }

    /**
     * Pixel size of a dimension resource, truncated to a whole number.
     */
    private int px(int dimenRes) {
        return context.getResources().getDimensionPixelOffset(dimenRes);
    }

    public WidgetBuilder setSize(int height, int width) {
        params.height = height;
        params.width = width;
        return apply();
    }

    public WidgetBuilder setSizeRes(int heightRes, int widthRes) {
        return setSize(px(heightRes), px(widthRes));
    }

    public WidgetBuilder setWrapContent() {
        return setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public WidgetBuilder setMatchParent() {
        return setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Rules add up: a rule with another verb keeps the earlier ones, the same verb replaces its
     * subject.
     */
    public WidgetBuilder addRuleWithValue(int verb, int subject) {
        params.addRule(verb, subject);
        return apply();
    }

    public WidgetBuilder centerHorizontal() {
        return addRuleWithValue(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    }

    public WidgetBuilder centerVertical() {
        return addRuleWithValue(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    }

    public WidgetBuilder centerInParent() {
        return addRuleWithValue(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    }

    /**
     * id is another view's id, such as the one another builder's getView().getId() returns.
     */
    public WidgetBuilder rightOf(int id) {
        return addRuleWithValue(RelativeLayout.RIGHT_OF, id);
    }

    public WidgetBuilder below(int id) {
        return addRuleWithValue(RelativeLayout.BELOW, id);
    }

    public WidgetBuilder setLeftMargin(int px) {
        params.leftMargin = px;
        return apply();
    }

    public WidgetBuilder setTopMargin(int px) {
        params.topMargin = px;
        return apply();
    }

    public WidgetBuilder setRightMargin(int px) {
        params.rightMargin = px;
        return apply();
    }

    public WidgetBuilder setBottomMargin(int px) {
        params.bottomMargin = px;
        return apply();
    }

    public WidgetBuilder setLeftMarginRes(int dimenRes) {
        return setLeftMargin(px(dimenRes));
    }

    public WidgetBuilder setTopMarginRes(int dimenRes) {
        return setTopMargin(px(dimenRes));
    }

    public WidgetBuilder setBottomMarginRes(int dimenRes) {
        return setBottomMargin(px(dimenRes));
    }

    public WidgetBuilder setInvisible() {
        view.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * Only for builders made with img; any other view throws ClassCastException.
     */
    public WidgetBuilder setImageRes(int res) {
        ((ImageView) view).setImageResource(res);
        return this;
    }

    public WidgetBuilder setScaleType(ImageView.ScaleType scaleType) {
        ((ImageView) view).setScaleType(scaleType);
        return this;
    }

    public WidgetBuilder loadImage(String url) {
        CommonUtils.loadImageWithSizes(context, (ImageView) view, url);
        return this;
    }

    /**
     * Only for builders made with txt.
     */
    public WidgetBuilder setText(String text) {
        ((TextView) view).setText(text);
        return this;
    }

    /** Size in sp. */
    public WidgetBuilder setTextSize(int sp) {
        ((TextView) view).setTextSize(sp);
        return this;
    }

    /** A color resource id (R.color) or a color value. */
    public WidgetBuilder setTextColor(int color) {
        ((TextView) view).setTextColor((color >>> 24) == 0x7f
                ? context.getResources().getColor(color) : color);
        return this;
    }

    public WidgetBuilder setSingleLine() {
        ((TextView) view).setSingleLine();
        return this;
    }

    /** A word of a syllable line: sized to its text, on one line. */
    public WidgetBuilder lineText() {
        // wrap_content on both sides replaces any earlier size.
        setWrapContent();
        return setSingleLine();
    }
}
