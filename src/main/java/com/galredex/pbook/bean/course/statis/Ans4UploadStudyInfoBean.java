package com.galredex.pbook.bean.course.statis;

import com.galredex.pbook.bean.Response;

/** Reply of /course/uploadstudyinfo.json (the envelope only). */
public class Ans4UploadStudyInfoBean extends Response {
}
