package com.galredex.pbook.bean.activity.scancoursebook;

import com.galredex.pbook.bean.Request;

/**
 * Request of course/getcoursebookforscan.json: the scanned book code (book_code) of the user.
 */
public class Ask4scancoursebookBean extends Request {

	private String customer_id;
	private String book_code;

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getBook_code() {
		return book_code;
	}

	public void setBook_code(String book_code) {
		this.book_code = book_code;
	}
}
