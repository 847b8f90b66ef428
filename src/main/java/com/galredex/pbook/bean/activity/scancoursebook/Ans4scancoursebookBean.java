/*
 * Wraps the reply of the book-code scan request: the common rlt_code/rlt_msg envelope plus the
 * scanned target in rlt_data.
 */
package com.galredex.pbook.bean.activity.scancoursebook;

import com.galredex.pbook.bean.Response;

/**
 * Reply of course/getcoursebookforscan.json.
 */
public class Ans4scancoursebookBean extends Response {

	/**
	 * Stays null when the reply JSON has no rlt_data.
	 */
	private Ans4scancoursebookRltData rlt_data;

	public Ans4scancoursebookRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(Ans4scancoursebookRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
}
