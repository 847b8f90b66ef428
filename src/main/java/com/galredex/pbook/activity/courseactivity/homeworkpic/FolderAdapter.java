/*
 * Binds the shared static AlbumActivity.folderList to album folder rows, one row per entry, each
 * showing the folder's first image as a cover, its name and its image count. Covers load through
 * one BitmapCache owned by the adapter, with a single FolderImageCallback that holds this adapter.
 * Tapping a cover copies that folder's images into the static ShowAllPhoto.folderImages, starts
 * ShowAllPhoto with a "folderName" extra, reveals the row's chooseBack image and sends message 1
 * to the handler given at construction. The context must be an Activity, because init casts it to
 * read the intent and the display metrics.
 */
package com.galredex.pbook.activity.courseactivity.homeworkpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.galredex.pbook.widget.multiphotoselecter.BitmapCache;
import com.galredex.pbook.widget.multiphotoselecter.ImageItem;
import com.galredex.pbook.widget.multiphotoselecter.Res;

import java.util.ArrayList;

public class FolderAdapter extends BaseAdapter{
    final String TAG = getClass().getSimpleName();
    private Context mContext;
    private Intent mIntent;
    private DisplayMetrics displayMetrics;
    private Handler m_handler;
    /**
     * One callback instance is passed to every loadBitmap call made by this adapter.
     */
    BitmapCache.ImageCallback  callback= new FolderImageCallback(this);
    /**
     * Kept as a field but reassigned on every getView call, so it always holds the holder of the
     * row being bound.
     */
    ViewHolder holder = null;

    public FolderAdapter(Context mContext, Handler handler) {
        super();
        m_handler=handler;
        init(mContext);
    }
    /**
     * Fills the display metrics used by dipToPx; calling it with a non-Activity context throws
     * ClassCastException.
     */
    public void init(Context mContext){
        this.mContext=mContext;
        mIntent = ((Activity) mContext).getIntent();

        displayMetrics=new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }
    @Override
    public int getCount() {
        // Reads the static list on every call, so the list must be filled before the adapter is
        // attached, and later changes appear after notifyDataSetChanged.
        return AlbumActivity.folderList.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself, not the folder object.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Shared by all rows, so covers loaded for one row are kept in the same cache used by the
     * others.
     */
    BitmapCache cache = new BitmapCache();
    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {

        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the view's tag is reused.
        if (convertView == null) {
            convertView=LayoutInflater.from(mContext).inflate(Res.getLayoutID("plugin_camera_select_folder"), null);

            holder=new ViewHolder();

            holder.backImage= (ImageView) convertView.findViewById(Res.getWidgetID("file_back"));
            holder.fileImage=(ImageView)convertView.findViewById(Res.getWidgetID("file_image"));
            holder.chooseBack= (ImageView) convertView.findViewById(Res.getWidgetID("choose_back"));
            holder.nameText=(TextView)convertView.findViewById(Res.getWidgetID("name"));
            holder.fileNumText=(TextView)convertView.findViewById(Res.getWidgetID("filenum"));
            holder.fileImage.setAdjustViewBounds(true);
            holder.fileImage.setScaleType(ScaleType.FIT_XY);
            convertView.setTag(holder);
        }
        else {
            holder=(ViewHolder) convertView.getTag();
        }
        String path;
        // A non-null image list must hold at least one item, because get(0) supplies the cover.
        if(AlbumActivity.folderList.get(position).images!=null){
            path = AlbumActivity.folderList.get(position).images.get(0).imagePath;
            holder.nameText.setText(AlbumActivity.folderList.get(position).folderName);
            holder.fileNumText.setText(AlbumActivity.folderList.get(position).imageCount+"");
        }else{
            // A sentinel path that sends the row to the placeholder branch below; any real path
            // containing the same text also gets the placeholder.
            path = "android_hybrid_camera_default";
        }

        // folders without pictures show a placeholder image
        if(path.contains("android_hybrid_camera_default")){
            holder.fileImage.setImageResource(Res.getDrawableID("plugin_camera_no_pictures"));

        }else{
            ImageItem item = AlbumActivity.folderList.get(position).images.get(0);
            // Tags the view with the cover's imagePath before loading, so a recycled view carries
            // the path of the folder it now shows.
            holder.fileImage.setTag(item.imagePath);
            cache.loadBitmap(holder.fileImage, item.thumbnailPath, item.imagePath, callback);
        }

        // A fresh listener on every bind captures the current position and this row's chooseBack
        // view.
        holder.fileImage.setOnClickListener(new ItemClickListener(position, mIntent, holder.chooseBack));

        return convertView;
    }

    private class ViewHolder{
        public ImageView backImage;
        public ImageView fileImage;
        public ImageView chooseBack;
        public TextView nameText;
        public TextView fileNumText;
    }

    private class ItemClickListener implements OnClickListener{
        private int position;
        private Intent intent;
        private ImageView imageView;
        public ItemClickListener(int position,Intent intent,ImageView chooseBack){
            this.position = position;
            this.intent = intent;
            this.imageView=chooseBack;
        }
        @Override
        public void onClick(View v) {
            // The folder's image list must be an ArrayList at runtime, or this cast throws
            // ClassCastException.
            ShowAllPhoto.folderImages = (ArrayList<ImageItem>) AlbumActivity.folderList.get(position).images;
            Intent intent = new Intent();
            intent.putExtra("folderName", AlbumActivity.folderList.get(position).folderName);
            intent.setClass(mContext, ShowAllPhoto.class);
            mContext.startActivity(intent);
            imageView.setVisibility(View.VISIBLE);
            if (m_handler!=null){
                // Skipped when the adapter was built with a null handler.
                m_handler.sendEmptyMessage(1);
            }
        }

    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: at density 1.5, 15 dip gives 22.5
     * + 0.5 = 23, and at density 2.0, 10 dip gives 20.
     */
    public int dipToPx(int dip){
        return (int)(dip*displayMetrics.density+0.5f);
    }
}
