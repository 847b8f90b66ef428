package com.aliyun.android.libqueen.node;

import androidx.annotation.RestrictTo;

/**
 * Base class holding a native node handle and the engine handle that created it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class BaseHandle {

    /**
     * current node handle
     */
    public long mHandle = 0;
    /**
     * the engine handle which create current node
     */

    public long mEngineHandle = 0;

    /**
     * Throws IllegalStateException unless both the node handle and the engine handle are non-zero;
     * call it before using the node.
     */
    public void checkState() {
        if (!isValid()) {
            throw new IllegalStateException("queen handler error");
        }
    }
    /**
     * Runs when the object is collected and goes through release(), so an override of release() is
     * reached here too.
     */
    @Override
    public void finalize() {
        release();
    }

    /**
     * get current node handle
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * whether both the node handle and the engine handle are valid
     */
    public boolean isValid() {
        return mHandle != 0 && mEngineHandle != 0;
    }

    /**
     * set node handle to invalid
     */
    public void release() {
        // Only the node handle is cleared; mEngineHandle keeps its value, but isValid() still
        // turns false.
        mHandle = 0;
    }

    /**
     * set current node handle after create node
     *
     * @param handle handle id
     */
    public void setHandle(long handle) {
        mHandle = handle ;
    }
}
