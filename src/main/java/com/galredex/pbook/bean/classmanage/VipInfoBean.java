/*
 * Carries course and price-package data between Android components through the Parcelable
 * protocol: writeToParcel flattens every field in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, as does readFromParcel for an
 * existing instance. The three sequences must stay identical in length and order, because a Parcel
 * holds values by position, not by name; swapping two reads would silently put one field's text
 * into another, and a missing read would shift every later field. The nested list of VipPriceInfo
 * is written and read with the typed-list calls, using VipPriceInfo.CREATOR.
 */
package com.galredex.pbook.bean.classmanage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VipInfoBean implements Parcelable {
    private String course_id;
    private String course_name;
    private String course_type;
    private String course_publish_date;
    private String course_desc_url;
    private String course_price_desc;
    private String course_detail_pic;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList, so VipPriceInfo must be
     * Parcelable; a null list is restored as null rather than as an empty list.
     */
    private List<VipPriceInfo> packagelist;
    private String course_order_count;
    private String paper_id;
    private String course_validity_period;
    private String course_expire_date;
    private String isdownload;
    private String course_detail_pic2;
    private String course_detail_pic3;
    private String course_sub_name;
    private String course_sub_desc;
    private String course_desc_pic;
    private String course_desc_pic2;
    private String course_desc_pic3;
    private String show_lesson;
    /**
     * Kept as raw text; no discount arithmetic happens here.
     */
    private String vip_discount;
    private String renew_status;

    /**
     * Leaves every field null until setters or readFromParcel fill them.
     */
    public VipInfoBean() {
    }

    /**
     * Overwrites this instance's fields from the parcel in the same order as writeToParcel;
     * reading must start where that write began, otherwise every value shifts.
     */
    public void readFromParcel(Parcel in) {
        course_id = in.readString();
        course_name = in.readString();
        course_type = in.readString();
        course_publish_date = in.readString();
        course_desc_url = in.readString();
        course_price_desc = in.readString();
        course_detail_pic = in.readString();
        // Eighth in every sequence: seven strings come before the list and fifteen after it, so a
        // new field must be added at the same position in all three methods.
        packagelist = in.createTypedArrayList(VipPriceInfo.CREATOR);
        course_order_count = in.readString();
        paper_id = in.readString();
        course_validity_period = in.readString();
        course_expire_date = in.readString();
        isdownload = in.readString();
        course_detail_pic2 = in.readString();
        course_detail_pic3 = in.readString();
        course_sub_name = in.readString();
        course_sub_desc = in.readString();
        course_desc_pic = in.readString();
        course_desc_pic2 = in.readString();
        course_desc_pic3 = in.readString();
        show_lesson = in.readString();
        vip_discount = in.readString();
        renew_status = in.readString();
    }

    /**
     * The flags argument is ignored; each String goes through writeString, which also accepts
     * null, so unset fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(course_id);
        dest.writeString(course_name);
        dest.writeString(course_type);
        dest.writeString(course_publish_date);
        dest.writeString(course_desc_url);
        dest.writeString(course_price_desc);
        dest.writeString(course_detail_pic);
        // The list sits between course_detail_pic and course_order_count here and in both readers;
        // moving it in only one place breaks every field after it.
        dest.writeTypedList(packagelist);
        dest.writeString(course_order_count);
        dest.writeString(paper_id);
        dest.writeString(course_validity_period);
        dest.writeString(course_expire_date);
        dest.writeString(isdownload);
        dest.writeString(course_detail_pic2);
        dest.writeString(course_detail_pic3);
        dest.writeString(course_sub_name);
        dest.writeString(course_sub_desc);
        dest.writeString(course_desc_pic);
        dest.writeString(course_desc_pic2);
        dest.writeString(course_desc_pic3);
        dest.writeString(show_lesson);
        dest.writeString(vip_discount);
        // Last value written; any field added after it must also be read last in readFromParcel
        // and in the Parcel constructor.
        dest.writeString(renew_status);
    }

    /**
     * Same read sequence as readFromParcel but on a fresh object; CREATOR calls this, so a change
     * to one read order must be copied to the other.
     */
    public VipInfoBean(Parcel in) {
        course_id = in.readString();
        course_name = in.readString();
        course_type = in.readString();
        course_publish_date = in.readString();
        course_desc_url = in.readString();
        course_price_desc = in.readString();
        course_detail_pic = in.readString();
        packagelist = in.createTypedArrayList(VipPriceInfo.CREATOR);
        course_order_count = in.readString();
        paper_id = in.readString();
        course_validity_period = in.readString();
        course_expire_date = in.readString();
        isdownload = in.readString();
        course_detail_pic2 = in.readString();
        course_detail_pic3 = in.readString();
        course_sub_name = in.readString();
        course_sub_desc = in.readString();
        course_desc_pic = in.readString();
        course_desc_pic2 = in.readString();
        course_desc_pic3 = in.readString();
        show_lesson = in.readString();
        vip_discount = in.readString();
        renew_status = in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor; only strings and the typed list are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this field by the name CREATOR when unparcelling, so it must keep that name
     * and stay public and static.
     */
    public static final Creator<VipInfoBean> CREATOR = new Creator<VipInfoBean>() {
        @Override
        public VipInfoBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order there decides what comes
            // back.
            return new VipInfoBean(source);
        }

        @Override
        public VipInfoBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new VipInfoBean[size];
        }
    };

    public String getCourse_desc_pic() {
        return course_desc_pic;
    }

    public String getCourse_desc_pic2() {
        return course_desc_pic2;
    }

    public String getCourse_desc_pic3() {
        return course_desc_pic3;
    }

    public String getCourse_desc_url() {
        return course_desc_url;
    }

    public String getCourse_detail_pic() {
        return course_detail_pic;
    }

    public String getCourse_detail_pic2() {
        return course_detail_pic2;
    }

    public String getCourse_detail_pic3() {
        return course_detail_pic3;
    }

    public String getCourse_expire_date() {
        return course_expire_date;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_order_count() {
        return course_order_count;
    }

    public String getCourse_price_desc() {
        return course_price_desc;
    }

    public String getCourse_publish_date() {
        return course_publish_date;
    }

    public String getCourse_sub_desc() {
        return course_sub_desc;
    }

    public String getCourse_sub_name() {
        return course_sub_name;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCourse_validity_period() {
        return course_validity_period;
    }

    /**
     * String flag; callers compare or parse it themselves.
     */
    public String getIsdownload() {
        return isdownload;
    }

    /**
     * Returns the stored list itself, so edits through it change this object and what a later
     * writeToParcel writes.
     */
    public List<VipPriceInfo> getPackagelist() {
        return packagelist;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public String getRenew_status() {
        return renew_status;
    }

    public String getShow_lesson() {
        return show_lesson;
    }

    public String getVip_discount() {
        return vip_discount;
    }

    public void setCourse_desc_pic(String course_desc_pic) {
        this.course_desc_pic = course_desc_pic;
    }

    public void setCourse_desc_pic2(String course_desc_pic2) {
        this.course_desc_pic2 = course_desc_pic2;
    }

    public void setCourse_desc_pic3(String course_desc_pic3) {
        this.course_desc_pic3 = course_desc_pic3;
    }

    public void setCourse_desc_url(String course_desc_url) {
        this.course_desc_url = course_desc_url;
    }

    public void setCourse_detail_pic(String course_detail_pic) {
        this.course_detail_pic = course_detail_pic;
    }

    public void setCourse_detail_pic2(String course_detail_pic2) {
        this.course_detail_pic2 = course_detail_pic2;
    }

    public void setCourse_detail_pic3(String course_detail_pic3) {
        this.course_detail_pic3 = course_detail_pic3;
    }

    public void setCourse_expire_date(String course_expire_date) {
        this.course_expire_date = course_expire_date;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_order_count(String course_order_count) {
        this.course_order_count = course_order_count;
    }

    public void setCourse_price_desc(String course_price_desc) {
        this.course_price_desc = course_price_desc;
    }

    public void setCourse_publish_date(String course_publish_date) {
        this.course_publish_date = course_publish_date;
    }

    public void setCourse_sub_desc(String course_sub_desc) {
        this.course_sub_desc = course_sub_desc;
    }

    public void setCourse_sub_name(String course_sub_name) {
        this.course_sub_name = course_sub_name;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setCourse_validity_period(String course_validity_period) {
        this.course_validity_period = course_validity_period;
    }

    public void setIsdownload(String isdownload) {
        this.isdownload = isdownload;
    }

    /**
     * Stores the reference as given; a null here is written and restored as null.
     */
    public void setPackagelist(List<VipPriceInfo> packagelist) {
        this.packagelist = packagelist;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setRenew_status(String renew_status) {
        this.renew_status = renew_status;
    }

    public void setShow_lesson(String show_lesson) {
        this.show_lesson = show_lesson;
    }

    public void setVip_discount(String vip_discount) {
        this.vip_discount = vip_discount;
    }
}
