/*
 * Fragment base that creates an optional presenter in onCreate and attaches this fragment to it as
 * the view. It detaches the fragment in onDestroy, before the superclass teardown runs.
 */
package com.galredex.pbook.common.base;

import android.os.Bundle;

import app.core.BasePresenter;
import app.view.BaseView;
/**
 * Describe:该基类同样添加了MVP操作，也是一个普通的Fragment
 */
public class MvpBaseFragment<V extends BasePresenter, T extends BaseView> extends BaseFragment {

	/**
	 * 当前对应的Presenter
	 */
	public V presenter;
	
	/**
	 * 当前Fragment名字
	 */
	public final String tag = getClass().getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化presenter
		presenter = createPresenter();
		// When the default createPresenter returns null, attaching is skipped. Otherwise the
		// subclass must implement BaseView, or the cast throws ClassCastException.
		if (presenter != null) {
			// 关联
			presenter.attachView((BaseView) this);
		}
	}

	/**
	 * 子类重写以创建presenter，默认返回null
	 */
	public V createPresenter() {
		return null;
	}

	@Override
	public void onDestroy() {
		// 释放资源
		if (presenter != null) {
			presenter.detachView((BaseView) this);
		}
		super.onDestroy();
	}

}
