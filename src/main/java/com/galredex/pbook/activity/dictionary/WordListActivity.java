/*
 * Lists the words of one thesaurus, whose id comes from the launching intent, under three tabs:
 * familiar, unfamiliar and unlearned. The presenter loads one bean, and showWordList caches all
 * three lists and totals. Each tab click then swaps the adapter's data and the header count
 * without loading again.
 */
package com.galredex.pbook.activity.dictionary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.dictionary.adapter.WordListAdapter;
import com.galredex.pbook.bean.activity.dictionary.WordListBean;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivityWordListBinding;

import java.util.List;

import app.mvp.WordListPresenter;

import app.view.WordListView;

public class WordListActivity extends MvpBaseActivity<WordListPresenter, WordListView>
    implements WordListView {
  public TextView countText;
  public WordListAdapter wordAdapter;

  /**
   * Totals arrive as strings from the bean and are shown unchanged after the header prefix.
   */
  public String unLearnTotal;
  public String unFamiliarTotal;
  public String familiarTotal;

  public List<WordListBean.UnLearnWordListBean> unLearnList;
  public List<WordListBean.UnLearnWordListBean> unFamiliarList;
  public List<WordListBean.UnLearnWordListBean> familiarList;

  public ActivityWordListBinding binding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding=ActivityWordListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // initView must run first, because it creates the adapter and the header count view that
    // showWordList writes to once data arrives.
    initView();
    initData();
  }

  @Override
  public WordListPresenter createPresenter() {
    return new WordListPresenter();
  }

  @Override
  public void showWordList(WordListBean bean) {
    if (bean != null) {
      familiarList = bean.getFamiliarWordList();
      familiarTotal = bean.getFamiliarWordTotal();
      unFamiliarList = bean.getUnFamiliarWordList();
      unFamiliarTotal = bean.getUnFamiliarWordTotal();
      unLearnList = bean.getUnLearnWordList();
      unLearnTotal = bean.getUnLearnWordTotal();

      // After a load the familiar list is shown, which matches the first tab.
      wordAdapter.setData(familiarList);
      countText.setText("单词数:" + familiarTotal);
    }
  }

  @Override public void showErrorMessage(String message) {
    // A null or empty message falls back to the generic network error string.
    if(TextUtils.isEmpty(message)){
      showToast(getString(R.string.net_error));
    }else{
      showToast(message);
    }
  }

  public final void initData() {
    Intent intent=getIntent();
    // With no intent the id is an empty string; if the intent lacks the extra, getStringExtra
    // gives null, and that null is passed on.
    String thesaurusId=intent!=null?intent.getStringExtra("thesaurusId"):"";

    presenter.loadWordList(thesaurusId);
  }

  public final void initView() {
    statusBarView(binding.view);
    // The count text sits in a list header, so it scrolls with the words and has to be found on
    // the inflated header rather than through the binding.
    View view=View.inflate(this,R.layout.layout_word_list_header,null);
    countText=view.findViewById(R.id.tv_word_count);
    binding.listView.addHeaderView(view);
    wordAdapter=new WordListAdapter(this);
    binding.listView.setAdapter(wordAdapter);

    binding.ivBack.setOnClickListener(this);
    binding.ll1.setOnClickListener(this);
    binding.ll2.setOnClickListener(this);
    binding.ll3.setOnClickListener(this);
  }

  /**
   * Each tab click shows its own indicator (v1, v2 or v3), hides the other two and points the
   * adapter at the cached list; before any load, the cached lists and totals are still null.
   */
  @Override public void onClick(View v) {
    int id=v.getId();
    if(id==R.id.iv_back){
      finish();
    }else if(id==R.id.ll_1){
      binding.v1.setVisibility(View.VISIBLE);
      binding.v2.setVisibility(View.INVISIBLE);
      binding.v3.setVisibility(View.INVISIBLE);
      wordAdapter.setData(familiarList);
      countText.setText("单词数:" + familiarTotal);
    }else if(id==R.id.ll_2){
      binding.v2.setVisibility(View.VISIBLE);
      binding.v1.setVisibility(View.INVISIBLE);
      binding.v3.setVisibility(View.INVISIBLE);
      wordAdapter.setData(unFamiliarList);
      countText.setText("单词数:" + unFamiliarTotal);
    }else if(id==R.id.ll_3){
      binding.v3.setVisibility(View.VISIBLE);
      binding.v1.setVisibility(View.INVISIBLE);
      binding.v2.setVisibility(View.INVISIBLE);
      wordAdapter.setData(unLearnList);
      countText.setText("单词数:" + unLearnTotal);
    }
  }

}
