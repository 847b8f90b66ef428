/*
 * Shows each answer's picture in its own cell, loaded through CommonUtils from the answer's pic; a
 * tap anywhere on the cell's container passes that answer's validity string to the listener set by
 * setOnAnswerListener. The adapter holds only the context, the list and the listener, and keeps no
 * selection.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.databinding.ItemImageBinding;

import java.util.List;

import app.util2.CommonUtils;

/**
 * The picture options of an interactive video question, side by side; a tap reports the option's
 * validity ("1": right).
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

    public interface OnAnswerListener {
        void onAnswer(String status);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemImageBinding binding;

        Holder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Used both to inflate cells and to load pictures.
     */
    private final Context context;
    private final List<ExerciseInfo.AnswerBean> answers;
    private OnAnswerListener listener;

    public ImageAdapter(Context context, List<ExerciseInfo.AnswerBean> answers) {
        this.context = context;
        this.answers = answers;
    }

    public void setOnAnswerListener(OnAnswerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ExerciseInfo.AnswerBean answer = answers.get(position);
        CommonUtils.loadImageWithSizes(context, holder.binding.answerImage, answer.getPic(), -1);
        // The whole container takes the tap, not only the image, and the listener is replaced on
        // each bind so a recycled cell reports its current answer.
        holder.binding.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAnswer(answer.getValidity());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null answer list shows no cells.
        return answers == null ? 0 : answers.size();
    }
}
