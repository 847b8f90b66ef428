/*
 * Shows book search results inside a SearchFragmentBorrow, reached from either the text search or
 * the categorised search. initContentView reads the intent extras and binds the header. It then
 * builds a JSON filter from those extras and adds the fragment to the search_result_book
 * container.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.StringUtil;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.fragment.SearchFragmentBorrow;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultActivity extends BaseActivity {

	private TextView titleText;
	private LinearLayout headerLeft;
	private String categorisedName;
	private int position;
	private String content;
	private String bookName;
	private String requestUrl;
	private boolean fromSearch = false;

	private Button searchButton;
	private Button categoryButton;

	private FragmentTransaction transaction;
	private SearchFragmentBorrow resultFragment;

	@Override
	public void initContentView() {
		setContentView(R.layout.search_result);
		categorisedName = "";
		categorisedName = getIntent().getStringExtra("categorisedName");
		// Without a position extra this is 1; CategorisedSearchActivity always sends 0.
		position = getIntent().getIntExtra("position", 1);
		content = "";
		content = getIntent().getStringExtra("content");
		// Only the presence of isFromSearch counts, not its value. It switches both the title and
		// the fragment label to the fixed search-results text.
		if (getIntent().hasExtra("isFromSearch")) {
			fromSearch = true;
		}
		bookName = "";
		bookName = getIntent().getStringExtra("book_name");
		requestUrl = "bag/bagquery.json";
		initViews();
		showResultFragment();
	}

	private void initViews() {

		titleText = (TextView) findViewById(R.id.header_text);
		headerLeft = (LinearLayout) findViewById(R.id.header_left);
		headerLeft.setVisibility(View.VISIBLE);
		searchButton = (Button) findViewById(R.id.Search);
		categoryButton = (Button) findViewById(R.id.CategorisedSearch);
	}

	// 显示搜索结果，两种情况：从搜索或分类检索过来
	private void showResultFragment() {
		// 设置标题
		if (StringUtil.isNotEmpty(content) && !fromSearch) {
			setHeaderTitle2(content);
		} else {
			setHeaderTitle2("搜索结果");
		}
		transaction = getSupportFragmentManager().beginTransaction();
		try {
			JSONObject jobj = new JSONObject();
			// 设置结果
			if (bookName != null && !bookName.equals("")) {
				// Exactly one filter key is set. A non-empty book_name extra gives book_name, and
				// the theme-category name gives baginfo_type with the position. Anything else,
				// such as an age label like "0-2岁", gives baginfo_label.
				jobj.put("book_name", content);
			} else if (categorisedName != null
					&& categorisedName.equals("主题分类")) {
				jobj.put("baginfo_type", position);
			} else {
				jobj.put("baginfo_label", content);
			}
			if (!fromSearch) {
				resultFragment = new SearchFragmentBorrow(
						requestUrl,
						jobj,
						content);
			} else {
				resultFragment = new SearchFragmentBorrow(
						requestUrl,
						jobj,
						"搜索结果");
			}

			// The fragment is added rather than replaced. A JSONException only prints, leaving the
			// container empty.
			transaction.add(R.id.search_result_book, resultFragment);
			transaction.commit();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void setHeaderTitle2(String title) {
		titleText.setText(title);
	}

	@Override
	public void handleMessage(Message msg) {

	}
}
