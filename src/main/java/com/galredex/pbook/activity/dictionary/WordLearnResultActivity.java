/*
 * Result screen that, in landscape, shrinks its main image to 200 by 160 dp with a 20 dp bottom
 * margin, and closes when the close icon is tapped.
 */
package com.galredex.pbook.activity.dictionary;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityWordLearnResultBinding;

import app.util2.ScreenUtils;

public class WordLearnResultActivity extends BaseActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityWordLearnResultBinding binding=ActivityWordLearnResultBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    int orientation=getResources().getConfiguration().orientation;
    if(orientation==Configuration.ORIENTATION_LANDSCAPE){
      // The cast requires the image's parent to be a LinearLayout; in portrait the sizes from the
      // layout file stay as they are.
      LinearLayout.LayoutParams kiteParams=(LinearLayout.LayoutParams)binding.iv.getLayoutParams();
      kiteParams.width=ScreenUtils.dpToPx(this,200f);
      kiteParams.height=ScreenUtils.dpToPx(this,160f);
      kiteParams.bottomMargin=ScreenUtils.dpToPx(this,20f);
      binding.iv.setLayoutParams(kiteParams);
    }

    binding.ivClose.setOnClickListener(v->onBackClicked(v));
  }

  /**
   * Ends only this screen and returns to whatever started it.
   */
  private void onBackClicked(View v){
    finish();
  }
}
