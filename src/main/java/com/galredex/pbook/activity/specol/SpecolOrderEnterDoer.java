/*
 * Decides which column screen opens when a user enters a course. A logged-out user goes straight
 * to the details page. Otherwise a waiting dialog is shown and the order status is queried, and
 * the network callbacks route by request path. A status reply is dispatched by handleOrderStatus,
 * and an unpaid order whose time has run out is cancelled, after which the cancel reply opens the
 * details page. A "01" failure on the status query also lands on the details page, carrying the
 * coupon set beforehand if there is one.
 */
package com.galredex.pbook.activity.specol;

import android.content.Context;
import android.content.Intent;

import app.user.GxtCacheHelper;
import com.galredex.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.galredex.pbook.activity.specol.waitpay.SpecolorderwaitActivity;
import com.galredex.pbook.bean.activity.yhq.UseYhqItemBean;
import com.galredex.pbook.bean.customerbean.IntentBean;
import com.galredex.pbook.bean.home.Query4CourseCancleBean;
import com.galredex.pbook.bean.home.Query4orderBean;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.SpecolNetInfoDoer;
import com.galredex.pbook.util.IGxtConstants;
import toast.ToastUtil;

public class SpecolOrderEnterDoer  implements INetinfoListener,IGxtConstants
{
	public Context context;
	
    /**
     * Built with this object as its listener, so its replies arrive in onSuccessAfterNet and
     * onFailuerAfterNet below.
     */
    public SpecolNetInfoDoer netInfoDoer
        = new SpecolNetInfoDoer(this);
    
    public WaitingDialoger waitingDialog;
	
  
	/**
	 * 选中的优惠券，进入详情页时一并传递
	 */
	public UseYhqItemBean selectedYhq;

	/**
	 * 构造一个执行器
	 * @param context ,上下文，通常用来获取activity对象
	 */
	public SpecolOrderEnterDoer(final Context context)
	{
		this.context = context;
		waitingDialog = (new WaitingDialoger(context));

	}

	/**
	 * 处理各种情况下进入专栏的逻辑
	 * @param courseId 课程ID
	 * @param courseName 课程名称
	 */
	public void enterCourse(String courseId, String courseName)
	{
		// 必须先检查当前用户有没有登陆
		final Object nfo = GxtCacheHelper.getLoginInfo();
		if( nfo == null )
		{
			Intent inta = new Intent( context, SpecoldetaisActivity.class );
			inta.putExtra( "courseid", courseId );
			inta.putExtra( "coursename", courseName );
			context.startActivity( inta );
			return;
		}

		// The dialog stays up until handleOrderStatus or onFailuerAfterNet dismisses it.
		waitingDialog.show();
		netInfoDoer.handleQrycourseorder(courseId);
	}

	public final void handleOrderStatus( final Query4orderBean bean )
	{
		final String oderStatus		= bean.course_order_status;
		final String courseId 		= bean.courseid;
		final String courseName	= bean.coursename;
		final String orderId		= bean.order_id;
		final String leftSecond = bean.left_second;

		this.waitingDialog.dismiss();

		// Switching on a String throws NullPointerException if the status is null; "-1" opens
		// details with the coupon, "0" checks the payment window and "2" only shows a toast.
		switch ( oderStatus )
		{
			case "-1":
				Intent inta = new Intent(context, SpecoldetaisActivity.class);
				inta.putExtra("courseid", courseId);
				inta.putExtra("coursename", courseName);
				if (selectedYhq != null) {
					IntentBean in = new IntentBean();
					in.putOBJ("intent_myhq_name", selectedYhq);
					inta.putExtra("intentbean", in);
				}
				context.startActivity(inta);
			break;
			case "0":
				// 等待支付
				final int delta = Integer.valueOf( leftSecond );
				// left_second is parsed first, and non-numeric text throws NumberFormatException.
				// A value such as -5 cancels the order with an empty third argument, while 0 or
				// more opens the waiting-payment page.
				if ( delta < 0 )
				{
					this.netInfoDoer.handleCanclecourseorder( courseId, courseName, "", orderId );
				}
				else
				{
					Intent ainta = new Intent(context, SpecolorderwaitActivity.class);
					ainta.putExtra("courseid", courseId);
					ainta.putExtra("coursename", courseName);
					context.startActivity(ainta);
				}
			break;

			case "2":
				// 课程已过期
				ToastUtil.show( this.context, "课程已过期" );
			break;

			default:	// 其他状态进入专栏页
				// The tab page reads its own keys, SPECOL_ID and SPECOL_NAME, not the lowercase
				// keys the details page uses.
				Intent intent = new Intent(context, SpecolTabAcitivity.class);
				intent.putExtra("SPECOL_ID", courseId);
				intent.putExtra("SPECOL_NAME", courseName);
				intent.putExtra( "SPECOL_ISTRIAL","-1");
				context.startActivity(intent);
		}
	}

    @Override
    public void onFailuerAfterNet( String url, String anscode,
            String ansmsg, Object extraObj )
    {
		// Every failure dismisses the dialog. Only a status-query failure whose trimmed code is
		// "01" navigates, and there extraObj is cast to String as the course id, with no course
		// name sent.
		this.waitingDialog.dismiss();

		switch ( url )
		{
			case "/specol/qryspecolorder.json":
				if ( "01".equals( anscode.trim() ) )
				{
					// 直接进入课程详情页
					Intent inta = new Intent(context, SpecoldetaisActivity.class);
					inta.putExtra("courseid",(String) extraObj);
					if (selectedYhq != null) {
						IntentBean in = new IntentBean();
						in.putOBJ("intent_myhq_name", selectedYhq);
						inta.putExtra("intentbean", in);
					}
					context.startActivity( inta );
				}
			break;
		}
    }

    @Override
    public void onSuccessAfterNet( String url,
            Object ansobj, Object extraObj )
    {
		switch ( url )
		{
			case "/specol/qryspecolorder.json":
				// This branch leaves dismissing the dialog to handleOrderStatus.
				Query4orderBean order = ( Query4orderBean )ansobj;

				this.handleOrderStatus( order );
			break;
			case "/specol/cancleorder.json":
				this.waitingDialog.dismiss();
				final Query4CourseCancleBean bean = (Query4CourseCancleBean) ansobj;

				// The cancel reply supplies the course id, the name and an extra "courserage"
				// value. Unlike the other paths to the details page, this one does not attach the
				// selected coupon.
				final Intent intent = new Intent(context, SpecoldetaisActivity.class);
				intent.putExtra("courseid", bean.m_courseid);
				intent.putExtra("coursename", bean.m_coursename);
				intent.putExtra("courserage", bean.m_courseage);
				context.startActivity(intent);
			break;
		}
    }

	public UseYhqItemBean getSelectedYhq()
	{
		return selectedYhq;
	}

	public void setSelectedYhq( final UseYhqItemBean bean )
	{
		this.selectedYhq = bean;
	}
}
