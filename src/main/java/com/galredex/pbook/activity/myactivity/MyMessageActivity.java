/*
 * Shows the user's message center as a paged pull-to-refresh list and opens a message's detail on
 * tap. Every onResume and every pull-down loads page 1 and replaces the list; pull-up requests the
 * next page and appends it. handleMessage posts message/usermessage.json with the session's
 * customer fields, page_id and a count of ten. The reply's User_message string is parsed with Gson
 * into PushMessageBean items, which go to showMessages. pageId and shouldClear are shared between
 * the refresh listeners and the response callback.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.MyMsgAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.MyMessage;
import com.galredex.pbook.entity.PushMessageBean;
import com.galredex.pbook.tools.CallBackJson;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.widget.PullToRefreshBase;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的 消息中心
 */
public class MyMessageActivity extends BaseActivity
{

    MyMsgAdapter adapter;
    /**
     * Backing list of MyMsgAdapter. It is kept as one instance and changed in place, so the
     * adapter sees every update.
     */
    List<PushMessageBean> messages;
    /**
     * Not assigned anywhere else in this class; it is first used after injectViews() in
     * initContentView.
     */
    @ViewInject(R.id.my_message)
    PullToRefreshListView messageListView;
    private ListView listView;
    private static final int MSG_LOAD_MESSAGES = 0x03;
    public static boolean needRefresh = false;
    private LoginBackVo loginInfo;
    private List<MyMessage> cachedMessages = new ArrayList<MyMessage>();

    @Override
    public void initContentView()
    {
        setContentView(R.layout.activity_my_message);
        injectViews();

        setHeaderTitle("消息中心");
        showHeaderLeft();

        messages = new ArrayList<PushMessageBean>();

        adapter = new MyMsgAdapter(this, R.layout.my_message_list, messages);

        listView = messageListView.getRefreshableView();

        listView.setAdapter(adapter);

        loginInfo = getLoginInfo(getActivity());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The index into messages comes from the row id rather than the position, so the
                // lookup relies on the adapter's item ids matching list indexes.
                position = (int) id;

                Intent intent = new Intent();

                intent.setClass(MyMessageActivity.this, MyMsgDetailActivity.class);
                intent.putExtra("pumessgaebean", messages.get(position));

                startActivity(intent);
            }
        });

        messageListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            // Pulling up loads the next page and appends it; pulling down reloads page 1.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                pageId++;
                shouldClear = false;
                sendMessageWhat(MSG_LOAD_MESSAGES);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                pageId = 1;
                shouldClear = true;
                sendMessageWhat(MSG_LOAD_MESSAGES);
            }
        });
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case MSG_LOAD_MESSAGES:
            try
            {
                // With no login, every load only stops the refresh indicator and sends nothing.
                if (loginInfo == null)
                {
                    messageListView.onRefreshComplete();
                    break;
                }
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("customer_phone", loginInfo.getCustomer_phone());
                jsonObject.put("customer_id", loginInfo.getCustomer_id());
                // page_id and count are sent as strings.
                jsonObject.put("page_id", pageId + "");
                jsonObject.put("count", "10");
                jsonObject.put("version", AppInfo.getVersion());
                jsonObject.put("os_type", AppInfo.osType);

                Log.d("pbook_debug", jsonObject.toString());
                HttpRequest2.post("message/usermessage.json", jsonObject.toString(),
                        new CallBackJson() {
                            @Override
                            public void onResponse(int resultCode, String resultJson)
                            {
                                // The refresh indicator is stopped for every result code.
                                messageListView.onRefreshComplete();
                                if (resultCode == RESULT_SUCCESS)
                                {
                                    try
                                    {
                                        JSONObject jsObj = new JSONObject(resultJson);

                                        // The array arrives as the string value of User_message
                                        // and is decoded with a Gson TypeToken into a typed list.
                                        // A missing key hands jsonToObject an empty string;
                                        // failures while parsing or in showMessages are caught
                                        // below.
                                        List<PushMessageBean> noticeList = JsonManage.jsonToObject(
                                                jsObj.optString("User_message"),
                                                new TypeToken<List<PushMessageBean>>() {
                                                });

                                        showMessages(noticeList);

                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                                else if (!shouldClear)
                                {
                                    // A failed next-page load is retried on the next pull-up.
                                    pageId--;
                                }
                            }
                        }, null, 10000);
                // Runs as soon as post returns, not when the reply arrives.
                dismissWaitDialog();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onResume()
    {
        // Each return to the screen starts over at page 1, so a list paged further is replaced by
        // its first page.
        pageId = 1;
        shouldClear = true;
        sendMessageWhat(MSG_LOAD_MESSAGES);
        super.onResume();
    }

    /**
     * 1-based page number shared with the refresh listeners. The response callback lowers it again
     * when a next-page load fails.
     */
    int pageId = 1;

    boolean shouldClear = true;
    boolean hasMore = true;

    /**
     * shouldClear is false only for a next-page load, so other responses replace the whole list; an empty
     * response also shows the toast on a first load.
     */
    private void showMessages(List<PushMessageBean> noticeList)
    {
        if (this.messages.size() < 10)
        {
            this.hasMore = true;
        }

        if (shouldClear)
        {
            this.messages.clear();
        }

        this.messages.addAll(noticeList);

        adapter.notifyDataSetChanged();

        if (noticeList.size() < 1)
        {
            Toast.makeText(getActivity(), "没有更多数据了呢...", Toast.LENGTH_LONG).show();
        }
    }

}
