/*
 * Interface that hands callers a shared app store and an Android Context.
 */
package app.environment;

import android.content.Context;

import app.store.AppStore;

public interface AppEnvironment {
    AppStore getStore();

    Context getContext();
}
