/*
 * Holds one book bag or one lend record as plain strings: bag name and description, the lending
 * site, contact and recipient details, stock and score values, lend status with its dates, and up
 * to three book titles and photos. The same type nests in list and, through BagSet, in bag_set, so
 * one record can carry a bag together with its books. fillWithJson copies every String field whose
 * name appears as a JSON key and leaves fields of other types untouched.
 */
package com.galredex.pbook.entity;

import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * A book bag of the lending library, or one lend of it (the bag/* replies): names, stock, dates, the site that lends it.
 */
public class LibraryInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	private String baginfo_id;
	private String baginfo_name;
	private String baginfo_desc;
	private String site_name;
	private String site_address;
	private String site_lendno;
	private String contact_phone;
	private String recipient_name;
	private String recipient_phone;
	private String stock_status;
	private String collect_times;
	private String comment_score;
	private String internalabel;
	private String lend_id;
	private String lend_status;
	private String lend_date;
	private String lend_score;
	private String can_delay;
	private String back_date;
	private String lateback_date;
	private String latebagout_date;
	private String latebagget_date;
	private String book_title;
	private String book_photo;
	private String book_title1;
	private String book_title2;
	private String book_title3;
	private String book_photo1;
	private String book_photo2;
	private String book_photo3;
	/**
	 * Child records of the same type; fillWithJson never sets this field, because it writes only
	 * String fields.
	 */
	private List<LibraryInformation> list;
	/**
	 * The books of a lend sit one level deeper: BagSet holds its own bag_set list, so they are
	 * reached through getBag_set().getBag_set().
	 */
	private BagSet bag_set;

	public String getBaginfo_id() {
		return baginfo_id;
	}

	public String getBaginfo_name() {
		return baginfo_name;
	}

	public String getBaginfo_desc() {
		return baginfo_desc;
	}

	public void setBaginfo_desc(String baginfo_desc) {
		this.baginfo_desc = baginfo_desc;
	}

	public String getSite_name() {
		return site_name;
	}

	public String getSite_address() {
		return site_address;
	}

	public String getSite_lendno() {
		return site_lendno;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public String getRecipient_name() {
		return recipient_name;
	}

	public String getRecipient_phone() {
		return recipient_phone;
	}

	public String getStock_status() {
		return stock_status;
	}

	public String getCollect_times() {
		return collect_times;
	}

	public String getComment_score() {
		return comment_score;
	}

	public String getInternalabel() {
		return internalabel;
	}

	public void setInternalabel(String internalabel) {
		this.internalabel = internalabel;
	}

	public String getLend_id() {
		return lend_id;
	}

	public String getLend_status() {
		return lend_status;
	}

	public void setLend_status(String lend_status) {
		this.lend_status = lend_status;
	}

	public String getLend_date() {
		return lend_date;
	}

	public String getLend_score() {
		return lend_score;
	}

	public String getCan_delay() {
		return can_delay;
	}

	public String getBack_date() {
		return back_date;
	}

	public String getLateback_date() {
		return lateback_date;
	}

	public void setLateback_date(String lateback_date) {
		this.lateback_date = lateback_date;
	}

	public String getLatebagout_date() {
		return latebagout_date;
	}

	public String getLatebagget_date() {
		return latebagget_date;
	}

	public String getBook_title() {
		return book_title;
	}

	public void setBook_title(String book_title) {
		this.book_title = book_title;
	}

	public String getBook_photo() {
		return book_photo;
	}

	public void setBook_photo(String book_photo) {
		this.book_photo = book_photo;
	}

	public String getBook_title1() {
		return book_title1;
	}

	public String getBook_title2() {
		return book_title2;
	}

	public String getBook_title3() {
		return book_title3;
	}

	public String getBook_photo1() {
		return book_photo1;
	}

	public String getBook_photo2() {
		return book_photo2;
	}

	public String getBook_photo3() {
		return book_photo3;
	}

	public List<LibraryInformation> getList() {
		return list;
	}

	public BagSet getBag_set() {
		return bag_set;
	}

	/** Sets each text field whose name the JSON object has, from that key. */
	public void fillWithJson(JSONObject json) {
		// getDeclaredFields covers the fields declared in this class only; serialVersionUID is a
		// long, so the String check below skips it along with list and bag_set.
		for (Field field : LibraryInformation.class.getDeclaredFields()) {
			// Keys must match field names exactly, so the key "book_title" sets book_title, while
			// a key that differs in case or spelling is ignored.
			if (field.getType() == String.class && json.has(field.getName())) {
				try {
					// optString turns non-string values into their text. For example,
					// {"stock_status": 3, "list": []} sets stock_status to "3" and leaves list as
					// it was.
					field.set(this, json.optString(field.getName()));
				} catch (IllegalAccessException e) {
					// A failure on one field is printed, and the loop goes on with the remaining
					// fields.
					e.printStackTrace();
				}
			}
		}
	}

	/** The bag_set of a lend: the books of the bag. */
	public static class BagSet implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * BagSet is Serializable because LibraryInformation holds it as a field; its list holds
		 * the bag's books as LibraryInformation records.
		 */
		private List<LibraryInformation> bag_set;

		public List<LibraryInformation> getBag_set() {
			return bag_set;
		}
	}
}
