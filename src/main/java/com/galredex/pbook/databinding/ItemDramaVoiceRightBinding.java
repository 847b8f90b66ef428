/*
 * Binds the item_drama_voice_right layout to typed fields. inflate builds the view tree from
 * R.layout.item_drama_voice_right, optionally attaches it to a parent, then hands the root to
 * bind. bind resolves seven child views by id and passes them, with the root, to the constructor.
 * The resulting object holds only final references fixed at bind time and shares no other state.
 * bind is the one place where ids are checked, and any absent child stops construction with a
 * NullPointerException naming that id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

/**
 * A view binding for the item_drama_voice_right.xml layout file.
 */
public final class ItemDramaVoiceRightBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root
     * of another type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView appleOne;

    @NonNull
    public final ImageView appleTwo;

    @NonNull
    public final ImageView appleThree;

    @NonNull
    public final RoundImageView userImage;

    @NonNull
    public final ImageView voiceImage;

    @NonNull
    public final TextView voiceTime;

    @NonNull
    public final View messageBg;

    /**
     * Stores the given views without checks; bind is the path that ensures each one is non-null.
     */
    public ItemDramaVoiceRightBinding(@NonNull ConstraintLayout root, @NonNull ImageView appleOne,
                                      @NonNull ImageView appleTwo, @NonNull ImageView appleThree,
                                      @NonNull RoundImageView userImage, @NonNull ImageView voiceImage,
                                      @NonNull TextView voiceTime, @NonNull View messageBg) {
        this.root = root;
        this.appleOne = appleOne;
        this.appleTwo = appleTwo;
        this.appleThree = appleThree;
        this.userImage = userImage;
        this.voiceImage = voiceImage;
        this.voiceTime = voiceTime;
        this.messageBg = messageBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDramaVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDramaVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params while attachment is done separately
        // below; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_drama_voice_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDramaVoiceRightBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id always holds the id being looked up, so after a break it names the missing view.
            // For example, if iv_apple1 and iv_apple2 are found but iv_apple3 is not, the message
            // names iv_apple3 and no later ids are searched.
            id = R.id.iv_apple1;
            ImageView appleOne = ViewBindings.findChildViewById(rootView, id);
            if (appleOne == null) {
                break missingId;
            }

            id = R.id.iv_apple2;
            ImageView appleTwo = ViewBindings.findChildViewById(rootView, id);
            if (appleTwo == null) {
                break missingId;
            }

            id = R.id.iv_apple3;
            ImageView appleThree = ViewBindings.findChildViewById(rootView, id);
            if (appleThree == null) {
                break missingId;
            }

            id = R.id.iv_user;
            RoundImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
            if (voiceImage == null) {
                break missingId;
            }

            id = R.id.tv_voice_time;
            TextView voiceTime = ViewBindings.findChildViewById(rootView, id);
            if (voiceTime == null) {
                break missingId;
            }

            id = R.id.v_message_bg;
            View messageBg = ViewBindings.findChildViewById(rootView, id);
            if (messageBg == null) {
                break missingId;
            }

            return new ItemDramaVoiceRightBinding((ConstraintLayout) rootView, appleOne, appleTwo,
                    appleThree, userImage, voiceImage, voiceTime, messageBg);
        }
        // Reached only through break; getResourceName turns the numeric id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
