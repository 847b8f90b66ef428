package com.galredex.pbook.activity.courseactivity.videointeractive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.databinding.ItemXxLeBinding;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;
import exercise.FlipCardHolder;

/**
 * The cards of the memory game (XXLeFragment, ExerciseType8Fragment): each shows its picture
 * first and is then turned to its blank side by the page; the user turns two cards, and two cards
 * with the same name are a pair (correct, answered). A wrong pair is reported so the page turns
 * the two back (and then calls resetSelection/resetFlips). The listener methods come in two
 * sets, one for each page; each page overrides its own.
 */
public class XXLeAdapter extends RecyclerView.Adapter<XXLeAdapter.XXlHolder> {

    public interface AnswersListener {
        /** A card was turned. */
        default void onPlayFlip() {
        }

        default void onFinishedAnimation() {
        }

        /** Two cards that are no pair were turned. */
        default void onAnswersLoaded(List<FlipCardHolder> holders) {
        }

        default void onItemsUpdated(List<FlipCardHolder> holders) {
        }

        /** A pair was found. */
        default void onSubmit() {
        }

        default void onAnswerChecked() {
        }
    }

    /** A card: turn it over (flip) or back to its blank side (reset). */
    public static class FlipCard {
        public final EasyFlipView view;

        FlipCard(EasyFlipView view) {
            this.view = view;
        }

        public void flip() {
            view.flipTheView();
        }

        public void reset() {
            if (view.isFrontSide()) {
                view.flipTheView();
            }
        }
    }

    public static class XXlHolder extends RecyclerView.ViewHolder {
        public final ItemXxLeBinding binding;
        public final FlipCard cardView;

        XXlHolder(ItemXxLeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            cardView = new FlipCard(binding.root);
        }
    }

    private final Context context;
    private final List<ExerciseInfo.AnswerBean> data;
    private final List<FlipCardHolder> turned = new ArrayList<>();
    private AnswersListener listener;

    public XXLeAdapter(Context context, List<ExerciseInfo.AnswerBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setAnswersListener(AnswersListener listener) {
        this.listener = listener;
    }

    public List<ExerciseInfo.AnswerBean> getData() {
        return data;
    }

    /** After the page turned a wrong pair back. */
    public void resetSelection() {
        turned.clear();
    }

    @NonNull
    @Override
    public XXlHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XXlHolder(ItemXxLeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XXlHolder holder, int position) {
        ExerciseInfo.AnswerBean bean = data.get(position);
        CommonUtils.loadImageWithSizes(context, holder.binding.ivXxlAnswer, bean.getPic(), -1);
        holder.binding.root.setOnClickListener(v -> onCardClick(holder));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private void onCardClick(XXlHolder holder) {
        int position = holder.getAdapterPosition();
        ExerciseInfo.AnswerBean bean = data.get(position);
        // Only a blank card can be turned, and only while no wrong pair waits to be turned back.
        if (bean.isAnswered() || holder.binding.root.isFrontSide() || turned.size() >= 2) {
            return;
        }
        holder.cardView.flip();
        if (listener != null) {
            listener.onPlayFlip();
            listener.onFinishedAnimation();
        }
        FlipCardHolder card = new FlipCardHolder();
        card.flipView = holder.binding.root;
        card.position = position;
        turned.add(card);
        if (turned.size() < 2) {
            return;
        }
        ExerciseInfo.AnswerBean first = data.get(turned.get(0).position);
        if (!TextUtils.isEmpty(first.getName()) && first.getName().equals(bean.getName())) {
            first.setCorrect(true);
            first.setAnswered(true);
            bean.setCorrect(true);
            bean.setAnswered(true);
            turned.clear();
            if (listener != null) {
                listener.onSubmit();
                listener.onAnswerChecked();
            }
        } else if (listener != null) {
            List<FlipCardHolder> wrong = new ArrayList<>(turned);
            listener.onAnswersLoaded(wrong);
            listener.onItemsUpdated(wrong);
        }
    }
}
