/*
 * Confirms a borrow order for the bag passed in the Intent and submits it. initContentView reads
 * the book and bagList extras and turns each Bag into a title-and-photo LibraryInformation for the
 * horizontal strip; fillOrderInfo then shows the contact and pick-up site details. If the session
 * holds no site, message initialMode fetches the default site through site/sitedetails.json and
 * keeps it in siteDetailsResponse. MSG_SUBMIT_ORDER later uses that as the fallback site for
 * bag/baglend.json. A successful order sets AppInfo.finishOrderPage and finishes, and onResume
 * also finishes this screen whenever that flag is set.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.MapLocationActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.HorizontalScrollViewAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.request.OrderLendRequest;
import com.galredex.pbook.bean.request.SitedetailsRequest;
import com.galredex.pbook.bean.response.OrderLendResponse;
import com.galredex.pbook.bean.response.SitedetailsResponse;
import com.galredex.pbook.entity.Bag;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.CallBackJson;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.util2.ApiEndpoints;
import net.HttpClient;

/**
 * 确认下单
 * 
 */
public class BorrowOrderActivity extends BaseActivity
{
    private static OrderLendResponse orderResponse;
    private TextView contactNumView;
    private TextView phoneView;
    private TextView addressView;
    private TextView siteNameView;
    private TextView bookNameView;
    private Button confirmButton;
    private LoginBackVo loginInfo;
    LibraryInformation bookInfo;
    private List<Bag> bagList;
    private TextView booksPhoneView;
    private static final int MSG_SUBMIT_ORDER = 0x04;
    /**
     * Message code for the default-site lookup. It is final with a constant value, which lets it
     * serve as a case label in handleMessage.
     */
    private final int initialMode = 0x00;
    private MyHorizontalScrollView addressScrollView;
    private HorizontalScrollViewAdapter scrollAdapter;
    private List<LibraryInformation>bookInfoList;
    private static final int MSG_UNUSED_SHOW = 0x06;
    private SitedetailsRequest siteDetailsRequest;
    /**
     * Filled by the site-details callback and read by MSG_SUBMIT_ORDER when the session holds no
     * site. It is still null if the lookup has not answered or has failed.
     */
    SitedetailsResponse siteDetailsResponse;
    private ImageView bookIconView;
    private OrderLendRequest orderLendRequest;
    
    

    @Override
    protected void onResume()
    {
        super.onResume();

        // Once an order has succeeded the flag is set, so coming back to this screen closes it
        // right away.
        if (AppInfo.finishOrderPage)
        {
            finish();
        }
    }

    @Override
    public void initContentView()
    {
        setContentView(R.layout.order_item_layout);

        // Only two fields of this book are used: getBaginfo_name is shown, and getBaginfo_id
        // identifies what gets ordered.
        bookInfo = (LibraryInformation) getIntent().getSerializableExtra("book");

        loginInfo = UserSession.getLoginInfo();
        
        siteDetailsRequest = new SitedetailsRequest();
        siteDetailsRequest.setOs_type(AppInfo.osType);
        siteDetailsRequest.setVersion(AppInfo.getVersion());

        /**
         * 获取传过来的bagList
         */
        bagList = (List<Bag>) getIntent().getSerializableExtra("bagList"); 
        
        bookInfoList= new ArrayList<LibraryInformation>();
        
        // The loop reads bagList without a null check, so the caller must supply the bagList
        // extra. An empty list leaves the strip empty.
        for (int i = 0; i <bagList.size(); i++)
        {
            LibraryInformation  libraryInfo = new LibraryInformation();
            libraryInfo.setBook_title(bagList.get(i).getBook_title());
            libraryInfo.setBook_photo(bagList.get(i).getBook_photo());
            
            bookInfoList.add(libraryInfo);
        }
        
        setHeaderTitle("确认下单");

        showHeaderLeft();
        contactNumView = (TextView) findViewById(R.id.contact_num);
        phoneView = (TextView) findViewById(R.id.phone);
        addressView = (TextView) findViewById(R.id.txt_address);
        siteNameView = (TextView) findViewById(R.id.site_name);
        booksPhoneView = (TextView)findViewById(R.id.books_phone);
        bookNameView = (TextView) findViewById(R.id.text_book_name);
        confirmButton = (Button) findViewById(R.id.button_confirm);
        bookIconView = (ImageView)findViewById(R.id.borrow_booksIcon);

        confirmButton.setOnClickListener(this);
        bookIconView.setOnClickListener(this);
      

        // fillOrderInfo reads loginInfo, so the session lookup above has to come first.
        fillOrderInfo(bookInfo);
        
        addressScrollView = (MyHorizontalScrollView)findViewById(R.id.id_horizontalScrollView);
        
        scrollAdapter = new HorizontalScrollViewAdapter(BorrowOrderActivity.this,R.layout.activity_index_gallery_item,bookInfoList);
        
        addressScrollView.setAdapter(scrollAdapter, bookInfoList.size());
    }

    private void fillOrderInfo(LibraryInformation bookInfo)
    {
        Sites site = UserSession.getSite();
        
        contactNumView.setText(loginInfo != null ? loginInfo.getCustomer_name() : "");
        
        ((TextView) findViewById(R.id.phone)).setText(loginInfo != null ? loginInfo.getCustomer_phone() : "");
        if (site!=null)
        {
            siteNameView.setText("自提点: " + site.getSite_name());
            addressView.setText(site.getSite_address());
            booksPhoneView.setText(site.getContact_phone());
        }else
        {
            // With no session site, the lookup is posted as a message, so the site views stay
            // blank until its callback fills them.
            sendMessageWhat(initialMode);
        }
        
        // This runs after the earlier setText on the same view, so its fallback number is what
        // shows when loginInfo is null.
        phoneView.setText(loginInfo != null ? loginInfo.getCustomer_phone() : "15300000000");
        bookNameView.setText(bookInfo != null ? bookInfo.getBaginfo_name() : "");
    }

    @Override
    public void handleMessage(Message msg)
    {

        switch (msg.what)
        {
        case initialMode:
        {
            // Without a login, the request uses fixed customer and site ids. With a login, the
            // site id is the user's default_takesite.
            siteDetailsRequest.setCustomer_id(loginInfo!=null?loginInfo.getCustomer_id():"1");
            siteDetailsRequest.setCustomer_phone(loginInfo!=null?loginInfo.getCustomer_phone():"");
            siteDetailsRequest.setSite_id(loginInfo!=null?loginInfo.getDefault_takesite():"1");
            siteDetailsRequest.setOs_type(AppInfo.osType);
            siteDetailsRequest.setVersion(AppInfo.getVersion());
            
            String requestJson = JsonManage.getRequestJson(siteDetailsRequest);
            
            HttpClient.post(ApiEndpoints.buildUrl("site/sitedetails.json"),
                    requestJson, new HttpClient.Callback() {
                        @Override
                        public void onResponse(JSONObject jsonObj)
                        {
                            if (jsonObj != null)
                            {
                                try
                                {

                                    siteDetailsResponse = JsonManage.getResultFromJson(jsonObj
                                            .toString(), SitedetailsResponse.class);
                                    // A reply without a site leaves the views blank, but
                                    // siteDetailsResponse is still stored. The order step then
                                    // finds no site and shows its failure toast.
                                    if (siteDetailsResponse.getSite() != null)
                                    {
                                        Sites site = siteDetailsResponse.getSite();
                                        siteNameView.setText("自提点: " + site.getSite_name());
                                        addressView.setText(site.getSite_address());
                                        booksPhoneView.setText(site.getContact_phone());  
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 1000L);

            break;
        }

        case MSG_SUBMIT_ORDER:
        {
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("customer_phone", loginInfo != null ? loginInfo.getCustomer_phone() : "15300000000");
                jsonObject.put("customer_id", loginInfo != null ? loginInfo.getCustomer_id() : "2");
                jsonObject.put("baginfo_id", bookInfo.getBaginfo_id());
                jsonObject.put("version", AppInfo.getVersion());
                jsonObject.put("os_type", AppInfo.osType);
                // Uses the session site, else the default site fetched for display; if any put here
                // throws, the catch below skips the request, and since the wait dialog comes after
                // these puts none is left showing.
                Sites site = UserSession.getSite() != null ? UserSession.getSite()
                        : (siteDetailsResponse != null ? siteDetailsResponse.getSite() : null);
                if (site == null)
                {
                    showToast("获取自提点失败");
                    // This break leaves the switch, so no request is sent and no wait dialog is
                    // shown.
                    break;
                }
                jsonObject.put("site_id", site.getSite_id());

                showWaitDialog();

                HttpRequest2.post("bag/baglend.json", jsonObject.toString(), new CallBackJson() {
                    @Override
                    public void onResponse(int resultCode, String resultJson)
                    {

                        // Non-success replies produce no message here and leave the screen open.
                        if (resultCode == RESULT_SUCCESS)
                        {
                            Toast.makeText(getActivity(), "下单成功!", Toast.LENGTH_SHORT).show();

                            AppInfo.finishOrderPage = true;

                            finish();
                        }

                    }
                }, null, 10000);
            }
            catch (Exception e)
            {
            }

        }
        }
    }

    @Override
    protected void onViewClick(int id)
    {
        super.onViewClick(id);

        switch (id)
        {
        case R.id.button_confirm:

            sendMessageWhat(MSG_SUBMIT_ORDER);

            break;

        case R.id.borrow_booksIcon:
            
            Intent intent = new Intent(getActivity(), MapLocationActivity.class);

            // A null session site also throws inside the try below and lands in the same catch.
            // The map therefore opens only when the session has a site with parseable coordinates;
            // the fetched fallback site is not used here.
            Sites site = UserSession.getSite();

            Bundle bundle = new Bundle();

            try
            {
                // Coordinates are stored as strings on the site; if parsing fails the map is not
                // opened.
                double ss = Double.parseDouble(site.getSite_latitude());
                double sl = Double.parseDouble(site.getSite_longitude());

                bundle.putDouble("latitude", ss);
                bundle.putDouble("longitude", sl);

                intent.putExtras(bundle);
            }
            catch(Exception e)
            {
                showToast("获取自提点坐标失败");
                break;
            }

            startActivity(intent);
            
            break;
        }

    }

}
