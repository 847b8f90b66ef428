package com.galredex.pbook.activity.courseactivity.homeworkpic.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import listener.OnItemClickListener;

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

    public void setList(List<LocalMedia> list) {
        setData(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setItemClickListener(listener);
    }

    public void setOnDeleteListener(MediaDeleteListener listener) {
        setDeleteListener(listener);
    }
}
