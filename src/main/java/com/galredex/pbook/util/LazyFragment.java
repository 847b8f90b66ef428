/*
 * Defers a fragment's data loading until its view exists and it is visible to the user. Each of
 * these conditions is tracked in its own flag, and both are checked whenever either one changes.
 * Subclasses supply the layout, the view setup and the load itself.
 */
package com.galredex.pbook.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galredex.pbook.controller.WaitingDialoger;

public abstract class LazyFragment extends Fragment implements IGxtConstants{
    public WaitingDialoger waitingDialog;
    /**
     * 标志位，页面是否可见
     */
    public boolean userVisible = false;
    /**
     * 标志位，标志是否创建了view
     */
    public boolean viewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        viewCreated = true;
        waitingDialog = new WaitingDialoger(getActivity());
        initView(view);
        // Covers the case where visibility was reported before the view existed, as a pager can do
        // for the pages it holds.
        loadDataIfReady();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag keeps a later visibility change from loading into a destroyed view; a
        // recreated view loads again from onCreateView.
        viewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // loadData runs each time the fragment turns visible while its view exists, not just the
        // first time, so loads that must happen once need their own guard.
        if (getUserVisibleHint()) {
            userVisible = true;
            loadDataIfReady();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    /**
     * 布局资源id
     * @return id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     * @param view 父view
     */
    public abstract void initView(View view);

    /**
     * 加载数据 Lazy
     */
    public void loadDataIfReady() {
        if (isReadyToLoad()) {
            loadData();
        }
    }

    /**
     * view创建完成 并且可见时 就可以加载数据了
     */
    public boolean isReadyToLoad(){
        return viewCreated && userVisible;
    }

    /**
     * 子类实现 真正加载数据
     */
    public abstract void loadData();

    public void onUserInvisible() {
    }
}
