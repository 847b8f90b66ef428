/*
 * Describes one answer resource for a class and can travel either as an Android Parcel or through
 * Java serialization. The parcel path writes six strings in one fixed order (class_id,
 * resource_id, resource_name, resource_path, resource_pos, resource_type), and the Parcel
 * constructor and readFromParcel read them back in that same order. That order differs from the
 * order the fields are declared in, so any new field must be added at the same position in all
 * three methods.
 */
package com.galredex.pbook.bean.home.studyplan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CourseAnswerInfo implements Parcelable, Serializable {
    private String class_id;
    private String resource_type;
    private String resource_pos;
    private String resource_id;

    public CourseAnswerInfo() {

    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(class_id);
        dest.writeString(resource_id);
        dest.writeString(resource_name);
        dest.writeString(resource_path);
        dest.writeString(resource_pos);
        dest.writeString(resource_type);
    }

    /**
     * Overwrites every field of an existing instance in place, in the same order that
     * writeToParcel uses.
     */
    public void readFromParcel(Parcel source) {
        class_id = source.readString();
        resource_id = source.readString();
        resource_name = source.readString();
        resource_path = source.readString();
        resource_pos = source.readString();
        resource_type = source.readString();
    }

    private String resource_name;
    private String resource_path;
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<CourseAnswerInfo> CREATOR = new Creator<CourseAnswerInfo>() {
        public CourseAnswerInfo createFromParcel(Parcel source) {
            return new CourseAnswerInfo(source);
        }

        public CourseAnswerInfo[] newArray(int size) {
            return new CourseAnswerInfo[size];
        }
    };

    /**
     * Must stay in step with writeToParcel. Reading one string out of order would shift every
     * later value into the wrong field.
     */
    public CourseAnswerInfo(Parcel source) {
        class_id = source.readString();
        resource_id = source.readString();
        resource_name = source.readString();
        resource_path = source.readString();
        resource_pos = source.readString();
        resource_type = source.readString();
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getResource_pos() {
        return resource_pos;
    }

    public void setResource_pos(String resource_pos) {
        this.resource_pos = resource_pos;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getResource_path() {
        return resource_path;
    }

    public void setResource_path(String resource_path) {
        this.resource_path = resource_path;
    }


}
