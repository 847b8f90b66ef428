/*
 * Shows profile rows from an ArrayAdapter. It inflates the row layout only when no view is offered
 * for reuse, then looks up four views on every call and fills in the name, photo, birthday and
 * status of the item at that position.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.entity.MyInfo;

import java.util.List;

public class MyInfoAdapter extends ArrayAdapter<MyInfo> {
	private int resourceId;
	public MyInfoAdapter(Context context, int textViewResourceId,
                         List<MyInfo> objects) {
		super(context, textViewResourceId, objects);
		// The layout id is kept so that getView can inflate new rows itself.
		resourceId=textViewResourceId;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyInfo myinfo =getItem(position);
		View myinfoView;
		if(convertView==null){
			// With a null root, the layout_ attributes on the layout's root element are not
			// applied to the inflated row.
			myinfoView=LayoutInflater.from(getContext()).inflate(resourceId, null);
		}else{
			myinfoView=convertView;
		}
       // No holder is cached, so findViewById runs for all four views on every call.
       TextView uname=(TextView)myinfoView.findViewById(R.id.uname);
       ImageView user_icon=(ImageView)myinfoView.findViewById(R.id.user_icon);
       TextView uage=(TextView)myinfoView.findViewById(R.id.uage);
       TextView ustatus=(TextView)myinfoView.findViewById(R.id.ustatus);
       
        uname.setText(myinfo.getCustomer_name());
        // The customer photo value is used as a drawable resource id, so it must name an existing
        // resource.
        user_icon.setImageResource(myinfo.getCustomer_photo());
        uage.setText(myinfo.getCustomer_birthday());
        ustatus.setText(myinfo.getCustomer_status());
        
		return myinfoView;
	}
}
