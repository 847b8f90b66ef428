package app.wheel;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util2.CommonUtils;

/**
 * Text wheel adapter. itemResId picks how an item view is made: TEXTVIEW_RESOURCE (-1) builds a
 * plain TextView styled in code, NO_RESOURCE (0) yields no view, and any other value is inflated
 * as a layout.
 */
public abstract class AbstractTextAdapter extends ObservableAdapter {

    // Text settings
    public int textColor = DEFAULT_TEXT_COLOR;
    public int textSize = DEFAULT_TEXT_SIZE;

    // 选项View ResId
    public int itemResId;

    // TextView ResId
    public int textViewResId;

    // 空View ResId
    public int emptyResId;

    // Constants
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int ALT_TEXT_COLOR = 0xFF700070;

    public static final int DEFAULT_TEXT_SIZE = 18;

    /**
     * Resource ids are compared with these two sentinels, so neither value can be used as a real
     * id.
     */
    public static final int NO_RESOURCE = 0;
    public static final int TEXTVIEW_RESOURCE = -1;

    public Context context;
    public LayoutInflater inflater;

    /**
     * Constructor
     * 
     * @param context
     *            the current context
     */
    public AbstractTextAdapter(Context context) {
        // Default setup: the item is a TextView built in code and is itself the text view, so no
        // text id is needed.
        this(context, TEXTVIEW_RESOURCE);
    }

    /**
     * Constructor
     * 
     * @param context
     *            the current context
     * @param itemResource
     *            the item layout resource
     */
    public AbstractTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE);
    }

    /**
     * Constructor
     * 
     * @param context
     *            the current context
     * @param itemResource
     *            the item layout resource
     * @param itemTextResource
     *            the item text resource id
     */
    public AbstractTextAdapter(Context context, int itemResource,
            int itemTextResource) {
        this.context = context;

        itemResId = itemResource;
        textViewResId = itemTextResource;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns text for specified item
     * 
     * @param index
     *            the item index
     * @return the item text
     */
    public abstract CharSequence getItemText(int index);

	@Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        // Indices outside 0..getItemCount()-1 give null instead of a view.
        if (index < 0 || index >= getItemCount()) {
            return null;
        }
        // A passed-in view is reused as it is; a new one is made only when none is given.
        if (convertView == null) {
            convertView = createView(itemResId, parent);
        }
        TextView textView = findTextView(convertView, textViewResId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            if (text == null) { // 若文本为空则赋空字符串
                text = "";
            }
            textView.setText(text);
            // Only code-built TextViews get the adapter's color, size and single-line styling;
            // inflated layouts keep their own.
            if (itemResId == TEXTVIEW_RESOURCE) {
                configureTextView(textView);
            }
        }
        return convertView;
    }

	@Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // emptyResId stays 0 (NO_RESOURCE) unless set, so by default createView returns null here
        // and there is no empty view.
        if (convertView == null) {
            convertView = createView(emptyResId, parent);
        }
        if (emptyResId == TEXTVIEW_RESOURCE && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }
        return convertView;
    }

    /**
     * Configures text view. Is called for the TEXTVIEW_RESOURCE views.
     * 
     * @param view
     *            the text view to be configured
     */
    public void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        // textSize is read as sp, so the default 18 gives 18sp text.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);// 字体大小由sp值指定
        // Together with one line, long text is cut at the end with an ellipsis.
        view.setEllipsize(TextUtils.TruncateAt.END);// 作用类似于单行属性，这里的ellipsize是设置省略的规则
        view.setLines(1);// SetLines方法使它的高度精确到特定行
    }

	/**
     * Loads a text view from view
     * 
     * @param view
     *            the text view if the text resource Id is NO_RESOURCE,
     *            otherwise container view
     * @param textResource
     *            the text resource Id, can be NO_RESOURCE if view is a
     *            TextView
     * @return the text view
     */
    public TextView findTextView(View view, int textResource) {
        TextView text = null;
        try {
            // With NO_RESOURCE the view itself must be the TextView. Otherwise the id is looked up
            // inside it, and a child that is not a TextView is logged and gives null.
            if (textResource == NO_RESOURCE && view instanceof TextView) {
                text = (TextView) view;
            } else if (textResource != NO_RESOURCE) {
                text = (TextView) view.findViewById(textResource);
            }
        } catch (ClassCastException e) {
            CommonUtils.logException(e);
        }
        return text;
    }
    
    /**
     * Creates view if necessary
     * 
     * @param resource
     *            the layout resource the create from
     * @return the created view
     */
    public View createView(int resource, ViewGroup parent) {
        switch (resource) {
        case NO_RESOURCE:
            return null;
        case TEXTVIEW_RESOURCE:// 通过代码来施加样式
            return new TextView(context);
        default:
            // The parent supplies only layout params; the view is not attached here, so the wheel
            // can add it itself.
            return inflater.inflate(resource, parent,false);
        }
    }

    //
    // Getters and setters
    //

    /**
     * 获取emptyResId
     * 
     * @return the emptyResId
     */
    public int getEmptyResId() {
        return emptyResId;
    }

    /**
     * 获取 the itemResId
     * 
     * @return the itemResId
     */
    public int getItemResId() {
        return itemResId;
    }

    /**
     * 获取textViewResId
     * 
     * @return the textViewResId
     */
    public int getTextViewResId() {
        return textViewResId;
    }

    /**
     * 获取textColor
     * 
     * @return the textColor
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * 获取textSize
     * 
     * @return the textSize
     */
    public int getTextSize() {
        return textSize;
    }

    /**
     * 设置emptyResId
     * 
     * @param emptyResId
     *            the emptyResId to set
     */
    public void setEmptyResId(int emptyResId) {
        this.emptyResId = emptyResId;
    }

    /**
     * 设置 the itemResId
     * 
     * @param itemResId
     *            the itemResId to set
     */
    public void setItemResId(int itemResId) {
        this.itemResId = itemResId;
    }

    /**
     * 设置textViewResId
     * 
     * @param textViewResId
     *            the textViewResId to set
     */
    public void setTextViewResId(int textViewResId) {
        this.textViewResId = textViewResId;
    }

    /**
     * 设置textColor
     * 
     * @param textColor
     *            the textColor to set
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 设置textSize
     * 
     * @param textSize
     *            the textSize to set
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

}
