/*
 * Display record for a book that can only be filled through one of two constructors, and each
 * constructor sets its own group of fields. The borrowing constructor sets the borrowed name,
 * borrow number, status, return time and hub, while the catalogue constructor sets the name, score
 * and summary. Only bookIconId is set by both; the other group's fields stay null.
 */
package com.galredex.pbook.entity;

/**
 * Book的实体类
 */
public class Book {

    // 分包名称
    private String bookName;
    // 封面id信息
    private int bookIconId;
    // 分包评分
    private String bookScore;
    // 分包简介
    private String bookSummary;
    private String borrowBookName;
    private String borrowBooksNo;
    private String borrowStatus;
    private String returnTime;
    private String booksHub;

    // 借阅的分包图书
    public Book(String borrowBookName, int bookIconId, String borrowBooksNo, String borrowStatus, String returnTime, String booksHub) {
        super();
        this.borrowBookName = borrowBookName;
        this.bookIconId = bookIconId;
        this.borrowBooksNo = borrowBooksNo;
        this.borrowStatus = borrowStatus;
        this.returnTime = returnTime;
        this.booksHub = booksHub;
    }

    /**
     * Catalogue constructor: the five borrowing fields stay null here, so getBorrowStatus or
     * getReturnTime on such an instance returns null.
     */
    public Book(String bookName, int bookIconId, String bookScore, String bookSummary) {
        super();
        this.bookName = bookName;
        this.bookIconId = bookIconId;
        this.bookScore = bookScore;
        this.bookSummary = bookSummary;
    }

    /**
     * The class has no setters, so every value must be supplied at construction time and cannot be
     * changed afterwards through this API.
     */
    public String getborrowBookName() {

        return borrowBookName;
    }

    public String getbookName() {
        return bookName;

    }

    public int getbookIconId() {
        return bookIconId;
    }

    public String getbookScore() {
        return bookScore;
    }

    public String getbookSummary() {
        return bookSummary;
    }

    public String getBorrowBooksNo() {
        return borrowBooksNo;
    }

    public String getBorrowStatus() {
        return borrowStatus;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getBooksHub() {
        return booksHub;
    }

}
