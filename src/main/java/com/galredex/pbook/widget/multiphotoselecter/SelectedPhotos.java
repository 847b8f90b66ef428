package com.galredex.pbook.widget.multiphotoselecter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked so far (the last entry is the "add" placeholder) and how many are picked.
 */
public class SelectedPhotos {

    public static final List<ImageItem> photoList = new ArrayList<>();
    public static int selectedNum;

    public static void clear() {
        photoList.clear();
    }
}
