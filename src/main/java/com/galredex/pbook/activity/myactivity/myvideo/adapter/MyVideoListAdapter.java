/*
 * Binds a two-level list of video entries for a RecyclerView. Header rows come from ExpandableNode
 * items (type 1) and child rows from TreeItemData items (type 2). convert picks convertTitle or
 * convertSong from the row's view type. A child row shows a cache badge when its unit id is in
 * cachedIds. updateData sets that list together with the data and then refreshes every row, so it
 * has to run before any child row is bound.
 */
package com.galredex.pbook.activity.myactivity.myvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galredex.pbook.R;

import java.util.List;

import list.ExpandableNode;
import list.TreeItemData;

import app.util2.CommonUtils;

public class MyVideoListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    public String searchKeyword = "";
    public List<String> cachedIds;


    /**
     * Item types are the only link between data and layouts: each item's type must be 1 for a
     * header layout or 2 for a video row layout.
     */
    public MyVideoListAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(1, R.layout.item_mymusiclist_v2_title);
        addItemType(2, R.layout.item_myvideolist);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An exception from a wrong cast or a null field is logged here rather than thrown. A bad
        // item leaves its row partly bound instead of stopping the list. A view type other than 1
        // or 2 binds nothing.
        try {
            switch (helper.getItemViewType()) {
                case 1:
                    convertTitle(helper, item);
                    break;
                case 2:
                    convertSong(helper, item);
                    break;
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }


    /**
     * The cast requires every type-2 item to be a TreeItemData. Its tag becomes the title and its
     * code goes to the image loader.
     */
    public final void convertSong(BaseViewHolder helper, MultiItemEntity item) {
        TreeItemData songAndAlbumTreeItemData = (TreeItemData) item;
        TextView title = helper.getView(R.id.singtitle);
        //从item里面取的文本
        title.setText(songAndAlbumTreeItemData.getTag());
        ImageView img = helper.getView(R.id.singimg);
        ImageView cachedImg = helper.getView(R.id.iv_cache);
        CommonUtils.loadImageWithSizes(mContext,img, songAndAlbumTreeItemData.getCode());

        // cachedIds is null until updateData runs, and the exception from contains then lands in
        // convert's catch.
        if (cachedIds.contains(songAndAlbumTreeItemData.getUnit())) {
            // 已经缓存
            cachedImg.setVisibility(View.VISIBLE);
        } else {
            // 未缓存
            cachedImg.setVisibility(View.GONE);
        }

    }


    public final void convertTitle(BaseViewHolder helper, MultiItemEntity item) {
        ExpandableNode node = (ExpandableNode) item;
        ImageView mmlStatus = helper.getView(R.id.mml_status);
        View arrayLay=  helper.getView(R.id.fj_lay);
        // A selected node hides the fj_lay view, and an unselected one shows it.
        if(node.selected){
            arrayLay.setVisibility(View.GONE);
        }else{
            arrayLay.setVisibility(View.VISIBLE);
        }

        // The icon follows the node's expanded state: mml_close while expanded, mml_open while
        // collapsed.
        if (node.getData().isExpanded()) {
            mmlStatus.setImageResource(R.drawable.mml_close);
        } else {
            mmlStatus.setImageResource(R.drawable.mml_open);
        }
        TextView title = helper.getView(R.id.title);
        title.setText(node.getData().getTitle());
        TextView desc = helper.getView(R.id.songnum);
        desc.setText(node.getData().getSubtitle());
    }


    /**
     * The caller's list becomes the adapter data by reference, not as a copy. Later changes to
     * that list show on the next bind.
     */
    public void updateData(List<String> cachedIds, List<MultiItemEntity> data) {
        this.mData = data;
        this.cachedIds = cachedIds;
        notifyDataSetChanged();
    }
}
