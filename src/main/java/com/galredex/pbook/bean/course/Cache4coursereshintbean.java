/*
 * Serializable holder for a map from string keys to boolean flags; maps is null until assigned.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;
import java.util.Map;

public class Cache4coursereshintbean implements Serializable{

	private static final long serialVersionUID = 1L;

	public Map<String, Boolean> maps; 
}
