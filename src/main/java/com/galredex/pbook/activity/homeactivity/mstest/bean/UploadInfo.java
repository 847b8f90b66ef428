/*
 * Carries one question id and its answer value, and can be written to and rebuilt from an Android
 * Parcel so it can be passed between components.
 */
package com.galredex.pbook.activity.homeactivity.mstest.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *Description:答题上传
 */
public class UploadInfo implements Parcelable{
    private String question_id;
    private String answer_value;

    public String getAnswer_value() {
        return answer_value;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setAnswer_value(String answer_value) {
        this.answer_value = answer_value;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the answer, and both the Parcel constructor and readFromParcel
        // read them back in that same order; changing one order without the others would swap the
        // two fields.
        dest.writeString(this.question_id);
        dest.writeString(this.answer_value);
    }

    public void readFromParcel(Parcel source) {
        this.question_id = source.readString();
        this.answer_value = source.readString();
    }

    public UploadInfo() {
    }

    public UploadInfo(Parcel in) {
        this.question_id = in.readString();
        this.answer_value = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild this class from a Parcel; it delegates
     * to the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<UploadInfo> CREATOR = new Creator<UploadInfo>() {
        @Override
        public UploadInfo createFromParcel(Parcel source) {
            return new UploadInfo(source);
        }

        @Override
        public UploadInfo[] newArray(int size) {
            return new UploadInfo[size];
        }
    };
}
