/*
 * Plain holder for one book's details in which every field is a String, including code, price,
 * date and the age bounds. Getters and setters store and return values unchanged, and each field
 * stays null until set.
 */
package com.galredex.pbook.bean;

public class Book {
	public void setBook_author(String book_author) {
		this.book_author = book_author;
	}
	public String getBook_author() {
		return book_author;
	}
	public void setBook_desc(String book_desc) {
		this.book_desc = book_desc;
	}
	public String getBook_desc() {
		return book_desc;
	}
	public void setBook_publish(String book_publish) {
		this.book_publish = book_publish;
	}
	public String getBook_publish() {
		return book_publish;
	}
	public void setBook_type(String book_type) {
		this.book_type = book_type;
	}
	public String getBook_type() {
		return book_type;
	}
	public void setBook_isbn(String book_isbn) {
		this.book_isbn = book_isbn;
	}
	public String getBook_isbn() {
		return book_isbn;
	}
	public void setBook_date(String book_date) {
		this.book_date = book_date;
	}
	public String getBook_date() {
		return book_date;
	}
	public void setAge_high(String age_high) {
		this.age_high = age_high;
	}
	public String getAge_high() {
		return age_high;
	}
	public void setBook_title(String book_title) {
		this.book_title = book_title;
	}
	public String getBook_title() {
		return book_title;
	}
	public void setBook_code(String book_code) {
		this.book_code = book_code;
	}
	public String getBook_code() {
		return book_code;
	}
	public void setAge_low(String age_low) {
		this.age_low = age_low;
	}
	public String getAge_low() {
		return age_low;
	}
	public void setIs_muster(String is_muster) {
		this.is_muster = is_muster;
	}
	public String getIs_muster() {
		return is_muster;
	}
	public void setBook_photo(String book_photo) {
		this.book_photo = book_photo;
	}
	public String getBook_photo() {
		return book_photo;
	}
	public void setBook_price(String book_price) {
		this.book_price = book_price;
	}
	public String getBook_price() {
		return book_price;
	}
	private String book_author;
	private String book_desc;
	private String book_publish;
	private String book_type;
	private String book_isbn;
	private String book_date;
	/**
	 * The age bounds are strings, unlike the int age range in Bags, so any comparison must parse
	 * them first, and a non-numeric value is not rejected here.
	 */
	private String age_high;
	private String book_title;
	/**
	 * book_code is a String, while Bags keeps its book codes as ints, so matching a Book against a
	 * Bags slot needs a conversion.
	 */
	private String book_code;
	private String age_low;
	private String is_muster;
	private String book_photo;
	/**
	 * The price is kept as text with no numeric or format check.
	 */
	private String book_price;
}
