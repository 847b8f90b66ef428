/*
 * Finds views by integer uid, caches them and hands back typed wrappers. get resolves a uid
 * through the CommonUtils constants map to a dotted name and keeps its last segment. It turns that
 * name into a resource id and searches the Activity or rootView, depending on jjtype. Found views
 * are stored in map under the uid. txt, img, srlay, clearEdit and list wrap the result only when
 * it has the expected class, and showUI, hideUI and onClickView act on views fetched the same way.
 */
package com.galredex.pbook.bean.global;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

import app.widget.ClearableEditWrapper;
import app.widget.ImageViewWrapper;
import app.widget.RecyclerViewWrapper;
import app.widget.SwipeRefreshWrapper;
import app.widget.TextViewWrapper;

import java.util.HashMap;
import java.util.Map;

import app.util2.CommonUtils;

/**
 * @ function 全局的对原生的工具性封装，比如对于原生android的作用
 */
public class UIBean {

	/**
	 * A callback with no arguments, run by the listener that onClickView installs.
	 */
	public static interface IClick {
		public void onclickIt();
	}

	// 扩充的数据空间(缓存的是view)
	// 特别说明如果是动态生成的view id 值都是负值！！！
	public Map<Integer, Object> map = new HashMap<Integer, Object>();

	public Activity jjActivity;

	public View rootView;

	/**
	 * 1 searches jjActivity and 2 searches rootView; any other value falls back to jjActivity.
	 */
	public int jjtype;

	/**
	 * Sets no Activity, so only views already put into map resolve. Other lookups fail inside get,
	 * which logs the error and returns null.
	 */
	public UIBean() {
		jjtype = 1;
	}

	/**
	 * Activity
	 */
	public UIBean(Activity jjActivity) {
		this.jjActivity = jjActivity;
		jjtype = 1;
	}

	/**
	 * fragment/dialog
	 * 
	 * @param rootView
	 * @param jjActivity
	 */
	public UIBean(View rootView, Activity jjActivity) {
		this.rootView = rootView;
		this.jjActivity = jjActivity;
		jjtype = 2;
	}

	/**
	 * 获取textview需要封装的对象
	 * 
	 * @return
	 */
	public TextViewWrapper txt(int id) {
		// Returns null when nothing is found or the view is not a TextView. A new wrapper is made
		// on each call, while the view itself comes from the cache.
		View view = get(id);
		if (view != null && view instanceof TextView) {
			return new TextViewWrapper(jjActivity, (TextView) view);
		} else {
			return null;
		}
	}

	/**
	 * 获取ImageView需要封装的对象
	 * 
	 * @return
	 */
	public ImageViewWrapper img(int id) {
		View view = get(id);
		if (view != null && view instanceof ImageView) {
			return new ImageViewWrapper(jjActivity, (ImageView) view);
		} else {
			return null;
		}
	}

	/**
	 * SwipeRefreshLayout，需要封装的对象
	 * 
	 * @return
	 */
	public SwipeRefreshWrapper srlay(int id) {
		View view = get(id);
		if (view != null && view instanceof SwipeRefreshLayout) {
			return new SwipeRefreshWrapper(jjActivity, (SwipeRefreshLayout) view);
		} else {
			return null;
		}
	}


	/**
	 * 获取EditText去除功能的封装
	 * 
	 * @return
	 */
	public ClearableEditWrapper clearEdit(int id) {
		View view = get(id);
		if (view != null && view instanceof WithClearEditTextwithnoborder) {
			return new ClearableEditWrapper(jjActivity, (WithClearEditTextwithnoborder) view);
		} else {
			return null;
		}
	}

	/**
	 * 获取RecyclerView的封装
	 * 
	 * @return
	 */
	public RecyclerViewWrapper list(int id) {
		View view = get(id);
		if (view != null && view instanceof RecyclerView) {
			return new RecyclerViewWrapper(jjActivity, (RecyclerView) view);
		} else {
			return null;
		}
	}

	/**
	 * 得到view或者子类
	 */
	public View get(Integer uid) {
		// Any exception from either lookup is logged and turned into null, so callers only need a
		// null check.
		try {
			View view = null;
			switch (jjtype) {
			case 1:
				view = getActivityView(uid);
				break;
			case 2:
				view = getViewFromView(uid);
				break;
			default:
				view = getActivityView(uid);
				break;
			}
			return view;
		} catch (Exception e) {
			CommonUtils.logException(e);
			return null;
		}
	}

	/**
	 * 根据id得到对应的实例变量名
	 * 
	 * @param uid
	 * @return
	 */
	public String getSimpleName(Integer uid) {
		// Example: a mapped value "a.b.txt3" splits on dots into [a, b, txt3] and yields "txt3". A
		// uid missing from the constants map gives null.
		String simpleName = null;
		if (CommonUtils.getConstantsMap().containsKey(uid)) {
			String[] aa = CommonUtils.getConstantsMap().get(uid).split("\\.");
			simpleName = aa[aa.length - 1];
		}

		return simpleName;
	}

	/**
	 * 将ID转换成名称，再将名称转成ID，主要是为了防止混淆话提供的
	 * 
	 * @param uid
	 * @return
	 */
	private Integer getIDfromUID(Integer uid) {
		// Returns null when the uid has no name or the resource lookup throws.
		try {
			String simpleName = getSimpleName(uid);
			if (simpleName != null) {
				return CommonUtils.systemInfo.getResourceId(simpleName);
			}
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		return null;
	}

	/**
	 * 设置点击事件
	 * 
	 * @param uid
	 *            点击事件的唯一id
	 * @param in_click
	 *            自己实现的方法
	 */
	public void onClickView(Integer uid, final IClick in_click) {
		get(uid).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				 // Runs the callback on every click; the clicked view is not passed on.
				 in_click.onclickIt();
			}
		});
	}

	private View getActivityView(Integer uid) {
		// A cached entry that is not a View returns null without searching again.
		if (map.containsKey(uid)) {
			if (map.get(uid) instanceof View) {
				return (View) map.get(uid);
			} else {
				return null;
			}
		} else {
			String simpleName = getSimpleName(uid);
			int idbyName = CommonUtils.systemInfo.getResourceId(simpleName);
			
			View view = jjActivity.findViewById(idbyName);
			// Only found views are cached, so a missing view is searched for again on the next
			// call.
			if (view != null) {
				map.put(uid, view);
			}
			return view;
		}
	}

	private View getViewFromView(Integer uid) {
		if (map.containsKey(uid)) {
			if (map.get(uid) instanceof View) {
				return (View) map.get(uid);
			} else {
				return null;
			}
		} else {
			String simpleName = getSimpleName(uid);
			int uidTag = CommonUtils.systemInfo.getResourceId(simpleName);
			
			View view = rootView.findViewById(uidTag);
			if (view != null) {
				map.put(uid, view);
			}
			return view;
		}
	}

	/**
	 * 显示界面
	 */
	public void showUI(int... v) {
		// Null or empty input does nothing. Each id is handled in its own try, so one failure does
		// not stop the rest.
		if (v != null && v.length > 0) {
			for (int i = 0; i < v.length; i++) {
				try {
					int id = v[i];
					if (get(id) == null) {
							CommonUtils.logDebug("View [" + v[i] + "] 没有发现");
					        // Moves on to the next id, so ids after a missing view are
					        // still shown.
					        continue;
					}
					get(id).setVisibility(View.VISIBLE);
				} catch (Exception e) {
					CommonUtils.logException(e);
				}
			}
		}
	}

	/**
	 * 隐藏界面
	 */
	public void hideUI(int... v) {
		// Same flow as showUI. GONE removes the view from layout, unlike INVISIBLE, which keeps
		// its space.
		if (v != null && v.length > 0) {
			for (int i = 0; i < v.length; i++) {
				try {
					int id = v[i];
					if (get(id) == null) {
						    CommonUtils.logDebug("View [" + v[i] + "] 没有发现");
					        // Moves on to the next id, so ids after a missing view are
					        // still hidden.
					        continue;
					}
					get(id).setVisibility(View.GONE);
				} catch (Exception e) {
					CommonUtils.logException(e);
				}
			}
		}
	}

}
