/*
 * Holds one book's descriptive fields as strings: title, author, ISBN, publisher, date,
 * description, photo and type name. It has getters only and no setters or constructor, so its
 * values come from whatever fills the fields directly.
 */
package com.galredex.pbook.entity;

import java.io.Serializable;

/**
 * A book of a borrow bag (Bagdetail.book1..3) and of the book lists.
 */
public class Bag implements Serializable {
	/**
	 * A fixed version id, so a serialized copy reads back only while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String book_author;
	private String book_date;
	private String book_desc;
	private String book_isbn;
	private String book_photo;
	private String book_publish;
	private String book_title;
	private String type_name;

	public String getBook_author() {
		return book_author;
	}

	public String getBook_date() {
		return book_date;
	}

	public String getBook_desc() {
		return book_desc;
	}

	public String getBook_isbn() {
		return book_isbn;
	}

	public String getBook_photo() {
		return book_photo;
	}

	public String getBook_publish() {
		return book_publish;
	}

	public String getBook_title() {
		return book_title;
	}

	public String getType_name() {
		return type_name;
	}
}
