/*
 * Lists second-level comments. setComments clears the container and, for each CommentBean in
 * order, builds a TwolevercmtItem and binds the commenter name, text and voice path with the
 * shared Handler and AudioService. Each row gets 10 dp side and bottom margins and a
 * CommentClickListener carrying its comment, the belongdate string and the handler.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.newspaper.CommentBean;
import com.galredex.pbook.service.AudioService;

import java.util.List;

public class TwolevercmtViewer extends LinearLayout {
	LinearLayout modelLayout;
	private Context context;

	public TwolevercmtViewer(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevelcmt_layout, this);
		this.context = context;
		this.modelLayout = (LinearLayout) findViewById(R.id.lay_model);
	}

	public TwolevercmtViewer(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevelcmt_layout, this);
		this.context = context;
		this.modelLayout = (LinearLayout) findViewById(R.id.lay_model);
	}

	public void setComments(List<CommentBean> comments, String belongdate, Handler handler, AudioService beru) {
		// Clearing first makes repeated calls replace the rows rather than append to them. An
		// empty list leaves the area blank, and a null list throws.
		modelLayout.removeAllViews();
		for (CommentBean o : comments) {
			TwolevercmtItem item = new TwolevercmtItem(context);
			item.bind(o.getCustomer_name(), o.getComment(), o.getComment_voice(), handler, beru);
			LinearLayout.LayoutParams lp_in = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp_in.setMargins(dpToPx(10), 0, dpToPx(10), dpToPx(10));
			item.setLayoutParams(lp_in);
			item.setOnClickListener(new CommentClickListener(TwolevercmtViewer.this, o, belongdate, handler));
			modelLayout.addView(item);
		}
	}
	
	private int dpToPx(int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
		// 2.75 gives 27.5 + 0.5 = 28, where plain truncation would give 27.
		return (int) (dp * density + 0.5f);
	}

}
