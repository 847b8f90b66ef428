/*
 * Ties a presenter's life to the activity's: onCreate creates and attaches it, and onDestroy
 * detaches it, passing the activity itself cast to BaseView. A subclass must therefore implement
 * the view interface, or the cast throws.
 */
package com.galredex.pbook.common.base;

import android.os.Bundle;

import app.core.BasePresenter;
import app.view.BaseView;

/**
 * Describe:添加了MVP操作的Activity基类，Activity本身实现T（视图接口）
 */
public abstract class MvpBaseActivity<V extends BasePresenter, T extends BaseView> extends BaseActivity {

	/**
	 * 当前对应的Presenter
	 */
	public V presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The presenter is attached before super.onCreate, which runs initLayout.
		presenter = createPresenter();
		// createPresenter returns null by default, so subclasses without a presenter skip both
		// attach and detach.
		if (presenter != null) {
			presenter.attachView((BaseView) this);
		}
		super.onCreate(savedInstanceState);
	}

	/**
	 * 子类重写以创建presenter，默认返回null
	 */
	public V createPresenter() {
		return null;
	}

	@Override
	public void onDestroy() {
		if (presenter != null) {
			presenter.detachView((BaseView) this);
		}
		super.onDestroy();
	}
}
