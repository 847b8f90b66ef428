/*
 * Hosts the message center with two tabs, each shown by replacing R.id.login_content with a newly
 * created fragment. A tab click restyles both buttons, records currentTab and calls showFragment,
 * which also stores the new fragment's Handler in fragmentHandler. The edit button toggles its
 * label between 编辑 and 取消 and sends message 3 or 4 to that handler, so showFragment must run
 * before any edit click. visibilityHandler shows the edit button on message 1 and hides it on
 * message 2, and badge refreshes go through presenter only when it is set.
 */
package com.galredex.pbook.activity.myactivity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.common.base.MvpBaseFragment;
import com.galredex.pbook.fragment.FragmentMySysMsg;
import com.galredex.pbook.fragment.FragmentMyUserMsg;

import app.ui2.MessageBadgeController;

public class MyMsgActivity extends BaseActivity {
    public static final int TAB_SYS = 0;
    public static final int TAB_USER = 1;
    public static final int TAB_COUNT = 2;

    public int pendingTab = 0;
    /** 当前 Tab（0=系统，1=用户） */
    public int currentTab = 0;
    public TextView headerText;
    public TextView editDelButton;
    public Button sysMsgButton;
    public Button userMsgButton;
    /** 当前 Fragment 的 Handler（切换 Tab 时更新） */
    public Handler fragmentHandler;
    /** 消息徽标展示控制器 */
    public MessageBadgeController presenter;

    /** 控制「编辑」按钮显示（1）/ 隐藏（2） */
    public Handler visibilityHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            // Only what values 1 and 2 touch the button; any other value is ignored. Each branch
            // checks the current visibility first, so a repeated message changes nothing.
            if (what != 1) {
                if (what == 2 && editDelButton.getVisibility() == View.VISIBLE) {
                    editDelButton.setVisibility(View.GONE);
                }
            } else if (editDelButton.getVisibility() != View.VISIBLE) {
                editDelButton.setVisibility(View.VISIBLE);
            }
        }
    };

    /** 顶部 Tab 选中 / 未选中颜色 */
    public static final int TAB_SELECTED_COLOR = Color.parseColor("#ec6941");
    public static final int TAB_NORMAL_COLOR = Color.parseColor("#585858");

    // ──────────────────────────────────────────────
    // 点击事件
    // ──────────────────────────────────────────────

    @Override
    public void bindClickView(int id) {
        // The label doubles as the mode flag: text 编辑 means not editing, so a click switches it to
        // 取消 and sends 3 to the current fragment's handler, and the reverse click sends 4.
        if (id == R.id.btn_editdel) {
            // 编辑 / 取消
            if (editDelButton.getText().toString().equals("编辑")) {
                editDelButton.setText("取消");
                fragmentHandler.sendEmptyMessage(3);
            } else {
                editDelButton.setText("编辑");
                fragmentHandler.sendEmptyMessage(4);
            }
        } else if (id == R.id.btn_sysmsg) {
            // 切到「系统消息」tab
            if (currentTab != 0) {
                sysMsgButton.setBackgroundResource(R.drawable.tab_show);
                sysMsgButton.setTextColor(TAB_SELECTED_COLOR);
                sysMsgButton.setText("通知");
                userMsgButton.setText("系统");
                userMsgButton.setBackgroundResource(R.drawable.tab_hide);
                userMsgButton.setTextColor(TAB_NORMAL_COLOR);
                currentTab = 0;
                showFragment(0);
            }
        } else if (id == R.id.btn_usermsg) {
            // 切到「用户消息」tab
            if (currentTab != 1) {
                sysMsgButton.setBackgroundResource(R.drawable.tab_hide);
                sysMsgButton.setTextColor(TAB_NORMAL_COLOR);
                sysMsgButton.setText("通知");
                userMsgButton.setText("系统");
                userMsgButton.setBackgroundResource(R.drawable.tab_show);
                userMsgButton.setTextColor(TAB_SELECTED_COLOR);
                currentTab = 1;
                showFragment(1);
            }
        }
        // The base click handling runs after the tab or edit logic for every id, including ids
        // this method does not recognise.
        super.bindClickView(id);
    }

    // ──────────────────────────────────────────────
    // Fragment 切换
    // ──────────────────────────────────────────────

    /**
     * 按 Tab 索引创建并挂载对应的消息 Fragment。
     *
     * @param tabIndex 0 = 系统消息（{@link FragmentMySysMsg}），
     *                 1 = 用户消息（{@link FragmentMyUserMsg}）
     */
    public final void showFragment(int tabIndex) {
        // Each call builds a new fragment instance instead of reusing one, so replace discards the
        // previous tab's fragment and its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MvpBaseFragment target = null;
        switch (tabIndex) {
            case 0: {
                FragmentMySysMsg sysMsg = new FragmentMySysMsg();
                target = sysMsg;
                // fragmentHandler is switched to the new fragment's handler so that later edit
                // clicks reach the tab now on screen.
                fragmentHandler = sysMsg.getEditHandler();
                break;
            }
            case 1: {
                FragmentMyUserMsg userMsg = new FragmentMyUserMsg();
                target = userMsg;
                fragmentHandler = userMsg.getHandler();
                break;
            }
            default:
                break;
        }
        // The label is reset to 编辑 on every call, even for an unknown index, because a newly
        // created fragment starts outside edit mode.
        editDelButton.setText("编辑");
        // An index other than 0 or 1 leaves target null, so nothing is committed and
        // fragmentHandler keeps its previous value.
        if (target != null) {
            transaction.replace(R.id.login_content, target);
            transaction.commit();
        }
    }

    public void reloadData() {
        // Does nothing while presenter is null.
        if (presenter != null) {
            presenter.refreshBadges();
        }
    }

    // ──────────────────────────────────────────────
    // BaseActivity 生命周期
    // ──────────────────────────────────────────────

    @Override
    public void initLayout() {
        setContentView(R.layout.mymsg_layout);
        setVisibility();
        initViews();
    }

    public final void initViews() {
        headerText = (TextView) findViewById(R.id.header_text);
        headerText.setText("消息中心");
        editDelButton = (TextView) findViewById(R.id.btn_editdel);
        editDelButton.setText("编辑");
        editDelButton.setOnClickListener(this);
        sysMsgButton = (Button) findViewById(R.id.btn_sysmsg);
        sysMsgButton.setOnClickListener(this);
        userMsgButton = (Button) findViewById(R.id.btn_usermsg);
        userMsgButton.setOnClickListener(this);

        // With currentTab still at its initial 0, performClick reaches only the base click
        // handling. The explicit styling and the showFragment call below are what select the
        // system tab and attach its fragment.
        pendingTab = 0;
        sysMsgButton.performClick();
        sysMsgButton.setBackgroundResource(R.drawable.tab_show);
        sysMsgButton.setTextColor(TAB_SELECTED_COLOR);
        sysMsgButton.setText("通知");
        userMsgButton.setBackgroundResource(R.drawable.tab_hide);
        userMsgButton.setTextColor(TAB_NORMAL_COLOR);
        userMsgButton.setText("系统");
        currentTab = 0;
        showFragment(currentTab);
    }

    @Override
    public void initHandler(Message msg) {
        // 刷新徽标
        if (msg.what == 0x02) {
            if (presenter != null) {
                presenter.refreshBadges();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
