/*
 * An empty Serializable type with a fixed serialization version and no fields.
 */
package com.galredex.pbook.bean.wiki;

import java.io.Serializable;

/**
 * One entry of CreateQuestionOrReplyHandleBean.data.
 */
public class QuestionOrReplyHandleInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
