/*
 * Shows one course's detail screen and lets its audio items drive the playback service.
 * initContentView posts a detail request for the course id taken from the intent, and
 * buildModelViews turns the loaded courseResponse into audio rows, text, images or web views.
 * While the activity is resumed it binds the playback service and registers RadioReceiver, whose
 * broadcasts call scheduleNextUpdate to re-arm the MSG_NEXT_UPDATE timer on the shared handler.
 * Querying the course order needs a login: ensureLoggedIn opens the login screen and sets the
 * static loginPending flag, and onResume reads that flag to send the query once the user returns.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.NewLoginActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.home.Ans4WeicouredetailsBean;
import com.galredex.pbook.bean.home.Ask4WeicouredetailsBean;
import com.galredex.pbook.bean.home.WeicoursedetailsBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.AudioService;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.RadioBtnV2;
import com.galredex.pbook.widget.TryRefreshableView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.List;

import org.json.JSONObject;

public class WeicoursedetailActivity extends BaseActivity implements TryRefreshableView.OnHeaderRefreshListener, TryRefreshableView.OnFooterRefreshListener {

    /**
     * Null until assigned; each method below that reads it (buildModelViews, updateProgress,
     * scheduleNextUpdate) checks it for null first.
     */
    AudioService playbackController;

    final Context context = this;

    @ViewInject(R.id.cdl_img_back)
    ImageView backButton;

    @ViewInject(R.id.img_activity_item_photo)
    ImageView itemPhoto;

    @ViewInject(R.id.img_transfer_photo)
    ImageView transferPhoto;

    @ViewInject(R.id.courseli_info_name)
    TextView infoName;

    @ViewInject(R.id.courseli_info_agerange)
    TextView infoAgeRange;

    @ViewInject(R.id.courselist_item_lay)
    RelativeLayout itemLayout;

    @ViewInject(R.id.courseli_img_bg)
    ImageView bgImage;

    @ViewInject(R.id.header_text)
    TextView headerText;

    @ViewInject(R.id.info_talk_homepage_bottom)
    TextView bottomTalkText;

    @ViewInject(R.id.info_author)
    TextView authorText;

    @ViewInject(R.id.info_date)
    TextView dateText;

    @ViewInject(R.id.lay_model)
    LinearLayout modelLayout;


    @ViewInject(R.id.trymyRV)
    TryRefreshableView refreshView;


    /**
     * What codes for the shared handler: scheduleNextUpdate removes and re-posts MSG_NEXT_UPDATE,
     * and buildModelViews sends MSG_PLAY_STATE when it finds the row that is already playing.
     */
    public static final int MSG_NEXT_UPDATE = 31;
    public static final int MSG_UPDATE_PROGRESS = 32;
    public static final int MSG_PLAY_STATE = 51;
    /**
     * Created once in initContentView, registered in onResume and unregistered in onPause, so it
     * only receives while the screen is in front.
     */
    RadioReceiver radioReceiver;
    private Ask4WeicouredetailsBean courseRequest;
    /**
     * Stays null until the detail reply is stored; queryCourseOrder and buildModelViews both
     * dereference it.
     */
    Ans4WeicouredetailsBean courseResponse;
    String wecourseId;
    /**
     * Sent as order_id by cancelOrder; no method here assigns it.
     */
    String orderId;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, a screen opened with the ISFROM_RADIO extra goes to HomeActivity instead of the
        // previous screen; in both branches the key is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(getIntent().hasExtra("ISFROM_RADIO")){
                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);
                finish();
            }else{
                finishWithAnimation();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.weicourse_detail);
        ViewUtils.inject(this);

        // Null when the intent has no "wecourse" extra, and then sent as-is in the detail request.
        wecourseId =this.getIntent().getStringExtra("wecourse");

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setLastUpdated(new Date().toLocaleString());

        radioReceiver = new RadioReceiver();

        backButton.setOnClickListener(new WeicourseBackClickListener(this));

        itemLayout.setOnClickListener(new WeicourseItemClickListener(this));
        // Sent last, after the views are injected and the listeners attached.
        loadCourseDetail();
    }

    /**
     * Static, so it is shared by every instance of this activity; set when leaving for the login
     * screen and cleared by the next onResume.
     */
    static boolean loginPending = false;

    /**
     * Sends the order query right away when logged in; otherwise it only opens the login screen
     * and leaves the query to onResume.
     */
    final void ensureLoggedIn() {
        if (UserSession.getLoginInfo() == null) {
            loginPending = true;
            Intent loginIntent = new Intent(this, NewLoginActivity.class);
            loginIntent.putExtra("toLogin", 0);
            startActivity(loginIntent);
        } else {
            queryCourseOrder();
        }
    }

    private void queryCourseOrder() {
        try {
            JSONObject orderParam = new JSONObject();
            LoginBackVo loginSession = UserSession.getLoginInfo();
            orderParam.put("customer_phone", loginSession.getCustomer_phone());
            orderParam.put("customer_id", loginSession.getCustomer_id());
            orderParam.put("version", AppInfo.getVersion());
            orderParam.put("os_type", AppInfo.osType);
            // Needs courseResponse to be loaded. Any exception, a null response included, leaves
            // this method without sending a request and tells the user.
            orderParam.put("course_id", courseResponse.getRlt_data().getCourse_id());
            // Turns nested objects stored as strings back into objects: a value serialized as
            // "{\"a\":1}" becomes {"a":1} once the quote before "{" and after "}" and every
            // backslash are removed, so escaped characters in any other value lose their
            // backslashes too.
            String postData = orderParam.toString().replace("\"{","{").replace("}\"","}").replace("\\","").replace("}\"","}");
            showWaitDialog();
            HttpRequest2.post("/course/qrycourseorder.json", postData, new QueryOrderCallback(this), null, 10000);
        } catch (Exception e) {
            Log.e("GXT", "queryCourseOrder", e);
            Toast.makeText(context, "请求失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the course id and the orderId field go into the request; courseName and orderCode are
     * handed to the callback. Any exception, such as a null login, ends the method without a
     * request and without telling the user.
     */
    private void cancelOrder(final String courseId, String courseName, String orderCode) {
        try {
            JSONObject orderParam = new JSONObject();
            orderParam.put("customer_phone", UserSession.getLoginInfo().getCustomer_phone());
            orderParam.put("customer_id", UserSession.getLoginInfo().getCustomer_id());
            orderParam.put("version", AppInfo.getVersion());
            orderParam.put("os_type", AppInfo.osType);
            orderParam.put("course_id", courseId);
            orderParam.put("order_id", orderId);
            String postData = orderParam.toString().replace("\"{","{").replace("}\"","}").replace("\\","").replace("}\"","}");
            HttpRequest2.post("/course/cancleorder.json", postData, new CancelOrderCallback(this,courseId,courseName,orderCode), null, 10000);
        } catch (Exception e) {
        }
    }

    /**
     * Customer fields are added only when a login exists and both its phone and id are non-empty;
     * otherwise the request carries just OS type, version and course id.
     */
    private void loadCourseDetail() {
        courseRequest = new Ask4WeicouredetailsBean();
        courseRequest.setOs_type(AppInfo.osType);
        courseRequest.setVersion(AppInfo.getVersion());
        courseRequest.setWecourse_id(wecourseId);
        LoginBackVo customerInfo = UserSession.getLoginInfo();
        if (customerInfo != null
                && StringUtil.isNotEmpty(customerInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(customerInfo.getCustomer_id())) {
            courseRequest.setCustomer_id(customerInfo.getCustomer_id());
            courseRequest.setCustomer_phone(customerInfo.getCustomer_phone());
        }

        String postData = JsonManage.getRequestJson(courseRequest);
        HttpClient.post(ApiEndpoints.buildUrl("/wecourse/wecoursedetail.json"), postData, new CourseDetailCallback(this), 1000L);
    }


    /**
     * Clears the container first, so a second call replaces the rows instead of appending to them.
     * Type "1" adds an audio row, "2" text, "3" an image, "4" a web view, and any other type adds
     * nothing; a null type throws on equals.
     */
    final void buildModelViews() {
        List<WeicoursedetailsBean> modelbean = courseResponse.getRlt_data().getModelbean();
        LinearLayout container = modelLayout;
        container.removeAllViews();

        for( WeicoursedetailsBean model : modelbean ){
            if(model.getWecourse_model_type().equals("1")){
                final RadioBtnV2 playRow = new RadioBtnV2(ApplicationController.getInstance().getApplicationContext());
                playRow.setInfo(model.getWecourse_model_time(),model.getWecourse_model_name(),model.getWecourse_model_subname());
                // The seek bar stays disabled unless this row turns out to be the one currently
                // playing.
                playRow.getTimeline().setEnabled(false);
                playRow.getTimeline().setOnSeekBarChangeListener(new TimelineSeekListener(this));
                playRow.getPlayBtn().setOnClickListener(new PlayButtonClickListener(this,playRow ,model));

                ViewGroup.LayoutParams playRowLayout = new ViewGroup.LayoutParams(
                         ViewGroup.LayoutParams.WRAP_CONTENT,
                         ViewGroup.LayoutParams.WRAP_CONTENT);
                playRow.setLayoutParams(playRowLayout);

                try{
                    // Matches the row against the service's current resource; only RemoteException
                    // is caught here. If several models share that resource, the last matching row
                    // becomes currentPlayRow.
                    if(playbackController!=null && playbackController.getCurrentResource().equals(model.getWecourse_model_resources())){
                        currentPlayRow = playRow;
                        if(playbackController.isPlaying()){
                            currentPlayRow.getPlayBtn().setImageResource(R.drawable.rbt_stop);
                            handler.sendEmptyMessage(MSG_PLAY_STATE);
                            playRow.getTimeline().setEnabled(true);
                        }
                    }
                }catch(RemoteException e){
                     e.printStackTrace();
                }

                container.addView(playRow);
            }
            if(model.getWecourse_model_type().equals("2")){
                TextView textView=new TextView(context);
                LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // 16 dp on the left, right and bottom, none on top, the same as the image and web
                // view items below.
                textLayout.setMargins(dpToPx(16), 0, dpToPx(16), dpToPx(16)); //left,top,right,bottom
                textView.setLayoutParams(textLayout);
                textView.setTextColor(context.getResources().getColor(R.color.paper_details_text));
                textView.setText(model.getWecourse_model_text());
                // Adds 9 px of extra spacing per line with a multiplier of 1.
                textView.setLineSpacing(9, 1);
                container.addView(textView);
            }
            if(model.getWecourse_model_type().equals("3")){
                final ImageView image=new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                image.getLayoutParams();
                imageLayout.setMargins(dpToPx(16), 0, dpToPx(16), dpToPx(16)); //left,top,right,bottom
                image.setLayoutParams(imageLayout);
                final WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                if(UserSession.getSessionId()!=null){
                }
                // Screen width minus the two 16 dp margins: at 1080 px wide and density 3, 1080 -
                // 48*2 = 984 px.
                int displayWidth= (manager.getDefaultDisplay().getWidth()-dpToPx(16)*2);

                ImageLoader2.display(image,
                        model.getWecourse_model_resources(),
                        20,displayWidth);

                container.addView(image);
            }
            if(model.getWecourse_model_type().equals("4")){
                WebView webView=new WebView(context);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebChromeClient(new WeicourseWebChromeClient(this));
                LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                textLayout.setMargins(dpToPx(16), 0, dpToPx(16), dpToPx(16)); //left,top,right,bottom
                webView.setLayoutParams(textLayout);
                container.addView(webView);
                // The view is added to the container before loading starts, with JavaScript turned
                // on for the page.
                webView.loadUrl(model.getWecourse_model_resources());
            }
        }
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.75 gives 17.5 + 0.5 = 18.0, so 18 px.
     */
    private int dpToPx(int dp){
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density  + 0.5f);
    }


    /**
     * Set by buildModelViews to the row that matches the current resource; RadioReceiver and
     * updateProgress check it for null before use.
     */
    public RadioBtnV2 currentPlayRow;

    /**
     * Messages routed to this activity's handleMessage are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared even when the user comes back without logging in, so the query is
        // retried only once per trip to the login screen.
        if (loginPending) {
            loginPending = false;
            if (UserSession.getLoginInfo() != null) {
                queryCourseOrder();
            }
        }

        // Flags 0 means no BIND_AUTO_CREATE, so this binds only if the playback service is already
        // running.
        bindService(new Intent(this, RadioPlayback2Service.class), serviceConnection, 0);

        IntentFilter playbackIntentFilter = new IntentFilter();
        playbackIntentFilter.addAction("com.galredex.pbook.intent.action.PROGRAM_CHANGED");
        playbackIntentFilter.addAction("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED");
        registerReceiver(radioReceiver, playbackIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes both registrations from onResume; these calls must stay paired with the ones
        // there.
        unregisterReceiver(radioReceiver);
        unbindService(serviceConnection);
    }


    public class RadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("GXT", "接收到音乐广播信息: %s" + intent.toString());
            if (intent.getAction().equals("com.galredex.pbook.intent.action.PROGRAM_CHANGED")) {
                Log.i("GXT", "ACTION_PROGRAM_CHANGED");
                Program program = intent.getParcelableExtra("program");
                scheduleNextUpdate();
            } else if (intent.getAction().equals("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
                // A missing extra counts as playing, which shows the stop icon.
                boolean isPlaying = intent.getBooleanExtra("is_playing", true);
                Log.i("GXT", "ACTION_PLAYING_STATUS_CHANGED " + isPlaying);
                if (!isPlaying && currentPlayRow != null) {
                    currentPlayRow.getPlayBtn().setImageResource(R.drawable.rbt_play);
                    currentPlayRow.getTimeline().startAnimation();
                } else if(currentPlayRow != null) {
                    currentPlayRow.getPlayBtn().setImageResource(R.drawable.rbt_stop);
                }
                scheduleNextUpdate();
            }
        }
    }

    public Handler handler = new UpdateHandler(this);

    ServiceConnection serviceConnection = new PlaybackServiceConnection(this);

    /**
     * Formats millisecond positions as minutes and seconds; UTC keeps the local offset out, so
     * 125000 ms shows 02:05. Hours are dropped: 3725000 ms also shows 02:05.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /*
    * 播放进度更新
    * */
    final void updateProgress() {
        try {
            if ( playbackController == null || !playbackController.isPlaying() ) return;
            long progress = playbackController.getPosition();
            long duration = playbackController.getDuration();
            if(duration != 0 && currentPlayRow != null){
                currentPlayRow.getTimeline().setProgress((int)progress);
                currentPlayRow.getTimeline().setMax((int)duration);
                currentPlayRow.getStartime().setText(timeFormat.format(new Date(progress)));
                currentPlayRow.getEndtime().setText(timeFormat.format(new Date(duration)));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置下一步播放触发
     */
    final void scheduleNextUpdate() {
        try {
            if (playbackController == null) {
                Log.d("GXT", "下一步测试环节 关闭中");
            } else {
                handler.removeMessages(MSG_NEXT_UPDATE);
                long progress = playbackController.getPosition();
                // A position that has not moved since the last call stops the timeline animation;
                // a moving one restarts it.
                if (progress == currentPlayRow.lastProgress) {
                    currentPlayRow.getTimeline().stopAnimation();
                } else {
                    currentPlayRow.getTimeline().startAnimation();
                }
                currentPlayRow.lastProgress = (int) progress;
                // Aims the next tick at the .900 mark of the current second: position 12340 gives
                // 900 - 340 = 560 ms, landing at 12900.
                long nextUpdate = 900- (progress % 1000);
                handler.sendEmptyMessageDelayed(MSG_NEXT_UPDATE, nextUpdate);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("GXT", "nextUpdate");
        }
    }

    @Override
    public void onHeaderRefresh(TryRefreshableView view) {
        // Ends the pull-down gesture at once without reloading anything.
        refreshView.refreshComplete();
    }

    @Override
    public void onFooterRefresh(TryRefreshableView view) {
        // The footer refresh is finished by DelayedRefreshTask, posted to run after 1000 ms.
        refreshView.postDelayed(new DelayedRefreshTask(this), 1000);
    }
}
