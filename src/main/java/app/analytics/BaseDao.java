/*
 * Abstract base for DAOs whose save reports success or failure as a boolean.
 */
package app.analytics;

public abstract class BaseDao<T> {

    public abstract boolean save(T value);
}
