/*
 * Card for a single word that shows its name in a bundled font and either a custom picture or the
 * system picture, chosen from the fragment arguments. updateWord and resetView later switch
 * between the two pictures and keep the custom URLs in fields. Both of them touch the views, so
 * they work only after onCreateView has run.
 */
package com.galredex.pbook.activity.dictionary;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

import app.util2.CommonUtils;

public class WordPageFragment extends Fragment {
  public RoundImageView diyImage;
  public ImageView systemImage,listenIcon;
  public TextView wordText;

  public Context context;
  /**
   * The diy URLs hold the current custom picture and audio; resetView sets them to empty strings.
   */
  public String wordImageUrl,wordAudioUrl,diyWordAudioUrl,diyWordPicUrl;
  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root=inflater.inflate(R.layout.layout_individualword_car, container,false);
    diyImage=(RoundImageView)root.findViewById(R.id.iv_diy);
    systemImage=(ImageView)root.findViewById(R.id.iv_system);
    wordText=(TextView)root.findViewById(R.id.tv_individualword);
    listenIcon=(ImageView)root.findViewById(R.id.iv_listen);
    context=getContext();
    bindArguments();

    return root;
  }

  public final void bindArguments() {
    Bundle bundle=getArguments();
    if(bundle!=null){
      wordImageUrl=bundle.getString("wordImage");
      wordAudioUrl=bundle.getString("wordAudio");//系统音频
      diyWordAudioUrl=bundle.getString("diyWordAudio");
      diyWordPicUrl=bundle.getString("diyWordPic");
      String wordName=bundle.getString("wordName");

      //diy图片和系统图片只存在一种
      if(!TextUtils.isEmpty(diyWordPicUrl) && diyWordPicUrl.startsWith("http")){
        systemImage.setVisibility(View.GONE);
        CommonUtils.loadImageWithSizes(context,diyImage,diyWordPicUrl,-1);
      }else{
        systemImage.setVisibility(View.VISIBLE);
        CommonUtils.loadImageWithSizes(context,systemImage,wordImageUrl,-1);
      }

      // The font is read from the app's assets on every bind, and createFromAsset throws if the
      // file is missing.
      Typeface typeface = Typeface.createFromAsset(context.getAssets(), "PoppinsSemiBold.ttf");
      wordText.setTypeface(typeface);
      wordText.setText(wordName);

      listenIcon.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
        }
      });
    }
  }

  public void resetView(){
    // Always goes back to the system picture, even when the arguments carried a custom one.
    diyImage.setImageBitmap(null);
    systemImage.setVisibility(View.VISIBLE);
    CommonUtils.loadImageWithSizes(context,systemImage,wordImageUrl,-1);

    diyWordAudioUrl="";
    diyWordPicUrl="";
  }

  public void updateWord(String diyWordPicUrl,String diyWordAudioUrl){
    this.diyWordAudioUrl=diyWordAudioUrl;
    this.diyWordPicUrl=diyWordPicUrl;

    //diy图片和系统图片只存在一种
    if(!TextUtils.isEmpty(this.diyWordPicUrl) && this.diyWordPicUrl.startsWith("http")){
      systemImage.setVisibility(View.GONE);
      CommonUtils.loadImageWithSizes(context,diyImage,this.diyWordPicUrl,-1);
    }else{
      systemImage.setVisibility(View.VISIBLE);
      CommonUtils.loadImageWithSizes(context,systemImage,wordImageUrl,-1);
    }
  }

}
