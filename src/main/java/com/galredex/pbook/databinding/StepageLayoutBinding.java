/*
 * Wraps a view tree built from R.layout.stepage_layout in an immutable object. The object holds
 * the tree's LinearLayout root and twelve child views as public final fields. Both inflate
 * overloads create the tree and then call bind, and bind can also be given a tree the caller
 * already has. bind looks up each child id in a fixed order and hands the results to the
 * constructor. An instance exists only when every child was found; a missing child makes bind
 * throw instead of returning a partial binding.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.lihang.ShadowLayout;

/**
 * A view binding for the {@code stepage_layout.xml} layout resource.
 * <p>
 * This class provides direct access to UI elements declared in the XML,
 * eliminating the need for {@code findViewById()} calls.
 */
public final class StepageLayoutBinding implements ViewBinding {
    // ------------------------------------------------------------------
    // Root view — always present once inflated
    // ------------------------------------------------------------------
    @NonNull
    public final LinearLayout root;

    /** Public getter for the root view. */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the rootView that bind received, which is the top of the tree in which every
        // other field was found.
        return root;
    }

    // ------------------------------------------------------------------
    // Public fields — non-null guaranteed after bind()
    // ------------------------------------------------------------------
    @NonNull public final View bar;
    @NonNull public final RelativeLayout desktopTaskbar;
    @NonNull public final LinearLayout headerLeft;
    @NonNull public final TextView headerText;
    @NonNull public final LinearLayout layModel;
    @NonNull public final ImageView leftImg;
    @NonNull public final ScrollView scrollView;
    /**
     * Filled from the view whose id is R.id.shuoming, not from an id matching the field name, so
     * search the layout by that id when changing it.
     */
    @NonNull public final TextView instructions;
    @NonNull public final ShadowLayout slGoComplete;
    @NonNull public final ShadowLayout slShowAnswer;
    @NonNull public final TextView tvGoComplete;
    @NonNull public final TextView tvShowAnswer;

    // ------------------------------------------------------------------
    // Constructor — used by inflate / bind
    // ------------------------------------------------------------------
    public StepageLayoutBinding(
            @NonNull LinearLayout root,
            @NonNull View bar,
            @NonNull RelativeLayout desktopTaskbar,
            @NonNull LinearLayout headerLeft,
            @NonNull TextView headerText,
            @NonNull LinearLayout layModel,
            @NonNull ImageView leftImg,
            @NonNull ScrollView scrollView,
            @NonNull TextView instructions,
            @NonNull ShadowLayout slGoComplete,
            @NonNull ShadowLayout slShowAnswer,
            @NonNull TextView tvGoComplete,
            @NonNull TextView tvShowAnswer) {

        // Assigns without any null checks. The non-null promise on these fields rests on bind, so
        // a direct caller of this public constructor must supply views it has checked itself.
        this.root = root;
        this.bar = bar;
        this.desktopTaskbar = desktopTaskbar;
        this.headerLeft = headerLeft;
        this.headerText = headerText;
        this.layModel = layModel;
        this.leftImg = leftImg;
        this.scrollView = scrollView;
        this.instructions = instructions;
        this.slGoComplete = slGoComplete;
        this.slShowAnswer = slShowAnswer;
        this.tvGoComplete = tvGoComplete;
        this.tvShowAnswer = tvShowAnswer;
    }

    // ------------------------------------------------------------------
    // Static factory methods
    // ------------------------------------------------------------------

    @NonNull
    public static StepageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no LayoutParams from a container, and
        // the view is left unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. attachToParent true needs a non-null parent, because
     * parent.addView is then called on it.
     */
    @NonNull
    public static StepageLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than parent, and that root is the view bind must search. parent still supplies
        // the root's LayoutParams.
        View root = inflater.inflate(R.layout.stepage_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a LinearLayout rootView that contains all twelve ids. Returns a full binding, or
     * throws NullPointerException naming the first id not found.
     */
    @NonNull
    public static StepageLayoutBinding bind(@NonNull View rootView) {
        int viewId = R.id.bar;
        // viewId is set before each lookup, so when a lookup fails and break leaves this labeled
        // block, viewId still holds the failed id. For example, if bar, desktop_taskbar and
        // header_left are found but header_text is not, viewId was last set to R.id.header_text
        // and the message names it.
        missing:
        {
            // findChildViewById searches the views under rootView. A null result means the layout
            // lacks this id and sends control to the throw below.
            View bar = ViewBindings.findChildViewById(rootView, R.id.bar);
            if (bar == null) break missing;

            viewId = R.id.desktop_taskbar;
            RelativeLayout desktopTaskbar = ViewBindings.findChildViewById(rootView, R.id.desktop_taskbar);
            if (desktopTaskbar == null) break missing;

            viewId = R.id.header_left;
            LinearLayout headerLeft = ViewBindings.findChildViewById(rootView, R.id.header_left);
            if (headerLeft == null) break missing;

            viewId = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, R.id.header_text);
            if (headerText == null) break missing;

            viewId = R.id.lay_model;
            LinearLayout layModel = ViewBindings.findChildViewById(rootView, R.id.lay_model);
            if (layModel == null) break missing;

            viewId = R.id.left_img;
            ImageView leftImg = ViewBindings.findChildViewById(rootView, R.id.left_img);
            if (leftImg == null) break missing;

            viewId = R.id.scrollview;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollview);
            if (scrollView == null) break missing;

            viewId = R.id.shuoming;
            TextView instructions = ViewBindings.findChildViewById(rootView, R.id.shuoming);
            if (instructions == null) break missing;

            viewId = R.id.sl_go_complete;
            ShadowLayout slGoComplete = ViewBindings.findChildViewById(rootView, R.id.sl_go_complete);
            if (slGoComplete == null) break missing;

            viewId = R.id.sl_show_answer;
            ShadowLayout slShowAnswer = ViewBindings.findChildViewById(rootView, R.id.sl_show_answer);
            if (slShowAnswer == null) break missing;

            viewId = R.id.tv_go_complete;
            TextView tvGoComplete = ViewBindings.findChildViewById(rootView, R.id.tv_go_complete);
            if (tvGoComplete == null) break missing;

            viewId = R.id.tv_show_answer;
            TextView tvShowAnswer = ViewBindings.findChildViewById(rootView, R.id.tv_show_answer);
            if (tvShowAnswer == null) break missing;

            // Reached only when all twelve lookups succeeded. The cast still throws
            // ClassCastException if rootView is not a LinearLayout.
            return new StepageLayoutBinding(
                    (LinearLayout) rootView,
                    bar,
                    desktopTaskbar,
                    headerLeft,
                    headerText,
                    layModel,
                    leftImg,
                    scrollView,
                    instructions,
                    slGoComplete,
                    slShowAnswer,
                    tvGoComplete,
                    tvShowAnswer);
        }

        // Говорит, какой именно view пропал
        String resourceName = rootView.getResources()
                .getResourceName(viewId);
        // getResourceName returns a package:id/entry string, so the message ends in something like
        // id/header_text, which tells which child the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
