/*
 * Binds certificate rows for the list screen. convertBeans turns each item of a certificate-award
 * answer into an AdapterItem with keys certificate_id, txt1, txt2, txt3 and img1, and leaves out
 * any empty field. convert copies those keys into the row's text views and image, falling back to
 * empty text or a placeholder drawable. startAnim staggers the load animation of the first five
 * rows.
 */
package com.galredex.pbook.activity.myactivity.mycertificate;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.trainging.getCertificateAward.Ans4GetCertificateAwardBean;
import com.galredex.pbook.bean.activity.trainging.getCertificateAward.GetCertificateAwardItemBean;
import com.galredex.pbook.bean.customerbean.AdapterItem;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class MycertificateAdapter extends BaseQuickAdapter<AdapterItem, BaseViewHolder> implements IGxtConstants{
	
	public Context context;
	
	public MycertificateAdapter(Context context, List<AdapterItem> data) {
		super(R.layout.item_mycertificate, data);
		this.context = context;
	}

	@Override
	public void convert(BaseViewHolder helper, AdapterItem item) {
		
		// A missing key sets empty text, so a recycled row never keeps text from its previous
		// item.
		if(item.get("txt1")!=null){
			helper.setText(R.id.txt1, item.valueMap.get("txt1"));
		} else {
			helper.setText(R.id.txt1, "");
		}
		
		if(item.get("txt2")!=null){
			helper.setText(R.id.txt2, item.valueMap.get("txt2"));
		} else {
			helper.setText(R.id.txt2, "");
		}
		
		if(item.get("txt3")!=null){
			helper.setText(R.id.txt3, item.valueMap.get("txt3"));
		} else {
			helper.setText(R.id.txt3, "");
		}
		
		
		ImageView img1 = (ImageView) helper.getView(R.id.img1);
		if(CommonUtils.isNotEmptyStr(item.get("img1"))){
			CommonUtils.loadImageWithSizes(mContext, img1, item.get("img1"), -1, -1);
		} else {
			// The placeholder likewise stops a recycled row from showing the previous item's
			// picture.
			img1.setImageResource(R.drawable.test_pic_bg);
		}
	}
	
	
	
	@Override
	public void startAnim(Animator anim, int index) {
		super.startAnim(anim, index);
		// Rows 0 to 4 start 0, 30, 60, 90 and 120 ms late. Later rows get no extra delay from
		// here.
		if (index < 5){
			anim.setStartDelay(index * 30);
		}
	}
	
	
	
	
	/**
	 * Returns an empty list, never null, when the answer, its data or its list is missing.
	 */
	public List<AdapterItem> convertBeans(Ans4GetCertificateAwardBean ansBean){
		List<AdapterItem> list = new ArrayList<AdapterItem>();
		if(ansBean!=null
				&& ansBean.getRlt_data()!=null
				&& ansBean.getRlt_data().getList()!=null){
			for(int i=0; i<ansBean.getRlt_data().getList().size(); i++){
				
				// A row whose conversion throws is logged and skipped, so the result can be
				// shorter than the answer's list.
				try {
					GetCertificateAwardItemBean bean = ansBean.getRlt_data().getList().get(i);
					AdapterItem item = new AdapterItem();
					
					if(CommonUtils.isNotEmptyStr(bean.getCertificate_id())){
						item.valueMap.put("certificate_id", bean.getCertificate_id());
					}
					
					if(CommonUtils.isNotEmptyStr(bean.getCertificate_name())){
						item.valueMap.put("txt1", bean.getCertificate_name());
					}
					
					if(CommonUtils.isNotEmptyStr(bean.getCustomer_name())){
						item.valueMap.put("txt2", bean.getCustomer_name());
					}
					
					if(CommonUtils.isNotEmptyStr(bean.getCertificate_pic())){
						item.valueMap.put("img1", bean.getCertificate_pic());
					}
					
					if(CommonUtils.isNotEmptyStr(bean.getAward_date())){
						// A value in yyyy-MM-dd HH:mm:ss form becomes yyyy.MM.dd, and the time
						// part is dropped.
						String format = StringUtil.formatDate(StringUtil.parseDate(bean.getAward_date(), "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd");
						item.valueMap.put("txt3", format);
					}
					
					
					list.add(item);
					
				} catch (Exception e) {
					CommonUtils.logException(e);
				}
			}
		}
		return list;
	}
	
}
