/*
 * Shows each step's model picture in a row's image view. The adapter keeps the construction
 * context in a public field so that ImageLoader2 can load the picture into the row's ImageView.
 */
package com.galredex.pbook.adapter.indexapt;

import image.ImageLoader2;

import android.content.Context;
import android.widget.ImageView;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.List;

/**
 * @ClassName: PointreadAdapter.java
 * 
 */
public class PointreadAdapter extends MyBaseAdapter<Stepmodelinfo> {

    public Context m_context;

    @Override
    public void setConvert(CommonViewHolder holder, Stepmodelinfo item) {
        // The view is looked up directly from the holder's convert view, not through getView.
        ImageView img = (ImageView)holder.getConvertView().findViewById(R.id.pointread_img);
        ImageLoader2.displayImage(m_context, item.getModel_pic(), img);
    }

    public PointreadAdapter(Context context, int resId, List<Stepmodelinfo> mDatas) {
        super(context, resId, mDatas);
        // Stored for use in setConvert when calling ImageLoader2.
        m_context = context;
    }

}
