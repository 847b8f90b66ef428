/*
 * Drives the collection's tab page. The constructor finds the header, tab strip and pager through
 * the host, and init() must then be called to read the Intent extras, fill the header and request
 * the tab list. The result arrives in onSuccessAfterNet, which stamps each tab item with the
 * collection id, trial flag and name, and adds an "all" tab when there are several. It then hands
 * the list to the shared TabAdapter, so the pager creates one fragment per tab. SpecolState
 * carries these values between the steps.
 */
package com.galredex.pbook.activity.specol.specoldetails;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.specol.Ans4SpetypelistBean;
import com.galredex.pbook.bean.activity.specol.GetspetypelistItemBean;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.CustomeNetUtil;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IWithFindViewBaseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑详情界面-专辑Tab页
 */
public class SpecolTabController extends BaseDoer implements INetinfoListener {
    public interface ViewHost extends IWithFindViewBaseListener {
    }

    public ViewHost host;

    public class SpecolState {
        public String specolName;
        public String specolId;
        public Ans4SpetypelistBean answer;
        public TabAdapter adapter;
        public String istrial;
    }

    public SpecolState state;

    // UI组件
    public TextView headerText;
    public LinearLayout backButton;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;

    // 网络任务
    public NetAskAnsDoer netDoer;
    public WaitingDialoger waitingDialog;

    public SpecolTabController(ViewHost host) {
        super(host);
        this.host = host;

        // STEP 1 初始化模型
        this.state = new SpecolState();
        
        //注意这里是专栏的名称，不是详情的标题
        headerText = (TextView) this.host.onFindViewById(R.id.header_text);

        // STEP 2 其他
        this.backButton = (LinearLayout) this.host.onFindViewById(R.id.header_left);
        tabStrip = (PagerSlidingTabStrip) this.host.onFindViewById(R.id.tabs);
        viewPager = (ViewPager) this.host.onFindViewById(R.id.pager);
        this.netDoer = new NetAskAnsDoer(this);
        this.waitingDialog = new WaitingDialoger(this.jjBaseContext);
        // The adapter starts with an empty list and is attached before any tabs are known;
        // refreshTabs fills it once the request succeeds.
        state.adapter = new TabAdapter(((FragmentActivity)jjBaseContext).getSupportFragmentManager());
    }

    public final void setupHeader() {

        headerText.setText(state.specolName);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getActivity(SpecolTabController.this).finish();
            }
        });
    }

    public final void setupViewPager() {
        // With a limit of 8, up to eight pages on each side of the current one stay created, so
        // their fragments and loaded lists are kept while the user switches tabs.
        viewPager.setOffscreenPageLimit(8); //默认缓存最多8个item页面
        viewPager.setAdapter(state.adapter);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        
        //网络请求专辑Tab列表
        waitingDialog.show();
        // The request takes its parameters in this order: collection id, then trial flag.
        List<Object> askinfos = new ArrayList<>();
        askinfos.add(state.specolId);
        askinfos.add(state.istrial);
        this.netDoer.netInfo(askinfos, "/specol/getspetypelist.json");
    }

    public final void refreshTabs() {
        // setItems keeps a reference to the answer's list, and notifyDataSetChanged makes the
        // pager and tab strip pick up the new page count.
        state.adapter.setItems(state.answer.getRlt_data());
        state.adapter.notifyDataSetChanged();
    }

    @Override
    public void init() {
        this.state.specolName = this.jjBaseContext.getIntent().getStringExtra("SPECOL_NAME");
        this.state.specolId = this.jjBaseContext.getIntent().getStringExtra("SPECOL_ID");
        if(this.jjBaseContext.getIntent().hasExtra("SPECOL_ISTRIAL")){
            this.state.istrial = this.jjBaseContext.getIntent().getStringExtra("SPECOL_ISTRIAL");
        }else{
            // Without the extra the trial flag becomes "-1". The fragments pass it on in their
            // list requests, and it does not open papers in trial mode.
            this.state.istrial = "-1";
        }
        setupHeader();
        setupViewPager();
    }

    @Override
    public void onSuccessAfterNet(String where, Object result, Object askInfo) {

        switch (where) {
            case "/specol/getspetypelist.json":
                state.answer = (Ans4SpetypelistBean) result;
                
                // Each tab item carries the collection id, trial flag and name into its fragment's
                // arguments, because the fragment builds its own list request from them.
                for(GetspetypelistItemBean temp:state.answer.getRlt_data()){
                    temp.specolid = this.state.specolId;
                    temp.istrial = this.state.istrial;
                    temp.specolName = this.state.specolName;
                }

                // A single tab hides the strip and gets no "all" tab. Otherwise, including an
                // empty list, an "all" tab with an empty code value is put first, so three server
                // tabs become four pages with "全部" at position 0.
                if (state.answer.getRlt_data().size() == 1) {
                    tabStrip.setVisibility(View.GONE);
                } else {
                    GetspetypelistItemBean allTabItem = new GetspetypelistItemBean();
                    allTabItem.setCodename("全部");
                    allTabItem.setCodevalue("");
                    allTabItem.specolid = this.state.specolId;
                    allTabItem.istrial = this.state.istrial;
                    allTabItem.specolName = this.state.specolName;
                    state.answer.getRlt_data().add(0, allTabItem);
                }
                
                waitingDialog.dismiss();

                refreshTabs();
                break;
        }
    }

    @Override
    public void onFailuerAfterNet(String where, String result, String desc, Object askInfo) {
        this.waitingDialog.dismiss();
        CustomeNetUtil.doNetFailure(where, desc, jjBaseContext);
    }

    public static Activity getActivity(SpecolTabController controller) {
        return controller.jjBaseContext;
    }
    
}
