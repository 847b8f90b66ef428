/*
 * An edit box with a clear button, built by inflating a layout into a RelativeLayout. Only the
 * two-argument constructor inflates and wires the children. A text watcher shows the button only
 * while there is text, and when a root view is set, only while the soft keyboard appears open.
 * Every change is passed to the listener as the full text, and setters change the hint, length
 * cap, input type or masking.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;

public class WithClearEditTextwithnoborder extends RelativeLayout {

	public ImageView clearButton;
	public EditText editText;
	public TextChangeListener listener;
	public View rootView;

	public WithClearEditTextwithnoborder(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.withclear_edittext_noborder, this);
		clearButton = (ImageView) this.findViewById(R.id.imageView);
		clearButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires onTextChanged, which hides the button and passes "" to
				// the listener.
				editText.setText("");
			}
		});
		editText = (EditText) this.findViewById(R.id.editText);
		editText.setTextSize(16);
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// When rootView is set, the button appears only while the keyboard is judged open,
				// even if there is text.
				if (rootView != null) {
					if (isKeyboardShown()) {

						clearButton.setVisibility(View.VISIBLE);

						if (editText.getText() == null
								|| editText.getText().length() == 0) {
							clearButton.setVisibility(View.GONE);
						} else {

							clearButton.setVisibility(View.VISIBLE);
						}
					} else {
						clearButton.setVisibility(View.GONE);
					}
				} else {

					if (editText.getText() == null
							|| editText.getText().length() == 0) {
						clearButton.setVisibility(View.GONE);
					} else {

						clearButton.setVisibility(View.VISIBLE);
					}
				}
				// The listener receives the whole current text, not the changed range.
				if (WithClearEditTextwithnoborder.this.listener != null) {
					WithClearEditTextwithnoborder.this.listener
							.onTextChange(editText.getText().toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	public void setListener(TextChangeListener listener) {
		this.listener = listener;
	}

	public WithClearEditTextwithnoborder(Context context) {
		super(context);
	}

	public void setHintRes(int res) {
		editText.setHint(res);
		// Both hint setters apply the same fixed hint colour.
		editText.setHintTextColor(Color.parseColor("#b2b2b2"));
	}

	public void setCodeInput() {
		// setFilters replaces any filters set before. Entry is capped at 6 characters.
		InputFilter[] filters = { new InputFilter.LengthFilter(6) };
		editText.setFilters(filters);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	public void setPasswordMode() {
		editText.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
	}

	public void setPhoneInput() {
		InputFilter[] filters = { new InputFilter.LengthFilter(11) };
		editText.setFilters(filters);
		// Entry is capped at 11 characters.
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	public void setHint(String hint) {
		editText.setHint(hint);
		editText.setHintTextColor(Color.parseColor("#b2b2b2"));
	}

	public interface TextChangeListener {
		/**
		 * 自己必须在外面定义这个接口，然后在onTextChange里面做一些文本改变的工作
		 * 
		 * @param text
		 */
		void onTextChange(String text);
	}

	/** After a text set from code: the clear button shows only while there is text. */
	public void refresh() {
		clearButton.setVisibility(editText.getText() == null
				|| editText.getText().length() == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Setting this turns on the keyboard check in the text watcher; without it, only emptiness
	 * decides.
	 */
	public void setRootView(View view) {
		this.rootView = view;
	}

	public final boolean isKeyboardShown() {
		if (rootView == null) {
			return false;
		}
		final int softKeyboardHeight = 100;
		Rect r = new Rect();
		// The visible frame's bottom rises when the keyboard covers the window. A gap between the
		// root's bottom and that frame larger than 100 dp counts as a shown keyboard: at density
		// 3, the threshold is 300 px, so a gap of 800 px gives true and a gap of 0 gives false.
		rootView.getWindowVisibleDisplayFrame(r);
		DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
		int heightDiff = rootView.getBottom() - r.bottom;
		return heightDiff > softKeyboardHeight * dm.density ? true : false;
	}
}
