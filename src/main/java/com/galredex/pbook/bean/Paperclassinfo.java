/*
 * Carries one column (paper type) from the column list and travels between screens as a
 * Serializable extra. The server fields are private Strings. isSelected is a public flag for
 * selection state.
 */
package com.galredex.pbook.bean;

import java.io.Serializable;

/**
 * A newspaper/radio column (paper type) of the column list (PaperclassinfoResponse); passed between screens as the "elletor" extra.
 */
public class Paperclassinfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The only field written directly rather than through a setter. It defaults to false, and
	 * deserialization sets it only if the JSON has the same key.
	 */
	public boolean isSelected;
	private String basedir;
	private String basepic;
	private String paper_type;
	/**
	 * The count is text. Parse it before doing arithmetic.
	 */
	private String paper_type_count;
	private String paper_type_name;

	public String getBasedir() {
		return basedir;
	}

	public String getBasepic() {
		return basepic;
	}

	public String getPaper_type() {
		return paper_type;
	}

	/**
	 * Setters exist only for type and name, so a column can be built by hand from those two.
	 */
	public void setPaper_type(String paper_type) {
		this.paper_type = paper_type;
	}

	public String getPaper_type_count() {
		return paper_type_count;
	}

	public String getPaper_type_name() {
		return paper_type_name;
	}

	public void setPaper_type_name(String paper_type_name) {
		this.paper_type_name = paper_type_name;
	}
}
