package guidebuilder;

import android.app.Activity;

/**
 * Builds a newbie guide (a highlight over the screen) for an activity or a fragment; it keeps
 * the screen it is for.
 */
public class GuideBuilder {

    public final Activity activity;
    public final Object fragment;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public GuideBuilder(android.app.Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }

    public GuideBuilder(androidx.fragment.app.Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }
}
