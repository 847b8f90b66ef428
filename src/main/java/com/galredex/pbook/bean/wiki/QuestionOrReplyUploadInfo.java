/*
 * Plain string record describing one uploaded resource, with slots for a name, an image, audio and
 * its type, text, video and a test_url; every field starts null.
 */
package com.galredex.pbook.bean.wiki;

public class QuestionOrReplyUploadInfo {




    private String resource_name;
    private String image;
    /**
     * Read and written through getAudioType and setAudioType rather than underscore-named
     * accessors like the other fields, so code looking for getAudio_type will not find them.
     */
    private String audio_type;
    private String txt;
    private String video;
    private String audio;
    private String test_url;

    public String getAudio() {
        return audio;
    }

    public String getAudioType() {
        return audio_type;
    }

    public String getImage() {
        return image;
    }

    public String getResource_name() {
        return resource_name;
    }

    public String getTest_url() {
        return test_url;
    }

    public String getTxt() {
        return txt;
    }

    public String getVideo() {
        return video;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioType(String audioType) {
        this.audio_type = audioType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setTest_url(String test_url) {
        this.test_url = test_url;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
