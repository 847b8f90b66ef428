/*
 * Experiments with a circular progress overlay on lesson images. After injecting the views, it
 * loads a remote image into the first view and posts a delayed message with what 2 to
 * Test4cicleHandler. drawProgress redraws the bundled progress drawable into the third view with a
 * pie wedge cut out of it. createSemicircleBitmap is a standalone helper that returns the lower
 * half of a filled circle.
 */
package com.galredex.pbook.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import image.ImageLoader2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 *尝试下圆形进度条头像。
 */
public class Test4cicle extends BaseActivity {
	@ViewInject(R.id.img1)
	public ImageView imageView1;
	@ViewInject(R.id.img2)
	public ImageView imageView2;
	@ViewInject(R.id.img3)
	public ImageView imageView3;
	@ViewInject(R.id.img4)
	public ImageView imageView4;
	Handler handler = new Test4cicleHandler(this);
	@Override
	public void handleMessage(Message msg) {
		
	}
	@Override
	public void initContentView() {
		setContentView(R.layout.test4cicle_layout);
		ViewUtils.inject(this);
		ImageLoader2.displayImage(imageView1,"http://203.0.113.10:8091/data//images/course/lesson1469151073834_l.jpg");
		handler.sendEmptyMessageDelayed(2, 500);
	}
	int count = 0;
	void drawProgress(int progress){
		 // The decoded resource is copied as ARGB_8888 so both bitmaps share one pixel format with
		 // an alpha channel for the compositing below.
		 Bitmap bitmap = BitmapFactory.decodeResource(ApplicationController.getInstance().getResources(), R.drawable.course_lesson_progress).copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), 
        		       bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
		Paint paint = new Paint();  
		Rect rect = new Rect((int)0f, (int)0f, w, h);  
		  
		Rect image = new Rect((int)(0f), (int)(0f), w, h);  
		RectF rectF = new RectF(image);  
		  
		// Clears the output to fully transparent so that only the wedge drawn next counts as
		// destination for SRC_OUT.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff010101);
		paint.setStyle(Paint.Style.FILL);  
		paint.setAntiAlias(true);  
		
		// Fills a wedge from 12 o'clock (-90 degrees), sweeping progress degrees clockwise; for
		// example, 90 covers 12 to 3 o'clock and 360 covers the whole oval.
		canvas.drawArc(rectF, -90, progress,true, paint);
		  
		// With SRC_OUT the source pixels are kept only where the destination is empty, so the
		// image appears everywhere except under the wedge, and the wedge area becomes transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));  
		  
		canvas.drawBitmap(bitmap, rect, image, paint);
		imageView3.setImageBitmap(output);
	}
	
	public static  Bitmap createSemicircleBitmap(int radius, Paint paint) {
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2,
                       Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         final RectF oval = new RectF();
        oval.set(0, 0, radius * 2, radius * 2);
         // A start angle of 360 equals 0, which is 3 o'clock; sweeping 180 clockwise fills the
         // lower half through 6 o'clock.
         canvas.drawArc(oval, 360, 180, true, paint);
        // Crops rows radius to 2*radius, keeping only the filled half; for example, radius 50
        // gives a 100x100 canvas cropped to 100x50.
        return Bitmap.createBitmap(bitmap,0,radius,radius*2,radius);
  }
}
