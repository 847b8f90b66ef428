/*
 * Supplies a ViewPager with banner pages over a virtual range a hundred times the banner count, so
 * paging seems endless in both directions. Each page index maps back to a real banner by taking it
 * modulo the list size. The host view jumps to getStartPosition when banners load and uses
 * getRealPosition to recentre the pager.
 */
package com.galredex.pbook.fragment.fragmentradio.widget;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.Banners;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;
import app.util2.StringUtil;
import app.util2.SystemInfoHelper;

public class BannerLooperAdapter extends PagerAdapter {

    public Context context;
    public List<Banners> banners = new ArrayList<Banners>(4);
    public View.OnTouchListener touchListener;

    public BannerLooperAdapter(Context context) {
        this.context = context;
    }

    public BannerLooperAdapter( Context context, List<Banners> banners) {
        this.context = context;
        this.banners = banners;
    }

    public final void loadImage(ImageView iv, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CommonUtils.loadRoundedImage(this.context,iv,url,-1,1);
    }



    /**
     * Copies into the existing list instead of keeping the caller's reference, then notifies the
     * pager; because getItemPosition returns POSITION_NONE, every page is rebuilt.
     */
    public void setBanners(List<Banners> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if(StringUtil.hasItems(banners)){
            // With 4 banners the pager sees 400 pages.
            return banners.size() * 100;
        }

        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_looper_image, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.looper_image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RelativeLayout vg_cover = (RelativeLayout) view.findViewById(R.id.vg_cover);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vg_cover.getLayoutParams();
        double rate = 0.92;//92%是图片宽度
        // Width is 92% of the screen plus 5dp, truncated to int; on a 1000 px wide screen that is
        // 920 px plus the 5dp converted to pixels.
        params.width = (int) (CommonUtils.systemInfo.getScreenWidth() * rate + SystemInfoHelper.dpToPx(5f));
        vg_cover.setLayoutParams(params);


        if (StringUtil.hasItems(banners)) {
            // Example: with 4 banners, virtual page 81 shows banner 1.
            int realPosition = position % banners.size();
            final Banners banner = banners.get(realPosition);

            view.setOnTouchListener(touchListener);
            // BannerTouchListener reports this real index as the clicked position.
            view.setTag(realPosition);

            loadImage(imageView, banner.getBanner_pic_url());
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


    /**
     * Requires a non-empty list, since a modulo by zero throws ArithmeticException.
     */
    public int getRealPosition(int position){
        return position % banners.size();
    }

    /**
     * Twenty rounds into the 100-round range, and a multiple of the size so it maps to banner 0; 4
     * banners give start page 80.
     */
    public int getStartPosition(){
        return banners.size() * 20;
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
