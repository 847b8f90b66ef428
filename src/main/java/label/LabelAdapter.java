/*
 * Feeds TagItem entries to a FlowLayout. For each item, getView inflates a TextView label and
 * colors its text and its rounded background, built by createLabelBackground, from the item's hex
 * color strings.
 */
package label;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.flowlayout.FlowLayout;
import com.galredex.pbook.customer.flowlayout.TagAdapter;

import java.util.List;

import tag.TagItem;

/**
 * 标签适配器
 */
public class LabelAdapter extends TagAdapter<TagItem> {

    public final Context context;

    public LabelAdapter(Context context, List<TagItem> tagInfoIds) {
        super(tagInfoIds);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagItem item) {
        // The root of layout_label must be a TextView, or this cast fails.
        TextView tv = (TextView) View.inflate(context, R.layout.layout_label, null);
        tv.setText(item.getText());
        // Colors are stored without '#', so 'FF5722' becomes '#FF5722'. An invalid string makes
        // Color.parseColor throw IllegalArgumentException.
        tv.setTextColor(Color.parseColor("#" + item.getTextColor()));
        // The corner radius of 6 is in pixels, as GradientDrawable takes it.
        tv.setBackground(createLabelBackground(Color.parseColor("#" + item.getBgColor()), 6));
        return tv;
    }

    public static GradientDrawable createLabelBackground(@ColorInt int color, float radian) {
        try {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setColor(color);
            bg.setCornerRadius(radian);
            return bg;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }
}
