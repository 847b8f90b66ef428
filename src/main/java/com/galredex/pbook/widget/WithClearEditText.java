/*
 * Builds, in code, a bordered RelativeLayout holding an EditText and a clear button. The button
 * sits at the right, the EditText fills the space to its left, and a TextWatcher shows the button
 * only while there is text. The mode setters change only the inner EditText's input type and
 * length filter.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RelativeLayout;

/**
 * A bordered input box with a clear button that shows while it holds text. It can be set for
 * a phone number (11 digits), an SMS code (6 digits) or a password (hidden).
 */
public class WithClearEditText extends RelativeLayout {

	public final EditText editText;
	public final TextView clearButton;

	public WithClearEditText(Context context) {
		this(context, null);
	}

	public WithClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		float d = context.getResources().getDisplayMetrics().density;
		GradientDrawable border = new GradientDrawable();
		// The stroke is about 1 dp and never thinner than 1 px; the corners are 5 dp.
		border.setStroke((int) Math.max(1, d), Color.parseColor("#dddddd"));
		border.setCornerRadius(5 * d);
		setBackground(border);
		editText = new EditText(context);
		// Generated ids let RelativeLayout rules refer to the children; the clear button's id is
		// used by the LEFT_OF rule below.
		editText.setId(View.generateViewId());
		// Removes the EditText's own background so that only the outer border shows.
		editText.setBackground(null);
		editText.setTextSize(16);
		editText.setSingleLine(true);
		editText.setHintTextColor(Color.parseColor("#b2b2b2"));
		clearButton = new TextView(context);  // (its word, 清除, as the no-border box's clear)
		clearButton.setId(View.generateViewId());
		clearButton.setText("清除");
		clearButton.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_close_clear_cancel, 0, 0, 0);
		clearButton.setVisibility(View.GONE);
		// Clearing the text triggers the watcher, which hides the button again.
		clearButton.setOnClickListener(v -> editText.setText(""));
		LayoutParams clearParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		clearParams.addRule(ALIGN_PARENT_RIGHT);
		clearParams.addRule(CENTER_VERTICAL);
		addView(clearButton, clearParams);
		LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// LEFT_OF keeps the text from running under the clear button.
		editParams.addRule(LEFT_OF, clearButton.getId());
		editParams.addRule(CENTER_VERTICAL);
		editText.setGravity(Gravity.CENTER_VERTICAL);
		addView(editText, editParams);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs after every change, including setText from code, so the button's visibility
				// always follows the current length.
				clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	public void setHint(int res) {
		editText.setHint(res);
	}

	/** Hides what is typed. */
	public void setPasswordMode() {
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// The transformation method masks what is displayed; the input type sets the keyboard.
		editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	/** An 11-digit phone number. */
	public void setPhoneMode() {
		// setFilters replaces the whole filter array, so switching from phone mode to code mode
		// leaves only the 6-character limit.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	/** A 6-digit SMS code. */
	public void setCodeMode() {
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	/** Digits only (a zip code). */
	public void useNumberInput() {
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}
}
