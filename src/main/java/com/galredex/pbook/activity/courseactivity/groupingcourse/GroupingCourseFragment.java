/*
 * Shows one page of a grouping exercise: a background, a voice button and 2, 4, 6 or 8 draggable
 * pictures in fixed dp slots, which the learner drags onto two zones and then checks with a
 * button. onCreateView reads the page bean from the arguments and runs initData to turn zones,
 * slots and item sizes into pixels. It then finds the views and runs initViews, which builds the
 * drag items from that data, so initData must run first. The drag views hold a status (1, 2, 3 or
 * -1) that canDrop and canDrag set and checkAnswer reads across dragItems. A Handler loop animates
 * the voice icon while the activity reports playback.
 */
package com.galredex.pbook.activity.courseactivity.groupingcourse;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.groupingcourse.GroupingCoursePageBean;
import com.galredex.pbook.bean.course.groupingcourse.GroupingCoursePositon;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.grouping.DragPermissionCallback;
import app.grouping.DragState;

import app.util2.SystemInfoHelper;
import app.util2.CommonUtils;

public class GroupingCourseFragment extends Fragment implements IGxtConstants,DragPermissionCallback {

    public GroupingCourseActivity activity;
    public GroupingCoursePageBean pageBean;

    public boolean visibleToUser;

    public View rootView;

    public ImageView bgImage;

    public RelativeLayout voiceLayout;
    public ImageView voiceBgImage;
    public ImageView voiceButton;
    public ImageView checkButton;
    public RelativeLayout dragLayout;



    /**
     * Frame of the three-frame voice icon animation, cycling 0, 1, 2 and back to 0 in
     * switchVoiceIcon; resetVoice sets it back to 0.
     */
    public int voiceIndex = 0;

    /**
     * Top-left slot positions in pixels, one list per supported item count; each list holds
     * exactly that many entries, so drag-list entry i always has slot i.
     */
    public List<GroupingCoursePositon> slots2 = new ArrayList<>();
    public List<GroupingCoursePositon> slots4 = new ArrayList<>();
    public List<GroupingCoursePositon> slots6 = new ArrayList<>();
    public List<GroupingCoursePositon> slots8 = new ArrayList<>();
    /**
     * Item size in pixels per item count: initDragItems uses X as the width and Y as the height.
     */
    public GroupingCoursePositon origin2 = new GroupingCoursePositon();
    public GroupingCoursePositon origin4 = new GroupingCoursePositon();
    public GroupingCoursePositon origin6 = new GroupingCoursePositon();
    public GroupingCoursePositon origin8 = new GroupingCoursePositon();

    public Random random = new Random();

    /**
     * Zones in pixels, filled by initData; canDrop tests rightZone before leftZone.
     */
    public Rect leftZone = new Rect();
    public Rect rightZone = new Rect();


    /**
     * Base value in dp from which canDrag derives the snapped coordinate.
     */
    public int baseX = 195;

    // 当前卷有效拖动物品数量
    public int validCount = 0;



    /**
     * One DragState per created drag view, in drag-list order; rebuilt by initDragItems and read
     * by checkAnswer.
     */
    public List<DragState> dragItems = new ArrayList<>(8);

    public static final int MSG_VOICE = 1;

    /**
     * Each MSG_VOICE advances the icon and re-posts itself after 300 ms only while the page is
     * visible and the activity is playing, so the loop ends on the first tick where either is
     * false; exceptions are logged and also end the loop.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	try {


	            if (msg.what == MSG_VOICE) {

                        if (visibleToUser && activity.isPlaying()) {
                            switchVoiceIcon();
                            handler.sendEmptyMessageDelayed(MSG_VOICE, 300);
                        }

	            }
			} catch (Exception e) {
				CommonUtils.logException(e);
			}
        };
    };

    /**
     * Exclusive bound of the random offset in canDrag, so offsets run 0 to 19; it is also
     * subtracted from baseX, so the jitter spans baseX - 20 to baseX - 1 before the per-count
     * extra.
     */
    public int jitterRange = 20;

    /**
     * Extra dp that canDrag adds for views with status 2.
     */
    public int rightOffset = 93;

    /**
     * The bean is stored under the "pageNumber" key, where onCreateView reads it back.
     */
    public static Fragment newInstance(int num,GroupingCoursePageBean pageBean) {
        Fragment fragment = new GroupingCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageNumber", pageBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 播放声音
     */
    public final void playVoice() {
        // Nothing plays unless the page is visible, has a bean and the bean has a non-empty circle
        // voice; the activity is given that source.
        if (visibleToUser && pageBean != null && CommonUtils.isNotEmptyStr(pageBean.getVoice_circle())) {
            activity.setSource(pageBean.getVoice_circle());
                 }

    }

    /**
     * Any voiceIndex other than 0 or 1 takes the last branch and restarts at frame 0.
     */
    public final void switchVoiceIcon() {
        CommonUtils.logDebug("当前声音指示 " + voiceIndex);

        if (voiceIndex == 0) {
            voiceButton.setImageResource(R.drawable.gc_voice2);
            voiceIndex = 1;
        } else if (voiceIndex == 1) {
            voiceButton.setImageResource(R.drawable.gc_voice3);
            voiceIndex = 2;
        } else {
            voiceButton.setImageResource(R.drawable.gc_voice);
            voiceIndex = 0;
        }


    }

    /**
     * 设置控件尺寸
     * @param view
     * @param w
     * @param h
     */
    public void setViewSize(DragImageView view, int w, int h) {
        // The cast needs RelativeLayout params, so the view must already be added to dragLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();

        layoutParams.width = w;
        layoutParams.height = h;

        view.setLayoutParams(layoutParams);
    }

    /**
     * 初始化UI
     *
     */
    public final void initViews() {
        // 加载背景
        CommonUtils.loadImageWithSizes(getActivity(),bgImage,pageBean.getImg_bg());
        // 加载声音动画
        CommonUtils.loadImageWithSizes(getActivity(),voiceBgImage,pageBean.getImg_circle());

        // Resets the icon and cancels pending animation ticks before handlers are bound and
        // playback starts.
        resetVoice();

        // 绑定声音按钮
        bindVoiceClick();
        // 初始化拖动物品
        initDragItems();
        // 绑定确定按钮
        bindCheckClick();
        // 播放声音
        playVoice();
    }

    /**
     * 初始化拖动物品
     */
    public final void initDragItems() {
        // Cleared first so a repeated call does not keep states from an earlier build.
        dragItems.clear();

        int count = 0;
        List<GroupingCoursePositon> slots = null;
        GroupingCoursePositon origin = null;
        // Only drag lists of size 2, 4, 6 or 8 select a layout; any other size, including empty,
        // leaves count at 0 and builds nothing.
        if (pageBean.getDragList().size() == 2) {
            origin = origin2;
            slots = slots2;
            count = 2;
        }
        if (pageBean.getDragList().size() == 4) {
            origin = origin4;
            slots = slots4;
            count = 4;
        }
        if (pageBean.getDragList().size() == 6) {
            origin = origin6;
            slots = slots6;
            count = 6;
        }
        if (pageBean.getDragList().size() == 8) {
            origin = origin8;
            slots = slots8;
            count = 8;
        }
        // 待加入拖动组件数量为0，忽略
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            // 创建拖动组件
            DragImageView dragImageView = new DragImageView(getContext());

            // Added before sizing and positioning so the view gets the RelativeLayout params that
            // setViewSize and setViewPosition cast and edit.
            dragLayout.addView(dragImageView);
            // With four items each view is 77 dp by 75 dp in pixels, and item 0 sits at (13 dp,
            // 520 dp).
            setViewSize(dragImageView, origin.getX(), origin.getY());
            setViewPosition(dragImageView, slots.get(i).getX(), slots.get(i).getY());
            dragImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // 拖拽结束监听器
            dragImageView.setJjICoincideChecker(this);

            // 创建拖动组件状态
            DragState dragState = new DragState();

            // The index ties this state to drag-list entry i, whose validity checkAnswer looks up;
            // the slot is kept as the home position for resets.
            dragState.setSelectedIndex(i);
            dragState.setDragView(dragImageView);
            dragState.setPosition(slots.get(i));

            // 加载图片
            CommonUtils.loadImageWithSizes(getActivity(),dragImageView,pageBean.getDragList().get(i).getImg());
            dragItems.add(dragState);
        }

    }

    /**
     * Edges are inclusive, so rectangles that only touch count as overlapping: a right of 215 and
     * a left of 215 overlap.
     */
    public final boolean isOverlapping(Rect rect1, Rect rect2) {
        return rect2.bottom >= rect1.top
                && rect1.bottom >= rect2.top
                && rect1.left <= rect2.right
                && rect2.left <= rect1.right;
    }

    /**
     * Snaps a view that canDrop marked: status 1 or 2 moves it, keeping its current left and using
     * a jittered second coordinate, then sets status 3. It always returns false, and any other
     * status leaves the view alone. With four items and status 1, 195 - 20 + offset + 22 gives 197
     * to 216 dp; status 2 adds rightOffset, giving 290 to 309 dp. For any other drag-list size pos
     * stays 0.
     */
    @Override
    public boolean canDrag(DragImageView dragImageView) {
        // 随机生成20以内的数字，作为合并后组件的最终位置抖动偏移量
        int offset = random.nextInt(jitterRange);


        // 如果当前组件位于右侧
        if (dragImageView.getCoincideStatus() ==1) {
            int pos = 0;
            if (pageBean.getDragList().size() == 2) {
                pos = Float.valueOf(SystemInfoHelper.dpToPx(baseX - jitterRange + offset)).intValue();
            }
            if (pageBean.getDragList().size() == 4) {
                pos = Float.valueOf(SystemInfoHelper.dpToPx(baseX - jitterRange + offset + 22)).intValue();
            }
            if (pageBean.getDragList().size() == 6) {
                pos = Float.valueOf(SystemInfoHelper.dpToPx(baseX - jitterRange + offset + 23)).intValue();
            }
            if (pageBean.getDragList().size() == 8) {
                pos = Float.valueOf(SystemInfoHelper.dpToPx(baseX - jitterRange + offset + 26)).intValue();
            }
            CommonUtils.logDebug("pos " + pos);
            dragImageView.moveTo(dragImageView.getLeft(), pos);
            dragImageView.setCoincideStatus(3);
        }

        // 如果当前组件位于左侧
        if (dragImageView.getCoincideStatus() ==2) {
            int pos = 0;
            if (pageBean.getDragList().size() == 2) {
                pos = Float.valueOf(SystemInfoHelper.dpToPx(baseX - jitterRange + offset + rightOffset)).intValue();
            }
            if (pageBean.getDragList().size() == 4) {
                pos = Float.valueOf(SystemInfoHelper.dpToPx(baseX - jitterRange + offset + 22 + rightOffset)).intValue();
            }
            if (pageBean.getDragList().size() == 6) {
                pos = Float.valueOf(SystemInfoHelper.dpToPx(baseX - jitterRange + offset + 23 + rightOffset)).intValue();
            }
            if (pageBean.getDragList().size() == 8) {
                pos = Float.valueOf(SystemInfoHelper.dpToPx(baseX - jitterRange + offset + 26 + rightOffset)).intValue();
            }
            CommonUtils.logDebug("pos " + pos);
            dragImageView.moveTo(dragImageView.getLeft(), pos);

            dragImageView.setCoincideStatus(3);
        }
        return false;
    }

    /**
     * Checks the view's current bounds: overlap with rightZone sets status 1, otherwise overlap
     * with leftZone sets status 2, and both return true. A view touching both zones gets status 1
     * because rightZone is tested first.
     */
    @Override
    public boolean canDrop(DragImageView dragImageView) {
        // 计算拖拽物品范围
        Rect dragZone = new Rect();

        dragZone.left = dragImageView.getLeft();
        dragZone.right = dragImageView.getRight();
        dragZone.top = dragImageView.getTop();
        dragZone.bottom = dragImageView.getBottom();

        if (isOverlapping(rightZone, dragZone)) {
            dragImageView.setCoincideStatus(1);
            CommonUtils.logDebug("重合");
            return true;
        }

        if (isOverlapping(leftZone, dragZone)) {
            CommonUtils.logDebug("重合");
            dragImageView.setCoincideStatus(2);
            return true;
        }
        CommonUtils.logDebug("不重合");
        // 未重合时按所在高度标记状态
        if (dragImageView.getTop() < Float.valueOf(SystemInfoHelper.dpToPx(450f)).intValue()) {
            dragImageView.setCoincideStatus(3);
        } else {
            dragImageView.setCoincideStatus(-1);
        }


        return false;
    }

    /**
     * Converts dp to pixels and truncates each value to an int through intValue.
     */
    public final GroupingCoursePositon createPosition(int x, int y) {
        GroupingCoursePositon p = new GroupingCoursePositon();

        p.setX(Float.valueOf(SystemInfoHelper.dpToPx((float)x)).intValue());
        p.setY(Float.valueOf(SystemInfoHelper.dpToPx((float)y)).intValue());

        return  p;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any exception during setup is logged and swallowed, so if it happens before inflation
        // rootView may still be null when returned.
        Bundle args = getArguments();

        try {
        	CommonUtils.logDebug("PageTrace");
        	activity = (GroupingCourseActivity)getActivity();
            // The bean must be set before initData, which reads its drag list.
            pageBean = (GroupingCoursePageBean)args.getSerializable("pageNumber");

            // 初始化数据
            initData();

            // initData has already run, so zones, slots and sizes exist before initViews builds
            // the drag items.
            rootView = inflater.inflate(R.layout.fragment_groupingcourse, container, false);

            voiceLayout = (RelativeLayout)rootView.findViewById(R.id.voice_lay);
            bgImage = (ImageView)rootView.findViewById(R.id.img_bg);
            voiceBgImage = (ImageView)rootView.findViewById(R.id.voice_bg);
            voiceButton = (ImageView)rootView.findViewById(R.id.voice_btn);
            checkButton = (ImageView)rootView.findViewById(R.id.check_btn);
            dragLayout = (RelativeLayout)rootView.findViewById(R.id.drag_lay);

            // 初始化UI
            initViews();
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
        // 返回视图
        return rootView;
    }

    /**
     * Counts valid drag entries into validCount, the target checkAnswer compares against, and
     * converts the fixed dp layout to pixels. The left zone spans 0–215 dp across and 395–450 dp
     * down; the right zone spans 217–360 dp across and 300–450 dp down.
     */
    public final void initData() {
    	validCount = 0;
    	for (int i = 0; i < pageBean.getDragList().size(); i++) {
			if (pageBean.getDragList().get(i).isValidity()) {
				validCount ++;
			}
		}
    	CommonUtils.logDebug("总有效数 " + validCount);

        leftZone.left = 0;
        leftZone.top = Float.valueOf(SystemInfoHelper.dpToPx((float)395)).intValue();
        leftZone.right = Float.valueOf(SystemInfoHelper.dpToPx((float)215)).intValue();
        leftZone.bottom = Float.valueOf(SystemInfoHelper.dpToPx((float)450)).intValue();

        rightZone.left = Float.valueOf(SystemInfoHelper.dpToPx((float)217)).intValue();
        rightZone.top = Float.valueOf(SystemInfoHelper.dpToPx((float)300)).intValue();
        rightZone.right = Float.valueOf(SystemInfoHelper.dpToPx((float)360)).intValue();
        rightZone.bottom = Float.valueOf(SystemInfoHelper.dpToPx((float)450)).intValue();


        // slots2
        slots2 = new ArrayList<>();
        slots2.add(createPosition(47, 500));
        slots2.add(createPosition(170, 500));
        // slots4
        slots4 = new ArrayList<>();
        slots4.add(createPosition(13, 520));
        slots4.add(createPosition(93, 520));
        slots4.add(createPosition(173, 520));
        slots4.add(createPosition(253, 520));
        // slots6
        slots6 = new ArrayList<>();
        // Six items use two rows of three, at 480 dp and 565 dp, top row first and left to right,
        // matching drag-list order.
        slots6.add(createPosition(40, 480));
        slots6.add(createPosition(127, 480));
        slots6.add(createPosition(214, 480));
        slots6.add(createPosition(40, 565));
        slots6.add(createPosition(127, 565));
        slots6.add(createPosition(214, 565));
        // slots8
        slots8 = new ArrayList<>();
        slots8.add(createPosition(15, 480));
        slots8.add(createPosition(97, 480));
        slots8.add(createPosition(179, 480));
        slots8.add(createPosition(261, 480));
        slots8.add(createPosition(15, 563));
        slots8.add(createPosition(97, 563));
        slots8.add(createPosition(179, 563));
        slots8.add(createPosition(261, 563));

        // origin2
        origin2 = new GroupingCoursePositon();
        // Six items reuse the four-item size of 77 by 75 dp.
        origin2.setX(Float.valueOf(SystemInfoHelper.dpToPx((float)105)).intValue());
        origin2.setY(Float.valueOf(SystemInfoHelper.dpToPx((float)101)).intValue());
        // origin4
        origin4 = new GroupingCoursePositon();
        origin4.setX(Float.valueOf(SystemInfoHelper.dpToPx((float)77)).intValue());
        origin4.setY(Float.valueOf(SystemInfoHelper.dpToPx((float)75)).intValue());
        // origin6
        origin6 = new GroupingCoursePositon();
        origin6.setX(Float.valueOf(SystemInfoHelper.dpToPx((float)77)).intValue());
        origin6.setY(Float.valueOf(SystemInfoHelper.dpToPx((float)75)).intValue());
        // origin8
        origin8 = new GroupingCoursePositon();
        origin8.setX(Float.valueOf(SystemInfoHelper.dpToPx((float)73)).intValue());
        origin8.setY(Float.valueOf(SystemInfoHelper.dpToPx((float)70)).intValue());
    }

    /**
     * May run before onCreateView, while pageBean is still null, so playback is only tried once
     * the bean exists; playVoice checks visibility again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        CommonUtils.logDebug("当前是否可视 " + visibleToUser);
        if (visibleToUser) {
            // 播放声音
            if (pageBean != null) {
                playVoice();
            }
        }
    }


    /**
     * Only the left and top margins change; the right and bottom margins are kept.
     */
    public void setViewPosition(DragImageView imageView, int x, int y) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();

        layoutParams.setMargins(x, y, layoutParams.rightMargin, layoutParams.bottomMargin);

        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 重置声音组件状态
     */
    public final void resetVoice() {
        voiceButton.setImageResource(R.drawable.gc_voice);
        voiceIndex = 0;
        // Removing queued MSG_VOICE ticks stops a running animation loop.
        handler.removeMessages(MSG_VOICE);
    }




    /**
     * 绑定声音按钮点击事件
     */
    public final void bindVoiceClick() {
        // A tap anywhere in the voice layout replays the page voice.
        voiceLayout.setOnClickListener(v->onVoiceClick(v));
    }

    private void onVoiceClick(View v) {
        playVoice();
    }

    public void resetState() {
        resetVoice();

    }

    /**
     * Starts the icon animation; the first tick continues only if the page is visible and the
     * activity is playing.
     */
    public void startVoiceLoop() {
        handler.sendEmptyMessage(MSG_VOICE);
    }

    /**
     * 绑定确认按钮点击事件
     */
    public final void bindCheckClick() {
        checkButton.setOnClickListener(v->checkAnswer(v));
    }

    /**
     * Counts views with status 3 and stops at the first whose drag-list entry is invalid. In that
     * case every view whose status is not -1 goes back to its home slot with status -1, and
     * playNoSound is called. Otherwise fewer status-3 views than validCount calls playComeOnSound,
     * and reaching validCount calls showNextPage: with validCount 3, two placed items give the
     * first and three give the second.
     */
    private void checkAnswer(View v) {


        // 当前正确数量
        int currentCount = 0;
        // 合并框中是否全部为有效物品
        boolean allValid = true;

        for (int i = 0; i < dragItems.size(); i++) {
            int coincideStatus = dragItems.get(i).getDragView().getCoincideStatus();
            if (coincideStatus == 3) {
                // selectedIndex is the drag-list index the view was built from.
                int index = dragItems.get(i).getSelectedIndex();
                if (!pageBean.getDragList().get(index).isValidity()) {
                    allValid = false;
                    break;
                }
                currentCount ++;
            }
        }

        // 合并框中有无效物品，全部归位并提示错误
        if (!allValid) {
            for (int j = 0; j < dragItems.size(); j++) {
                int res = dragItems.get(j).getDragView().getCoincideStatus();
                if (res != -1) {
                    GroupingCoursePositon currentPositon = dragItems.get(j).getPosition();
                    dragItems.get(j).getDragView().moveTo(currentPositon.getX(), currentPositon.getY());
                    dragItems.get(j).getDragView().setCoincideStatus(-1);
                }
            }
            activity.playNoSound();
            return;
        }

        // 判断正确性
        if (currentCount < validCount) {
            activity.playComeOnSound();
        } else {
            activity.showNextPage();
        }
    }
}
