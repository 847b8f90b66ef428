/*
 * Fills the course introduction panel and routes its taps. init wires the detail button to a web
 * description screen that receives the bound course. bindCourse copies name, price text, order
 * count and sub texts into the view, shows up to three description pictures, and loads the
 * course's papers into a list whose rows open the paper details screen. Both click paths read
 * state set by bindCourse when the tap happens.
 */
package app.course.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursedetails.CoursedetailsWebDescActivity;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.bean.course.CoursedetailsPaperBean;
import com.galredex.pbook.bean.course.CoursedetailsRltData;
import com.galredex.pbook.controller.util.BaseDoer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.viewholder.CommonViewHolder;
import app.user.ImageUtils;
import app.util2.CommonUtils;
import app.util2.ScreenUtils;
import app.util2.StringUtil;

// 介绍
public class CourseDescDoer extends BaseDoer
{

    /**
     * Shared backing list for PaperAdapter; bindCourse refills it in place rather than replacing
     * it, so the adapter keeps seeing the same object.
     */
    public List<CoursedetailsPaperBean> paperList = new ArrayList<CoursedetailsPaperBean>(5);

    /** 视图接口对象 */
    public CourseDescView view;

    /** 适配器 */
    public PaperAdapter paperAdapter;

    /** 课程详情数据对象 */
    public Ans4Coursedetails courseDetails;

    public CourseDescDoer(CourseDescView view)
    {
        super(view);

        this.view = view;
    }

    @Override
    public void init()
    {
        // 点击查看详情
        view.getDetailButton().setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // courseDetails is read when tapped; before bindCourse the web screen opens
                // without the INTENT_TYPE_ENTRY extra.
                Intent intent =
                        new Intent(CourseDescDoer.getActivity(CourseDescDoer.this),
                                CoursedetailsWebDescActivity.class);
                // 跳转web展示页面，INTENT_TYPE_ENTRY-传课程详情数据过去
                if (courseDetails != null)
                {
                    intent.putExtra("INTENT_TYPE_ENTRY", courseDetails);
                }
                getPaperActivity(CourseDescDoer.this).startActivity(intent);
            }
        });
    }

    /**
     * 绑定数据
     * 
     * @param courseDetails
     */
    public void bindCourse(Ans4Coursedetails courseDetails)
    {
        this.courseDetails = courseDetails;

        CoursedetailsRltData rltData = courseDetails.getRlt_data();

        view.getNameView().setText(rltData.getCourse_name());
        view.getPriceDescView().setText(rltData.getCourse_price_desc());
        // Appends "人已购买" (people have bought), so a count of 12 shows as "12人已购买".
        view.getOrderCountView().setText(rltData.getCourse_order_count() + "人已购买");

        view.getSubNameView().setText(rltData.getCourse_sub_name());
        view.getSubDescView().setText(rltData.getCourse_sub_desc());

        // 有些课程会有多张图片
        if (StringUtil.isNotEmpty(rltData.getCourse_desc_pic()))
        {
            // Each of the three pictures is shown only when its URL is non-empty and set to GONE
            // otherwise, so a rebind with fewer pictures hides the old ones; corners are rounded
            // by 3 dp converted to pixels.
            view.getDescPic1View().setVisibility(View.VISIBLE);
            ImageUtils.displayRoundedCorners(view.getDescPic1View(), rltData.getCourse_desc_pic(),
                    ScreenUtils.dpToPx(jjBaseContext, 3), 0);
        }
        else
        {
            view.getDescPic1View().setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(rltData.getCourse_desc_pic2()))
        {
            view.getDescPic2View().setVisibility(View.VISIBLE);
            ImageUtils.displayRoundedCorners(view.getDescPic2View(), rltData.getCourse_desc_pic2(),
                    ScreenUtils.dpToPx(jjBaseContext, 3), 0);
        }
        else
        {
            view.getDescPic2View().setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(rltData.getCourse_desc_pic3()))
        {
            view.getDescPic3View().setVisibility(View.VISIBLE);
            ImageUtils.displayRoundedCorners(view.getDescPic3View(), rltData.getCourse_desc_pic3(),
                    ScreenUtils.dpToPx(jjBaseContext, 3), 0);
        }
        else
        {
            view.getDescPic3View().setVisibility(View.GONE);
        }

        ListView descListView = view.getDescList();
        // A new adapter is created and set on every bind, always over the same paperList.
        paperAdapter =
                new PaperAdapter(jjBaseContext, R.layout.coursedetailsdesc_paperitem_layout,
                        paperList);
        descListView.setAdapter(paperAdapter);

        // 数据更新显示
        paperList.clear();
        // Clearing then adding replaces the rows in place before notifyDataSetChanged redraws; a
        // null paper list makes addAll throw NullPointerException.
        paperList.addAll(rltData.getPaper_list());
        paperAdapter.notifyDataSetChanged();

        descListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The row is looked up through the adapter, so positions follow paperList order;
                // its paper id goes to CommonUtils.startActivity for PaperDetailsActivity.
                CoursedetailsPaperBean paper = paperAdapter.getItem(position);
                // 跳转到报刊详情页
                CommonUtils.startActivity(getDescActivity(CourseDescDoer.this),
                        PaperDetailsActivity.class, paper.getPaper_id()
                        );
            }
        });

    }

    /**
     * 报刊列表适配器
     */
    public class PaperAdapter extends MyBaseAdapter<CoursedetailsPaperBean>
    {

        public PaperAdapter(Context context, int layoutId, List<CoursedetailsPaperBean> list)
        {
            super(context, layoutId, list);
        }

        @Override
        public void setConvert(CommonViewHolder holder, CoursedetailsPaperBean t)
        {
            // Each row shows only the paper's long list picture, bound to R.id.paperimg through
            // setCircleImageUrl.
            holder.setCircleImageUrl(R.id.paperimg, t.getPaper_list_long_pic());
        }

    }

    /**
     * These static accessors return jjBaseContext for the anonymous listeners, which use it as the
     * Intent context and to start activities.
     */
    public static Activity getActivity(CourseDescDoer courseDescDoer)
    {
        return courseDescDoer.jjBaseContext;
    }

    public static Activity getPaperActivity(CourseDescDoer courseDescDoer)
    {
        return courseDescDoer.jjBaseContext;
    }

    public static Activity getDescActivity(CourseDescDoer courseDescDoer )
    {
        return courseDescDoer.jjBaseContext;

    }
}
