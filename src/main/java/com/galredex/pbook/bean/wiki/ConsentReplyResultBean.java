package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

/**
 * Reply to up-voting an answer ("/faq/answerup.json"): only the result code.
 */
public class ConsentReplyResultBean extends Response {
}
