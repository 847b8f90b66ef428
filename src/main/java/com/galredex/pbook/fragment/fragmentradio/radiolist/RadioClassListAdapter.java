/*
 * Binds one class in the horizontal strip. "全部_GXT" is shown as "全部" with a bundled drawable.
 * Other classes load an icon derived from the cover address. A selected item gets a 40dp
 * full-colour image and 12sp darker text. An unselected one gets a 32dp grayscale image and 10sp
 * lighter text. The isSelected flags and selectedIndex are set from outside, by the activity's
 * selectPosition.
 */
package com.galredex.pbook.fragment.fragmentradio.radiolist;

import image.ImageLoader2;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.GrayscaleTransformation2;

import java.util.List;

import app.util2.CommonUtils;

public class RadioClassListAdapter extends BaseQuickAdapter<Paperclassinfo, BaseViewHolder> implements IGxtConstants {

    /**
     * This must be set before any row binds, because it is used for colours and image loading.
     */
    public Activity context;
    /**
     * Index of the row currently flagged as selected. It starts at 0 to match the first class
     * being marked on load.
     */
    public int selectedIndex = 0;


    /**
     * Joins basedir and basepic, with every "default" in basepic replaced by "icon". For example,
     * "a/" and "x_default.png" give "a/x_icon.png". Returns null if either part is empty.
     */
    public String getIconUrl(Paperclassinfo paperclassinfo) {
        //有专栏封面时，由封面地址得到图标地址
        return CommonUtils.isNotEmptyStr(paperclassinfo.getBasedir()) && CommonUtils.isNotEmptyStr(paperclassinfo.getBasepic()) ?
                paperclassinfo.getBasedir() + paperclassinfo.getBasepic().replaceAll("default", "icon") : null;
    }

    public RadioClassListAdapter(@Nullable List<Paperclassinfo> data) {
        super(R.layout.item_class_radiolist, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Paperclassinfo item) {
        // Any failure, for example a null type name, is logged, and the row stays partly bound.
        try {
            TextView title = helper.getView(R.id.txt);
            ImageView img = helper.getView(R.id.img);

            if (item.getPaper_type_name().equals("全部_GXT")) {
                helper.setText(R.id.txt, "全部");
            } else {
                helper.setText(R.id.txt, item.getPaper_type_name());
            }

            //图片得特殊处理一下
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)img.getLayoutParams();
            //处理一下选中和未选中状态
            if(item.isSelected){
                title.setTextColor(context.getResources().getColor(R.color.c33));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Rows are recycled between the selected and unselected states, so both branches
                // must set the size again.
                layoutParams.width = (int) CommonUtils.systemInfo.dpToPx(40);
                layoutParams.height = (int) CommonUtils.systemInfo.dpToPx(40);
                img.setLayoutParams(layoutParams);

                if (item.getPaper_type_name().equals("全部_GXT")) {
                    img.setImageResource(R.drawable.fm_elletor_all);
                } else { //需要动态加载封面
                    CommonUtils.loadImageWithSizes(context, helper.getView(R.id.img), getIconUrl(item));
                }

            }else{
                //未选中状态
                title.setTextColor(context.getResources().getColor(R.color.ca7));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                layoutParams.width = (int) CommonUtils.systemInfo.dpToPx(32);
                layoutParams.height = (int) CommonUtils.systemInfo.dpToPx(32);
                img.setLayoutParams(layoutParams);
                if (item.getPaper_type_name().equals("全部_GXT")) {
                    ImageLoader2.loadResource(context, R.drawable.fm_elletor_all, R.drawable.fm_elletor_all, img, new GrayscaleTransformation2(context));
                } else { //需要动态加载封面

                    // Unselected covers load with a placeholder and a grayscale transform.
                    // Selected ones above load in full colour.
                    ImageLoader2.loadUrl(context, getIconUrl(item), R.drawable.default_glide_load3, img, new GrayscaleTransformation2(context));
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

}
