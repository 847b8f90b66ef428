/*
 * One digit cell of a code-entry field. It holds a text view for a single character, a cursor that
 * blinks while the cell has focus, and an indicator whose selected state follows that focus. The
 * constructor inflates the layout and builds one alpha keyframe holder. setFocus then starts or
 * stops a repeating animator built from that holder.
 */
package com.galredex.pbook.activity.myactivity.member.rabbit.customer;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;

/**
 * 验证码项布局
 * 
 */
public class MobileVerifyItemView extends RelativeLayout {
	public TextView numberView;
	public View indicatorView;
	public View cursorView;
	/**
	 * This holder is reused by every animator that setFocus creates. In each 1500 ms cycle the
	 * cursor is fully shown for 600 ms, fades to zero by 675 ms, and stays hidden for the rest of
	 * the cycle.
	 */
	public PropertyValuesHolder blinkHolder;
	public ObjectAnimator animator;

	public MobileVerifyItemView(Context context) {
		this(context, null);
	}

	public MobileVerifyItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MobileVerifyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.item_view_mobile_verify, this);

		// 根据View ID查询到相应的View
		numberView = (TextView) findViewById(R.id.tv_number);
		cursorView = findViewById(R.id.view_cursor);
		indicatorView = findViewById(R.id.view_indicator);

		// 光标闪烁的关键帧：
		// 前40%一直显示光标
		// 40%-45%之间光标消失
		// 45%直到结尾一直隐藏光标
		blinkHolder = PropertyValuesHolder.ofKeyframe("alpha", Keyframe.ofFloat(0, 1), Keyframe.ofFloat(0.4f, 1),
				Keyframe.ofFloat(0.45f, 0), Keyframe.ofFloat(1, 0));
	}

	/**
	 * 设置项的数字
	 * 
	 * @param str
	 */
	public void setText(String str) {
		numberView.setText(str);
	}

	/**
	 * 设置当前项是否获得焦点
	 * 
	 * @param isFocus
	 */
	public void setFocus(boolean isFocus) {
		if (isFocus) {
			cursorView.setVisibility(VISIBLE);
			// 开始光标闪烁流程，持续时间为1500ms
			if (animator != null) animator.cancel();
			animator = ObjectAnimator.ofPropertyValuesHolder(cursorView, blinkHolder);
			animator.setDuration(1500);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.start();
		} else {
			// 关闭光标闪烁
			cursorView.setVisibility(INVISIBLE);

			// Dropping the reference lets the next setFocus(true) build a fresh animator, and the
			// null check makes repeated unfocus calls harmless.
			if (animator != null) {
				animator.cancel();
				animator = null;
			}
		}
		indicatorView.setSelected(isFocus);
	}
}
