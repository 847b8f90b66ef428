/*
 * Shows one sub-category's courses as a paged list, with a level header row inserted before the
 * first course of each new level. A refresh either uses courses already carried by the
 * sub-category argument or requests page 1, scrolling near the end requests the next page tagged
 * "loadmore", and a single course can be re-fetched with its id as the tag. All replies come back
 * to onAfterNet, which routes them by tag. The items list is the adapter's data, and
 * levelPositions and totalCount must stay in step with it, because headers count as rows.
 */
package com.galredex.pbook.fragment.fragmenthome.homev5details.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.fmhomev5.CoursesubcategoryBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ask4Courselist;
import com.galredex.pbook.bean.home.Ans4HotCourseListBean;
import com.galredex.pbook.bean.home.CourseBean;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.util.LazyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import items.CourseListItem;

import app.course.flow.ClickDebouncer;

import app.util2.CommonUtils;

public class Home5TabLazyFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, INetinfo2Listener {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public HomeTabPaperAdapter adapter;
    public CourseEnterDoer enterDoer;
    public ClickDebouncer clickGuard;
    public CoursesubcategoryBean subCategory;
    /**
     * Row target for load-more: the server's total plus one for each level header added, so
     * items.size() can be compared with it directly.
     */
    public int totalCount = 1;
    /**
     * The 1-based page last requested; a failed load-more decrements it again so the same page is
     * retried.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Maps a level name to the position of its first course row, one entry per level since the
     * last refresh, so a level already seen on an earlier page gets no second header.
     */
    public Map<String, Integer> levelPositions = new HashMap<>();
    public String selectedCourseId = "";

    /**
     * Position of the clicked course counted among course rows only, or -1 when nothing is
     * selected; onResume clears it.
     */
    public int selectedIndex = -1;
    public int pendingIndex = -1;
    public List<CourseListItem> items = new ArrayList<>(5);
    /**
     * Only the sub-category goes into the arguments; initView reads it back under the same key.
     */
    public static Fragment newInstance(int position, CoursesubcategoryBean coursesubcategory) {
        Home5TabLazyFragment fragment = new Home5TabLazyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_SPECOL_TAB", coursesubcategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Home5TabLazyFragment() {
    }


    /**
     * Turns a further page of courses into rows without touching items. Courses with an empty
     * level name are dropped here, while addCourseItems keeps them.
     */
    public final List<CourseListItem> buildItems(List<CourseBean> courseList) {
        List<CourseListItem> tempItems = new ArrayList<>();
        for (int i = 0; i < courseList.size(); i++) {
            //分类 分类下的课程
            CourseBean course = courseList.get(i);
            String levelName = course.getCourse_level();

            if (CommonUtils.isNotEmptyStr(levelName)) {
                if (!this.levelPositions.containsKey(levelName)) {
                    CourseListItem item = new CourseListItem();
                    item.levelName = course.getCourse_level();
                    item.itemType = 1;
                    item.levelPic = course.getCourse_level_pic();
                    tempItems.add(item);
                    totalCount++;
                    // Stores the index the first course will have once tempItems is appended: with
                    // 12 rows in items and this header as the 4th new row, the header lands at 15
                    // and 16 is stored.
                    this.levelPositions.put(levelName, items.size() + tempItems.size());
                }

                CourseListItem item = new CourseListItem();
                item.course = course;
                item.itemType = 2;
                tempItems.add(item);
            }

        }
        return tempItems;
    }


    /**
     * Handles the reply to refreshCourse. The tag is the course id, and only the first returned
     * course is used. The row is replaced and redrawn only when isSame reports a difference, and
     * nothing happens if the id is no longer in the list.
     */
    public final void updateCourseItem(Response response, NetErrorBean error, Object requestTag) {
        if (error != null) {
            // failed
            CommonUtils.showToast(error.msg);
        } else {
            // 单项目
            Ans4HotCourseListBean ans4HotCourseListBean = (Ans4HotCourseListBean) response;
            if (ans4HotCourseListBean != null && ans4HotCourseListBean.getRlt_data() != null && ans4HotCourseListBean.getRlt_data().getCourseList() != null && ans4HotCourseListBean.getRlt_data().getCourseList().size() != 0) {

                String ref_course_id = (String) requestTag;
                int index = -1;
                for (int ii = 0; ii < items.size(); ii++) {
                    if (items.get(ii).course != null && items.get(ii).course.getCourse_id().equals(ref_course_id)) {
                        index = ii;
                        break;
                    }
                }
                // 刷新
                if (index != -1) {
                    CourseBean courseBean = items.get(index).course;
                    CourseBean courseBean1 = ans4HotCourseListBean.getRlt_data().getCourseList().get(0);

                    // 要比较两个之间的差别
                    if (courseBean.isSame(courseBean1)) {
                        // 相同则无需刷新
                    } else {
                        CourseListItem entity = items.get(index);
                        entity.course = courseBean1;
                        items.set(index, entity);
                        // Change animations are turned off in initView, so this redraw happens
                        // without a cross-fade.
                        adapter.notifyItemChanged(index);
                    }
                }
            }
        }
    }

    /**
     * Called from onAfterNet for "loadmore" replies. A failure rolls page back so the next attempt
     * asks for the same page, and an empty page ends loading. Otherwise the new rows are appended
     * through the adapter, which shares the items list, so items grows as well.
     */
    public final void handleLoadMore(NetErrorBean error, Response response) {
        try {
            // 加载更多
            if (error != null) {
                // failed
                page--;
                adapter.loadMoreFail();
            } else {
                Ans4HotCourseListBean courseListBean = (Ans4HotCourseListBean) response;
                if (courseListBean != null && courseListBean.getRlt_data() != null && courseListBean.getRlt_data().getCourseList() != null && courseListBean.getRlt_data().getCourseList().size() != 0) {

                    // successed
                    List<CourseListItem> tempItems = buildItems(courseListBean.getRlt_data().getCourseList());

                    adapter.addData(tempItems);
                    adapter.loadMoreComplete();

                } else {
                    // end
                    adapter.loadMoreEnd();
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Returns the row index of the first course with this id, or -1 when there is none; header
     * rows are passed over because their course is null.
     */
    public final int findCourseIndex(String course_id) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).course != null && items.get(i).course.getCourse_id().equals(course_id)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Re-fetches one course by asking for a page of size 1 whose number is the course's 1-based
     * place among course rows. Example: in [header, c1, c2, header, c3], c3 sits at index 4 with
     * two headers before it, so page 3 is requested. An unknown id gives page 0. The id is sent as
     * the tag so that the reply reaches updateCourseItem.
     */
    public void refreshCourse(String selectedCourse) {
        try {
            Ask4Courselist ask4Courselist = new Ask4Courselist();
            int index = findCourseIndex(selectedCourse);
            // Level header rows before it are not courses on the server's pages.
            for (int i = index - 1; i >= 0; i--) {
                if (items.get(i).course == null) index--;
            }
            ask4Courselist.setCount(1);
            ask4Courselist.setPage_id(index+1);
            ask4Courselist.setCourse_category(subCategory.getCourse_category());
            ask4Courselist.setCourse_sub_category(subCategory.getCourse_sub_category());
            CommonUtils.stringHelper.postEncryptedJson(ask4Courselist, this, String.valueOf(selectedCourse));
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void initView(View rootView) {
        subCategory = (CoursesubcategoryBean) getArguments().getSerializable("INTENT_SPECOL_TAB");
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        clickGuard = new ClickDebouncer();

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        // Change animations are disabled below, so notifyItemChanged rebinds a row in place.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        enterDoer = new CourseEnterDoer(getActivity());
        // The adapter is built on the items list itself, so later changes to items are changes to
        // the adapter's data.
        adapter = new HomeTabPaperAdapter(items);
        adapter.isFirstOnly(false);
        adapter.activity = getActivity();
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Load-more is triggered once the list is scrolled to within eight rows of its end.
        adapter.setPreLoadNumber(8);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!clickGuard.tryAcquireClick()) return;
                CourseListItem item = (CourseListItem) adapter.getItem(position);
                if (item.course != null) {
                    selectedCourseId = item.course.getCourse_id();
                    // When headers exist, the adapter position overcounts, so the course is
                    // counted among course rows only. Example: in [header, c1, header, c2],
                    // tapping c2 at position 3 gives selectedIndex 1.
                    if (getLevelPositions() != null && getLevelPositions().size() > 0) {
                        // 只统计课程项，跳过分类标题
                        int index = -1;
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).course != null) {
                                index += 1;
                                if (items.get(i).course.getCourse_id().equals(item.course.getCourse_id())) {
                                    break;
                                }
                            }
                        }
                        selectedIndex = index;
                    } else {
                        selectedIndex = position;
                    }

                    getEnterDoer().enterCourse(item.course.getCourse_id());
                }
            }
        });
    }

    /**
     * Single entry point for every reply, acted on only while the activity is alive. A null tag
     * marks the untagged first-page reply from onRefresh, which replaces the whole list and takes
     * totalCount from the server total.
     */
    @Override
    public void onAfterNet(String method, Response response, NetErrorBean error, Object requestTag) {
        try {
            if (CommonUtils.fileHelper.isActivityAlive(getActivity())) {
                // Errors are handled here for every request kind; a failed load-more is also passed
                // to handleLoadMore, and updateCourseItem gets a null error from here.
                if (error != null) {
                    // failed
                    CommonUtils.showToast(error.msg);
                    if ("loadmore".equals(requestTag)) {
                        handleLoadMore(error, response);
                    }
                } else if (requestTag != null) {
                    if (((String) requestTag).equals("loadmore")) { // 加载更多
                        handleLoadMore(error, response);
                    } else {
                        updateCourseItem(response, error, requestTag);
                    }
                } else {
                    Ans4HotCourseListBean courseListBean = (Ans4HotCourseListBean) response;
                    if (courseListBean != null && courseListBean.getRlt_data() != null && courseListBean.getRlt_data().getCourseList() != null) {
                        items.clear();
                        // A total that is not a number throws here, and the catch below logs it.
                        totalCount = Integer.valueOf(courseListBean.getRlt_data().getTotal());
                        // addCourseItems then raises totalCount by one per header, so the target
                        // also covers header rows.
                        addCourseItems(courseListBean.getRlt_data().getCourseList());
                        adapter.setNewData(items);
                    }
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * The spinner is stopped at once instead of on reply. Resetting levelPositions lets headers be
     * created again for the new list. Courses already carried by the sub-category are shown
     * without a request. Otherwise page 1 is requested untagged, and in that case items stays as
     * it is until the reply replaces it.
     */
    @Override
    public void onRefresh() {
        setRefreshing(false);
        page = 1;
        levelPositions = new HashMap<>();
        if (subCategory.getCourseList() != null && subCategory.getCourseList().size() > 0) {
            items.clear();
            totalCount = subCategory.getTotal();
            addCourseItems(subCategory.getCourseList());
            adapter.setNewData(items);
        } else {
            Ask4Courselist ask4Courselist = new Ask4Courselist();
            ask4Courselist.setPage_id(page);
            ask4Courselist.setCount(pageSize);
            ask4Courselist.setCourse_category(subCategory.getCourse_category());
            ask4Courselist.setCourse_sub_category(subCategory.getCourse_sub_category());
            CommonUtils.stringHelper.postJson(ask4Courselist, this);
        }
    }



    /**
     * Coming back to this screen after a course was opened clears the recorded selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CommonUtils.isNotEmptyStr(selectedCourseId)) {
            selectedCourseId = "";
            selectedIndex = -1;
        }
    }


    /**
     * Loads only while the list is still empty, so showing the tab again keeps its rows.
     */
    @Override
    public void loadData() {
        if (items == null || items.size() <= 0) {
            onRefresh();
        }
    }


    /**
     * Appends to items directly. Unlike buildItems, a course with an empty level name is still
     * added, just without a header. The stored value is items.size() right after the header, which
     * is the index of that level's first course.
     */
    public final void addCourseItems(List<CourseBean> courseList) {
        for (int i = 0; i < courseList.size(); i++) {
            //分类 分类下的课程
            CourseBean course = courseList.get(i);
            String levelName = course.getCourse_level();

            if (CommonUtils.isNotEmptyStr(levelName) && !this.levelPositions.containsKey(levelName)) {
                CourseListItem item = new CourseListItem();
                item.levelName = course.getCourse_level();
                item.levelPic = course.getCourse_level_pic();
                item.itemType = 1;
                items.add(item);
                totalCount++;
                this.levelPositions.put(levelName, items.size());
            }

            CourseListItem item = new CourseListItem();
            item.course = course;
            item.itemType = 2;
            items.add(item);
        }
    }

    private int getTotalCount() {
        return totalCount;
    }

    private HomeTabPaperAdapter getAdapter() {
        return adapter;
    }

    private int getPage() {
        return page;
    }

    private int setPage(int page) {
        this.page = page;
        return page;
    }

    private int getPageSize() {
        return pageSize;
    }

    private Map getLevelPositions() {
        return levelPositions;
    }

    private CourseEnterDoer getEnterDoer() {
        return enterDoer;
    }

    /**
     * After a 5 ms post, loading ends once items holds totalCount rows; otherwise page advances
     * and is requested with the "loadmore" tag. Example: with totalCount 23 (20 courses plus 3
     * headers), having 23 rows ends loading.
     */
    @Override
    public void onLoadMoreRequested() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (items.size() >= getTotalCount() && getTotalCount() >= 0) { // 全部加载完成
                    getAdapter().loadMoreEnd();
                } else {
                    setPage(getPage() + 1);
                    Ask4Courselist ask4Courselist = new Ask4Courselist();
                    ask4Courselist.setPage_id(getPage());
                    ask4Courselist.setCount(getPageSize());
                    ask4Courselist.setCourse_category(subCategory.getCourse_category());
                    ask4Courselist.setCourse_sub_category(subCategory.getCourse_sub_category());
                    CommonUtils.stringHelper.postEncryptedJson(ask4Courselist, Home5TabLazyFragment.this, "loadmore");
                }
            }
        }, 5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home5tablist;
    }

    /**
     * Posted to the layout's message queue, so the change runs on the UI thread after pending
     * work.
     */
    public void setRefreshing(final boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
