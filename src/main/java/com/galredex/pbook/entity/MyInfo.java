/*
 * Read-only customer profile filled entirely by its constructor, with name, birthday and status as
 * strings and the photo as an int; no setters exist to change them later.
 */
package com.galredex.pbook.entity;

public class MyInfo {
    private String customer_name;
    private String customer_birthday;
    private String customer_status;
    private int customer_photo;

    /**
     * All four arguments are stored without any checks, so null or empty strings pass through to
     * the getters unchanged.
     */
    public MyInfo(String customer_name, String customer_birthday, String customer_status, int customer_photo) {
        this.customer_name = customer_name;
        this.customer_birthday = customer_birthday;
        this.customer_status = customer_status;
        this.customer_photo = customer_photo;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_birthday() {
        return customer_birthday;
    }

    public String getCustomer_status() {
        return customer_status;
    }

    public int getCustomer_photo() {
        return customer_photo;
    }
}
