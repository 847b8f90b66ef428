/*
 * Feeds a ListView or GridView with catalog images and a lock badge over every entry except the
 * first. setData swaps the list and refreshes, while setLockStatus only stores the flag, so a
 * refresh through setData or notifyDataSetChanged is needed before a lock change becomes visible.
 */
package com.galredex.pbook.activity.dictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.dictionary.DictionaryHomeInfo;

import java.util.List;

import app.util2.CommonUtils;

public class DictionaryHomeAdapter extends BaseAdapter {

    private Context context;
    private List<DictionaryHomeInfo.FlipCataloglistBean> dataList;
    /**
     * Locked by default, so entries after the first show the badge until setLockStatus(false) is
     * called and the view is refreshed.
     */
    private boolean isLock = true;//默认锁定

    public DictionaryHomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard holder pattern: the two image views are looked up once per inflated row and
        // reused through the view tag.
        DictionaryHomeViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new DictionaryHomeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dictionary_home, parent, false);
            viewHolder.lockIcon = (ImageView) convertView.findViewById(R.id.iv_lock);
            viewHolder.dictionaryIcon = (ImageView) convertView.findViewById(R.id.iv_dictionary);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DictionaryHomeViewHolder) convertView.getTag();
        }

        final DictionaryHomeInfo.FlipCataloglistBean contentBean = getItem(position);


        // With a null bean the icon is left untouched, so a recycled row keeps its previous image.
        if (contentBean != null) {
            if (CommonUtils.isNotEmptyStr(contentBean.getCatalog_pic())){
                CommonUtils.loadImageWithSizes(context,viewHolder.dictionaryIcon, contentBean.getCatalog_pic(), -1);
            }else {
                viewHolder.dictionaryIcon.setImageResource(R.drawable.default_glide_load3);
            }


        }

        // The first entry never shows the badge, whatever isLock is.
        if (position == 0) {
            viewHolder.lockIcon.setVisibility(View.GONE);
        } else {
            if (isLock) {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lockIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    public void setData(List<DictionaryHomeInfo.FlipCataloglistBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }


    @Override
    public DictionaryHomeInfo.FlipCataloglistBean getItem(int position) {
        // Returns null while no list is set; an out-of-range position on a set list throws from
        // List.get.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Does not call notifyDataSetChanged, unlike setData.
     */
    public void setLockStatus(boolean lockStatus) {
        this.isLock = lockStatus;
    }


    public class DictionaryHomeViewHolder {
        public ImageView lockIcon, dictionaryIcon;

    }
}
