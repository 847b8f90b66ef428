package com.galredex.pbook.controller.coursecache.coursevideocache;

import com.galredex.pbook.bean.course.Stepinfo;

import java.io.Serializable;

/**
 * A step's video to be downloaded into the video cache: the step, the video's url and its name.
 */
public class CVCDownLoadBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public Stepinfo stepInfo;
    public String videoUrl;
    public String videoName;
}
