/*
 * Shows one tab's papers as a paged pull-to-refresh list. initView reads the tab item from the
 * arguments and creates a NetRefreshListView that calls back into this fragment. netList builds
 * each page request from the tab item and the activity's sort choice, onSuccessAfterNet stores the
 * response and passes on its paper list, and setAdapterConvert fills each row. Data loads once,
 * when loadData first runs with no response, and refreshData reloads on demand, as the activity
 * does after a sort change.
 */
package com.galredex.pbook.activity.specol.specoldetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.bean.activity.specol.GetspetypelistItemBean;
import com.galredex.pbook.bean.data.NewspaperListBean;
import com.galredex.pbook.bean.response.NewspaperListResponse;
import com.galredex.pbook.controller.netinfo.Ask4TrueInfo;
import com.galredex.pbook.controller.netinfo.CustomeNetUtil;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.SpecolNetInfoDoer;
import com.galredex.pbook.controller.util.NetRefreshListView;
import com.galredex.pbook.util.LazyFragment;
import com.galredex.pbook.widget.PullToRefreshListView;

import app.adapter.viewholder.CommonViewHolder;
import app.user.DensityUtil;
import app.util2.CommonUtils;
import app.util2.StringUtil;
import image.ImageLoader2;
import transform.CircleTransformation;
import toast.ToastUtil;
import logging.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 专辑详情界面-专辑Tab页
 */
public class SpecolTabLazyFragment extends LazyFragment implements NetRefreshListView.INetRefreshListListener, INetinfoListener {
    public SpecolNetInfoDoer netDoer;
    public PullToRefreshListView pullListView;
    public NetRefreshListView refreshList;
    public Gradienter gradienter;

    /**
     * Holds this tab's item from the arguments and the latest list response; a null response means
     * nothing has loaded yet.
     */
    public class TabData {
        public GetspetypelistItemBean tabItem;
        public NewspaperListResponse response;
    }

    public TabData tabData;

    public static Fragment newInstance(int id, GetspetypelistItemBean item) {
        SpecolTabLazyFragment result = new SpecolTabLazyFragment();

        Bundle bundle = new Bundle();
        // The arguments keep the item with the fragment; initView reads it back under the same
        // key.
        bundle.putSerializable("INTENT_SPECOL_TAB", item);

        result.setArguments(bundle);
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specolpaper;
    }

    @Override
    public void initView(View rootView) {
        tabData = new TabData();
        // Each fragment makes its own Gradienter, but the color cache is static, so one paper type
        // keeps the same label color in every tab.
        gradienter = new Gradienter(getActivity());

        Bundle bundle = getArguments();
        tabData.tabItem = (GetspetypelistItemBean) bundle.getSerializable("INTENT_SPECOL_TAB");

        pullListView = (PullToRefreshListView) rootView.findViewById(R.id.list_view);
        netDoer = new SpecolNetInfoDoer(this);

        refreshList = new NetRefreshListView<>("/readingpaper/paperlist.json",
                R.layout.item_specolpaper, this);
    }

    @Override
    public void loadData() {
        // Only the first load fetches. Once a response is stored, showing the tab again keeps the
        // current list until refreshData is called.
        if (tabData.response == null) {
            refreshList.refresh();
        }
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String url) {
        return pullListView;
    }

    @Override
    public void drawUIWithEmptyList(String url) {
        pullListView.setVisibility(View.GONE);

        ToastUtil.show(getActivity(), "没有更多专栏了");
    }

    @Override
    public void drawUIWithList(String url) {
        pullListView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getDataTotalSize(String url) {
        if (tabData.response != null && tabData.response.getRlt_data() != null &&
                tabData.response.getRlt_data().getPaperbean() != null) {
            // The total arrives as a string and is parsed here; with no response, no data or no
            // paper list the size is 0.
            return Integer.valueOf(tabData.response.getRlt_data().getTotal());
        } else
            return 0;
    }

    @Override
    public void isEnd(String url) {
        ToastUtil.show(getActivity(), "没有更多专栏了");
    }

    @Override
    public void setAdapterConvert(CommonViewHolder viewHolder, Object t, String url) {
        try {

            NewspaperListBean bean = (NewspaperListBean) t;

            TextView classtxt = (TextView) viewHolder.getView(R.id.classtxt);
            TextView headname = (TextView) viewHolder.getView(R.id.headname);
            TextView desctitle = (TextView) viewHolder.getView(R.id.desctitle);
            TextView desctitle2 = (TextView) viewHolder.getView(R.id.desctitle2);
            TextView looktxt = (TextView) viewHolder.getView(R.id.looktxt);
            TextView lovetxt = (TextView) viewHolder.getView(R.id.lovetxt);
            TextView cmttxt = (TextView) viewHolder.getView(R.id.cmttxt);
            TextView time = (TextView) viewHolder.getView(R.id.time);
            ImageView headimg = (ImageView) viewHolder.getView(R.id.headimg);
            ImageView descimg = (ImageView) viewHolder.getView(R.id.descimg);

            //头像
            ImageLoader2.load(getActivity()
                    , bean.getPaper_author_pic()
                    , R.drawable.rround_empty_avatar
                    , headimg, new CircleTransformation());

            // With no list image, the image is hidden and both text lines widen to 326dp. With one,
            // the image shows again and the lines lose that limit, as the row may be used again.
            if (StringUtil.isNotEmpty(bean.getPaper_specol_list_pic())) {
                //图片
                descimg.setVisibility(View.VISIBLE);
                desctitle.setMaxWidth(Integer.MAX_VALUE);
                desctitle2.setMaxWidth(Integer.MAX_VALUE);
                ImageLoader2.load(getActivity()
                        , bean.getPaper_specol_list_pic()
                        , R.drawable.empaybanner_bg
                        , descimg, new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
            } else {
                descimg.setVisibility(View.GONE);
                desctitle.setMaxWidth(Float.valueOf(DensityUtil.dpToPx(getActivity(), 326f)).intValue());
                desctitle2.setMaxWidth(Float.valueOf(DensityUtil.dpToPx(getActivity(), 326f)).intValue());
            }
            classtxt.setText(bean.getPaper_type_name());
            classtxt.setPadding(
                    Float.valueOf(DensityUtil.dpToPx(getActivity(), 9f)).intValue()
                    , 0
                    , Float.valueOf(DensityUtil.dpToPx(getActivity(), 9f)).intValue()
                    , 0);

            // The label color is keyed by the type name, so rows of the same type share one color.
            gradienter.applyBackground(classtxt, bean.getPaper_type_name());

            headname.setText(bean.getPaper_author());
            desctitle.setText(bean.getPaper_title());
            desctitle2.setText(bean.getPaper_desc());
            looktxt.setText(bean.getPaper_review_times());
            lovetxt.setText(bean.getPaper_store_count());
            cmttxt.setText(bean.getPaper_comment_count());

            //时间
            time.setText(formatRelativeTime(StringUtil.parseDate(bean.getPaper_publish_date()
                    , "yyyy-MM-dd HH:mm:ss.SSS"), null));
        } catch (Exception ex) {
            // Any failure while binding a row is logged, so one bad row does not stop the list
            // from drawing.
            ErrorLogger.log(ex);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // tabData is only set in initView, so the hint can arrive before it exists; the log line
        // is skipped then.
        if (this.tabData != null && this.tabData.tabItem != null) {
            ErrorLogger.info("setUserVisibleHint(" + isVisibleToUser + ") "
                    + this.tabData.tabItem.getCodename());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();

        ErrorLogger.info("sssss " + tabData.tabItem.getCodename());
    }

    @Override
    public void netList(int pageIndex, String url) {
        //0.请求参数
        Ask4TrueInfo askInfo = new Ask4TrueInfo();
        // Each page asks for five papers. The sort name is "asc" or "desc", read from the hosting
        // SpecolTabAcitivity, which this cast requires.
        askInfo.count = 5;
        askInfo.page = pageIndex;
        askInfo.papertype = tabData.tabItem.getCodevalue();
        askInfo.specolid = tabData.tabItem.specolid;
        askInfo.istrial = tabData.tabItem.istrial;
        askInfo.paperpos = ((SpecolTabAcitivity) getActivity()).getSortType().name();
        //1.请求数据
        waitingDialog.show();
        netDoer.net4getpaperlist(askInfo);
    }

    @Override
    public void onItemClickListener(int position, String url) {
        NewspaperListBean data = (NewspaperListBean) refreshList.getAdapterList().get(position);
        // Only a trial flag of exactly "1" opens the paper in trial mode; null, empty or "-1" take
        // the plain path.
        if (CommonUtils.isNotEmptyStr(tabData.tabItem.istrial) && tabData.tabItem.istrial.equals("1")) {
            PaperDetailsActivity.start(getActivity(), data.getPaper_id(), Boolean.TRUE);
        } else {
            CommonUtils.startActivity(getActivity(), PaperDetailsActivity.class, data.getPaper_id());
        }
    }

    @Override
    public void onSuccessAfterNet(String where, Object result, Object askInfo) {
        waitingDialog.dismiss();

        switch (where) {
            case "/readingpaper/paperlist.json":
                tabData.response = (NewspaperListResponse) result;
                // The paper list is passed on only when the response and its data exist; otherwise
                // null reaches the list helper.
                refreshList.doUIAfternet(tabData.response != null
                        && tabData.response.getRlt_data() != null
                        ? tabData.response.getRlt_data().getPaperbean()
                        : null);
                break;
        }
    }

    @Override
    public void onFailuerAfterNet(String where, String result, String desc, Object askInfo) {
        // The dialog shown by netList is closed on failure too, before the shared failure handling
        // runs.
        waitingDialog.dismiss();
        CustomeNetUtil.doNetFailure(where, desc, getActivity());
    }

    public void refreshData() {
        // Unlike loadData, this reloads even when a response is already stored.
        refreshList.refresh();
    }

    public static String formatRelativeTime(Date date, String ableToString) {
        if (date == null) {
            return "";
        }

        final long one_minute = 60 * 1000L;
        final long one_hour = 60 * one_minute;
        final long one_day = 24 * one_hour;
        // The absolute difference is used, so a date in the future is labeled like a past one at
        // the same distance.
        long abs = Math.abs(System.currentTimeMillis() - date.getTime());
        if (abs < one_minute) {
            long seconds = abs / 1000L;
            // Up to 30 seconds reads as "刚刚"; 31 to 59 seconds give a count of seconds.
            if (seconds <= 30) {
                return "刚刚";
            }

            return (seconds + "秒前");
        } else if (abs >= one_minute && abs < one_hour) {
            long minutes = abs / one_minute;
            return minutes + "分钟前";
        } else if (abs >= one_hour && abs < one_day) {
            // For example, 90 minutes is 5,400,000 ms, which falls here, and 5,400,000 / 3,600,000
            // = 1 gives "1小时前".
            long hours = abs / one_hour;
            return hours + "小时前";
        } else if (abs >= one_day && abs < 1702967296L) { // about 19.7 days
            // Only whole days are counted, so labels in this branch run from 1 to 19 days.
            long days = abs / one_day;
            return days + "天前";
        } else {
            // Older dates show month, day and time in the default time zone, without the year.
            return new SimpleDateFormat("MM-dd HH:mm").format(date).toString();
        }
    }
}
