/*
 * Shows one paper's details with a paged, sortable comment list, and drives the comment banner's
 * photo picking and the comment audio players. Most server calls build a JSON body from the
 * logged-in user, version and OS type, then post it with a result callback; comment pages go
 * through the shared commentRequest, which sortMode, prevSortMode, startFloor, intendCommentId and
 * pageId fill in loadComments. Picked photos go through an EXIF rotation pass, a square crop,
 * scaling and saving, and the saved path goes to CommentBanner. The playback service is bound and
 * a broadcast receiver registered in onResume and released in onPause; broadcasts set the play
 * buttons and schedule progress messages on the shared handler.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.myactivity.MyNewspaperListActivity;
import com.galredex.pbook.adapter.indexapt.PaperCommentAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.data.PapercommentRltData;
import com.galredex.pbook.bean.newspaper.CommentBean;
import com.galredex.pbook.bean.newspaper.CommentList;
import com.galredex.pbook.bean.newspaper.Papercmt;
import com.galredex.pbook.bean.newspaper.PaperdetailBean;
import com.galredex.pbook.bean.newspaper.PaperdetailPartrefreshBean;
import com.galredex.pbook.bean.newspaper.PicselectorBean;
import com.galredex.pbook.bean.request.PapercommentRequest;
import com.galredex.pbook.bean.response.PapercommentResponse;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.AudioService;
import com.galredex.pbook.service.PlaybackController;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;
import app.util2.BitmapSaver;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.PageJumpHelper;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.soundcloud.android.crop.Crop;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.List;

import net.HttpClient;

import org.json.JSONObject;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;

/**
 * Implements PageJumpListener so the jump helper, and anything else given this listener, can
 * trigger the sort and delete actions in onPageAction.
 */
public class PaperDetailsActivity extends BaseActivity implements
		PageJumpHelper.PageJumpListener {

	public static final int MSG_42 = 42;
	public static final int MSG_41 = 41;
	public static final int MSG_51 = 51;
	public static final int MSG_52 = 52;
	public static final int MSG_53 = 53;
	public static final int MSG_54 = 54;
	public static final int MSG_55 = 55;
	public static final int MSG_56 = 56;
	public static final int MSG_57 = 57;
	public static final int MSG_58 = 58;
	public static final int MSG_59 = 59;
	public static final int MSG_2 = 2;

	/**
	 * SORT_LATEST, SORT_REVERSE and SORT_JUMP are onPageAction codes; they set sortMode to "1",
	 * "2" and "3".
	 */
	public static final int SORT_LATEST = 11;// 最新

	public static final int SORT_REVERSE = 12;// 逆序
	public static final int SORT_JUMP = 13;// 楼层排序 跳转

	private static final int DEFAULT_MODE = 0;

	public static final int MSG_RADIO_INIT = 32;
	public static final int MSG_RADIO_PROGRESS = 31;
	public static final int MSG_RADIO_UPDATE_DELAYED = 61;

	public static final int MSG_14 = 14;
	public static final int MSG_15 = 15;
	public static final int MSG_16 = 16;
	public static final int MSG_17 = 17;
	public static final int MSG_18 = 18;

	public static final int MSG_19 = 19;
	public static final int MSG_20 = 20;
	public static final int MSG_21 = 21;
	public static final int MSG_22 = 22;
	public static final int MSG_23 = 23;
	public static final int MSG_24 = 24;
	public static final int MSG_25 = 25;

	UMImage shareImage;
	AudioService radioPlayer;
	TwolevercmtRadioBtn commentRadioBtn;
	RadioReceiver radioReceiver;
	PullToRefreshListView discussList;
	private ListView listView;
	PaperCommentAdapter commentAdapter;
	PapercommentRequest commentRequest;
	PapercommentResponse commentResponse;
	private LoginBackVo loginVo;
	RelativeLayout headLayout;
	String paperId;
	PaperdetailBean paperDetail;
	ImageView rightImg;
	private ImageView centerImg;

	CommentBanner commentBanner;
	/**
	 * pageId starts at firstPage and goes back to 1 whenever the sort changes; pageSize is both
	 * the request count and the page size hasMoreComments uses.
	 */
	private final int startIndex = 0;
	private final int startOffset = 0;
	private final int firstPage = 1;
	int pageId = firstPage;
	private final int pageSize = 6;

	/**
	 * The adapter is built on this same list, so changing it changes the displayed rows;
	 * handleRefresh also searches it by comment id.
	 */
	List<CommentList> commentList = new ArrayList<CommentList>(5);
	String shareTitle = "绘分享";
	String loginToken = AppInfo.getLoginToken();
	String pendingText = "";

	/**
	 * posid 正序1 逆序2 跳转时 3
	 */
	String sortMode = "1";
	/**
	 * Holds the last real order, "1" or "2", from before a switch; loadComments sends it as pos
	 * whenever startFloor is set.
	 */
	String prevSortMode = "1";
	String startFloor = "";
	/**
	 * Filled from the INTENT_PAPERDETAILS_INTEND extra; while non-empty, loadComments sends it as
	 * comment_id and forces pos "1".
	 */
	String intendCommentId = "";
	/**
	 * Passed to PageJumpHelper.show as the jump dialog's starting position.
	 */
	int jumpPosition = 0;

	private String photoPath = "";
	int intendFlag = 0;
	public Handler handler = new MessageHandler(this);

	Papercmt selectedComment = null;
	/**
	 * Formats millisecond offsets as minutes and seconds; the UTC zone stops the local offset from
	 * shifting the value, so 125000 ms prints "02:05".
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	{
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	/**
	 * Bound in onResume and unbound in onPause.
	 */
	ServiceConnection serviceConnection = new RadioServiceConnection(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("GXT", "日报详情销毁中");
		// Stops playback on exit only when the player's intent type is 4; exceptions from the
		// service call are ignored so the destroy path still completes.
		if (radioPlayer != null) {
			try {
				if (radioPlayer.getIntentType() == 4) {
					PlaybackController.stop(this);
				}
			} catch (Exception e) {

			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean made = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A first Back press only collapses an open comment banner and consumes the key.
			if (commentBanner.collapseIfOpen()) {
				made = true;
			} else {
				Intent param = getIntent();
				// When opened with either extra, Back opens HomeActivity before finishing; in both
				// branches the key still goes on to the superclass.
				if (param.hasExtra("isfromraio")
						|| param.hasExtra("NEED_RESTART")) {
					startActivity(new Intent(this, HomeActivity.class));
					finish();
				} else {
					finishWithAnimation();
				}
				made = super.onKeyDown(keyCode, event);
			}
		} else {
			made = super.onKeyDown(keyCode, event);
		}
		return made;
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.paper_detail);
		AppInfo.fromPaperDetail = true;
		radioReceiver = new RadioReceiver();
		Intent param = getIntent();
		paperId = param.getStringExtra("paperid");
		// Marks the collection list for reload when the detail was opened from it.
		if (param.hasExtra("isfrompapercollect")) {
			MyNewspaperListActivity.needReload = true;
		}
		if (param.hasExtra("INTENT_PAPERDETAILS_INTEND")) {
			intendFlag = 1;
			intendCommentId = param.getStringExtra("INTENT_PAPERDETAILS_INTEND");
		}
		headLayout = (RelativeLayout) findViewById(R.id.lay_head);
		rightImg = (ImageView) findViewById(R.id.right_img);
		centerImg = (ImageView) findViewById(R.id.center_img);
		centerImg.setImageResource(R.drawable.papercmd_positive);
		commentBanner = (CommentBanner) findViewById(R.id.lay_comment);

		// The banner gets the same handler, so its messages arrive with the list's and the
		// adapter's.
		commentBanner.setupBanner(this, paperId, handler);

		/**
		 * 分享内容是一张图
		 */
		shareImage = new UMImage(this, R.drawable.ic_launcher);
		discussList = (PullToRefreshListView) findViewById(R.id.discuss_list);
		discussList.setHandler(handler);
		// radioPlayer is passed in its current state; this class assigns it only through
		// setRadioPlayer.
		commentAdapter = new PaperCommentAdapter(this,
				R.layout.papercomment_item, commentList, radioPlayer, handler);

		listView = (ListView) discussList.getRefreshableView();
		listView.setAdapter(commentAdapter);

		discussList.setOnRefreshListener(new RefreshListener(this));
		// 界面初始化时的中心图片 楼层排序
		handler.sendEmptyMessage(SORT_JUMP);

		findViewById(R.id.left_img).setOnClickListener(new LeftClickListener(this));
		rightImg.setOnClickListener(new RightClickListener(this));
		centerImg.setOnClickListener(new CenterClickListener(this));
	}

	/**
	 * Only "submit_add" is handled: it reloads the sub-comments of the first comment whose id
	 * equals subcmtid. If no comment matches, nothing happens.
	 */
	private void handleRefresh(PaperdetailPartrefreshBean refreshData) {
		if (refreshData != null) {
			switch (refreshData.type) {
			case "submit_add":
				int cmtTargetIndex = -1;
				for (int i = 0; i < commentList.size(); i++) {// 先找到之前的回复

					// Entries with an empty comment id are skipped before the equals check.
					if (StringUtil.isNotEmpty(commentList.get(i)
							.getComment_id())
							&& commentList.get(i).getComment_id()
									.equals(refreshData.subcmtid)) {
						cmtTargetIndex = i;
						break;
					}
				}

				if (cmtTargetIndex != -1) {
					CommentList comment = commentList.get(cmtTargetIndex);
					loadSubComments(comment, cmtTargetIndex);
				}
				break;

			default:
				break;
			}

		}

	}

	/**
	 * Requests page 1 with up to 3 sub-comments of one parent; the callback gets the comment and
	 * its list index so it can update that row. Any exception while building the request is
	 * swallowed and nothing is sent.
	 */
	private void loadSubComments(final CommentList comment,
			final int targetCmtIndex) {
		try {
			JSONObject request = new JSONObject();
			LoginBackVo loginVo = UserSession.getLoginInfo();
			request.put("customer_phone", loginVo.getCustomer_phone());
			request.put("customer_id", loginVo.getCustomer_id());
			request.put("version", AppInfo.getVersion());
			request.put("os_type", AppInfo.osType);
			request.put("count", 3 + "");
			request.put("parent_comment_id", comment.getComment_id());
			request.put("page_id", 1);
			// Unwraps nested JSON stored as strings and drops every backslash: {"a":"{\"b\":1}"}
			// becomes {"a":{"b":1}}. Backslashes inside ordinary values are removed too.
			String reqStr = request.toString().replace("\"{", "{")
					.replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			HttpRequest2.post(
					"/systemutil/readingpaper/subcommentlist.json", reqStr,
					new SubCommentListCallback(this, comment, targetCmtIndex),
					null, 10000);

		} catch (Exception e) {
		}
	}

	@Override
	public void onPageAction(int what) {
		switch (what) {// 界面交互相关的排序
		case 1:
			if (selectedComment == null
					|| !selectedComment.getCmtType().equals("1")) {
				deleteSubComment();
			} else {
				deleteComment();
			}
			break;

		case SORT_LATEST:

			centerImg.setImageResource(R.drawable.papercmd_positive);
			// prevSortMode changes only when leaving "1" or "2". Going "2" then jump gives
			// prevSortMode "2", and a second jump keeps it at "2".
			if (this.sortMode.equals("1") || this.sortMode.equals("2"))// (1,2)->3 功能跳转 不跟踪只存储上一次 排序 position
				prevSortMode = this.sortMode;
			this.sortMode = "1";

			// Clearing startFloor and going back to page 1 makes the new order load from the top,
			// not from a jumped floor.
			startFloor = "";

			pageId = 1;
			// Relies on initCommentRequest having already created commentRequest.
			commentRequest.setPage_id(pageId);
			Message msgLatest = new Message();
			msgLatest.what = 0;
			msgLatest.arg1 = 0;
			// Calls handleMessage directly with arg1 0, so loadComments(0) runs at once on this
			// thread.
			this.handleMessage(msgLatest);

			break;
		case SORT_REVERSE:
			if (this.sortMode.equals("1") || this.sortMode.equals("2"))// (1,2)->3
				prevSortMode = this.sortMode;
			this.sortMode = "2";
			centerImg.setImageResource(R.drawable.papercmd_reverse);

			startFloor = "";

			pageId = 1;
			commentRequest.setPage_id(pageId);
			Message msgReverse = new Message();
			msgReverse.what = 0;
			msgReverse.arg1 = 0;
			handleMessage(msgReverse);
			break;
		// Jump mode only opens the floor-jump dialog; it loads nothing here.
		case SORT_JUMP:
			if (this.sortMode.equals("1") || this.sortMode.equals("2"))// (1,2)->3
				prevSortMode = this.sortMode;
			this.sortMode = "3";
			centerImg.setImageResource(R.drawable.papercmd_jump);
			PageJumpHelper.show(this, this, this, jumpPosition);

			break;
		default:
			break;
		}
	}

	/**
	 * 删除 回复评论
	 */
	private void deleteSubComment() {
		try {
			JSONObject request = new JSONObject();
			LoginBackVo loginVo = UserSession.getLoginInfo();
			if (loginVo != null) {
				request.put("customer_phone", loginVo.getCustomer_phone());
				request.put("customer_id", loginVo.getCustomer_id());

			}
			request.put("version", AppInfo.getVersion());
			request.put("os_type", AppInfo.osType);

			request.put("comment_id", selectedComment.getComment_id());

			request.put("parent_comment_id",
					selectedComment.getParent_comment_id());

			String reqStr = request.toString().replace("\"{", "{")
					.replace("}\"", "}").replace("\\", "").replace("}\"", "}");

			HttpRequest2.post(
					"/systemutil/readingpaper/subcommentdel.json", reqStr,
					new SubCommentDelCallback(this), null, 10000);
		} catch (Exception e) {
		}
	}

	/**
	 * 删除 评论
	 */
	private void deleteComment() {
		try {
			JSONObject request = new JSONObject();
			LoginBackVo loginVo = UserSession.getLoginInfo();
			if (loginVo != null) {
				request.put("customer_phone", loginVo.getCustomer_phone());
				request.put("customer_id", loginVo.getCustomer_id());

			}
			request.put("version", AppInfo.getVersion());
			request.put("os_type", AppInfo.osType);

			request.put("comment_id", selectedComment.getComment_id());

			String reqStr = request.toString().replace("\"{", "{")
					.replace("}\"", "}").replace("\\", "").replace("}\"", "}");

			HttpRequest2.post(
					"/systemutil/readingpaper/commentdel.json", reqStr,
					new MyFragmentHandler(this), null,
					10000);
		} catch (Exception e) {
		}
	}

	/**
	 * Works only while the player is playing and has a non-zero duration. Position and duration
	 * are in milliseconds, cast to int for the seek bar and formatted for the two time labels.
	 */
	final void updateRadioProgress() {
		try {
			if (radioPlayer != null && radioPlayer.isPlaying()) {
				long position = radioPlayer.getPosition(), duration = radioPlayer
						.getDuration();
				if (duration != 0) {
					if (commentAdapter.curRadioBtn != null) {
						commentAdapter.curRadioBtn.getTimeline().setProgress(
								(int) position);
						commentAdapter.curRadioBtn.getTimeline().setMax(
								(int) duration);
						commentAdapter.curRadioBtn.getStartime().setText(
								timeFormat.format(new Date(position)));
						commentAdapter.curRadioBtn.getEndtime().setText(
								timeFormat.format(new Date(duration)));
					}

				}

			}

		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resources.getIdentifier returns 0 when no drawable has that name.
	 */
	public int getDrawableIdByName(String name) {
		Context ctx = getBaseContext();
		int resId = getResources().getIdentifier(name, "drawable",
				ctx.getPackageName());
		return resId;
	}

	/**
	 * addToStore and removeFromStore send the same body, with paperId as product_detail_id, to the
	 * add and delete endpoints.
	 */
	final void addToStore() {
		try {
			JSONObject request = new JSONObject();
			LoginBackVo loginVo = UserSession.getLoginInfo();

			if (loginVo != null) {
				request.put("customer_phone", loginVo.getCustomer_phone());
				request.put("customer_id", loginVo.getCustomer_id());

			}
			request.put("version", AppInfo.getVersion());
			request.put("os_type", AppInfo.osType);

			request.put("product_detail_id", paperId);

			String reqStr = request.toString().replace("\"{", "{")
					.replace("}\"", "}").replace("\\", "").replace("}\"", "}");

			HttpRequest2.post(
					"/systemutil/readingpaper/storeadd.json", reqStr,
					new StoreAddCallback(this), null,
					10000);
		} catch (Exception e) {
		}
	}

	final void removeFromStore() {
		try {
			JSONObject request = new JSONObject();
			LoginBackVo loginVo = UserSession.getLoginInfo();

			if (loginVo != null) {

				request.put("customer_phone", loginVo.getCustomer_phone());
				request.put("customer_id", loginVo.getCustomer_id());

			}
			request.put("version", AppInfo.getVersion());
			request.put("os_type", AppInfo.osType);

			request.put("product_detail_id", paperId);

			String reqStr = request.toString().replace("\"{", "{")
					.replace("}\"", "}").replace("\\", "").replace("}\"", "}");

			HttpRequest2.post(
					"/systemutil/readingpaper/storedel.json", reqStr,
					new StoreDelCallback(this), null,
					10000);
		} catch (Exception e) {
		}
	}

	/**
	 * Asks for one paper detail by paperId; the response is handled in PaperDetailCallback.
	 */
	final void loadPaperDetail() {
		try {
			JSONObject request = new JSONObject();
			LoginBackVo loginVo = UserSession.getLoginInfo();

			if (loginVo != null) {

				request.put("customer_phone", loginVo.getCustomer_phone());
				request.put("customer_id", loginVo.getCustomer_id());

			}
			request.put("version", AppInfo.getVersion());
			request.put("os_type", AppInfo.osType);

			request.put("count", "1");

			request.put("paper_id", paperId);

			String reqStr = request.toString().replace("\"{", "{")
					.replace("}\"", "}").replace("\\", "").replace("}\"", "}");

			HttpRequest2.post(
					"/readingpaper/paperdetail.json", reqStr,
					new PaperDetailCallback(this), null,
					10000);
		} catch (Exception e) {
		}
	}

	/**
	 * 初始化日报评论请求
	 */
	final void initCommentRequest() {
		loginVo = UserSession.getLoginInfo();
		commentRequest = new PapercommentRequest();
		commentRequest.setProduct_detail_id(paperId);

		commentRequest.setOs_type(AppInfo.osType);
		commentRequest.setVersion(AppInfo.getVersion());
		if (loginVo != null
				&& StringUtil.isNotEmpty(loginVo.getCustomer_phone())
				&& StringUtil.isNotEmpty(loginVo.getCustomer_id())) {
			commentRequest.setCustomer_phone(loginVo.getCustomer_phone());
			commentRequest.setCustomer_id(loginVo.getCustomer_id());
		}

		commentRequest.setCount(pageSize);
		commentRequest.setPage_id(pageId);

		// 初始化位置排序
		Message msgLatest = new Message();
		msgLatest.what = 0;
		msgLatest.arg1 = 0;
		this.handleMessage(msgLatest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("GXT", requestCode + "<--->" + resultCode + "<--->");

		// Code 1 with OK crops the picked source image; 3 saves the decoded source image to the
		// banner's path and shows it, but only when data is present; the crop code is handed to
		// handleCropResult; 9162 with OK crops the returned data URI.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				// The static banner path and the local copy are cleared together so neither keeps
				// an old file path.
				CommentBanner.photoPath = "";
				photoPath = CommentBanner.photoPath;
				cropPicture(PicselectorBean.photosrcuri);
			}
			break;
		case 3:
			if (data != null) {
				photoPath = CommentBanner.photoPath;
				BitmapSaver.save(decodeUri(PicselectorBean.photosrcuri), photoPath);
				commentBanner.loadPhoto(photoPath);
			}

			break;
		case Crop.REQUEST_CROP:
			handleCropResult(resultCode, data);
			break;
		case 9162:
			if (resultCode == RESULT_OK) {
				cropPicture(data.getData());
			}

			break;
		default:
			break;
		}

	}

	/**
	 * 裁剪完成 处理结果
	 */
	private void handleCropResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Log.d("GXT", Crop.getOutput(data).toString());

			Bitmap bmp = decodeUri(PicselectorBean.cropuri);
			int maxWidth = 300;
			Bitmap compressedBitmap = ImageLoader2.scale(bmp, maxWidth);// 压缩bitmap
			BitmapSaver.save(compressedBitmap,
					PicselectorBean.crop4net_filepath);
			commentBanner.loadPhoto(PicselectorBean.crop4net_filepath);

			photoPath = PicselectorBean.crop4net_filepath;
			CommentBanner.photoPath = PicselectorBean.crop4net_filepath;
			// Both bitmaps are recycled only after the save, as neither is used afterwards.
			recycleBitmap(bmp);
			recycleBitmap(compressedBitmap);
		} else if (resultCode == Crop.RESULT_ERROR) {
			Toast.makeText(this, Crop.getError(data).getMessage(),
					Toast.LENGTH_SHORT).show();
		} else if (resultCode == RESULT_CANCELED) {
			commentBanner.photoView.setImageResource(R.drawable.pdtl_photo);
			BitmapSaver.deleteFile(PicselectorBean.crop4net_filepath);
			BitmapSaver.deleteFile(PicselectorBean.cropfilepath);
			BitmapSaver.deleteFile(PicselectorBean.photosrcuri_filepath);
		}
	}

	/**
	 * 根据URI 裁剪图片
	 */
	private void cropPicture(Uri uri) {

		try {
			ExifInterface exifInterface = new ExifInterface(uri.getPath());
			if (exifInterface != null) {
				int angle = exifInterface.getAttributeInt(
						ExifInterface.TAG_ORIENTATION, 1);
				Matrix mat = new Matrix();
				mat.reset();
				if (angle == ExifInterface.ORIENTATION_ROTATE_90) {
					mat.postRotate(90);
				}
				if (angle == ExifInterface.ORIENTATION_ROTATE_180) {
					mat.postRotate(180);
				}
				if (angle == ExifInterface.ORIENTATION_ROTATE_270) {
					mat.postRotate(270);
				}

				Bitmap rst;
				try {
					BitmapFactory.Options options2 = new BitmapFactory.Options();
					options2.inPreferredConfig = Bitmap.Config.RGB_565;
					options2.inPurgeable = true;
					options2.inInputShareable = true;
					options2.inSampleSize = 4;
					InputStream in = getContentResolver().openInputStream(uri);
					rst = BitmapFactory.decodeStream(in, null, options2);
					in.close();

				} catch (FileNotFoundException e) {
					e.printStackTrace();

					rst = null;
				}

				Bitmap rotated = Bitmap.createBitmap(rst, 0, 0, rst.getWidth(),
						rst.getHeight(), mat, true);

				BitmapSaver.save(rotated,
						PicselectorBean.photosrcuri_filepath);// 保存为文件
				recycleBitmap(rotated);
				recycleBitmap(rst);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so the square crop of the original URI starts even if the EXIF and
		// rotation step threw; its output goes to cropuri, which handleCropResult decodes.
		Crop.of(uri, PicselectorBean.cropuri).asSquare().start(this);

	}

	/**
	 * 图片压缩
	 * 
	 * @param image
	 * @param size
	 *            压缩到多少K
	 */
	public Bitmap compressBitmap(Bitmap image, int size) {

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到outputStream中

		System.out.println("压缩前质量压缩到原来的100%时大小为："
				+ outputStream.toByteArray().length + "byte");

		int options = 100;
		if (outputStream.toByteArray().length > 1500000) {
			options = 50;
		}

		boolean compressFlag = false;
		// Example: 600 KB at quality 100 with a target of 200 tries 90, 80 and so on, and stops at
		// the first quality that fits or at 10.
		while (outputStream.toByteArray().length / 1024 > size && options > 10) { // 循环判断压缩后图片是否大于size kb,大于继续压缩
			options -= 10;// 每次都减少10
			outputStream.reset();// 重置outputStream即让下一次的写入覆盖之前的内容
			image.compress(Bitmap.CompressFormat.JPEG, options, outputStream);// 这里压缩options%，把压缩后的数据存放到outputStream中
			System.out.println("质量压缩到原来的" + options + "%时大小为："
					+ outputStream.toByteArray().length + "byte");
			compressFlag = true;
		}
		System.out.println("图片压缩后大小：" + outputStream.toByteArray().length
				+ "byte");
		Bitmap ret = image;
		if (compressFlag) {
			ret = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0,
					outputStream.toByteArray().length);
			recycleBitmap(image);
		}
		return ret;
	}

	/**
	 * 回收bitmap
	 */
	public void recycleBitmap(Bitmap bitmap) {

		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			Log.d("GXT", "释放bitmap");
			System.gc();
		}
	}

	/**
	 * 根据URI 解图片
	 */
	private Bitmap decodeUri(Uri selectedImage) {
		Bitmap rst = null;
		try {
			InputStream in = getContentResolver().openInputStream(selectedImage);
			rst = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rst;
	}

	@Override
	public void handleMessage(Message msg) {
		int arg1 = msg.arg1;
		switch (arg1) {
		case 0:
			loadComments(arg1);
			break;
		case 1:
			loadComments(arg1);
			break;
		default:
			break;
		}
	}

	public void setRadioPlayer(AudioService player) {
		this.radioPlayer = player;
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindService(new Intent(this, RadioPlayback2Service.class),
				serviceConnection, 0);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.galredex.pbook.intent.action.PROGRAM_CHANGED");
		filter.addAction("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED");
		filter.addAction("com.galredex.pbook.intent.action.COMPLETE");
		registerReceiver(radioReceiver, filter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(radioReceiver);
		unbindService(serviceConnection);
	}

	/**
	 * Reads the program extra for every action and dispatches on the action; all three actions key
	 * their handling on program.info.intentype.
	 */
	public class RadioReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Program program = (Program) intent
					.getSerializableExtra("program");

			Log.i("GXT", "接收到音乐广播信息: " + program.info.intentype + "--->"
					+ intent.getAction());
			if (intent.getAction().equals(
					"com.galredex.pbook.intent.action.PROGRAM_CHANGED")) {
				updatePlayState(program, true);
			}
			if (intent.getAction().equals(
					"com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
				boolean isPlaying = intent.getBooleanExtra("is_playing", true);

				Log.i("GXT", "音乐播放状态： " + isPlaying);
				updatePlayState(program, isPlaying);
				handlePlaybackStatus(program, isPlaying);
			}
			// On completion, type 4 stops the comment button's animation, and type 2 resets the
			// adapter's current button to the play icon and stops its timeline.
			if (intent.getAction().equals("com.galredex.pbook.intent.action.COMPLETE")) {

				int type = program.info.intentype;
				if (type == 4 && commentRadioBtn != null) {
					commentRadioBtn.stopAnimation();
				}
				if (type == 2) {
					commentAdapter.curRadioBtn.getPlayBtn().setImageResource(
							R.drawable.rbt_play);
					commentAdapter.curRadioBtn.getTimeline().stopAnimation();
				}

			}

		}
	}

	/**
	 * 手动更新当前播放按钮 状态
	 */
	private void updatePlayState(Program program, boolean playing) {
		if ((program.info.intentype == 2 && playing)
				|| (program.info.intentype == 4 && !playing)) {
			if (commentAdapter.curRadioBtn != null) {
				commentAdapter.curRadioBtn.getPlayBtn().setImageResource(
						R.drawable.rbt_stop);
			}
			if (commentRadioBtn != null) {
				commentRadioBtn.startAnimation();
			}
		}
		if ((program.info.intentype == 2 && !playing)
				|| (program.info.intentype == 4 && playing)) {
			if (commentAdapter.curRadioBtn != null) {
				commentAdapter.curRadioBtn.getPlayBtn().setImageResource(
						R.drawable.rbt_play);
				commentAdapter.curRadioBtn.getTimeline().stopAnimation();
				handler.removeMessages(MSG_RADIO_PROGRESS);
			}
			if (commentRadioBtn != null) {
				commentRadioBtn.stopAnimation();
			}
		}

	}

	/**
	 * Posts MSG_RADIO_INIT while no player is set. Type 4 replaces any pending delayed update with
	 * one 500 ms later, so repeated broadcasts do not stack messages; type 2 starts the per-second
	 * progress loop.
	 */
	private void handlePlaybackStatus(Program program, boolean isPlaying) {
		if (program != null) {
			try {
				if (radioPlayer == null) {
					handler.sendEmptyMessage(MSG_RADIO_INIT);//32
				}
				int type = program.info.intentype;
				if (type == 4) {
					if (isPlaying) {
						handler.removeMessages(MSG_RADIO_UPDATE_DELAYED);//61
						handler.sendEmptyMessageDelayed(MSG_RADIO_UPDATE_DELAYED, 500);//61
					}
				}
				if (type == 2) {
					if (isPlaying) {
						scheduleRadioUpdate();
					}
				}

			} catch (Exception e) {
				Log.e("GXT", e.getMessage());
			}
		}
	}

	/**
	 * Removes any pending progress message, then starts the timeline animation if the position has
	 * not moved since the last call and stops it otherwise. The next update is timed for 100 ms
	 * before the next whole second.
	 */
	final void scheduleRadioUpdate() {
		try {
			if (radioPlayer == null) {
				Log.d("GXT", "下一步测试环节 关闭中");
			} else {
				handler.removeMessages(MSG_RADIO_PROGRESS);//31
				long pos = radioPlayer.getPosition();
				if (pos == commentAdapter.curRadioBtn.lastPosition) {
					commentAdapter.curRadioBtn.getTimeline().startAnimation();
				} else {
					commentAdapter.curRadioBtn.getTimeline().stopAnimation();
				}

				commentAdapter.curRadioBtn.lastPosition = (int) pos;
				// Position 12345 gives 1000 - 345 - 100 = 555, so the next update comes near
				// 12900. Above 900 the delay is negative, and Handler delivers that message
				// without delay.
				long delay = 1000 - (pos % 1000) - 100;
				handler.sendEmptyMessageDelayed(MSG_RADIO_PROGRESS, delay);//31
			}
		} catch (RemoteException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			Log.e("GXT", "nextUpdate");
		}

	}

	public void unbind(View view) {
		unbindService(serviceConnection);
	}

	public void stop(View view) {
		stopService(new Intent(this, RadioPlayback2Service.class));
	}

	/**
	 * True only when the last response held at least pageSize comments and pageId * pageSize -
	 * (total + 1) is at most pageSize. Example: page 2, size 6, total 20 gives 12 - 21 = -9, so
	 * more are available.
	 */
	final boolean hasMoreComments() {
		boolean ret = false;
		if (commentResponse != null && commentResponse.getRlt_data() != null) {
			PapercommentRltData data = commentResponse.getRlt_data();
			int count = data.getCommentList().size();
			data.getPage_id();
			int total = data.getTotal() + 1;
			if (count != 0 && count >= pageSize
					&& pageId * pageSize - total <= pageSize) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Later checks override earlier ones: sortMode picks pos, a set startFloor replaces it with
	 * prevSortMode, and a set intendCommentId forces "1". Example: sortMode "2", startFloor "15"
	 * and prevSortMode "1" send pos "1" from floor 15. With sortMode "3" and no floor, pos keeps
	 * whatever value the shared request last held.
	 */
	private void loadComments(int arg1) {
		commentRequest.setPage_id(pageId);

		if (sortMode.equals("1")) {
			commentRequest.setPos("1");
		}
		if (sortMode.equals("2")) {
			commentRequest.setPos("2");
		}
		if (StringUtil.isNotEmpty(startFloor)) {
			commentRequest.setStart_floor(startFloor);
			commentRequest.setPos(prevSortMode);
		} else {
			commentRequest.setStart_floor(null);
		}

		if (StringUtil.isNotEmpty(intendCommentId)) {
			commentRequest.setComment_id(intendCommentId);
			commentRequest.setPos("1");
		}

		String url = "/systemutil/readingpaper/commentlist.json";
		String reqStr = JsonManage.getRequestJson(commentRequest);
		// Unlike the HttpRequest2 calls, this builds the full URL with ApiEndpoints and serializes
		// the request with JsonManage.
		HttpClient.post(ApiEndpoints.buildUrl(url), reqStr, new CommentListCallback2(
				this, arg1), 1000L);
	}

	/**
	 * Builds a CommentBean with only a customer name and comment text set.
	 */
	private CommentBean buildComment(String name, String comment) {
		CommentBean ret = new CommentBean();
		ret.setCustomer_name(name);
		ret.setComment(comment);
		return ret;
	}

}
