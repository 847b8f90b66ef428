/*
 * Renders a user's borrow orders, choosing labels, times and action buttons from the integer
 * lend_status. setConvert first hides every action button and the seal, and shows the time and
 * site rows. Each status branch then switches on only what it needs on a reused row. The cancel,
 * confirm, delay and review listeners are built with this adapter and the row's data. The
 * package-private methods below build the cancel dialog and the two network requests. Both
 * requests use login data read once in the constructor.
 */
package com.galredex.pbook.adapter.indexapt;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.request.OrderDelayRequest;
import com.galredex.pbook.bean.request.OrderLendRequest;
import com.galredex.pbook.bean.response.OrderLendResponse;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.DialogBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承自基类的适配器(书籍借阅)
 */
public class BorrowBooksAdapter extends MyBaseAdapter<LibraryInformation> {
	private int resourceId;
	BaseActivity mcontext;
	LoginBackVo loginmodel;
	OrderDelayRequest delay_request;
	/**
	 * Static, so one OrderLendResponse is shared by all instances. Only a constructor that finds
	 * it null creates it.
	 */
	static OrderLendResponse response;
	OrderLendRequest request;
	public BorrowBooksAdapter(BaseActivity context, int resourceId, List<LibraryInformation> datas) {
		super(context, resourceId, datas);
		this.resourceId = resourceId;
		mcontext=context;
		// Assigned only here, so a login or logout after construction is not seen by this adapter.
		loginmodel = UserSession.getLoginInfo();
		if(response==null){
			 response = new OrderLendResponse();
		}
	}
	
	@Override
	@SuppressLint("ResourceAsColor")
	public void setConvert(ViewHolder helper, LibraryInformation item) {
		helper.setText(R.id.borrow_booksName, item.getBaginfo_name());
		helper.setText(R.id.books_hub, item.getSite_name());

		helper.setText(R.id.booksNo, item.getLend_id()+"");

		final String lend_id = item.getLend_id();
		// Resets everything a status branch may turn on, because row views are reused across
		// orders.
		helper.getView(R.id.button_delay).setVisibility(View.GONE);
		helper.getView(R.id.button_confirm).setVisibility(View.GONE);
		helper.getView(R.id.button_pingjia).setVisibility(View.GONE);
		helper.getView(R.id.button_cancle).setVisibility(View.GONE);
		
		helper.getView(R.id.button_detail).setVisibility(View.GONE);
		helper.getView(R.id.seal_backgroud).setVisibility(View.GONE);
		helper.getView(R.id.button_delay_gray).setVisibility(View.GONE);
		helper.getView(R.id.lin_time).setVisibility(View.VISIBLE);
		helper.getView(R.id.lay_site_lendno).setVisibility(View.VISIBLE);
		String statutString="";
		String pingjia ="";
		String detailString ="";
		// lend_status must be integer text, or parseInt throws. The cases are 0 ordered, 1
		// shipped, 2 at the transfer station, 3 reading, 4 returned, 5 reviewed, 99 problem order,
		// 91 cancelled and 92 expired. Any other value leaves every label empty, and only the
		// resets apply.
		switch (Integer.parseInt(item.getLend_status())) {
		case 0:
			// A new order hides the site lend-number row and shows only the black-styled cancel
			// button.
			helper.getView(R.id.lay_site_lendno).setVisibility(View.GONE);
			helper.setText(R.id.return_booksTime, item.getLatebagout_date());
			statutString ="下单成功";
			helper.getView(R.id.button_cancle).setVisibility(View.VISIBLE);
			helper.setText(R.id.return_time, "配送时间:");
			Button button = (Button) helper.getView(R.id.button_cancle);
			button.setTextColor(mcontext.getResources().getColor(R.color.black));
			button.setBackgroundResource(R.drawable.black_btn);
			helper.getView(R.id.button_cancle).setOnClickListener(new CancelClickListener(this, helper, lend_id));
			break;
		case 1:
			statutString="已出库";
			helper.setText(R.id.return_booksTime, item.getLatebagout_date());
			// Setting detailString is what makes the detail button appear after the switch. This
			// status attaches no listener.
			detailString="确认收书";
			helper.setText(R.id.return_time, "配送时间:");
			helper.setText(R.id.site_lendno, item.getSite_lendno());
			break;
		case 2:
			statutString="到达中转站";
			helper.setText(R.id.site_lendno, item.getSite_lendno());
			// Confirm is the only action shown at this status. Its listener gets the lend id, the
			// holder and the item.
			helper.getView(R.id.button_confirm).setVisibility(View.VISIBLE);
			helper.getView(R.id.seal_backgroud).setVisibility(View.GONE);

			helper.setText(R.id.return_booksTime, item.getLatebagout_date());
			helper.setText(R.id.return_time, "配送时间:");
			helper.getView(R.id.button_confirm).setOnClickListener(new ConfirmClickListener(this, lend_id, helper, item));
			break;
		case 3:
			//正在阅读
			statutString="正在阅读";
			helper.setText(R.id.site_lendno, item.getSite_lendno());
			// reading() also writes the status text, and the shared write after the switch sets
			// the same string again.
			reading(helper, lend_id, item);
			break;
		case 4:
			
			// A lend score of exactly "100" shows the seal. The score is read directly, so it must
			// be non-null.
			statutString="已归还";
			helper.setText(R.id.site_lendno, item.getSite_lendno());
			
			
			//封面
			//得分为100已完美封面
			if(item.getLend_score().equals("100"))
			{
				helper.getView(R.id.seal_backgroud).setVisibility(View.VISIBLE);
			}else
			{
				helper.getView(R.id.seal_backgroud).setVisibility(View.GONE);
			}
			
			helper.setText(R.id.return_booksTime, item.getBack_date());
			helper.getView(R.id.button_pingjia).setVisibility(View.VISIBLE);
			helper.setText(R.id.return_time, "归还时间:");
			helper.setButtonText(R.id.button_pingjia, "我要评价");
			// A non-empty pingjia keeps the review button visible through the check after the
			// switch.
			pingjia = "我要评价";
			// 评价
			helper.getView(R.id.button_pingjia).setOnClickListener(new ReviewClickListener(this, item));
			
			break;
		case 5:
			statutString="已评价";
			// pingjia is set here, but the review button stays hidden from the reset. Only the
			// detail button appears, with the reviewed label.
			pingjia = "已评价";
			detailString="已评价";
			helper.setText(R.id.site_lendno, item.getSite_lendno());
			helper.setText(R.id.return_booksTime, item.getBack_date());
			helper.setText(R.id.return_time, "归还时间:");
			break;
		case 99:
			statutString ="问题单";
			// These three statuses hide the time and site rows. Cancelled and expired orders also
			// get a detail label.
			helper.getView(R.id.lin_time).setVisibility(View.GONE);
			helper.getView(R.id.lay_site_lendno).setVisibility(View.GONE);
			break;
		case 91:
			statutString ="订单取消";
			detailString = "已取消";
			helper.getView(R.id.lin_time).setVisibility(View.GONE);
			helper.getView(R.id.lay_site_lendno).setVisibility(View.GONE);
			break;
		case 92:
			statutString ="订单过期";
			detailString ="已逾期";
			helper.getView(R.id.lin_time).setVisibility(View.GONE);
			helper.getView(R.id.lay_site_lendno).setVisibility(View.GONE);
			break;

		default:
			break;
		}
		
		
		// Written after the switch for every case, so an unknown status gets an empty label.
		helper.setText(R.id.borrow_status, statutString);
		//图片
		helper.setImageUrl(R.id.borrow_booksIcon, item.getBook_photo1());
		//下单详情处理
		if(detailString!=null && !"".equals(detailString)){
			// Only statuses 1, 5, 91 and 92 set detailString, so only they show the detail button.
			helper.getView(R.id.button_detail).setVisibility(View.VISIBLE);
			helper.setButtonText(R.id.button_detail, detailString);
		}else{
			helper.getView(R.id.button_detail).setVisibility(View.GONE);
		}
		
		//评价处理
		if(pingjia==null || "".equals(pingjia)){
			// Statuses other than 4 and 5 leave pingjia empty, so for them this repeats the
			// reset's hide.
			helper.getView(R.id.button_pingjia).setVisibility(View.GONE);
		}	
	}

	/**
	 * <p>Description: 取消订单</p><br/>
	 * @param helper
	 * @param lend_id
	 */
	final void handlerBtnCancel(final ViewHolder helper, final String lend_id) {
		// The positive button hands the lend id and holder to CancelConfirmListener, and the
		// negative button goes to DismissListener.
		DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(mcontext);
		builder.setTitle(R.string.prompt);
		builder.setMessage(R.string.order_cancel_hint);
		builder.setPositiveButton(R.string.confirm, new CancelConfirmListener(this, lend_id, helper));
		builder.setNegativeButton(R.string.cancel, new DismissListener(this));
		builder.create().show();
	}
	/**
	 * <p>Description:正在阅读</p><br/>
	 * @param helper
	 * @param lend_id
	 * @param item
	 */
	final void reading(final ViewHolder helper, final String lend_id,final LibraryInformation item){
		helper.setText(R.id.borrow_status, "正在阅读");
		helper.getView(R.id.button_delay).setVisibility(View.VISIBLE);
		helper.getView(R.id.seal_backgroud).setVisibility(View.GONE);
		helper.setText(R.id.return_booksTime, item.getLateback_date());
		helper.setText(R.id.return_time, "最迟归还时间:");
		final Button button = (Button) helper.getView(R.id.button_delay);
		// can_delay must be non-null. With "1", the button is greyed with a querying label and a
		// coupon-count request starts with isRefresh false, on every bind of such a row. Otherwise
		// the button is greyed, labelled as not delayable and made non-clickable.
		if (item.getCan_delay().equals("1")) {
			button.setText("延期券查询中..");
			button.setTextColor(mcontext.getResources().getColor(R.color.txt_gray));
			button.setBackgroundResource(R.drawable.login_btn_gray);
			handleQueryDelaycouponNum(false,button);
		} else {
			button.setTextColor(mcontext.getResources().getColor(R.color.txt_gray));
			button.setBackgroundResource(R.drawable.login_btn_gray);
			button.setText("不可延期");
			button.setClickable(false);
		}
		helper.getView(R.id.button_delay).setOnClickListener(new DelayClickListener(this, item, lend_id, button, helper));
	}
	
	/**
	 * <p>Description: 更新截止日期</p><br/>
	 * @param lend_id
	 */
	final void upDateLastBackTime(String lend_id, ViewHolder helper){
		// When no user is logged in, no request is sent. The request uses a
		// 10000 ms timeout.
		if (loginmodel == null) {
			return;
		}
		// The body carries phone, customer id, lend id, app version and OS type. The reply goes to
		// LendDetailsCallback with this adapter and the holder. A JSONException is only printed.
		JSONObject js = new JSONObject();
		try {
			js.put("customer_phone", loginmodel != null ? loginmodel.getCustomer_phone()
					: "15300000000");
			js.put("customer_id", loginmodel != null ? loginmodel.getCustomer_id() : "2");
			js.put("lend_id", lend_id);
			js.put("version", AppInfo.getVersion());
			js.put("os_type", AppInfo.osType);
			HttpRequest2.post("bag/lenddetails.json", js.toString(),
					new LendDetailsCallback(this, helper), null, 10000);
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * <p>Description:查询可用延期券张数</p><br/>
	 * @param isRefresh 是否刷新
	 * @param button
	 */
	final void handleQueryDelaycouponNum(final boolean isRefresh, final Button button) {
		// loginmodel is dereferenced directly. If it is null, the catch swallows the exception, no
		// request goes out and the button keeps its querying label.
		try {
			JSONObject object = new JSONObject();
			object.put("customer_phone", loginmodel.getCustomer_phone());
			object.put("customer_id", loginmodel.getCustomer_id());
			object.put("version", AppInfo.getVersion());
			object.put("os_type", AppInfo.osType);
			// The replacements unquote embedded JSON text. {"a":"{\"b\":1}"} becomes
			// {"a":{"b":1}}: quote-brace pairs lose their quotes and every backslash is removed.
			HttpRequest2.post("/user/delaycoupon.json", object.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), 
					new CancelClickListener2(this, isRefresh, button),
					null, 10000);
		} catch (Exception e) {}
	}
}
