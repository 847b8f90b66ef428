/*
 * Shows one quiz word from the serialized bean in its arguments, hiding the text, picture or audio
 * row when the matching field is empty, and lists its answers either as text rows or as a
 * two-column picture grid. Both option adapters report back through onAnswered. It records a
 * learning result only for the first answer and drives the host WordLearnActivity through its
 * correct-answer, error and finish-check calls. The host must be a WordLearnActivity, because
 * onCreateView casts getActivity() to it.
 */
package com.galredex.pbook.activity.dictionary;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration;
import com.galredex.pbook.activity.dictionary.adapter.ImageOptionsAdapter;
import com.galredex.pbook.activity.dictionary.adapter.TextOptionsAdapter;
import com.galredex.pbook.activity.dictionary.bean.LearnReusltBean;
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean;
import com.galredex.pbook.customer.RoundImageView;

import java.util.List;

import app.util2.CommonUtils;

public class WordLearnFragment extends Fragment implements ImageOptionsAdapter.OnAnswerListener, TextOptionsAdapter.OnAnswerListener {
  public WordLearnActivity activity;
  public WordLearnBean wordBean;
  public ImageView audioIcon;
  public RoundImageView wordImage;
  public TextView wordText;
  public RecyclerView optionList;
  public LinearLayout audioLayout;

  public boolean playing=false;
  /**
   * Attempt counter starting at 1; onAnswered raises it only after a wrong first answer, so it is
   * always 1 or 2.
   */
  public int step=1;

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_word_learn, container, false);
    activity=(WordLearnActivity)getActivity();
    // The arguments must be set and hold the bean under "WordLearnBean"; if getArguments() returns
    // null this line throws.
    wordBean=(WordLearnBean)getArguments().getSerializable("WordLearnBean");

    audioIcon=root.findViewById(R.id.iv_audio);
    audioLayout=root.findViewById(R.id.ll_audio);
    wordText=root.findViewById(R.id.tv_word);
    wordImage=root.findViewById(R.id.iv);
    optionList=root.findViewById(R.id.rv);

    audioIcon.setOnClickListener(v->onAudioClicked(v));

    showWord();
    return root;
  }

  /**
   * Asks the host to play the word's audio and flips the playing flag; the speaker icon itself
   * changes only through setPlaying.
   */
  private void onAudioClicked(View v){
    if(activity!=null){
      activity.playAudio(wordBean.getWordAudio());
      playing=!playing;
    }
  }

  public final void showWord(){
    if(wordBean!=null){
      String word=wordBean.getWord();
      String wordPic=wordBean.getWordPic();
      String wordAudio=wordBean.getWordAudio();

      if(!TextUtils.isEmpty(word)){
        wordText.setVisibility(View.VISIBLE);
        wordText.setText(word);
      }else{
        wordText.setVisibility(View.GONE);
        wordText.setText("");
      }

      if(!TextUtils.isEmpty(wordPic)){
        wordImage.setVisibility(View.VISIBLE);
        CommonUtils.loadImageWithSizes(activity,wordImage,wordPic,-1);
      }else{
        wordImage.setVisibility(View.GONE);
      }

      if (!TextUtils.isEmpty(wordAudio)) {
        audioLayout.setVisibility(View.VISIBLE);
      } else {
        audioLayout.setVisibility(View.GONE);
      }

      List<WordLearnBean.AnswerBean> answerList=wordBean.getAnswerList();
      if(answerList!=null && answerList.size()>0){
        optionList.setItemAnimator(new DefaultItemAnimator());
        // The first answer decides the layout for the whole list: if it has no picture, every
        // option is shown as text, even when later answers carry pictures.
        if (TextUtils.isEmpty(answerList.get(0).getAnswerPic())) {//没有图片，文本选项
          LinearLayoutManager llm = new LinearLayoutManager(activity);
          optionList.setLayoutManager(llm);
          TextOptionsAdapter adapter = new TextOptionsAdapter(activity,wordBean,answerList);
          adapter.setListener(this);
          optionList.setAdapter(adapter);
        } else {//有图片
          // Picture options go into two columns, with 10dp horizontal and 15dp vertical gaps, and
          // the outer edges are spaced too.
          GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
          GridItemDecoration decoration = new GridItemDecoration.Builder(activity)
              .setHorizontalSpacingRes(R.dimen.dp_10)
              .setVerticalSpacingRes(R.dimen.dp_15)
              .setColorRes(R.color.transparent2)
              .setIncludeEdge(true)
              .build();
          optionList.addItemDecoration(decoration);
          optionList.setLayoutManager(gridLayoutManager);

          ImageOptionsAdapter adapter = new ImageOptionsAdapter(activity,wordBean,answerList);
          adapter.setListener(this);
          optionList.setAdapter(adapter);
        }
      }
    }

  }

  /**
   * Switches the speaker between its animated and static icons; the animated resource must be an
   * animation list, because it is cast to AnimationDrawable before it starts.
   */
  public void setPlaying(boolean playing) {
    this.playing = playing;
    if (playing) {
      audioIcon.setImageResource(R.drawable.anim_white_speaker);
      AnimationDrawable drawable = (AnimationDrawable) audioIcon.getDrawable();
      drawable.start();
    } else {
      audioIcon.setImageResource(R.drawable.icon_white_speaker3);
    }
  }

  /**
   * Only the first answer (step 1) is recorded, with lexicon status "1" if right or "2" if wrong,
   * and the review flag copied from the word type. Wrong then right: the result holds "2" and step
   * becomes 2, then the second call reports a correct answer and schedules the finish check. Wrong
   * twice: status "2" is recorded, then the second wrong answer marks an error and schedules the
   * finish check without raising step.
   */
  @Override public void onAnswered(boolean result) {
    LearnReusltBean learnResultBean=null;
    if(step==1){
      learnResultBean=new LearnReusltBean();
      learnResultBean.setWord_id(wordBean.getWordId());
      String is_review=wordBean.getWordType();
      learnResultBean.setIs_review(is_review);
      if(result){
        learnResultBean.setLexicon_status("1");
      }else{
        learnResultBean.setLexicon_status("2");
      }
      if(activity!=null){
        activity.addResult(learnResultBean);
      }
    }
    if(result){
      if(activity!=null){
        activity.onCorrectAnswer();
        activity.scheduleFinishCheck();
      }
    }else{
      if(activity!=null){
        activity.markCurrentError();
      }
      if(step==2){
        if(activity!=null){
          activity.scheduleFinishCheck();
        }
      }else{
        // step only moves from 1 to 2, so a third wrong answer is handled like the second.
        step++;
      }
    }
  }

}
