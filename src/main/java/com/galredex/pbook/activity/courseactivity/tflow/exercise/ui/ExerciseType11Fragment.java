/*
 * Runs a chat-style exercise: each sub-exercise of the argument ExerciseInfo becomes a prompt
 * message with sender "0" whose selectable answers come from practice group "2", while group "3"
 * answers become candidate reply messages with sender "1". A string state plus MessageHandler
 * steps 1, 2 and 3 drive the sequence: step 1 appends and plays the reply matching a submitted
 * answer, step 2 appends the next prompt or, when none remain, queues step 3, which finishes the
 * host. The end of playback reaches this page through setPlaying(false), and that is what queues
 * the next step whenever audio is involved.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter.MessageExerciseAdapter;
import com.galredex.pbook.activity.courseactivity.tflow.flow.customer.SmoothScrollLayoutManager;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.databinding.FragmentExercise3Binding;

import message.ExerciseMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExerciseType11Fragment extends ExerciseBaseFragment implements MessageExerciseAdapter.MessageListener {
    public FragmentExercise3Binding binding;
    public ExerciseInfo info;
    public ExerciseActivity activity;
    /**
     * Candidate replies for the current prompt only; each buildNextMessage clears and refills it.
     */
    public final List<ExerciseMessage> messages = new ArrayList<>();
    public ExerciseMessage currentMessage;
    public MessageExerciseAdapter adapter;
    /**
     * "1" means a prompt is waiting for an answer, "0" means answer audio is playing with a reply
     * to follow, and "3" means a reply was shown and the next prompt is pending; null until the
     * first resume.
     */
    public String state;
    public MessageHandler handler;
    /**
     * Position in getSubExercises of the prompt to build next; it is incremented in
     * onTextSubmitted only when the submitted id is "1".
     */
    public int index = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExercise3Binding.inflate(inflater, container, false);
        activity = (ExerciseActivity) getActivity();
        handler = new MessageHandler();
        loadArguments();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing pending steps keeps them from touching the binding after it is cleared.
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the first row on each resume and reopens answering.
        playFirstMessageAudio();
    }

    public final void playAudio(String path) {
        // Empty paths start no playback, so no setPlaying(false) follows from them either.
        if (activity != null && !TextUtils.isEmpty(path)) {
            activity.playAudio(path);
        }
    }

    public void scrollToMessage(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * With no info, no adapter is created; otherwise the list starts with one row built from
     * sub-exercise 0.
     */
    public final void initView() {
        if (info == null) return;
        List<ExerciseMessage> list = new ArrayList<>();
        ExerciseMessage message = buildNextMessage();
        list.add(message);

        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(activity);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.recycler_transparent_14dp_divider);
        // requireNonNull throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(Objects.requireNonNull(drawable));
        binding.recyclerView.addItemDecoration(itemDecoration);

        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageExerciseAdapter(activity, list, activity.textSizes);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    public final ExerciseMessage buildNextMessage() {
        // Clearing first means onTextSubmitted searches only the current prompt's replies; null is
        // returned once index passes the last sub-exercise.
        messages.clear();
        List<ExerciseInfo> infos = info.getSubExercises();
        if (infos == null || infos.size() <= index) return null;
        // This local shadows the info field for the rest of the method.
        ExerciseInfo info = infos.get(index);
        ExerciseMessage message = new ExerciseMessage();
        message.setStatus("0");
        message.setSender("0");
        message.setAnswered(false);
        message.setText(info.getText());
        message.setAudio(info.getAudio());
        message.setImage(info.getPic());
        message.setFlowId(activity.flowId);
        message.setFlowName(activity.flowName);

        List<ExerciseMessage.ExerciseMessageAnswer> answerMessageList = new ArrayList<>();

        List<ExerciseInfo.AnswerBean> answerList = info.getAnswers();
        // Example: answers in groups "2", "2" and "3" give a prompt with two options and one
        // candidate reply; other group values and null entries are skipped.
        for (ExerciseInfo.AnswerBean answerBean : answerList) {
            if (answerBean == null) continue;
            if ("2".equals(answerBean.getPracticeGroup())) {
                ExerciseMessage.ExerciseMessageAnswer messageAnswer = new ExerciseMessage.ExerciseMessageAnswer();
                messageAnswer.setId(answerBean.getId());
                messageAnswer.setAudio(answerBean.getAudio());
                messageAnswer.setText(answerBean.getText());
                answerMessageList.add(messageAnswer);
            } else if ("3".equals(answerBean.getPracticeGroup())) {
                ExerciseMessage answerMessage = new ExerciseMessage();
                answerMessage.setStatus("0");
                answerMessage.setSender("1");
                answerMessage.setAnswered(false);
                answerMessage.setImage("");
                answerMessage.setId(answerBean.getId());
                answerMessage.setText(answerBean.getText());
                answerMessage.setAudio(answerBean.getAudio());
                answerMessage.setFlowId(activity.flowId);
                answerMessage.setFlowName(activity.flowName);
                messages.add(answerMessage);
            }
        }

        message.setAnswers(answerMessageList);
        return message;
    }

    @Override
    public void onTextSubmitted(String messageId, boolean success) {
        // Scrolls first, then picks the candidate reply whose id matches; currentMessage stays
        // null when none does.
        scrollToMessage(binding.recyclerView, adapter.getItemCount() - 1);

        currentMessage = null;
        for (ExerciseMessage exerciseMessage : messages) {
            if (messageId.equals(exerciseMessage.getId())) {
                currentMessage = exerciseMessage;
                break;
            }
        }

        if ("1".equals(messageId)) {
            // Advances before step 2 builds the next prompt.
            index++;
        }

        // The hasMessages guard keeps this and setPlaying from queuing step 1 twice; a failed
        // submission only scrolls.
        if (success && !handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onReplyRequested(String text, int audioState) {
        // The text is used as an audio path. Requests are ignored while state is "0" or "3";
        // audioState 1 sets "0", so the end of playback queues step 1, while any other value sets
        // "1" and queues nothing.
        if ("0".equals(state) || "3".equals(state)) return;
        if (audioState == 1) {
            state = "0";
        } else {
            state = "1";
        }

        playAudio(text);
    }

    public void playFirstMessageAudio() {
        // Requires the adapter from initView, which exists only when info was set.
        ExerciseMessage message = adapter.messages.get(0);
        // The first row is null when the exercise has no sub-exercise.
        if (message != null) playAudio(message.getAudio());
        state = "1";
    }

    public final void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = (ExerciseInfo) bundle.getSerializable("ExerciseInfo");
        }
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        if (!isPlaying) {
            if ("0".equals(state)) {
                if (!handler.hasMessages(1)) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if ("3".equals(state)) {
                if (!handler.hasMessages(2)) {
                    handler.sendEmptyMessageDelayed(2, 1000);
                }
            }
        }
    }

    /**
     * Created in onCreateView with the no-argument constructor, so steps run on the main thread's
     * looper one second after being queued.
     */
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // No reply carries the chosen answer: go on as after a reply without audio.
                    if (currentMessage == null) {
                        state = "3";
                        if (!handler.hasMessages(2)) {
                            handler.sendEmptyMessageDelayed(2, 1000);
                        }
                        break;
                    }
                    // State "3" makes the end of the reply audio queue step 2 through setPlaying;
                    // a reply without audio starts no playback, so step 2 is queued here instead.
                    adapter.addMessage(currentMessage);
                    scrollToMessage(binding.recyclerView, adapter.getItemCount() - 1);
                    playAudio(currentMessage.getAudio());
                    state = "3";
                    if (TextUtils.isEmpty(currentMessage.getAudio())) {
                        if (!handler.hasMessages(2)) {
                            handler.sendEmptyMessageDelayed(2, 1000);
                        }
                    }
                    break;
                case 2:
                    List<ExerciseInfo> infos = info.getSubExercises();
                    // Example: with 2 sub-exercises, after the second is answered index is 2, so
                    // step 3 finishes the host a second later.
                    if (infos == null || infos.size() <= index) {
                        if (!hasMessages(3)) {
                            handler.sendEmptyMessageDelayed(3, 1000);
                        }
                        break;
                    }
                    ExerciseMessage message = buildNextMessage();
                    if (message != null) {
                        adapter.addMessage(message);
                        scrollToMessage(binding.recyclerView, adapter.getItemCount() - 1);
                        playAudio(message.getAudio());
                        // State "1" lets onReplyRequested accept answers to the new prompt.
                        state = "1";
                    }
                    break;
                case 3:
                    activity.finishExercise();
                    break;
            }
        }
    }
}
