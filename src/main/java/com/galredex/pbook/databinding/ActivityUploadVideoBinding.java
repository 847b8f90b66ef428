/*
 * Binds the activity_upload_video layout. bind resolves sixteen required descendant views by id in
 * a fixed order, then hands them with the root LinearLayout to the constructor, which stores each
 * in a public final field. inflate creates the tree from the layout resource and always ends in
 * bind, so both routes apply the same all-or-nothing check. The first id that cannot be found
 * stops the lookups and raises NullPointerException naming it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.VideoView;

/**
 * Every field is set once by the constructor and never reassigned, so the references keep pointing
 * at the views found when bind ran.
 */
public final class ActivityUploadVideoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout clAdd;

    /**
     * Filled from the view with id et. In this binding the field names do not always match the
     * ids.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView ivAddVideo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llVerifyResult;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView tvAddVideo;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvReupload;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpload;

    /**
     * Holds the app's own VideoView type, taken from id video_view.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * Taken from id view, typed as plain View, so any view class there is accepted.
     */
    @NonNull
    public final View topDivider;

    /**
     * Taken from id view_line.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * The order must match the call at the end of bind. Seven TextView and two View parameters
     * share types, so a swap still compiles and binds the wrong view.
     */
    public ActivityUploadVideoBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clAdd,
            @NonNull EditText editText, @NonNull ImageView ivAddVideo, @NonNull ImageView ivBack,
            @NonNull LinearLayout llVerifyResult, @NonNull RelativeLayout rlHeader,
            @NonNull TextView tvAddVideo, @NonNull TextView tvDesc, @NonNull TextView tvFlag,
            @NonNull TextView tvResult, @NonNull TextView tvReupload, @NonNull TextView tvTitle,
            @NonNull TextView tvUpload, @NonNull VideoView videoView, @NonNull View topDivider,
            @NonNull View bottomDivider) {
        this.root = root;
        this.clAdd = clAdd;
        this.editText = editText;
        this.ivAddVideo = ivAddVideo;
        this.ivBack = ivBack;
        this.llVerifyResult = llVerifyResult;
        this.rlHeader = rlHeader;
        this.tvAddVideo = tvAddVideo;
        this.tvDesc = tvDesc;
        this.tvFlag = tvFlag;
        this.tvResult = tvResult;
        this.tvReupload = tvReupload;
        this.tvTitle = tvTitle;
        this.tvUpload = tvUpload;
        this.videoView = videoView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, since attaching through it would return
        // parent rather than the new root. parent still supplies layout params, and addView below
        // does the attaching.
        View view = inflater.inflate(R.layout.activity_upload_video, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this throws
            // before any binding exists.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityUploadVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Storing each id before its lookup lets a break carry the absent view's id out of the
        // block. The lookup order fixes which id is reported when several are missing.
        missingId: {
            id = R.id.cl_add;
            ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
            if (clAdd == null) {
                break missingId;
            }

            id = R.id.et;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.iv_add_video;
            ImageView ivAddVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivAddVideo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_verify_result;
            LinearLayout llVerifyResult = ViewBindings.findChildViewById(rootView, id);
            if (llVerifyResult == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.tv_add_video;
            TextView tvAddVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddVideo == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_reupload;
            TextView tvReupload = ViewBindings.findChildViewById(rootView, id);
            if (tvReupload == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.video_view;
            // Assigning to VideoView checks the found view's class, so a different class under
            // video_view throws ClassCastException instead of reaching the missing-view message.
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The locals view and viewLine become topDivider and bottomDivider in the constructor
            // call below.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityUploadVideoBinding((LinearLayout) rootView, clAdd, editText,
                    ivAddVideo, ivBack, llVerifyResult, rlHeader, tvAddVideo, tvDesc, tvFlag,
                    tvResult, tvReupload, tvTitle, tvUpload, videoView, view, viewLine);
        }
        // Example: if every lookup through tv_result succeeds and tv_reupload is absent, id holds
        // R.id.tv_reupload, and the thrown message ends with its full resource name, ending in
        // id/tv_reupload.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
