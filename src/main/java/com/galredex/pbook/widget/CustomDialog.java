/*
 * Builds the app's prompt dialog in code rather than from a layout. The Builder collects the
 * title, message, button texts, listeners and the cancelable flag, and create() turns them into a
 * white rounded card inside a transparent dialog window. Subclasses choose which dialog object
 * gets filled by overriding newDialog(), as DialogBuilder.AlertDialogBuilder does, and create()
 * returns whatever that hook made. Each button runs its listener first and then dismisses the
 * dialog.
 */
package com.galredex.pbook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's prompt dialog: a title, a message and up to two buttons (cancel left, confirm
 * right). A button calls its listener with the dialog and DialogInterface.BUTTON_POSITIVE or
 * BUTTON_NEGATIVE, then closes the dialog.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		public final Context context;
		public CharSequence title;
		public CharSequence message;
		public CharSequence positiveText;
		public CharSequence negativeText;
		public DialogInterface.OnClickListener positiveListener;
		public DialogInterface.OnClickListener negativeListener;
		/**
		 * Defaults to true, so back presses and outside taps close the dialog unless
		 * setCancelable(false) is called before create().
		 */
		public boolean cancelable = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(int title) {
			return setTitle(context.getText(title));
		}

		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(int message) {
			return setMessage(context.getText(message));
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		/**
		 * The int overloads look up a string resource through the builder's context, so the id
		 * must exist there.
		 */
		public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
			return setPositiveButton(context.getText(text), listener);
		}

		public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
			return setNegativeButton(context.getText(text), listener);
		}

		public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
			negativeText = text;
			negativeListener = listener;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/** A negative button; a null text shows the default "取消". */
		public Builder setCancelButton(String text, DialogInterface.OnClickListener listener) {
			return setNegativeButton(text == null ? "取消" : text, listener);
		}

		/** The dialog that create() fills in. */
		protected CustomDialog newDialog() {
			return new CustomDialog(context);
		}

		public CustomDialog create() {
			final CustomDialog dialog = newDialog();
			// The title feature must be turned off before setContentView below, because Dialog
			// rejects a window feature request once content has been added.
			dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
			// The sizes below are dp values scaled by density. At density 2 the padding is 40px on
			// three sides and 20px at the bottom, buttons are 88px tall and the card is 560px
			// wide.
			float d = context.getResources().getDisplayMetrics().density;
			int pad = (int) (20 * d);
			LinearLayout root = new LinearLayout(context);
			root.setOrientation(LinearLayout.VERTICAL);
			root.setPadding(pad, pad, pad, pad / 2);
			GradientDrawable background = new GradientDrawable();
			background.setColor(0xFFFFFFFF);
			background.setCornerRadius(10 * d);
			root.setBackground(background);
			// A null or empty title or message is skipped entirely, so a dialog with only buttons
			// has no blank gaps.
			if (!TextUtils.isEmpty(title)) {
				TextView titleView = new TextView(context);
				titleView.setText(title);
				titleView.setTextSize(17);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
				titleView.setTextColor(0xFF333333);
				titleView.setGravity(Gravity.CENTER);
				root.addView(titleView);
			}
			if (!TextUtils.isEmpty(message)) {
				TextView messageView = new TextView(context);
				messageView.setText(message);
				messageView.setTextSize(15);
				messageView.setTextColor(0xFF666666);
				messageView.setGravity(Gravity.CENTER);
				messageView.setPadding(0, pad / 2, 0, pad / 2);
				root.addView(messageView);
			}
			LinearLayout buttons = new LinearLayout(context);
			// A null text means no button. Both buttons get zero width and weight 1, so two
			// buttons share the row equally and a single one fills it; the negative button is
			// added first and sits on the left.
			if (negativeText != null) {
				buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, 0xFF999999),
						new LinearLayout.LayoutParams(0, (int) (44 * d), 1));
			}
			if (positiveText != null) {
				buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE, 0xFF6BCE5A),
						new LinearLayout.LayoutParams(0, (int) (44 * d), 1));
			}
			root.addView(buttons);
			dialog.setContentView(root, new LinearLayout.LayoutParams((int) (280 * d), LinearLayout.LayoutParams.WRAP_CONTENT));
			if (dialog.getWindow() != null) {
				// A transparent window background lets the card's rounded corners show instead of
				// the default dialog frame.
				dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
			}
			dialog.setCancelable(cancelable);
			return dialog;
		}

		private View button(final CustomDialog dialog, CharSequence text, final DialogInterface.OnClickListener listener,
							final int which, int color) {
			TextView button = new TextView(context);
			button.setText(text);
			button.setTextSize(16);
			button.setTextColor(color);
			button.setGravity(Gravity.CENTER);
			// The listener may be null; the dialog is dismissed either way, after the listener has
			// run.
			button.setOnClickListener(v -> {
				if (listener != null) {
					listener.onClick(dialog, which);
				}
				dialog.dismiss();
			});
			return button;
		}
	}
}
