/*
 * Supplies an Activity on demand; HomeAdvertPresenter uses it to read package info and launch
 * screens.
 */
package advert;

import android.app.Activity;

public interface ActivityProvider {

    Activity getActivity();
}
