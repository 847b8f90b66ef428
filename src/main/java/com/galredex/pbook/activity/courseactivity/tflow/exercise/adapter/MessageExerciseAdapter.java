/*
 * Renders an exercise chat. Teacher messages use a left layout with an optional picture, option
 * buttons and a tappable icon span. Student messages use a right layout that always shows the
 * logged-in user's name and avatar. getItemViewType maps a null message or senderType "0" to the
 * left type and everything else to the right type, and onCreateViewHolder and onBindViewHolder
 * dispatch on that type. Picking an option on a question not yet answered marks it answered,
 * appends a reply to the adapter's own list, refreshes the list, then notifies the
 * MessageListener.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.customer.OptionsView;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.ArrayList;
import java.util.List;

import message.ExerciseMessage;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;

// 这个是老师或者学生回复答案和题目时候用的表
public class MessageExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public final int viewTypeLeft = 1;
    public final int viewTypeRight = 2;

    /**
     * Passed straight to OptionsView.setOptions and SpanTextView.addImageSpan; this adapter does
     * not read the entries itself.
     */
    public int[] optionColors;
    //一条条message的内容  题目 问题
    public final List<ExerciseMessage> messages = new ArrayList<>();
    /**
     * Filled from the cached login info in the constructor. Both stay null when none is cached,
     * and bindStudentMessage passes them on as they are.
     */
    public String customerName; //其名字
    public String customerAvatar;  //其头像

    public MessageExerciseAdapter(Context context, List<ExerciseMessage> messages, int[] optionColors) {
        this.context = context;
        this.optionColors = optionColors;
        this.inflater = LayoutInflater.from(context);
        // The caller's entries are copied into this adapter's own list, so later additions here do
        // not change the caller's list. The argument must not be null, because addAll throws on
        // null.
        this.messages.addAll(messages); // 这个messages是传进来的
        LoginBackVo loginInfo = GxtCacheHelper.getLoginInfo(); //从cache中拿到当前登录的用户对象

        if (loginInfo != null) {
            //更新头像和用户名
            customerName = loginInfo.getCustomer_name();
            customerAvatar = loginInfo.getCustomer_photo();

        }
    }


    @Override
    public int getItemCount() {
        return messages.size();
    }


    /**
     * A null message gets the teacher type so that bindTeacherMessage's null branch can clear the
     * view. Any senderType other than "0", including null, is shown as a student.
     */
    @Override //item的类型 1 老师 2 学生
    public int getItemViewType(int position) {
        ExerciseMessage message = messages.get(position);
        if (message == null) {
            return viewTypeLeft; // 空条目按老师的类型显示
        }

        if ("0".equals(message.getSenderType())) { // 这是老师
            return viewTypeLeft;
        } else { //这是学生
            return viewTypeRight;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This compares against the literal 1 rather than viewTypeLeft, so the two must stay
        // equal.
        if (viewType == 1) {
            return new LeftHolder(inflater.inflate(R.layout.item_teacher_message, parent, false));
        } else {
            return new StudentHolder(inflater.inflate(R.layout.item_student_message, parent, false));
        }
    }


    // 将老师或者学生的message 添加到视图上
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeftHolder) {
            bindTeacherMessage((LeftHolder) holder, position);
        } else if (holder instanceof StudentHolder) {
            bindStudentMessage((StudentHolder) holder, position);
        }
    }

    // 添加到视图上老师的内容
    @SuppressLint("SetTextI18n")
    public final void bindTeacherMessage(LeftHolder holder, int position) {
        ExerciseMessage message = messages.get(position);
        // Every view that the normal path sets is reset here, because the holder may have shown
        // another message before.
        if (message == null) { // 空条目 清空复用的视图
            holder.optionsView.removeAllViews();
            holder.optionsView.setVisibility(View.GONE);
            holder.problemImage.setVisibility(View.GONE);
            holder.avatar.setImageResource(R.drawable.default_glide_load3);
            holder.nameView.setText("");
            // The span is removed by the same tag string it is added under below, so reused views
            // do not pile up icons.
            holder.problemView.removeImageSpan("AudioTextView");
            holder.problemView.setText("");
            holder.problemView.setOnClickListener(null);
            return;
        }
        // Only type "0" messages get the picture and option buttons; every other type hides both.
        if ("0".equals(message.getType())) {  // 题目消息 可带图片和选项
            if (!TextUtils.isEmpty(message.getImageUrl())) { //有题目图片时显示
                holder.problemImage.setVisibility(View.VISIBLE);
                //加载当前的图片
                CommonUtils.loadImageWithSizes(context, holder.problemImage, message.getImageUrl(), -1);
            } else {
                holder.problemImage.setVisibility(View.GONE);
            }
            //重置选项的按钮
            holder.optionsView.removeAllViews();
            //展示选项的按钮
            holder.optionsView.setVisibility(View.VISIBLE);
            //答案配置到选项的视图中
            holder.optionsView.setOptions(message.getOptions(), optionColors);
            //选项的点击事件 接口回调
            holder.optionsView.setOnOptionsClickListener((tv, option) -> handleOptionClick(message, tv, option));
        } else { //其他类型的消息
            holder.optionsView.removeAllViews();
            holder.optionsView.setVisibility(View.GONE);
            holder.problemImage.setVisibility(View.GONE);
        }
        //老师的昵称和头像
        if (!TextUtils.isEmpty(message.getAvatarUrl())) { //有头像地址时加载
            CommonUtils.loadImageWithPlaceholder(context, holder.avatar, message.getAvatarUrl(), R.drawable.clf_head);
        } else {
            holder.avatar.setImageResource(R.drawable.default_glide_load3); // 默认图片
        }
        holder.nameView.setText(message.getUserName()); //写其名字
        // Spans are cleared before new text is set so a reused view drops the previous message's
        // icon. Two trailing spaces are appended before the icon span is added.
        holder.problemView.clearSpans();
        holder.problemView.removeImageSpan("AudioTextView");
        holder.problemView.setText(message.getText() + "  ");
        // 有id时加图标和点击事件
        if (!TextUtils.isEmpty(message.getId())) {
            // Only messages with an id get the icon and click handlers. Tapping either the icon or
            // the text reports the id with flag 0.
            holder.problemView.addImageSpan(R.drawable.icon_f3, 103, optionColors, "AudioTextView");
            //图片点击事件
            holder.problemView.setOnImageLinkClickListener(new SpanTextView.OnImageLinkClickListener() {
                @Override
                public void onImageLinkClick(View tv, int start, String byName) {
                    if (listener != null) {
                        listener.onReplyRequested(message.getId(), 0);
                    }
                }
            });

            holder.problemView.setOnClickListener(v -> handleMessageClick(message, v)); // 题目的点击事件
        } else {
            // This clears a text click listener left over from a message the holder showed before.
            holder.problemView.setOnClickListener(null);
        }

    }

    //添加到视图上学生的内容
    public final void bindStudentMessage(StudentHolder holder, int position) {
        // Only the reply text comes from the message; the name and avatar always come from the
        // logged-in user.
        ExerciseMessage message = messages.get(position);
        CommonUtils.loadImageWithPlaceholder(context, holder.avatar, customerAvatar, R.drawable.clf_head);
        holder.nameView.setText(customerName);
        holder.replyView.setText(message.getText());

    }

    //选项被点击后的处理
    private void handleOptionClick(ExerciseMessage message, SpanTextView tv, ExerciseMessage.ExerciseMessageAnswer option) {
        // There are three paths. An already answered question and a null tv both just report the
        // option text with flag 0. Only a pick with a view on an unanswered question records an
        // answer.
        if (message.isAnswered()) {
            // 当前的问题已经回答过了
            if (listener != null) {
                listener.onReplyRequested(option.getText(), 0);

            }
        } else if (tv == null) { //控件为空
            if (listener != null) {
                listener.onReplyRequested(option.getText(), 0);
            }
        } else { //当前题目还没有回答过
            // Marking the question answered first means any later tap on its options takes the
            // flag-0 path, so this method appends at most one reply per question.
            message.setAnswered(true); //已经选择了这一道题目了
            ExerciseMessage reply = new ExerciseMessage(); // 自己回复一个message
            reply.setText(option.getText());
            reply.setText(option.getText());
            reply.setStatus("1");
            messages.add(reply);
            // notifyDataSetChanged rebinds every row, including the question whose answered flag
            // just changed.
            notifyDataSetChanged(); //通知更新

            if (listener != null) {
                // Flag 1 marks the first pick. onTextSubmitted then receives the option id and a
                // boolean that is true only when the option text is empty.
                listener.onReplyRequested(option.getText(), 1);
            }
            if (listener != null) {
                listener.onTextSubmitted(option.getId(), TextUtils.isEmpty(option.getText()));
            }


        }
    }


    //处理聊天框点击事件
    private void handleMessageClick(ExerciseMessage message, View view) {
        if (listener != null) {
            listener.onReplyRequested(message.getId(), 0);
        }

    }

    public MessageListener listener;

    public interface MessageListener {
        /**
         * flag is 1 only for the first pick on an unanswered question and 0 for every other call
         * from this adapter.
         */
        void onReplyRequested(String messageId, int flag);

        void onTextSubmitted(String id, boolean isCorrect);
    }


    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public void addMessage(ExerciseMessage message) {
        // Null is ignored. Any other message is appended and the whole list is redrawn.
        if (message == null) return;
        messages.add(message);
        notifyDataSetChanged();
    }

    public static class LeftHolder extends RecyclerView.ViewHolder {
        public RoundImageView avatar; //老师头像
        public TextView nameView; //老师的名字
        public SpanTextView problemView; //问题的文字
        public RoundImageView problemImage; // 题目的图片
        public OptionsView optionsView; //答案的面板

        public LeftHolder(@NonNull View itemView) {
            super(itemView);
            // 老师
            avatar = itemView.findViewById(R.id.iv_teacher_header);
            nameView = itemView.findViewById(R.id.tv_teacher_name);
            problemView = itemView.findViewById(R.id.tv_teacher_problem);
            problemImage = itemView.findViewById(R.id.iv_teacher_problem);
            optionsView = itemView.findViewById(R.id.op); // 选项面板

        }
    }


    public static class StudentHolder extends RecyclerView.ViewHolder {
        public RoundImageView avatar; //头像一律是用户的头像
        public TextView nameView; //学生名字
        public TextView replyView; //学生回复的内容

        public StudentHolder(@NonNull View itemView) {
            super(itemView);
            // 学生
            avatar = itemView.findViewById(R.id.iv_student_header);
            nameView = itemView.findViewById(R.id.tv_student_name);
            replyView = itemView.findViewById(R.id.tv_student_reply);
        }
    }
}
