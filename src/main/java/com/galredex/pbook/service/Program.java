package com.galredex.pbook.service;

import com.galredex.pbook.bean.radio.Programintent;

import java.io.Serializable;

/**
 * One piece of audio handed to the playback service: its url, what it is for (info: the intent
 * type of Programintent, the play mode id, the paper), the view that shows it, and how the service
 * treats it (a notification while it plays, its position kept while it plays).
 */
public class Program implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public String title;
    public String timeText;
    public String paperId;
    public int viewId;
    public boolean autoPlay;
    public boolean online;
    public boolean notifying = true;
    public boolean keepPosition;
    public Programintent info = new Programintent();
    public int pagePos;
    public String modelId;
    public String itemId;
    public String subtitle;
    public String imageUrl;
    public boolean live;
    public boolean fromPaper;

    public Program() {
    }

    public Program(String url, int intentype) {
        this.url = url;
        this.info.intentype = intentype;
    }
}
