/*
 * Response type for a feedback submission; it adds no fields to Response.
 */
package com.galredex.pbook.bean.activity.feedback;

import com.galredex.pbook.bean.Response;

/**
 *	意见反馈（接收）
 */
public class Ans4FeedBackBean extends Response
{

    public Ans4FeedBackBean()
    {
        super();
    }

}
