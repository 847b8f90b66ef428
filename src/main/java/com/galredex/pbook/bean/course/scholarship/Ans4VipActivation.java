package com.galredex.pbook.bean.course.scholarship;

import com.galredex.pbook.bean.Response;

/**
 * VIP身份激活
 */
public class Ans4VipActivation extends Response {
	
}
