/*
 * Shows one image from a URL passed in the launching Intent and lets the user save it. toImageView
 * starts the screen with the URL stored under IMAGE_URL, and onCreate reads it back and hands it
 * to ImageLoader2. Tapping save downloads the URL into AppPaths.imageDir under a millisecond
 * timestamp name ending in .png, then makes the image visible to the gallery. On Android 10 and
 * later the image is re-encoded into a new MediaStore entry; on earlier versions the media scanner
 * is asked to scan the file.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import app.net.FileDownloader;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityMsHomeworkBinding;
import com.lzy.okgo.model.Progress;

import image.ImageLoader2;

import app.net2.DownloadListener;

import app.user.AppPaths;

import toast.ToastUtil;

import java.io.File;
import java.io.OutputStream;

public class MsHomeworkActivity extends BaseActivity implements View.OnClickListener {

    private String url;
    private ActivityMsHomeworkBinding binding;


    public static void toImageView(Activity activity, String url) {
        Intent intent = new Intent(activity, MsHomeworkActivity.class);
        intent.putExtra("IMAGE_URL", url);
        activity.startActivity(intent);
        // The transition is overridden right after startActivity, so these fade animations replace
        // the default launch animation.
        activity.overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMsHomeworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.bar);
        binding.iv.enable();

        // Without an Intent, url stays null, and both the image load and any later save receive
        // null.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("IMAGE_URL");
        }

        ImageLoader2.load(this, url, binding.iv);

        binding.tvSave.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_save:
                // The file name is taken when save is tapped. Only onFinish does anything, so
                // download errors give the user no feedback.
                FileDownloader.download(url, AppPaths.imageDir, System.currentTimeMillis() + ".png", new DownloadListener() {
                    @Override
                    public void onStart(Progress progress) {

                    }

                    @Override
                    public void onError(Progress progress) {

                    }

                    @Override
                    public void onProgress(Progress progress) {

                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            try {
                                // The entry is inserted with empty ContentValues, so no display
                                // name or MIME type is set here. If insert returns null, opening
                                // the stream fails and control goes to the catch below.
                                Uri item = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                                boolean b;
                                // The stream is closed by try-with-resources before the compress
                                // result is checked.
                                try (OutputStream outputStream = MsHomeworkActivity.this.getContentResolver().openOutputStream(item)) {
                                    // If the downloaded file cannot be decoded, decodeFile returns
                                    // null and the compress call throws, which also ends in the
                                    // catch below.
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    // The image is re-encoded as JPEG at quality 100, whatever
                                    // format the download was in.
                                    b = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                }
                                // The scan broadcast is sent only when compress returns true. The
                                // success toast further down is shown even when it returns false.
                                if (b) {
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, item);
                                    sendBroadcast(intent);
                                }
                            } catch (Exception e) {
                                // A failure while copying into MediaStore is logged, and no
                                // success toast is shown.
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            // Before Android 10 nothing is copied; the media scanner is pointed at
                            // the downloaded file itself.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            sendBroadcast(intent);
                        }
                        // The toast reports the download path, not the MediaStore entry.
                        ToastUtil.show(MsHomeworkActivity.this, "成功保存图片到" + file.getAbsolutePath());
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                });
                break;
        }
    }


}
