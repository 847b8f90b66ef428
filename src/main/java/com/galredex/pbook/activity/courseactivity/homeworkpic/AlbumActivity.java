package com.galredex.pbook.activity.courseactivity.homeworkpic;

import java.util.ArrayList;
import java.util.List;

import app.photo.ImageFolder;

/** The photo album's folders, which FolderAdapter lists. */
public class AlbumActivity {
    public static List<ImageFolder> folderList = new ArrayList<ImageFolder>();
}
