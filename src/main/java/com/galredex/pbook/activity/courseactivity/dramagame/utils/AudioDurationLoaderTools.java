/*
 * Shows an audio clip's length as text followed by a quote mark and sizes a companion view to
 * match, keeping looked-up lengths in an in-memory LruCache keyed by audio URL. showDuration fills
 * the views at once on a cache hit; on a miss it starts a DurationLoadTask, whose background step
 * asks BitmapSaver for the length and caches it. The task's main-thread step updates the views
 * only if the TextView's tag still equals the URL, so the caller must set that tag to the URL
 * before calling.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util2.BitmapSaver;
import app.util2.ScreenUtils;

public class AudioDurationLoaderTools {
    public final LruCache<String, String> durationCache;
    public final Context context;

    public AudioDurationLoaderTools(Context context) {
        this.context = context;
        // The cast applies to the capped heap size before dividing by 4. With no sizeOf override,
        // LruCache counts each entry as 1, so this is an entry limit: a 256 MB heap allows
        // 67,108,864 entries.
        final int maxMemorySize = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE) / 4;
        durationCache = new LruCache<>(maxMemorySize);
    }

    /**
     * The first value stored for a URL wins; later values for the same URL are ignored. A null
     * duration makes LruCache.put throw, which the task's catch block absorbs.
     */
    public void cacheDuration(String audioUrl, String duration) {
        if (getCachedDuration(audioUrl) == null) {
            durationCache.put(audioUrl, duration);
        }
    }


    /**
     * The duration must be a whole number of seconds as a decimal string, or parseInt throws.
     * Below 60 the width is 80 + (d - 1) * 9 dp, so 1 gives 80 and 10 gives 161. From 60 up it is
     * a fixed 290 dp, converted to pixels.
     */
    public void setDurationWidth(View durationView, String duration) {
        int width;
        int duraInt = Integer.parseInt(duration);
        if (duraInt < 60) {
            width = 80 + (duraInt - 1) * 9;
        } else {
            width = 290;
        }
        ViewGroup.LayoutParams params = durationView.getLayoutParams();
        params.width = ScreenUtils.dpToPx(context, width);
        durationView.setLayoutParams(params);
    }

    public void showDuration(String audioUrl, TextView durationText, View durationView) {
        if (getCachedDuration(audioUrl) == null) {
            // The cached value is not yet known here, so the views are filled later by
            // onPostExecute.
            new DurationLoadTask(durationText, durationView, audioUrl).execute(audioUrl);
        } else {
            String duration = getCachedDuration(audioUrl);
            durationText.setText(duration + "\"");
            setDurationWidth(durationView, duration);
        }
    }

    public String getCachedDuration(String audioUrl) {
        return durationCache.get(audioUrl);
    }

    public class DurationLoadTask extends AsyncTask<String, Void, String> {
        public final String audioUrl;
        public final TextView textView;
        public View durationView;

        public DurationLoadTask(TextView textView, View durationView, String audioUrl) {
            this.textView = textView;
            this.audioUrl = audioUrl;
            this.durationView = durationView;

            // Clears any text left from an earlier clip while this one loads.
            if (textView != null) {
                textView.setText("");
            }
        }

        @Override
        public String doInBackground(String... params) {
            String duration = null;
            try {
                duration = BitmapSaver.getAudioDuration(audioUrl);
                // Cache
                if (getCachedDuration(params[0]) == null) {
                    cacheDuration(audioUrl, duration);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return duration;
        }

        @Override
        public void onPostExecute(final String duration) {

            // A null result means the lookup failed, so nothing is shown. The tag check drops
            // results for a view that now shows a different clip.
            if (duration != null && textView.getTag().equals(audioUrl)) {
                textView.setText(duration + "\"");
                setDurationWidth(durationView, duration);

            }

        }

    }
}
