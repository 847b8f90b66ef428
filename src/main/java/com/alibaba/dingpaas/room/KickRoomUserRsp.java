/*
 * Reports the interval before a kicked user may join the room again, as a bare int with no unit
 * stated in this code. It defaults to 0.
 */
package com.alibaba.dingpaas.room;

public final class KickRoomUserRsp {
    /**
     * 用户从房间被踢出到再次加入房间的间隔
     */
    public int interval;

    public KickRoomUserRsp(int interval) {
        this.interval = interval;
    }

    public KickRoomUserRsp() {
        this.interval = 0;
    }

    public int getInterval() {
        return interval;
    }

    @Override
    public String toString() {
        return "KickRoomUserRsp{"
                + "interval=" + interval
                + "}";
    }
}
