/*
 * Shows the detail screen for the bag passed in the "book" intent extra: its name, stock status,
 * description, lending cycle, up to three books, a paged comment list, a collection toggle and a
 * borrow button. initContentView binds the views and then posts MSG_BAG_INFO and MSG_COMMENT_LIST.
 * handleMessage turns each message code into a JSON POST whose response goes to a callback object
 * built with this activity. Rendering is split into showBagDetail, showBooks and
 * showCollectionState, which take already-parsed entities. The view fields they use are only set
 * by bindViews, so bindViews must run before any of them.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.myactivity.BorrowOrderActivity;
import com.galredex.pbook.activity.pay.bean.Info4EventStatis;
import com.galredex.pbook.adapter.indexapt.BookDissAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.request.BagCollectionRequest;
import com.galredex.pbook.entity.Bag;
import com.galredex.pbook.entity.Bagdetail;
import com.galredex.pbook.bean.Comment;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.CustomDialog;
import com.galredex.pbook.widget.NoScrollListView;

import net.HttpClient;
import app.util2.StringUtil;
import app.util2.ApiEndpoints;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import app.config.AppConfig;

public class BorrowInfoActivity extends BaseActivity {

    TextView discountsView;

    /**
     * Last loaded bag detail. The collection button does nothing while this is null, and its
     * isCollection flag decides whether a tap sends a store-add or a store-delete request.
     */
    Bagdetail bagDetail;

    /**
     * Message codes for sendMessageWhat; handleMessage maps each code to one request or action.
     */
    private static final int MSG_BAG_INFO = 1;

    private static final int MSG_COMMENT_LIST = 2;

    private static final int MSG_BORROW_ORDER = 4;

    private static final int MSG_CHECK_LEND = 3;

    private static final int MSG_STORE_ADD = 5;

    private static final int MSG_STORE_DEL = 6;

    /**
     * Handled by handleCode rather than by handleMessage; handleCode answers it by posting
     * MSG_DELAYED_FINISH.
     */
    private static final int MSG_BAG_INFO_TAB = 41;

    private static final int MSG_DELAYED_FINISH = 42;

    private TextView nameView;

    private TextView statusView;

    private TextView briefView;

    private TextView oosHintView;

    private TextView cycleView;

    private ImageView cycleImage;

    private ImageView collectionButton;

    /**
     * Null means guest mode: borrow and collect then show a login prompt, and requests fall back
     * to fixed literal phone and id values. It is re-read in onResume, so logging in from the
     * prompt takes effect on return.
     */
    private LoginBackVo loginUser;

    /**
     * Passed to BorrowOrderActivity as the "bagList" extra. It is created as an ArrayList, so the
     * Serializable cast holds.
     */
    List<Bag> bagList;

    private NoScrollListView dissListView;

    /**
     * The same list instance is handed to dissAdapter, so changing this list and notifying the
     * adapter refreshes the comment view.
     */
    List<Comment> commentList;

    BookDissAdapter dissAdapter;

    /**
     * 1-based comment page sent as "page_id". Each tap on the more-comments text raises it before
     * the request, so the first tap asks for page 2.
     */
    int pageId = 1;

    /**
     * Page size sent as "count" with every comment request.
     */
    private int pageCount = 10;

    /**
     * Counts comment loads requested: 1 after creation, plus one per tap on the more-comments
     * text.
     */
    int openCount = 0;

    /**
     * Read from the "book" extra. Every request reads getBaginfo_id from it, so requests need it
     * to be non-null.
     */
    LibraryInformation libraryInfo;

    TextView dissTextView;

    private TextView contentView;

    private Button borrowButton;

    private RelativeLayout oosHintLayout;

    /**
     * Three included book layouts. showBooks fills book i into bookViewIds[i], so at most three
     * books are shown.
     */
    private final int[] bookViewIds = new int[]{
            R.id.book_detail_noe, R.id.book_detail_tow, R.id.book_detail_thre
    };

    /**
     * Returns true without inflating anything, so no menu items appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    Secret secret;

    /**
     * Set when the activity was started with the PUSH_YM_JUMPAGE extra. The header back button
     * then also opens HomeActivity.
     */
    private boolean fromPush = false;


    @Override
    public void initContentView() {
        setContentView(R.layout.fragment_borrow_info);
        injectViews();
        // Only the presence of the extra is checked, not its value.
        if (getIntent().hasExtra("PUSH_YM_JUMPAGE")) {
            fromPush = true;
        }

        loginUser = UserSession.getLoginInfo();
        libraryInfo = (LibraryInformation) getIntent().getSerializableExtra("book");

        setHeaderTitle("书袋详情");
        // The analytics event is sent only when the bag name is non-blank.
        if (libraryInfo != null && StringUtil.isNotBlank(libraryInfo.getBaginfo_name())) {
            Info4EventStatis e = new Info4EventStatis();
            e.eventValue = 100;
            e.eventId = "bagdetail";
            e.attributes.put("bagname", libraryInfo.getBaginfo_name());
            AppConfig.sendEventStatis(this, e);
        }
        openCount++;

        // Must come before borrowButton.setText, because borrowButton is only assigned inside
        // bindViews.
        bindViews();
        showHeaderLeft();
        borrowButton.setText("立即借阅");

        borrowButton.setOnClickListener(this);


        // The bag-info and comment requests are independent, so both are queued at once.
        sendMessageWhat(MSG_BAG_INFO);
        sendMessageWhat(MSG_COMMENT_LIST);

        dissTextView.setOnClickListener(this);
        cycleImage.setOnClickListener(this);
    }

    /**
     * Besides finding views, this creates bagList and commentList and attaches the adapter.
     * Calling it again would replace the lists and the adapter.
     */
    private void bindViews() {
        oosHintLayout = (RelativeLayout) findViewById(R.id.lay_oos_hint);
        oosHintView = (TextView) findViewById(R.id.info_oos_hint);
        cycleView = (TextView) findViewById(R.id.info_book_cycle);
        collectionButton = (ImageView) findViewById(R.id.app_set);
        cycleImage = (ImageView) findViewById(R.id.img_book_cycle);
        // The header's app_set view is reused as the collection button and made visible here.
        collectionButton.setVisibility(View.VISIBLE);
        nameView = (TextView) findViewById(R.id.tv_book_name);
        statusView = (TextView) findViewById(R.id.book_status);
        contentView = (TextView) findViewById(R.id.book_content);
        briefView = (TextView) findViewById(R.id.book_brief);
        dissListView = (NoScrollListView) findViewById(R.id.diss_list);
        dissTextView = (TextView) findViewById(R.id.diss_txet);
        discountsView = (TextView) findViewById(R.id.disscounts);
        bagList = new ArrayList<Bag>();
        commentList = new ArrayList<Comment>();
        dissAdapter = new BookDissAdapter(this,
                R.layout.borrow_diss_list, commentList);
        dissListView.setAdapter(dissAdapter);

        borrowButton = (Button) findViewById(R.id.jieyue_button);
    }

    /**
     * Loops over every book but fills only indexes 0 to 2. A null book leaves its slot exactly as
     * the layout defines it.
     */
    void showBooks(List<Bag> books) {
        for (int i = 0; i < books.size(); i++) {
            if (i <= 2) {
                View parener = findViewById(bookViewIds[i]);
                TextView bookNameView = (TextView) parener.findViewById(R.id.borrow_book_name);
                ImageView bookIocnView = (ImageView) parener.findViewById(R.id.borrow_booksIcon);
                TextView bookAuthorView = (TextView) parener.findViewById(R.id.borrow_booksauthor);
                TextView bookIsbnView = (TextView) parener.findViewById(R.id.isbn_value);
                TextView bookPressView = (TextView) parener.findViewById(R.id.press_value);
                TextView bookPressTimeView = (TextView) parener.findViewById(R.id.press_time_value);
                TextView tagView = (TextView) parener.findViewById(R.id.info_tag);
                final TextView bookContentView = (TextView) parener.findViewById(R.id.book_brief);
                TextView bookAllContentView = (TextView) parener.findViewById(R.id.book_all_content);
                ImageView arrowImg = (ImageView) parener.findViewById(R.id.all_content_img);
                final Bag book = books.get(i);
                if (book != null) {
                    String content = book.getBook_desc();
                    // Descriptions over 48 characters are cut to the first 48 plus "...". A
                    // 60-character description shows 48 characters and the ellipsis; a
                    // 48-character one is left unchanged.
                    if (content != null && content.length() > 48) {
                        content = content.substring(0, 48) + "...";
                    }
                    bookContentView.setText(content);
                    bookNameView.setText(book.getBook_title());
                    ImageLoader2.displayImage(bookIocnView, book.getBook_photo());
                    bookAuthorView.setText(book.getBook_author());
                    bookIsbnView.setText(book.getBook_isbn());
                    bookPressView.setText(book.getBook_publish());
                    bookPressTimeView.setText(book.getBook_date());
                    tagView.setText(book.getType_name());
                    bookAllContentView.setVisibility(View.VISIBLE);
                    arrowImg.setImageResource(R.drawable.arrowup);
                    // The listener receives both the short and the full-text views, the book and
                    // the arrow, so it can switch between the truncated and the full description.
                    bookAllContentView.setOnClickListener(new DismissListener(this, bookAllContentView, bookContentView, book, arrowImg));
                }
            }
        }

    }

    /**
     * Fills the bag header from a loaded Bagdetail. The title line is written only when book1,
     * book2 and book3 are all non-null; otherwise contentView keeps its earlier text.
     */
    void showBagDetail(Bagdetail bagDetail) {
        nameView.setText(bagDetail.getBaginfo_name());
        statusView.setText(bagDetail.getStock_status());
        briefView.setText(bagDetail.getBaginfo_desc());
        if (bagDetail.getBook1() != null
                && bagDetail.getBook2() != null
                && bagDetail.getBook3() != null) {
            contentView.setText
                    (bagDetail.getBook1().getBook_title() + "、"
                            + bagDetail.getBook2().getBook_title() + "、"
                            + bagDetail.getBook3().getBook_title()
                    );
        }
        cycleView.setText(bagDetail.getBag_lend_cycle());
        // The out-of-stock hint shows only when the status is exactly "无库存" (out of stock) and an
        // expected borrow date is present. If the status is "无库存" but the date is empty, the hint
        // stays hidden.
        if (StringUtil.isNotEmpty(bagDetail.getStock_status())
                && bagDetail.getStock_status().equals("无库存")
                && StringUtil.isNotEmpty(bagDetail.getExpected_borrow_date())) {
            oosHintLayout.setVisibility(View.VISIBLE);
            oosHintView.setText(bagDetail.getExpected_borrow_date());
        } else {
            oosHintLayout.setVisibility(View.GONE);
        }

        // The collection icon is refreshed on every detail render.
        showCollectionState(bagDetail);
    }

    /**
     * A null detail is ignored. The selector drawable marks a collected bag and the plain drawable
     * an uncollected one.
     */
    void showCollectionState(Bagdetail bagDetail) {
        if (bagDetail != null) {
            collectionButton.setBackgroundResource(bagDetail.isCollection() ? R.drawable.collection_selector : R.drawable.collection);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so that a login completed on another screen is picked up.
        loginUser = UserSession.getLoginInfo();
        // AppInfo.returnHome is a global flag set by the order-success screen's home button. The
        // first activity to resume clears it and finishes, so only that one consumes it.
        if (AppInfo.returnHome) {
            AppInfo.returnHome = false;
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own clicks first.
        super.onClick(view);
        switch (view.getId()) {

            case R.id.img_book_cycle:
                showCycleDialog();
                break;
            case R.id.header_left:
                // The screen finishes first. If it was opened from a push, HomeActivity is then
                // started, and clearing fromPush stops a second tap from starting another one.
                finishWithAnimation();
                if (fromPush) {
                    fromPush = false;
                    startActivity(new Intent(this, HomeActivity.class));
                }
                break;
            case R.id.diss_txet:
                pageId++;
                openCount++;
                sendMessageWhat(MSG_COMMENT_LIST);
                break;
            // Guests get a login prompt. Logged-in users see a wait dialog while the lend check
            // request runs.
            case R.id.jieyue_button:
                if (loginUser == null) {
                    showConfirmDialog("您还是游客模式", "是否去登录");
                } else {
                    showWaitDialog();
                    sendMessageWhat(MSG_CHECK_LEND);
                }
                break;
            case R.id.app_set:
                if (loginUser == null) {
                    showConfirmDialog("您还是游客模式", "是否去登录");
                } else if (bagDetail != null) {
                    if (bagDetail.isCollection()) {
                        sendMessageWhat(MSG_STORE_DEL);
                    } else {
                        sendMessageWhat(MSG_STORE_ADD);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds and sends the request for each message code. JSON or request errors are swallowed
     * silently, except in MSG_STORE_ADD, which shows a toast.
     */
    @Override
    public void handleMessage(Message msg) {
        JSONObject json;
        switch (msg.what) {
            case MSG_BAG_INFO:
                json = new JSONObject();
                try {
                    // When no user is logged in, fixed literal phone and id values are sent.
                    json.put("customer_phone", loginUser != null ? loginUser.getCustomer_phone() : "13000000000");
                    json.put("customer_id", loginUser != null ? loginUser.getCustomer_id() : "2");
                    json.put("baginfo_id", libraryInfo.getBaginfo_id());
                    json.put("version", AppInfo.getVersion());
                    json.put("os_type", AppInfo.osType);
                    // The path is relative to HttpRequest2's base, with 10000 as the timeout
                    // argument.
                    HttpRequest2.post(
                            "bag/baginfo.json", json.toString(),
                            new BagInfoCallback(this),
                            null, 10000);
                } catch (Exception e) {

                }
                break;
            case MSG_COMMENT_LIST:
                json = new JSONObject();
                try {
                    json.put("page_id", "" + pageId);
                    json.put("count", "" + pageCount);
                    json.put("baginfo_id", libraryInfo.getBaginfo_id());
                    json.put("version", AppInfo.getVersion());
                    json.put("os_type", AppInfo.osType);
                    Log.d("BorrowInfo", "json.toString()--" + json.toString());
                    HttpRequest2.post(
                            "bagcomment/commentlist.json",
                            json.toString(),
                            new CommentListCallback(this),
                            null, 10000);
                } catch (Exception e) {

                }
                break;
            // Assumes loginUser is non-null. Without a default pickup site the user gets a prompt
            // dialog; with one, BorrowOrderActivity opens with the bag and bagList.
            case MSG_BORROW_ORDER:
                if (loginUser.getDefault_takesite() == null || "".equals(loginUser.getDefault_takesite())) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                    builder.setTitle(R.string.prompt);
                    builder.setMessage("您还没选默认自提点，请去选择自提点");
                    builder.setPositiveButton(R.string.confirm, new CancelClickListener2(this));
                    builder.setNegativeButton(R.string.cancel, new SubmitCallback(this));
                    builder.create().show();
                } else {
                    Intent intent = new Intent(this,
                            BorrowOrderActivity.class);
                    intent.putExtra("book", libraryInfo);
                    intent.putExtra("bagList", (Serializable) bagList);
                    startActivity(intent);
                }


                break;
            case MSG_CHECK_LEND:
                json = new JSONObject();
                try {
                    json.put("version", AppInfo.getVersion());
                    json.put("os_type", AppInfo.osType);
                    json.put("customer_phone", loginUser != null ? loginUser.getCustomer_phone() : "13000000000");
                    json.put("customer_id", loginUser != null ? loginUser.getCustomer_id() : "2");
                    HttpRequest2.post(
                            "bag/checklend.json", json.toString(),
                            new ConfirmClickListener2(this),
                            null, 10000);
                } catch (Exception e) {

                }
                break;
            case MSG_STORE_ADD:
                JSONObject json2 = new JSONObject();
                try {
                    json2.put("customer_phone", loginUser != null ? loginUser.getCustomer_phone() : "13000000000");
                    json2.put("customer_id", loginUser != null ? loginUser.getCustomer_id() : "2");
                    json2.put("baginfo_id", libraryInfo.getBaginfo_id());
                    json2.put("version", AppInfo.getVersion());
                    json2.put("os_type", AppInfo.osType);
                    HttpRequest2.post(
                            "bagstore/storeadd.json", json2.toString(),
                            new StoreAddCallback(this),
                            null, 10000);
                } catch (JSONException e) {
                    showToast("收藏失败");
                }

                break;
            // Unlike the other requests, this one serializes a request bean through JsonManage.
            // Its baginfo_ids list holds one element, and it is posted with HttpClient to a full
            // URL from ApiEndpoints.buildUrl with 1000L as the last argument.
            case MSG_STORE_DEL:
                // Overwrites the shared collectionRequest field on each delete.
                collectionRequest = new BagCollectionRequest();
                collectionRequest.setCustomer_id(loginUser != null ? loginUser.getCustomer_id() : "2");
                collectionRequest.setCustomer_phone(loginUser != null ? loginUser.getCustomer_phone() : "13000000000");
                collectionRequest.setVersion(AppInfo.getVersion());
                collectionRequest.setOs_type(AppInfo.osType);
                List<String> list = new ArrayList<String>();
                list.add(libraryInfo.getBaginfo_id());
                collectionRequest.setBaginfo_ids(list);
                String json3 = JsonManage.getRequestJson(collectionRequest);
                HttpClient.post(ApiEndpoints.buildUrl("bagstore/storebatchdel.json"), json3, new StoreDelCallback(this), 1000L);
                break;
        }
    }

    /**
     * Only MSG_BAG_INFO_TAB is handled. It posts MSG_DELAYED_FINISH and logs any exception.
     */
    private void handleCode(int action) {
        switch (action) {
            case MSG_BAG_INFO_TAB:
                try {
                    sendMessageWhat(MSG_DELAYED_FINISH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the lending-cycle dialog just below the top of the screen, aligned with the cycle
     * icon. Both size values come from the display width: on a 1080-pixel-wide display the dialog
     * is 972 by 432 pixels.
     */
    public void showCycleDialog() {
        int[] a = new int[2];
        // a[1] receives the icon's on-screen y coordinate and is used as the dialog's vertical
        // offset.
        cycleImage.getLocationOnScreen(a);
        View view = LayoutInflater.from(this).inflate(R.layout.bookcycle_dialog_sure, null);
        Display display = getWindowManager().getDefaultDisplay();
        //加载dialog布局
        Dialog menuDG = new Dialog(this, R.style.ppraDialogTheme);//自定义dialog样式
        menuDG.setContentView(view);
        WindowManager.LayoutParams params = menuDG.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.9);
        params.height = (int) (display.getWidth() * 0.4);
        Log.d("CycleDialog", "位置x " + a[0] + " y " + a[1] + " 图片各个角Left：" + cycleImage.getLeft() + "Right：" + cycleImage.getRight() + "Top：" + cycleImage.getTop() + "Bottom：" + cycleImage.getBottom());
        menuDG.getWindow().setGravity(Gravity.TOP);//dialog显示在顶部
        params.y = a[1];//dialog在垂直方向的偏移位置
        menuDG.getWindow().setAttributes(params);//上面设置的属性调用dialog
        menuDG.show();
        // The lookup works only after setContentView. The dialog's own cycle image gets a
        // DelayClickListener that holds the dialog.
        ImageView imageView = (ImageView) menuDG.findViewById(R.id.img_book_cycle);
        imageView.setOnClickListener(new DelayClickListener(this, menuDG));
    }

    private BagCollectionRequest collectionRequest;


}
