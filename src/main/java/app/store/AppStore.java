package app.store;

/**
 * The app-wide store handed out by app.environment.AppEnvironment.getStore().
 */
public interface AppStore {
}
