/*
 * Holds one page of Pays records with a page number and a total. Unlike the other result holders,
 * page_id starts at 1 and total at 88, so an object whose setters were never called reports those
 * values.
 */
package com.galredex.pbook.bean.data;

import com.galredex.pbook.bean.Pays;

import java.util.ArrayList;

public class PayListRltData {

	private ArrayList<Pays> pays = new ArrayList<Pays>(5);

	private int page_id = 1;
	private int total = 88;

	public ArrayList<Pays> getPays() {
		return pays;
	}

	public void setPays(ArrayList<Pays> pays) {
		this.pays = pays;
	}

	public int getPage_id() {
		return page_id;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
