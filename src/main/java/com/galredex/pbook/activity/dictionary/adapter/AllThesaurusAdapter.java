/*
 * Binds each vocabulary-book entry to a card row with cover image, name, subtitle, a learned/total
 * count and a read-only progress bar, a status label and either a progress block or a trial block
 * depending on lock status. Tapping a row opens ThesaurusDetailActivity, or the login screen when
 * no login info is cached. The owned flag is shared by every row and must be set through setOwned
 * before taps happen, since it is read at click time.
 */
package com.galredex.pbook.activity.dictionary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.dictionary.ThesaurusDetailActivity;
import com.galredex.pbook.bean.activity.dictionary.AllThesaurusListBean;
import com.galredex.pbook.customer.RoundImageView;

import app.user.GxtCacheHelper;
import app.util2.CommonUtils;
import app.util2.FormatUtils;
import app.util2.SingleClickListener;
import login.LoginNavigator;

public class AllThesaurusAdapter extends BaseQuickAdapter<AllThesaurusListBean.LexiconListBean, BaseViewHolder> {
    public Context context;

    public AllThesaurusAdapter(Context context) {
        // Starts with a null data list; rows come from the BaseQuickAdapter data methods, each
        // inflated from item_thesaurus.
        super(R.layout.item_thesaurus, null);

        this.context = context;
    }

    /**
     * One value for the whole list, not per item; it is sent as the "isHave" extra from whichever
     * row is tapped.
     */
    public boolean owned;

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    @Override
    public void convert(BaseViewHolder helper, AllThesaurusListBean.LexiconListBean item) {
        RelativeLayout rl = helper.getView(R.id.rl);
        RoundImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_number = helper.getView(R.id.tv_number);
        SeekBar seek_progress = helper.getView(R.id.seek_progress);
        TextView tv_learn_status = helper.getView(R.id.tv_learn_status);
        RelativeLayout rl_trial = helper.getView(R.id.rl_trial);
        LinearLayout ll_progress = helper.getView(R.id.ll_progress);


        if (item != null) {
            if (CommonUtils.isNotEmptyStr(item.getLexicon_list_pic_url())) {
                CommonUtils.loadImageWithDefaults(context, iv_bg, item.getLexicon_list_pic_url());
            } else {
                iv_bg.setImageResource(R.drawable.icon_test);
            }
            tv_name.setText(item.getLexicon_name());
            tv_desc.setText(item.getLexicon_subname());
            // The label shows the raw strings, while the bar uses parsed values: learn "30" and
            // word "120" give "30/120" and a bar at 30 of 120.
            tv_number.setText(item.getLearn_num() + "/" + item.getWord_num());
            // Disabled so the bar only displays progress and cannot be dragged.
            seek_progress.setEnabled(false);
            seek_progress.setMax(FormatUtils.parseNonNegativeInt(item.getWord_num()));
            seek_progress.setProgress(FormatUtils.parseNonNegativeInt(item.getLearn_num()));
            // Secondary progress equals max, so the whole track is filled in the secondary colour
            // behind the primary progress.
            seek_progress.setSecondaryProgress(FormatUtils.parseNonNegativeInt(item.getWord_num()));

            if ("1".equals(item.getOrder_status())) {
                tv_learn_status.setVisibility(View.VISIBLE);
                tv_learn_status.setText(context.getString(R.string.processing));
            } else {
                tv_learn_status.setVisibility(View.GONE);
            }

            // Runs after the order-status check, so it overrides it: order_status "1" with
            // unlearn_num "0" ends up showing the completed text.
            if (FormatUtils.parseNonNegativeInt(item.getUnlearn_num()) == 0) {
                tv_learn_status.setVisibility(View.VISIBLE);
                tv_learn_status.setText(context.getString(R.string.completed));
            }

            // Any value other than "0", null included, counts as locked and shows the trial block
            // instead of progress.
            if ("0".equals(item.getLexicon_lock_status())) {//解锁
                rl_trial.setVisibility(View.GONE);
                ll_progress.setVisibility(View.VISIBLE);
            } else {//锁定
                rl_trial.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.GONE);
            }


            rl.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Login is checked at tap time, not at bind time, so a user who logs in later
                    // can tap the same row without a rebind.
                    if (GxtCacheHelper.getLoginInfo() == null) {
                        LoginNavigator.toLogin(context);
                        return;
                    }

                    Intent intent = new Intent(context, ThesaurusDetailActivity.class);
                    intent.putExtra("thesaurusId", item.getLexicon_id());
                    intent.putExtra("isHave", owned);
                    // Mirrors the lock test above: true whenever the lock status is not "0".
                    intent.putExtra("isTrial", !"0".equals(item.getLexicon_lock_status()));
                    intent.putExtra("lexicon_square_pic_url", item.getLexicon_square_pic_url());
                    context.startActivity(intent);
                }
            });
        } else {
            // A null item only hides the status label; image, texts and bar keep whatever a
            // recycled row last showed.
            tv_learn_status.setVisibility(View.GONE);
        }


    }
}
