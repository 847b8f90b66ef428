/*
 * Flat record for one class message. It holds identifiers for the class, customer, leader and
 * message, the leader's name and photo, and the message's name, info, status, type and send date.
 * Every field is a String with a plain getter and setter, so no value is validated, parsed or
 * defaulted here. Any field may be null.
 */
package com.galredex.pbook.bean.classmanage;

public class ClassMessageDetailResultInfo{

    private String class_id;
    private String customer_id;
    private String leader_id;
    private String leader_name;
    private String leader_photo;
    private String message_id;
    private String message_info;
    private String message_name;
    /**
     * message_status and message_type are raw strings, and this class defines no set of allowed
     * values for them. Compare them against the exact text received.
     */
    private String message_status;
    private String message_type;
    /**
     * send_date is stored as text, not as a date type, so callers parse or format it themselves.
     */
    private String send_date;

    public String getClass_id() {
        return class_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getLeader_id() {
        return leader_id;
    }

    public String getLeader_name() {
        return leader_name;
    }

    public String getLeader_photo() {
        return leader_photo;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_info() {
        return message_info;
    }

    public String getMessage_name() {
        return message_name;
    }

    public String getMessage_status() {
        return message_status;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getSend_date() {
        return send_date;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setLeader_id(String leader_id) {
        this.leader_id = leader_id;
    }

    public void setLeader_name(String leader_name) {
        this.leader_name = leader_name;
    }

    public void setLeader_photo(String leader_photo) {
        this.leader_photo = leader_photo;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage_info(String message_info) {
        this.message_info = message_info;
    }

    public void setMessage_name(String message_name) {
        this.message_name = message_name;
    }

    public void setMessage_status(String message_status) {
        this.message_status = message_status;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }
}
