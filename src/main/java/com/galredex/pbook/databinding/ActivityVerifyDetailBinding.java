/*
 * Binds the activity_verify_detail layout, giving the root LinearLayout and thirty descendant
 * views as public final fields. Both inflate overloads build the tree from the layout resource and
 * end in bind, which can also be used on a tree that already exists. bind resolves the thirty ids
 * one by one, in alphabetical order of id name. It either hands all of them to the constructor or
 * stops at the first absent id and throws NullPointerException naming it. The constructor only
 * stores what it receives, so the argument order of bind's final call and the parameter order must
 * stay in step.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.VideoView;

/**
 * Each field is final and set once in the constructor. Nothing here changes them, so they refer to
 * the views found when bind ran.
 */
public final class ActivityVerifyDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout flSpeed;

    /**
     * Filled from id iv_1. ivDigit2 to ivDigit5 come from iv_2 to iv_5 in the same way.
     */
    @NonNull
    public final ImageView ivDigit1;

    @NonNull
    public final ImageView ivDigit2;

    @NonNull
    public final ImageView ivDigit3;

    @NonNull
    public final ImageView ivDigit4;

    @NonNull
    public final ImageView ivDigit5;

    @NonNull
    public final ImageView ivBack;

    /**
     * ivOne, ivThree and ivTwo are declared, passed and looked up in the order one, three, two,
     * which is alphabetical by id, not numeric.
     */
    @NonNull
    public final ImageView ivOne;

    @NonNull
    public final ImageView ivThree;

    @NonNull
    public final ImageView ivTwo;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llThree;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final RelativeLayout rlHeader;

    /**
     * Filled from id tv_1. tvDigit2 to tvDigit5 come from tv_2 to tv_5.
     */
    @NonNull
    public final TextView tvDigit1;

    @NonNull
    public final TextView tvDigit2;

    @NonNull
    public final TextView tvDigit3;

    @NonNull
    public final TextView tvDigit4;

    @NonNull
    public final TextView tvDigit5;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvYes;

    /**
     * The app's own VideoView type, taken from id videoView.
     */
    @NonNull
    public final VideoView videoView;

    @NonNull
    public final View viewLine;

    /**
     * Thirty-one arguments arrive positionally. Thirteen TextView, nine ImageView and four
     * LinearLayout parameters share types, so a swapped pair compiles and silently binds the wrong
     * view.
     */
    public ActivityVerifyDetailBinding(@NonNull LinearLayout root, @NonNull EditText editText,
            @NonNull FrameLayout flSpeed, @NonNull ImageView ivDigit1, @NonNull ImageView ivDigit2,
            @NonNull ImageView ivDigit3, @NonNull ImageView ivDigit4, @NonNull ImageView ivDigit5,
            @NonNull ImageView ivBack, @NonNull ImageView ivOne, @NonNull ImageView ivThree,
            @NonNull ImageView ivTwo, @NonNull LinearLayout llOne, @NonNull LinearLayout llThree,
            @NonNull LinearLayout llTwo, @NonNull RelativeLayout rlHeader,
            @NonNull TextView tvDigit1, @NonNull TextView tvDigit2, @NonNull TextView tvDigit3,
            @NonNull TextView tvDigit4, @NonNull TextView tvDigit5, @NonNull TextView tvDesc,
            @NonNull TextView tvNo, @NonNull TextView tvOne, @NonNull TextView tvSpeed,
            @NonNull TextView tvThree, @NonNull TextView tvTitle, @NonNull TextView tvTwo,
            @NonNull TextView tvYes, @NonNull VideoView videoView, @NonNull View viewLine) {
        this.root = root;
        this.editText = editText;
        this.flSpeed = flSpeed;
        this.ivDigit1 = ivDigit1;
        this.ivDigit2 = ivDigit2;
        this.ivDigit3 = ivDigit3;
        this.ivDigit4 = ivDigit4;
        this.ivDigit5 = ivDigit5;
        this.ivBack = ivBack;
        this.ivOne = ivOne;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.llOne = llOne;
        this.llThree = llThree;
        this.llTwo = llTwo;
        this.rlHeader = rlHeader;
        this.tvDigit1 = tvDigit1;
        this.tvDigit2 = tvDigit2;
        this.tvDigit3 = tvDigit3;
        this.tvDigit4 = tvDigit4;
        this.tvDigit5 = tvDigit5;
        this.tvDesc = tvDesc;
        this.tvNo = tvNo;
        this.tvOne = tvOne;
        this.tvSpeed = tvSpeed;
        this.tvThree = tvThree;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
        this.tvYes = tvYes;
        this.videoView = videoView;
        this.viewLine = viewLine;
    }

    /**
     * Returns root as LinearLayout, narrowing the View that ViewBinding declares, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVerifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attachToParent is true, because the inflater would then return
        // parent instead of the layout's own root. parent still supplies layout params, and
        // attaching is done by hand below.
        View view = inflater.inflate(R.layout.activity_verify_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before bind
            // runs.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityVerifyDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step stores the id before searching, so a break leaves id naming the absent view.
        // The earliest missing id in this sequence is the one reported.
        missingId: {
            id = R.id.et;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.fl_speed;
            FrameLayout flSpeed = ViewBindings.findChildViewById(rootView, id);
            if (flSpeed == null) {
                break missingId;
            }

            // The locals iv1 to iv5 and tv1 to tv5 carry the numbered ids into the ivDigit and
            // tvDigit fields.
            id = R.id.iv_1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv_3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv_4;
            ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.iv_5;
            ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
            if (iv5 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Reordering these lookups alone would change only which id a failure reports. Which
            // view lands in which field is set by the argument list of the final constructor call.
            id = R.id.iv_one;
            ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
            if (ivOne == null) {
                break missingId;
            }

            id = R.id.iv_three;
            ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
            if (ivThree == null) {
                break missingId;
            }

            id = R.id.iv_two;
            ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivTwo == null) {
                break missingId;
            }

            id = R.id.ll_one;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.ll_three;
            LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
            if (llThree == null) {
                break missingId;
            }

            id = R.id.ll_two;
            LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // Assignment to VideoView checks the class, so another view type under videoView
            // throws ClassCastException, not the missing-view error.
            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Last lookup, so a missing view_line is reported only if every earlier id was found.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeed. This argument list ties each local to
            // its field, so its order, not the lookup order, must match the constructor. The root
            // cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityVerifyDetailBinding((LinearLayout) rootView, editText, flSpeed, iv1,
                    iv2, iv3, iv4, iv5, ivBack, ivOne, ivThree, ivTwo, llOne, llThree, llTwo,
                    rlHeader, tv1, tv2, tv3, tv4, tv5, tvDesc, tvNo, tvOne, tvSpeed, tvThree,
                    tvTitle, tvTwo, tvYes, videoView, viewLine);
        }
        // Example: if et and fl_speed are found but iv_1 is not, id still holds R.id.iv_1, no
        // further lookups run, and the message ends with that id's full resource name, ending in
        // id/iv_1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
