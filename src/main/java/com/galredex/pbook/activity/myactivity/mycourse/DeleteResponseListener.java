/*
 * Removes a deleted course from the in-progress list when the delete request answers. The course
 * is captured when the listener is built at click time and is found again by indexOf in the
 * adapter's live list. If more than one row remains, only that row is removed and animated.
 * Otherwise the list is cleared and redrawn, and the adapter's empty listener is told;
 * NowStudyCourseFragment answers by resetting the adapter data to null.
 */
package com.galredex.pbook.activity.myactivity.mycourse;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

/**
 * 删除课程后移除对应条目
 */
public class DeleteResponseListener implements INetinfo2Listener {
    public final DeleteClickListener clickListener;

    // The course clicked, taken when the request is made; the holder may be recycled by the reply.
    public final Mycourselist2ItemBean item;

    public DeleteResponseListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
        this.item = NowStudyCourselistAdapter.getDataForCheck(clickListener.adapter).get(clickListener.holder.getAdapterPosition());
    }

    @Override
    public void onAfterNet(String code, Response response, NetErrorBean errorBean, Object data) {
        // A size of 1 or less skips the lookup and clears the whole list.
        if (NowStudyCourselistAdapter.getDataForSizeCheck(clickListener.adapter).size() > 1) {
            // The position is looked up at response time, so it follows any pin moves made since
            // the click.
            int position = NowStudyCourselistAdapter.getDataForRemove(clickListener.adapter).indexOf(item);
            // A course that is no longer in the list, for example after a refresh replaced the
            // data, gives -1 and nothing is changed.
            if (position < 0) {
                return;
            }
            NowStudyCourselistAdapter.getDataForRemove(clickListener.adapter).remove(position);
            clickListener.adapter.notifyItemRemoved(position);
            // Rebinds the rows from the removed position onward so that each holder reads its
            // shifted position.
            clickListener.adapter.notifyItemRangeChanged(position, NowStudyCourselistAdapter.getDataForRefresh(clickListener.adapter).size());
        } else {
            NowStudyCourselistAdapter.getDataForClear(clickListener.adapter).clear();
            clickListener.adapter.notifyDataSetChanged();
            if (NowStudyCourselistAdapter.getEmptyListener(clickListener.adapter) != null) {
                NowStudyCourselistAdapter.getEmptyListener(clickListener.adapter).onEmptyData();
            }
        }
    }
}
