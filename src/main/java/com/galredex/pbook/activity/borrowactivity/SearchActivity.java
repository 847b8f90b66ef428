/*
 * Shows stored search queries, newest first, under a search box and lets the user clear them.
 * loadHistory reads the list from HistoryStore under the key "searchHistory" and copies it
 * reversed into historyListData, which the SearchHistoryAdapter displays. onResume repeats that
 * copy. Clearing saves an empty list and rebuilds the whole screen through initContentView.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.adapter.indexapt.SearchHistoryAdapter;
import com.galredex.pbook.tools.HistoryStore;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity{
	private ImageView backImage;
	
	private TextView cleanHistoryButton;
	private ListView historyList;
	EditText searchInput;
	private SearchHistoryAdapter historyAdapter;
	List<String> historyListData;
	/**
	 * Returning true with nothing added gives an options menu with no items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	HistoryStore historyStore;
	@Override
	public void initContentView() {
		setContentView(R.layout.borrow_search);
		// The list is created before loadHistory so that the adapter it builds binds to this same
		// object, which onResume later clears and refills in place.
		historyListData = new ArrayList<String>();
		initViews();
		loadHistory();
	}
	@Override
	protected void onResume() {
		historyListData.clear();
		// Rebuilds the shown list from queries in reverse, so the last stored query is at the top.
		// This is skipped when loadHistory did not set both queries and historyAdapter.
		if(queries!=null&&historyAdapter!=null){
		for(int i=queries.size()-1;i>=0;i--){
			historyListData.add(queries.get(i));
		}
		historyAdapter.notifyDataSetChanged();
		}
		super.onResume();
	}
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.search_back);
		backImage.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.search_check);
		historyList = (ListView) findViewById(R.id.search_history);
		cleanHistoryButton = (TextView) findViewById(R.id.clean_search_history);
		cleanHistoryButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_back:
			finishWithAnimation();
			break;
		
		case R.id.clean_search_history:
			// The stored history is replaced by an empty list and saved. initContentView then sets
			// the layout again and reloads, so a fresh adapter is built over a fresh list.
			queries=new ArrayList<String>();
			historyListData = new ArrayList<String>();
			for(int i=queries.size()-1;i>=0;i--){
				historyListData.add(queries.get(i));
			}
			historyStore.save("searchHistory", queries);
			initContentView();
			break;
		default:
			break;
		}
	}


	List<String> queries;

	private void loadHistory(){
		historyStore = new HistoryStore(this,"searchHistory");
		// A failed load is printed and leaves queries null. In that case no adapter or item
		// listener is set, though the editor listener still is.
		try {
			queries = 
					historyStore.load("searchHistory");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(queries!=null){
		for(int i=queries.size()-1;i>=0;i--){
			historyListData.add(queries.get(i));
		}
		historyAdapter = new SearchHistoryAdapter(this,R.layout.search_history_list,historyListData);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new HistoryItemClickListener(this));
		}
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		
	}
	
	
	@Override
	public void handleMessage(Message msg) {
		
	}
	
}
