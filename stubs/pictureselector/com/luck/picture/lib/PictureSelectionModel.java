// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served from Maven Central): the settings of one pick and its start. forResult shows the media files
// found on the device (MediaStore, else a scan of the shared storage folders) in a list dialog and hands
// the chosen ones to the listener as LocalMedia (compressed to JPEG in the cache when isCompress is on);
// openExternalPreview shows pictures full screen, swiping between them.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final PictureSelectionConfig config;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.config = PictureSelectionConfig.getCleanInstance();
        config.chooseMode = chooseMode;
    }

    public PictureSelectionModel theme(int themeStyleId) { config.themeStyleId = themeStyleId; return this; }

    public PictureSelectionModel imageEngine(ImageEngine engine) { PictureSelectionConfig.imageEngine = engine; return this; }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) { config.maxSelectNum = maxSelectNum; return this; }

    public PictureSelectionModel minSelectNum(int minSelectNum) { config.minSelectNum = minSelectNum; return this; }

    public PictureSelectionModel selectionMode(int selectionMode) { config.selectionMode = selectionMode; return this; }

    public PictureSelectionModel isPreviewImage(boolean enablePreview) { config.enablePreview = enablePreview; return this; }

    public PictureSelectionModel isCamera(boolean camera) { config.camera = camera; return this; }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { config.zoomAnim = zoomAnim; return this; }

    public PictureSelectionModel isCompress(boolean isCompress) { config.isCompress = isCompress; return this; }

    public PictureSelectionModel compressQuality(int compressQuality) { config.compressQuality = compressQuality; return this; }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) { config.synOrAsy = synOrAsy; return this; }

    public PictureSelectionModel isPreviewEggs(boolean isPreviewEggs) { config.isPreviewEggs = isPreviewEggs; return this; }

    public PictureSelectionModel cutOutQuality(int cutOutQuality) { config.cropCompressQuality = cutOutQuality; return this; }

    public PictureSelectionModel minimumCompressSize(int size) { config.minimumCompressSize = size; return this; }

    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        config.selectionMedias = selectionData == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionData);
        return this;
    }

    /**
     * Here the pick is a plain list of folder/file names in a dialog, with no thumbnails, camera
     * entry, preview, crop or folder switch, all of which PictureSelector's own picker screen
     * offers.
     */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectionConfig.listener = listener;
        final Activity activity = selector.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List<File> files = findMedia(activity);
        final boolean[] checked = new boolean[files.size()];
        Set<String> preselected = new LinkedHashSet<>();
        for (LocalMedia media : config.selectionMedias) {
            preselected.add(media.getRealPath() != null ? media.getRealPath() : media.getPath());
        }
        String[] names = new String[files.size()];
        for (int i = 0; i < files.size(); i++) {
            names[i] = files.get(i).getParentFile().getName() + "/" + files.get(i).getName();
            checked[i] = config.selectionMode != PictureSelectionConfig.SINGLE && preselected.contains(files.get(i).getAbsolutePath());
        }
        final String kind = config.chooseMode == 2 ? "视频" : config.chooseMode == 3 ? "音频" : "图片";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("选择" + kind)
                .setOnCancelListener(dialog -> listener.onCancel())
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel());
        if (files.isEmpty()) {
            builder.setMessage("没有找到" + kind);
        } else if (config.selectionMode == PictureSelectionConfig.SINGLE) {
            builder.setItems(names, (dialog, which) -> {
                List<File> chosen = new ArrayList<>();
                chosen.add(files.get(which));
                listener.onResult(toMedia(activity, chosen));
            });
        } else {
            builder.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                int count = 0;
                for (boolean c : checked) {
                    count += c ? 1 : 0;
                }
                if (isChecked && count > config.maxSelectNum) {
                    checked[which] = false;
                    ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    Toast.makeText(activity, "你最多可以选择" + config.maxSelectNum + "个" + kind, Toast.LENGTH_SHORT).show();
                } else {
                    checked[which] = isChecked;
                }
            }).setPositiveButton("确定", (dialog, which) -> {
                List<File> chosen = new ArrayList<>();
                for (int i = 0; i < checked.length; i++) {
                    if (checked[i]) {
                        chosen.add(files.get(i));
                    }
                }
                // Below the minimum (at least one), the dialog closes and onCancel is called here,
                // while PictureSelector keeps its picker open and only shows the toast.
                if (chosen.size() < Math.max(1, config.minSelectNum)) {
                    Toast.makeText(activity, "最少选择" + Math.max(1, config.minSelectNum) + "个" + kind, Toast.LENGTH_SHORT).show();
                    listener.onCancel();
                    return;
                }
                listener.onResult(toMedia(activity, chosen));
            });
        }
        builder.show();
    }

    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        final Activity activity = selector.getActivity();
        if (activity == null || medias == null || medias.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                LocalMedia media = medias.get(index);
                String path = media.isCut() && !media.isCompressed() ? media.getCutPath()
                        : media.isCompressed() ? media.getCompressPath() : media.getPath();
                if (PictureSelectionConfig.imageEngine != null) {
                    PictureSelectionConfig.imageEngine.loadImage(activity, path, imageView);
                } else if (path != null) {
                    imageView.setImageURI(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        // Pictures here are shown in plain ImageViews that cannot be zoomed, while
        // PictureSelector's external preview shows each one in a zoomable photo view.
        pager.setCurrentItem(Math.max(0, Math.min(position, medias.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
    }

    private List<File> findMedia(Activity activity) {
        Set<String> paths = new LinkedHashSet<>();
        Uri uri = config.chooseMode == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : config.chooseMode == 3 ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException ignored) {
        }
        if (paths.isEmpty()) {
            String[] folders = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES,
                    Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOWNLOADS};
            for (String folder : folders) {
                scan(Environment.getExternalStoragePublicDirectory(folder), 0, paths);
            }
            scan(Environment.getExternalStorageDirectory(), 2, paths);
        }
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return files;
    }

    private void scan(File folder, int depth, Set<String> paths) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null || paths.size() >= 500) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory() && depth < 3 && !child.getName().startsWith(".")) {
                scan(child, depth + 1, paths);
            } else if (child.isFile() && wanted(mediaKind(child.getName()))) {
                paths.add(child.getAbsolutePath());
            }
        }
    }

    /** All (0) means pictures and videos. */
    private boolean wanted(int kind) {
        return kind != 0 && (config.chooseMode == 0 ? kind != 3 : kind == config.chooseMode);
    }

    /** 1 image, 2 video, 3 audio, 0 other (by the file name's extension). */
    private static int mediaKind(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        String extension = lower.substring(lower.lastIndexOf('.') + 1);
        switch (extension) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp": case "heic":
                return 1;
            case "mp4": case "3gp": case "mkv": case "webm": case "avi": case "mov":
                return 2;
            case "mp3": case "m4a": case "aac": case "wav": case "amr": case "ogg": case "flac":
                return 3;
            default:
                return 0;
        }
    }

    private List<LocalMedia> toMedia(Activity activity, List<File> files) {
        List<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            int kind = mediaKind(file.getName());
            String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            // The MIME type is built from the extension here, so song.mp3 becomes audio/mp3 and
            // clip.mov becomes video/mov. PictureSelector uses the type recorded by MediaStore,
            // such as audio/mpeg or video/quicktime.
            String mimeType = (kind == 2 ? "video/" : kind == 3 ? "audio/" : "image/") + ("jpg".equals(extension) ? "jpeg" : extension);
            LocalMedia media = new LocalMedia(file.getAbsolutePath(), 0, kind, mimeType);
            media.setRealPath(file.getAbsolutePath());
            media.setFileName(file.getName());
            media.setSize(file.length());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                media.setAndroidQToPath(file.getAbsolutePath());
            }
            if (kind == 1) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                media.setWidth(bounds.outWidth);
                media.setHeight(bounds.outHeight);
                // Compression runs right away on the main thread, inside the dialog's click
                // handler. PictureSelector compresses off the main thread and shows a loading
                // dialog meanwhile.
                if (config.isCompress) {
                    media.setCompressed(true);
                    media.setCompressPath(compress(activity, file));
                }
            }
            result.add(media);
        }
        return result;
    }

    /** A JPEG copy at compressQuality, no side over 1920 px, in the cache; small files are kept as they are. */
    private String compress(Activity activity, File file) {
        if (file.length() <= config.minimumCompressSize * 1024L) {
            return file.getAbsolutePath();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1920) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file.getAbsolutePath();
        }
        File folder = new File(activity.getCacheDir(), "picture_compress");
        folder.mkdirs();
        File target = new File(folder, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, config.compressQuality, out);
            return target.getAbsolutePath();
        } catch (Exception e) {
            return file.getAbsolutePath();
        } finally {
            bitmap.recycle();
        }
    }
}
