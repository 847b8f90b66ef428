/*
 * Acts on a borrow result code passed in the intent along with the library item and the bag list.
 * Code "00" posts SUCCESS, which handleMessage turns into either a prompt to pick a default pickup
 * site or a move to BorrowOrderActivity. Codes "01" and "03" each show a confirm/cancel dialog
 * whose listeners decide what follows.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.myactivity.BorrowOrderActivity;
import com.galredex.pbook.entity.Bag;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.CustomDialog;

import java.io.Serializable;
import java.util.List;

public class ShowJieyueActivity extends BaseActivity {
	
	private LoginBackVo loginVo;
	private LibraryInformation library;
	private List<Bag> bagList;
	private String result;
	private static final int SUCCESS = 4;
	
	
	@SuppressLint("NewApi")
	@Override
	public void initContentView() {
		setContentView(R.layout.jieyue_layout);
		injectViews();
		// The login info is read once here and used later in handleMessage.
		loginVo=UserSession.getLoginInfo();
		library=(LibraryInformation) this.getActivity().getIntent().getSerializableExtra("book");
		bagList=(List<Bag>) this.getIntent().getSerializableExtra("bagList");
		result=this.getActivity().getIntent().getStringExtra("result");
		// Any other code opens no dialog and leaves the screen showing only its layout.
		if(result.equals("00"))
			sendMessageWhat(SUCCESS);
		else if(result.equals("01"))
			showFreezeDialog();
		else if(result.equals("03")){
			CustomDialog.Builder dialog = new CustomDialog.Builder(this
					.getActivity());
			dialog.setTitle(R.string.prompt);
			dialog.setMessage("账户已冻结，是否前往解冻？");
					
			dialog.setPositiveButton(R.string.confirm, 
					new FreezeConfirmListener(this));
			dialog.setNegativeButton(R.string.cancel,
					new FreezeCancelListener(this));
			dialog.create().show();
		}
		// Touches outside the window do not finish this activity.
		setFinishOnTouchOutside(false);
	
	}

	private void showFreezeDialog() {
		CustomDialog.Builder dialog = new CustomDialog.Builder(this
				.getActivity());
		dialog.setTitle(R.string.prompt);
		dialog.setMessage(R.string.aca_hint);
		dialog.setPositiveButton(R.string.confirm, new HintConfirmListener(this));
		dialog.setNegativeButton(R.string.cancel,new HintCancelListener(this));
		dialog.create().show();
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case SUCCESS:
			// A null or empty default pickup site stops the order with a prompt. Otherwise the
			// book and bag list are forwarded to BorrowOrderActivity, and this screen finishes so
			// that going back skips it.
			if (loginVo.getDefault_takesite() == null
					|| "".equals(loginVo.getDefault_takesite())) {
				CustomDialog.Builder dialog = new CustomDialog.Builder(this
						.getActivity());
				dialog.setTitle(R.string.prompt);
				dialog.setMessage("您还没选默认自提点，请去选择自提点");
				dialog.setPositiveButton(R.string.confirm, 
						new PickupConfirmListener(this));
				dialog.setNegativeButton(R.string.cancel,
						new PickupCancelListener(this));
				dialog.create().show();

			} else {
				Intent intent = new Intent(this
						.getActivity(), BorrowOrderActivity.class);
				intent.putExtra("book", library);
				intent.putExtra("bagList", (Serializable) bagList);
				startActivity(intent);
				finish();

			}
			break;
		}
	}

}
