/*
 * Shows a grid of picked media followed by an add tile, and passes taps on them to three
 * listeners. getItemCount and isAddPosition decide where the add tile goes. onBindViewHolder picks
 * a display path for each LocalMedia and either loads it with Glide or sets an audio placeholder.
 * Delete buttons show only in delete mode, which setDeleteMode turns on and setData turns off. A
 * delete tap removes the row from medias and then reports the file name to the
 * MediaDeleteListener.
 */
package com.galredex.pbook.activity.courseactivity.homeworkpic.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galredex.pbook.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

import mime.MimeTypes;

public class HomeworkImageAdapter extends RecyclerView.Adapter<HomeworkImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    /**
     * These are the view-type codes from getItemViewType; onCreateViewHolder inflates the same
     * layout for both, so the type only changes what onBindViewHolder sets on the holder.
     */
    public static final int ITEM_TYPE_ADD = 1;
    public static final int ITEM_TYPE_PIC = 2;

    public final LayoutInflater inflater;
    public final OnAddClickListener addListener;
    public OnItemClickListener clickListener;
    /**
     * This is held by reference: setData stores the caller's list and onDeleteClick removes from
     * it directly, so the caller's list sees each removal.
     */
    public List<LocalMedia> medias = new ArrayList<>();
    /**
     * This is the limit for showing the add tile: with 8 items getItemCount returns 9 (8 pictures
     * plus add), but with 9 items it returns 9 and the add tile is gone.
     */
    public final int maxCount = 9;
    public boolean showDelete = false;

    public HomeworkImageAdapter(Context context, OnAddClickListener addListener) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    /**
     * item 点击回调
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public HomeworkImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_homework_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeworkImageAdapter.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_ADD) {
            holder.image.setImageResource(R.drawable
                    .icon_addpic_unfocused);
            holder.image.setOnClickListener(this::onAddClick);
            // INVISIBLE keeps the button's layout space on the add tile, unlike picture tiles
            // outside delete mode, which use GONE.
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            // Here position is below medias.size(), since the only position equal to it is the add
            // tile.
            final LocalMedia media = medias.get(position);
            String path = "";
            // Items that are null or have an empty getPath() are skipped, so nothing in the holder
            // is set for them.
            if (media != null && !TextUtils.isEmpty(media.getPath())) {
                // This is compared with MimeTypes.audioType() below to choose a placeholder
                // drawable instead of an image load.
                final int itemViewType = media.getChooseModel();
                // Path precedence: getCompressPath() whenever isCompressed() is true, getCutPath()
                // when only isCut() is true, otherwise getPath().
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                Log.i(TAG, "原图地址::" + media.getPath());

                if (media.isCut()) {
                    Log.i(TAG, "裁剪地址::" + media.getCutPath());
                }
                if (media.isCompressed()) {
                    Log.i(TAG, "压缩地址::" + media.getCompressPath());
                    Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
                }
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
                }
                if (media.isOriginal()) {
                    Log.i(TAG, "是否开启原图功能::" + true);
                    Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
                }

                if (itemViewType == MimeTypes.audioType()) {
                    holder.image.setImageResource(R.drawable.picture_audio_placeholder);
                } else {
                    // Only an uncropped, uncompressed path that MimeTypes.isContent accepts is
                    // parsed into a Uri; cropped or compressed paths and other paths go to Glide
                    // as plain strings.
                    Glide.with(holder.itemView.getContext())
                            .load(MimeTypes.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                            .centerCrop()
                            .placeholder(R.color.pub_color_f6f6f6)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.image);
                }
                // The row listener is attached only if clickListener is non-null at bind time, so
                // a listener set later reaches only rows bound after that.
                if (clickListener != null) {
                    holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
                }
                holder.deleteButton.setVisibility(showDelete ? View.VISIBLE : View.GONE);
                holder.deleteButton.setOnClickListener(view -> onDeleteClick(holder, media, view));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (medias.size() < maxCount) {
            // For example, three pictures give four items, with the add tile at position 3.
            return medias.size() + 1;
        } else {
            return medias.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_PIC;
        }
    }

    public void setData(List<LocalMedia> data) {
        this.medias = data;
        // Each new list starts outside delete mode, and every row is redrawn.
        this.showDelete = false;
        notifyDataSetChanged();
    }

    private void onAddClick(View view) {
        addListener.onAddClick();
    }

    private void onItemClick(ViewHolder holder, View view) {
        // The position is read at tap time, so the index reported follows any inserts or removals
        // made since the row was bound.
        int adapterPosition = holder.getAdapterPosition();
        clickListener.onItemClick(view, adapterPosition);
    }

    private void onDeleteClick(ViewHolder holder, LocalMedia media, View view) {
        // With two or more items, only this row is removed and the rows after it are rebound so
        // their positions refresh; the last item instead clears the list and redraws, which leaves
        // just the add tile (count goes from 2 to 1).
        if (medias.size() > 1) {
            medias.remove(holder.getLayoutPosition());
            notifyItemRemoved(holder.getLayoutPosition());
            notifyItemRangeChanged(holder.getLayoutPosition(), medias.size());
        } else {
            medias.clear();
            notifyDataSetChanged();
        }
        // Fires after the list is updated, with getFileName() of the media captured when this row
        // was bound.
        if (deleteListener != null) {
            deleteListener.delete(media.getFileName());
        }
    }

    public void setDeleteMode(boolean deleteMode) {
        this.showDelete = deleteMode;
        notifyDataSetChanged();
    }

    public boolean isDeleteMode() {
        return showDelete;
    }

    /**
     * With nine items getItemCount is nine, so position 9 never appears and no add tile is drawn.
     */
    public final boolean isAddPosition(int position) {
        return position == medias.size();
    }

    public List<LocalMedia> getData() {
        // A new empty list is returned only while medias is null; otherwise the live list itself
        // is returned.
        return medias == null ? new ArrayList<>() : medias;
    }

    /**
     * Both tile kinds share this holder; image and deleteButton come from item_homework_pic.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView deleteButton;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv);
            deleteButton = view.findViewById(R.id.iv_delete);
        }

    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public MediaDeleteListener deleteListener;

    public void setDeleteListener(MediaDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface MediaDeleteListener {
        /**
         * This receives the deleted media's getFileName(), not its position.
         */
        void delete(String id);
    }
}
