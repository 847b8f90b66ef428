/*
 * Turns each answer into a text row of the common item layout, inflated with the activity's layout
 * inflater; tapping a row passes that answer's validity string to the listener from
 * setOnAnswerListener. The adapter judges nothing itself; the listener decides what a validity
 * means.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.databinding.ItemTextCommonBinding;

import java.util.List;

/**
 * The text options of a mixed interactive video question (practice types 5 and 6); a tap reports the
 * option's validity ("1": right).
 */
public class CommonTextAdapter extends RecyclerView.Adapter<CommonTextAdapter.Holder> {

    public interface OnAnswerListener {
        void onAnswerResult(String id);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemTextCommonBinding binding;

        Holder(ItemTextCommonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Activity activity;
    private final List<ExerciseInfo.AnswerBean> answers;
    private OnAnswerListener listener;

    public CommonTextAdapter(Activity activity, String practiceType, List<ExerciseInfo.AnswerBean> answers) {
        this.activity = activity;
        this.answers = answers;
    }

    public void setOnAnswerListener(OnAnswerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemTextCommonBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The click listener is replaced on each bind, so a recycled row reports the answer it now
        // shows, not the one it was created for.
        ExerciseInfo.AnswerBean answer = answers.get(position);
        holder.binding.textView.setText(answer.getText());
        holder.binding.textView.setOnClickListener(v -> {
            // With no listener set the tap is ignored; the listener is read at click time, so it
            // may be set after binding.
            if (listener != null) {
                listener.onAnswerResult(answer.getValidity());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null answer list gives no rows.
        return answers == null ? 0 : answers.size();
    }
}
