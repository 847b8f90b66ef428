package engine;

import android.content.Context;
import android.widget.ImageView;

import image.ImageLoader2;

/**
 * The picker's image loader: it shows the picker's pictures through ImageLoader2.
 */
public class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {

    private static final ImageEngine INSTANCE = new ImageEngine();

    public static ImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader2.loadImage(context, url, imageView);
    }
}
