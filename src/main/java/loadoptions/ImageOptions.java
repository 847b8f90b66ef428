package loadoptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Disk cache choice for Glide loads of files the app rewrites in place (the captured certificate
 * card): nothing is kept on disk, so every load reads the file as it is now.
 */
public final class ImageOptions {

    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.NONE;
}
