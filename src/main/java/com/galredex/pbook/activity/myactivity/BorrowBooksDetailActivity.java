/*
 * Shows the details of one book-bag lending order and lets the user act on it according to its
 * status. The order passed in the launching intent supplies the lend id. onResume posts message
 * codes through sendMessageWhat, and handleMessage turns each code into a network request whose
 * callback fills views or moves to another screen. MSG_LOAD_DETAILS fetches the full record into
 * library, and updateStatusView then sets texts and buttons from its lend_status; the reading
 * branch may post MSG_SHOW_DELAY_COUPON to restyle the delay button from the user's coupon count.
 * The cancel, confirm and delay requests all read library, so they depend on the details response
 * having arrived first.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.MapLocationActivity;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.HorizontalScrollViewAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.request.OrderDelayRequest;
import com.galredex.pbook.bean.request.OrderLendRequest;
import com.galredex.pbook.bean.request.SitedetailsRequest;
import com.galredex.pbook.bean.response.OrderDelayResponse;
import com.galredex.pbook.bean.response.OrderLendResponse;
import com.galredex.pbook.bean.response.SitedetailsResponse;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.CallBack;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.DialogBuilder;
import com.galredex.pbook.widget.MyHorizontalScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import net.HttpClient;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single lending order; clicks and message codes both funnel into onClick and
 * handleMessage, which share the request and response fields below.
 */
public class BorrowBooksDetailActivity extends BaseActivity {

    /**
     * Message codes passed to sendMessageWhat; each value selects one case of handleMessage, so
     * every code here must stay distinct from the others.
     */
    private static final int MSG_LOAD_DETAILS = 3;
    private static final int MSG_CONFIRM_RECEIVE = 4;
    private static final int MSG_DELAY_LEND = 5;
    private static final int MSG_CANCEL_LEND = 6;
    private static final int MSG_LOAD_SITE = 7;
    /**
     * The two coupon codes both call loadDelayCoupon and differ only in its flag: 71 passes false
     * and 72 passes true.
     */
    private static final int MSG_SHOW_DELAY_COUPON = 71;
    private static final int MSG_HIDE_DELAY_COUPON = 72;

    private LinearLayout headerLeft;
    private TextView headerText;
    private ImageView mapIcon;
    private ImageView perfectIcon;
    private TextView bookStatusView;
    private TextView orderNoView;
    private TextView contactNoView;
    private TextView phoneView;
    private TextView addressView;
    private TextView siteNameView;
    private TextView booksPhoneView;
    private TextView bookNameView;
    private TextView returnTimeView;
    private TextView backTimeView;
    private TextView lendDescView;
    private Button rateButton;
    private List<LibraryInformation> galleryBooks;
    MyHorizontalScrollView galleryView;
    HorizontalScrollViewAdapter galleryAdapter;
    private TextView hubView;
    private LinearLayout timeLayout;
    private LinearLayout siteBookNumLayout;
    private View siteBookNumLine;
    private TextView siteBookNumView;

    /**
     * Set only when the launching intent carries the PUSH_YM_JUMPAGE extra; the back button then
     * also opens HomeActivity before this screen closes.
     */
    private boolean fromPush = false;
    /**
     * Starts INVISIBLE and becomes VISIBLE only when the order's lend score equals "100"; only the
     * returned-status branch applies it to the icon.
     */
    private int perfectVisibility = View.INVISIBLE;//完美度标志位置

    Button confirmButton;
    Button cancelButton;
    Button delayButton;
    Button detailButton;

    private LoginBackVo loginVo;
    private Sites site;
    /**
     * The order handed over in the intent. Its lend id drives the details request, it is passed on
     * to the rating screen, and a successful delay rewrites its status and return date.
     */
    private LibraryInformation order;
    private OrderLendRequest lendRequest;
    /**
     * Static, so the latest confirm-receive response outlives this activity instance; it is
     * written in the lendsign callback and not read in this class.
     */
    static OrderLendResponse lendResponse;
    private OrderDelayRequest delayRequest;
    private SitedetailsRequest siteRequest;
    SitedetailsResponse siteResponse;

    /**
     * The full order record from bag/lenddetails.json. It stays null until that response arrives,
     * and the cancel, confirm and delay requests take their lend id from it.
     */
    LibraryInformation library;
    /**
     * Copied from the intent order; only the value "1" lets the reading-status branch go on to
     * check delay coupons.
     */
    String canDelay = "";
    String statusText = "";
    String tipText = "";

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_borrow_books_detail_new);
        Intent intent = getIntent();
        order = (LibraryInformation) intent.getSerializableExtra("orderDetail");
        canDelay = order.getCan_delay();
        if (intent.hasExtra("PUSH_YM_JUMPAGE")) {
            fromPush = true;
        }
        // The score is compared as a string, so only the exact text "100" counts; a null order
        // leaves the icon flag INVISIBLE.
        if (null != order && "100".equals(order.getLend_score())) {
            perfectVisibility = View.VISIBLE;
        }
        initViews();
        rateButton.setOnClickListener(this);
    }

    private void initViews() {
        headerText = (TextView) findViewById(R.id.header_text);
        headerText.setText("订单详情");
        headerLeft = (LinearLayout) findViewById(R.id.header_left);
        mapIcon = (ImageView) findViewById(R.id.borrow_booksIcon);
        mapIcon.setOnClickListener(this);
        perfectIcon = (ImageView) findViewById(R.id.img_perfect);
        headerLeft.setVisibility(View.VISIBLE);

        bookStatusView = (TextView) findViewById(R.id.borrow_bookstatus);
        orderNoView = (TextView) findViewById(R.id.oder_no);
        contactNoView = (TextView) findViewById(R.id.contact_no);
        phoneView = (TextView) findViewById(R.id.phone);
        addressView = (TextView) findViewById(R.id.txt_address);
        siteNameView = (TextView) findViewById(R.id.site_name);
        booksPhoneView = (TextView) findViewById(R.id.books_phone);
        bookNameView = (TextView) findViewById(R.id.text_book_name);
        // Empty backing list for the gallery adapter; the details callback later clears the
        // adapter's list and fills it with the bag contents.
        galleryBooks = new ArrayList<LibraryInformation>();
        returnTimeView = (TextView) findViewById(R.id.return_booksTime);
        backTimeView = (TextView) findViewById(R.id.books_back_time);
        lendDescView = (TextView) findViewById(R.id.lend_desc);
        rateButton = (Button) findViewById(R.id.button_pingjia);

        confirmButton = (Button) findViewById(R.id.button_confirm);
        cancelButton = (Button) findViewById(R.id.button_cancle);
        delayButton = (Button) findViewById(R.id.button_delay);
        detailButton = (Button) findViewById(R.id.button_detail);

        hubView = (TextView) findViewById(R.id.hub);
        siteBookNumView = (TextView) findViewById(R.id.site_booknum);
        timeLayout = (LinearLayout) findViewById(R.id.time_lin);
        siteBookNumLayout = (LinearLayout) findViewById(R.id.lay_site_booknum);
        siteBookNumLine = findViewById(R.id.line_site_booknum);

        galleryView = (MyHorizontalScrollView) findViewById(R.id.id_horizontalScrollView);
        // The adapter is only built here; it is attached to the gallery in the details callback,
        // and only when the bag has at least one book.
        galleryAdapter = new HorizontalScrollViewAdapter(this, R.layout.activity_index_gallery_item, galleryBooks);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loginVo = UserSession.getLoginInfo();
        site = UserSession.getSite();
        // The site request is posted only when the session has no stored site; the details request
        // is posted every time, after it.
        if (site == null) {
            sendMessageWhat(MSG_LOAD_SITE);
        }
        sendMessageWhat(MSG_LOAD_DETAILS);
    }

    /**
     * 更新订单状态相关的信息
     *
     * @param bag
     */
    private void updateStatusView(LibraryInformation bag) {
        String status = "";
        String tip = "";
        String detailText = "";
        String thirdButtonText = "";
        // Cases 0 to 5 follow the order through placed, shipped, at station, reading, returned and
        // rated; 99, 91 and 92 are closing states that hide the time row and the site lend number.
        switch (Integer.parseInt(bag.getLend_status())) {
            case 0:
                status = "下单成功";

                String date = "";
                try {
                    // The yyyy-MM-dd delivery date is rewritten as month and day; a ParseException
                    // leaves date empty, so the generic delivery sentence is shown instead.
                    date = StringUtil.formatDate(StringUtil.parseDate(bag.getLatebagout_date(), "yyyy-MM-dd"), "MM月dd日");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (StringUtil.isEmpty(date)) {
                    lendDescView.setText("我们将尽快把书袋送至您选择的自提点。");
                } else {
                    lendDescView.setText("我们将于" + date + "将书袋送至您选择的自提点。");
                }

                // The site lend number is hidden for a new order, because the other branches fill
                // it from getSite_lendno.
                siteBookNumLayout.setVisibility(View.GONE);
                siteBookNumLine.setVisibility(View.GONE);
                tip = "配送时间:";
                backTimeView.setText(bag.getLatebagout_date());
                thirdButtonText = "";
                // Only a freshly placed order gets a working cancel button; its click opens the
                // confirmation dialog in onClick.
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setTextColor(getResources().getColor(R.color.black));
                cancelButton.setBackgroundResource(R.drawable.black_btn);
                cancelButton.setOnClickListener(this);
                perfectIcon.setVisibility(View.GONE);
                siteBookNumLayout.setVisibility(View.GONE);
                break;
            case 1:
                status = "已出库";
                tip = "配送时间:";
                lendDescView.setText("您的书袋已出库，请耐心等候哦。");
                backTimeView.setText(bag.getLatebagout_date());
                thirdButtonText = "";
                // In the shipped state the detail button only shows the label; no click listener
                // is set on it here.
                detailText = "确认收书";
                siteBookNumLayout.setVisibility(View.VISIBLE);
                siteBookNumLine.setVisibility(View.VISIBLE);
                siteBookNumView.setText(bag.getSite_lendno());
                perfectIcon.setVisibility(View.GONE);
                break;
            case 2:
                status = "到达中转站";

                String latebagget_ate = "";
                try {
                    // Same date handling as the placed state, using the latest pickup date; on a
                    // parse failure a generic pickup reminder is shown.
                    latebagget_ate = StringUtil.formatDate(StringUtil.parseDate(bag.getLatebagget_date(), "yyyy-MM-dd"), "MM月dd日");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (StringUtil.isEmpty(latebagget_ate)) {
                    lendDescView.setText("请尽快到自提点领取您的书袋。");
                } else {
                    lendDescView.setText("您最晚可于" + latebagget_ate + "自提点下班前领取您的书袋，同时归还您正在借阅的书袋。");
                }

                tip = "配送时间:";
                backTimeView.setText(bag.getLatebagout_date());
                // The confirm button is wired only in the at-station state; its click posts
                // MSG_CONFIRM_RECEIVE with no dialog.
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setOnClickListener(this);
                siteBookNumLayout.setVisibility(View.VISIBLE);
                siteBookNumLine.setVisibility(View.VISIBLE);
                siteBookNumView.setText(bag.getSite_lendno());
                thirdButtonText = "";
                perfectIcon.setVisibility(View.GONE);
                break;
            case 3://正在阅读
                status = "正在阅读";
                thirdButtonText = "申请延期";
                tip = "最迟归还时间:";
                lendDescView.setText("若您想继续阅读次书袋，可点击“申请延期”哟。");
                backTimeView.setText(bag.getLateback_date());
                // Only the reading state shows the delay button; whether it stays usable is
                // decided after the switch, from canDelay and the coupon count.
                delayButton.setVisibility(View.VISIBLE);
                delayButton.setOnClickListener(this);
                siteBookNumLayout.setVisibility(View.VISIBLE);
                siteBookNumLine.setVisibility(View.VISIBLE);
                siteBookNumView.setText(bag.getSite_lendno());
                perfectIcon.setVisibility(View.GONE);
                break;
            case 4://已归还
                tip = "归还时间:";
                status = "已归还";

                lendDescView.setText("感谢您的借阅；如果您对我们的绘本有什么想法，点击“我要评价”进行点评吧。");
                // Returned orders show the rating button, which opens BorrowBookDissActivity with
                // the order and the gallery list.
                rateButton.setText("我要评价");
                rateButton.setVisibility(View.VISIBLE);
                rateButton.setOnClickListener(this);
                backTimeView.setText(bag.getBack_date());
                siteBookNumLayout.setVisibility(View.VISIBLE);
                siteBookNumLine.setVisibility(View.VISIBLE);
                siteBookNumView.setText(bag.getSite_lendno());
                // The only branch that shows the perfect-score icon, and only when initContentView
                // found a score of "100".
                perfectIcon.setVisibility(perfectVisibility);
                break;
            case 5://已评价
                status = "已评价";
                tip = "归还时间:";
                backTimeView.setText(bag.getBack_date());
                detailText = "已评价";
                siteBookNumLayout.setVisibility(View.VISIBLE);
                siteBookNumLine.setVisibility(View.VISIBLE);
                siteBookNumView.setText(bag.getSite_lendno());
                perfectIcon.setVisibility(View.GONE);
                break;
            case 99://问题单
                status = "问题单";
                lendDescView.setText("感谢您支持阅读小屋，欢迎再次借阅!");
                // The closing states have no delivery or return time, so the whole time row is
                // hidden instead of only its text.
                timeLayout.setVisibility(View.GONE);
                detailText = "";
                perfectIcon.setVisibility(View.GONE);
                siteBookNumLayout.setVisibility(View.GONE);
                siteBookNumLine.setVisibility(View.GONE);
                break;
            case 91:
                status = "订单取消";
                lendDescView.setText("感谢您支持阅读小屋，欢迎再次借阅!");
                timeLayout.setVisibility(View.GONE);
                detailText = "已取消";
                perfectIcon.setVisibility(View.GONE);
                siteBookNumLayout.setVisibility(View.GONE);
                siteBookNumLine.setVisibility(View.GONE);
                break;
            case 92:
                status = "订单过期";
                lendDescView.setText("感谢您支持阅读小屋，欢迎再次借阅!");
                timeLayout.setVisibility(View.GONE);
                detailText = "已逾期";
                perfectIcon.setVisibility(View.GONE);
                siteBookNumLayout.setVisibility(View.GONE);
                siteBookNumLine.setVisibility(View.GONE);
                break;
        }

        // Fields shown the same way in every status are filled after the switch, whichever branch
        // ran.
        bookStatusView.setText(status);
        orderNoView.setText(bag.getLend_id());
        contactNoView.setText(bag.getRecipient_name());
        siteNameView.setText("自提点: " + bag.getSite_name());
        addressView.setText(bag.getSite_address());
        phoneView.setText(bag.getRecipient_phone());
        booksPhoneView.setText(bag.getContact_phone());
        bookNameView.setText(bag.getBaginfo_name());
        returnTimeView.setText(bag.getLend_date());
        hubView.setText(tip);
        // The detail button appears only for non-empty labels, which here means the shipped,
        // rated, cancelled and expired states.
        if (null != detailText && !"".equals(detailText)) {
            detailButton.setVisibility(View.VISIBLE);
            detailButton.setText(detailText);
        }

        // Only the reading branch sets this text. With canDelay "1" the coupon lookup decides the
        // button's look; any other value greys the button, labels it not extendable and makes it
        // unclickable.
        if (null != thirdButtonText && !"".equals(thirdButtonText) && thirdButtonText.equals("申请延期")) {
            if (canDelay.equals("1")) {
                sendMessageWhat(MSG_SHOW_DELAY_COUPON);
            } else {
                delayButton.setTextColor(getResources().getColor(R.color.txt_gray));
                delayButton.setBackgroundResource(R.drawable.login_btn_gray);
                delayButton.setText("不可延期");
                delayButton.setClickable(false);
            }
        }
    }

    /**
     * Called after a successful delay. It redraws only the reading-state fields from the updated
     * order instead of running updateStatusView again, then refreshes the coupon styling of the
     * delay button.
     */
    private void showDelayStatus(LibraryInformation responseBean) {
        bookStatusView.setText("正在阅读");
        hubView.setText("最迟归还时间:");
        backTimeView.setText(responseBean.getLateback_date());
        delayButton.setVisibility(View.VISIBLE);
        sendMessageWhat(MSG_SHOW_DELAY_COUPON);
        delayButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.borrow_booksIcon:
                Intent intent = new Intent(getActivity(), MapLocationActivity.class);
                // This reads the session site, not the field, so it picks up a site stored by
                // MSG_LOAD_SITE. A null site or unparsable coordinates are caught and toasted,
                // and the map is not opened.
                Sites site = UserSession.getSite();
                Bundle data = new Bundle();
                try {
                    double lat = Double.parseDouble(site.getSite_latitude());
                    double lon = Double.parseDouble(site.getSite_longitude());
                    data.putDouble("latitude", lat);
                    data.putDouble("longitude", lon);
                    intent.putExtras(data);
                } catch (Exception e) {
                    showToast("获取自提点坐标失败");
                    break;
                }
                startActivity(intent);
                break;
            case R.id.button_pingjia:
                // The rating screen gets the intent order, the loaded record when present, and the
                // gallery list, which is cast to Serializable so it can travel as an extra.
                Intent ri = new Intent(this, BorrowBookDissActivity.class);
                ri.putExtra("bag", order);
                if (null != library) {
                    ri.putExtra("lib", library);
                }
                if (galleryAdapter.getList() != null) {
                    ri.putExtra("list", (Serializable) (galleryAdapter.getList()));
                }
                startActivity(ri);
                break;
            case R.id.button_confirm://确认收书
                // Confirming receipt posts its request right away; unlike cancel and delay, no
                // dialog asks first.
                try {
                    sendMessageWhat(MSG_CONFIRM_RECEIVE);
                } catch (Exception e) {

                }
                break;
            case R.id.button_delay://申请延期
                try {
                    // Only the positive button posts MSG_DELAY_LEND; the negative listener is
                    // empty, so choosing it sends no request.
                    DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(this);
                    builder.setTitle(R.string.prompt);
                    builder.setMessage(R.string.delay_submit_hint);
                    builder.setPositiveButton(R.string.confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sendMessageWhat(MSG_DELAY_LEND);
                                }
                            });
                    builder.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {

                                }
                            });
                    DialogBuilder ad = builder.create();
                    ad.show();
                } catch (Exception e) {

                }
                break;
            case R.id.button_cancle:
                try {
                    // Same dialog pattern as the delay button; confirming posts MSG_CANCEL_LEND,
                    // and any exception while building the dialog is logged.
                    DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(this);
                    builder.setTitle(R.string.prompt);
                    builder.setMessage(R.string.order_cancel_hint);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendMessageWhat(MSG_CANCEL_LEND);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });
                    DialogBuilder ad = builder.create();
                    ad.show();
                } catch (Exception e) {
                    Log.e("ERR", e.getMessage());
                }
                break;
            case R.id.header_left:
                // The screen is finished first; an activity opened from a push notification then
                // also starts HomeActivity, and the flag is cleared so this happens once.
                finishWithAnimation();
                if (fromPush) {
                    fromPush = false;
                    startActivity(new Intent(this, HomeActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CANCEL_LEND:
                // The lend id comes from library, so this case needs the details response to have
                // arrived.
                lendRequest = new OrderLendRequest();
                lendRequest.setCustomer_id(loginVo != null ? loginVo.getCustomer_id() : "2");
                lendRequest.setCustomer_phone(loginVo != null ? loginVo.getCustomer_phone() : "15300000000");
                lendRequest.setLend_id(library.getLend_id());
                String do_cancel = JsonManage.getRequestJson(lendRequest);
                Log.d("devlog", do_cancel + "+++json");
                showWaitDialog();
                // The wait dialog is dismissed in both callbacks. On success the user goes to the
                // borrowing record list and this screen closes; on failure the code only logs the
                // status code.
                HttpClient.post(ApiEndpoints.buildUrl("bag/cancellend.json"), do_cancel, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        dismissWaitDialog();
                        Intent newIntent = new Intent(BorrowBooksDetailActivity.this, BorrowBooksRecordActivity.class);
                        startActivity(newIntent);
                        finishWithAnimation();
                    }

                    @Override
                    public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        dismissWaitDialog();
                        Log.d("devlog", "请求异常 statusCode:" + statusCode);
                    }
                }, 1000L);
                break;
            case MSG_LOAD_SITE:
                // Asks for the user's default pickup site. On success it is saved to UserSession
                // and read back into site, which the map button then reads.
                siteRequest = new SitedetailsRequest();
                siteRequest.setCustomer_id(loginVo != null ? loginVo.getCustomer_id() : "1");
                siteRequest.setCustomer_phone(loginVo != null ? loginVo.getCustomer_phone() : "");
                siteRequest.setSite_id(loginVo != null ? loginVo.getDefault_takesite() : "1");
                String s = JsonManage.getRequestJson(siteRequest);
                HttpClient.post(ApiEndpoints.buildUrl("site/sitedetails.json"), s, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        String json = response.toString();
                        Log.d("devlog", json + "+++json");
                        siteResponse = JsonManage.getResultFromJson(json, SitedetailsResponse.class);
                        UserSession.saveSite(siteResponse.getSite());
                        site = UserSession.getSite();
                    }

                    @Override
                    public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        Log.d("devlog", "请求异常 statusCode:" + statusCode);
                    }
                }, 1000L);
                break;
            case MSG_LOAD_DETAILS:
                // With no user logged in, no details are asked for.
                if (loginVo == null) {
                    break;
                }
                // The body is built by hand with the intent order's lend id plus the app version
                // and OS type; a JSONException from put skips the request.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("customer_phone", loginVo != null ? loginVo.getCustomer_phone() : "15300000000");
                    jsonObject.put("customer_id", loginVo != null ? loginVo.getCustomer_id() : "2");
                    jsonObject.put("lend_id", order != null ? order.getLend_id() : "4237885902");
                    jsonObject.put("version", AppInfo.getVersion());
                    jsonObject.put("os_type", AppInfo.osType);
                    HttpRequest2.post("bag/lenddetails.json", jsonObject.toString(), new CallBack() {


                        @Override
                        public void onSuccess(JSONObject obj) {
                            // A response that cannot be parsed into a record shows a toast and
                            // closes the screen.
                            library = JsonManage.getResultFromJson(obj.toString(), LibraryInformation.class);
                            if (null == library) {
                                showToast("或取订单详情失败");
                                finish();
                            } else {

                                // The status views are drawn before the gallery, so a later
                                // gallery failure still leaves the order details on screen.
                                updateStatusView(library);
                                ArrayList<LibraryInformation> list = new ArrayList<LibraryInformation>();
                                // The books sit in a nested bag set, read as bag_set of bag_set
                                // and cast to ArrayList; a null outer set keeps the empty list.
                                if (library.getBag_set() != null) {
                                    list = (ArrayList<LibraryInformation>) library.getBag_set().getBag_set();
                                }
                                // An empty or missing book list hides the gallery. Otherwise the
                                // adapter list is refilled and attached, and the rating button is
                                // shown whatever the status.
                                if (list == null || list.size() == 0) {
                                    galleryView.setVisibility(View.GONE);
                                    galleryView.setVisibility(View.GONE);
                                } else {
                                    galleryAdapter.getList().clear();
                                    galleryAdapter.addList(list);
                                    galleryView.setAdapter(galleryAdapter);
                                    galleryView.setVisibility(View.VISIBLE);
                                    rateButton.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            showToast(msg);
                        }
                    }, null, 10000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case MSG_CONFIRM_RECEIVE:
                // Unlike the cancel request, this one also carries the OS type and app version;
                // the lend id comes from library.
                lendRequest = new OrderLendRequest();
                lendRequest.setOs_type(AppInfo.osType);
                lendRequest.setVersion(AppInfo.getVersion());
                lendRequest.setCustomer_id(loginVo != null ? loginVo.getCustomer_id() : "2");
                lendRequest.setCustomer_phone(loginVo != null ? loginVo.getCustomer_phone() : "15300000000");
                lendRequest.setLend_id(library.getLend_id());
                String j = JsonManage.getRequestJson(lendRequest);
                Log.d("devlog", j + "+++json");
                // The response body is not checked: any success callback leads to the record list
                // and closes this screen.
                HttpClient.post(ApiEndpoints.buildUrl("bag/lendsign.json"), j, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int arg0, JSONObject response) {
                        String json = response.toString();
                        Log.d("devlog", json);
                        lendResponse = JsonManage.getResultFromJson(json, OrderLendResponse.class);
                        Intent intent = new Intent(BorrowBooksDetailActivity.this, BorrowBooksRecordActivity.class);
                        startActivity(intent);
                        finishWithAnimation();
                    }

                    @Override
                    public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        Log.d("devlog", "请求异常 statusCode:" + statusCode);
                    }
                }, 1000L);
                break;
            case MSG_DELAY_LEND:
                // The batch delay endpoint takes a list of lend ids; this screen always sends a
                // one-element list holding the current order.
                delayRequest = new OrderDelayRequest();
                delayRequest.setCustomer_id(loginVo != null ? loginVo.getCustomer_id() : "2");
                delayRequest.setCustomer_phone(loginVo != null ? loginVo.getCustomer_phone() : "15300000000");
                List<String> lend_ids = new ArrayList<String>();
                lend_ids.add(library.getLend_id());
                delayRequest.setLend_ids(lend_ids);
                String json = JsonManage.getRequestJson(delayRequest);
                Log.d("devlog", json + "+++json");
                showWaitDialog();
                HttpClient.post(ApiEndpoints.buildUrl("bag/batchdelaylend.json"), json, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int arg0, JSONObject response) {
                        dismissWaitDialog();
                        String json = response.toString();
                        Log.d("devlog", json);
                        OrderDelayResponse voResponse = JsonManage.getResultFromJson(json,
                                OrderDelayResponse.class);
                        // A positive successful count means the delay took effect. The intent
                        // order is set back to reading with the new latest-return date and redrawn
                        // through showDelayStatus.
                        if (voResponse.getSuccessful_count() > 0) {
                            order.setLend_status("3");
                            order.setLateback_date(voResponse.getLateback_date());
                            showDelayStatus(order);
                        } else {
                            // On a zero count the dialog offers to continue, which only dismisses
                            // it, or to rebuy, which opens HomeActivity and closes this screen.
                            try {
                                DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(BorrowBooksDetailActivity.this);
                                builder.setMessage(R.string.delay_submit_fail_msg);
                                builder.setNegativeButton(R.string.delay_submit_fail_continue,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.setPositiveButton(R.string.delay_submit_fail_rebuy,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(BorrowBooksDetailActivity.this, HomeActivity.class);
                                                startActivity(intent);
                                                BorrowBooksDetailActivity.this.finishWithAnimation();
                                            }
                                        });
                                DialogBuilder ad = builder.create();
                                ad.show();
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        dismissWaitDialog();
                        Log.d("devlog", "请求失败 statusCode:" + statusCode);
                    }
                }, 1000L);
                break;
            // Both coupon codes refresh the delay button; only the flag passed to loadDelayCoupon
            // differs.
            case MSG_SHOW_DELAY_COUPON:
                loadDelayCoupon(false);
                break;
            case MSG_HIDE_DELAY_COUPON:
                loadDelayCoupon(true);
                break;
        }
    }

    /**
     * Fetches the user's delay coupons and restyles the delay button from their count. With no
     * coupons the button shows the delay text and is clickable, greyed only when isDisable is
     * true. With coupons it shows the count and is not clickable; for example, two coupons give
     * "2次待使用". When isDisable is true in that case, MSG_SHOW_DELAY_COUPON is posted, which runs
     * this method again with false.
     */
    private void loadDelayCoupon(final boolean isDisable) {
        try {
            JSONObject jo = new JSONObject();
            // A null loginVo throws here; the outer catch swallows it, so no request is sent and
            // the button keeps its current look.
            jo.put("customer_phone", loginVo.getCustomer_phone());
            jo.put("customer_id", loginVo.getCustomer_id());
            jo.put("version", AppInfo.getVersion());
            jo.put("os_type", AppInfo.osType);
            // Before sending, the serialized JSON has quotes next to braces removed and every
            // backslash deleted.
            HttpRequest2.post("/user/delaycoupon.json", jo.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").
                            replace("}\"", "}"),
                    new CallBack() {
                        @Override
                        public void onSuccess(JSONObject obj) {
                            int count = 0;
                            try {
                                // getJSONArray throws when delaycouponset is absent; the catch
                                // leaves count at 0, so a missing array is treated like an empty
                                // one.
                                if (obj.getJSONArray("delaycouponset") != null) {
                                    count = obj.getJSONArray("delaycouponset").length();
                                }
                            } catch (JSONException e) {

                            }
                            if (count == 0) {
                                if (isDisable) {
                                    delayButton.setBackgroundResource(R.drawable.login_btn_gray);
                                    delayButton.setTextColor(getResources().getColor(R.color.txt_gray));
                                }
                                delayButton.setText("申请延期");
                                delayButton.setClickable(true);
                            } else {
                                delayButton.setBackgroundResource(R.drawable.button_medium_bg_normal);
                                delayButton.setTextColor(getResources().getColor(R.color.white));
                                delayButton.setText(count + "次待使用");
                                delayButton.setClickable(false);
                                if (isDisable) {
                                    sendMessageWhat(MSG_SHOW_DELAY_COUPON);
                                }
                            }
                        }

                        @Override
                        public void onFail(String errmsg) {

                        }
                    }, null, 10000);
        } catch (Exception e) {

        }
    }
}
