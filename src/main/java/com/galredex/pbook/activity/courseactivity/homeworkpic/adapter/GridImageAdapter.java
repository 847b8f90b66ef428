package com.galredex.pbook.activity.courseactivity.homeworkpic.adapter;

import android.content.Context;

/**
 * The picture grid of HomeworkpicActivity: a HomeworkImageAdapter whose add tile asks the screen
 * to pick pictures (requestPickImage).
 */
public class GridImageAdapter extends HomeworkImageAdapter {

    public interface ItemListener {
        void requestPickImage();
    }

    public GridImageAdapter(Context context, ItemListener listener) {
        super(context, listener::requestPickImage);
    }
}
