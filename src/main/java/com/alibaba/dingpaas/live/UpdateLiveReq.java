/*
 * Request value carrying a uuid plus four text fields (title, introduction, coverUrl,
 * userDefineField), readable through public fields or getters.
 */
package com.alibaba.dingpaas.live;

public final class UpdateLiveReq {
    
    public String uuid;

    public String title;

    public String introduction;

    public String coverUrl;

    public String userDefineField;

    /**
     * Arguments are stored as given, in field order; no argument is checked, so a null passed here
     * stays null.
     */
    public UpdateLiveReq(
            String uuid,
            String title,
            String introduction,
            String coverUrl,
            String userDefineField) {
        this.uuid = uuid;
        this.title = title;
        this.introduction = introduction;
        this.coverUrl = coverUrl;
        this.userDefineField = userDefineField;
    }

    /**
     * Every field defaults to an empty string, so a caller that assigns only some fields leaves
     * the rest empty rather than null.
     */
    public UpdateLiveReq() {
        this.uuid = "";
        this.title = "";
        this.introduction = "";
        this.coverUrl = "";
        this.userDefineField = "";
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getTitle() {
        return title;
    }

    public String getUserDefineField() {
        return userDefineField;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, separated by commas and unquoted, so a value
        // that itself contains a comma cannot be told apart in the output.
        return "UpdateLiveReq{" +
                "uuid=" + uuid +
                ",title=" + title +
                ",introduction=" + introduction +
                ",coverUrl=" + coverUrl +
                ",userDefineField=" + userDefineField +
        "}";
    }

}
