/*
 * Serves as a screen that shows nothing and only relays. On each resume it reads the extras from
 * its launching intent. If a serialized Info4EventStatis is present, it reports that custom event
 * to Umeng's MobclickAgent and logs its attributes. Unless the page-end flag is set, it then
 * forwards the same extras to the activity class carried in the intent, and it always finishes
 * itself afterwards.
 */
package com.galredex.pbook.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import app.util2.CommonUtils;
import com.galredex.pbook.activity.pay.bean.Info4EventStatis;
import com.galredex.pbook.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 用于自定义事件统计，并按需跳转到目标页面的中转activity。
 */
public class StatisActivity extends BaseActivity
{
	@Override
	public void initLayout()
	{
	}

	@Override
	public void initHandler( Message msg )
	{
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		Bundle bundle = null;
		try
		{
			// If the intent has no extras, the next line throws inside the try; the exception is
			// only logged and finally still closes the screen.
			bundle = getIntent().getExtras();
			// 自定义事件统计
			if ( bundle.containsKey( "statis-info" ) )
			{
				Info4EventStatis infoa = ( Info4EventStatis )bundle.getSerializable( "statis-info" );

				// 上报自定义事件
				MobclickAgent.onEventValue( this, infoa.eventId, infoa.attributes, infoa.eventValue );

				// debug
				StringBuffer dbgs = new StringBuffer( 64 );
				Map<String, String> infos = infoa.attributes;
				if ( infos != null )
				{
					for ( Map.Entry<String, String> key : infos.entrySet() )
					{
						// With attributes {a=1}, the debug text reads "a--->1--->".
						dbgs.append( key.getKey() + "--->" + key.getValue() + "--->" );
					}
				}
				CommonUtils.logVerbose( "GXT", "自定义事件统计:    " + infoa.eventId + " " + dbgs.toString() );
			}
			
			// 控制一下要不要跳转
			boolean ispageend = bundle.getBoolean( "statis-ispageend" );
			// getBoolean gives false when the key is absent, so forwarding is the default and only
			// an explicit true stops it.
			if ( !ispageend )
			{
				Class cls = ( Class )bundle.getSerializable( "statis-classname" );
				
				Intent inta = new Intent( this, cls );
				// The whole bundle, including the statistics keys, passes to the target unchanged.
				inta.putExtras( bundle );
				startActivity( inta );
			}
		}
		catch ( final Exception e )
		{
			CommonUtils.logException( e );
		}
		finally
		{
			// Putting finish in finally closes the relay whether reporting and forwarding succeed
			// or throw.
			this.finish();
		}
	}

}
