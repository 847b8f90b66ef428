/*
 * A four-cell verification code field. An EditText holds the typed code, and four
 * MobileVerifyItemView cells mirror it one character each. Every text change rebuilds each cell's
 * text and focus through refreshCodeViews, then passes the whole string to the registered
 * OnCodeChangedListener. Attaching to a window refreshes the cells and asks for the soft keyboard
 * after 300 ms. Tapping any cell asks for the keyboard again, and detaching stops every cursor
 * blink.
 */
package com.galredex.pbook.activity.myactivity.member.rabbit.customer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码布局
 * 
 * 
 */
public class MobileVerifyView extends RelativeLayout implements View.OnClickListener {
	/**
	 * The list order is the cell order: index i shows character i of the input.
	 */
	public List<MobileVerifyItemView> itemViews = new ArrayList<MobileVerifyItemView>();
	public OnCodeChangedListener listener;
	public EditText inputView;

	public MobileVerifyView(Context context) {
		this(context, null);
	}

	public MobileVerifyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MobileVerifyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		inflate(context, R.layout.view_mobile_verify, this);
		
		
		// 根据View ID查询到相应的View
		inputView = (EditText) findViewById(R.id.et_input);


		// refreshCodeViews reads indexes up to 3 directly, so the list must hold at least these
		// four cells, in this order.
		itemViews.add((MobileVerifyItemView) findViewById(R.id.item_view1));
		itemViews.add((MobileVerifyItemView) findViewById(R.id.item_view2));
		itemViews.add((MobileVerifyItemView) findViewById(R.id.item_view3));
		itemViews.add((MobileVerifyItemView) findViewById(R.id.item_view4));

		// 设置输入框变动监听
		inputView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// 数字发生变换时，刷新所有项的View
				refreshCodeViews();

				// 通知监听者
				if (listener != null) listener.onCodeChanged(inputView.getText().toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 为每一项设置监听，用于在点击某个项时重新激活键盘输入
		for (MobileVerifyItemView view : itemViews) {
			view.setOnClickListener(this);
		}
	}

	/**
	 * 获取当前输入的内容
	 * 
	 * @return
	 */
	public String getText() {
		return inputView.getText().toString();
	}

	/**
	 * 设置验证码发生变化时的监听事件
	 * 
	 * @param listener
	 */
	public void setTextWatcher(OnCodeChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * 根据当前数字，刷新四项ItemView
	 */
	public final void refreshCodeViews() {
		String code = inputView.getText().toString();
		// The EditText length equals code.length(), so substring(i, i + 1) stays in range for
		// every i below it. Characters past the fourth are never shown.
		int length = inputView.length();
		for (int i = 0; i < itemViews.size(); i++) {
			if (i < length) {
				itemViews.get(i).setText(code.substring(i, i + 1));
			} else {
				itemViews.get(i).setText("");
			}

			// 清除所有焦点状态
			itemViews.get(i).setFocus(false);
		}

		// 为下一个数字设置焦点
		if (length < 4) {
			itemViews.get(length).setFocus(true);
		} else {
			itemViews.get(3).setFocus(true);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// 刷新验证码并弹出键盘
		refreshCodeViews();
		showKeyboardDelayed();
	}

	/**
	 * The InputMethodManager is fetched now and used when the runnable fires 300 ms later on this
	 * view.
	 */
	public final void showKeyboardDelayed() {
		final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

		// 延迟300ms后执行
		postDelayed(new Runnable() {
			@Override
			public void run() {
				imm.showSoftInput(inputView, 0);
			}
		}, 300);
	}

	@Override
	public void onClick(View v) {
		// The id check limits the keyboard request to the four cells registered in the
		// constructor.
		if (v.getId() == R.id.item_view1 || v.getId() == R.id.item_view2 || v.getId() == R.id.item_view3 ||
				v.getId() == R.id.item_view4) {
			// 延迟弹出键盘
			showKeyboardDelayed();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// 删除所有焦点
		for (MobileVerifyItemView view : itemViews) {
			// Unfocusing each cell cancels its infinite blink animator when the view leaves the
			// window.
			view.setFocus(false);
		}
	}

	/**
	 * 编码变化时触发的监听器
	 * 
	 * 
	 */
	public interface OnCodeChangedListener {
		/**
		 * 触发编码变化时发生的操作
		 * 
		 * @param code
		 */
		public void onCodeChanged(String code);
	}
}
