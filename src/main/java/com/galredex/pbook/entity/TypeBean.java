package com.galredex.pbook.entity;

import java.io.Serializable;

/**
 * One book type of "/booktype/typelist.json" (name, description, picture), kept in the session.
 */
public class TypeBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String type_name;
	private String type_desc;
	private String type_pic;

	public String getType_name() {
		return type_name;
	}

	public String getType_desc() {
		return type_desc;
	}

	public String getType_pic() {
		return type_pic;
	}
}
