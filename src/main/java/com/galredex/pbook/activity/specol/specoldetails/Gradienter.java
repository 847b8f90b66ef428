/*
 * Gives each distinct key a background color from a fixed palette and paints it onto a TextView as
 * a rounded rectangle. The key-to-color cache is static, so a key keeps its color across all
 * instances, and new keys take palette entries in the order they first appear.
 */
package com.galredex.pbook.activity.specol.specoldetails;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.DensityUtil;

public class Gradienter {

    public Context context;
    public static List<String> colors = new ArrayList<String>();

    public Gradienter(Context context) {
        colors.add("#85d9a8");
        colors.add("#ff9c3f");
        colors.add("#68a4d7");
        colors.add("#ff7c00");
        colors.add("#4cbbf5");
        colors.add("#ffc467");
        colors.add("#8ac34d");
        colors.add("#ff7383");
        colors.add("#468acb");
        colors.add("#c69ed2");
        this.context = context;
        cornerRadius = Float.valueOf(DensityUtil.dpToPx(context, 3.0F)).intValue();
    }

    /**
     * A known key returns its cached color. A new key takes the entry at cache size modulo palette
     * size, so with ten colors the first key gets the first color and the eleventh wraps back to
     * it.
     */
    public final String getColor(String key) {
        if (colorCache.containsKey(key)) {
            return colorCache.get(key);
        } else {
            int index = colorCache.size() % colors.size();
            colorCache.put(key, colors.get(index));
        }

        return colorCache.get(key);
    }
    public static Map<String, String> colorCache = new HashMap<String, String>();
    public int cornerRadius = 0;

    public void applyBackground(TextView targetView, String key) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(Color.parseColor(getColor(key)));
        targetView.setBackgroundDrawable(drawable);
    }
}
