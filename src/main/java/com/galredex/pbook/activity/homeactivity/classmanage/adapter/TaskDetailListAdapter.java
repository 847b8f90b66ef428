/*
 * Binds task feedback entries to list rows: author photo and name, time, comment and like counts,
 * like state, and the first text, image, audio and video found in each entry's JSON feedback. Taps
 * open the image viewer, the video player or the feedback detail screen. The delete button, shown
 * only on the current user's entries, starts the DeleteClickListener chain. toggleLike throttles
 * taps, posts a like or unlike request, and on success updates the entry and, if the row still
 * shows it, the row views. Throughout, a data index is the adapter position minus one.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.common.ui.ImageViewActivity;
import com.galredex.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.VideoThumbLoaderTools;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.GifDialog;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskCompleteDetailActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskDetailActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.LikeRequestBean;
import com.galredex.pbook.bean.classmanage.TaskListResultInfo;
import com.galredex.pbook.bean.wiki.CreateQuestionOrReplyUploadBean;
import com.galredex.pbook.bean.wiki.QuestionOrReplyUploadInfo;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.customer.AudioButton;
import com.galredex.pbook.customer.ExpandableTextView;
import com.galredex.pbook.customer.RoundImageView;

import toast.ToastUtil;

import audio.player.AudioPlayer;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

public class TaskDetailListAdapter extends BaseQuickAdapter<TaskListResultInfo.ListBean, BaseViewHolder> {

    /**
     * One Gson instance is reused by every bind to parse each entry's feedback JSON.
     */
    public Gson gson;
    public Context context;
    public AudioPlayer audioPlayer;
    /**
     * Handed to AudioButton.bind together with the shared player for rows that carry audio.
     */
    public Handler handler;
    /**
     * Shared by all rows, so the 3-second throttle in toggleLike applies across the whole list,
     * not per row.
     */
    public long lastClickTime = 0;
    public VideoThumbLoaderTools videoThumbLoader;
    /**
     * Optional; DeleteResultListener checks it for null before reporting a deleted task id.
     */
    public OnTaskDeletedListener deleteListener;

    public TaskDetailListAdapter(Context context, AudioPlayer audioPlayer) {
        super(R.layout.item_task, null);
        this.context = context;
        this.audioPlayer = audioPlayer;
        gson = new Gson();
        videoThumbLoader = new VideoThumbLoaderTools(context);
    }

    @Override
    public void convert(BaseViewHolder helper, final TaskListResultInfo.ListBean item) {
        LinearLayout llBase = helper.getView(R.id.ll_base);
        RoundImageView iv = helper.getView(R.id.iv);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        ExpandableTextView tv = helper.getView(R.id.expand_text_view);
        RelativeLayout rlVideo = helper.getView(R.id.rl_video);
        RoundImageView ivVideo = helper.getView(R.id.iv_video);
        RoundImageView ivImage = helper.getView(R.id.iv_image);
        AudioButton radioButton = helper.getView(R.id.radio_btn);
        TextView tvDelete = helper.getView(R.id.tv_delete);

        LinearLayout llComment = helper.getView(R.id.ll_comment);
        LinearLayout llLike = helper.getView(R.id.ll_like);

        ImageView ivLike = helper.getView(R.id.iv_like);
        TextView tvLike = helper.getView(R.id.tv_like);
        TextView tvComment = helper.getView(R.id.tv_comment);

        if (item != null) {

            // The delete button appears only when the entry's customer id equals the current
            // user's id; a null id hides it.
            if (item.getCustomer_id() != null && item.getCustomer_id().equals(CommonUtils.fileHelper.getCustomerId())) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }

            // 作者头像
            if (!TextUtils.isEmpty(item.getCustomer_photo()))
                CommonUtils.loadImageWithSizes(context, iv, item.getCustomer_photo(), -1);
            else
                iv.setImageResource(R.drawable.default_glide_circle);
            // A missing comment count is shown as "x0" rather than "xnull".
            if (!TextUtils.isEmpty(item.getComment_count())) {
                tvComment.setText("x" + item.getComment_count());
            } else {
                tvComment.setText("x" + 0);
            }
            if (!TextUtils.isEmpty(item.getAdmiration_count())) {
                tvLike.setText("x" + item.getAdmiration_count());
            } else {
                tvLike.setText("x" + 0);
            }

            // Only the exact string "1" shows the liked icon and yellow count. Any other value,
            // null included, shows the grey unliked state.
            if ("1".equals(item.getAdmiration_status())) {
                ivLike.setImageResource(R.drawable.icon_liked);
                tvLike.setTextColor(Color.parseColor("#ffe400"));
            } else {
                ivLike.setImageResource(R.drawable.icon_like);
                tvLike.setTextColor(Color.parseColor("#9f9f9f"));
            }

            tvUserName.setText(item.getCustomer_name());
            tvTime.setText(item.getFeedback_date());

            // Text and media are reset before parsing because holders are recycled; without this,
            // a row could keep a previous entry's text, image, video or audio.
            tv.setText("");
            ivImage.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            radioButton.setVisibility(View.GONE);
            try {
                // Feedback is JSON holding a list of parts, each of which may carry text, an
                // image, audio or a video.
                final CreateQuestionOrReplyUploadBean bean = gson.fromJson(item.getFeedback_info(), CreateQuestionOrReplyUploadBean.class);
                if (bean != null) {
                    List<QuestionOrReplyUploadInfo> qs = bean.getData();
                    String bText = "";
                    String bImage = "";
                    String bAudio = "";
                    String bVideo = "";
                    // For each media type the first non-empty value across the parts is kept. For
                    // example, the parts [{txt:"a"}, {txt:"b", image:"x.png"}] give the text "a"
                    // and the image "x.png".
                    for (int i = 0; i < qs.size(); i++) {
                        QuestionOrReplyUploadInfo q = qs.get(i);
                        if (q != null) {
                            if (TextUtils.isEmpty(bText)) {
                                bText = q.getTxt();
                            }
                            if (TextUtils.isEmpty(bImage)) {
                                bImage = q.getImage();
                            }
                            if (TextUtils.isEmpty(bAudio)) {
                                bAudio = q.getAudio();
                            }
                            if (TextUtils.isEmpty(bVideo)) {
                                bVideo = q.getVideo();
                            }
                        }
                    }

                    // 文本
                    if (!TextUtils.isEmpty(bText)) {
                        tv.setText(bText);
                    } else {
                        tv.setText("");
                    }

                    // Copied into a final local so that the click listener can use it.
                    final String ii = bImage;
                    // 图片
                    if (!TextUtils.isEmpty(bImage)) {
                        ivImage.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bImage)) {
                            CommonUtils.loadImageWithSizes(context, ivImage, bImage, -1);

                        } else {
                            ivImage.setImageResource(R.drawable.default_glide_circle);
                        }
                        ivImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cast requires the adapter's context to be a
                                // TaskDetailActivity.
                                ImageViewActivity.toImageView(((TaskDetailActivity) context), ii);
                            }
                        });
                    } else {
                        ivImage.setVisibility(View.GONE);
                    }

                    final String ivv = bVideo;
                    if (!TextUtils.isEmpty(bVideo)) {
                        rlVideo.setVisibility(View.VISIBLE);
                        // 视频
                        ivVideo.setTag(bVideo);
                        // For "p_new" URLs the thumbnail is the same URL with every "mp4" replaced
                        // by "jpg", so ".../p_new/v1.mp4" becomes ".../p_new/v1.jpg". Any other
                        // URL is passed to videoThumbLoader.
                        if (bVideo.contains("p_new")) {
                            CommonUtils.loadImageWithSizes(context, ivVideo, bVideo.replace("mp4", "jpg"), -1);
                        } else {
                            videoThumbLoader.loadThumbnail(bVideo, ivVideo);
                        }
                        rlVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, VideoPlayActivity.class);
                                // The player receives the video URL itself and is flagged to play
                                // only.
                                intent.putExtra("videoPath", ivv);
                                intent.putExtra("onlyPlay", true);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        rlVideo.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bAudio)) {
                        radioButton.setVisibility(View.VISIBLE);
                        radioButton.bind(bAudio, handler, audioPlayer);
                    } else {
                        radioButton.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // Any exception in the block, such as malformed JSON or a null list of parts,
                // falls back to showing the raw feedback string as text.
                tv.setText(item.getFeedback_info());
            }

            // The holder is passed rather than a position, so the delete steps read the row
            // position only once the user confirms.
            tvDelete.setOnClickListener(new DeleteClickListener(TaskDetailListAdapter.this, helper));

            llLike.setOnClickListener(v -> toggleLike(helper));

            // The entry captured at bind time supplies the detail screen's header JSON, feedback
            // id, like status, author and time.
            llBase.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    Intent intent = new Intent(context, TaskCompleteDetailActivity.class);
                    intent.putExtra("headerInfo", item.getFeedback_info());
                    intent.putExtra("id", item.getFeedback_id());
                    intent.putExtra("likeStatus", item.getAdmiration_status());
                    intent.putExtra("userName", item.getCustomer_name());
                    intent.putExtra("userPhoto", item.getCustomer_photo());
                    intent.putExtra("time", item.getFeedback_date());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Rejects taps that come within 3 seconds of the last accepted tap anywhere in the list. It
     * then posts a request carrying the entry's current like status and, on success, writes the
     * new status and count back.
     */
    public final void toggleLike(BaseViewHolder helper) {
        long currentTime = System.currentTimeMillis();
        // For example, with an accepted tap at 10000 ms, a tap at 12000 ms is rejected.
        // lastClickTime is not updated on a rejected tap, so a tap at 13000 ms goes through.
        if (currentTime - lastClickTime < 3000) {
            ToastUtil.show(context, context.getString(R.string.frequent_operation));
            return;
        }
        lastClickTime = currentTime;

        final ImageView ivLike = helper.getView(R.id.iv_like);
        final TextView tvLike = helper.getView(R.id.tv_like);

        // The entry is captured at tap time; the callback later checks whether this holder still
        // shows it.
        final TaskListResultInfo.ListBean item = mData.get(helper.getAdapterPosition() - 1);
        int count = 0;
        try {
            // An empty or non-numeric count counts as 0.
            count = Integer.parseInt(item.getAdmiration_count());
        } catch (Exception e) {
        }

        final int countt = count;
        // The request carries the entry's current like status; the reply is told apart below by
        // the URL it came from.
        LikeRequestBean bean = new LikeRequestBean(item.getAdmiration_status());
        bean.setProduct_detail_id(item.getFeedback_id());
        bean.setProduct_type("31");
        CommonUtils.stringHelper.postJson(bean, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String url, Response info, NetErrorBean b, Object obj) {
                // Only the admire and admire-delete URLs are handled; a reply from any other URL
                // changes nothing.
                switch (url) {
                    case "/systemutil/common/admire.json":
                        if (info != null && "00".equals(info.getRlt_code())) {
                            // The new count builds on the value parsed at tap time, so "5" becomes
                            // 6 on a like.
                            int newCount = countt + 1;
                            if (isBoundTo(helper, item)) {
                                ivLike.setImageResource(R.drawable.icon_liked);
                                tvLike.setTextColor(Color.parseColor("#ffe400"));
                                tvLike.setText("x" + newCount);
                            }
                            // Writing back to mData keeps the new state when the row is bound
                            // again. The entry captured at the tap is updated, and the views only
                            // if the row still shows it, because rows may have moved while the
                            // request ran.
                            item.setAdmiration_status("1");
                            item.setAdmiration_count(String.valueOf(newCount));

                            // The animation is shown through the activity's fragment manager,
                            // which again requires a TaskDetailActivity context.
                            GifDialog gifDialog = new GifDialog();
                            if (!gifDialog.isAdded()) {
                                gifDialog.show(((TaskDetailActivity) context).getSupportFragmentManager(), gifDialog.getName());
                            }

                        } else {
                            // On failure, the error bean's message is shown when it has one, and a
                            // generic network error otherwise; neither the entry nor the views
                            // change.
                            if (b != null && !TextUtils.isEmpty(b.msg))
                                ToastUtil.show(context, b.msg);
                            else
                                ToastUtil.show(context, context.getString(R.string.net_error));
                        }
                        break;

                    case "/systemutil/common/admiredel.json":
                        if (info != null && "00".equals(info.getRlt_code())) {
                            // An unlike lowers the tap-time count by one, so "5" becomes 4, and
                            // stores status "0".
                            int newCount = countt - 1;
                            if (isBoundTo(helper, item)) {
                                ivLike.setImageResource(R.drawable.icon_like);
                                tvLike.setTextColor(Color.parseColor("#9f9f9f"));
                                tvLike.setText("x" + newCount);
                            }
                            item.setAdmiration_status("0");
                            item.setAdmiration_count(String.valueOf(newCount));
                        } else {
                            if (b != null && !TextUtils.isEmpty(b.msg))
                                ToastUtil.show(context, b.msg);
                            else
                                ToastUtil.show(context, context.getString(R.string.net_error));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Checks whether this holder still shows the given entry, comparing by identity at the
     * holder's current position minus one. An out-of-range index, such as the -2 from a holder
     * with no position, gives false.
     */
    private boolean isBoundTo(BaseViewHolder helper, TaskListResultInfo.ListBean item) {
        int index = helper.getAdapterPosition() - 1;
        return index >= 0 && index < mData.size() && mData.get(index) == item;
    }

    public interface OnTaskDeletedListener {
        void onTaskDeleted(String taskId);
    }

    /**
     * Replaces any earlier listener; passing null stops delete reports.
     */
    public void setDeleteListener(OnTaskDeletedListener listener) {
        this.deleteListener = listener;
    }
}
