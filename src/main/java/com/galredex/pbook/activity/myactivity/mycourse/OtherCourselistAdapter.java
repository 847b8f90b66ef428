/*
 * Binds each course row to its data: cover image, name, a progress bar read from a percent string,
 * a status badge chosen by order status, and a pin control. convert fills the row and calls
 * bindTopItem for the pin state. Tapping the pin area of an unpinned row moves that row to index 0
 * by adjacent swaps, pins it, unpins the row that was first, and posts the course id to the
 * server. The reply to that post is ignored. Errors in binding or pinning are caught and logged,
 * which can leave a row partly bound.
 */
package com.galredex.pbook.activity.myactivity.mycourse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.course.mycourselist2.Ask4StickorderBean;
import com.galredex.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.galredex.pbook.util.IGxtConstants;

import java.util.Collections;
import java.util.List;

import app.util2.CommonUtils;

public class OtherCourselistAdapter extends BaseQuickAdapter<Mycourselist2ItemBean, BaseViewHolder> implements IGxtConstants
{

    /**
     * Kept from the constructor. Image loading in convert uses the base adapter's mContext
     * instead.
     */
    public Context context;

    public OtherCourselistAdapter(Context context, List<Mycourselist2ItemBean> data)
    {
        super(R.layout.item_other_course, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Mycourselist2ItemBean item)
    {
		try
		{
			((RelativeLayout) holder.getView(R.id.unlearnlay)).setVisibility(View.GONE);
            ((RelativeLayout) holder.getView(R.id.learnlay)).setVisibility(View.VISIBLE);
            SeekBar studyprogressSeekbar = (SeekBar) holder.getView(R.id.seek_progroess);
            // Disabled so the bar only displays progress and cannot be dragged.
            studyprogressSeekbar.setEnabled(false);
            TextView txt5 = (TextView) holder.getView(R.id.txt5);
            TextView courseshouti = (TextView) holder.getView(R.id.txt7);
            TextView txt = (TextView) holder.getView(R.id.txt);
            ImageView img = (ImageView) holder.getView(R.id.img);
            bindTopItem(holder, item);
            // Both branches set the image, so a recycled row never keeps the previous row's cover.
            if (CommonUtils.isNotEmptyStr(item.getCourse_square_pic()))
            {
				CommonUtils.loadImageWithSizes(mContext, img, item.getCourse_square_pic());
			}
			else
			{
				img.setImageResource(R.drawable.default_glide_load_1);
			}

			if (CommonUtils.isNotEmptyStr(item.getCourse_name()))
			{
				txt.setText(item.getCourse_name());
			}
			else
			{
				txt.setText("");
			}
			// The txt7 label shows only when the training order status is exactly "1".
			if (CommonUtils.isNotEmptyStr(item.getTraining_order_status()) && item.getTraining_order_status().equals("1"))
			{
                courseshouti.setVisibility(View.VISIBLE);
            }
            else
            {
                courseshouti.setVisibility(View.GONE);
            }

            if (CommonUtils.isNotEmptyStr(item.getPercent()))
            {
                studyprogressSeekbar.setVisibility(View.VISIBLE);
                studyprogressSeekbar.setPadding(0, 0, 0, 0);
                studyprogressSeekbar.setMax(100);
                // A percent such as "45.5%" loses its sign, parses as 45.5 and is truncated to 45
                // out of 100. The secondary progress fills the whole track. A value that fails to
                // parse throws, and the catch skips the rest of the row.
                studyprogressSeekbar.setProgress(Double.valueOf(item.getPercent().replace("%", "")).intValue());
                studyprogressSeekbar.setSecondaryProgress(100);
                // Only the exact string "0.00%" picks the first label. Values such as "0%" or
                // "0.0%" get the second one.
                if (item.getPercent().equals("0.00%"))
                {
                    txt5.setText("开始学习:  " + item.getPeriod_name());
                }
				else
				{
					txt5.setText("继续学习:  " + item.getPeriod_name());
				}
			}
			else
            {
                studyprogressSeekbar.setVisibility(View.GONE);
                txt5.setText("");
            }
            TextView courseshouti2 = (TextView) holder.getView(R.id.studystatus);
            // The badge depends on course_order_status. "1" or "3" shows one style, with text that
            // depends on whether course_status is "1". "0" and "2" each have their own background
            // and text. Any other value hides the badge.
            if (item.getCourse_order_status().equals("1") || item.getCourse_order_status().equals("3"))
            {
                courseshouti2.setVisibility(View.VISIBLE);
                courseshouti2.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
                holder.getView(R.id.studystatus).setVisibility(View.VISIBLE);
                if (item.getCourse_status().equals("1"))
                {
                    courseshouti2.setText("完成学习");
                    // Overwrites the progress text set above for a finished course.
                    txt5.setText("太棒啦，你已完成所有课程。");
                }
                else
                {
                    courseshouti2.setText("正在学习");
                }

            }
            else if (item.getCourse_order_status().equals("0"))
            {
                courseshouti2.setVisibility(View.VISIBLE);
                courseshouti2.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
                holder.getView(R.id.studystatus).setVisibility(View.VISIBLE);
                courseshouti2.setText("待支付");

            }
            else if (item.getCourse_order_status().equals("2"))
            {
                courseshouti2.setVisibility(View.VISIBLE);
                courseshouti2.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape);
                holder.getView(R.id.studystatus).setVisibility(View.VISIBLE);
                courseshouti2.setText("已过期");
            }
            else
            {
                holder.getView(R.id.studystatus).setVisibility(View.GONE);
                // For an unknown order status the progress text is cleared as well.
                txt5.setText("");
            }

        }
		catch (Exception e)
		{
			CommonUtils.logException(e);
		}

	}

    /**
     * A pinned row shows iv_top and hides the button. Any other row shows rl_top as a pin button
     * with a fresh click listener set on each bind.
     */
    public final void bindTopItem(final BaseViewHolder holder, Mycourselist2ItemBean item)
    {
        try
        {
            ImageView iv_top = holder.getView(R.id.iv_top);
            RelativeLayout rl_top = (RelativeLayout) holder.getView(R.id.rl_top);
            if (item.isTop())
            {
                iv_top.setVisibility(View.VISIBLE);
                rl_top.setVisibility(View.GONE);
            }
            else
            {
                iv_top.setVisibility(View.GONE);
                rl_top.setVisibility(View.VISIBLE);
                rl_top.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        try
                        {
                            // Read at click time rather than bind time, so the position accounts
                            // for any moves since the row was bound.
                            int _adapterPosition = holder.getAdapterPosition();
                            CommonUtils.logDebug("当前位置 " + _adapterPosition);
                            Mycourselist2ItemBean item1 = mData.get(_adapterPosition);
                            String course_id = item1.getCourse_id();
                            // move the clicked item to the top, shifting the items above it down by one
                            for (int i = _adapterPosition; i > 0; i--)
                            {
                                Collections.swap(mData, i, i - 1);
                                notifyItemMoved(i, i - 1);
                            }
                            notifyItemRangeChanged(0, _adapterPosition + 1);
                            getRecyclerView().scrollToPosition(0);
                            // The clicked row is now first and gets pinned. The row that was
                            // pinned at index 0 has been shifted to index 1 and loses its pin. A
                            // list with one row has no second row to unpin.
                            mData.get(0).setTop(true);
                            notifyItemChanged(0);
                            if (mData.size() > 1)
                            {
                                mData.get(1).setTop(false);
                                notifyItemChanged(1);
                            }
                            // The request carries only the clicked course id. Its listener is
                            // empty, so the server's answer leaves the local order unchanged
                            // either way.
                            Ask4StickorderBean ask4StickorderBean = new Ask4StickorderBean();
                            ask4StickorderBean.setCourse_id(course_id);
                            CommonUtils.stringHelper.postNoDialog(ask4StickorderBean, new INetinfoOnlySuccessListener()
                            {
                                @Override
                                public void onAfterNet(Response response, Object currentTask)
                                {

                                }
                            });
                        }
                        catch (Exception e)
                        {
                            CommonUtils.logException(e);
                        }
                    }
                });
            }
        }
		catch (Exception e)
		{
			CommonUtils.logException(e);
		}

    }

}
