/*
 * Binds the item_fill_in_student_info_checkbox layout. inflate builds it and optionally attaches
 * it to a parent. bind finds the CheckBox and the name TextView by id and reuses the root
 * LinearLayout as container, so root and container are the same object. Each lookup must succeed,
 * and the first missing id ends bind with a NullPointerException naming it.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * A view binding for the item_fill_in_student_info_checkbox.xml layout file.
 */
public final class ItemFillInStudentInfoCheckboxBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView name;

    public ItemFillInStudentInfoCheckboxBinding(@NonNull LinearLayout root,
                                                @NonNull CheckBox checkBox, @NonNull LinearLayout container,
                                                @NonNull TextView name) {
        this.root = root;
        this.checkBox = checkBox;
        this.container = container;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFillInStudentInfoCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFillInStudentInfoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent contributes layout params only; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_fill_in_student_info_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFillInStudentInfoCheckboxBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup. If checkBox is found but tv_name is not, id still
            // equals R.id.tv_name when the break jumps out, so the message names tv_name.
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // This cast precedes the tv_name lookup, so a wrong root type surfaces as
            // ClassCastException before a missing tv_name can be reported.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemFillInStudentInfoCheckboxBinding((LinearLayout) rootView, checkBox, container, name);
        }
        // getResourceName turns the id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
