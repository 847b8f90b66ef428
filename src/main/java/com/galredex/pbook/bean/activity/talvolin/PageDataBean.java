/*
 * Pairs two HashMaps keyed by String, created empty: one for String values and one for any object.
 */
package com.galredex.pbook.bean.activity.talvolin;

import java.util.HashMap;
import java.util.Map;

public class PageDataBean {
	public Map<String,String> strMap;
	public Map<String,Object> objMap;
	public PageDataBean(){
		strMap=new HashMap<String, String>();
		objMap=new HashMap<String, Object>();
	}
}
