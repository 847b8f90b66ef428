/*
 * Shows one page of the reader, built from a DataBean passed in its arguments, with either a
 * result layout or a reading layout chosen by the "DA_ISFragmentResult_Page" flag. While visible,
 * a reading page starts its model audio through the host activity as a Program of type 12 tagged
 * with its page position. The activity then calls onAudioStarted and onAudioCompleted for it. On
 * start, a main-looper handler polls the playback position to colour the current timestamp segment
 * red and the previous one black. On completion, or when the page is hidden, the text is reset to
 * plain "DA_wordtxt"; on completion the activity may also be asked to turn the page.
 */
package com.galredex.pbook.activity.courseactivity.talvolin.sub;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;
import com.galredex.pbook.activity.courseactivity.talvolin.TalvoLinActivity;
import com.galredex.pbook.bean.activity.bookstory.TeeItemBean;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.talvolin.TalvoLinKeys;

import pagedata.FragmentDataStore;
import pagedata.PageViewHolder;

import image.ImageLoader2;

import app.util2.CommonUtils;

public class FragmentTalvoLin  extends Fragment implements IGxtConstants, TalvoLinKeys
{

	public View rootView;
	public PageViewHolder viewHolder;
	/**
	 * Index of the last segment coloured red; reset to 0 whenever the text is reset.
	 */
	public int currentTeeIndex = 0;
	public FragmentDataStore dataStore;
	/**
	 * Kept in step with setUserVisibleHint; autoPlayModel plays only while this is true.
	 */
	public boolean visible;
	public TalvoLinActivity activity;
	public DataBean dataBean;

	public boolean isResultPage(){
		if (dataBean != null && dataBean.objMap != null) {
			// A page with no dataBean or objMap counts as a result page, so it gets the result
			// layout and plays no audio.
			return (boolean) dataBean.objMap.get("DA_ISFragmentResult_Page");
		}
		return true;
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		Bundle bundle = getArguments();

		try {
			activity= (TalvoLinActivity) getActivity();
			dataBean= (DataBean) bundle.getSerializable("GEC_INTENT_KEY");
			if(isResultPage()){
				rootView = inflater.inflate(R.layout.fragment_talvolin_rlt, container, false);
			}else{

				rootView = inflater.inflate(R.layout.fragment_talvolin, container, false);
			}
			viewHolder=new PageViewHolder(rootView,this);
			dataStore=new FragmentDataStore(this);


			initLayout();

			// Runs before initPage, so the flows are applied before the page reads dataStore.
			runBusFlows();
			initPage();

		}catch (Exception e){
			CommonUtils.logException(e);
		}

		return rootView;
	}

	public final void initLayout()
	{
	}

	public final void initPage()
	{
		if(isResultPage())
		{
			bindButtons();

		}else{
			viewHolder.initText();
			// The visibility hint can arrive before the view exists, when dataStore is still null
			// and autoPlayModel does nothing, so playback is tried again here.
			autoPlayModel();
		}


	}


	@Override public void setUserVisibleHint(boolean isVisibleToUser)
	{

		super.setUserVisibleHint(isVisibleToUser);
		visible=isVisibleToUser;
		if(isVisibleToUser){
			autoPlayModel();

		}else{
			// Both are null until onCreateView has run, which lets the hint arrive early without
			// effect.
			if(viewHolder!=null && dataStore!=null)
			{
				if (viewHolder.spanTextView != null)
				{
					// Clears the highlight and restores the plain text, so a page that is swiped
					// back to starts unhighlighted.
					currentTeeIndex = 0;
					viewHolder.spanTextView.clearSpans();
					viewHolder.spanTextView.setMode("1");
					String wordtxt = (String) dataStore.getValue("DA_wordtxt");
					viewHolder.spanTextView.setText(wordtxt);

				}
			}
		}
	}

	public final void bindButtons()
	{
		try
		{
			ImageView img2 = (ImageView) rootView.findViewById(R.id.img2);
			ImageView img3 = (ImageView) rootView.findViewById(R.id.img3);


			img2.setOnClickListener(new View.OnClickListener(){

				@Override public void onClick(View v)
				{
					activity.resetToFirstPage();
				}
			});

			img3.setOnClickListener(new View.OnClickListener(){

				@Override public void onClick(View v)
				{
					activity.clearResource();
				}
			});

			ImageView gifimg = (ImageView) rootView.findViewById(R.id.gifimg);
			ImageLoader2.load(activity, R.drawable.qa_rlt_gg, gifimg);
		}catch(Exception e){
			CommonUtils.logException(e);
		}
	}

	public final void autoPlayModel()
	{
		if(visible )//当前页，自动播放
		{
			if(dataStore !=null&& dataStore.getValue("DA_model_audio")!=null){
				//结果页不播放
				if(!isResultPage()){
					CommonUtils.logDebug("cgg  pause ");
					activity.play();

					CommonUtils.logDebug("cgg  autoplay ");
					// Type 12 is what TalvoLinActivity.isPlayingCurrentPage checks for; pagePos
					// lets the activity route callbacks to this page.
					Program program = new Program((String) dataStore.getValue("DA_model_audio"),12);
					program.modelId = (String) dataStore.getValue("DA_Modelid");
					program.pagePos = (int) dataStore.getValue("DA_PagePos");
					activity.setSourceWithData(program.url, program);
				}
			}
		}

	}

	public static Fragment newInstance(int position,DataBean dataBean)
	{
		Fragment fragment = new FragmentTalvoLin();
		Bundle bundle = new Bundle();
		// Read back under the same key in onCreateView.
		bundle.putSerializable("GEC_INTENT_KEY", dataBean);
		fragment.setArguments(bundle);
		return fragment;
	}


	/**
	 * 音频开始播放后，开始逐句高亮。
	 * @param program
	 */
	public void onAudioStarted(Program program)
	{
		try{
			if(isResultPage())
				return;

			String audioSrc = (String) dataStore.getValue("DA_model_audio");

			// Ignores audio that does not belong to this page's model.
			if(program.url.equals(audioSrc)){
				Message msg=new Message();
				msg.obj=program;
				msg.what=100;
				// Starts the highlight polling loop after 30 ms.
				handler.sendMessageDelayed(msg,30);
			}
		}catch(Exception e){
			CommonUtils.logException(e);
		}
	}

	public Handler handler = new Handler(Looper.getMainLooper())
	{

		@Override public void handleMessage(Message msg)
		{
			try{
				switch (msg.what)
				{
				case 100:
					Program program = (Program) msg.obj;
					String audioSrc = (String) dataStore.getValue("DA_model_audio");
					// The loop ends when a check fails, because no further message is posted.
					if(audioSrc.equals(program.url)){//如果录音地址和当前对应的地址一样，并且没有处于暂停状态，
						if(activity.isPlaying() )
						{
							List<TeeItemBean> teeList= (List<TeeItemBean>) dataStore.getValue("DA_Timestamp_list");
							// A result of -1 means no segment matches the current position yet, so
							// the poll is retried after 20 ms.
							int teeIndex= TeeItemBean.getCurTeeIndex(activity.getPosition(),teeList);
							Message msg2 =new Message();
							msg2.obj=program;
							msg2.what=100;


							if(teeIndex!=-1){

								int preIndex=teeIndex-1;
								if(preIndex>=0){
									TeeItemBean teePre=teeList.get(preIndex);

									// Passes end+1 as the end bound, so a segment with start 0 and
									// end 4 spans 0 to 5.
									viewHolder.spanTextView.setSpanColor(teePre.start,teePre.end+1,getResources().getColor(R.color.black));
								}


								TeeItemBean teeItem=teeList.get(teeIndex);
								viewHolder.spanTextView.setSpanColor(teeItem.start,teeItem.end +1,getResources().getColor(R.color.red));
								// While a segment matches, polling continues every 50 ms.
								handler.sendMessageDelayed(msg2,50);
								currentTeeIndex=teeIndex;
							}else{
								handler.sendMessageDelayed(msg2,20);
							}

						}
					}


					break;
				}



			}catch(Exception e){
				CommonUtils.logException(e);
			}
		}
	};

	/**
	 * 音频播放完毕
	 */
	public void onAudioCompleted()
	{
		//重置状态
		if(isResultPage()){

			CommonUtils.logDebug("下一页: initSongUi"+" isResultPage");


		}else{

			SpanTextView spanTextView=viewHolder.spanTextView;
			if(spanTextView!=null){
				currentTeeIndex=0;
				spanTextView.clearSpans();
				viewHolder.spanTextView.setMode("1");
				String wordtxt = (String) dataStore.getValue("DA_wordtxt");
				viewHolder.spanTextView.setText(wordtxt);
				// From the second-to-last page, the activity always advances; elsewhere it
				// advances only when auto turning is on.
				if(activity.isLastPage()){
					CommonUtils.logDebug("下一页: initSongUi"+" isLastReadPage");
					//播放完成后发送消息，更换页面
					activity.scheduleNextPage();

				}else{
					// Read from the activity's presenter, where the toggle button flips it.
					boolean isturning =(boolean) activity.presenter.getValue("DA_isAutoPageTurn");
					if(isturning){
						CommonUtils.logDebug("下一页: initSongUi");
						//播放完成后发送消息，更换页面
						activity.scheduleNextPage();
					}
				}


			}
		}


	}



	public final void runBusFlows(){
		for (String busFlow : dataBean.busFlows)
		{
			dispatchBusFlow(busFlow);
		}
	}

	public final void dispatchBusFlow(String busFlow)
	{
		try
		{
			// Any exception is caught per flow, so runBusFlows goes on with the next name.
			dataBean.resBusFlow(busFlow);
			switch (busFlow)
			{
			default:
				CommonUtils.logError("存在未实现的业务流 ： " + busFlow);
			}
		}catch (Exception e){
			CommonUtils.logException(e);
		}
	}

}
