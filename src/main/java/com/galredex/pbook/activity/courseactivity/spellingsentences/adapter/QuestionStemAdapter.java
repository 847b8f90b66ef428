/*
 * showAnswer and onBindViewHolder work as a pair: showAnswer marks a slot revealed, stores its
 * drawable, records the position in pendingCheckPosition and the text in expectedText, then asks
 * for a rebind; the next bind of that position consumes the pending mark and reports the result
 * through StemListener. On a mismatch the swing's end calls resetItemAfterSwing, which hides the
 * slot again and then calls listener.clear(). The two star bitmaps are decoded once in the
 * constructor and picked at random by playStarAnimation. Text and image sizes are chosen on each
 * bind from tablet or phone dimensions.
 */
package com.galredex.pbook.activity.courseactivity.spellingsentences.adapter;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.ScreenUtils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.databinding.ItemSpellingSentencesTgTextBinding;
import com.galredex.pbook.databinding.SelectorPuzzleLayoutBinding;

import stem.StemItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import motion.Bounds;
import motion.Interpolators;
import motion.MotionBuilder;
import motion.RandomSourceProvider;

import sprite.BitmapImageSource;
import sprite.ImageSource;

/**
 * Binds the sentence stem as text items, image slots and thin spacers. A revealed slot is checked
 * against expectedText on its first bind after showAnswer. A match plays stars, and a mismatch
 * swings and then resets the slot.
 */
public class QuestionStemAdapter extends RecyclerView.Adapter {

    public final Context context;
    public List<StemItem> items;
    public final LayoutInflater inflater;
    public StemListener listener;
    public String expectedText;
    public final List<Bitmap> starBitmaps;
    /**
     * NO_POSITION means no check is waiting. Only one position is held: if showAnswer is called
     * for 2 and then for 5 before 2 rebinds, slot 2 is only redrawn and never checked, and 5 is
     * compared with the second expectedText.
     */
    private int pendingCheckPosition = RecyclerView.NO_POSITION;

    /**
     * StemItem.type "0" maps to TEXT_TYPE, "1" to IMAGE_TYPE and anything else, null included, to
     * SPACER_TYPE; the numbers only need to differ from each other.
     */
    public final int TEXT_TYPE = 100;
    public final int IMAGE_TYPE = 101;
    public final int SPACER_TYPE = 102;

    public QuestionStemAdapter(Context context, List<StemItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        starBitmaps = loadStarBitmaps();
    }

    /**
     * Index 0 holds the yellow star and index 1 the white one; createRandomBitmap picks between
     * them with equal odds.
     */
    public final List<Bitmap> loadStarBitmaps() {
        List<Bitmap> bitmaps = new ArrayList<>();
        Bitmap decodeResource1 = decodeSampledBitmap(context.getResources(), R.drawable.puzzle_star_yellow, 10, 10);
        Bitmap decodeResource2 = decodeSampledBitmap(context.getResources(), R.drawable.puzzle_star_white, 10, 10);

        bitmaps.add(decodeResource1);
        bitmaps.add(decodeResource2);
        return bitmaps;
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds set, only fills outWidth and
     * outHeight; the second decodes the pixels at the power-of-two sample size worked out from
     * them, so the star is not held at full size.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Doubles the sample size while both halved sides, divided by it, stay above the request. For
     * a 100x100 source and a 10x10 request the halves are 50, and 50, 25 and 12 all exceed 10,
     * giving 2, 4 and then 8; at 8 the quotient 6 does not, so 8 is returned and the bitmap comes
     * out about 12 pixels across. A source already within the request returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / sampleSize) > reqHeight
                    && (halfWidth / sampleSize) > reqWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    @Override
    public int getItemViewType(int position) {
        StemItem item = items.get(position);
        // Calling equals on the literal rather than on item.type lets a null type reach the spacer
        // branch instead of throwing.
        if ("0".equals(item.type)) {
            return TEXT_TYPE;
        } else if ("1".equals(item.type)) {
            return IMAGE_TYPE;
        } else {
            return SPACER_TYPE;
        }
    }

    /**
     * Starts a star burst inside target from a point computed from the slot size, not from
     * target's measured size. The setup runs in a try block, so a failure is only logged and the
     * caller still goes on to notify the listener.
     */
    public void playStarAnimation(ViewGroup target) {
        try {
            //播放五角星动画
            int bitmapSize = starBitmaps.size();
            // Called by the motion code with its own Random whenever it needs a star bitmap;
            // bitmapSize is read once here.
            RandomSourceProvider randomSourceProvider = r -> createRandomBitmap(bitmapSize, r);
            // Create the bounds in which we'll run the animation.
            int width,height;
            if (DeviceUtils.isTablet()){
                width = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_60);
                 height = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_60);
            }else {
                width = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_90);
                height = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_90);
            }
            int w = width/2;
            // Dividing before multiplying truncates first: a 180 px slot gives h = 180 / 5 * 2 =
            // 72, with w = 90.
            int h = height/5*2;
            // Start point of the stars inside the target view.
            int x = w, y = h;
            Bounds bounds = new Bounds(x, y);
            // The stars are drawn within a 240 x 240 area centred on the start point.
            int explodeViewWidth = 240;
            int explodeViewHeight = 240;
            MotionBuilder builder = new MotionBuilder(context, randomSourceProvider, bounds, target)
                    .setEmissionInterval(100)
                    .setEmissionRate(600f)
                    .setTimeToLive(1100)
                    .setTargetRect(new Rect(x - explodeViewWidth / 2, y - explodeViewHeight / 2,
                            x + explodeViewWidth / 2, y + explodeViewHeight / 2))
                    .setVelocityX(0, 60).setVelocityY(0, 60)
                    .setInterpolator(Interpolators.createInterpolator())
                    .setRotation(360, 180).setMaxRotation(360);
            // Start the motion.
            builder.start();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * nextInt(bitmapSize) yields 0 to bitmapSize - 1, so the index is always in range of
     * starBitmaps.
     */
    private ImageSource createRandomBitmap(int bitmapSize, Random r) {
        Bitmap bitmap= this.starBitmaps.get(r.nextInt(bitmapSize));
        return new BitmapImageSource(bitmap);
    }


    /**
     * Runs at the end of the swing with the position captured at bind time. Clearing revealed
     * makes the rebind take the hidden branch, and since pendingCheckPosition was already reset no
     * second check happens; clear() runs only after the slot is cleared.
     */
    private void resetItemAfterSwing(final int position, Animator animator) {
        StemItem item = items.get(position);
        item.revealed = false;
        item.drawable = null;
        items.set(position, item);
        notifyItemChanged(position);
        if (listener != null) {
            listener.clear();
        }
    }

    /**
     * Stores the text that this slot is compared against. The check happens once, when the slot
     * rebinds after notifyItemChanged.
     */
    public void showAnswer(int itemIndex, Drawable drawable, String expectedText) {
        this.expectedText = expectedText;
        this.pendingCheckPosition = itemIndex;
        // The item is changed in place, so items.set writes back the same object; itemIndex must
        // be in range of items.
        StemItem stemItem = items.get(itemIndex);
        stemItem.revealed = true;
        stemItem.drawable = drawable;
        items.set(itemIndex, stemItem);
        notifyItemChanged(itemIndex);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StemItem item = items.get(position);
        if (holder instanceof TextHolder) {
            TextHolder textHolder = (TextHolder) holder;
            textHolder.text.getPaint().setFakeBoldText(true);
            ViewGroup.LayoutParams layoutParams = textHolder.text.getLayoutParams();

                if (DeviceUtils.isTablet()){//平板
                    layoutParams.height = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_60);

                }else {//手机
                    layoutParams.height = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_100);

                }
            textHolder.text.setLayoutParams(layoutParams);
            textHolder.text.setText(item.text);
            // COMPLEX_UNIT_PX makes setTextSize take the looked-up number as raw pixels rather
            // than treating it as sp.
            if (DeviceUtils.isTablet()){//平板
                textHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.getDimenPixelSize(context,R.dimen.sp_20));
            }else {

                textHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.getDimenPixelSize(context,R.dimen.sp_36));
            }


        } else if (holder instanceof QuestionStemImageHolder) {
            QuestionStemImageHolder imageHolder = (QuestionStemImageHolder) holder;

            // The slot background and firstImage get the same square as an option tile in
            // OptionsAdapter; secondImage, which shows the placed answer, is not resized here.
            ViewGroup.LayoutParams llp = imageHolder.background.getLayoutParams();
            if (DeviceUtils.isTablet()){//平板

                llp.width = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_60);
                llp.height = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_60);

            }else {//手机
                llp.width = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_90);
                llp.height = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_90);

            }
            ViewGroup.LayoutParams llp1 = imageHolder.firstImage.getLayoutParams();
            if (DeviceUtils.isTablet()){//平板

                llp1.width = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_60);
                llp1.height = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_60);

            }else {//手机
                llp1.width = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_90);
                llp1.height = ScreenUtils.getDimenPixelSize(context,R.dimen.dp_90);

            }
            imageHolder.firstImage.setLayoutParams(llp1);
            imageHolder.background.setLayoutParams(llp);

            // Only the first bind after showAnswer checks the slot. Later rebinds only redraw it.
            // expectedText must already be set by showAnswer before a revealed slot binds.
            if (item.revealed) {
                imageHolder.secondImage.setImageDrawable(item.drawable);
                imageHolder.secondImage.setVisibility(View.VISIBLE);
                // The pending mark is cleared before comparing, so the rebind from
                // resetItemAfterSwing, a scroll or any later notify sees check false and only
                // redraws.
                boolean check = position == pendingCheckPosition;
                if (check) {
                    pendingCheckPosition = RecyclerView.NO_POSITION;
                }
                // item.text is the slot's own text; a null item.text counts as a mismatch, while a
                // null expectedText would throw.
                if (check && expectedText.equals(item.text)) {
                    playStarAnimation(imageHolder.background);
                    if (listener != null) {
                        listener.onAnswerChecked(true);
                    }
                } else if (check) {
                    if (listener != null) {
                        listener.onAnswerChecked(false);
                    }
                    // The swing plays on secondImage for 800 ms and only its end resets the slot,
                    // so the wrong answer stays visible while it swings.
                    YoYo.with(Techniques.Swing)
                            .duration(800)
                            .onEnd(animator -> resetItemAfterSwing(position, animator))
                            .playOn(imageHolder.secondImage);
                }
            } else {
                // INVISIBLE keeps the slot's space; setting it on every unrevealed bind clears a
                // recycled holder that last showed an answer.
                imageHolder.secondImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TEXT_TYPE) {
            ItemSpellingSentencesTgTextBinding binding = ItemSpellingSentencesTgTextBinding.inflate(
                    inflater, parent, false
            );
            return new TextHolder(binding.getRoot());
        }
        if (viewType == IMAGE_TYPE) {
            SelectorPuzzleLayoutBinding viewBind = SelectorPuzzleLayoutBinding.inflate(
                    inflater, parent, false
            );
            return new QuestionStemImageHolder(viewBind.getRoot());
        }
        LinearLayout spacer = new LinearLayout(context);
        spacer.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1
        ));
        return new SpacerHolder(spacer);
    }

    /**
     * Replaces the list reference only; pendingCheckPosition and expectedText are left as they
     * were.
     */
    public void setData(List<StemItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * May be null; every callback site checks for null first.
     */
    public void setListener(StemListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public boolean isItemRevealed(int position) {
        return this.items.get(position).revealed;
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public TextHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_problem);
        }
    }

    /**
     * Looks up its views by id, so the inflated layout must contain lay_bg, img1, img2 and
     * container.
     */
    public static class QuestionStemImageHolder extends RecyclerView.ViewHolder {
        public ImageView firstImage, secondImage;
        public FrameLayout container;
        public RelativeLayout background;

        public QuestionStemImageHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.lay_bg);
            firstImage = itemView.findViewById(R.id.img1);
            secondImage = itemView.findViewById(R.id.img2);
            container = itemView.findViewById(R.id.container);
        }
    }

    public static class SpacerHolder extends RecyclerView.ViewHolder {
        public SpacerHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * onAnswerChecked fires once per consumed check, true on a match; clear fires only after a
     * mismatched slot has been reset at the end of its swing.
     */
    public interface StemListener {
        void onAnswerChecked(boolean result);

        void clear();
    }
}
