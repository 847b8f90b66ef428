package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;

/**
 * Reply of setting the default pick-up site: only the code and the server's message are read.
 */
public class DefaultsiteResponse extends Response {
}
