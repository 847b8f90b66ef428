/*
 * Lists the user's course videos as collapsible course groups, with a second view limited to steps
 * held in the local video cache. A tapped step opens the player with a playlist built from
 * whichever list is shown. A course response comes from the presenter or, offline, from a copy
 * saved in preferences, and becomes group nodes in allItems; cachedItems is built the same way
 * from the steps whose ids are in cachedStepIds. showingCache picks the list the adapter shows,
 * and the one that taps, group lookups and playlists read. adapter.searchKeyword names the group
 * opened last.
 */
package com.galredex.pbook.activity.myactivity.myvideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.myvideo.adapter.MyVideoListAdapter;
import com.galredex.pbook.bean.course.Ans4CourseMusicList;
import com.galredex.pbook.bean.course.MusicCourseListBean;
import com.galredex.pbook.bean.course.MusicStepListBean;
import com.galredex.pbook.bean.course.StepLessBean;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.dbbean.UserCourseProcessBean;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivityMyVideoBinding;

import java.util.ArrayList;
import java.util.List;

import list.ExpandableNode;
import list.TreeItemData;

import app.course.music.CourseMusicPresenter;
import app.course.music2.MusicListView;

import app.user.PreferenceStore;

import app.util2.CommonUtils;
import app.util2.StringUtil;
import app.videocache.VideoCacheManager;

import toast.ToastUtil;

public class MyVideoListActivity extends MvpBaseActivity<CourseMusicPresenter, MusicListView> implements MusicListView, SwipeRefreshLayout.OnRefreshListener {

    public static final int FLAG_ONE = 1 << 0;
    public static final int FLAG_TWO = 1 << 1;

    public ActivityMyVideoBinding binding;
    public MyVideoListAdapter adapter;
    /**
     * buildGroupItems puts only group nodes here, with each step as a sub item of its group. Taps
     * index this list by adapter position, so it must hold the rows in the adapter's order.
     */
    public List<MultiItemEntity> allItems = new ArrayList<>(5);
    /**
     * Same shape as allItems, but holding only courses and steps that have a cache record.
     */
    public List<MultiItemEntity> cachedItems = new ArrayList<>(5);
    public VideoCacheManager courseProcessStore;
    public boolean showingCache = false;
    /**
     * Step ids read from the VideoCacheManager records. filterCachedCourses keeps only these
     * steps, and offline taps open only these steps.
     */
    public List<String> cachedStepIds = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyVideoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public CourseMusicPresenter createPresenter() {
        return new CourseMusicPresenter();
    }

    @Override
    public void showMessage(String msg) {
        // Ends the refresh and empties the list, with the empty view turned on.
        setRefreshing(false);
        adapter.setNewData(null);
        adapter.isUseEmpty(true);
    }

    @Override
    public void showCourseMusicList(Ans4CourseMusicList responseObj) {
        setRefreshing(false);
        if (responseObj.getRlt_data() == null || responseObj.getRlt_data().getMusicCourseList() == null || responseObj.getRlt_data().getMusicCourseList().size() == 0) {
            adapter.setNewData(null);
        } else {
            // Only a response with at least one course is saved, which is what lets the offline
            // path read allItems.get(0) after populateFromList.
            saveCache(responseObj);

            allItems.clear();
            cachedStepIds.clear();
            List<ExpandableNode> allList = buildGroupItems(responseObj.getRlt_data().getMusicCourseList(), true);
            for (int i = 0; i < allList.size(); i++) {
                allItems.add(allList.get(i));
            }

            // cachedStepIds has to be refilled before filterCachedCourses runs below, since that
            // method keeps only steps whose ids are in it.
            List<UserCourseProcessBean> cachedList = courseProcessStore.loadCacheList();
            if (cachedList != null) {
                for (int i = 0; i < cachedList.size(); i++) {
                    UserCourseProcessBean userCourseProcessBean = cachedList.get(i);
                    if (userCourseProcessBean != null) {
                        cachedStepIds.add(userCourseProcessBean.stepid);
                    }
                }
            }
            adapter.updateData(cachedStepIds, allItems);
            adapter.loadMoreEnd();
            // buildGroupItems gave the first group a false expanded flag, which matches the open
            // state that expand(0) gives it here.
            adapter.expand(0);

            //默认展示第一个展开的
            adapter.searchKeyword = ((ExpandableNode) allItems.get(0)).getData().getSubtitleOrName();

            cachedItems.clear();
            List<ExpandableNode> cachedList2 = buildGroupItems(
                    filterCachedCourses(responseObj), true);
            for (int i = 0; i < cachedList2.size(); i++) {
                cachedItems.add(cachedList2.get(i));
            }
        }
        adapter.isUseEmpty(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        courseProcessStore = new VideoCacheManager();
        initView();
    }

    public final void initView() {
        statusBarView(binding.statusBar);
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        // Change animations are turned off just below, so rebinding a row after expand or collapse
        // does not cross-fade it.
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MyVideoListAdapter(allItems);
        // With isFirstOnly false, the scale-in animation plays each time a row comes into view,
        // not only the first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        binding.recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.layout_empty_view, null);
        adapter.setEmptyView(emptyView);
        // The empty view stays off until a load ends, so it does not appear while the first
        // request runs. Both view callbacks turn it back on.
        adapter.isUseEmpty(false);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setPreLoadNumber(5);

        // Positions index the list on screen. A step opens the player when the device is online;
        // offline, it opens only when its id has a cache record. Any other entry is treated as a
        // group. Any exception, such as a position past the end of the list, is logged instead of
        // ending the activity.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    MultiItemEntity multiItemEntity = showingCache ? cachedItems.get(position) : allItems.get(position);
                    if (multiItemEntity instanceof TreeItemData) {
                        if (StringUtil.isNetworkAvailable(MyVideoListActivity.this)) {
                            openVideoPlayer((TreeItemData) multiItemEntity);
                        } else {
                            if (cachedStepIds.contains(((TreeItemData) multiItemEntity).getUnit())) {
                                openVideoPlayer((TreeItemData) multiItemEntity);
                            } else {
                                ToastUtil.show(MyVideoListActivity.this, "网络问题，请检查你的网络");
                            }
                        }
                    } else {
                        expandOrCollapseGroup((ExpandableNode) multiItemEntity, position);
                    }
                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }
            }
        });

        // Online, the presenter loads the list. Offline, the last saved response is rebuilt if one
        // exists; otherwise nothing is shown, because the empty view is still off.
        if (StringUtil.isNetworkAvailable(this)) {
            presenter.loadCourseMusicList();
        } else {
            Ans4CourseMusicList cache = loadCache();
            if (cache != null) {
                populateFromList(cache);
            }
        }
        binding.headerLeft.setOnClickListener(this);
        binding.tvShowCache.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            finish();
        } else if (id == R.id.tv_show_cache) {
            // Both branches hand the adapter cachedStepIds with the newly chosen list, open its
            // first group and reset searchKeyword to that group's name. The button label then
            // names the other view.
            showingCache = !showingCache;
            if (showingCache) {
                adapter.updateData(cachedStepIds, cachedItems);
                adapter.loadMoreEnd();
                adapter.expand(0);
                //默认展示第一个展开的
                if (cachedItems != null && cachedItems.size() > 0) {
                    adapter.searchKeyword = ((ExpandableNode) cachedItems.get(0)).getData().getSubtitleOrName();
                }
                binding.tvShowCache.setText("查看全部");
            } else {
                adapter.updateData(cachedStepIds, allItems);
                adapter.loadMoreEnd();
                adapter.expand(0);
                //默认展示第一个展开的
                if (allItems != null && allItems.size() > 0) {
                    adapter.searchKeyword = ((ExpandableNode) allItems.get(0)).getData().getSubtitleOrName();
                }
                binding.tvShowCache.setText("查看已缓存");
            }
        }
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
        if (StringUtil.isNetworkAvailable(MyVideoListActivity.this)) {
            presenter.loadCourseMusicList();
        } else {
            // Offline, the spinner is hidden again at once and a network message is shown; the
            // list keeps what it had.
            setRefreshing(false);
            ToastUtil.show(MyVideoListActivity.this, "网络问题，请检查你的网络");
        }
    }

    public void setRefreshing(final boolean refreshing) {
        // The change is posted to the refresh layout's queue, so it runs on the UI thread after
        // the work already queued there.
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * 展开，折叠group
     */
    public final void expandOrCollapseGroup(ExpandableNode module, int position) {
        // Only nodes of item type 1 react. The data's expanded flag is the reverse of what is
        // shown: true marks a closed group. So a true flag is cleared and the group opened, while
        // a false one is set and the group closed.
        if (module.getItemType() == 1) {
            String keyword = adapter.searchKeyword;
            if (module.getData().isExpanded()) {
                module.getData().setExpanded(false);
                adapter.expand(position);
                // Opening a group other than the one named by searchKeyword closes that earlier
                // group, looked up by name in the shown list, and searchKeyword then names the new
                // group. Example: with A open, tapping B opens B, finds A, closes it and stores
                // B's name.
                if (CommonUtils.isNotEmptyStr(keyword)
                        && module.getData() != null
                        && !keyword.equals(module.getData().getSubtitleOrName())) {
                    int preKeywordIndex = findGroupPosition(keyword);
                    // -1 means no group in the shown list has that name; then only searchKeyword
                    // is updated.
                    if (preKeywordIndex != -1) {
                        ((ExpandableNode) (showingCache ? cachedItems : allItems).get(preKeywordIndex)).getData().setExpanded(true);
                        adapter.collapse(preKeywordIndex);
                    }
                    adapter.searchKeyword = module.getData().getSubtitleOrName();
                }
            } else {
                module.getData().setExpanded(true);
                adapter.collapse(position);
            }
        }
    }

    /**
     * Builds the playlist from every step of every group in the shown list, open or closed, in
     * list order, then marks the tapped step's index as the start. Steps are told apart from
     * groups by their disabled flag, which buildGroupItems sets on steps only.
     */
    public final void openVideoPlayer(TreeItemData treeItemData) {
        MusicStepListBean musicStepListBean = new MusicStepListBean();
        List<Stepinfo> stepinfoList = new ArrayList<>();
        List<MultiItemEntity> list = showingCache ? cachedItems : allItems;
        MultiItemEntity multiItemEntity;
        for (int i = 0; i < list.size(); i++) {
            multiItemEntity = list.get(i);
            if (multiItemEntity instanceof ExpandableNode) {
                if (((ExpandableNode) multiItemEntity).hasSubItem()) {
                    List<TreeItemData> treeItemDataList = ((ExpandableNode) multiItemEntity).getSubItems();
                    for (TreeItemData treeItemData1 : treeItemDataList) {
                        if (!treeItemData1.isEnabled()) {
                            Stepinfo stepinfo = new Stepinfo();
                            stepinfo.setStep_id(treeItemData1.getUnit());
                            stepinfo.setStep_name(treeItemData1.getTag());
                            stepinfo.setPeriod_id(treeItemData1.getImage());
                            stepinfo.setCourse_name(treeItemData1.getValue());
                            stepinfo.setCourse_id(treeItemData1.getSubtitleOrName());
                            stepinfo.setLesson_id(treeItemData1.getUrl());
                            // step_pic carries the video's model_url: casting's next step plays it (ScreeningActivity.next).
                            stepinfo.setStep_pic(treeItemData1.getLabel());
                            stepinfoList.add(stepinfo);
                        }
                    }
                }
            }
        }

        //计算pos
        for (int i = 0; i < stepinfoList.size(); i++) {
            // pos is the first entry whose step id equals the tapped step's. Example: group A with
            // steps s1 and s2 and group B with s3; tapping s3 gives the list s1, s2, s3 and pos 2.
            // With no match, setPos is never called.
            if (stepinfoList.get(i).getStep_id().equals(treeItemData.getUnit())) {
                musicStepListBean.setPos(i);
                break;
            }
        }
        musicStepListBean.setStepinfoList(stepinfoList);
        MyVideoPlayActivity.launch(this, musicStepListBean);
    }

    /**
     * 从list中填充，并生效
     */
    public final void populateFromList(Ans4CourseMusicList responseObj) {
        // Repeats the filled branch of showCourseMusicList for a saved response, without saving it
        // again or clearing cachedStepIds first. Its caller in initView runs it before any ids
        // have been read.
        allItems.clear();
        List<ExpandableNode> allList = buildGroupItems(responseObj.getRlt_data().getMusicCourseList(), true);
        for (int i = 0; i < allList.size(); i++) {
            allItems.add(allList.get(i));
        }

        List<UserCourseProcessBean> cachedList = courseProcessStore.loadCacheList();
        if (cachedList != null) {
            for (int i = 0; i < cachedList.size(); i++) {
                UserCourseProcessBean userCourseProcessBean = cachedList.get(i);
                if (userCourseProcessBean != null) {
                    cachedStepIds.add(userCourseProcessBean.stepid);
                }
            }
        }
        adapter.updateData(cachedStepIds, allItems);
        adapter.loadMoreEnd();
        // allItems.get(0) just below needs at least one course. The saved copy has one, because
        // saveCache is only reached for a non-empty course list.
        adapter.expand(0);

        //默认展示第一个展开的
        adapter.searchKeyword = ((ExpandableNode) allItems.get(0)).getData().getSubtitleOrName();

        cachedItems.clear();
        List<ExpandableNode> cachedList2 = buildGroupItems(
                filterCachedCourses(responseObj), true);
        for (int i = 0; i < cachedList2.size(); i++) {
            cachedItems.add(cachedList2.get(i));
        }
    }

    public static final String CACHE_KEY = "MY_VIDEO_LIST_DATA_CACHE";

    public final void saveCache(Ans4CourseMusicList list) {
        PreferenceStore preferenceStore = new PreferenceStore(ApplicationController.getInstance().getApplicationContext(), CACHE_KEY);
        // The whole response is saved, so an offline start can rebuild both lists from it.
        preferenceStore.putObject(CACHE_KEY, list);
    }

    public final Ans4CourseMusicList loadCache() {
        // A null result is treated as no saved list by initView.
        PreferenceStore<Ans4CourseMusicList> preferenceStore = new PreferenceStore<>(ApplicationController.getInstance().getApplicationContext(), CACHE_KEY);
        return preferenceStore.getObject(CACHE_KEY, Ans4CourseMusicList.class);
    }

    /**
     * Returns the index in the shown list of the group whose name matches keyword. It returns 0
     * when that list is empty and -1 when no group matches.
     */
    public final int findGroupPosition(String keyword) {
        List<MultiItemEntity> items = showingCache ? cachedItems : allItems;
        if (items == null || items.size() <= 0) {
            return 0;
        } else {
            for (int i = 0; i < items.size(); i++) {
                MultiItemEntity multiItemEntity = items.get(i);
                // keyword must be non-null here, and expandOrCollapseGroup checks this before
                // calling. Groups without data are skipped.
                if (multiItemEntity instanceof ExpandableNode
                        && ((ExpandableNode) multiItemEntity).getData() != null
                        && keyword.equals(((ExpandableNode) multiItemEntity).getData().getSubtitleOrName())) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Returns new course beans holding only the steps whose ids are in cachedStepIds, in their
     * original order; the step beans themselves are the response's own. Courses with no such step
     * are left out, and a null response or course list gives an empty list. Example: a course with
     * steps a, b and c and cached ids {b} becomes a course with [b].
     */
    public final List<MusicCourseListBean> filterCachedCourses(Ans4CourseMusicList obj) {
        List<MusicCourseListBean> musicCourseListObj = new ArrayList<>();
        MusicCourseListBean musicCourseListBean, cachedCourseListBean;
        StepLessBean stepLessBean;
        if (obj != null && obj.getRlt_data() != null) {
            List<MusicCourseListBean> musicCourseList = obj.getRlt_data().getMusicCourseList();
            if (musicCourseList != null) {
                for (int i = 0; i < musicCourseList.size(); i++) {
                    musicCourseListBean = musicCourseList.get(i);
                    if (musicCourseListBean != null) {
                        List<StepLessBean> musicStepBeanList = new ArrayList<>(5);
                        //过滤已经缓存的
                        List<StepLessBean> stepLessBeanList = musicCourseListBean.getMusicStepBean();
                        if (stepLessBeanList != null) {
                            for (int j = 0; j < stepLessBeanList.size(); j++) {
                                stepLessBean = stepLessBeanList.get(j);
                                if (stepLessBean != null && cachedStepIds.contains(stepLessBean.getStep_id())) {
                                    musicStepBeanList.add(stepLessBean);
                                }
                            }
                        }

                        //组装
                        if (musicStepBeanList.size() > 0) {
                            cachedCourseListBean = new MusicCourseListBean();
                            cachedCourseListBean.setMusicStepBean(musicStepBeanList);
                            cachedCourseListBean.setCourse_id(musicCourseListBean.getCourse_id());
                            cachedCourseListBean.setCourse_name(musicCourseListBean.getCourse_name());
                            // step_count keeps the full course's value, not the number of cached
                            // steps kept here. The group label built later counts only the kept
                            // steps.
                            cachedCourseListBean.setStep_count(musicCourseListBean.getStep_count());
                            musicCourseListObj.add(cachedCourseListBean);
                        }
                    }
                }
            }
        }
        return musicCourseListObj;
    }

    /**
     * Turns each course into a group node with its steps as sub items; only group nodes go into
     * the returned list. When isFirstExpanded is true, the first group gets a false expanded flag,
     * meaning open, and is marked selected, while every other group gets true. When it is false,
     * every group gets true.
     */
    public final List<ExpandableNode> buildGroupItems(List<MusicCourseListBean> musicCourseListBean, boolean isFirstExpanded) {
        List<ExpandableNode> listItems = new ArrayList<>();
        MusicCourseListBean courseListBean;
        ExpandableNode groupModel;
        for (int i = 0; i < musicCourseListBean.size(); i++) {
            courseListBean = musicCourseListBean.get(i);
            groupModel = new ExpandableNode();
            groupModel.setData(new TreeItemData());
            groupModel.getData().setEnabled(true);
            groupModel.selected = false;
            if(!isFirstExpanded){
                groupModel.getData().setExpanded(true);
            }else{
                groupModel.getData().setExpanded(i!=0);
                if(i == 0){
                    groupModel.selected = true;
                }
            }
            groupModel.getData().setTitle(courseListBean.getCourse_name());
            // The subtitle carries the step count, which is 0 when the step list is null.
            groupModel.getData().setSubtitle(courseListBean.getMusicStepBean() == null ? "(共0个)" : "(共" + courseListBean.getMusicStepBean().size() + "个)");
            // Read before the add, so the first group gets -1, the second 0, and so on.
            groupModel.getData().setSortOrder(listItems.size() - 1);
            listItems.add(groupModel);

            if (courseListBean.getMusicStepBean() != null && courseListBean.getMusicStepBean().size() > 0) {
                groupModel.getData().setChecked(false);
            } else {
                groupModel.getData().setChecked(true);
            }

            for (int j = 0; courseListBean.getMusicStepBean() != null && j < courseListBean.getMusicStepBean().size(); j++) {
                TreeItemData model = new TreeItemData();
                model.setParent(groupModel.getData());
                // Only the last step of a group is checked; with three steps, that is the one
                // where j is 2.
                model.setChecked(j == courseListBean.getMusicStepBean().size() - 1);
                model.setEnabled(false);
                // Step fields are stored under other TreeItemData names: label holds model_url,
                // code the step picture, unit the step id, tag the step name, image the period id,
                // url the lesson id, and value and name the course name and id.
                model.setLabel(courseListBean.getMusicStepBean().get(j).getModel_url());
                model.setCode(courseListBean.getMusicStepBean().get(j).getStep_pic());
                model.setUnit(courseListBean.getMusicStepBean().get(j).getStep_id());
                model.setTag(courseListBean.getMusicStepBean().get(j).getStep_name());
                model.setName(courseListBean.getCourse_id());
                model.setImage(courseListBean.getMusicStepBean().get(j).getPeriod_id());
                model.setValue(courseListBean.getCourse_name());
                model.setUrl(courseListBean.getMusicStepBean().get(j).getLesson_id());
                // The group's name is set to the course id only inside this loop, so a course with
                // no steps leaves its group without one.
                groupModel.getData().setName(courseListBean.getCourse_id());
                groupModel.addSubItem(model);
            }
        }
        return listItems;
    }
}
