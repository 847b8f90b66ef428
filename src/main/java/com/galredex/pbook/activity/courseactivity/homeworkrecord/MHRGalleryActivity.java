/*
 * Shows homework photos full screen in a pager, opening at a chosen photo. initLayout reads one
 * HMRGalleryBean from the "INTENT_VALUE" extra for the photo list and the start index. It builds
 * one PhotoView per photo and hands the list to PhotoPagerAdapter. pageChangeListener keeps
 * currentPosition and the "n/total" label in step with the selected page.
 */
package com.galredex.pbook.activity.courseactivity.homeworkrecord;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.homeworkrecord.HCBean;
import com.galredex.pbook.bean.course.homeworkrecord.HMRGalleryBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.HomeworkrecordCameraGalleryBinding;
import com.galredex.pbook.widget.multiphotoselecter.zoom.PhotoView;
import com.galredex.pbook.widget.multiphotoselecter.zoom.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import app.user.ImageUtils;
import logging.ErrorLogger;
import app.util2.CommonUtils;

public class MHRGalleryActivity extends BaseActivity {
    public HomeworkrecordCameraGalleryBinding binding;
    // 当前的位置
    public int currentPosition = 0;
    /**
     * This is replaced in initLayout by the list carried in the intent.
     */
    public List<HCBean> photos = new ArrayList<HCBean>(5);
    public ArrayList<View> pageViews = null;
    public PhotoPagerAdapter pagerAdapter;
    @Override
    public void initLayout() {
        binding = HomeworkrecordCameraGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A failure anywhere in this block, such as a missing extra or a different serialized
        // type, is logged and the screen stays as far as setup got.
        try {
            binding.k.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            //初始化图片
            binding.c.setOnPageChangeListener(pageChangeListener);
            photos = ((HMRGalleryBean) getIntent().getSerializableExtra("INTENT_VALUE")).list;
            currentPosition = ((HMRGalleryBean) getIntent().getSerializableExtra("INTENT_VALUE")).loc;
            if (pageViews == null) {
                pageViews = new ArrayList<View>();
            }
            PhotoView view = null;
            // Pages are built up front, one PhotoView per photo, each filling its page on a black
            // background.
            for (int i = 0; i < photos.size(); i++) {
                view = new PhotoView(this);
                view.setBackgroundColor(Color.BLACK);
                ImageUtils.displayResolved(view, photos.get(i).getPath());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pageViews.add(view);
            }
            pagerAdapter = new PhotoPagerAdapter(pageViews);
            binding.c.setAdapter(pagerAdapter);
            binding.c.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.ui_10_dip));
            binding.c.setCurrentItem(currentPosition);
            // The label is one-based: a loc of 2 with five photos shows "3/5", and a loc of 0
            // shows "1/5".
            if (currentPosition != 0) {
                binding.h.setText((currentPosition + 1) + "/" + photos.size());
            } else {
                binding.h.setText("1/" + photos.size());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
    @Override
    public void initHandler(Message msg) {
    }

    // 页面切换监听器
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageSelected(int pos) {
            // The label uses the same one-based form as initLayout and is updated on every
            // selection.
            currentPosition = pos;
            CommonUtils.logVerbose("GXT", "当前图片值 " + currentPosition);
            binding.h.setText((currentPosition + 1) + "/" + photos.size());
        }
    };

    /**
     * 填充顶层pageViews的适配器
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public ArrayList<View> views;
        /**
         * This is cached from views at construction or in setViews, so adding to views afterwards
         * does not change getCount.
         */
        public int count;

        /**
         * This does not notify the pager; a caller needs notifyDataSetChanged for the new views to
         * appear.
         */
        public void setViews(ArrayList<View> views) {
            this.views = views;
            count = views == null ? 0 : views.size();
        }

        public PhotoPagerAdapter(ArrayList<View> views) {
            this.views = views;
            count = views == null ? 0 : views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Pages are the views themselves: instantiateItem returns the object it adds, and
            // isViewFromObject matches by identity. An exception while adding is discarded and the
            // view is still returned.
            try {
                ((ViewPagerFixed) container).addView(views.get(position % count), 0);
            } catch (Exception e) {
            }
            return views.get(position % count);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPagerFixed) container).removeView(views.get(position % count));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged
            // instead of keeping the existing ones.
            return POSITION_NONE;
        }
    }
}
