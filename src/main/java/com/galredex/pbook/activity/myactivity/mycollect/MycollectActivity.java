/*
 * Hosts the collection screen, where three tab buttons swap the content fragment between
 * newspaper, special-column and radio collections. bindClickView routes the button ids to one of
 * three select methods. Each select method restyles all three buttons, records currentTab and
 * calls showFragment, which replaces the container with a new fragment instance. initLayout sets
 * the content view and then calls initViews, which wires the buttons and opens the radio tab
 * first.
 */
package com.galredex.pbook.activity.myactivity.mycollect;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.util.LazyFragment;

/**
 * 我的收藏
 */
public class MycollectActivity extends BaseActivity {
    private Button       sysmsgBtn;
    private Button       specolBtn;
    private Button       fmBtn;

    /**
     * Tab indexes; showFragment switches on them to pick the fragment class.
     */
    private static final int TAB_PAPER  = 0;
    private static final int TAB_SPECOL   = 1;
    private static final int TAB_FM       = 2;                     // 默认显示电台收藏

    /**
     * Text colours for the selected and unselected tab; the button backgrounds switch between
     * tab_show and tab_hide with them.
     */
    private static final int COLOR_SELECTED       = Color.parseColor("#ec6941");
    private static final int COLOR_UNSELECTED     = Color.parseColor("#585858");

    private int                  currentTab          = TAB_PAPER;             // tab 当前被选择的按钮
    private int                  previousTab         = TAB_PAPER;             // tab 上一次被选择的按钮
    private final static int     TAB_DEFAULT         = TAB_FM;                // tab 默认的被选择的按钮

    /** MycollectActivity 中页面头部 */
    private TextView             headerText;

    Handler              handler         = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            int type = msg.what;
            switch (type) {
            }
        }
    };

    public MycollectActivity() {

    }

    @Override
    public void bindClickView(int id) {
        switch (id) {
            // btn_sysmsg opens the newspaper collection tab.
            case R.id.btn_sysmsg: {
                selectPaperTab();
                break;
            }
            case R.id.btn_specolmsg: {
                selectSpecolTab();
                break;
            }
            case R.id.btn_fm: {
                selectFmTab();
                break;
            }
        }
        // The parent handler runs after the tab switch for every id, including ids that are not
        // tabs.
        super.bindClickView(id);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.mycollect_layout);
        statusBarView(findViewById(R.id.avv));
        setVisibility();

        // 初始化View和页面tab
        initViews();
    }

    @Override
    public void initHandler(Message msg) {
        int type = msg.what;
        switch (type) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // ========== Fragment管理
    /**
     * 动态改变Fragment显示
     */
    private void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // newFragment stays null for an unknown index, and in that case nothing is committed.
        LazyFragment newFragment = null;
        switch (index) {
            case TAB_PAPER: {
                newFragment = new MyPaperCollectFragment();
                break;
            }
            case TAB_SPECOL: {
                newFragment = new MySpecolCollectFragment();
                break;
            }
            case TAB_FM: {
                newFragment = new MyFMCollectFragment();
                break;
            }
        }

        if (newFragment != null) {
            // replace removes whatever fragment is in login_content. Each call builds a new
            // instance, so even re-selecting the same tab starts that page over from its first
            // load.
            ft.replace(R.id.login_content, newFragment);
            // 提交改变
            ft.commit();
        }
    }

    // ====== 下面是切换tab
    /** 初始化当前页面View */
    private void initViews() {
        headerText = (TextView) findViewById(R.id.header_text);
        headerText.setText("我的收藏");
        sysmsgBtn = (Button) findViewById(R.id.btn_sysmsg);
        fmBtn = (Button) findViewById(R.id.btn_fm);
        specolBtn = (Button) findViewById(R.id.btn_specolmsg);
        // All three buttons share the activity as their click listener, and bindClickView handles
        // their ids.
        specolBtn.setOnClickListener(this);
        fmBtn.setOnClickListener(this);
        sysmsgBtn.setOnClickListener(this);

        // Radio is the first tab shown, so its fragment is created as soon as the layout loads.
        selectFmTab();
    }

    /**
     * Each select method sets all three buttons, so exactly one looks selected whatever was
     * selected before.
     */
    private void selectPaperTab() {
        sysmsgBtn.setBackgroundResource(R.drawable.tab_show);
        sysmsgBtn.setTextColor(COLOR_SELECTED);
        specolBtn.setBackgroundResource(R.drawable.tab_hide);
        specolBtn.setTextColor(COLOR_UNSELECTED);
        fmBtn.setBackgroundResource(R.drawable.tab_hide);
        fmBtn.setTextColor(COLOR_UNSELECTED);
        currentTab = TAB_PAPER;
        showFragment(TAB_PAPER);
    }

    private void selectSpecolTab() {
        sysmsgBtn.setBackgroundResource(R.drawable.tab_hide);
        sysmsgBtn.setTextColor(COLOR_UNSELECTED);
        specolBtn.setBackgroundResource(R.drawable.tab_show);
        specolBtn.setTextColor(COLOR_SELECTED);
        fmBtn.setBackgroundResource(R.drawable.tab_hide);
        fmBtn.setTextColor(COLOR_UNSELECTED);
        currentTab = TAB_SPECOL;
        showFragment(TAB_SPECOL);
    }

    private void selectFmTab() {
        sysmsgBtn.setBackgroundResource(R.drawable.tab_hide);
        sysmsgBtn.setTextColor(COLOR_UNSELECTED);
        specolBtn.setBackgroundResource(R.drawable.tab_hide);
        specolBtn.setTextColor(COLOR_UNSELECTED);
        fmBtn.setBackgroundResource(R.drawable.tab_show);
        fmBtn.setTextColor(COLOR_SELECTED);
        currentTab = TAB_FM;
        showFragment(TAB_FM);
    }
}
