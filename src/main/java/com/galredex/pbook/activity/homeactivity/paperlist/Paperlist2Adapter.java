/*
 * Binds each NewspaperListBean to a newspaperlist2_item row: a rounded cover image, the author,
 * the title followed by " .", and the read and comment counts. Both counts are shown as "999+"
 * once they go above 999. The list passed to the constructor becomes the adapter's data.
 */
package com.galredex.pbook.activity.homeactivity.paperlist;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.data.NewspaperListBean;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.util2.CommonUtils;

public class Paperlist2Adapter extends BaseQuickAdapter<NewspaperListBean, BaseViewHolder> implements IGxtConstants {

    /**
     * Used only for loading the cover image in convert.
     */
    public Context context;

    public Paperlist2Adapter(Context context, List<NewspaperListBean> data) {
        super(R.layout.newspaperlist2_item, data);
        this.context = context;

    }


    @Override
    public void convert(BaseViewHolder helper, NewspaperListBean item) {

        ImageView imageView = helper.getView(R.id.img_transfer_photo);
        CommonUtils.loadRoundedImage(context, imageView, item.getPaper_list_pic(), -1, -1);

        helper.setText(R.id.info_author, item.getPaper_author());
        helper.setText(R.id.paper_title, item.getPaper_title() + " .");


        // The counts arrive as strings and are parsed just to apply the cap: "1000" is shown as
        // "999+", while "999" is shown unchanged.
        String read_num = item.getPaper_review_times();
        if (Integer.valueOf(read_num) > 999) read_num = "999+";
        helper.setText(R.id.info_talk_homepage, read_num);


        String collect_num = item.getPaper_comment_count();
        if (Integer.valueOf(collect_num) > 999) collect_num = "999+";
        helper.setText(R.id.info_collect_homepage, collect_num);

    }


}
