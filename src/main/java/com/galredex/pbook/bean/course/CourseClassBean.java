/*
 * Serializable category entry holding code name, picture, value, column, table and hotspot
 * strings, plus a public mutable isSelected flag.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;

public class CourseClassBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * isSelected is not transient, so it is serialized along with the data fields. It is false on
	 * a new instance until set.
	 */
	public boolean isSelected;
	
	private String codename;
	private String codepic;
	private String codevalue;
	private String columnname;
	private String hotspot;
	private String tablename;
	
	public String getCodename() {
		return codename;
	}
	public String getCodepic() {
		return codepic;
	}
	public String getCodevalue() {
		return codevalue;
	}
	public String getColumnname() {
		return columnname;
	}
	public String getHotspot() {
		return hotspot;
	}
	public String getTablename() {
		return tablename;
	}
	public void setCodename(String codename) {
		this.codename = codename;
	}
	public void setCodepic(String codepic) {
		this.codepic = codepic;
	}
	public void setCodevalue(String codevalue) {
		this.codevalue = codevalue;
	}
	public void setColumnname(String columnname) {
		this.columnname = columnname;
	}
	public void setHotspot(String hotspot) {
		this.hotspot = hotspot;
	}
	public void setTablename(String tablename) {
		this.tablename = tablename;
	}
	
	
}
