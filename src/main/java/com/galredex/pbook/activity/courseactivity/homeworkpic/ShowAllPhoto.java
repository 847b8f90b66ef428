/*
 * Builds its screen in code as a three-column GridView. The adapter reads the static folderImages
 * list on every call, so the grid shows whatever that list holds when it draws. Each cell loads
 * its picture through one BitmapCache owned by the activity.
 */
package com.galredex.pbook.activity.courseactivity.homeworkpic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.galredex.pbook.widget.multiphotoselecter.BitmapCache;
import com.galredex.pbook.widget.multiphotoselecter.ImageItem;

import java.util.ArrayList;

/**
 * Shows the pictures of one album folder in a grid; FolderAdapter sets folderImages before it
 * starts this screen, with the folder's name as the "folderName" extra (the title).
 */
public class ShowAllPhoto extends Activity {
    /**
     * The adapter reads this list directly without copying it, so it has to be filled before the
     * screen starts.
     */
    public static ArrayList<ImageItem> folderImages = new ArrayList<ImageItem>();
    final BitmapCache cache = new BitmapCache();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("folderName"));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list counts as empty, so the grid shows no cells instead of throwing.
                return folderImages == null ? 0 : folderImages.size();
            }

            @Override
            public Object getItem(int position) {
                return folderImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(ShowAllPhoto.this) : (ImageView) convertView;
                // Each cell is a square a third of the grid's width; a grid 900 pixels wide gives
                // 300 x 300 cells.
                image.setLayoutParams(new AbsListView.LayoutParams(parent.getWidth() / 3, parent.getWidth() / 3));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageItem item = folderImages.get(position);
                // Passes both the thumbnail path and the full image path, with a null callback.
                cache.loadBitmap(image, item.thumbnailPath, item.imagePath, null);
                return image;
            }
        });
        setContentView(grid);
    }
}
