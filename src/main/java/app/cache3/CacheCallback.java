/*
 * Receives the result of a cache scan: either grouped entries or nothing.
 */
package app.cache3;

import app.model.TreeNode;

import java.util.List;

// 数据缓存回调接口
public interface CacheCallback {
    void onCacheLoaded(List<TreeNode> cacheList);

    void onCacheEmpty();
}
