/*
 * Main screen for column details. It builds its view binding, creates the order checker and the
 * banner, share and detail helpers with itself as host, and then requests the column detail for
 * the intent's course id. The reply is stored and handed in turn to the banner drawer, both detail
 * helpers and the share helper, while a failure shows the server message or a generic network
 * toast. Most other methods hand binding views to those helpers. On resume it retries a pending
 * order check, then finishes itself when one of several static flags was raised elsewhere,
 * sometimes opening the column tab page first.
 */
package com.galredex.pbook.activity.specol;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.config.AppConfig;
import app.util2.StringUtil;
import com.galredex.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.galredex.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.databinding.ActivityCoursedetailsLayoutBinding;
import com.galredex.pbook.widget.InsideViewPager;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏详情主界面
 */
public class SpecoldetaisActivity extends BaseActivity implements SpecoldetailsBannerDrawer.BannerHost,
		SpecolShareDoer.SpecolShareView, SpecolDetailDoer.SpecolDetailHost, INetinfoListener,
		SpecolDetailDoer2.SpecolDetailView, CourseOrderChecker.OrderStatusListener
{
	
	// toast消息类型
	public static final int MSG_TOAST = 1;
	
	/**
	 * Being static lets another screen set it; the next onResume clears it and closes this page.
	 */
	public  static boolean pendingFinish; // 判断finish()标志
	
	// 课程id，通常是从上一步传递而来
	public String courseId;

	/**
	 * 用来进行分享层处理的执行成员对象。
	 */
	public SpecolShareDoer shareDoer; //这个东西分享实现处理层。

	public ActivityCoursedetailsLayoutBinding binding;
	public SpecoldetailsBannerDrawer bannerDrawer;
	public SpecolDetailDoer detailDoer;
	public SpecolDetailDoer2 detailDoer2;
	public NetAskAnsDoer netAskAnsDoer;
	public CourseOrderChecker orderChecker;
	public Ans4SpecoldetailsBean detailBean;

	/**
	 * 用来显示toast的处理器
	 */
	public Handler toastHandler = new Handler( new Handler.Callback()
	{
		@Override
		public boolean handleMessage( Message msg )
		{
			if ( msg.what == MSG_TOAST )
			{
				toast( (String) msg.obj );
			}
			return false;
		}
	} );
	
	@Override
	public void initLayout()
	{
		
		// 1. 开始创建界面
		this.binding = ActivityCoursedetailsLayoutBinding.inflate( getLayoutInflater() );
		this.setContentView( this.binding.getRoot() );
		//  创建订单检查器
		orderChecker = new CourseOrderChecker( this );
		
		// Taken from the intent before the request is built; getStringExtra gives null if the
		// launcher sent no "courseid".
		this.courseId = this.getIntent().getStringExtra( "courseid" );
		
		// 2. 创建网络请求doer
		this.netAskAnsDoer = new NetAskAnsDoer( this );

		// Each helper reads views from the binding, so the binding must exist first, and each init
		// runs right after construction.
		this.bannerDrawer = new SpecoldetailsBannerDrawer( this );
		this.bannerDrawer.init();

		shareDoer = new SpecolShareDoer(this);
		shareDoer.init();
		
		this.detailDoer = new SpecolDetailDoer( this );
		this.detailDoer.init();

		this.detailDoer2 = new SpecolDetailDoer2( this );
		this.detailDoer2.init();
		
		// 3.源动力，开始网络请求
		List<Object> param = new ArrayList<>( 1 );
		param.add( this.courseId );
		this.showProgressBar();
		// The reply comes back through onSuccessAfterNet or onFailuerAfterNet, and both hide the
		// progress bar.
		this.netAskAnsDoer.netInfo( param, "/specol/specoldetail.json" );
	}
	
	@Override
	public void showLogin()
	{
		// Rather than acting now, it marks the order check pending, and the next onResume runs
		// retryIfPending.
		orderChecker.pending = true;
	}

	/**
	 * 这个东西可在其他doer调用哦。用来显示toast。
	 */
	@Override
	public void showToast2( String pstrmsg )
	{
		final Message msg = new Message();
		msg.what = MSG_TOAST;
		msg.obj = pstrmsg;
		this.toastHandler.sendMessage( msg );
	}
	
	@Override
	public void onFailuerAfterNet( String pisUrl, String resultcode, String msg, Object extraObjFromReq )
	{
		this.hideProgressBar();
		switch ( pisUrl )
		{
			case "/specol/specoldetail.json":
			break;
		}
		if ( StringUtil.isNotEmpty( msg ) )
		{
			ToastUtil.show( this, msg );
		}
		else
		{
			ToastUtil.show( this, "网络异常，请稍后再试" );
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// 能见天日，校验
		orderChecker.retryIfPending();
		if ( pendingFinish )
		{
			pendingFinish = false;
			this.finish();
		}
		// Each global flag is reset before it acts, so it fires once per setting.
		if ( AppConfig.networkReady )
		{
			AppConfig.networkReady = false;
			this.finish();
		}
		if (AppConfig.updateChecked)
		{
			AppConfig.updateChecked = false;
			// detailBean must be loaded by now, since its column name is read for the tab page;
			// onOrderPaid relies on the same.
			SpecolTabAcitivity.start(this, courseId, detailBean.getRlt_data().getSpecol_name(), null );
			this.finish();
		}
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	@Override
	public void onOrderPaid()
	{
		SpecolTabAcitivity.start( SpecoldetaisActivity.this, courseId, detailBean.getRlt_data().getSpecol_name(), null );
		this.finish();
	}
	
	@Override
	public void onSuccessAfterNet( String pisUrl, Object ansobj, Object extraObjFromReq )
	{
		this.hideProgressBar();
		// Every success is cast to the detail bean, since this activity issues only the
		// specoldetail request.
		this.detailBean = ( Ans4SpecoldetailsBean )ansobj;

		// 1.优先绑定顶层的banner
		this.bannerDrawer.bindBanners( this.detailBean );

		//2 显示详情相关的
		this.detailDoer2.showDetail( this.detailBean);
		// 3 绑定详情项目
		this.detailDoer.bindDetail( this.detailBean );

		// 4 初始化底层的分享数据
		this.shareDoer.setSpecolInfo(this.detailBean.getRlt_data().getSpecol_id(),
                this.detailBean.getRlt_data().getSpecol_name() );
	}
	
	/**
	 * 实现 detail host 接口
	 */
	@Override
	public ListView getPaperListView()
	{
		// Like the getters that follow, it only hands a binding view to a helper and assumes
		// initLayout has already set binding.
		return this.binding.detailLayout.paperList;
	}
	
	@Override
	public TextView getSubnameView()
	{
		return this.binding.detailLayout.subnameText;
	}
	
	@Override
	public TextView getPriceView()
	{
		return this.binding.detailLayout.priceText;
	}
	
	/**
	 * 实现banner host view 的接口实现
	 */

	@Override
	public InsideViewPager getViewPager()
	{
		return this.binding.bannerLayout.viewPager;
	}

	//获取支付按钮，底部按钮的到付款。
	@Override
	public TextView getPayButton() //获取支付按钮，，底部控件。
	{
		return this.binding.bottomLayout.payButton;
	}
	
	@Override
	public TextView getOrderCountView()
	{
		return this.binding.detailLayout.orderCountText;
	}
	
	@Override
	public ImageView getServiceButton()
	{
		return this.binding.bottomLayout.serviceButton;
	}
	
	@Override
	public TextView getBuyButton()
	{
		return this.binding.detailLayout.buyText;
	}

	//返回框
	@Override
	public ImageView getBackButton()//  顶部brannner返回
	{
		return this.binding.titleBar.backButton;
	}
	
	@Override
	public TextView getDescView()
	{
		return this.binding.detailLayout.descText;
	}
	
	@Override
	public ImageView getDescPicView()
	{
		return this.binding.detailLayout.descPic;
	}
	
	@Override
	public TextView getTitleView()
	{
		return this.binding.detailLayout.titleText;
	}
	
	@Override
	public Ans4SpecoldetailsBean getDetailBean()
	{
		return this.detailBean;
	}
	
	@Override
	public ImageView getDescPic3View()
	{
		return this.binding.detailLayout.descPic3;
	}
	
	@Override
	public ImageView getDescPic2View()
	{
		return this.binding.detailLayout.descPic2;
	}
	
	@Override
	public TextView getBuyButton2()
	{
		return this.binding.bottomLayout.buyButton;
	}
	
	@Override
	public Activity onGetContext()  // 上下文对象
	{
		return this;
	}
	
	@Override
	public String getCourseId()     // 获取专栏id
	{
		// Returns the id from the loaded reply, not the intent's courseId, so it is only usable
		// after onSuccessAfterNet.
		return this.detailBean.getRlt_data().getSpecol_id();
	}
	
	@Override
	public LinearLayout getIndicatorContainer()
	{
		return this.binding.bannerLayout.indicatorLayout;
	}
	
	@Override
	public ImageView getShareButton() // 专栏详情的分享按钮
	{
		return this.binding.titleBar.shareButton;
	}
	
	@Override
	public ImageView getDiscussButton()
	{
		return this.binding.titleBar.discussButton;
	}
}
