// Stand-in for Aliyun AUI live pusher kit (outside service, not served): the pusher's events named by the
// app.
package com.aliyun.auipusher.config;

public enum LiveEvent {
    PUSH_STARTED
}
