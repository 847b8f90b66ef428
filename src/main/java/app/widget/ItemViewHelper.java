/*
 * Binds one adapter row using numeric codes. Each code is looked up in the constants map, and the
 * last dotted segment of the mapped value names both a view resource and a key in the item's value
 * map. Codes up to 99 load an image into that view, and codes 100 to 199 set its text.
 * resolveFieldName and resolveId do the lookups, while the show, hide and bind methods apply them
 * to the holder's views. Failures are logged for each view rather than thrown to the caller.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.customerbean.AdapterItem;

import app.util2.CommonUtils;

public class ItemViewHelper {
    public BaseViewHolder holder;
    public AdapterItem item;
    public Context context;

    public ItemViewHelper(BaseViewHolder holder, AdapterItem item, Context context) {
        this.holder = holder;
        this.item = item;
        this.context = context;
    }

    /**
     * Returns null when the code has no mapping or the lookup throws. hideViews and showViews
     * unbox the result into an int, so a null throws there; their catch blocks log it and move on
     * to the next code.
     */
    public final Integer resolveId(Integer id) {
        try {
            String name = resolveFieldName(id);
            if (name != null) {
                return CommonUtils.systemInfo.getResourceId(name);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return null;
    }

    public final String resolveFieldName(Integer id) {
        if (CommonUtils.getConstantsMap().containsKey(id)) {
            // Example: a mapped value "R.id.tv_title" splits on dots to give "tv_title"; a value
            // without dots is returned whole.
            String[] s = CommonUtils.getConstantsMap().get(id).split("\\.");
            return s[s.length - 1];
        }
        return null;

    }

    public void hideViews(int... views) {
        if (views != null && views.length > 0) {
            for (int i = 0; i < views.length; i++) {
                try {
                    int viewId = resolveId(views[i]);
                    if (holder.getView(viewId) == null) {
                        CommonUtils.logDebug("View ["
                                + views[i] + "] 没有发现");
                        // Returns from the whole method at the first view the holder lacks, so the
                        // remaining codes in the array are not hidden.
                        return;
                    }
                    holder.getView(viewId).setVisibility(View.GONE);
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        }
    }

    public void showViews(int... views) {
        if (views != null && views.length > 0) {
            for (int i = 0; i < views.length; i++) {
                try {
                    int viewId = resolveId(views[i]);
                    if (holder.getView(viewId) == null) {
                        CommonUtils.logDebug("View ["
                                + views[i] + "] 没有发现");
                        // Returns from the whole method at the first missing view, so the
                        // remaining codes are not shown.
                        return;
                    }
                    holder.getView(viewId).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        }
    }

    /*
     * 这是用来放置填充值的
     */
    public void bindViews(int... views) {
        try {
            if (views != null && views.length > 0) {
                for (int i = 0; i < views.length; i++) {
                    try {
                        int which = views[i];
                        String fieldName = resolveFieldName(which);
                        // Unmapped codes are skipped and the loop continues, whereas a missing
                        // view in hideViews ends that method.
                        if (CommonUtils.isEmptyStr(fieldName)) {
                            continue;
                        }
                        int viewId = CommonUtils.systemInfo.getResourceId(fieldName);
                        View view = holder.getView(viewId);
                        if (view == null) {
                            CommonUtils.logDebug("View [" + which
                                    + "] 没有发现");
                            continue;
                        }
                        // The view is made visible before it is filled, so a view hidden earlier
                        // reappears once it is bound.
                        view.setVisibility(View.VISIBLE);
                        // The code range picks the fill: any code at most 99 (negatives included)
                        // loads an image, and 100..199 sets text. Codes above 199 are only made
                        // visible.
                        if (which <= 99) {
                            loadImage(view, item, fieldName);
                        } else if (which <= 199) {
                            // Checks for null through item.get but reads valueMap directly; a
                            // missing value sets the text to an empty string.
                            if (item.get(fieldName) != null) {
                                holder.setText(viewId, item.valueMap.get(fieldName));
                            } else {
                                holder.setText(viewId, "");
                            }
                        }
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    public void bindRange(int rangeTo) {
        // Only 1..199 is accepted; for example, 0 or 250 does nothing.
        if (rangeTo < 1 || rangeTo > 199) {
            return;
        }
        // Codes 1 to 99 bind from 1, so bindRange(50) binds 1..50. Codes 100 to 199 bind from 101,
        // so bindRange(150) binds 101..150.
        int rangeFrom = 1;
        if (rangeTo >= 100 && rangeTo <= 199) {
            rangeFrom = 101;
        }
        for (int i = rangeFrom; i <= rangeTo; i++) {
            try {
                bindViews(i);
            } catch (Exception e) {
                CommonUtils.logException(e);
                break;
            }
        }
    }

    /*
     * LoadImage 默认的是普通图片，但是可以自定义图片的样式，需要添加对应的tag提示就可以了，例如：
     * 给控件添加tag img_circle 表示以圆形的图片显示
     * img_round 表示显示圆角的矩形图片
     */
    public final void loadImage(View view, AdapterItem item, String fieldName) {
        try {
            // The cast throws for a view that is not an ImageView; the outer catch logs it and
            // leaves the view unchanged.
            ImageView imageView = (ImageView) view;
            String path = item.get(fieldName);
            Object tag = imageView.getTag();
            // An untagged view loads the path at its default size. A tag containing img_round or
            // img_circle chooses a rounded or circular load, and any other tag falls back to the
            // default load.
            if (tag == null) {
                //默认设置加载方式
                if (!CommonUtils.isEmptyStr(path) && !path.endsWith("null")) {
                    CommonUtils.loadImageWithSizes(context, imageView,
                            item.get(fieldName));
                } else {
                    imageView.setImageResource(R.drawable.test_pic_bg);
                }
            } else {
                // A tag that is not a String throws ClassCastException, which is logged like any
                // other failure.
                String strTag = (String) tag;
                // img_round is tested first, so a tag containing both markers loads a rounded
                // image. The values -1, -1 are passed unchanged to loadRoundedImage.
                if (strTag.contains("img_round")) {
                    if (!CommonUtils.isEmptyStr(path) && !path.endsWith("null")) {
                        CommonUtils.loadRoundedImage(context, imageView,
                                item.get(fieldName),-1,-1);
                    } else {
                        imageView.setImageResource(R.drawable.test_pic_bg);
                    }
                } else if (strTag.contains("img_circle")) {
                    if (!CommonUtils.isEmptyStr(path) && !path.endsWith("null")) {
                        CommonUtils.loadDefaultCircle(context, imageView,
                                item.get(fieldName));
                    } else {
                        imageView.setImageResource(R.drawable.test_pic_bg);
                    }
                } else { //默认设置加载方式
                    if (!CommonUtils.isEmptyStr(path) && !path.endsWith("null")) {
                        CommonUtils.loadImageWithSizes(context, imageView,
                                item.get(fieldName));
                    } else {
                        imageView.setImageResource(R.drawable.test_pic_bg);
                    }
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
