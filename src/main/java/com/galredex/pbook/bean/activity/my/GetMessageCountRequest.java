package com.galredex.pbook.bean.activity.my;

import com.galredex.pbook.bean.Request;

/**
 * Asks for the count of unread messages. Its reply is read as GetAllSongListResponse.
 */
public class GetMessageCountRequest extends Request {
    public static final String NET_TYPE = "/message/queryunreadmessage.json";

    public GetMessageCountRequest() {
        initNetConfig(GetMessageCountRequest.class, GetAllSongListResponse.class, NET_TYPE);
    }
}
