/*
 * Process-wide singleton that forwards store and context lookups to a replaceable delegate
 * environment, creating its one instance on the first getInstance call. Until setDelegate installs
 * a delegate, both lookups return null, so callers must install one first or handle null results.
 */
package app.environment;

import android.content.Context;

import app.store.AppStore;

public class EnvironmentHolder implements AppEnvironment {
    public static EnvironmentHolder instance;
    public AppEnvironment delegate;

    public static EnvironmentHolder getInstance() {
        if (instance == null) {
            synchronized (EnvironmentHolder.class) {
                if (instance == null) {
                    instance = new EnvironmentHolder();
                }
            }
        }
        return instance;
    }

    @Override
    public AppStore getStore() {
        if (delegate == null) {
            return null;
        }
        return delegate.getStore();
    }

    @Override
    public Context getContext() {
        if (delegate == null) {
            return null;
        }
        return delegate.getContext();
    }

    public AppEnvironment getDelegate() {
        return delegate;
    }

    public void setDelegate(AppEnvironment delegate) {
        this.delegate = delegate;
    }
}
