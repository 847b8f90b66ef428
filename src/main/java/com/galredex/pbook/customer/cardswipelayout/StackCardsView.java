/*
 * Each StackAdapter keeps a list of the stacks that show it. The list is filled by setAdapter and
 * onAttachedToWindow and emptied on detach, so notifyDataSetChanged rebuilds every attached stack
 * from scratch. A drag runs through onInterceptTouchEvent, which hands the gesture to onTouchEvent
 * after a small horizontal move. onTouchEvent moves and tilts the top card until release either
 * springs it back or calls fly. The flying flag blocks new drags and swipeTopCard until the
 * fly-out animation ends; the flown card stays in the layout until the next rebuild.
 */
package com.galredex.pbook.customer.cardswipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards from a StackAdapter, the first item on top and the next ones peeking below
 * (each stackOffset px lower). The top card can be dragged left or right; let go past a third of
 * the width (or sent off by swipeTopCard) it flies out and the swipe listeners hear the
 * direction (SWIPE_LEFT 1, SWIPE_RIGHT 2) through onSwipeProgress and then onSwipe(position).
 * The stack is rebuilt whenever the adapter changes.
 */
public class StackCardsView extends FrameLayout {

    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;

    public interface SwipeListener {
        void onSwipe(int position);

        void onSwipeProgress(View v, float progress, int swipeDirection);
    }

    public abstract static class StackAdapter {
        /**
         * Registry of the stacks to rebuild on a data change.
         */
        private final List<StackCardsView> views = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public int getVisibleCount(int position) {
            return 3;
        }

        public int getStackOffset(int position) {
            return 0;
        }

        public int getMaxStack(int position) {
            return 3;
        }

        public boolean isSwipeEnabled(int position) {
            return true;
        }

        public void notifyDataSetChanged() {
            for (StackCardsView view : views) {
                view.rebuild();
            }
        }

        public void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public StackAdapter adapter;
    public final List<SwipeListener> swipeListeners = new ArrayList<>();
    private View topCard;
    private float downX;
    private boolean flying;

    public StackCardsView(Context context) {
        this(context, null);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(StackAdapter adapter) {
        if (this.adapter != null) {
            // Unregisters from the old adapter so its changes no longer rebuild this stack.
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        adapter.views.add(this);
        rebuild();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach; the contains check avoids adding the same stack twice when
        // setAdapter ran before attaching.
        if (adapter != null && !adapter.views.contains(this)) {
            adapter.views.add(this);
            rebuild();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (adapter != null) {
            adapter.views.remove(this);
        }
        super.onDetachedFromWindow();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    void rebuild() {
        removeAllViews();
        topCard = null;
        flying = false;
        // At most the smallest of the item count, the visible count and the max stack; with 5
        // items and the defaults this is 3.
        int count = Math.min(adapter.getCount(), Math.min(adapter.getVisibleCount(0), adapter.getMaxStack(0)));
        // Builds from the deepest card up: FrameLayout draws later children over earlier ones, so
        // card 0, added last, ends on top.
        for (int i = count - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            // Card i is lowered by i offsets and narrowed by 5% per level, so cards 0, 1 and 2 get
            // scales 1.0, 0.95 and 0.9.
            card.setTranslationY(i * adapter.getStackOffset(i));
            card.setScaleX(1f - i * 0.05f);
            addView(card);
            if (i == 0) {
                topCard = card;
            }
        }
    }

    /** Sends the top card off in that direction, as if it had been swiped. */
    public void swipeTopCard(int direction) {
        if (topCard == null || flying) {
            return;
        }
        fly(direction);
    }

    private void fly(final int direction) {
        flying = true;
        final View card = topCard;
        for (SwipeListener listener : swipeListeners) {
            listener.onSwipeProgress(card, 1f, direction);
        }
        // Moves one and a half widths away so the rotated card clears the view.
        float target = (direction == SWIPE_LEFT ? -1 : 1) * getWidth() * 1.5f;
        card.animate().translationX(target).rotation(direction == SWIPE_LEFT ? -20 : 20).setDuration(250)
                .withEndAction(() -> {
                    flying = false;
                    // Iterates over a copy so a listener may remove itself or others during
                    // onSwipe.
                    for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                        listener.onSwipe(0);
                    }
                }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // Takes the gesture only on a move more than 10px from the down point, so taps still reach
        // the card.
        return topCard != null && !flying && adapter.isSwipeEnabled(0)
                && ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (topCard == null || flying) {
            return false;
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                topCard.setTranslationX(dx);
                // Tilt is 20 degrees per full width: dragging 300px on a 900px view tilts about
                // 6.7 degrees and reports progress 1, since a third of the width is 300.
                topCard.setRotation(dx / getWidth() * 20);
                for (SwipeListener listener : swipeListeners) {
                    listener.onSwipeProgress(topCard, Math.min(1f, Math.abs(dx) / (getWidth() / 3f)), dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released past a third of the width, the card flies out; otherwise it animates
                // back to centre, upright.
                if (Math.abs(dx) > getWidth() / 3f) {
                    fly(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
                } else {
                    topCard.animate().translationX(0).rotation(0).setDuration(150).start();
                }
                return true;
        }
        return true;
    }
}
