/*
 * Binds the item_fm_radiolist layout. inflate builds the tree from R.layout.item_fm_radiolist,
 * optionally attaches it to a parent, and delegates to bind. bind looks up ten children by id in a
 * fixed order: a SeekBar, five ImageViews, a nested RelativeLayout and three TextViews. It passes
 * them with the root to the constructor, whose final fields then hold those references. If any
 * lookup returns null, construction stops and a NullPointerException reports the resource name of
 * the first missing id.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * A view binding for the item_fm_radiolist.xml layout file.
 */
public final class ItemFmRadiolistBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final SeekBar downloadProgress;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView detailText;

    /**
     * Takes the views as given without null checks; bind is what ensures all eleven are non-null.
     */
    public ItemFmRadiolistBinding(@NonNull RelativeLayout root, @NonNull SeekBar downloadProgress,
                                  @NonNull ImageView image1, @NonNull ImageView image2,
                                  @NonNull ImageView image3, @NonNull ImageView image4,
                                  @NonNull ImageView image5, @NonNull RelativeLayout layout,
                                  @NonNull TextView title, @NonNull TextView subtitle,
                                  @NonNull TextView detailText) {
        this.root = root;
        this.downloadProgress = downloadProgress;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFmRadiolistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFmRadiolistBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only informs layout params; addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_fm_radiolist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFmRadiolistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is reassigned before each of the ten lookups, so after a break it holds the first
            // id that was not found. For example, with downingbar and img through img3 present but
            // img4 absent, the message names img4, and img5, laylay and txt1 to txt3 are never
            // searched.
            id = R.id.downingbar;
            SeekBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.img4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.img5;
            ImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            // laylay is resolved by id like the other children rather than cast from rootView.
            id = R.id.laylay;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The root is cast only after all ten children are found, so a root that is not a
            // RelativeLayout fails with ClassCastException only when every lookup has succeeded.
            return new ItemFmRadiolistBinding((RelativeLayout) rootView, downloadProgress, image1,
                    image2, image3, image4, image5, layout, title, subtitle, detailText);
        }
        // Reached only through break; getResourceName gives the readable id name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
