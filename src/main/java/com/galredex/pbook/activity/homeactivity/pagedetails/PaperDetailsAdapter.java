/*
 * Adapter for a multi-type list that renders a paper detail screen: header, embedded web page,
 * audio, text, image, video, link rows and comments. The constructor maps each view type to a
 * layout, and convert sends each row to a bind routine by type. The fields audioManager, handler
 * and paperId, plus the activity set through setActivity, must be assigned before rows bind,
 * because the bind routines use them without null checks. Comment actions go to the host screen as
 * Message codes on handler, while likes, unlikes and reply paging post to the server and patch the
 * row when the request succeeds.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails;

import image.ImageLoader2;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.twolevelcmt.TwolevercmtViewer;
import com.galredex.pbook.bean.activity.paperdetails.IPaperDetailIni;
import com.galredex.pbook.bean.activity.paperdetails.MultiplePaperDetailItemBean;
import com.galredex.pbook.bean.newspaper.CommentBean;
import com.galredex.pbook.bean.newspaper.CommentList;
import com.galredex.pbook.bean.newspaper.Modelbean;
import com.galredex.pbook.bean.newspaper.Papercmt;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.service.RadioService;
import com.galredex.pbook.widget.RadioBtnV2;
import com.galredex.pbook.widget.audiov2.audiov2.AudioManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ui.popup.AudioSpeedPopup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.ImageUtils;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import app.config.AppConfig;
import com.galredex.pbook.config.PostResultListener;
import login.LoginNavigator;
import logging.ErrorLogger;
import player.VideoController2;

/**
 * 报纸详情页列表适配器
 */
public class PaperDetailsAdapter extends BaseMultiItemQuickAdapter<MultiplePaperDetailItemBean, BaseViewHolder> implements IPaperDetailIni{

	/**
	 * Shared with the reply viewers; each audio bind asks it whether this row's track is the one
	 * playing so that a recycled row shows the right state.
	 */
	public AudioManager audioManager;
	public Activity activity;
	public Handler handler;
	public String paperId;
	public RadioBtnV2 currentRadioBtn;

	/**
	 * Created in setActivity; the web row passes every link the page tries to open to it.
	 */
	public LinkDoer linkDoer;
	/**
	 * Formats millisecond positions as minutes:seconds, so 65000 ms prints "01:05"; mm is
	 * minute-of-hour, so 3700000 ms prints "01:40".
	 */
	public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	{
		// UTC stops the device's time zone offset from being added when a duration is formatted as
		// a Date.
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * One controller for the whole list; each video bind resets it and registers the newly bound
	 * layout.
	 */
	public VideoController2 videoController;

	/**
	 * Holds whichever web view was bound last.
	 */
	public WebView webView;
	public RadioService radioService;
	public MediaPlayer voicePlayer = new MediaPlayer();

	/**
	 * Types 2 and 4 share the text layout, and 5 and 8 share the video layout. Types 4, 40 and 51
	 * have no branch in convert, so they show their layout with no data bound.
	 */
	public PaperDetailsAdapter(List<MultiplePaperDetailItemBean> data) {
		super(data);
		addItemType(9, R.layout.paperdetails_v2_info_head_item);
		addItemType(41, R.layout.paperdetails_v2_info_web2);
		addItemType(40, R.layout.paperdetails_v2_info_end_item);
		addItemType(1, R.layout.paperdetails_v2_info_audio);
		addItemType(2, R.layout.paperdetails_v2_info_txt);
		addItemType(3, R.layout.paperdetails_v2_info_img);
		addItemType(4, R.layout.paperdetails_v2_info_txt);
		addItemType(5, R.layout.paperdetails_v2_info_video);
		addItemType(6, R.layout.paperdetails_v2_info_imglink);
		addItemType(7, R.layout.paperdetails_v2_info_txtlink);
		addItemType(8, R.layout.paperdetails_v2_info_video);
		addItemType(51, R.layout.paperdetails_v2_commment_empty);
		addItemType(52, R.layout.paperdetails_v2_commment);

		videoController = new VideoController2();
	}

	@Override
	public void convert(BaseViewHolder helper, MultiplePaperDetailItemBean item) {
		// Any exception while binding, including the ParseException from bindHeadItem, is logged
		// here and does not propagate, so a failing row is left partly bound.
		try {
			switch (helper.getItemViewType()) {
				case 1:
					bindRadioItem(helper, item);
					break;
				case 41:
					bindWebItem(helper, item);
					break;
				case 9:// 标题
					bindHeadItem(helper, item);
					break;
				case 52:
					bindCommentItem(helper, item);
					break;
				case 3:// 图片
					ImageLoader2.loadImage(mContext, item.jjModelBean.getPaper_model_resources(),
							(ImageView) helper.getView(R.id.img));
					break;
				case 2:  //文字
					helper.setText(R.id.txt, item.jjModelBean.getPaper_model_text());
					break;
				case 5:  // 视频
					bindVideoItem(helper, item);
					break;
				case 8:  // 视频
					bindVideoItem(helper, item);
					break;
				case 6: // 图文链接
					PDImageLinkLayout imageLinkLayout = helper.getView(R.id.lay);
					imageLinkLayout.bindData(item.jjModelBean);
					break;
				case 7: // 纯文链接
					PDTXTLinkLayout v = helper.getView(R.id.lay);
					v.bindData(item.jjModelBean);
					break;
				default:

					break;
			}

		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	/**
	 * 音频item的数据绑定
	 *
	 * @param helper
	 * @param item
	 */
	public final void bindRadioItem(BaseViewHolder helper, MultiplePaperDetailItemBean item) {
		// Binds an audio row and restores its play state from the shared audioManager, because a
		// recycled view may still show another track's progress.
		final Modelbean dbean = item.jjModelBean;
		final RadioBtnV2 radio = helper.getView(R.id.radio);
		// 此处需要显示系列名称。
		radio.setInfo(dbean.getPaper_model_time(), dbean.getPaper_model_name(), dbean.getPaper_model_subname());

		// The timeline stays locked unless the check below finds this row's track already playing.
		radio.getTimeline().setEnabled(false);
		radio.getTimeline().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			// Seeks only when the drag ends, so the player is not moved on every intermediate
			// progress tick.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				audioManager.seekTo(seekBar.getProgress());
			}

		});

		radio.getPlayBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					// Each click builds a fresh Program from the model's resource URL and tags it
					// with the paper id from the head item and the title and subtitle, then hands
					// it to audioManager.
					Program program = new Program(dbean.getPaper_model_resources(), 2);
					program.info.paperid = dbean.paperInfoHeadItemBean.paper_id;
					program.subtitle = dbean.getPaper_model_subname();
					program.title = dbean.getPaper_model_name();
					program.fromPaper = true;

					audioManager.play(program);
				}catch (Exception e){
					ErrorLogger.log(e);
				}
			}
		});
		// Treats the row as active only if audio is playing, the current URL equals this row's
		// resource and intentype is 2. For example, position 65000 and duration 180000 set the
		// timeline to 65000 of 180000 and the labels to 01:05 and 03:00.
		if(audioManager.isPlaying() && audioManager.getCurrentProgram().url.equals(dbean.getPaper_model_resources())&&audioManager.getCurrentProgram().info.intentype==2){
			CommonUtils.logDebug( "播放重启");
			long position = audioManager.getPosition();
			long duration = audioManager.getDuration();
			// Records this row's widget as the current one so it can be found again while playback
			// runs.
			currentRadioBtn = radio;
			radio.getTimeline().setMax((int) duration);
			radio.getTimeline().setProgress((int) position);
			radio.getPlayBtn().setImageResource(R.drawable.rbt_stop);
			radio.getStartime().setText(timeFormat.format(new Date(position)));
			radio.getEndtime().setText(timeFormat.format(new Date(duration)));
			radio.getTimeline().setEnabled(true);

		}else{
			// Idle state: play icon, progress at 0 and the start label reset. The end-time label
			// is left as set by setInfo or an earlier bind.
			CommonUtils.logDebug( "播放停止");
			radio.getPlayBtn().setImageResource(R.drawable.rbt_play);
			radio.getTimeline().stopAnimation();
			radio.getTimeline().setProgress(0);
			radio.getStartime().setText("00:00");
			radio.getTimeline().setEnabled(false);
		}

		radio.getSpeedtime().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup receives audioManager, and the speed it reports is shown as the
				// button's label.
				AudioSpeedPopup detailSelectPopup = new AudioSpeedPopup(activity, audioManager, new AudioSpeedPopup.SpeedSelectListener() {
					@Override
					public void onSpeedSelected(String selectedSpeed) {
						radio.getSpeedtime().setText(selectedSpeed);
					}
				});
				// The popup computes its own x/y from the speed button, and showAtLocation treats
				// them as top-left offsets.
				int[] xy= detailSelectPopup.calculateLocation(radio.getSpeedtime());
				CommonUtils.logDebug( "X "+xy[0]+ " Y " +xy[1]);
				detailSelectPopup.showAtLocation(radio.getSpeedtime(), Gravity.START|Gravity.TOP, xy[0], xy[1]);//设置位置
			}
		});

	}

	/**
	 * 评论item的数据绑定
	 *
	 * @param helper
	 * @param item
	 */
	public final void bindCommentItem(BaseViewHolder helper, MultiplePaperDetailItemBean item) {
		// Fills one top-level comment row and wires its like, reply, more-replies and delete
		// controls.
		final CommentList jj = item.jjCommentList;

		helper.setText(R.id.info_floor, jj.getFloor() + "楼");
		helper.setText(R.id.info_author_cmt, jj.getCustomer_name());
		helper.setText(R.id.info_thumbs, jj.getComment_admiration_count());
		helper.setText(R.id.info_date_cmt, jj.getComment_date());
		helper.setText(R.id.info_cmt, jj.getComment());

		// 个人头像
		ImageView img_head = helper.getView(R.id.img_head);
		ImageUtils.displayHead(img_head, jj.getCustomer_photo());

		// A status of "1" shows the liked icon; any other value shows the plain icon. A null
		// status throws here, and convert logs it.
		if(jj.getComment_admiration_status().equals("1")){
			helper.setImageResource(R.id.img_thumbs, R.drawable.pdtl_cmt_thumbs);
		}else{
			helper.setImageResource(R.id.img_thumbs, R.drawable.pdis_thumbs);
		}

		// An empty photo URL hides the image view, so a recycled row does not keep an earlier
		// comment's photo.
		if (StringUtil.isEmpty(jj.getComment_photo())) {
			(helper.getView(R.id.img_photo)).setVisibility(View.GONE);

		} else {
			(helper.getView(R.id.img_photo)).setVisibility(View.VISIBLE);
			ImageLoader2.loadTransformedImage(mContext,  jj.getComment_photo(), R.drawable.empaybanner_bg, ((ImageView) helper.getView(R.id.img_photo)), new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL));
		}

		// 父评论下的子回复
		if (jj.getCommentBean() != null && jj.getCommentBean().size() != 0) {
			helper.getView(R.id.diss_list).setVisibility(View.GONE);
			TwolevercmtViewer v2 = helper.getView(R.id.lay_diss_list);
			v2.setVisibility(View.VISIBLE);
			v2.setComments(jj.getCommentBean(), jj.getComment_id(), handler,audioManager);

		} else {
			helper.getView(R.id.diss_list).setVisibility(View.GONE);
			helper.getView(R.id.lay_diss_list).setVisibility(View.GONE);
		}

		// Shows the more link when the reply count is above 3, the page size used by
		// loadSubComments. For example, 5 replies leaves 2 to fetch.
		if((jj.getSub_comment_count()>3)) {
			(helper.getView(R.id.diss_list_more)).setVisibility(View.VISIBLE);
		}else {
			(helper.getView(R.id.diss_list_more)).setVisibility(View.GONE);
		}

		final TextView clickContent = helper.getView(R.id.diss_list_more);
		clickContent.setOnClickListener(v -> onDissListMoreClick(jj, helper, clickContent, v));

		// 回复
		final LinearLayout lay_talk = helper.getView(R.id.lay_talk);
		lay_talk.setOnClickListener(v -> onTalkClick(jj,  v));

		final LinearLayout lay_thumbs = helper.getView(R.id.lay_thumbs);
		lay_thumbs.setOnClickListener(v -> onThumbsClick(jj, helper, v));

		// Trial mode hides the reply and like controls; the click handlers also check isTrial
		// themselves.
		if(!((PaperDetailsActivity)activity).isTrial){
		    lay_talk.setVisibility(View.VISIBLE);
            lay_thumbs.setVisibility(View.VISIBLE);
        }else{
            lay_talk.setVisibility(View.GONE);
            lay_thumbs.setVisibility(View.GONE);
        }

		// 自己的评论需要有删除按钮
		final TextView del=helper.getView(R.id.btn_delete);
		// The delete button appears only when the comment's customer id is non-empty and equals
		// the logged-in user's id. With no login it stays hidden.
		LoginBackVo loginInfo = GxtCacheHelper.getLoginInfo();
		//判断是我的评论
		if(StringUtil.isNotEmpty(jj.getCustomer_id()) && loginInfo!=null && jj.getCustomer_id().equals(loginInfo.getCustomer_id())) {
			del.setVisibility(View.VISIBLE);
			del.setOnClickListener(v -> onDeleteClick(jj,  v));
		}else {
			del.setVisibility(View.GONE);
		}

	}

	/**
	 * Does not delete anything here; it sends message 41 carrying a Papercmt of type "1" with the
	 * comment id, and the handler's owner carries out the deletion.
	 */
	private void onDeleteClick(CommentList jj, View v) {
		Papercmt cmt2 = new Papercmt();
		cmt2.setCmtType("1");
		cmt2.setComment_id(jj.getComment_id());
		Message message = new Message();
		message.what = 41;
		message.obj = cmt2;
		handler.sendMessage(message);
	}

	/**
	 * Trial mode shows a toast, and no login opens the login screen. Status "0" sends a like, and
	 * any other status sends an unlike.
	 */
	private void onThumbsClick(CommentList jj, BaseViewHolder helper, View v) {
		if(!((PaperDetailsActivity) activity).isTrial) {
			LoginBackVo cacheVo = GxtCacheHelper.getLoginInfo();
			if(cacheVo == null){
				LoginNavigator.toLogin(mContext);
				return;
			}
			if (jj.getComment_admiration_status().equals("0")) {
				admireComment(jj, helper);
			} else {
				cancelAdmire(jj, helper);
			}
		}else{
			CommonUtils.showToast("当前是试用版，请购买后再试");
		}
	}

	/**
	 * Sends message 22 with the comment id and author name joined by a fixed separator string, so
	 * the receiver can split them to address the reply.
	 */
	private void onTalkClick(CommentList jj, View v) {
		if(!((PaperDetailsActivity)activity).isTrial){
            Message message = new Message();
            message.what = 22;
            message.obj = jj.getComment_id()+"_>GXT<_"+jj.getCustomer_name();
            handler.sendMessage(message);
        }else{
            CommonUtils.showToast("当前是试用版，请购买后再试");
        }

	}

	/**
	 * Trial mode shows a toast; otherwise fetches the next page of replies for this comment.
	 */
	private void onDissListMoreClick(CommentList jj, BaseViewHolder helper, TextView clickContent, View v) {
		if(!((PaperDetailsActivity)activity).isTrial) {
			loadSubComments(jj, helper, clickContent);
		}else{
			CommonUtils.showToast("当前是试用版，请购买后再试");
		}
	}

	/**
	 * 头部item的数据绑定
	 *
	 * @param helper
	 * @param item
	 */
	public final void bindHeadItem(BaseViewHolder helper, MultiplePaperDetailItemBean item) throws ParseException {
		// Returns without binding if the item or its head bean is null; a date that fails to parse
		// throws ParseException out to convert.
		if (item == null || item.jjPaperInfoHeadItemBean == null) {
			return;
		}
		// 作者头像
		CommonUtils.loadImageWithSizes(mContext, (ImageView) (helper.getView(R.id.img_transfer_photo)), item.jjPaperInfoHeadItemBean.paper_author_photo, -1);
		// 主图片
		CommonUtils.loadImageWithSizes(mContext,  (ImageView) (helper.getView(R.id.img_activity_item_photo)), item.jjPaperInfoHeadItemBean.paper_detail_pic, 1);
		// 文章标题
		helper.setText(R.id.header_text, item.jjPaperInfoHeadItemBean.paper_title);
		// 看过数
		helper.setText(R.id.info_talk_homepage_bottom, item.jjPaperInfoHeadItemBean.paper_review_times);
		// 评论数
		helper.setText(R.id.info_collect_homepage_bottom, item.jjPaperInfoHeadItemBean.paper_comment_count);
		// 赞数
		helper.setText(R.id.info_agree_homepage_bottom, item.jjPaperInfoHeadItemBean.paper_admiration_count);

		// 作者
		helper.setText(R.id.info_author, item.jjPaperInfoHeadItemBean.paper_author);
		// 出版日期
		if(StringUtil.isNotEmpty(item.jjPaperInfoHeadItemBean.paper_publish_date)) {
			// Reparses the stored "yyyy-MM-dd HH:mm:ss.S" timestamp and shows only the day in
			// year-month-day form with Chinese unit characters.
			helper.setText(R.id.info_date,
					StringUtil.formatDate(StringUtil.parseDate(item.jjPaperInfoHeadItemBean.paper_publish_date, "yyyy-MM-dd HH:mm:ss.S"), "yyyy年MM月dd日")
			);
		}
	}

	//检查是否在有效时间内重复点击
	public final boolean shouldThrottle(CommentList jj) {
		// Per-comment 10-second throttle kept in a static map shared across the app. The call that
		// creates the map returns false without recording a time.
		if( AppConfig.eventTimestamps ==null){
			AppConfig.eventTimestamps = new HashMap<String, Long>(20);
			return false;
		}

		if( AppConfig.eventTimestamps.size()==0){
			AppConfig.eventTimestamps.put(jj.getComment_id(), System.currentTimeMillis());
			return false;
		}


		// With timestamps recorded, a call at 0 ms records 0, a call at 4000 returns true and
		// keeps 0, and a call at 12000 returns false and records 12000.
		Long ttt = AppConfig.eventTimestamps.get(jj.getComment_id());
		if( ttt==null ){
			AppConfig.eventTimestamps.put(jj.getComment_id(), System.currentTimeMillis());
			return false;
		}


		boolean throttle = false;
		long lastTime = ttt;
		long currentTime = System.currentTimeMillis();
		// A throttled call does not refresh the stored time, so the 10 seconds count from the last
		// call that was let through.
		if (currentTime - lastTime < 10000L) {
			throttle = true; // 如果两次操作的间隔小于10秒，则限制操作
		} else {
			AppConfig.eventTimestamps.put(jj.getComment_id(), currentTime); // 更新上次操作的时间
		}

		return throttle;
	}

	/**
	 * 显示web数据
	 *
	 * @param helper
	 * @param item
	 */
	public final void bindWebItem(BaseViewHolder helper, MultiplePaperDetailItemBean item) {

		// 添加web
		final ProgressBar pb = helper.getView(R.id.pb);
		// The WebChromeClient below reports progress as 0–100, hence the max of 100.
		pb.setMax(100);
		// Builds the preview URL from the configured site base and paperId, so paperId must be set
		// before this row binds.
		final String url = AppConfig.websiteUrl+"/huisharingadmin/paper/preview.do?paper_id="+ paperId;
		webView = helper.getView(R.id.web_view);

		CommonUtils.mathHelper.configure(webView);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				pb.setProgress(newProgress);
				// The bar hides once loading reaches 100, and nothing makes it visible again on
				// this view.
				if (newProgress >= 100) {
					pb.setVisibility(View.GONE);
				}
			}

		});

		// Returning true stops the WebView from loading any navigation itself; every link and
		// redirect from the page goes to linkDoer.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				linkDoer.handleLinkUrl(url);
				return true;
			}
		});
		webView.loadUrl(url);


	}

	/**
	 * Must run before comment or web rows bind: comment rows cast activity to
	 * PaperDetailsActivity, and web rows need linkDoer.
	 */
	public void setActivity(PaperDetailsActivity activity) {
		this.activity = activity;
		this.linkDoer = new LinkDoer(activity);
	}

	/**
	 * Every video bind resets the shared controller, registers this layout and stores the adapter
	 * position on it. The layout then reports playback back through playReporter.
	 */
	public final void bindVideoItem(BaseViewHolder helper, MultiplePaperDetailItemBean item) {
		videoController.reset();//不管怎样需要重置列表中的播放控制器
		PDVideoLayout v = helper.getView(R.id.lay);
		// Logs the layout's stored position against the new one, which shows when a recycled view
		// moves to another row.
		CommonUtils.logDebug( "原来的位置 "+v.position+"当前的位置 "+helper.getAdapterPosition());
		v.bindVideo(item.jjModelBean, activity);
		v.position = helper.getAdapterPosition();
		videoController.register(v);
		v.playReporter = videoController;
	}

	/**
	 * 查询评论的子评论数据信息
	 */
	public final void loadSubComments(final CommentList comment, final BaseViewHolder helper, final TextView clickContent) {

		// Requests replies in pages of 3. The first page arrives with the comment, so the first
		// request asks for page 2, and the counter advances before the request is sent.
		try {
			/**
			 * 参数customer_phone
			 customer_id
			 version
			 os_type
			 is_encrypt
			 parent_comment_id  父评论Id
			 count              每页条数
			 page_id
			 * **/
			// 参数处理
			JSONObject param = new JSONObject();
			// Login is optional here; without it the request goes out with no customer fields.
			final LoginBackVo cacheVo = GxtCacheHelper.getLoginInfo();
			if(cacheVo != null){
				param.put("customer_phone", cacheVo.getCustomer_phone());
				param.put("customer_id", cacheVo.getCustomer_id());
			}
			param.put("version", AppConfig.getVersionName());
			param.put("os_type", DeviceUtils.getDeviceType());
			param.put("is_encrypt", "1");
			param.put("count", "3"); // 每页总记录数

			param.put("parent_comment_id",comment.getComment_id()); // 父评论Id
			// For example, commentpage 0 sends page_id 2 and stores 2, and the next tap sends 3
			// and stores 3.
			if(comment.getCommentpage()<=0){
				param.put("page_id", 2);
				comment.setCommentpage(2);//第一页无需查询
			}else{
				param.put("page_id", comment.getCommentpage()+1);// 页码增1
				comment.setCommentpage(comment.getCommentpage()+1);
			}

			String json = param.toString();
			// Strips quotes that wrap embedded object strings and removes every backslash before
			// the string is posted.
			json =  json.replace("\"{", "{").replace("}\"", "}").replace("\\", "");
			json = json.replace("}\"", "}");
			HttpRequestHelper.sendEncryptedPost( "/systemutil/readingpaper/subcommentlist.json", json, new PostResultListener<Object>() {
				@Override
				public void onFailure(String info) {
				}

				@Override
				public void postFileResult(Object result, String url, String filePath) {
					try {
						// When handleResult returns false, the row is left unchanged.
						if(!HttpRequestHelper.handleResult(activity, result)) return;

						JSONObject data = ((JSONObject) result).getJSONObject("rlt_data");
						if (data != null) {
							// The server's total replaces the stored reply count, and the new
							// replies are appended to the comment's existing list.
							comment.setSub_comment_count(Integer.valueOf(data.getString("total")));
							JSONArray commentArray = data.getJSONArray("commentList");
							List<CommentBean> cmt = comment.getCommentBean();
							if(commentArray.length()>0) {
								for (int i = 0; i < commentArray.length(); i++) {
									JSONObject commentJson = (JSONObject) commentArray.get(i);
									CommentBean cnew = new CommentBean();
									// This local "comment" holds the reply text and exists only
									// inside the loop; after the loop, "comment" again means the
									// parent CommentList.
									String comment = commentJson.getString("comment");
									cnew.setComment(comment);
									cnew.setComment_id(commentJson.getString("comment_id"));
									cnew.setCustomer_name(commentJson.getString("customer_name"));
									cnew.setCustomer_id(commentJson.getString("customer_id"));
									cnew.setComment_voice(commentJson.getString("comment_voice"));
									cmt.add(cnew);
								}
								// The viewer is given the whole accumulated list again, not only
								// the new page.
								TwolevercmtViewer v2 = helper.getView(R.id.lay_diss_list);
								v2.setVisibility(View.VISIBLE);
								v2.setComments(comment.getCommentBean(), comment.getComment_id(), handler,audioManager);
							}else{
								// An empty page means no more replies, so the more link is hidden
								// for this row.
								Toast.makeText(contextOf(PaperDetailsAdapter.this),"没有更多评论了,亲~",Toast.LENGTH_SHORT).show();
								clickContent.setVisibility(View.GONE);
							}
						}

					} catch (JSONException e) {
						CommonUtils.logException(e);
					}
				}

			}, null, 10000);
		}catch (Exception e){
			CommonUtils.logException(e);
		}
	}

	/**
	 * Static accessor that lets the anonymous listener above reach the adapter's inherited
	 * mContext.
	 */
	public static Context contextOf(PaperDetailsAdapter paperDetailsAdapter) {
		return paperDetailsAdapter.mContext;
	}

    /**
     * Sends message 57 before the request and 58 when it finishes, on both success and failure.
     * The comment id goes under the product_detail_id key.
     */
    public void admireComment(final CommentList comment, final BaseViewHolder helper){
        try {

            handler.sendEmptyMessage(57);
            LoginBackVo cacheVo = GxtCacheHelper.getLoginInfo();
            JSONObject param = new JSONObject();
            if(cacheVo!=null) {
                param.put("customer_phone", cacheVo.getCustomer_phone());
                param.put("customer_id", cacheVo.getCustomer_id());
            }
            param.put("is_encrypt", "1");
            param.put("version", AppConfig.getVersionName());
            param.put("os_type", DeviceUtils.getDeviceType());
            param.put("product_detail_id", comment.getComment_id());

            String json = param.toString();
            json = json.replace("\"{", "{").replace("}\"", "}").replace("\\", "");
            json = json.replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost("/systemutil/readingpaper/commentadmire.json", json, new PostResultListener<Object>() {
                @Override
                public void onFailure(String info) {
                    // 请求失败后执行的事件
                    handler.sendEmptyMessage(58);
                }

                @Override
                public void postFileResult(Object result, String url, String filePath) {
                    try {
                        // Message 58 is sent before the result check, so it also goes out when
                        // handleResult rejects the response.
                        handler.sendEmptyMessage(58);

                        // 访问服务器端之后, 返回的result
                        if(!HttpRequestHelper.handleResult(activity, result)) return;


                        // The count is stored as a string, so it is parsed, incremented and stored
                        // back: "12" becomes "13", and the status becomes "1".
                        Integer nm = Integer.valueOf(comment.getComment_admiration_count());
                        comment.setComment_admiration_count(String.valueOf(nm + 1));
                        comment.setComment_admiration_status("1");
                        helper.setText(R.id.info_thumbs, comment.getComment_admiration_count());
                        helper.setImageResource(R.id.img_thumbs, R.drawable.pdtl_cmt_thumbs);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, null, 10000);

        }catch (Exception ee){
            CommonUtils.logException(ee);
        }
    }

	/**
	 * Mirror of admireComment against the delete endpoint, with the same 57/58 messages around the
	 * request.
	 */
	public final void cancelAdmire(final CommentList comment, final BaseViewHolder helper){
		try{
			handler.sendEmptyMessage(57);
			LoginBackVo cacheVo = GxtCacheHelper.getLoginInfo();
			JSONObject param = new JSONObject();
			if(cacheVo!=null) {
				param.put("customer_phone", cacheVo.getCustomer_phone());
				param.put("customer_id", cacheVo.getCustomer_id());
			}
			param.put("is_encrypt", "1");
			param.put("version", AppConfig.getVersionName());
			param.put("os_type", DeviceUtils.getDeviceType());
			param.put("product_detail_id", comment.getComment_id());

			String json = param.toString();
			json =  json.replace("\"{", "{").replace("}\"", "}").replace("\\", "");
			json = json.replace("}\"", "}");
			HttpRequestHelper.sendEncryptedPost( "/systemutil/readingpaper/commentadmiredel.json", json, new PostResultListener<Object>() {
				@Override
				public void onFailure(String info) {
					// 请求失败后执行的事件
					handler.sendEmptyMessage(58);
				}

				@Override
				public void postFileResult(Object result, String url, String filePath) {
					try {
						handler.sendEmptyMessage(58);

						// 访问服务器端之后, 返回的result
						if(!HttpRequestHelper.handleResult(activity, result)) return;


						// Decrements the string count, so "12" becomes "11", then sets the status
						// to "0" and restores the plain icon.
						Integer nm = Integer.valueOf(comment.getComment_admiration_count());
						comment.setComment_admiration_count(String.valueOf(nm - 1));
						comment.setComment_admiration_status("0");
						helper.setText(R.id.info_thumbs, comment.getComment_admiration_count());
						helper.setImageResource(R.id.img_thumbs, R.drawable.pdis_thumbs);
					}catch (Exception e){
						e.printStackTrace();
					}
				}

			}, null, 10000);

		}catch (Exception ee){
			CommonUtils.logException(ee);
		}
	}

}
