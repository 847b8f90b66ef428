package validation;

import android.app.Activity;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

/**
 * Checks the phone and code fields of a login screen (edit_login_phone, edit_login_pwd) before a
 * request, and tells the user what is missing.
 */
public class InputChecker {
	private final Activity activity;

	public InputChecker(Activity activity) {
		this.activity = activity;
	}

	private String text(int id) {
		WithClearEditTextwithnoborder field = activity.findViewById(id);
		return field.editText.getText() == null ? "" : field.editText.getText().toString().trim();
	}

	/** The phone must be 11 characters long. */
	public boolean checkPhone() {
		String phone = text(R.id.edit_login_phone);
		if (phone.isEmpty()) {
			Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (phone.length() != 11) {
			Toast.makeText(activity, "手机号必须为11位", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** The phone, then the code. */
	public boolean checkAll() {
		if (!checkPhone()) {
			return false;
		}
		if (text(R.id.edit_login_pwd).isEmpty()) {
			Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
