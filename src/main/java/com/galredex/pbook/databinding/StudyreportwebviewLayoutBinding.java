/*
 * Wraps a view tree from R.layout.studyreportwebview_layout: a LinearLayout root with a
 * ProgressBar, a ScrollView, a WebView and an included header. The header's own children are bound
 * by StudyreportwebviewHeaderLayoutBinding. bind finds the header view first, delegates to that
 * class's bind, and then looks up the remaining three ids. The result exists only when all of them
 * were found, header children included.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * A view binding for the {@code studyreportwebview_layout.xml} layout resource.
 * <p>
 * This class provides direct access to UI elements declared in the XML,
 * eliminating the need for {@code findViewById()} calls.
 */
public final class StudyreportwebviewLayoutBinding implements ViewBinding {
    // ------------------------------------------------------------------
    // Root view — always present once inflated
    // ------------------------------------------------------------------
    @NonNull
    public final LinearLayout root;

    /** Public getter for the root view. */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    // ------------------------------------------------------------------
    // Public fields — non-null guaranteed after bind()
    // ------------------------------------------------------------------
    @NonNull public final StudyreportwebviewHeaderLayoutBinding header;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ScrollView scrollView;
    @NonNull public final WebView webView;

    // ------------------------------------------------------------------
    // Constructor — used by inflate / bind
    // ------------------------------------------------------------------
    public StudyreportwebviewLayoutBinding(
            @NonNull LinearLayout root,
            @NonNull StudyreportwebviewHeaderLayoutBinding header,
            @NonNull ProgressBar progressBar,
            @NonNull ScrollView scrollView,
            @NonNull WebView webView) {

        this.root = root;
        this.header = header;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    // ------------------------------------------------------------------
    // Static factory methods
    // ------------------------------------------------------------------

    @NonNull
    public static StudyreportwebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, which receives the root after inflation.
     */
    @NonNull
    public static StudyreportwebviewLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot false keeps the layout root as the returned view, so bind searches it and
        // not parent.
        View root = inflater.inflate(R.layout.studyreportwebview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyreportwebviewLayoutBinding bind(@NonNull View rootView) {
        int viewId = R.id.headerlay;
        missing:
        {
            // The header is looked up as a plain View because it is only handed to the nested
            // bind, which casts it to RelativeLayout.
            View headerImpl = ViewBindings.findChildViewById(rootView, R.id.headerlay);
            if (headerImpl == null) break missing;
            // The nested bind throws its own NullPointerException when a header child is missing,
            // so that error names a header id rather than R.id.headerlay. This method's message is
            // not reached in that case. The nested cast also throws ClassCastException if the
            // headerlay view is not a RelativeLayout.
            StudyreportwebviewHeaderLayoutBinding header = StudyreportwebviewHeaderLayoutBinding.bind(headerImpl);

            viewId = R.id.pb;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pb);
            if (progressBar == null) break missing;

            viewId = R.id.scrollview;
            // Uses the same id name, R.id.scrollview, that the stepage layout binding looks for.
            // Each search is confined to its own rootView, so the two do not clash.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollview);
            if (scrollView == null) break missing;

            viewId = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
            if (webView == null) break missing;

            // Reached only after the header and all three other ids were found. rootView must be a
            // LinearLayout or the cast throws ClassCastException.
            return new StudyreportwebviewLayoutBinding(
                    (LinearLayout) rootView,
                    header,
                    progressBar,
                    scrollView,
                    webView);
        }

        // Говорит, какой именно view пропал
        String resourceName = rootView.getResources()
                .getResourceName(viewId);
        // The message names the failed id in package:id/entry form, for example ending in id/pb
        // when the progress bar is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
