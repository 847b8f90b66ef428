package com.galredex.pbook.activity.courseactivity.homeworkpic.adapter;

import android.content.Context;

/**
 * The picture grid of HomeworkpicActivity: HomeworkImageAdapter under the names that screen
 * calls; its add tile asks the screen to pick pictures (requestPickImage).
 */
public class GridImageAdapter extends HomeworkImageAdapter {

    public interface ItemListener {
        void requestPickImage();
    }

    public GridImageAdapter(Context context, ItemListener listener) {
        super(context, listener::requestPickImage);
    }
}
