/*
 * Shows the signed-in user's personal messages in a pull-to-refresh list, with swipe-to-delete, a
 * multi-select edit mode and marking messages read. Every load goes through refreshHandler, which
 * posts pageId and messageCount to the message endpoint and hands the parsed rows to
 * appendMessages; isRefresh there decides whether they replace or extend the shown list.
 * onRefresh, reloadFromFirstPage and the delete and mark-read paths only set the paging fields and
 * send MSG_REFRESH_LIST, so those fields must be set before the message goes out. Edit mode is
 * driven by messages 3 and 4 on the handler from getHandler and by each row's deletestaus: 0
 * outside edit mode, 1 unselected and 2 selected. While resumed, the fragment is also the
 * process-wide default uncaught exception handler.
 */
package com.galredex.pbook.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.MyMsgActivity;
import com.galredex.pbook.activity.myactivity.MyMsgDetailActivity;
import com.galredex.pbook.adapter.indexapt.MyMsgAdapter;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.common.base.MvpBaseFragment;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.PushMessageBean;
import com.galredex.pbook.entity.UserMessage;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.PullToRefreshSwipemenulistView;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenu;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuItem;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.config.AppConstants;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.JsonUtil;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.MessageSelector;
import app.util2.SingleClickListener;
import app.util2.StringUtil;
import swipemenu.SwipeMenuCreator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心-我的消息
 */
public class FragmentMyUserMsg extends MvpBaseFragment implements AppConstants, IGxtConstants, Thread.UncaughtExceptionHandler {
    /**
     * The what value refreshHandler acts on: a load of the page held in pageId.
     */
    public static final int MSG_REFRESH_LIST = 3;
    /**
     * Page size sent as count; a page with fewer rows ends paging in appendMessages. It is static,
     * so every instance shares it.
     */
    public static int messageCount = 5;
    public static boolean sCached;
    public ImageView loadingImage;
    public LinearLayout animBgLayout;
    public AnimationDrawable loadingAnimation;
    public SwipeMenuListView listView;
    public PullToRefreshSwipemenulistView pullToRefresh; //下拉刷新
    public LinearLayout foundLayout;
    public TextView tipText;
    public View rootView;
    public LoginBackVo loginInfo;
    public MyMsgAdapter adapter;

    /**
     * Page to request next. Refreshes and reloads reset it to 1, and each load-more pull raises it
     * by one.
     */
    public int pageId = 1;  // 页码默认为1
    /**
     * The list handed to the adapter in initViews. The code only changes it in place (clear, add,
     * remove) and never reassigns it.
     */
    public List<PushMessageBean> messageList = new ArrayList<>(5);
    /**
     * True when the next response should replace the shown rows, false when it should be appended
     * as a load-more.
     */
    public boolean isRefresh = true;
    /**
     * Cleared when a page comes back shorter than messageCount; onRefresh then ends pull-up
     * gestures at once until a refresh sets it again.
     */
    public boolean hasMore = true;
    /**
     * Set after a swipe delete that leaves rows, so the next pull-up reloads from page 1 instead
     * of asking for the next page.
     */
    public boolean needReload = false;

    // 编辑状态区域
    public Handler handler;
    /**
     * While true, row clicks toggle selection instead of opening the detail screen, and refreshes
     * keep each row's selection.
     */
    public boolean isEditMode = false;
    public RelativeLayout editLayout;
    public TextView allDelButton;
    public TextView cancelDelButton;

    /**
     * Set when an unread message is opened, so the next onResume reloads from page 1 and shows it
     * as read.
     */
    public boolean needRefreshOnResume = false;


    /**
     * Handles only MSG_REFRESH_LIST. It builds the request from loginInfo, pageId and
     * messageCount, posts it, and on success passes the parsed rows to appendMessages. With no
     * login info, the phone and id are sent as empty strings.
     */
    public Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_LIST:
                    try {
                        JSONObject object = new JSONObject();
                        object.put("customer_phone", loginInfo != null ? loginInfo.getCustomer_phone() : "");
                        object.put("customer_id", loginInfo != null ? loginInfo.getCustomer_id() : "");
                        object.put("message_type", "1,2");
                        object.put("page_id", pageId + "");
                        object.put("count", messageCount);
                        object.put("version", AppConfig.getServerUrl());
                        object.put("os_type", DeviceUtils.getDeviceType());

                        // Both callbacks hide the loading overlay and the activity's progress bar;
                        // only the success path changes rows.
                        HttpRequestHelper.sendEncryptedPost("message/usermessage.json", object.toString(), new PostResultListener<Object>() {
                            @Override
                            public void onFailure(String Msg) {
                                animBgLayout.setVisibility(View.GONE);
                                // getActivity can be null once the fragment is detached, so the
                                // progress bar is hidden only when an activity is present.
                                BaseActivity activity = (BaseActivity) getActivity();
                                if (activity != null) {
                                    activity.hideProgressBar();
                                }
                            }

                            @Override
                            public void postFileResult(final Object jsonResult, final String customerId, final String fileList) {
                                try {
                                    FragmentMyUserMsg activity = FragmentMyUserMsg.this;
                                    if (activity == null) {
                                        return;
                                    }
                                    // Drops the response if either view has not been assigned.
                                    if (animBgLayout == null || foundLayout == null) {
                                        return;
                                    }

                                    animBgLayout.setVisibility(View.GONE);
                                    BaseActivity baseActivity = (BaseActivity) getActivity();
                                    if (baseActivity != null) {
                                        baseActivity.hideProgressBar();
                                    }

                                    // The callback delivers a JSONObject. A missing "rlt_data" key
                                    // throws here, and the exception is only logged in the catch below.
                                    JSONObject resultObject = (JSONObject) jsonResult;
                                    String result = resultObject.getString("rlt_data");
                                    List<PushMessageBean> messages = new ArrayList<PushMessageBean>();
                                    // A null or literal "null" payload means no more data. If rows
                                    // are already shown and more are being loaded, an empty page is
                                    // passed on to appendMessages. On a refresh, or with nothing
                                    // shown, the list is cleared, the empty tip is shown and the
                                    // method returns.
                                    if (result == null || result.equals("null")) {  // 已没有数据

                                        // When this branch falls through, messages stays empty, so
                                        // appendMessages turns hasMore off and shows the
                                        // no-more-data toast.
                                        if (adapter.getList().size() > 0 && !isRefresh) {
                                            foundLayout.setVisibility(View.GONE);
                                        } else {
                                            foundLayout.setVisibility(View.VISIBLE);
                                            messageList.clear();
                                            adapter.notifyDataSetChanged();
                                            tipText.setText("您还没有收到任何消息喔");
                                            // 已无数据，则不显示全选删除
                                            editLayout.setVisibility(View.GONE);
                                            ((MyMsgActivity) getActivity()).visibilityHandler.sendEmptyMessage(2);
                                            return;
                                        }

                                    } else {
                                        // 有数据则设为不可见
                                        foundLayout.setVisibility(View.GONE);
                                        ((MyMsgActivity) getActivity()).visibilityHandler.sendEmptyMessage(1);

                                        // Parses the rlt_data string into a UserMessage and takes
                                        // its rows as this page.
                                        UserMessage bean = (UserMessage) JsonUtil.fromJson(result, new TypeToken<UserMessage>() {
                                        }.getType());
                                        messages = bean.getPushMessageBean();
                                    }

                                    appendMessages(messages);
                                } catch (Exception e) {
                                    CommonUtils.logException(e);
                                }
                            }

                        }, null, 10000);
                    } catch (Exception e) {
                        // Reached when building or sending the request throws. Only the overlay is
                        // hidden; the activity's progress bar is left as it is.
                        animBgLayout.setVisibility(View.GONE);
                        CommonUtils.logException(e);
                    }
                    break;
            }
        }
    };

    /**
     * The default handler that was in place when onResume ran. onPause restores it, and
     * uncaughtException forwards every exception to it.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Restores the earlier handler only if this fragment is still the default, so a handler
        // installed later by other code is not replaced.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_my_message, container, false);
        // initViews finds every view through rootView, so rootView must be assigned first; it also
        // sends the first load request.
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        // While resumed, this fragment is the default handler for the whole process. Any uncaught
        // exception on any thread then goes to uncaughtException. onPause puts the earlier back.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Reloads once after an unread message was opened, then clears the flag so later resumes
        // do not reload again.
        if (needRefreshOnResume) {
            needRefreshOnResume = false;
            reloadFromFirstPage();
        }
        ((MyMsgActivity) getActivity()).sendMsg(2);
        super.onResume();
    }

    /**
     * Creates the edit-mode handler on the first call and returns the same one after that. Message
     * 3 enters edit mode with every row unselected (1), the select-all label reset and the delete
     * button disabled. Message 4 leaves edit mode and sets every row to 0. Other what values are
     * ignored.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 3:
                            editLayout.setVisibility(View.VISIBLE);
                            allDelButton.setText("全选");
                            int gray = Color.parseColor("#f4c7be");
                            cancelDelButton.setTextColor(gray);
                            cancelDelButton.setClickable(false);
                            isEditMode = true;
                            for (PushMessageBean item : messageList) {
                                item.setDeletestaus(1);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        case 4:
                            editLayout.setVisibility(View.GONE);
                            isEditMode = false;
                            for (PushMessageBean item : messageList) {
                                item.setDeletestaus(0);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                    }
                }
            };
        }
        return handler;
    }

    /**
     * 初始化所有控件，并设置监听器
     */
    public final void initViews() {

        // 初始化编辑状态界面的相关控件
        editLayout = (RelativeLayout) rootView.findViewById(R.id.lay_editdel);
        // These three views must be found before the first load, because the load callback and
        // updateEditButtons use them without null checks.
        allDelButton = (TextView) rootView.findViewById(R.id.alldel);
        cancelDelButton = (TextView) rootView.findViewById(R.id.canceldel);

        // Delete sends the ids of every selected row in one request; select-all acts on the
        // button's current label.
        cancelDelButton.setOnClickListener(this::deleteSelected);

        allDelButton.setOnClickListener(this::toggleSelectAll);

        pullToRefresh = (PullToRefreshSwipemenulistView) rootView.findViewById(R.id.my_message);
        foundLayout = (LinearLayout) rootView.findViewById(R.id.found_layout);
        tipText = (TextView) rootView.findViewById(R.id.text_tip_info);

        // Read once here and reused by every request. The load and mark-read requests send empty
        // strings when it is null.
        loginInfo = GxtCacheHelper.getLoginInfo();

        // The adapter is built on messageList itself; every later row change goes through that
        // list and is followed by notifyDataSetChanged.
        adapter = new MyMsgAdapter(getContext(), R.layout.my_message_list, messageList);
        listView = pullToRefresh.getRefreshableView();
        //  设置数据
        listView.setAdapter(adapter);

        // Must run before the first request below, because the failure callback uses animBgLayout
        // without a null check.
        startLoadingAnim();

        // 点击item查看消息详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // In edit mode a click flips the row between unselected (1) and selected (2).
                    // updateEditButtons then sets the delete button and select-all label from the
                    // new count.
                    PushMessageBean key = adapter.getItem(position); // 得到当前项的数据

                    if (isEditMode) {
                        if (key.getDeletestaus() == 2) {
                            key.setDeletestaus(1);
                        } else {
                            key.setDeletestaus(2);
                        }
                        updateEditButtons();
                        adapter.notifyDataSetChanged();
                    } else {
                        // 未读的消息，跳转详情时，更新为已读状态.再返回时，刷新消息列表
                        if (key.getStatus().equals("0")) {  // 未读
                            needRefreshOnResume = true;
                            // markMessageRead also reloads the list when the server answers,
                            // separately from the reload on resume.
                            markMessageRead(key);
                        }
                        // 个人消息跳转详情页面
                        Intent intent = new Intent(getContext(), MyMsgDetailActivity.class);
                        // putExtra takes the row only as a Serializable or Parcelable, so
                        // PushMessageBean must be one of them. It is stored under the key
                        // pumessgaebean.
                        intent.putExtra("pumessgaebean", key);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }

        });

        // Builds one swipe action per row: a delete item 90 dp wide, converted through dpToPx. As
        // the only item, it has the index 0 that onMenuItemClick checks.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void createMenu(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getContext().getApplicationContext()
                );
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dpToPx(90));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                int biankuang = Color.parseColor("#ffffff");
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(biankuang);
                // add to menu
                menu.addMenuItem(deleteItem);
            }


        };
        //给listView设置菜单创建器
        listView.setMenuCreator(creator);
        // 右滑菜单点击删除
        listView.setOnMenuItemClickListener((position, menu, index) -> onMenuItemClick(position, menu, index));

        // 刷新事件， 下拉刷新，上滑加载更多
        pullToRefresh.setOnRefreshListener(() -> onRefresh());
        // First load, sent once the adapter and listeners are set. pageId starts at 1 and
        // isRefresh at true, so it fills the empty list.
        refreshHandler.sendEmptyMessage(MSG_REFRESH_LIST);  // 加载数据


        // Mark-all-read asks for confirmation first, then calls markMessageRead with null so no
        // message_id is sent.
        rootView.findViewById(R.id.tv_all_read).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                displayDialog("", "标记所有消息为已读？", "取消", null, "确认", new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        markMessageRead(null);
                    }
                });
            }
        });
    }

    /**
     * Appends the id and a comma for each row in state 2, then cuts the final comma; selected ids
     * a and b become "a,b". With nothing selected, no request is sent.
     */
    private void deleteSelected(View v) {
        // 取得所有选中的消息ID, 构造一个逗号分割的字符串
        StringBuffer sb = new StringBuffer(32);
        for (PushMessageBean item : messageList) {
            if (item.getDeletestaus() == 2) {
                sb.append(item.getMessage_id());
                sb.append(",");
            }
        }

        if (sb.length() > 0) {
            deleteMessages(sb.toString().substring(0, sb.length() - 1));
        }
    }

    /**
     * Chooses the action by the button's current label: 全选 selects all rows, 取消全选 clears them, and
     * any other label does nothing. updateEditButtons then sets the label again from the actual
     * selection.
     */
    private void toggleSelectAll(View v) {

        if (allDelButton.getText().toString().equals("全选")) {
            MessageSelector.selectAll(messageList);
            allDelButton.setText("取消全选");
            updateEditButtons();
            adapter.notifyDataSetChanged();
        } else if (allDelButton.getText().toString().equals("取消全选")) {
            MessageSelector.unselectAll(messageList);
            allDelButton.setText("全选");
            updateEditButtons();
            adapter.notifyDataSetChanged();
        }
    }

    private boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The row leaves the local list before the server replies. On success, deleteMessages
        // filters the same id out again, which has no further effect; on failure it reloads from
        // page 1, bringing the row back.
        if (index == 0) {
            PushMessageBean msg = adapter.getItem(position); // 得到当前项的数据
            deleteMessages(msg.getMessage_id());
            messageList.remove(position);

            // 删除最后一项时，直接重新加载,并隐藏全选
            if (messageList.size() <= 0) {
                // Removing the last row reloads from page 1 at once instead of waiting for a pull.
                pageId = 1;
                needReload = false;
                refreshHandler.sendEmptyMessage(MSG_REFRESH_LIST);
                ((MyMsgActivity) getActivity()).sendMsg(2);
            } else {
                // Rows remain, so the next pull-up reloads from page 1 through onRefresh's
                // needReload branch rather than requesting the next page.
                needReload = true;
                adapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    /**
     * 刷新操作
     */
    private void onRefresh() {
        // Three cases. A pull-down resets to page 1 for replacement. A pending reload after a
        // swipe delete does the same. Otherwise it is a load-more: it ends at once when hasMore is
        // false, else requests pageId + 1 to append. Example: after pages 1 and 2, pageId is 2, so
        // the next pull-up asks for page 3.
        if (pullToRefresh.isPullingDown()) {
            adapter.notifyDataSetChanged();
            pageId = 1;
            isRefresh = true;
            hasMore = true;
        } else if (needReload) {
            // 删除消息后刷新列表
            needReload = false;
            pageId = 1;
            isRefresh = true;
            hasMore = true;
        } else {
            if (!hasMore) {
                pullToRefresh.onRefreshComplete();
                return;
            }
            isRefresh = false;
            pageId = pageId + 1;
        }
        ((BaseActivity) getActivity()).showProgressBar();
        refreshHandler.sendEmptyMessage(MSG_REFRESH_LIST);
        // The gesture is completed right after sending, not when the response arrives. For
        // refreshes the progress bar is hidden at once; for load-more it stays until a response
        // callback hides it.
        pullToRefresh.onRefreshComplete();
        if (isRefresh) {
            ((BaseActivity) getActivity()).hideProgressBar();
        }
    }

    /**
     * 通过消息Id，删除消息
     *
     * @param msgId 以逗号分割的多条消息Id，
     */
    public void deleteMessages(final String msgId) {
        try {
            JSONObject object = new JSONObject();
            // loginInfo is used without a null check here, so a null login throws into the catch
            // below, which reloads from page 1.
            object.put("customer_phone", loginInfo.getCustomer_phone());
            object.put("customer_id", loginInfo.getCustomer_id());
            object.put("message_id", msgId);
            object.put("version", AppConfig.getServerUrl());
            object.put("os_type", DeviceUtils.getDeviceType());

            // Only the code "00" counts as success. On failure the list is reloaded from page 1.
            HttpRequestHelper.sendEncryptedPost("/message/deletemessage.json", object.toString(), new PostResultListener<Object>() {
                @Override
                public void onFailure(String Msg) {
                    reloadFromFirstPage();
                }

                @Override
                public void postFileResult(final Object JsonResult, final String customerId, final String fileList) {
                    try {
                        JSONObject object = (JSONObject) JsonResult;
                        // A missing rlt_code throws JSONException, which is only logged; the list
                        // is then neither filtered nor reloaded.
                        String code = object.getString("rlt_code");
                        if (StringUtil.isNotEmpty(code) && code.equals("00")) {

                            String[] delIds = msgId.split(",");
                            if (delIds == null || delIds.length <= 0) {
                                return;
                            }
                            if (messageList.size() <= 0) {
                                return;
                            }

                            // Keeps every row whose id is not among the deleted ids, then refills
                            // messageList in place, so the list given to the adapter is updated
                            // rather than replaced. Example: rows a, b, c with msgId "a,c" leave
                            // only b.
                            List<PushMessageBean> newList = new ArrayList<>();
                            for (PushMessageBean msg : messageList) {
                                boolean find = false;
                                for (String delId : delIds) {
                                    if (delId.equals(msg.getMessage_id())) {
                                        find = true;
                                        break;
                                    }
                                }
                                if (!find) {
                                    newList.add(msg);
                                }
                            }

                            messageList.clear();
                            for (PushMessageBean msg : newList) {
                                messageList.add(msg);
                            }

                            adapter.notifyDataSetChanged();
                            updateEditButtons();

                            ((MyMsgActivity) getActivity()).reloadData();
                            // 没有数据时，显示无数据的标签
                            if (adapter.getList().size() <= 0) {
                                foundLayout.setVisibility(View.VISIBLE);
                                tipText.setText("您还没有收到任何消息喔");
                                // 已无数据，则不显示全选删除
                                editLayout.setVisibility(View.GONE);
                                ((MyMsgActivity) getActivity()).visibilityHandler.sendEmptyMessage(2);
                            }

                        } else {
                            // Any code other than 00, including an empty one, reloads from page 1,
                            // so rows removed locally by a swipe delete come back.
                            reloadFromFirstPage();
                        }
                    } catch (JSONException e) {
                        CommonUtils.logException(e);
                    }
                }
            }, null, 10000);
        } catch (Exception e) {
            e.printStackTrace();
            reloadFromFirstPage();
        }
    }

    /**
     * Resets every paging field for a full replacement from page 1, then sends the load message.
     * It runs on resume after a read, after a failed delete and after a mark-read response.
     */
    private void reloadFromFirstPage() {
        pageId = 1;
        isRefresh = true;
        hasMore = true;
        needReload = false;
        refreshHandler.sendEmptyMessage(MSG_REFRESH_LIST);
    }

    /**
     * @param messageList 新加载的消息
     */
    public final void appendMessages(List<PushMessageBean> messageList) {
        // The parameter shadows the field: messageList here is the new page, and this.messageList
        // is the shown list. A short page ends paging; with 5 per page, 3 rows set hasMore to
        // false.
        if (messageList.size() < messageCount) {
            hasMore = false;
        }

        // 保存删除的状态，以保证刷新后，状态不丢失
        Map<String, PushMessageBean> oldList = new HashMap<String, PushMessageBean>();
        if (isRefresh) {
            oldList = new HashMap<String, PushMessageBean>();
            // Indexes the shown rows by message id before clearing, so a reloaded row with the
            // same id can take back its selection; rows with new ids keep whatever state they
            // arrived with.
            for (PushMessageBean msg : this.messageList) {
                oldList.put(msg.getMessage_id(), msg);
            }
            this.messageList.clear();
        } else if (isEditMode) {
            MessageSelector.unselectAll(messageList);
        }

        for (PushMessageBean bean : messageList) {
            this.messageList.add(bean);
        }

        // 恢复删除的状态
        if (isRefresh && isEditMode) {
            // On a refresh in edit mode, the whole new list first goes through
            // MessageSelector.unselectAll. Then each incoming row whose id was shown before gets
            // its earlier deletestaus back. Example: a row selected (2) before a pull-down is
            // selected again if it returns.
            MessageSelector.unselectAll(this.messageList);
            for (PushMessageBean msg : messageList) {
                if (oldList.containsKey(msg.getMessage_id())) {
                    msg.setDeletestaus(oldList.get(msg.getMessage_id()).getDeletestaus());
                }
            }
        }


        adapter.notifyDataSetChanged();
        // Runs after every load, so the select-all label and the delete button match the new rows.
        updateEditButtons();
        // An empty page, like the one the load callback's no-data branch passes in, shows the
        // no-more-data toast.
        if (messageList.size() < 1) {
            showToast("没有更多数据了呢...");
        }

    }

    /**
     * Sets the delete button and select-all label from the number of rows in state 2. None leaves
     * delete disabled in the gray color with the label 全选. Any enables delete in red. All rows
     * selected switches the label to 取消全选; for example, 3 of 3 gives 取消全选 and 2 of 3 gives 全选. An
     * empty list only disables delete and leaves the label as it was.
     */
    public final void updateEditButtons() {
        int gray = Color.parseColor("#f4c7be");
        int red = Color.parseColor("#ec6941");
        if (this.messageList != null && this.messageList.size() > 0) {
            int selectCount = 0;
            for (PushMessageBean item : this.messageList) {
                if (item.getDeletestaus() == 2) {
                    selectCount++;
                }
            }

            if (selectCount > 0) {
                cancelDelButton.setTextColor(red);
                cancelDelButton.setClickable(true);
                if (selectCount == this.messageList.size()) {
                    allDelButton.setText("取消全选");
                } else {
                    allDelButton.setText("全选");
                }
            } else {
                allDelButton.setText("全选");
                cancelDelButton.setTextColor(gray);
                cancelDelButton.setClickable(false);
            }

        } else {
            cancelDelButton.setTextColor(gray);
            cancelDelButton.setClickable(false);
        }
    }

    /**
     * 把消息表示为已读
     *
     * @param msg 要表示已读的消息，为null时标记所有消息
     */
    public final void markMessageRead(PushMessageBean msg) {
        try {
            JSONObject object = new JSONObject();
            object.put("customer_phone", loginInfo != null ? loginInfo.getCustomer_phone() : "");
            object.put("customer_id", loginInfo != null ? loginInfo.getCustomer_id() : "");
            // For null, the key is left out entirely rather than sent empty.
            if (msg != null) {
                object.put("message_id", msg.getMessage_id());
            }
            object.put("version", AppConfig.getServerUrl());
            object.put("os_type", DeviceUtils.getDeviceType());

            HttpRequestHelper.sendEncryptedPost("message/updatemessage.json", object.toString(), new PostResultListener<Object>() {

                // Failure is ignored, and the list keeps its current read state.
                @Override
                public void onFailure(String Msg) {
                }

                // Any response, whatever its code, reloads from page 1 to show the new read state.
                @Override
                public void postFileResult(final Object JsonResult, final String customerId, final String fileList) {
                    // 刷新列表中内容
                    reloadFromFirstPage();
                }
            }, null, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Converts dp to pixels with the current display density and truncates the float result; 90 dp
     * at density 2.0 gives 180.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }


    /**
     * Finds and shows the loading overlay, then starts the frame animation through a post on
     * loadingImage, so it starts once the view is attached. It stays visible until a load callback
     * hides animBgLayout.
     */
    public final void startLoadingAnim() {
        loadingImage = (ImageView) rootView.findViewById(R.id.loadingIv);
        animBgLayout = (LinearLayout) rootView.findViewById(R.id.default_anim_bg);
        animBgLayout.setVisibility(View.VISIBLE);

        loadingImage.setBackgroundResource(R.drawable.frame2);//loadingIv加载图片的动画背景
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimation.start();//开启动画效果
            }
        });
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Logs, then passes the exception on to the previous default handler.
        CommonUtils.logWarning("GXT", "uncaughtException   " + e);
        // With no earlier handler, the exception is only logged and nothing else receives it.
        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        }
    }

}
