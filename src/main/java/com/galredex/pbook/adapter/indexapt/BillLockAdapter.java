/*
 * Binds BillLockRequest rows with the baginfo name, the bill reason and the bill value, which is
 * divided by 100 and rounded to two decimals. Rows whose subtype is "1" and that carry
 * delay-coupon data also show a panel. The panel holds the remaining coupon count, its validity
 * date and a checkbox. The checkbox mirrors item.isChecked() and reports clicks to a
 * CheckClickListener built with this adapter. chexcktaMap is a public map held on the adapter,
 * also reachable through a getter and setter.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.request.BillLockRequest;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillLockAdapter extends MyBaseAdapter<BillLockRequest> {
	public Map<String, BillLockRequest> chexcktaMap=new HashMap<String, BillLockRequest>();
	public BillLockAdapter(Context context, int resourceId, List<BillLockRequest> datas) {
		super(context, resourceId, datas);
	}
	/**
	 * US symbols keep the decimal separator a dot, so the Double parse works under locales that
	 * use a comma. For example, 19.99 formats and parses back as 19.99.
	 */
	private static double get2Double(double doubleValue){
		DecimalFormat df1 = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		return new Double(df1.format(doubleValue).toString());
	}

	@Override
	public void setConvert(ViewHolder helper, final BillLockRequest item) {
		helper.setText(R.id.borrow_baginfo_name, item.getBaginfo_name());
		helper.setText(R.id.bill_reason, item.getBill_reason());
		// The trimmed value is treated as hundredths and must be numeric. "1999" shows 19.99,
		// while "1000" shows 10.0 because String.valueOf keeps only one zero. A null or blank
		// value leaves only the prefix.
		helper.setText(R.id.bill_value, "\uffe5"+(item!=null&&item.getBill_value()!=null&&!item.getBill_value().trim().equals("")?String.valueOf(get2Double(Double.valueOf(item.getBill_value().trim())/100)):""));

		//延期卷逻辑
		helper.getView(R.id.delay_reson_lin).setVisibility(View.GONE);
		// The panel was hidden just above, so on a reused row it only appears when this item
		// qualifies.
		if (item.getBill_subtype()!=null&&item.getBill_subtype().trim().equals("1")&&item.getDelayCouponLessBean()!=null) {
			helper.getView(R.id.delay_reson_lin).setVisibility(View.VISIBLE);
			helper.setText(R.id.delaycoupon, "您的延期卷还剩"+item.getDelayCouponLessBean().getDelay_coupon()+"张,有效期至"+item.getDelayCouponLessBean().getDelay_couponvalid());
			
			CheckBox box=	helper.getView(R.id.check_btn);
			// Checked state is rewritten on each bind so a reused row never keeps the previous
			// item's tick.
			box.setChecked(false);
			if (item.isChecked()) {
				box.setChecked(true);
			}else
			{
				box.setChecked(false);
			}
			box.setOnClickListener(new CheckClickListener(this, box, item));
			
		}else
		{
			helper.getView(R.id.delay_reson_lin).setVisibility(View.GONE);
		}
	}
	
	
	public Map<String, BillLockRequest> getChexcktaMap() {
		return chexcktaMap;
	}
	public void setChexcktaMap(Map<String, BillLockRequest> chexcktaMap) {
		this.chexcktaMap = chexcktaMap;
	}
}
