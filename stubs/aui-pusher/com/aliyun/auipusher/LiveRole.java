// Stand-in for Aliyun AUI live pusher kit (outside service, not served): the part a user takes in a live
// room.
package com.aliyun.auipusher;

public enum LiveRole {
    AUDIENCE
}
