/*
 * Hosts a search box above two tabs, single courses and course packages, each showing its list in
 * a newly created fragment in one container. keyword is the shared state: the fragments read it
 * whenever they build a request, and submitting or clearing a search updates it and then refreshes
 * the live fragment. A tab switch drops the other tab's reference, so only the current fragment
 * receives refresh calls.
 */
package com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdcoursev2;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.util.LazyFragment;

//【可推荐课程列表】
public class RmdCourseListActivityV2 extends BaseActivity {

    /**
     * Tab ids passed to switchTab and stored in currentTab.
     */
    public static final int TAB_SINGLE = 0;
    public static final int TAB_PACKAGE = 1;

    /**
     * Records the tab last selected.
     */
    public int currentTab = TAB_SINGLE;

    /**
     * Text colours for the selected and unselected tab buttons.
     */
    public static final int colorSelected = Color.parseColor("#ec6941");
    public static final int colorUnselected = Color.parseColor("#585858");

    public Button singleButton;
    public Button packageButton;
    public TextView headerText;

    /**
     * After switchTab, only the fragment of the chosen tab is non-null.
     */
    public SingleCmdCourseFragment singleFragment;
    public PackageCmdCourseFragment packageFragment;
    /**
     * Trimmed search text. It is empty until a search is submitted and is reset by clear.
     */
    public String keyword = "";

    @Override
    public void bindClickView(int id) {
        // Only the two tab buttons are handled here; every id, including these, is also passed to
        // the base class.
        switch (id){
            case R.id.btn_single :
                selectSingleTab();
                break;
            case R.id.btn_package:
                selectPackageTab();
                break;
        }
        super.bindClickView(id);
    }

    @Override
    public void initLayout() {
        // The layout must be set before statusBarView and initViews look up views.
        setContentView(R.layout.cmdcourselist_v2_layout);
        statusBarView(findViewById(R.id.avv));
        setVisibility();
        initViews();
    }

    public final void initViews(){
        headerText = (TextView) findViewById(R.id.header_text);
        headerText.setText("可推荐课程");
        singleButton = (Button) findViewById(R.id.btn_single);
        packageButton = (Button) findViewById(R.id.btn_package);
        // The activity itself is the click listener for both tab buttons.
        singleButton.setOnClickListener(this);
        packageButton.setOnClickListener(this);
        // The single-course tab is shown first, which creates its fragment.
        selectSingleTab();
        ImageView clearButton = (ImageView) findViewById(R.id.iv_clear);
        final EditText tv_search= (EditText) findViewById(R.id.tv_search);
        clearButton.setOnClickListener((v)->clearSearch(tv_search, v));
        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box has text.
                if(s.length() >0){
                    clearButton.setVisibility(View.VISIBLE);
                }else{
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Searches run on the keyboard's search action rather than on every keystroke.
        tv_search.setOnEditorActionListener((v, actionId, event)-> submitSearch(tv_search, v, actionId, event));
    }

    private void clearSearch(EditText tv_search, View v){
        tv_search.setText("");
        // Clearing both empties the box and drops the filter before reloading.
        keyword = "";
        refreshFragments();
    }

    private boolean submitSearch(EditText tv_search, TextView v, int actionId, KeyEvent event){
        // Other editor actions are ignored. Returning false leaves the event to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            hideKeyboard();
            // Example: "  java " becomes "java" before it is sent as the filter.
            keyword = tv_search.getText().toString().trim();
            refreshFragments();
        }
        return false;
    }

    public final void refreshFragments(){
        // Null checks are needed because switchTab keeps only the current tab's fragment.
        if(null!=singleFragment)
            singleFragment.onRefresh();
        if(null!=packageFragment)
            packageFragment.onRefresh();
    }

    public final void selectSingleTab(){
        // Both buttons are restyled so only the chosen one looks selected.
        packageButton.setBackgroundResource(R.drawable.tab_hide);
        packageButton.setTextColor(colorUnselected);
        singleButton.setBackgroundResource(R.drawable.tab_show);
        singleButton.setTextColor(colorSelected);
        currentTab = TAB_SINGLE;
        switchTab(TAB_SINGLE);
    }

    public final void selectPackageTab(){
        singleButton.setBackgroundResource(R.drawable.tab_hide);
        singleButton.setTextColor(colorUnselected);
        packageButton.setBackgroundResource(R.drawable.tab_show);
        packageButton.setTextColor(colorSelected);
        currentTab = TAB_PACKAGE;
        switchTab(TAB_PACKAGE);
    }

    public final void switchTab(int tab){
        // Each switch builds a new fragment, so returning to a tab reloads its list from the first
        // page instead of restoring it.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        LazyFragment frg = null;
        switch (tab){
            case TAB_SINGLE:
                packageFragment = null;
                frg = singleFragment = new SingleCmdCourseFragment();
                break;
            case TAB_PACKAGE:
                singleFragment = null;
                frg = packageFragment = new PackageCmdCourseFragment();
                break;
        }
        if(null!=frg){
            // replace removes whatever fragment the container held before.
            fragmentTransaction.replace( R.id.login_content , frg);
            fragmentTransaction.commit();
        }
    }
}
