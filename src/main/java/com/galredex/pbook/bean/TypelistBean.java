/*
 * Serializable wrapper for a TypeBean list; the list is null until setBeans, and its elements must
 * also be serializable for serialization to succeed.
 */
package com.galredex.pbook.bean;

import com.galredex.pbook.entity.TypeBean;

import java.io.Serializable;
import java.util.List;

public class TypelistBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<TypeBean> beans;

	public List<TypeBean> getBeans() {
		return beans;
	}
	public void setBeans(List<TypeBean> beans) {
		this.beans = beans;
	}
}
