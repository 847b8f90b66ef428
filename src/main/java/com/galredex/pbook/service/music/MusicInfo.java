/*
 * A track travels between the service and its clients as a Parcelable made of ten strings. The
 * Parcel constructor reads the fields in exactly the order that writeToParcel writes them, and
 * CREATOR is what the platform uses to rebuild the object. getId and isStandalone both depend only
 * on whether tag is set.
 */
package com.galredex.pbook.service.music;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track of the music library or of a music task. A task track carries its task as tag
 * ("taskId_<id>"), which is then its id and key; a library track is known by its musicId in its
 * playlist. status is the task's completion ("0" open, "1" done) and duration its target in seconds.
 */
public class MusicInfo implements Parcelable {

    public String tag;
    public String musicId;
    public String serialNo;
    public String duration;
    public String status;
    public String playlistId;
    public String songName;
    public String coverUrl;
    public String playPath;
    public String lessonId;

    public MusicInfo() {
    }

    /**
     * A set tag wins over musicId: tag "taskId_7" with musicId "12" gives "taskId_7", and a null
     * tag with musicId "12" gives "12". If both are null, the result is null.
     */
    public String getId() {
        return tag != null ? tag : musicId;
    }

    /**
     * This matches getId: a track counts as standalone exactly when its id comes from the tag.
     */
    public boolean isStandalone() {
        return tag != null;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    /**
     * lessonId has no setter, so it is set only through the public field or by reading a parcel.
     */
    public String getLessonId() {
        return lessonId;
    }

    /**
     * The read order must match writeToParcel field for field. A field added in one place but not
     * the other shifts every later field into the wrong slot.
     */
    protected MusicInfo(Parcel in) {
        tag = in.readString();
        musicId = in.readString();
        serialNo = in.readString();
        duration = in.readString();
        status = in.readString();
        playlistId = in.readString();
        songName = in.readString();
        coverUrl = in.readString();
        playPath = in.readString();
        lessonId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString gives it back as null, so unset fields survive
        // the round trip as null.
        dest.writeString(tag);
        dest.writeString(musicId);
        dest.writeString(serialNo);
        dest.writeString(duration);
        dest.writeString(status);
        dest.writeString(playlistId);
        dest.writeString(songName);
        dest.writeString(coverUrl);
        dest.writeString(playPath);
        dest.writeString(lessonId);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only strings, with no file descriptors.
        return 0;
    }

    /**
     * Parcel looks this field up by the name CREATOR, so it must stay public, static and named
     * exactly this.
     */
    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel in) {
            return new MusicInfo(in);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };
}
