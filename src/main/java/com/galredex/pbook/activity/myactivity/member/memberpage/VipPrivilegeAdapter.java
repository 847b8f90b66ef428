/*
 * Shows the VIP benefits as list rows, each with an icon, a name in a colour set per item, and an
 * optional bottom button, and opens a detail screen when that button is tapped. getView binds each
 * VipBenifitsItem through a recycled ViewHolder and wires the button to goPrivilegeDetail. For
 * benefit types "1" to "3", goPrivilegeDetail starts a screen with the benefit id plus the price
 * and vipPic given at construction. For type "4" it first posts a query and picks one of two
 * screens from the reply.
 */
package com.galredex.pbook.activity.myactivity.member.memberpage;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.member.cardcoupon.CardCouponActivity;
import com.galredex.pbook.activity.myactivity.member.memberbookbag.MemberBookbagActivity;
import com.galredex.pbook.activity.myactivity.member.memberticket.MemberTickerActivity;
import com.galredex.pbook.activity.myactivity.member.rabbit.OpenRabbitRedEnvelopesActivity;
import com.galredex.pbook.activity.myactivity.member.rabbit.RedEnvelopesDetailActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.member.RabbitActivityQueryRequest;
import com.galredex.pbook.bean.member.RabbitActivityQueryResult;
import com.galredex.pbook.bean.member.RabbitActivityQueryResultBean;
import com.galredex.pbook.bean.member.VipBenifitsItem;

import toast.ToastUtil;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

public class VipPrivilegeAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports 0 rows and getItem returns null, so a null list simply
     * renders nothing.
     */
    private List<VipBenifitsItem> dataList;

    private FragmentActivity context;

    /**
     * Not shown in the rows; it is forwarded unchanged, together with vipPic, to each detail
     * screen started from goPrivilegeDetail.
     */
    private String price;

    private String vipPic;

    public VipPrivilegeAdapter(FragmentActivity context, List<VipBenifitsItem> dataList, String price, String vipPic) {
        this.context = context;
        this.price = price;
        this.dataList = dataList;
        this.vipPic = vipPic;
    }

    @Override
    public VipBenifitsItem getItem(int position) {
        // Only a null list is guarded; a position outside the list still reaches List.get.
        if (dataList == null) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row order rather than the item.
        return position;
    }

    /**
     * Routes a tapped benefit by its benifit_type string; any value other than "1" to "4" falls to
     * default and does nothing.
     */
    private void goPrivilegeDetail(VipBenifitsItem item) {
        String benifit_type = item.getBenifit_type();
        // A null or empty type ends here; the switch on a String would throw on null.
        if (TextUtils.isEmpty(benifit_type)) {
            return;
        }
        switch (benifit_type) {
            case "1":
                MemberTickerActivity.start(context, item.getBenifit_id(), price, vipPic);
                break;
            case "2":
                //会员卡券
                CardCouponActivity.start(context, item.getBenifit_id(), price, vipPic);
                break;
            case "3":
                MemberBookbagActivity.launch(context, item.getBenifit_id(), price, vipPic);
                break;
            case "4":
                //开兔年红包
                RabbitActivityQueryRequest requests = new RabbitActivityQueryRequest();
                // The request is sent with no fields set, and the reply arrives in the callback as
                // either a typed result or an error bean.
                CommonUtils.stringHelper.postJson(requests,
                        (String tag, Response result, NetErrorBean error, Object reqParam) -> {
                            // A reply of any other type, including null, drops to the error
                            // branches below.
                            if (result instanceof RabbitActivityQueryResultBean) {
                                RabbitActivityQueryResult rltData = ((RabbitActivityQueryResultBean) result).getRlt_data();
                                // The user must have a result whose is_vip2023 equals "1"; a
                                // missing result or any other value, such as "0", only shows the
                                // not-eligible toast.
                                if (rltData == null || !"1".equals(rltData.is_vip2023())) {
                                    ToastUtil.show(context, "暂不满足领取条件");
                                    return;
                                }
                                // An empty lucky-bag order date means no record exists yet, so the
                                // opening screen is shown; otherwise the stored gift and its
                                // description go to the detail screen.
                                if (TextUtils.isEmpty(rltData.getLuckybag_order_date())) {
                                    //还没生成记录
                                    Intent intent = new Intent(context, OpenRabbitRedEnvelopesActivity.class);
                                    intent.putExtra("pic", rltData.getVip_pic());
                                    intent.putExtra("vipNo", rltData.getVip_no());
                                    context.startActivity(intent);
                                } else {
                                    //已生成中奖记录
                                    Intent intent = new Intent(context, RedEnvelopesDetailActivity.class);
                                    intent.putExtra("coupon", rltData.getLuckybag_gift());
                                    intent.putExtra("coupon_desc", rltData.getLuckybag_gift_desc());
                                    context.startActivity(intent);
                                }
                            } else if (error != null && !TextUtils.isEmpty(error.msg)) {
                                ToastUtil.show(context, error.msg);
                            } else {
                                ToastUtil.show(context, "暂不满足领取条件");
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated only when none is recycled; a recycled view brings its holder back
        // through the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_privilege, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.iv);
            holder.hintText = convertView.findViewById(R.id.tv_hint);
            holder.bottomText = convertView.findViewById(R.id.tv_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final VipBenifitsItem item = getItem(position);
        if (item != null) {
            // The image is always set, falling back to a default drawable, so a recycled row never
            // keeps the previous item's icon.
            if (!TextUtils.isEmpty(item.getBenifit_pic())) {
                CommonUtils.loadImageWithSizes(context, holder.icon, item.getBenifit_pic(), -1);
            } else {
                holder.icon.setImageResource(R.drawable.default_glide_load3);
            }
            // An empty string is set explicitly for the same reason, clearing a name left over
            // from a recycled row.
            if (TextUtils.isEmpty(item.getBenifit_name())) {
                holder.hintText.setText("");
            } else {
                holder.hintText.setText(item.getBenifit_name());
            }
            try {
                // The colour is hex without '#', e.g. "ff0000" becomes "#ff0000". A null or
                // malformed value makes parseColor throw, and the catch applies the fallback pink
                // resource.
                holder.hintText.setTextColor(Color.parseColor("#" + item.getBenifit_color()));
            } catch (Exception e) {
                holder.hintText.setTextColor(context.getResources().getColor(R.color.pub_color_fe4b8c));
            }
            // The button shows only when it has a label and is_submit is exactly "1"; e.g. a label
            // with is_submit "0" stays hidden.
            if (TextUtils.isEmpty(item.getSubmit_name()) || !"1".equals(item.getIs_submit())) {
                holder.bottomText.setVisibility(View.GONE);
            } else {
                holder.bottomText.setText(item.getSubmit_name());
                holder.bottomText.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind so a recycled row always opens the item it
            // currently shows.
            holder.bottomText.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    goPrivilegeDetail(item);
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the three row views so findViewById runs only once per inflated row.
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView hintText;
        public TextView bottomText;
    }

}
