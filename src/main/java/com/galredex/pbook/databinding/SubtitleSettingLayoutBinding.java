/*
 * Wraps a view tree from R.layout.subtitle_setting_layout in an immutable object. The object holds
 * the tree's LinearLayout root and twenty-one child views: buttons, text fields, a toggle button,
 * labels and sub-layouts. inflate creates the tree and calls bind, which can also be applied to an
 * existing tree. bind looks up the twenty-one ids one by one in a fixed order and calls the
 * constructor only after all are found. A missing id makes bind throw with that id's name, and a
 * view of the wrong class fails with ClassCastException at its lookup.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * A view binding for the {@code subtitle_setting_layout.xml} layout resource.
 * <p>
 * This class provides direct access to UI elements declared in the XML,
 * eliminating the need for {@code findViewById()} calls.
 */
public final class SubtitleSettingLayoutBinding implements ViewBinding {
    // ------------------------------------------------------------------
    // Root view — always present once inflated
    // ------------------------------------------------------------------
    @NonNull
    public final LinearLayout root;

    /** Public getter for the root view. */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the view bind received as rootView; every field below was found inside it.
        return root;
    }

    // ------------------------------------------------------------------
    // Public fields — non-null guaranteed after bind()
    // ------------------------------------------------------------------
    @NonNull public final RelativeLayout adjustButtonGroup;
    @NonNull public final TextView adjustPrompt;
    @NonNull public final LinearLayout changeMargin;
    @NonNull public final LinearLayout changeSubtitle;
    @NonNull public final EditText colorString;
    @NonNull public final LinearLayout displayColor;
    @NonNull public final Button downSubtitle;
    @NonNull public final EditText editTextAlign;
    @NonNull public final EditText editTextMargin;
    @NonNull public final Button selectPlay;
    @NonNull public final Button selectSubtitle;
    @NonNull public final Button setColor;
    @NonNull public final Button setMargin;
    @NonNull public final Button setSize;
    @NonNull public final Button slowDown;
    @NonNull public final Button speedUp;
    @NonNull public final EditText subtitlePath;
    /**
     * Typed as ToggleButton, so the view with id R.id.subtitle_switch must be a ToggleButton or a
     * subclass of it; a plain Button is not enough.
     */
    @NonNull public final ToggleButton subtitleSwitch;
    @NonNull public final TextView subtitleSwitchSetting;
    @NonNull public final TextView subtitleTitle;
    /**
     * Filled from the view with id R.id.subttext_size, whose name is spelled differently from this
     * field.
     */
    @NonNull public final EditText subtitleTextSize;

    // ------------------------------------------------------------------
    // Constructor — used by inflate / bind
    // ------------------------------------------------------------------
    public SubtitleSettingLayoutBinding(
            @NonNull LinearLayout root,
            @NonNull RelativeLayout adjustButtonGroup,
            @NonNull TextView adjustPrompt,
            @NonNull LinearLayout changeMargin,
            @NonNull LinearLayout changeSubtitle,
            @NonNull EditText colorString,
            @NonNull LinearLayout displayColor,
            @NonNull Button downSubtitle,
            @NonNull EditText editTextAlign,
            @NonNull EditText editTextMargin,
            @NonNull Button selectPlay,
            @NonNull Button selectSubtitle,
            @NonNull Button setColor,
            @NonNull Button setMargin,
            @NonNull Button setSize,
            @NonNull Button slowDown,
            @NonNull Button speedUp,
            @NonNull EditText subtitlePath,
            @NonNull ToggleButton subtitleSwitch,
            @NonNull TextView subtitleSwitchSetting,
            @NonNull TextView subtitleTitle,
            @NonNull EditText subtitleTextSize) {

        // Plain assignments with no checks. Several arguments share a type, so a swapped pair of
        // Buttons or EditTexts would still compile. Keep the argument order in bind's call aligned
        // with this parameter list.
        this.root = root;
        this.adjustButtonGroup = adjustButtonGroup;
        this.adjustPrompt = adjustPrompt;
        this.changeMargin = changeMargin;
        this.changeSubtitle = changeSubtitle;
        this.colorString = colorString;
        this.displayColor = displayColor;
        this.downSubtitle = downSubtitle;
        this.editTextAlign = editTextAlign;
        this.editTextMargin = editTextMargin;
        this.selectPlay = selectPlay;
        this.selectSubtitle = selectSubtitle;
        this.setColor = setColor;
        this.setMargin = setMargin;
        this.setSize = setSize;
        this.slowDown = slowDown;
        this.speedUp = speedUp;
        this.subtitlePath = subtitlePath;
        this.subtitleSwitch = subtitleSwitch;
        this.subtitleSwitchSetting = subtitleSwitchSetting;
        this.subtitleTitle = subtitleTitle;
        this.subtitleTextSize = subtitleTextSize;
    }

    // ------------------------------------------------------------------
    // Static factory methods
    // ------------------------------------------------------------------

    @NonNull
    public static SubtitleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, then binds. With attachToParent true the parent must be non-null, because addView
     * is called on it after inflation.
     */
    @NonNull
    public static SubtitleSettingLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot is false so the returned view is this layout's root. Passing parent still
        // lets it build the root's LayoutParams.
        View root = inflater.inflate(R.layout.subtitle_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubtitleSettingLayoutBinding bind(@NonNull View rootView) {
        // viewId starts at the first id looked up, since that lookup is not preceded by its own
        // assignment.
        int viewId = R.id.adjust_button_group;
        // The labeled block is the only way out on failure. Each null check breaks to the code
        // after the block, skipping the return, and viewId at that moment names the failed lookup.
        missing:
        {
            // findChildViewById is generic and casts to the local's type without a check, so the
            // real cast happens at this assignment. If adjust_button_group were a LinearLayout,
            // this line would throw ClassCastException before the null test.
            RelativeLayout adjustButtonGroup = ViewBindings.findChildViewById(rootView, R.id.adjust_button_group);
            if (adjustButtonGroup == null) break missing;

            viewId = R.id.adjust_prompt;
            TextView adjustPrompt = ViewBindings.findChildViewById(rootView, R.id.adjust_prompt);
            if (adjustPrompt == null) break missing;

            viewId = R.id.change_margin;
            LinearLayout changeMargin = ViewBindings.findChildViewById(rootView, R.id.change_margin);
            if (changeMargin == null) break missing;

            viewId = R.id.change_subtitle;
            LinearLayout changeSubtitle = ViewBindings.findChildViewById(rootView, R.id.change_subtitle);
            if (changeSubtitle == null) break missing;

            viewId = R.id.color_string;
            EditText colorString = ViewBindings.findChildViewById(rootView, R.id.color_string);
            if (colorString == null) break missing;

            viewId = R.id.display_color;
            LinearLayout displayColor = ViewBindings.findChildViewById(rootView, R.id.display_color);
            if (displayColor == null) break missing;

            // The first missing id ends the search. If both down_subtitle and speed_up are absent,
            // only down_subtitle appears in the error, and the lookups after it never run.
            viewId = R.id.down_subtitle;
            Button downSubtitle = ViewBindings.findChildViewById(rootView, R.id.down_subtitle);
            if (downSubtitle == null) break missing;

            viewId = R.id.edit_text_align;
            EditText editTextAlign = ViewBindings.findChildViewById(rootView, R.id.edit_text_align);
            if (editTextAlign == null) break missing;

            viewId = R.id.edit_text_margin;
            EditText editTextMargin = ViewBindings.findChildViewById(rootView, R.id.edit_text_margin);
            if (editTextMargin == null) break missing;

            viewId = R.id.select_play;
            Button selectPlay = ViewBindings.findChildViewById(rootView, R.id.select_play);
            if (selectPlay == null) break missing;

            viewId = R.id.select_subtitle;
            Button selectSubtitle = ViewBindings.findChildViewById(rootView, R.id.select_subtitle);
            if (selectSubtitle == null) break missing;

            viewId = R.id.set_color;
            Button setColor = ViewBindings.findChildViewById(rootView, R.id.set_color);
            if (setColor == null) break missing;

            viewId = R.id.set_margin;
            Button setMargin = ViewBindings.findChildViewById(rootView, R.id.set_margin);
            if (setMargin == null) break missing;

            viewId = R.id.set_size;
            Button setSize = ViewBindings.findChildViewById(rootView, R.id.set_size);
            if (setSize == null) break missing;

            viewId = R.id.slow_down;
            Button slowDown = ViewBindings.findChildViewById(rootView, R.id.slow_down);
            if (slowDown == null) break missing;

            viewId = R.id.speed_up;
            Button speedUp = ViewBindings.findChildViewById(rootView, R.id.speed_up);
            if (speedUp == null) break missing;

            viewId = R.id.subtitle_path;
            EditText subtitlePath = ViewBindings.findChildViewById(rootView, R.id.subtitle_path);
            if (subtitlePath == null) break missing;

            viewId = R.id.subtitle_switch;
            // A plain Button with this id fails the ToggleButton cast with ClassCastException
            // rather than producing the missing-view error.
            ToggleButton subtitleSwitch = ViewBindings.findChildViewById(rootView, R.id.subtitle_switch);
            if (subtitleSwitch == null) break missing;

            viewId = R.id.subtitle_switch_setting;
            TextView subtitleSwitchSetting = ViewBindings.findChildViewById(rootView, R.id.subtitle_switch_setting);
            if (subtitleSwitchSetting == null) break missing;

            viewId = R.id.subtitle_title;
            TextView subtitleTitle = ViewBindings.findChildViewById(rootView, R.id.subtitle_title);
            if (subtitleTitle == null) break missing;

            // The id here is subttext_size, while the local and the field are subtitleTextSize. A
            // failure reports the id name.
            viewId = R.id.subttext_size;
            EditText subtitleTextSize = ViewBindings.findChildViewById(rootView, R.id.subttext_size);
            if (subtitleTextSize == null) break missing;

            // Runs only after all twenty-one lookups return non-null. The arguments follow the
            // constructor's parameter order one-to-one, and the cast needs a LinearLayout root.
            return new SubtitleSettingLayoutBinding(
                    (LinearLayout) rootView,
                    adjustButtonGroup,
                    adjustPrompt,
                    changeMargin,
                    changeSubtitle,
                    colorString,
                    displayColor,
                    downSubtitle,
                    editTextAlign,
                    editTextMargin,
                    selectPlay,
                    selectSubtitle,
                    setColor,
                    setMargin,
                    setSize,
                    slowDown,
                    speedUp,
                    subtitlePath,
                    subtitleSwitch,
                    subtitleSwitchSetting,
                    subtitleTitle,
                    subtitleTextSize);
        }

        // Говорит, какой именно view пропал
        String resourceName = rootView.getResources()
                .getResourceName(viewId);
        // getResourceName yields package:id/entry, so a missing speed_up button produces a message
        // ending in id/speed_up.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
