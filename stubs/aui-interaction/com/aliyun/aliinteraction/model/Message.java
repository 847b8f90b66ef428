// Stand-in for Aliyun AUI live interaction kit (outside service, not served): a message received in the live
// room; no live room can be joined, so none arrives.
package com.aliyun.aliinteraction.model;

public class Message<T> {
    public T data;
}
