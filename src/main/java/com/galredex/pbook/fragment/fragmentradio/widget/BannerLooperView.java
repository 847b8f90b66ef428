/*
 * Wraps a MultiViewPager and its looping banner adapter in one layout that auto-advances every
 * five seconds and reports taps as real banner indices. setBanners hides the pager, reloads data
 * and jumps to the adapter's start page, then posts the scroll task so its first run nudges one
 * page and reveals the pager. A page-selected listener recentres the pager whenever it nears
 * either end of the virtual range. A shared touch listener pauses scrolling on touch and restarts
 * it after a swipe.
 */
package com.galredex.pbook.fragment.fragmentradio.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.Banners;
import com.galredex.pbook.widget.pageview.multipageview.MultiViewPager;
import com.galredex.pbook.widget.pageview.transformer.ZoomPageTransformer;

import java.util.List;

import app.util2.CommonUtils;

public class BannerLooperView extends RelativeLayout {
    public BannerLooperAdapter adapter;
    public MultiViewPager viewPager ;
    /**
     * Created without an explicit looper, so it runs AutoScrollTask on the thread that constructs
     * the view.
     */
    public Handler handler = new Handler();
    public AutoScrollTask autoScrollTask;
    public interface OnItemClickListener{
        void onItemClick2(int position);
    }
    public OnItemClickListener onItemClickListener;

    public BannerLooperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public BannerLooperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerLooperView(Context context) {
        super(context);
        init();
    }
    public void setBanners(List<Banners> banners) {
        if(banners == null || banners.size() == 0){
            return;
        }
        // Captures whether scrolling was active so it can be resumed after the reload; stopping
        // first removes any pending post.
        boolean wasRunning = autoScrollTask.running;
        stopAutoScroll();
        // Hidden so the jump to the start page is not seen; AutoScrollTask.run makes it visible
        // again.
        viewPager.setVisibility(INVISIBLE);

        adapter.setBanners(banners);
        adapter.setTouchListener(new BannerTouchListener());
        int  startPostion  = adapter.getStartPosition();
        viewPager.setCurrentItem(startPostion,false);

        // This first run sees the pager INVISIBLE, steps one page without animation, shows it and
        // does not reschedule; regular scrolling continues only through start().
        handler.postDelayed(autoScrollTask,100);
        if(wasRunning){
            autoScrollTask.start();
        }
    }

    public final void init() {
        View view = View.inflate(getContext(), R.layout.item_multi_loopepager, this);

        viewPager = (MultiViewPager) view.findViewById(R.id.multi_looper_vp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {

                if(adapter != null) {
                    // Example: with 4 banners (400 pages, start 80), selecting page 397 jumps to
                    // 80 + 1 = 81 and selecting page 2 jumps to 82, each showing the same banner
                    // without animation.
                    if(arg0 <= 2 || arg0 >= (adapter.getCount() -3)){
                        int ralPosition = adapter.getRealPosition(arg0);
                        int startPosition = adapter.getStartPosition();
                        viewPager.setCurrentItem(startPosition + ralPosition,false);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        autoScrollTask = new AutoScrollTask();
        adapter = new BannerLooperAdapter(getContext());
        viewPager.setAdapter(adapter);

        viewPager.setPageTransformer(true, new ZoomPageTransformer(), 0);
    }

    public class BannerTouchListener implements View.OnTouchListener{

        public int downX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Returning true on DOWN keeps the following events, including UP, coming to
                    // this listener.
                    autoScrollTask.stop();
                    downX = (int) event.getX();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Less than 30 px of horizontal travel counts as a tap; a tap leaves
                    // auto-scroll stopped until resume() or a later swipe.
                    if(Math.abs(downX - event.getX()) < 30){
                        if(v.getTag() != null) {
                            int clickPosition = (int) v.getTag();
                            CommonUtils.logDebug("点击按下 " + clickPosition);
                            if(onItemClickListener != null){
                                onItemClickListener.onItemClick2(clickPosition);
                            }
                        }
                    }else{
                        autoScrollTask.start();
                    }
                    break;
            }
            return false;
        }
    }

    public void release(){
        stopAutoScroll();
        if(viewPager != null){
            // Detaching the adapter lets the pager drop its pages.
            viewPager.setAdapter(null);
        }
    }

    public void resume() {
        if(autoScrollTask != null){
            autoScrollTask.start();
        }
    }


    public class AutoScrollTask implements Runnable{

        public final static int DELAY_MS = 5000;

        /**
         * Guards start() so it queues only one delayed post while already running.
         */
        public boolean running;

        public void start() {
            if(!running){
                running = true;
                handler.postDelayed(this, DELAY_MS);
            }
        }

        @Override
        public void run() {

            if(viewPager.getVisibility() == INVISIBLE){
                int position = viewPager.getCurrentItem();
                viewPager.setCurrentItem(position + 1,false);
                viewPager.setVisibility(VISIBLE);
                return;
            }

            if(running){
                // Removing before reposting keeps at most one pending run from this path.
                handler.removeCallbacks(this);
                int position = viewPager.getCurrentItem();
                viewPager.setCurrentItem(position + 1, true);
                handler.postDelayed(this, DELAY_MS);
            }
        }

        public void stop(){
            running = false;
            handler.removeCallbacks(this);
        }
    }

    public void stopAutoScroll(){
        if(autoScrollTask != null){
            autoScrollTask.stop();
        }
    }

}
