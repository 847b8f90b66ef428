/*
 * A comment bar for a paper detail page that switches between three layouts: a default bar, a
 * photo-comment bar and a floor-reply bar. The current one is tracked in mode. setupBanner or
 * showFloorReply must run first, because they store the activity, handler and ids that the send
 * methods read. Text and voice replies go out through uploadComment, photo comments through
 * uploadPhotoComment, and likes through admire and cancelAdmire. Each send builds its request from
 * the current UserSession login plus AppInfo version and os type. The static photoPath and
 * cachedComment are shared by every instance, so a chosen photo and its draft text carry over to
 * the next setupBanner until reset clears them.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.newspaper.PicselectorBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.tools.GlobalConfig;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.PageJumpHelper;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.customer.RecordButton;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

public class CommentBanner extends RelativeLayout implements PageJumpHelper.PageJumpListener {
	
	/**
	 * Relative folder path built with the platform separator, so it ends in a separator and can be
	 * joined to a file name directly.
	 */
	public static final String imageDir = "bookapp" + File.separator + "images" + File.separator;
	/**
	 * Static, so one selected photo path is shared by all banners. An empty or null value makes
	 * setupBanner open the default bar instead of the photo bar.
	 */
	public static String photoPath = "";
	/**
	 * Draft comment text that setupBanner restores into the photo-mode input; cleared by reset.
	 */
	public static String cachedComment;
	PaperDetailsActivity paperActivity;
	InputMethodManager inputManager;
	Handler handler;
	RelativeLayout cmtLayout;
	RelativeLayout showLayout;
	RelativeLayout showLayout2;
	EditText cmtInput;
	EditText replyInput;
	ImageView replyImage;
	ImageView thumbsView;
	ImageView shareView;
	public ImageView photoView;
	ImageView cmtView;
	private TextView infoText;
	String productDetailId;
	String parentCommentId;
	RelativeLayout audioLayout;
	RecordButton recordButton;
	LinearLayout recordLayout;
	String thumbsState; // 点赞状态
	private String floorHint;
	// 1 默认栏, 2 图片评论, 3 回帖
	int mode;
	/**
	 * Taken from the session when the banner is built and read again before each upload, so a
	 * login made after construction is still picked up.
	 */
	private LoginBackVo loginUser = UserSession.getLoginInfo();
	
	/**
	 * Both constructors inflate comment_banner into this view before initViews, since every
	 * findViewById there depends on the inflated children.
	 */
	public CommentBanner(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       
        inflater.inflate(R.layout.comment_banner, this, true);

        initViews();
	 }


    private void initViews() {
        infoText = (TextView) findViewById(R.id.info_ans);
        showLayout = (RelativeLayout) findViewById(R.id.lay_show);
        showLayout2 = (RelativeLayout) findViewById(R.id.lay_show2);
        audioLayout = (RelativeLayout) findViewById(R.id.lay_record);
        cmtLayout = (RelativeLayout) findViewById(R.id.lay_cmt);
        cmtInput = (EditText) findViewById(R.id.info_cmt);
        replyInput = (EditText) findViewById(R.id.info_cmt_show);
        replyImage = (ImageView) findViewById(R.id.img_show2);
        photoView = (ImageView) findViewById(R.id.img_photo);
        thumbsView = (ImageView) findViewById(R.id.img_thumbs);
        shareView = (ImageView) findViewById(R.id.img_share);
        cmtView = (ImageView) findViewById(R.id.img_cmt);
        recordLayout = (LinearLayout)findViewById(R.id.record);

        recordButton = (RecordButton)findViewById(R.id.recordButton);
    }  
    
    /**
     * 回帖
     */
    public void showFloorReply(final PaperDetailsActivity activity, final String postId, final Handler handler) {
        // Reply mode reads the input manager from the application context, while setupBanner takes
        // it from the activity.
        paperActivity = activity;
        inputManager = (InputMethodManager) ApplicationController.getInstance().getApplicationContext()
        		.getSystemService(Context.INPUT_METHOD_SERVICE);
        // postId must hold the "_>GXT<_" separator: "42_>GXT<_Tom" gives parent id "42" and the
        // hint "回复 楼主 Tom:". Without the separator, the index-1 lookup below throws
        // ArrayIndexOutOfBoundsException.
        parentCommentId = postId.split("_>GXT<_")[0];
        CommentBanner.this.handler = handler;
        showLayout.setVisibility(GONE);
        showLayout2.setVisibility(GONE);
        cmtLayout.setVisibility(VISIBLE);
        audioLayout.setVisibility(GONE);
        mode = 3;

        recordLayout.setOnClickListener(new ReplyClickListener(CommentBanner.this, postId, handler));
        cmtView.setOnClickListener(new DismissListener(CommentBanner.this));
        replyInput.setHint("回复 楼主 " + postId.split("_>GXT<_")[1] + ":");
        replyInput.setOnEditorActionListener(new DelayClickListener(CommentBanner.this));
        replyInput.setFocusable(true);
        replyInput.requestFocus();
        // FocusTask runs on a Timer thread 100 ms after the reply input has been made focusable
        // and focused.
        new Timer().schedule(new FocusTask(CommentBanner.this), 100);
    }
    
    /**
     * A failure while wiring any listener is caught and logged, so listeners set before the
     * failure stay in place.
     */
    public void initRecordListeners(final String postId, final Handler handler) {
    	try {
    		findViewById(R.id.img_record).setOnClickListener(new RecordClickListener(CommentBanner.this));
        	findViewById(R.id.backcmt).setOnClickListener(new BackCmtClickListener(CommentBanner.this, postId, handler));

        	// 录音完毕
    		recordButton.setAudioFinishRecorderListener(new LendDetailsCallback(CommentBanner.this));
    	}catch(Exception e) {
    		Log.e("GXT", e.getMessage());
    	}
    }
    
    /**
     * Sends a floor reply as a multipart upload with an optional voice file; the caller passes the
     * typed text.
     */
    public void uploadComment(final String cmtIpt) {
    	try {
    		Map<String, String> params = new HashMap<String, String>();
    		loginUser = UserSession.getLoginInfo();
    		// With no login, message 15 is sent to the handler from showFloorReply or setupBanner
    		// and nothing is uploaded, so one of them must have run first.
    		if(loginUser == null) {
    			handler.sendEmptyMessage(15);
    			return;
    		}
    		// Customer id and phone are added only when an id exists, so a session without an id
    		// still uploads anonymously.
    		if(loginUser.getCustomer_id() != null) {
    			params.put("customer_id", loginUser.getCustomer_id());
        		params.put("customer_phone", loginUser.getCustomer_phone());
    		}
    		params.put("version", AppInfo.getVersion());
			params.put("os_type", AppInfo.osType);
			params.put("parent_comment_id", parentCommentId);
			params.put("product_detail_id", productDetailId);
    		// Empty or null text is sent as an empty string, so the server always receives a
    		// comment field, for example alongside a voice-only reply.
    		if (StringUtil.isNotEmpty(cmtIpt)) {
    			params.put("comment", cmtIpt);
        	}else{
        		params.put("comment", "");
        	}
    		
    		// Looks for the recorded reply as cmt2.mp3 in the config directory; when it is absent,
    		// the upload goes out with a null file and text only.
    		File f = new File(GlobalConfig.getDir(), "cmt2.mp3");
    		if(!f.exists())
    		{
    			f = null;
    		}
    		
    		HttpClient.upload(ApiEndpoints.buildUrl("/systemutil/readingpaper/subcommentaddv2.json"), "voice", f, params, new ConfirmClickListener2(CommentBanner.this, cmtIpt));
    	}catch(Exception e) {
    		Log.e("GXT", e.getMessage());
    	}
    }
	
	/**
	 * Text-only reply posted as JSON; any exception while building or sending is caught and
	 * ignored.
	 */
	private void submitComment(final String cmtIpt) {
		
		try {
			JSONObject jo = new JSONObject();
			LoginBackVo u = UserSession.getLoginInfo();
			if (u != null) {
				jo.put("customer_phone", u.getCustomer_phone());
				jo.put("customer_id", u.getCustomer_id());
			}
			jo.put("version", AppInfo.getVersion());
			jo.put("os_type", AppInfo.osType);
			jo.put("parent_comment_id", parentCommentId);
			jo.put("product_detail_id", productDetailId);
			jo.put("comment", cmtIpt);
			
			// The replace chain unwraps quoted "{...}" values and removes every backslash before
			// posting, with a 10000 ms timeout.
			HttpRequest2.post("/systemutil/readingpaper/subcommentadd.json",
					jo.toString().replace("\"{", "{").replace("}\"", "}")
							.replace("\\", "").replace("}\"", "}"), 
							new CancelClickListener2(CommentBanner.this, cmtIpt), null, 10000);
		} catch (Exception e) {
		
		}
	
	}
	
	public CommentBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.comment_banner, this, true);
        
        initViews();
    }
	
	/**
	 * The hint is rewritten now only while infoText is visible; otherwise the stored value is used
	 * by the next setupBanner or reset.
	 */
	public void setFloorHint(String floorHint) {
		this.floorHint = floorHint;
		if(infoText.getVisibility() == View.VISIBLE) {
			infoText.setText("回复 楼主 " + this.floorHint + ":");
		}
	}
	
	/**
	 * Entry point for the normal comment bar: stores the activity, product id and handler that
	 * admire, cancelAdmire and uploadPhotoComment read later.
	 */
	public void setupBanner(final PaperDetailsActivity activity, final String productId, final Handler handler) {
		paperActivity = activity;
		productDetailId = productId;
		CommentBanner.this.handler = handler;
		inputManager = (InputMethodManager) paperActivity
        		.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// No stored photo opens mode 1 with only the default bar. A stored photo opens mode 2,
		// restoring the cached draft and reloading the image.
		if (StringUtil.isEmpty(photoPath)) {
			showLayout.setVisibility(VISIBLE);
			showLayout2.setVisibility(GONE);
			cmtLayout.setVisibility(GONE);
			
			mode = 1;
		} else {
			showLayout.setVisibility(GONE);
			showLayout2.setVisibility(VISIBLE);
			mode = 2;
			cmtInput.setFocusable(true);
			if(StringUtil.isNotEmpty(cachedComment)) {
				cmtInput.setText(cachedComment);
			}
			loadPhoto(photoPath);
		}
		
		// The hint ends in "name:" only when a floor hint is known. For example, "Tom" gives "回复
		// 楼主 Tom:", and an empty hint gives "回复 楼主 ".
		if(StringUtil.isEmpty(floorHint)) {
			cmtInput.setHint("回复 楼主 ");
		}else{
			cmtInput.setHint("回复 楼主 " + floorHint + ":");
		}
		// All listeners receive this banner, so they act on the same shared fields such as mode
		// and productDetailId.
		thumbsView.setOnClickListener(new ThumbsClickListener(CommentBanner.this, handler));
		replyImage.setOnClickListener(new ExpandClickListener(CommentBanner.this));
		shareView.setOnClickListener(new CheckClickListener(CommentBanner.this));
        photoView.setOnClickListener(new GalleryItemClickListener(CommentBanner.this));
        cmtInput.setOnEditorActionListener(new CancelClickListener(CommentBanner.this));
        infoText.setOnClickListener(new ConfirmClickListener(CommentBanner.this));
	}
	
	/**
	 * Posts a like for productDetailId; a missing login sends the request without customer fields,
	 * and exceptions are ignored.
	 */
	final void admire() {
		try {
			JSONObject jo = new JSONObject();
			LoginBackVo u = UserSession.getLoginInfo();
			if (u != null) {
				jo.put("customer_phone", u.getCustomer_phone());
				jo.put("customer_id", u.getCustomer_id());
			}
			jo.put("version", AppInfo.getVersion());
			jo.put("os_type", AppInfo.osType);
			jo.put("product_detail_id", productDetailId);
			
			HttpRequest2.post("/systemutil/readingpaper/admire.json",
					jo.toString().replace("\"{", "{").replace("}\"", "}")
							.replace("\\", "").replace("}\"", "}"), 
							new ReviewClickListener(CommentBanner.this), null, 10000);
		} catch (Exception e) {
		
		}
	}
	
	/**
	 * Same request shape as admire, sent to the removal endpoint with its own callback.
	 */
	final void cancelAdmire() {
		try {
			JSONObject jo = new JSONObject();
			LoginBackVo u = UserSession.getLoginInfo();
			if (u != null) {
				jo.put("customer_phone", u.getCustomer_phone());
				jo.put("customer_id", u.getCustomer_id());
			}
			jo.put("version", AppInfo.getVersion());
			jo.put("os_type", AppInfo.osType);
			jo.put("product_detail_id", productDetailId);
			
			HttpRequest2.post("/systemutil/readingpaper/admiredel.json",
					jo.toString().replace("\"{", "{").replace("}\"", "}")
							.replace("\\", "").replace("}\"", "}"), 
							new CancelConfirmListener(CommentBanner.this), null, 10000);
		} catch (Exception e) {
		
		}
		
	}
	
	/**
	 * The photoPath parameter hides the static field of the same name. An empty path sends the
	 * comment with a null file.
	 */
	final void uploadPhotoComment(final String photoPath, final String cmtIpt) {
		File f = null;
		if(!StringUtil.isEmpty(photoPath)) {
			f = new File(photoPath);
		}
		loginUser = UserSession.getLoginInfo();
		// Without a login, only message 15 is sent. With a login, the wait dialog is shown before
		// the upload, and dismissing it is left to PhotoCommentCallback.
		if(loginUser == null) {
			handler.sendEmptyMessage(15);
		}else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("customer_id", loginUser.getCustomer_id());
			params.put("comment", cmtIpt);
    		params.put("customer_phone", loginUser.getCustomer_phone());
    		params.put("version", AppInfo.getVersion());
			params.put("os_type", AppInfo.osType);
			params.put("product_detail_id", productDetailId);
			paperActivity.showWaitDialog();
			HttpClient.upload(ApiEndpoints.buildUrl("/systemutil/readingpaper/commentadd.json"), "photo", f, params, new PhotoCommentCallback(CommentBanner.this));
		}
	}
	
	/**
	 * 0 opens the gallery picker and 1 the camera, with results returned to the activity. 3 clears
	 * the stored photo and restores the placeholder. Other values, including 2, do nothing.
	 */
	@Override
	public void onPageJump(int result) {
        switch (result) {
        // 相册
        case 0:
        	Crop.pickImage(paperActivity);
            break;

        // 拍照
        case 1:
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes its picture to the URI in PicselectorBean, and the result comes
            // back under request code 1.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PicselectorBean.photosrcuri);
            paperActivity.startActivityForResult(intent, 1);
            
            break;
        
        // 删除图片
        case 3:
        	photoPath = null;
			photoView.setImageResource(R.drawable.pdtl_photo);
        	break;
        	
        default:
            break;
        }
    }
	
	public void loadPhoto(String path) {
		ImageLoader2.display(photoView, path);
	}
	
	/**
	 * The first argument must not be null because equals is called on it. The second argument
	 * replaces floorHint and rebuilds the input hint.
	 */
	public void setThumbsState(String thumbsState, String thumbsed) {
		this.thumbsState = thumbsState;
		this.floorHint = thumbsed;
		// 点赞状态：1 已点赞
		if(this.thumbsState.equals("1")) {
			thumbsView.setImageResource(R.drawable.pdtl_thumbsed);
		}else {
			thumbsView.setImageResource(R.drawable.pdtl_thumbs);
		}
		if(StringUtil.isEmpty(this.floorHint)) {
			cmtInput.setHint("回复 楼主 ");
		}else{
			cmtInput.setHint("回复 楼主 " + this.floorHint + ":");
		}
	}
	
	/**
	 * In photo or reply mode this resets the bar and returns true; in the default bar it changes
	 * nothing and returns false.
	 */
	public boolean collapseIfOpen() {
		if (mode == 2 || mode == 3) {
			reset();
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns to mode 1, clears the input, restores the hint, and hides the keyboard only when an
	 * input manager has already been stored.
	 */
	public void reset() {
		showLayout.setVisibility(VISIBLE);
		showLayout2.setVisibility(GONE);
		cmtLayout.setVisibility(GONE);
		audioLayout.setVisibility(GONE);
    	mode = 1;
    	cmtInput.setText("");
    	if(StringUtil.isEmpty(floorHint)) {
    		cmtInput.setHint("回复 楼主 ");
		}else{
			cmtInput.setHint("回复 楼主 " + floorHint + ":");
		}
	    if (inputManager != null) {
	    	inputManager.hideSoftInputFromWindow(replyInput.getWindowToken(), 0);
	    }
    	// Clearing the static photo and draft here means the next setupBanner in any instance
    	// starts in the default bar.
    	photoPath = null;
		photoView.setImageResource(R.drawable.pdtl_photo);
		cachedComment = null;
    }
}
