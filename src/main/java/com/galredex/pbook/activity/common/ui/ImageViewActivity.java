/*
 * Shows one image full screen, taking its URL from the IMAGE_URL extra; a tap on the image closes
 * the screen. The save button downloads the image to AppPaths.downloadPath under a name from the
 * current time and then publishes it to the gallery. With scoped storage it goes through
 * MediaStore; otherwise it is copied into the app's image directory once the write-storage
 * permission is granted. A success toast follows only when that publish step completes.
 */
package com.galredex.pbook.activity.common.ui;

import image.ImageLoader2;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bm.library.PhotoView;
import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

import app.net.FileDownloader;

import app.net2.DownloadListener;

import app.permission.PermissionUtils;

import app.user.AppPaths;

import app.util2.PermissionChecker;
import app.util2.SingleClickListener;

import toast.ToastUtil;

import callback.PermissionCallback;

import kotlin.io.FilesKt;

public class ImageViewActivity extends BaseActivity {
    public String imageUrl; /// 图片的地址

    /**
     * 预览
     *
     * @param imageUrl 图片URL
     */
    public static void toImageView(Activity activity, String imageUrl) {
        Intent intent = new Intent(activity, ImageViewActivity.class);
        // No download flag is set, so onCreate reads false and the save button stays visible.
        intent.putExtra("IMAGE_URL", imageUrl);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);
    }

    /**
     * 显示图片
     *
     * @param imageUrl   图片URL
     * @param isDownload 为 true 时隐藏保存按钮
     * @node 支持不显示下载
     */

    public static void startWithDownload(Activity activity, String imageUrl, boolean isDownload) {
        Intent intent = new Intent(activity, ImageViewActivity.class);
        intent.putExtra("IMAGE_URL", imageUrl);
        intent.putExtra("IMAGE_URL_DOWNLOAD", isDownload);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        PhotoView iv = findViewById(R.id.iv);
        iv.enable();
        ImageView ivDownload = findViewById(R.id.iv_download);
        if (getIntent() != null) {
            Intent intent = getIntent();
            // imageUrl is set only here and is later read by downloadImage.
            imageUrl = intent.getStringExtra("IMAGE_URL");
            if (intent.getBooleanExtra("IMAGE_URL_DOWNLOAD", false)) {
                ivDownload.setVisibility(View.GONE);
            }
        }
        ImageLoader2.loadImage(this, imageUrl, iv);
        iv.setOnClickListener(this::onPhotoClick);
        ivDownload.setOnClickListener(new SingleClickListener() {

            @Override
            public void onSingleClick() {
                // With scoped storage no permission is requested, since the file reaches the
                // gallery through MediaStore; otherwise the save waits for WRITE_EXTERNAL_STORAGE
                // and nothing happens if it is denied.
                if (PermissionChecker.INSTANCE.isScopedStorage()) {
                    ImageViewActivity.saveImage(ImageViewActivity.this);
                } else {
                    PermissionUtils.requestPermissionsFromActivity(ImageViewActivity.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> grantedList) {
                            ImageViewActivity.saveImage(ImageViewActivity.this);
                        }

                        @Override
                        public void onDenied(List<String> deniedList) {
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

            }

        });
    }

    public static void saveImage(ImageViewActivity imageViewActivity) {
        imageViewActivity.downloadImage();
    }

    private void onPhotoClick(View v) {
        finish();
    }

    public final void downloadImage() {
        // The target name is the current time in milliseconds plus .png.
        FileDownloader.download(imageUrl, AppPaths.downloadPath, System.currentTimeMillis() + ".png", new DownloadListener() {
            @Override
            public void onStart(Progress progress) {
            }

            @Override
            public void onError(Progress progress) {
            }

            @Override
            public void onFinish(File file, Progress progress) {
                if (PermissionChecker.INSTANCE.isScopedStorage()) {
                    try {
                        // The MediaStore row is inserted with no columns set here; the image data
                        // is written through its output stream.
                        ContentValues values = new ContentValues();
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            // Re-encodes the downloaded file as JPEG at quality 100; if compress
                            // returns false the method returns and no toast is shown.
                            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                                Intent intent = new Intent();
                                intent.setData(uri);
                                sendBroadcast(intent);
                                // Two broadcasts announce the new uri, the first with no action
                                // set.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            } else {
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Failures are only logged, and the toast below is not shown.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Copies with overwrite off and an 8192-byte buffer; a fresh timestamp is
                    // taken, so the name can differ from the downloaded file's.
                    File destFile = new File(AppPaths.getImageDir(ImageViewActivity.this), System.currentTimeMillis() + ".png");
                    File img = FilesKt.copyTo(file, destFile, false, 8192);
                    Uri uri = Uri.fromFile(img);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
                // The toast shows the path of the downloaded file, not of the gallery copy.
                ToastUtil.show(ImageViewActivity.this, "成功保存图片到" + file.getAbsolutePath());
            }


            @Override
            public void onRemove(Progress progress) {
            }

            @Override
            public void onProgress(Progress progress) {
            }
        });
    }
}
