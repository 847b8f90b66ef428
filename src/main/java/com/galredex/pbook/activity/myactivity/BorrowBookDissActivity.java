/*
 * Lets the user rate and comment on a borrowed book and shows the book's lend details.
 * initContentView reads the "bag", "lib" and "list" extras from the intent; without "list" it
 * starts with an empty gallery and posts MSG_LOAD_DETAILS, which posts to bag/lenddetails.json
 * with CourseWebChromeClient as the callback. Pressing confirm with non-blank text hides the
 * keyboard, shows the wait dialog and posts MSG_SUBMIT_COMMENT, which sends the score and comment
 * to bagcomment/commentadd.json. The "bag" book supplies the ids sent in both requests, and "lib"
 * only the labels shown by showBookInfo.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.HorizontalScrollViewAdapter;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.MyHorizontalScrollView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 评价绘本
 */
public class BorrowBookDissActivity extends BaseActivity {

	/**
	 * Message codes handled by handleMessage: 2 submits the comment and 3 loads lend details.
	 */
	private static final int MSG_SUBMIT_COMMENT = 2;// 提交评论
	private static final int MSG_LOAD_DETAILS = 3;
	private LibraryInformation book;// 图书实体
	private RatingBar ratingBar;// 星级评定
	private EditText commentEdit;// 评论内容
	private LoginBackVo loginVo;
	// 下滑条布局
	@ViewInject(R.id.text_book_name)
	private TextView bookNameView;
	@ViewInject(R.id.return_booksTime)
	private TextView returnTimeView;
	@ViewInject(R.id.books_back_time)
	private TextView backTimeView;
	@ViewInject(R.id.confirm_button)
	private Button confirmButton;

	@ViewInject(R.id.id_horizontalScrollView)
	MyHorizontalScrollView galleryView;

	LibraryInformation library;
	HorizontalScrollViewAdapter galleryAdapter;
	private List<LibraryInformation> galleryBooks;

	LibraryInformation selectedBook;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_books_diss);
		// Fills the @ViewInject fields; confirmButton is used below, so this has to run first.
		injectViews();

		book = (LibraryInformation) getIntent().getSerializableExtra("bag");
		library = (LibraryInformation) getIntent().getSerializableExtra("lib");

		this.showHeaderLeft();
		setHeaderTitle("评价绘本");
		loginVo = UserSession.getLoginInfo();

		ratingBar = (RatingBar) findViewById(R.id.act_asses_rating_bar);
		commentEdit = (EditText) findViewById(R.id.eidt_post_reply_diss);
		commentEdit.requestFocus();
		confirmButton.setOnClickListener(this);
		// Unchecked cast of the serializable extra; it is null when the caller passed no "list".
		galleryBooks = (List<LibraryInformation>) getIntent()
				.getSerializableExtra("list");

		if (galleryBooks != null) {
			galleryAdapter = new HorizontalScrollViewAdapter(
					BorrowBookDissActivity.this,
					R.layout.activity_index_gallery_item, galleryBooks);
			// A supplied list is bound to the gallery at once, together with its size.
			galleryView.setAdapter(galleryAdapter,galleryBooks.size());
		} else {
			galleryBooks = new ArrayList<LibraryInformation>();
			galleryAdapter = new HorizontalScrollViewAdapter(
					BorrowBookDissActivity.this,
					R.layout.activity_index_gallery_item, galleryBooks);
			sendMessageWhat(MSG_LOAD_DETAILS);
		}

		if (library != null) {
			showBookInfo(library);
		}

	}

	/**
	 * 
	 * 显示底部信息
	 * 
	 * @param li
	 */
	void showBookInfo(LibraryInformation li) {
		// Fills the labels with the name, lend date and late-back date from the given record; null
		// leaves them unchanged.
		if (li != null) {
			bookNameView.setText(li.getBaginfo_name());
			returnTimeView.setText(li.getLend_date());
			backTimeView.setText(li.getLateback_date());
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_SUBMIT_COMMENT:
			// /bagcomment/commentadd.json
			if (loginVo == null || book == null) {
				dismissWaitDialog();
				Toast.makeText(BorrowBookDissActivity.this, "评论提交失败",
						Toast.LENGTH_SHORT).show();
				break;
			}
			JSONObject jsonObject = new JSONObject();
			try {

				jsonObject
						.put("customer_phone",
								loginVo != null ? loginVo.getCustomer_phone()
										: "15500000000");
				jsonObject.put("customer_id",
						loginVo != null ? loginVo.getCustomer_id() : "2");
				jsonObject.put("baginfo_id", book.getBaginfo_id());
				jsonObject.put("lend_id", book.getLend_id());
				// The rating is scaled by 0.2 and sent as text, e.g. a rating of 4.0 becomes
				// "0.8".
				jsonObject
						.put("comment_score", ratingBar.getRating() * 0.2 + "");
				String comment = "";
				try {
					// The text is encoded with the platform default charset and decoded as UTF-8;
					// on Android the default is UTF-8, so the text comes back unchanged.
					comment = new String(commentEdit.getText().toString()
							.trim().getBytes(), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				jsonObject.put("comment", comment);
				jsonObject.put("version", AppInfo.getVersion());
				jsonObject.put("os_type", AppInfo.osType);

				Log.d("fangshu", "fangshu" + jsonObject.toString());

				// The comment is posted asynchronously with PeriodClickListener as the callback,
				// and the wait dialog is dismissed right after queuing, not when the response
				// arrives.
				HttpRequest2.post("bagcomment/commentadd.json",
						jsonObject.toString(), new PeriodClickListener(this),
						null, 10000);

				dismissWaitDialog();

			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;

		case MSG_LOAD_DETAILS:
			JSONObject jsonObject2 = new JSONObject();
			try {
				jsonObject2
						.put("customer_phone",
								loginVo != null ? loginVo.getCustomer_phone()
										: "15500000000");
				jsonObject2.put("customer_id",
						loginVo != null ? loginVo.getCustomer_id() : "2");
				// The lend id from the "bag" extra picks which loan's details are fetched.
				jsonObject2.put("lend_id", book != null ? book.getLend_id()
						: "4237885902");
				jsonObject2.put("version", AppInfo.getVersion());
				jsonObject2.put("os_type", AppInfo.osType);

				HttpRequest2.post("bag/lenddetails.json",
						jsonObject2.toString(), new CourseWebChromeClient(this),
						null, 10000);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void onViewClick(int id) {
		super.onViewClick(id);
		switch (id) {
		case R.id.confirm_button:
			// Whitespace-only input counts as empty: a prompt is shown and nothing is sent.
			if (commentEdit.getText() == null
					|| commentEdit.getText().toString().trim().length() == 0
					|| commentEdit.getText().toString().trim().equals("")) {
				Toast.makeText(BorrowBookDissActivity.this, "请输入评论内容",
						Toast.LENGTH_SHORT).show();

				return;
			} else {
				// The keyboard is hidden and the wait dialog shown before the submit message is
				// posted; the MSG_SUBMIT_COMMENT handler dismisses that dialog on both its paths.
				InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				im.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
				showWaitDialog();
				sendMessageWhat(MSG_SUBMIT_COMMENT);

			}
			break;
		}
	}
}
