/*
 * Builds an AlertDialog from values that a Builder writes straight into one CustomDialog instance.
 * create returns that same instance, and onCreateDialog later reads the title, message and button
 * texts from it. When the dialog starts, onStart restyles the platform's message and title views
 * with the size and colour options. Button presses go through ButtonListener, which hands the
 * pressed Button view to the caller's View listener.
 */
package com.galredex.pbook.common.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * The alert of BaseActivity (shown with showDialog): title, message and up to two buttons, each
 * closing the dialog after its listener (which may be null) ran.
 */
public class CustomDialog extends HFXDialogFragment {
	private CharSequence title;
	private CharSequence message;
	private CharSequence positiveText;
	private CharSequence negativeText;
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;
	/**
	 * 0 means keep the platform size; onStart applies a size only when it is positive, in sp
	 * units.
	 */
	private int titleTextSize;
	private int messageTextSize;
	private int messageTextColor;
	/**
	 * Needed because any int, including 0, is a valid colour. Without this flag an unset colour of
	 * 0 would be applied as transparent.
	 */
	private boolean textColorSet;

	@Override
	public String getName() {
		return CustomDialog.class.getName();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if (title != null) {
			builder.setTitle(title);
		}
		// Set unconditionally, unlike the title and the buttons, which are added only when their
		// text is non-null. A button whose text is null is left out entirely.
		builder.setMessage(message);
		if (positiveText != null) {
			builder.setPositiveButton(positiveText, new ButtonListener(positiveListener));
		}
		if (negativeText != null) {
			builder.setNegativeButton(negativeText, new ButtonListener(negativeListener));
		}
		return builder.create();
	}

	@Override
	public void onStart() {
		super.onStart();
		// With no dialog object there are no views to restyle.
		if (getDialog() == null) {
			return;
		}
		TextView messageView = getDialog().findViewById(android.R.id.message);
		if (messageView != null && messageTextSize > 0) {
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSize);
		}
		if (messageView != null && textColorSet) {
			messageView.setTextColor(messageTextColor);
		}
		// If the layout has no view with this id, the title size is skipped.
		TextView titleView = getDialog().findViewById(android.R.id.title);
		if (titleView != null && titleTextSize > 0) {
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
		}
	}

	private static class ButtonListener implements DialogInterface.OnClickListener {
		private final View.OnClickListener listener;

		ButtonListener(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (listener != null) {
				// The DialogInterface is the AlertDialog built in onCreateDialog, so the cast
				// holds. getButton turns which, the positive or negative constant, into the Button
				// view passed on.
				listener.onClick(((AlertDialog) dialog).getButton(which));
			}
		}
	}

	public static class Builder {
		/**
		 * Every setter writes into this single instance, so calling create twice returns the same
		 * dialog, and setters called after create still change it.
		 */
		private final CustomDialog dialog = new CustomDialog();

		public Builder setTitle(CharSequence title) {
			dialog.title = title;
			return this;
		}

		public Builder setMessage(CharSequence message) {
			dialog.message = message;
			return this;
		}

		public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
			dialog.positiveText = text;
			dialog.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
			dialog.negativeText = text;
			dialog.negativeListener = listener;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			dialog.setCancelable(cancelable);
			return this;
		}

		public Builder setTitleTextSize(int size) {
			dialog.titleTextSize = size;
			return this;
		}

		public Builder setMessageTextSize(int size) {
			dialog.messageTextSize = size;
			return this;
		}

		public Builder setMessageTextColor(int color) {
			dialog.messageTextColor = color;
			// Records that a colour was chosen, so onStart applies even a colour value of 0.
			dialog.textColorSet = true;
			return this;
		}

		public CustomDialog create() {
			return dialog;
		}
	}
}
