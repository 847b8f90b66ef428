// Stand-in for Aliyun AUI live interaction kit (outside service, not served): to whom a group operation is
// broadcast.
package com.aliyun.aliinteraction.enums;

public enum BroadcastType {
    NONE(0), ALL(2);

    private final int value;

    BroadcastType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
