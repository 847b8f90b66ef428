/*
 * Full-screen image viewer started by toImageView with a URL extra, which is loaded into a
 * zoomable PhotoView. Tapping the image closes the screen, the share button passes the URL to a
 * WeChat share dialog, and the save button downloads the image into the app's download directory.
 * After the download on Android Q and later, the file is decoded and re-encoded as JPEG into a new
 * MediaStore image entry. On older versions only a media-scan broadcast is sent for the downloaded
 * file.
 */
package com.galredex.pbook.activity.homeactivity.study.ui;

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
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.net.FileDownloader;

import com.bm.library.PhotoView;
import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.lzy.okgo.model.Progress;

import image.ImageLoader2;

import app.net2.DownloadListener;

import app.user.AppPaths;

import app.util2.WeChatShareKt;

import toast.ToastUtil;
import java.io.File;
import java.io.OutputStream;

public class WeeklyShareActivity extends BaseActivity implements View.OnClickListener {

  /**
   * 打开大图页面
   */
  public static void toImageView(Activity activity, String url) {
    // The URL travels under the IMAGE_URL key, which onCreate reads back.
    Intent intent = new Intent(activity, WeeklyShareActivity.class);
    intent.putExtra("IMAGE_URL", url);
    activity.startActivity(intent);
    // Applies the app's two alpha animations to this launch, so it has to follow startActivity.
    activity.overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);
  }

  /**
   * Stays null when the activity starts without the IMAGE_URL extra. Loading, sharing and saving
   * all read it.
   */
  public String imageUrl;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_weekly_share);
    //加载图片
    PhotoView iv = findViewById(R.id.iv);
    iv.enable();
    ImageView ivSave = findViewById(R.id.iv_save);
    if (getIntent() != null) {
      imageUrl = getIntent().getStringExtra("IMAGE_URL");
    }
    ImageLoader2.load(this, imageUrl, iv);
    ivSave.setOnClickListener(this);
    iv.setOnClickListener(this);
    // Sharing uses a method reference, so the onClick switch needs no case for tv_share.
    findViewById(R.id.tv_share).setOnClickListener(this::shareImage);
  }

  private void shareImage(View v) {
    WeChatShareKt.showImageUrlShareDialog(this, imageUrl);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv: {
        finish();
        break;
      }

      case R.id.iv_save: {
        // The file name is the current epoch milliseconds plus .png, so saves made in different
        // milliseconds get distinct names.
        FileDownloader.download(imageUrl,
            AppPaths.downloadDir,
            System.currentTimeMillis() + ".png",
            new DownloadListener() {

              @Override
              public void onStart(Progress progress) {

              }

              @Override
              public void onProgress(Progress progress) {

              }

              @Override
              public void onError(Progress progress) {

              }

              @Override
              public void onFinish(File file, Progress progress) {
                // From Android Q the downloaded file is copied into MediaStore instead of being
                // scanned by path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  try {
                    // Inserting with empty ContentValues creates a new image entry, and its Uri
                    // becomes the write target.
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                    boolean success;
                    try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                      Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                      // Quality 100 is the top JPEG setting, so the stored bytes are JPEG even
                      // though the downloaded name ends in .png. The try-with-resources closes the
                      // stream before success is checked.
                      success = bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                    if (success) {
                      Intent intent = new Intent();
                      intent.setData(uri);
                      // Sends the Uri once with no action, then again as a scan request.
                      sendBroadcast(intent);
                      sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here skips the toast below, so a failed copy leaves only the
                    // printed stack trace.
                    return;
                  }
                } else {
                  // Before Android Q the file stays where it was downloaded, and only a scan
                  // request for its path is broadcast.
                  sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
                // Shown on every finish but a failed MediaStore copy.
                ToastUtil.show(WeeklyShareActivity.this, "成功保存图片到" + file.getAbsolutePath());
              }

              @Override
              public void onRemove(Progress progress) {

              }
            });
      }


    }
  }


}
