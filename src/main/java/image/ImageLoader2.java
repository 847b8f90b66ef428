/*
 * Shows pictures from URLs, local paths and drawable resources in ImageViews, and decodes, scales
 * and rounds bitmaps. Every URL overload ends in show, which builds DisplayImageOptions through
 * options (caching, EXIF, an optional placeholder and post-processor) or typed (defaults from
 * DefaultImgBean) and passes them to the shared Universal Image Loader singleton. Every resource
 * overload ends in showResource, which works synchronously on the calling thread. The singleton is
 * set up lazily on first use by loader, so no call order is needed. roundCorners is shared by the
 * radius display overload and transform.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galredex.pbook.bean.global.DefaultImgBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import imagecallback.BitmapCallback;
import transform.CircleTransformation;

/**
 * The app's picture loader: URLs (and local paths) go through Universal Image Loader, which
 * downloads and decodes them off the main thread and sets them on the main thread; drawable
 * resources are set directly. An int "type" picks the default/fail drawables as DefaultImgBean
 * does (1, -1). A transformation that is a BitmapProcessor is applied to the loaded picture.
 */
public class ImageLoader2 {

    /**
     * Whichever call first finds the singleton not initialised sets it up with the default
     * configuration; later calls reuse that configuration even if another context is passed.
     */
    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            // The application context is used so that the singleton does not hold on to the
            // activity that happened to make the first call.
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    /** A local path becomes a file:// URI; URLs and content:// URIs stay as they are. */
    private static String uri(String url) {
        if (url != null && url.startsWith("/")) {
            return "file://" + url;
        }
        return url;
    }

    private static DisplayImageOptions options(int placeholder, Object transformation) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888);
        // A placeholder of 0 or less sets no loading, empty-URI or failure drawable.
        if (placeholder > 0) {
            builder.showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder);
        }
        // Any other transformation object is ignored without notice, so a caller passing a type
        // the loader cannot run gets the plain picture.
        if (transformation instanceof BitmapProcessor) {
            builder.postProcessor((BitmapProcessor) transformation);
        }
        return builder.build();
    }

    /**
     * The type values go to switchType unchanged; only the two drawables it picks are used, with
     * no EXIF handling, post-processor or explicit bitmap config.
     */
    private static DisplayImageOptions typed(int... type) {
        DefaultImgBean bean = new DefaultImgBean();
        bean.switchType(type);
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(bean.defaultype).showImageForEmptyUri(bean.failtype)
                .showImageOnFail(bean.failtype).build();
    }

    private static void show(Context context, String url, ImageView imageView, DisplayImageOptions options) {
        if (imageView == null) {
            return;
        }
        // A null context falls back to the view's own context, which loader only uses for its
        // application context.
        if (context == null) {
            context = imageView.getContext();
        }
        loader(context).displayImage(uri(url), imageView, options);
    }

    /** Sets a drawable resource, through the transformation when one is given. */
    private static void showResource(Context context, int resId, ImageView imageView, Object transformation) {
        if (imageView == null) {
            return;
        }
        // The transformation path runs first, so a GIF resource given a BitmapProcessor is decoded
        // by BitmapFactory and shown as one processed still frame, never through Glide.
        if (transformation instanceof BitmapProcessor) {
            Bitmap bitmap = BitmapFactory.decodeResource(
                    (context != null ? context : imageView.getContext()).getResources(), resId);
            // decodeResource returns null for resources it cannot decode as a bitmap, such as XML
            // drawables; those fall through to the plain paths below.
            if (bitmap != null) {
                imageView.setImageBitmap(((BitmapProcessor) transformation).process(bitmap));
                return;
            }
        }
        TypedValue value = new TypedValue();
        // With resolveRefs true, value.string holds the resource's file path for file-based
        // drawables, which is what the ".gif" suffix test relies on.
        imageView.getResources().getValue(resId, value, true);
        if (value.string != null && value.string.toString().endsWith(".gif")) {
            // an animated picture: the screens start and stop it as Glide's GifDrawable
            Glide.with(imageView).asGif().load(resId).into(imageView);
            return;
        }
        imageView.setImageResource(resId);
    }

    // ---- drawable resources ----

    public static void display(ImageView imageView, int resId) {
        showResource(null, resId, imageView, null);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        showResource(context, resId, imageView, null);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        showResource(context, resId, imageView, null);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        showResource(context, resId, imageView, null);
    }

    /**
     * The placeholder argument is not used here; the transformation takes effect only when it is a
     * BitmapProcessor and the resource decodes to a bitmap.
     */
    public static void loadResource(Context context, int resId, int placeholder, ImageView imageView, Object transformation) {
        showResource(context, resId, imageView, transformation);
    }

    public static void loadTransformedRes(Context context, int resId, int placeholder, ImageView imageView, Object transformation) {
        showResource(context, resId, imageView, transformation);
    }

    public static void loadRes(Context context, int resId, ImageView imageView) {
        showResource(context, resId, imageView, null);
    }

    /** Animated drawables show as their drawable; a GIF resource shows its first frame. */
    public static void loadGif(Context context, int resId, ImageView imageView) {
        showResource(context, resId, imageView, null);
    }

    public static void loadDrawable(Context context, int resId, ImageView imageView) {
        showResource(context, resId, imageView, null);
    }

    // ---- URLs ----

    public static void display(ImageView imageView, String url) {
        show(null, url, imageView, options(0, null));
    }

    public static void displayImage(ImageView imageView, String url) {
        show(null, url, imageView, options(0, null));
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        show(context, url, imageView, options(0, null));
    }

    /**
     * Type 1 makes typed take the banner default and failure drawables from DefaultImgBean.
     */
    public static void displayBanner(ImageView imageView, String url) {
        show(null, url, imageView, typed(1));
    }

    public static void loadBannerImage(ImageView imageView, String url) {
        show(null, url, imageView, typed(1));
    }

    public static void showImage(ImageView imageView, String url) {
        show(null, url, imageView, options(0, null));
    }

    public static void loadImage(ImageView imageView, String url) {
        show(null, url, imageView, options(0, null));
    }

    /** An avatar: drawn as a circle when circle is true. */
    public static void loadImage(ImageView imageView, String url, boolean circle) {
        // With circle false no processor is set and the picture keeps its shape.
        show(null, url, imageView, options(0, circle ? new CircleTransformation() : null));
    }

    public static void loadHeadImage(ImageView imageView, String url) {
        show(null, url, imageView, options(0, new CircleTransformation()));
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        show(context, url, imageView, options(0, null));
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        show(context, url, imageView, options(0, null));
    }

    public static void load(Context context, String url, ImageView imageView) {
        show(context, url, imageView, options(0, null));
    }

    public static void load(Context context, ImageView imageView, String url) {
        show(context, url, imageView, options(0, null));
    }

    /**
     * The type is passed to typed, so the default and failure drawables follow DefaultImgBean
     * rather than a placeholder.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int type) {
        show(context, url, imageView, typed(type));
    }

    public static void load(Context context, ImageView imageView, String url, int type) {
        show(context, url, imageView, typed(type));
    }

    public static void loadUrl(Context context, String url, int type, ImageView imageView) {
        show(context, url, imageView, typed(type));
    }

    public static void loadUrlWithParams(Context context, ImageView imageView, String url, int... type) {
        show(context, url, imageView, typed(type));
    }

    public static void loadWithOptions(Context context, ImageView imageView, String url, int... type) {
        show(context, url, imageView, typed(type));
    }

    public static void loadImageWithSizes(Context context, ImageView imageView, String url, int... type) {
        show(context, url, imageView, typed(type));
    }

    /**
     * The one placeholder stands for loading, empty URI and failure alike; no post-processor is
     * set.
     */
    public static void load(Context context, String url, int placeholder, ImageView imageView) {
        show(context, url, imageView, options(placeholder, null));
    }

    public static void loadImage(Context context, String url, int placeholder, ImageView imageView, Object transformation) {
        show(context, url, imageView, options(placeholder, transformation));
    }

    public static void load(Context context, String url, int placeholder, ImageView imageView, Object transformation) {
        show(context, url, imageView, options(placeholder, transformation));
    }

    public static void loadUrl(Context context, String url, int placeholder, ImageView imageView, Object transformation) {
        show(context, url, imageView, options(placeholder, transformation));
    }

    public static void loadTransformedUrl(Context context, String url, int placeholder, ImageView imageView, Object transformation) {
        show(context, url, imageView, options(placeholder, transformation));
    }

    public static void loadTransformedImage(Context context, String url, int placeholder, ImageView imageView, Object transformation) {
        show(context, url, imageView, options(placeholder, transformation));
    }

    public static void loadWithTransformation(Context context, String url, int placeholder, ImageView imageView, Object transformation) {
        show(context, url, imageView, options(placeholder, transformation));
    }

    public static void loadRounded(Context context, String url, int placeholder, ImageView imageView, Object transformation) {
        show(context, url, imageView, options(placeholder, transformation));
    }

    /**
     * Shows the picture width pixels wide, its height kept in proportion, with corners rounded
     * by radius pixels.
     */
    public static void display(final ImageView imageView, String url, final int radius, final int width) {
        if (imageView == null) {
            return;
        }
        loader(imageView.getContext()).displayImage(uri(url), imageView, options(0, null), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                // Only a width above 1 resizes the view; the height keeps the picture's ratio, for
                // example width 300 with a 600x400 bitmap gives 300 / 600 * 400 = 200.
                if (width > 1) {
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Views without layout params keep their size and only receive the rounded
                    // bitmap.
                    if (params != null) {
                        params.width = width;
                        params.height = (int) ((float) width / bitmap.getWidth() * bitmap.getHeight());
                        imageView.setLayoutParams(params);
                    }
                }
                // The radius is applied to the bitmap at its decoded size, so on screen the
                // corners grow or shrink as the view scales the bitmap.
                imageView.setImageBitmap(roundCorners(bitmap, radius));
            }
        });
    }

    // ---- bitmaps ----

    /** Loads the picture and hands the bitmap to callback on the main thread; nothing on failure. */
    public static void loadBitmap(Context context, String url, final BitmapCallback callback) {
        // Without a context or URL the method returns and the callback is never invoked.
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        // each call its own target: the loader keeps one load a target id, and loadImage's target takes the URI's hash
        // as its id, so of two loads of one picture at once the first to end cancelled the other (size 0: the largest, as there)
        loader(context).displayImage(uri(url), new NonViewAware(new ImageSize(0, 0), ViewScaleType.CROP), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (bitmap != null && callback != null) {
                    callback.bitmap(bitmap);
                }
            }

            // Failures are swallowed, and a cancelled load also reaches no callback, so a caller
            // waiting on the callback must not rely on being called.
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }
        });
    }

    /**
     * Decodes a picture file at once. With fromDisk the file is read as it is; without it, it
     * is read at half its size.
     */
    public static Bitmap loadBitmap(String path, boolean fromDisk) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 halves each side, for example 4000x3000 decodes as 2000x1500 at a quarter
        // of the memory; decodeFile returns null for a missing or undecodable file.
        options.inSampleSize = fromDisk ? 1 : 2;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Scales a bitmap down to at most maxWidth pixels wide, keeping its proportions. */
    public static Bitmap scale(Bitmap bitmap, int maxWidth) {
        // A null bitmap, or one already no wider than maxWidth, is returned as the same object, so
        // the caller cannot tell from the result whether scaling happened.
        if (bitmap == null || bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        // For example 1080x1920 with maxWidth 540 gives 540 / 1080 * 1920 = 960.
        int height = (int) ((float) maxWidth / bitmap.getWidth() * bitmap.getHeight());
        // A very wide, thin picture can round to a height of 0 (2000x1 at maxWidth 500 gives
        // 0.25), which createScaledBitmap rejects; the floor of 1 avoids that.
        return Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(1, height), true);
    }

    /** The list cover overlay: the bitmap with its corners rounded like the list pictures (20 px). */
    public static Bitmap transform(Bitmap bitmap) {
        return roundCorners(bitmap, 20);
    }

    private static Bitmap roundCorners(Bitmap bitmap, int radius) {
        // A radius of 0 or less returns the input itself; otherwise the bitmap must not be null,
        // as its size is read at once.
        if (radius <= 0) {
            return bitmap;
        }
        // ARGB_8888 is used so the cut-off corners can be transparent; the input bitmap is left as
        // it is and stays the caller's.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rectangle is drawn first as a mask; with SRC_IN the bitmap drawn next keeps
        // its pixels only where the mask is opaque, so the order of these two draws must not
        // change.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
