/*
 * Static, process-wide selection state for picking images, plus a helper that decodes an image
 * file downscaled by a power of two. The selected list keeps a placeholder item with itemType -1
 * as its last element. resetSelection leaves only that placeholder, and addSelectedImage inserts
 * new images just before it.
 */
package app.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galredex.pbook.widget.multiphotoselecter.ImageItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PhotoSelection {

    public static ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();

    public static int selectedCount;
    
    // 添加选择的图片-默认图片
    public static void addSelectedImage(ImageItem image) {
        // Paths are compared with equals, so a repeated path is ignored. An image with a null path
        // is never seen as a repeat, and list items with null paths are skipped.
        if (selectedImages.size() != 0) {
            // 判断子元素中，是否包含了当前要添加的图片，如果包含了就不执行添加
            boolean isContain = false;
            for (ImageItem item : selectedImages) {// 循环比较
                if (item.path != null && item.path.equals(image.path)) {
                    isContain = true;
                    break;
                }
            }
            if (isContain) {
                return;
            } else {
                // The last element is taken to be the placeholder: it is removed, the image is
                // appended, then a new placeholder is added, so [A, P] becomes [A, B, P].
                selectedImages.remove(selectedImages.size() - 1);
                selectedImages.add(image);
                ImageItem itemS = new ImageItem();
                itemS.itemType = -1; 
                selectedImages.add(itemS);
            }
        } else {
            // An empty list becomes [image, P].
            selectedImages.add(image);
            ImageItem itemS = new ImageItem();
            itemS.itemType = -1;
            selectedImages.add(itemS);
        }
    }

    public static void resetSelection() {
        selectedImages.clear();
        ImageItem itemS = new ImageItem();
        itemS.itemType = -1;
        selectedImages.add(itemS);
    }
    
    // 裁剪位图尺寸
    public static Bitmap decodeSampledBitmap(String imagePath) throws IOException{
        BufferedInputStream bufferedInputStream = new BufferedInputStream(
                new FileInputStream(new File(imagePath)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bufferedInputStream, null, options);
        if (bufferedInputStream != null) {
            bufferedInputStream.close();
        }
        // 与2的N次幂关系密切,不断右移压缩可以提高效率
        int i = 0;
        // i is the smallest shift that leaves both sides at most 1000. For 4000x3000 this gives
        // i=2, so inSampleSize is 4 and the result is about 1000x750.
        while((options.outWidth >> i > 1000)
                || (options.outHeight >> i > 1000)) {
            i++;
        }// 理论结果应该是刚好有一边满足要求
        // The file is opened again because the first stream was read by the bounds pass and
        // closed.
        bufferedInputStream = new BufferedInputStream(
                new FileInputStream(new File(imagePath)));
        options.inSampleSize = (int) Math.pow(2.0D, i);
        options.inJustDecodeBounds = false;
        Bitmap image = BitmapFactory.decodeStream(bufferedInputStream, null, options);
        bufferedInputStream.close();
        return image;
    }
}
