package com.galredex.pbook.bean.newspaper;

/**
 * Message body that asks the paper page to refresh one comment: type says what happened
 * ("submit_add" ...), cmtid the paper, subcmtid the comment replied to, context the text.
 */
public class PaperdetailPartrefreshBean {
	public String type;
	public String cmtid;
	public String subcmtid;
	public String context;
}
