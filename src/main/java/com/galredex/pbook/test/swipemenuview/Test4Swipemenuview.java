/*
 * Shows push messages in a pull-to-refresh list whose rows have swipe menus, loading one page
 * whenever the activity resumes. onResume sends MSG_LOAD_MESSAGES through the activity's message
 * handling, and handleMessage answers by posting a JSON page request whose response goes to an
 * ExpandClickListener built on this activity. addMessages merges a returned page into the list
 * shared with NoticeMsgAdapter. deleteMessage posts a single message id in the same way. The menu
 * creator, the click listeners and the refresh listener all receive this activity.
 */
package com.galredex.pbook.test.swipemenuview;

import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.NoticeMsgAdapter;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.MyMessage;
import com.galredex.pbook.entity.PushMessageBean;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.PullToRefreshSwipemenulistView;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息通知
 */
public class Test4Swipemenuview extends BaseActivity {
    /**
     * onResume sends this code, and handleMessage turns it into the page request.
     */
    private static final int MSG_LOAD_MESSAGES = 3;
    private List<MyMessage> myMessages = new ArrayList<MyMessage>();
    public static boolean isEditMode = false;
    @ViewInject(R.id.my_message)
    PullToRefreshSwipemenulistView pullToRefreshList;
    private SwipeMenuListView swipeMenuList;
    private LoginBackVo loginInfo;
    /**
     * Sent as page_id in the list request and starts at 1.
     */
    int currentPage = 1;
    /**
     * When true, addMessages clears the list before appending, so a page replaces what is shown
     * instead of extending it.
     */
    boolean isRefreshing = true;
    /**
     * Set to false once a page comes back with fewer than 10 items, which is the count asked for
     * in handleMessage.
     */
    boolean hasMore = true;
    List<PushMessageBean> messages;
    NoticeMsgAdapter adapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.test_activity_my_message);
        hideHeaderLeft();
        messages = new ArrayList<PushMessageBean>();
        // The adapter holds the same list instance, so changes to messages appear once
        // notifyDataSetChanged is called.
        adapter = new NoticeMsgAdapter(this, R.layout.notice_my_message_list, messages);
        // The swipe menu list is the inner view of the pull-to-refresh wrapper, so the menu and
        // item listeners go on it, while the refresh listener goes on the wrapper.
        swipeMenuList = pullToRefreshList.getRefreshableView();
        swipeMenuList.setAdapter(adapter);

        loginInfo = getLoginInfo(getActivity());

        // step 1. create a MenuCreator
        MessageMenuCreator creator = new MessageMenuCreator(this);
        // set creator
        swipeMenuList.setMenuCreator(creator);
        // step 2. listener item click event
        swipeMenuList.setOnMenuItemClickListener(new MessageMenuItemClickListener(this));

        swipeMenuList.setOnItemClickListener(new MessageItemClickListener(this));

        pullToRefreshList.setOnRefreshListener(new MessageRefreshListener(this));
    }

    /**
     * Uses the screen density, so 90 dp at density 2.0 gives 180 px; the cast drops any fraction.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Sends the same identity and app fields as the list request, but with a message id in place
     * of the paging fields.
     */
    public void deleteMessage(String messageid) {
        try {
            JSONObject json = new JSONObject();
            json.put("customer_phone", "13800000000");
            json.put("customer_id", "107");
            json.put("message_id", messageid);
            json.put("version", AppInfo.getVersion());
            json.put("os_type", AppInfo.osType);
            HttpRequest2.post("/message/deletemessage.json", json.toString(), new ActivityCallback(this),
                    null, 10000);
            dismissWaitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOAD_MESSAGES:// 获取消息列表
                try {
                    JSONObject json = new JSONObject();
                    json.put("customer_phone", "13800000000");
                    json.put("customer_id", "107");
                    // The page number is sent as a string, and count 10 is the page size that
                    // addMessages checks against.
                    json.put("page_id", "" + currentPage);
                    json.put("count", "10");
                    json.put("message_type", "5,6");
                    json.put("version", AppInfo.getVersion());
                    json.put("os_type", AppInfo.osType);
                    Log.d("devlog", json.toString());
                    HttpRequest2.post("message/usermessage.json", json.toString(), new ExpandClickListener(this),
                            null, 10000);
                    dismissWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Queued before super.onResume, so the list is requested again every time the activity
        // comes back to the foreground.
        sendMessageWhat(MSG_LOAD_MESSAGES);
        super.onResume();
    }

    /**
     * For example, a page of 7 items with isRefreshing true sets hasMore to false, clears the list
     * and shows those 7; an empty page also shows the toast.
     */
    void addMessages(List<PushMessageBean> list) {
        if (list.size() < 10) {
            hasMore = false;
        }
        if (isRefreshing) {
            messages.clear();
        }
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        if (list.size() < 1) {
            Toast.makeText(getActivity(), "没有更多数据了呢...", Toast.LENGTH_LONG).show();
        }
    }
}
