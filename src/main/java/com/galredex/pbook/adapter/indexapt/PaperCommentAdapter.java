/*
 * Shows a paper's detail page as one list, where each CommentList item becomes a header row, an
 * empty-comment placeholder or a comment card. setConvert picks the layout, and handleHomepage
 * rebuilds the header's content modules on every bind. handleCommentInfo fills a comment card and
 * attaches listener objects that receive this adapter, its item and, for some, its ViewHolder. The
 * post methods send JSON bodies through HttpRequest2 with callback objects that also receive this
 * adapter. freqcon limits repeated requests per comment id with a map kept in AppInfo, so the
 * limit is shared beyond this adapter.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.PaperDetailsActivity;
import com.galredex.pbook.activity.homeactivity.TwolevercmtViewer;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.newspaper.CommentBean;
import com.galredex.pbook.bean.newspaper.CommentList;
import com.galredex.pbook.bean.newspaper.Modelbean;
import com.galredex.pbook.bean.newspaper.PaperdetailBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.RadioBtnV2;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/** 期刊详情评论适配器 */
public class PaperCommentAdapter extends MyBaseAdapter<CommentList> {
	/** 电台service */
	com.galredex.pbook.service.AudioService m_service;
	/**
	 * Used to build the text, image and web views and to read display density and colours.
	 */
	Context	m_context;    
	/**
	 * Receives empty messages 51 and 57 from this adapter and is also handed to TwolevercmtViewer.
	 */
	Handler mhandler;
	private PaperDetailsActivity mActivity;

	/**
	 * m_service may be null here; handleHomepage checks it before matching audio modules against
	 * it.
	 */
	public PaperCommentAdapter(Context context,int l,List<CommentList> list ,com.galredex.pbook.service.AudioService m_service,Handler mhandler){
		super(context,l,list);
		m_context = context;
		this.m_service = m_service;
		this.mhandler =mhandler;
	}

	/**
	 * Rows bound after this call compare their audio modules against the new service; rows already
	 * on screen keep their state until rebound.
	 */
	public void initRadioSrevice(com.galredex.pbook.service.AudioService service) {
		m_service = service;
	}

	@Override
	public void setConvert(ViewHolder viewHolder, CommentList Bean) {
		// Any exception from the chosen branch is printed and swallowed, so a failing item can
		// leave its row partly filled.
		try {
			// The header layout is chosen only when paper details are present and the comment text
			// is empty; an item with both falls through to the later checks.
			if(Bean.getPaperdetailBean()!=null && app.util2.StringUtil.isEmpty(Bean.getComment())){
				viewHolder.getView(R.id.lay_homepage).setVisibility(View.VISIBLE);
				viewHolder.getView(R.id.lay_comment).setVisibility(View.GONE);
				viewHolder.getView(R.id.lay_empty_comment).setVisibility(View.GONE);
				handleHomepage(viewHolder,Bean);
			}else if(Bean.isEmpty()){
				viewHolder.getView(R.id.lay_homepage).setVisibility(View.GONE);
				viewHolder.getView(R.id.lay_comment).setVisibility(View.GONE);
				viewHolder.getView(R.id.lay_empty_comment).setVisibility(View.VISIBLE);
			}else{
				viewHolder.getView(R.id.lay_homepage).setVisibility(View.GONE);
				viewHolder.getView(R.id.lay_comment).setVisibility(View.VISIBLE);
				viewHolder.getView(R.id.lay_empty_comment).setVisibility(View.GONE);
				handleCommentInfo(viewHolder,Bean);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	
	/** 期刊主页 */
	private void handleHomepage(ViewHolder viewHolder, CommentList Bean) throws ParseException {
		
		// Non-null here because setConvert checks it before calling.
		PaperdetailBean pbean = Bean.getPaperdetailBean();
		viewHolder.setImageUrl(R.id.img_transfer_photo, pbean.getPaper_author_photo());
		viewHolder.setImageUrl(R.id.img_activity_item_photo,pbean.getPaper_detail_pic(), 20, 1);
		viewHolder.setText(R.id.header_text, pbean.getPaper_title());

		viewHolder.setText(R.id.info_talk_homepage_bottom, pbean.getPaper_review_times());
		viewHolder.setText(R.id.info_collect_homepage_bottom, pbean.getPaper_comment_count());
		viewHolder.setText(R.id.info_agree_homepage_bottom, pbean.getPaper_admiration_count());
		// Overwritten on every header bind so outside code can reach the likes count of the header
		// currently shown.
		cur_info_agree_homepage_bottom = (TextView) viewHolder.getView(R.id.info_agree_homepage_bottom);
		viewHolder.setText(R.id.info_author, pbean.getPaper_author());
		// A date that does not match the input pattern throws ParseException, which leaves this
		// method before the module area is rebuilt.
		if(app.util2.StringUtil.isNotEmpty(pbean.getPaper_publish_date()))
			viewHolder.setText(R.id.info_date, app.util2.StringUtil.formatDate(app.util2.StringUtil.parseDate(pbean.getPaper_publish_date(), "yyyy-MM-dd HH:mm:ss.S"),"yyyy年MM月dd日"));
		List<Modelbean> models = Bean.getPaperdetailBean().getModelbean();
		LinearLayout layoutmodel = (LinearLayout) viewHolder.getView(R.id.lay_model);
		// Walks backwards so removeViewAt(i) does not shift children still to be visited; each
		// removed WebView is destroyed because rows are recycled and the modules are rebuilt on
		// every bind.
		for (int i = layoutmodel.getChildCount() - 1; i >= 0; i--) {
			View child = layoutmodel.getChildAt(i);
			if (child instanceof WebView) {
				layoutmodel.removeViewAt(i);
				((WebView) child).destroy();
			}
		}
		// Clears the remaining non-web children before the modules are added again in list order.
		layoutmodel.removeAllViews();
		for (Modelbean modelbean : models) {
			// Types "1" to "4" each add one view; any other type adds nothing, and a null type
			// throws and aborts the bind.
			if (modelbean.getPaper_model_type().equals("1")) {//音频view
				RadioBtnV2 radioBtnV2 = new RadioBtnV2(ApplicationController.getInstance().getApplicationContext());
				radioBtnV2.setAudioInfo(modelbean.getPaper_model_time(),modelbean.getPaper_model_name(),modelbean.getPaper_model_subname());
				// The seek bar stays disabled unless the audio service is found playing this
				// module's resource below.
				radioBtnV2.getTimeline().setEnabled(false);
				radioBtnV2.getTimeline().setOnSeekBarChangeListener(new KinderGartenItemClickListener(this));
				BackClickListener backClickListener = new BackClickListener(this, radioBtnV2, pbean, modelbean);
				radioBtnV2.getPlayBtn().setOnClickListener(backClickListener);
				radioBtnV2.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				try {
					if (m_service != null) {
						// A module matches when the service's playing URL equals its resource; the
						// match becomes curRadioBtn, and only if playback is running does it show
						// the stop icon, enable its seek bar and send message 51.
						if (m_service.getPlayingUrl().equals(modelbean.getPaper_model_resources())) {
								curRadioBtn = radioBtnV2;
								if (m_service.isPlaying()) {
									curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
									mhandler.sendEmptyMessage(51);
									radioBtnV2.getTimeline().setEnabled(true);
								}
						}

					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				layoutmodel.addView(radioBtnV2);
			}
			if (modelbean.getPaper_model_type().equals("2")) {//文字
				TextView textModel = new TextView(m_context);
				LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
						 LayoutParams.WRAP_CONTENT);
				// 24dp on the left, right and bottom, none on top, the same spacing used for the
				// image and web modules.
				lp.setMargins(calculateDpToPx(24),0,calculateDpToPx(24),calculateDpToPx(24));
			    textModel.setLayoutParams(lp);
			    textModel.setTextColor(m_context.getResources().getColor(R.color.paper_details_text));
				textModel.setText(modelbean.getPaper_model_text());
				// Adds 9 extra pixels between lines with a multiplier of 1.
				textModel.setLineSpacing(9f, 1f);
			    layoutmodel.addView(textModel);
			}
			if (modelbean.getPaper_model_type().equals("3")) {//图片
				ImageView imgView = new ImageView(m_context);
				imgView.setScaleType(ScaleType.CENTER_CROP); 
				LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
						 LayoutParams.WRAP_CONTENT);
				imgView.getLayoutParams();
				lp.setMargins(calculateDpToPx(24),0,calculateDpToPx(24),calculateDpToPx(24));
				imgView.setLayoutParams(lp);
				WindowManager wm = (WindowManager) getContext()
				        .getSystemService(Context.WINDOW_SERVICE);
				if(UserSession.getLoginInfo()!=null){
				}
				// Screen width minus both 24dp margins; for example a 1080 px wide screen at
				// density 3 gives 1080 - 72*2 = 936 px.
				int width = wm.getDefaultDisplay().getWidth()-calculateDpToPx(24)*2;
				ImageLoader2.display(imgView,modelbean.getPaper_model_resources(),20,width);
				layoutmodel.addView(imgView);
			}
			if (modelbean.getPaper_model_type().equals("4")) {//网页
				WebView openView = new WebView(m_context);  
				openView.getSettings().setJavaScriptEnabled(true);  
				openView.setWebChromeClient(new CourseClickListener(this));  
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
						 LayoutParams.WRAP_CONTENT);
				
				lp.setMargins(calculateDpToPx(24),0,calculateDpToPx(24),calculateDpToPx(24));
				openView.setLayoutParams(lp);
				
				// The view is attached before loadUrl, and its WebChromeClient is already set.
				layoutmodel.addView(openView); 
				openView.loadUrl(modelbean.getPaper_model_resources());
			}
		}
	}

	/**
	 * Set only when an audio module matches the playing URL and never cleared otherwise, so it can
	 * still point at a button from an earlier bind.
	 */
	public RadioBtnV2 curRadioBtn;
	public TextView cur_info_agree_homepage_bottom;
	/** 密度转换 */  
	private int calculateDpToPx(int dp) {
		// Rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 + 0.5 = 8.
		final float scale = m_context.getResources().getDisplayMetrics().density;
		return (int)(scale*dp+0.5f);
	}
	
	/**
	 * Builds a module of the given type; for types "3" and "4" the text is also stored as the
	 * resource, and it is always stored as the module text.
	 */
	private Modelbean initModel(String type,String text){
		Modelbean bean  = new Modelbean();
		bean.setPaper_model_type(type);
		if(type.equals("3")){
			bean.setPaper_model_resources(text);
		}
		if(type.equals("4")){
			bean.setPaper_model_resources(text); 
		}
		bean.setPaper_model_text(text);
		return bean;
	}
	private void handleCommentInfo(ViewHolder viewHolder, final CommentList Bean) {
		// Shows the floor number followed by the floor suffix, for example 3 becomes "3楼".
		viewHolder.setText(R.id.info_floor, String.valueOf(Bean.getFloor()+"楼"));
		viewHolder.setText(R.id.info_author_cmt, Bean.getCustomer_name());
		viewHolder.setText(R.id.info_thumbs, Bean.getComment_admiration_count());
		viewHolder.setText(R.id.info_date_cmt, Bean.getComment_date());
		viewHolder.setText(R.id.info_cmt, Bean.getComment());
		final ImageView userImg = (ImageView) viewHolder.getView(R.id.img_head);
		ImageLoader2.loadHeadImage(userImg, Bean.getCustomer_photo());

		// Status "1" shows the liked icon and anything else the plain one; a null status throws
		// and ends the bind in setConvert's catch.
		if (Bean.getComment_admiration_status().equals("1")) {
			viewHolder.setImageResource(R.id.img_thumbs, R.drawable.pdtl_cmt_thumbs);
		} else {
			viewHolder.setImageResource(R.id.img_thumbs, R.drawable.pdis_thumbs);
		}
		if (app.util2.StringUtil.isEmpty(Bean.getComment_photo())) {
			viewHolder.getView(R.id.img_photo).setVisibility(View.GONE);
		} else {
			viewHolder.getView(R.id.img_photo).setVisibility(View.VISIBLE);
			WindowManager wm = (WindowManager) getContext()
			        .getSystemService(Context.WINDOW_SERVICE);
			// Same width rule as image modules: screen width minus two 24dp margins.
			int width = wm.getDefaultDisplay().getWidth()-calculateDpToPx(24)*2;
			ImageLoader2.display((ImageView) viewHolder.getView(R.id.img_photo),Bean.getComment_photo(), 20,width);
			viewHolder.setImageUrl(R.id.img_photo,Bean.getComment_photo(), 10);
		}
		// diss_list is hidden in both branches; replies are shown only through the
		// TwolevercmtViewer, which gets the replies, the parent id, the handler and the service.
		if (Bean.getCommentBean() == null || Bean.getCommentBean().size()==0) {
			viewHolder.getView(R.id.diss_list).setVisibility(View.GONE);
			viewHolder.getView(R.id.lay_diss_list).setVisibility(View.GONE);
		} else {// 这一块的评论内容
			viewHolder.getView(R.id.diss_list).setVisibility(View.GONE);
			TwolevercmtViewer commemtview = (TwolevercmtViewer) viewHolder.getView(R.id.lay_diss_list);
			commemtview.setVisibility(View.VISIBLE);
			commemtview.setComments(Bean.getCommentBean(),Bean.getComment_id(),mhandler, m_service);
		}
		// The more button appears only above three replies, matching the three-per-page count
		// postSubmitPage requests: 3 hides it, 4 shows it.
		if (Bean.getSub_comment_count() >3) {
			viewHolder.getView(R.id.diss_list_more).setVisibility(View.VISIBLE);
		} else {
			viewHolder.getView(R.id.diss_list_more).setVisibility(View.GONE);
		}

		final TextView moreDissBtn = (TextView) viewHolder
				.getView(R.id.diss_list_more);
		// Listeners are rebuilt on every bind so they hold this row's current item and holder
		// rather than those of a recycled row.
		LessonClickListener lessonClickListener = new LessonClickListener(this, Bean, viewHolder, moreDissBtn);
		moreDissBtn.setOnClickListener(lessonClickListener);

		LinearLayout discussBtn = (LinearLayout) viewHolder.getView(R.id.lay_talk);
		PeriodClickListener periodClickListener = new PeriodClickListener(this, Bean);
		discussBtn.setOnClickListener(periodClickListener);
		final LinearLayout likeBtn = (LinearLayout)viewHolder.getView(R.id.lay_thumbs);
		CourseWebChromeClient courseWebChromeClient = new CourseWebChromeClient(this, Bean, viewHolder);
		likeBtn.setOnClickListener(courseWebChromeClient);
		TextView txt_delete = (TextView) viewHolder.getView(R.id.btn_delete);
		LoginBackVo session = UserSession.getLoginInfo();
		// Delete is offered only when the comment has a customer id that equals the logged-in
		// user's id; with no session it stays hidden.
		if (app.util2.StringUtil.isNotEmpty(Bean.getCustomer_id())
				&& session != null
				&& Bean.getCustomer_id().equals(
						session.getCustomer_id())) {// 用户本人可以删除期刊评论信息
			txt_delete.setVisibility(View.VISIBLE);
			CourseWebViewClient courseWebViewClient = new CourseWebViewClient(this, Bean);
			txt_delete.setOnClickListener(courseWebViewClient);
		} else {
			txt_delete.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Returns true to reject a request for a comment id seen within the last 10 seconds, otherwise
	 * records the time and allows it. The call that first creates the map records nothing, so the
	 * next call for that id is also allowed. For a time t on record, a call at t+4000 ms is
	 * rejected with the map unchanged, and one at t+12000 ms is allowed and stores the new time.
	 */
	final boolean freqcon(CommentList comment) {// 频繁请求校验
		if (AppInfo.commentRequestTimes == null) {
			AppInfo.commentRequestTimes = new HashMap<String, Long>(20);
		} else if (AppInfo.commentRequestTimes.size() == 0 || AppInfo.commentRequestTimes.get(comment.getComment_id()) == null) {// 第一次正常
			AppInfo.commentRequestTimes.put(comment.getComment_id(), System.currentTimeMillis());
			return false;
		} else {
			Long lastTime = AppInfo.commentRequestTimes.get(comment.getComment_id());
			long nowTime = System.currentTimeMillis();
			if (nowTime - lastTime < 10000) {// 10秒内重复请求
				return true; // 拒绝
			}
			AppInfo.commentRequestTimes.put(comment.getComment_id(), nowTime);
		}
		return false;
	}
	
	private void postcmtdel(CommentList bm, ViewHolder mholder){//删除评论
		// Login fields are added only when a session exists; any exception while building or
		// posting is caught and ignored.
		try{
			JSONObject jb = new JSONObject();
				LoginBackVo session = UserSession.getLoginInfo();
				if(session!=null){
					jb.put("customer_phone",session.getCustomer_phone());
					jb.put("customer_id",session.getCustomer_id());
				}
			jb.put("version",AppInfo.getVersion());
			jb.put("os_type",AppInfo.osType);
			jb.put("comment_id",bm.getComment_id());
			// The string replacements turn JSON text stored as a quoted string back into a bare
			// object ("{...}" becomes {...}) and remove every backslash before posting.
			HttpRequest2.post("/systemutil/readingpaper/commentdel.json", jb.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), 
					new CourseDetailCallback(this, bm), null,10000);
		}catch(Exception je){}
	}
	
	/**
	 * Sends message 57 before posting, then sends the comment id under the product_detail_id key
	 * to the unlike endpoint.
	 */
	final void postcmtadiredel(CommentList pdcb,ViewHolder mholder){//取消点赞
		try{            
			mhandler.sendEmptyMessage(57);
			JSONObject jb = new JSONObject();
				LoginBackVo session = UserSession.getLoginInfo();
				if(session!=null){
					jb.put("customer_phone",session.getCustomer_phone());
					jb.put("customer_id",session.getCustomer_id());
				}
			jb.put("version",AppInfo.getVersion());
			jb.put("os_type",AppInfo.osType);
			jb.put("product_detail_id",pdcb.getComment_id());
			HttpRequest2.post("/systemutil/readingpaper/commentadmiredel.json", jb.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), 
					new CourseOrderCallback(this, pdcb, mholder), null,10000);
		}catch(Exception je){}
	}
	
	/**
	 * Same body and message as postcmtadiredel, but posted to the like endpoint with a
	 * RefreshListener callback.
	 */
	protected void postcmtadire(CommentList pdcb,ViewHolder mholder){//点赞功能
		try{
			mhandler.sendEmptyMessage(57);
			JSONObject jb = new JSONObject();
				LoginBackVo session = UserSession.getLoginInfo();
				if(session!=null){
					jb.put("customer_phone",session.getCustomer_phone());
					jb.put("customer_id",session.getCustomer_id());
				}
			jb.put("version",AppInfo.getVersion());
			jb.put("os_type",AppInfo.osType);
			jb.put("product_detail_id",pdcb.getComment_id());
			HttpRequest2.post("/systemutil/readingpaper/commentadmire.json", jb.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), 
					new RefreshListener(this, pdcb, mholder), null,10000);
		}catch(Exception je){}
	}
	
	
	/**期刊二级评论*/
	final void postSubmitPage(CommentList bean, final ViewHolder mholder, final TextView moreDissBtn){
		// The session is read without a null check, so without a login the call throws inside the
		// try and no request is sent.
		try{
			JSONObject jb = new JSONObject();
			LoginBackVo session = UserSession.getLoginInfo();
				jb.put("customer_phone",session.getCustomer_phone());
				jb.put("customer_id",session.getCustomer_id());
			jb.put("version",AppInfo.getVersion());
			jb.put("os_type",AppInfo.osType);
			jb.put("count", "3");//一页三条评论
			
			jb.put("parent_comment_id",bean.getComment_id());
			// The stored page is advanced before the request is sent, so a failed request still
			// moves it on: 0 or less becomes 2, and 2 becomes 3.
			if(bean.getCommentpage()<=0){
				jb.put("page_id", 2);
				bean.setCommentpage(2);
			}else{
				int page = bean.getCommentpage()+1;
				jb.put("page_id", page);
				bean.setCommentpage(page);
			}
			HttpRequest2.post("/systemutil/readingpaper/subcommentlist.json", jb.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
					new PageHandler(this, bean, moreDissBtn, mholder),null,10000);
		}catch(Exception je){}
	}
	
	/**
	 * Builds HTML with the bold name and a colon in blue, followed by the bold comment in grey.
	 */
	private String getSingleDissText(CommentBean cb){
		StringBuffer sb = new StringBuffer(128);
		sb.append("<font color='#20427F'><b>")
		.append(cb.getCustomer_name())
		.append(":  ")
		.append("</b></font>");
		sb.append("<font color='#8d8d8d'><b>")
		.append(cb.getComment())
		.append("</b></font>");
		return sb.toString();
		
	}
	/**
	 * Same markup as getSingleDissText plus a line break; noDivider true adds one <br> and false
	 * adds two, leaving a blank line after the entry.
	 */
	private String getDissText(CommentBean cb, boolean noDivider){
		StringBuffer sb = new StringBuffer(128);
		sb.append("<font color='#20427F'><b>")
		.append(cb.getCustomer_name())
		.append(":  ")
		.append("</b></font>");
		if(noDivider){
			sb.append("<font color='#8d8d8d'><b>")
			.append(cb.getComment())
			.append("</b></font>")
			.append("<br>");
		}else{
			sb.append("<font color='#8d8d8d'><b>")
			.append(cb.getComment())
			.append("</b></font>")
			.append("<br>")
			.append("<br>");
		}
		
		return sb.toString();
	}

}
