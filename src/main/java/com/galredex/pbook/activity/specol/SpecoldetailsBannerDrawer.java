/*
 * Drives the picture carousel on the column details page. The host supplies the activity, view
 * pager and dot container. init wires an adapter, a page listener that moves the highlighted dot,
 * a click action and a handler. bindBanners appends banners for the non-empty picture URLs, and
 * rebuildViews makes one image and one dot per banner, then resets to page 0. startAutoScroll
 * posts a page change every 7 seconds from a background thread; the handler applies it, and the
 * page listener then updates currentIndex and the dots.
 */
package com.galredex.pbook.activity.specol;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.user.ImageUtils;
import app.util2.StringUtil;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.foundactivity.ActiveDetailActivity;
import com.galredex.pbook.adapter.indexapt.CarouselAdapter;
import com.galredex.pbook.bean.Banners;
import com.galredex.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.controller.netinfo.CourseNetInfoDoer;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.InsideViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 处理banner滚动区的逻辑
 */
public class SpecoldetailsBannerDrawer extends BaseDoer implements IGxtConstants
{
	

	public BannerHost			host;
	public CarouselAdapter		adapter;
	public Activity			activity;
	public LinearLayout		indicatorContainer;
	/**
	 * 用来放置轮播界面
	 */
	public InsideViewPager		viewPager;
	
	/**
	 * 轮播中的小圆点集合
	 */
	public List<ImageView>		indicatorViews	= new ArrayList<ImageView>( 4 );
	/**
	 * After rebuildViews its indexes line up with bannerViews and indicatorViews, which the
	 * listener and click action rely on.
	 */
	public List<Banners>		banners			= new ArrayList<Banners>( 4 );
	
	/**
	 * 轮播中的具体图片集合
	 */
	public List<ImageView>		bannerViews		= new ArrayList<ImageView>( 4 );
	public static final int	BANNER_CAPACITY	= 4;
	/**
	 * 页面跳转监听者，跟随着viewpager翻页，轮播中的圆点和内容必须一起动。这里是操办的。
	 */
	public class MyPageChangeListener implements ViewPager.OnPageChangeListener
	{
		public MyPageChangeListener( final int defaultIndex ){
		}
		
		/**
		 * Index of the dot lit last, so onPageSelected can dim it before lighting the new one.
		 */
		public int lastPosition = 0;
		
		@Override
		public void onPageScrollStateChanged( int position )
		{
			
		}
		
		@Override
		public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
		{
			
		}
		
		@Override
		public void onPageSelected( int position )
		{
			// Positions past the banner list are ignored, keeping both list lookups in range.
			if ( position >= banners.size() )
			{
				return ;
			}
			// currentIndex is set from the visible page here and read on the scheduler thread by
			// AutoScrollTask and by the click action, so both follow what the user sees.
			currentIndex = position;
			Banners banner =banners.get( currentIndex );
			indicatorViews.get( lastPosition ).setImageResource( R.drawable.mylesson_circle );
			indicatorViews.get( currentIndex ).setImageResource( R.drawable.circle_select_coursedetails );
			lastPosition = currentIndex;
		}
		
	}
	
	public CourseNetInfoDoer		netInfoDoer;
	public CourseEnterDoer courseEnterDoer;
	
	/**
	 * 当前轮播至的索引，记录用
	 */
	public volatile int				currentIndex		= 0;
	
	/**
	 * 滚动动画任务执行器
	 */
	public ScheduledExecutorService	scheduler;
	
	/**
	 * 用来切换轮播页面的处理器
	 */
	public Handler				handler			= null;
	
	/**
	 * 缺省的页面索引
	 */
	public static final int	DEFAULT_PAGE_INDEX	= 1;

	/**
	 * The host must already return its activity, since the course-entry helper is built from it
	 * here.
	 */
	public SpecoldetailsBannerDrawer(final BannerHost host)
	{
		super(host);
		this.host = host;
		courseEnterDoer = new CourseEnterDoer(host.onGetContext());
	}
	
	/**
	 * 开始初始化banner区域数据
	 */
	@Override
	public void init()
	{
		// Views come from the host here, so init must run before bindBanners, rebuildViews or
		// startAutoScroll, all of which use adapter, viewPager or handler.
		this.activity = host.onGetContext();
		this.viewPager = host.getViewPager();
		this.indicatorContainer = host.getIndicatorContainer();
		
		// 设置图片轮播
		adapter = new CarouselAdapter( bannerViews ); // 这里将数据集合带进来，产生一个适配器
		viewPager.setAdapter( adapter );
		viewPager.setOnPageChangeListener( new MyPageChangeListener( this.currentIndex ) );
		// Returning false leaves all touch handling, including swipes, to the pager.
		viewPager.setOnTouchListener( new View.OnTouchListener()
		{
			@Override
			public boolean onTouch( View v, MotionEvent event )
			{
				
				return false;
			}
		} );
		this.adapter.setOnItemClick( new Runnable()
		{
			
			@Override
			public void run()
			{
				// An empty list or a stale index returns without action. Otherwise the banner at
				// currentIndex opens ActiveDetailActivity only if its type is 1 and its detail id
				// is non-empty.
				final int bansize = banners.size();
				if ( bansize == 0 )
				{
					return;
				}
				
				// 轮播图片点击时的响应动作处理
				if ( currentIndex >= bansize )
				{
					return;
				}
				final Banners banner =  banners.get( currentIndex );
				if ( banner.getType() != 1 )
				{
					// 只有类型为1的可以点击进入
					return;
				}
				if ( !StringUtil.isNotEmpty( banner.getBanner_detail_id() ) )
				{
					return;
				}
				final Intent inta = new Intent( activity, ActiveDetailActivity.class );
				inta.putExtra( "activityId", banner.getBanner_detail_id() );
				activity.startActivity( inta );
			}
		} );
		// A Handler built with no looper binds to the calling thread, so init must run on the main
		// thread for the pager changes to happen there.
		this.handler = new BannerHandler( host.onGetContext(), netInfoDoer, viewPager );
	}
	
	/**
	 * Holds the activity only weakly, so queued messages stop acting once it is gone. Only what 1
	 * is handled: it moves the pager to the page in arg1.
	 */
	public static class BannerHandler extends Handler
	{
		public final WeakReference<Activity>	activityRef;
		
		public BannerHandler(final Activity activity){
			this.activityRef = new WeakReference<Activity>( activity );
		}
		
		public BannerHandler(final Activity activity, CourseNetInfoDoer infoDoer, final InsideViewPager pager){
			this.activityRef = new WeakReference<Activity>( activity );
			this.viewPager = pager;
		}
		
		/**
		 * 当前页
		 */
		public int			currentPage;
		
		public InsideViewPager	viewPager;
		
		@Override
		public void handleMessage( Message msg )
		{
			if ( activityRef.get() == null )
			{
				// 如果activity没了
				return;
			}
			switch ( msg.what )
			{
				case 1:
					currentPage = msg.arg1;
					viewPager.setCurrentItem( currentPage );
					break;
			}
		}
	}
	
	/**
	 * Null or empty URLs are skipped, so a detail reply with one picture yields one page and one
	 * dot.
	 */
	public final void addBanner( final String pisUrl )
	{
		if ( StringUtil.isEmpty( pisUrl ) )
		{
			return;
		}
		Banners pbanner = new Banners();
		pbanner.setBanner_pic_url( pisUrl );
		this.banners.add( pbanner );
	}
	
	/**
	 * 填充banner数据
	 * 
	 * @param bean
	 */
	public void bindBanners( final Ans4SpecoldetailsBean bean )
	{
		// Banners are appended, not cleared, before the rebuild.
		this.addBanner( bean.getRlt_data().getSpecol_detail_pic() );
		this.addBanner( bean.getRlt_data().getSpecol_detail_pic2() );
		this.addBanner( bean.getRlt_data().getSpecol_detail_pic3() );
		
		this.rebuildViews();
	}
	
	public final void rebuildViews()
	{
		// With no banners it returns early, leaving any earlier views and dots in place.
		if ( this.banners == null || this.banners.size() == 0 )
		{
			return;
		}
		// 缓存bannerview
		final int realCapacity = this.banners.size();
		List<ImageView> pBannerViews = new ArrayList<>( realCapacity );
		List<ImageView> pIndiViews = new ArrayList<ImageView>( realCapacity );
		// The old dots leave both the container and the list before new ones are added, so the dot
		// count always equals the banner count.
		indicatorContainer.removeAllViewsInLayout();
		indicatorViews.clear();
		int rdid = 0;
		for ( Banners banner : this.banners )
		{
			// 先添加图片
			ImageView imageView = new ImageView( ApplicationController.getInstance() );
			imageView.setScaleType( ImageView.ScaleType.FIT_XY );
			ImageUtils.displayBanner( imageView, banner.getBanner_pic_url() );
			pBannerViews.add( imageView );
			
			// 小点点
			ImageView indiView = new ImageView( ApplicationController.getInstance() );
			// rdid only marks the first pass: the first dot gets the selected drawable and every
			// later one the plain one.
			if ( rdid == 0 )
			{
				currentIndex = 0;
				indiView.setImageResource( R.drawable.circle_select_coursedetails );
				rdid++;
			}
			else
			{
				indiView.setImageResource( R.drawable.mylesson_circle );
			}
			indicatorContainer.addView( indiView );
			pIndiViews.add( indiView );
		}
		// 第一页
		this.currentIndex = 0;
		// The new lists replace the old ones whole and the adapter gets the new images; with 3
		// banners the pager holds pages 0 to 2.
		this.bannerViews = pBannerViews;
		this.adapter.setViews( this.bannerViews );
		this.indicatorViews = pIndiViews;
		viewPager.setCurrentItem( 0 );
	}
	
	/**
	 * 开始自动轮播
	 */
	public void startAutoScroll()
	{
		// Each call makes a new executor, and stopAutoScroll shuts down only the latest one. The
		// first run comes after 1 second, then one every 7 seconds.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// 每7秒钟更换一次图片显示
		scheduler.scheduleAtFixedRate( new AutoScrollTask(), 1, 7, TimeUnit.SECONDS );
	}
	
	/**
	 * 停止自动轮播
	 */
	public void stopAutoScroll()
	{
		if ( scheduler != null )
		{
			// shutdown stops further periodic runs; a run already in progress may still post one
			// message.
			scheduler.shutdown();
		}
	}
	
	/**
	 * 当scroller激活的时候，开启自动滚动的计划任务
	 */
	public class AutoScrollTask implements Runnable
	{
		@Override
		public void run()
		{
			synchronized ( viewPager )
			{
				// With 3 banner views and currentIndex 2, (2+1)%3 gives 0 and wraps to the first
				// page; an empty bannerViews makes the modulo throw ArithmeticException.
				final int nextIndex = ( currentIndex + 1 ) % bannerViews.size();
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = nextIndex;
				// The pager is not touched from this background thread; the message is applied by
				// BannerHandler on its own thread.
				handler.sendMessage( msg ); // 通过Handler切换图片
			}
		}
	}
	
	/**
	 * onGetContext, called on the host in the constructor and init, comes from IBaseListener; this
	 * interface adds the pager and the dot container.
	 */
	public static interface BannerHost extends IBaseListener
	{
		InsideViewPager getViewPager();
		
		/**
		 * 获取轮播图片下方放置点点的容器，方便把点点生成出来
		 * 
		 * @return a {@link LinearLayout} object
		 */
		LinearLayout getIndicatorContainer();
	}
	
}
