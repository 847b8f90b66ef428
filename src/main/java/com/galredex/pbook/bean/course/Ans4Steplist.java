/*
 * Response subtype whose rlt_data is an ArrayList of Stepinfo entries. The getter and setter both
 * use the concrete ArrayList type.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

import java.util.ArrayList;

public class Ans4Steplist extends Response {

	private ArrayList<Stepinfo> rlt_data;

	public ArrayList<Stepinfo> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(ArrayList<Stepinfo> rlt_data) {
		this.rlt_data = rlt_data;
	}
	
}
