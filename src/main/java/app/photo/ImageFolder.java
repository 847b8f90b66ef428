/*
 * Holder for an image folder's name, its images and a separately kept count that starts at 0.
 */
package app.photo;

import com.galredex.pbook.widget.multiphotoselecter.ImageItem;

import java.util.List;

public class ImageFolder {
    
    public String folderName;  
    
    /**
     * 目标文件夹的图片列表
     */
    public List<ImageItem> images;  
    
    public int imageCount=0;
}
