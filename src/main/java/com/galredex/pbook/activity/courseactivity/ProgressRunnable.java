package com.galredex.pbook.activity.courseactivity;

import android.graphics.Bitmap;
import android.view.View;

import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * Main picture of a flash card loaded: shows it (slideInBackground hid it) and makes it play the
 * card's audio, with the same audio type 6 as the letter slots.
 */
class ProgressRunnable extends SimpleImageLoadingListener {
    private final FlashcardActivity activity;
    private final List<Stepmodelinfo> list;

    ProgressRunnable(FlashcardActivity activity, List<Stepmodelinfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.mainImage.setProgram(list.get(0).getModel_audio(), 6, false);
        activity.mainImage.bindManager(activity.audioBtnManager);
        activity.mainImage.imageView.setImageBitmap(loadedImage);
        activity.mainImage.setVisibility(View.VISIBLE);
    }
}
