/*
 * Serializable holder for one custom analytics event: an identifier, string attributes and an
 * integer value, passed between screens inside intent extras.
 */
package com.galredex.pbook.activity.pay.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件信息参数
 */
public class Info4EventStatis implements Serializable
{
	private static final long	serialVersionUID	= 6279352010222606051L;
	
	/**
	 * 事件标志字符串
	 */
	public String eventId;
	
	/**
	 * 一个统计属性列表，属性名称和属性值都是字符串类型。
	 */
	public Map<String, String>	attributes = new HashMap<String, String>();
	
	/**
	 * 事件数值
	 */
	public int					eventValue ;
}
