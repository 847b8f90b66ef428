package app.analytics;

/**
 * 仓库基类
 */
public abstract class BaseRepository<T> {
}
