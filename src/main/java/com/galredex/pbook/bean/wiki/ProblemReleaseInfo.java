package com.galredex.pbook.bean.wiki;

import java.io.Serializable;

/**
 * rlt_data of the reply to releasing a question (ProblemReleaseResultBean).
 */
public class ProblemReleaseInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
