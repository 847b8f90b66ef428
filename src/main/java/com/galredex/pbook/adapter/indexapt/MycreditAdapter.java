/*
 * Fills each row of a credit-points list from one MycreditItemBean: the description, the point
 * count prefixed with "+", and a time label. The private parseDate compares the item's timestamp
 * with the current clock and returns a code. setConvert maps that code to "今天" (today), "昨天"
 * (yesterday), "前天" (the day before) or a plain yyyy-MM-dd date. Only today's rows use the
 * highlight colour and the today coin icon. Every other row keeps the grey colour and the past
 * coin icon that setConvert applies first.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.credit.MycreditItemBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.util2.CommonUtils;
import app.util2.StringUtil;

/**
 * @ClassName: MycreditAdapter
 * @Description: 我的积分
 */
public class MycreditAdapter extends MyBaseAdapter<MycreditItemBean> {
    
    /**
     * Returns 1, 2 or 3 when the date falls on today, yesterday or the day before, counted from
     * local midnight. It returns 0 for anything older or for a string that fails to parse. Parsing
     * uses the pattern without milliseconds, because DateFormat.parse(String) stops at the end of
     * the pattern and ignores the trailing ".S" part.
     */
    private int parseDate(String date){
        int ret = 0;
        String dt = "yyyy-MM-dd HH:mm:ss";
        try {
            long lvalue = new SimpleDateFormat(dt).parse(date).getTime();
            Calendar cal = Calendar.getInstance();
            // The milliseconds elapsed since today's midnight. For example, at 10:00:00 this gives
            // 36000 s, so 36,000,000 ms.
            int secs = cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
            secs *= 1000;
            long now = cal.getTimeInMillis();
            // Continuing the example at 10:00, a record from 23:00 the night before is 39,600,000
            // ms old. That is not below 36,000,000 but is below 36,000,000 + 86,400,000, so the
            // method returns 2. A timestamp later than now gives a negative difference, which also
            // counts as today.
            if (now - lvalue < secs) {
                ret = 1;
            } else if (now - lvalue < secs + 86400000L) {
                ret = 2;
            } else if (now - lvalue < secs + 172800000L) {
                ret = 3;
            }
        }
        catch (Exception ex){
            // Any parse failure falls through to the 0 code, so the caller shows the formatted
            // date instead.
            ex.printStackTrace();
        }

        return ret;
    }
    
    /**
     * COLOR_SELECT is the highlight colour for today's rows. COLOR_NONE is the grey used for all
     * older rows.
     */
    public static final int COLOR_SELECT = Color.parseColor("#ec6941"); 
    public static final int COLOR_NONE = Color.parseColor("#8d8d8d");
    
    @Override
    public void setConvert(CommonViewHolder holder, MycreditItemBean item) {
        try {
            // 变量
            // 要显示的内容
            TextView mTv_name = (TextView) holder.getView(R.id.name);
            TextView mTv_time = (TextView) holder.getView(R.id.time);
            TextView mTv_credit = (TextView) holder.getView(R.id.num);
            ImageView imv = (ImageView)holder.getView(R.id.img);
            // Rows are recycled, so the grey colours and the past icon are reset on every bind.
            // Without this, a row that once showed today's entry would keep its highlight.
            mTv_time.setTextColor(COLOR_NONE);
            mTv_credit.setTextColor(COLOR_NONE);
            imv.setImageResource(R.drawable.integral_coins_past);
            // 显示
            
            mTv_name.setText(item.getPoints_desc());
            mTv_credit.setText("+" + item.getPoints());
            
            StringUtil.parseDate(item.getPoints_get_date(), "yyyy-MM-dd HH:mm:ss.S");
            int ret = parseDate(item.getPoints_get_date());
            if (ret == 1) {
                mTv_time.setText("今天");
                mTv_time.setTextColor(COLOR_SELECT);
                mTv_credit.setTextColor(COLOR_SELECT);
                imv.setImageResource(R.drawable.integral_coins_today);
            } else if (ret == 2) {
                mTv_time.setText("昨天");
            } else if (ret == 3) {
                mTv_time.setText("前天");
            } else {
                // Older entries parse with the millisecond pattern and show only the day part.
                mTv_time.setText(StringUtil.formatDate(StringUtil.parseDate(item.getPoints_get_date(), "yyyy-MM-dd HH:mm:ss.S"), "yyyy-MM-dd"));
            }
            
        } catch (Exception e) {
            // An exception here is only logged, so the row keeps whatever views were already set
            // before the failure.
            CommonUtils.logException(e);
        }
    }

    public MycreditAdapter(Context context, int resId, List<MycreditItemBean> mDatas) {
        super(context, resId, mDatas);
    }
}
