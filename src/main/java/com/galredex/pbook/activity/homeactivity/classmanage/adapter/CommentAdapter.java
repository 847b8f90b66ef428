/*
 * Displays comments, each with an avatar, author, date, optional text and optional voice clip, and
 * lets the signed-in user delete their own comments. The delete link shows only when the stored
 * customer id matches the comment's author, and the tap checks this again before a confirmation
 * dialog opens. Confirming posts a delete request for the comment id. The reply handler removes
 * the row on result code "00" and otherwise shows the server or network message. Three nested
 * listener classes pass the comment and its view holder down this chain.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.trainging.trainingcommentlist.TrainingCommentListItemBean;
import com.galredex.pbook.bean.classmanage.CommonResultBean;
import com.galredex.pbook.bean.classmanage.DeleteCommentRequestBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.customer.AudioButton;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.widget.CustomDialog;

import audio.player.AudioPlayer;

import app.util2.CommonUtils;

import toast.ToastUtil;

public class CommentAdapter extends BaseQuickAdapter<TrainingCommentListItemBean, BaseViewHolder> {

    public AudioPlayer audioCallback;
    public Context context;
    /**
     * Each voice button receives whatever value this field holds at the moment its row is bound.
     */
    public Handler handler;

    public CommentAdapter(Context context, AudioPlayer audioCallback){
        super(R.layout.item_comment,null);
        this.audioCallback = audioCallback;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TrainingCommentListItemBean item) {
        RoundImageView iv = (RoundImageView) helper.getView(R.id.iv);
        TextView tv_user_name = (TextView) helper.getView(R.id.tv_user_name);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        TextView tv_comment = (TextView) helper.getView(R.id.tv_comment);
        AudioButton radio_btn = (AudioButton) helper.getView(R.id.radio_btn);
        TextView tv_delete = (TextView) helper.getView(R.id.tv_delete);

        if(item!=null){
            if(!TextUtils.isEmpty(item.getCustomer_photo())){
                CommonUtils.loadImageWithSizes(context,iv,item.getCustomer_photo(),-1);
            }else{
                iv.setImageResource(R.drawable.default_glide_circle);
            }

            tv_user_name.setText(item.getCustomer_name());
            tv_time.setText(item.getComment_date());

            // Text and voice are hidden independently when empty, so a comment can show text,
            // voice, both or neither.
            if(TextUtils.isEmpty(item.getComment())){
                tv_comment.setVisibility(View.GONE);
            }else{
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setText(item.getComment());
            }

            if(TextUtils.isEmpty(item.getComment_voice())){
                radio_btn.setVisibility(View.GONE);
            }else{
                radio_btn.setVisibility(View.VISIBLE);
                radio_btn.bind(item.getComment_voice(),handler,audioCallback);
            }

            // Visibility is set both ways on every bind, because a recycled row would otherwise
            // keep another comment's delete link state.
            if(CommonUtils.fileHelper.getCustomerId().equals(item.getCustomer_id())){
                tv_delete.setVisibility(View.VISIBLE);
            }else{
                tv_delete.setVisibility(View.GONE);
            }

            // A fresh listener is attached on every bind, capturing this row's comment and holder;
            // hidden links still carry one, which is why onClick repeats the owner check.
            tv_delete.setOnClickListener(new DeleteClickListener(item, helper));
        }
    }

    private class DeleteClickListener implements View.OnClickListener {

        /**
         * The comment and holder stay reachable from the inner dialog and network listeners
         * through this object.
         */
        private final TrainingCommentListItemBean item;
        private final BaseViewHolder helper;

        public DeleteClickListener(TrainingCommentListItemBean item, BaseViewHolder helper) {
            this.item = item;
            this.helper = helper;
        }

        @Override
        public void onClick(View v) {
            if(CommonUtils.fileHelper.getCustomerId().equals(item.getCustomer_id())){
                CustomDialog.Builder customBuilder = new CustomDialog.Builder(context);
                customBuilder.setTitle(R.string.prompt);
                customBuilder.setMessage("确定要删除吗？");
                customBuilder.setPositiveButton(R.string.confirm,
                        new ConfirmDeleteListener(this));
                customBuilder.setNegativeButton(R.string.cancel,
                        (dialog, which) -> dismissDialog(dialog, which));

                customBuilder.create().show();
            }
        }

        private void dismissDialog(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        private class ConfirmDeleteListener implements DialogInterface.OnClickListener {

            private final DeleteClickListener deleteListener;

            public ConfirmDeleteListener(DeleteClickListener deleteListener) {
                this.deleteListener = deleteListener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before the request goes out, so the reply arrives with no
                // dialog open.
                dialog.dismiss();

                DeleteCommentRequestBean bean = new DeleteCommentRequestBean();
                bean.setComment_id(deleteListener.item.getComment_id());
                // The reply is delivered to DeleteResponseListener.onAfterNet, where all result
                // handling happens.
                CommonUtils.stringHelper.postJson(bean, new DeleteResponseListener(this));
            }

            private class DeleteResponseListener implements INetinfo2Listener {

                private final ConfirmDeleteListener confirmListener;

                public DeleteResponseListener(ConfirmDeleteListener confirmListener) {
                    this.confirmListener = confirmListener;
                }

                @Override
                public void onAfterNet(String s, Response response, NetErrorBean netErrorBean, Object o) {
                    DeleteClickListener deleteListener = confirmListener.deleteListener;
                    // Any reply that is not a CommonResultBean counts as a failure and shows the
                    // network error message, or an empty toast when there is none.
                    if (response!=null && response instanceof CommonResultBean){
                        CommonResultBean result = (CommonResultBean) response;
                        if("00".equals(result.getRlt_code())){
                            if(mData.size()>1){
                                // The holder's layout position is read when the reply arrives, and
                                // the data index is taken as one less; a row at layout position 3
                                // removes mData[2] and notifies position 3.
                                mData.remove(deleteListener.helper.getLayoutPosition()-1);
                                notifyItemRemoved(deleteListener.helper.getLayoutPosition());
                                // Rows from the removed position to the end are rebound, with the
                                // count taken after removal; if getItemCount() then returns 9 and
                                // the position is 3, six rows rebind.
                                notifyItemRangeChanged(deleteListener.helper.getLayoutPosition(), CommentAdapter.this.getItemCount() - deleteListener.helper.getLayoutPosition());
                            }else{
                                // With one comment or fewer left, the list is emptied and fully
                                // redrawn instead of being removed by position.
                                mData.clear();
                                notifyDataSetChanged();
                            }
                            ToastUtil.show(context,"删除成功");
                        }else{
                            ToastUtil.show(context,result.getRlt_msg());
                        }
                    }else{
                        ToastUtil.show(context,netErrorBean==null?"":netErrorBean.msg);
                    }
                }
            }
        }
    }

}
