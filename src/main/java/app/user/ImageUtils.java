/*
 * Loads remote, local-file and resource images into ImageViews through Universal Image Loader and
 * xUtils BitmapUtils, and reshapes bitmaps into circles or rounded rectangles. Each display method
 * normalises its url (base-URL prefix, file scheme or local lookup), then picks the hosting
 * BaseActivity's own loader when the view's context is one, else the shared singleton loader, and
 * passes one of the shared option sets. Completion listeners post-process the result, for example
 * circle-cropping avatars or fading an image in. Fading happens only for the first load of a URI
 * in the process, tracked in static lists. The mask helpers all draw an opaque shape first and
 * then the bitmap through the shared SRC_IN xfermode.
 */
package app.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.core.BitmapSize;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import bitmap.BitmapUtils2;
import app.course.download.CourseResourceDownloader;
import logging.ErrorLogger;
import app.util2.StringUtil;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;

@SuppressWarnings("deprecation")
public class ImageUtils {



	/**
	 * With SRC_IN, a bitmap drawn after a shape keeps only the pixels that fall inside that shape,
	 * so the shape acts as a mask.
	 */
	public static final PorterDuffXfermode xfermode = new PorterDuffXfermode(
			PorterDuff.Mode.SRC_IN);
	
    public static ImageLoader imageLoader=ImageLoader.getInstance();
	/**
	 * Turns on anti-aliasing and bitmap filtering for canvases that use it, so mask edges and
	 * scaled bitmaps come out smooth.
	 */
	public static final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	
	/**
	 * Circle-crops avatar images after loading, and fades them in only the first time a given URI
	 * completes.
	 */
	public static class CircleImageListener extends SimpleImageLoadingListener {

		/**
		 * Static, so it is shared by every listener instance for the life of the process, and
		 * synchronized because completions may arrive from more than one thread.
		 */
		public static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (loadedImage != null) {
					ImageView imageView = (ImageView) view;
					// A URI seen before is shown at once without animation, so rebinding a
					// recycled view does not flash.
					if (!loadedUrls.contains(imageUri)) {
						
				        	loadedUrls.add(imageUri);
				        	fadeInBitmap(imageView,toCircle(loadedImage));
					}else{
						imageView.setImageBitmap(toCircle(loadedImage));
					}
					
				}
		}
	}
	
	/**
	 * Animates the view's alpha over 500 ms on the first completion of each URI; the bitmap itself
	 * is left for the loader's displayer to set.
	 */
	public static class FadeInListener extends SimpleImageLoadingListener {

		/**
		 * Kept apart from CircleImageListener.loadedUrls, so the same URI can fade once in each
		 * listener type.
		 */
		public static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
	}
	
	/**
	 * Caches in memory and on disk and fades in over 300 ms. RGB_565 stores 2 bytes per pixel
	 * instead of 4 and drops alpha.
	 */
	public static DisplayImageOptions fadeOptions = new DisplayImageOptions.Builder()
										.showImageForEmptyUri(R.drawable.empty_photo) // 设置图片Uri为空或是错误的时候显示的图片
										.showImageOnFail(R.drawable.empty_photo) // 设置图片加载/解码过程中错误时候显示的图片
										
										.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
										.displayer(new FadeInBitmapDisplayer(300))//完成下载图片淡入
										.cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
										.imageScaleType(ImageScaleType.IN_SAMPLE_INT)//缩放类型。英文：scaleType
										.bitmapConfig(Bitmap.Config.RGB_565)
										.build();
	
	/**
	 * Same as fadeOptions but without a disk cache and without a fade displayer.
	 */
	public static DisplayImageOptions memoryOnlyOptions=new DisplayImageOptions.Builder()
										.showImageForEmptyUri(R.drawable.empty_photo) // 设置图片Uri为空或是错误的时候显示的图片
										.showImageOnFail(R.drawable.empty_photo) // 设置图片加载/解码过程中错误时候显示的图片
										
										.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
										.cacheOnDisc(false)//设置下载的图片是否缓存在SD卡中
										.imageScaleType(ImageScaleType.IN_SAMPLE_INT)//缩放类型。
										.bitmapConfig(Bitmap.Config.RGB_565)
										.build();
	/**
	 * Banners skip the memory cache but keep the disk cache, and use EXACTLY scaling instead of
	 * IN_SAMPLE_INT.
	 */
	public static DisplayImageOptions bannerOptions=new DisplayImageOptions.Builder()
										.showImageForEmptyUri(R.drawable.empaybanner_bg) // 设置图片Uri为空或是错误的时候显示的图片
										.showImageOnFail(R.drawable.empaybanner_bg) // 设置图片加载/解码过程中错误时候显示的图片
										
										.cacheInMemory(false)// 设置下载的图片是否缓存在内存中
										.cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
										.imageScaleType(ImageScaleType.EXACTLY)//缩放类型。
										.bitmapConfig(Bitmap.Config.RGB_565)
										.build();
	
	/**
	 * ARGB_8888 keeps the alpha channel at 4 bytes per pixel, for images whose transparency must
	 * survive decoding.
	 */
	public static DisplayImageOptions argbOptions=new DisplayImageOptions.Builder()
										.showImageForEmptyUri(R.drawable.empty_photo) // 设置图片Uri为空或是错误的时候显示的图片
										.showImageOnFail(R.drawable.empty_photo) // 设置图片加载/解码过程中错误时候显示的图片
										
										.cacheInMemory(false)// 设置下载的图片是否缓存在内存中
										.cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
										.imageScaleType(ImageScaleType.IN_SAMPLE_INT)//缩放类型
										.bitmapConfig(Bitmap.Config.ARGB_8888)
										.build();
	
	/**
	 * The default head image is shown for both an empty uri and a failed load; avatars are cached
	 * in memory and on disk.
	 */
	public static DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
										.showImageForEmptyUri(R.drawable.msg_head_default) // 设置图片Uri为空或是错误的时候显示的图片
										.showImageOnFail(R.drawable.msg_head_default) // 设置图片加载/解码过程中错误时候显示的图片
										.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
										.cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
										.imageScaleType(ImageScaleType.IN_SAMPLE_INT)//缩放类型
										.bitmapConfig(Bitmap.Config.RGB_565)
										.build();
	
	/**
	 * An empty url leaves the view's current content untouched.
	 */
	public static void displayBanner(ImageView imageView, String url){
		if(StringUtil.isEmpty(url)){
			return;
		}
		Context c=imageView.getContext();
		if(c instanceof BaseActivity){
			((BaseActivity)c).imageLoader.displayImage(url, imageView,bannerOptions,new FadeInListener());	
		}else{
			imageLoader.displayImage(url, imageView, bannerOptions,new FadeInListener());
		}
		
	}
	public static void displayResolved(ImageView imageView, String url){
		Context c=imageView.getContext();
		// Has no empty check, so whatever url comes back from the lookup is handed straight to the
		// loader.
		url=CourseResourceDownloader.getLocalUrl(url);
		
		if(c instanceof BaseActivity){
			((BaseActivity)c).imageLoader.displayImage(url, imageView,memoryOnlyOptions,new FadeInListener());
		}else{
			
			imageLoader.displayImage(url, imageView, memoryOnlyOptions,new FadeInListener());
		}
		
	}
	public static void displayPrefixed(ImageView imageView, String url){
		if(StringUtil.isEmpty(url)){
			return;
		}
		// Relative paths are joined to the picture base URL; a full URL passed here would be
		// prefixed too.
		url=ApiEndpoints.PIC_BASE_URL+url;
		Context c=imageView.getContext();
		if(c instanceof BaseActivity){
			((BaseActivity)c).imageLoader.displayImage(url, imageView,memoryOnlyOptions,new FadeInListener());
		}else{
			// This branch passes no options object, so the loader's defaults apply instead of
			// memoryOnlyOptions.
			imageLoader.displayImage(url, imageView, new FadeInListener());
		}
		
	}
	public static void displayFile(ImageView imageView, String url){
		if(StringUtil.isEmpty(url)){
			return;
		}
		Context c=imageView.getContext();
		
		if(!url.startsWith("file:")){
			url="file://"+url;
		}
		
		// The BaseActivity branch passes no listener, so no first-time fade runs there.
		if(c instanceof BaseActivity){
			
			((BaseActivity)c).imageLoader.displayImage(url, imageView,memoryOnlyOptions);
		}else{
			imageLoader.displayImage(url, imageView, memoryOnlyOptions,new FadeInListener());
		}
		
	}
	public static void displayArgb(ImageView imageView, String url){
		if(StringUtil.isEmpty(url)){
			return;
		}
		Context c=imageView.getContext();
		// The prefix is added after the context lookup but before either loader call, so both
		// branches receive the same absolute URL.
		url=ApiEndpoints.PIC_BASE_URL+url;
		if(c instanceof BaseActivity){
			((BaseActivity)c).imageLoader.displayImage(url, imageView,argbOptions,new FadeInListener());
		}else{
			imageLoader.displayImage(url, imageView, argbOptions,new FadeInListener());
		}
		
	}
	public static void displayAvatar(ImageView imageView, String url) {
		// A null url is ignored outright, while an empty one first shows the default head and then
		// still reaches the loader, where avatarOptions' empty-URI image applies.
		if(url==null){
			return;
		}else if(StringUtil.isEmpty(url)){
			imageView.setImageBitmap(ImageUtils.decodeResource(imageView.getContext(), R.drawable.msg_head_default));
		}
		Context c=imageView.getContext();
		
		if(c instanceof BaseActivity){
			((BaseActivity)c).imageLoader.displayImage(url, imageView,avatarOptions,new CircleImageListener());
		}else{
			imageLoader.displayImage(url, imageView, avatarOptions,new CircleImageListener());
		}
	}
	/**
	 * Behaves the same as displayAvatar: same options, same circle listener, same null and empty
	 * handling.
	 */
	public static void displayHead(ImageView imageView, String url) {
		if(url==null){
			return;
		}else if(StringUtil.isEmpty(url)){
			imageView.setImageBitmap(ImageUtils.decodeResource(imageView.getContext(), R.drawable.msg_head_default));
		}
		Context c=imageView.getContext();
		
		if(c instanceof BaseActivity){
			((BaseActivity)c).imageLoader.displayImage(url, imageView,avatarOptions,new CircleImageListener());
		}else{
			imageLoader.displayImage(url, imageView, avatarOptions,new CircleImageListener());
		}
	}
	/**
	 * 对指定的边进行圆角
	 * @param sides  0 全部圆角，1上部圆角，2下部圆角
	 */
	public static void displayRoundedCorners(final ImageView imageView, String url , final int radius,final int sides){
		// Uses xUtils BitmapUtils rather than Universal Image Loader so the loaded bitmap can be
		// reshaped before it is shown.
		final Context context=imageView.getContext();
		if(StringUtil.isEmpty(url)){
			imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_photo));
			return;
		}
		final String nu;
		// Only the first four characters are compared, so http and https URLs pass through
		// unchanged and anything else gets the picture base URL.
		if(!url.substring(0,4).equals("http")){
			nu=ApiEndpoints.PIC_BASE_URL+url;
		}else{
			nu=url;
		}
		BitmapUtils bu=new BitmapUtils(context);
		BitmapDisplayConfig bdc=new BitmapDisplayConfig();

		bdc.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.empaybanner_bg));
		// Caps decoding at the screen size held in AppPaths, so oversized images are scaled down
		// before rounding.
		bdc.setBitmapMaxSize(new BitmapSize(AppPaths.screenWidth,AppPaths.screenHeight));
		bu.display(imageView, nu, bdc, new BitmapLoadCallBack<View>() {

			@Override
			public void onLoadCompleted(View container, final String uri,
					final Bitmap bitmap,
					BitmapDisplayConfig config, BitmapLoadFrom from) {
						// The view receives only the rounded copy; the library's own bitmap is not
						// set.
						Bitmap target=roundCornersSides(bitmap,radius,sides);
						imageView.setImageBitmap(target);

			}

			@Override
			public void onLoadFailed(View container, final String uri,
					Drawable drawable) {
				
						// On failure the banner placeholder is rounded on all four corners,
						// whatever sides was passed.
						Bitmap b=((BitmapDrawable)context.getResources().getDrawable(R.drawable.empaybanner_bg)).getBitmap();
						imageView.setImageBitmap( roundCorners(b,radius) );

			}
		});
		

	}
	
	/**
	 * Bottom layer of the fade: TransitionDrawable cross-fades from this layer to the bitmap.
	 */
	public static final ColorDrawable transparentDrawable = new ColorDrawable(
            android.R.color.transparent);

	@SuppressWarnings("deprecation")
	public static void fadeInBitmap(ImageView imageView, Bitmap bitmap) {
        final TransitionDrawable td = new TransitionDrawable(new Drawable[] {
                transparentDrawable, new BitmapDrawable(imageView.getResources(), bitmap)
        });

        imageView.setImageDrawable(td);
        // Set the drawable before starting, so the 500 ms transition plays on the drawable the
        // view is showing.
        td.startTransition(500);
    }

	/**
	 * Passes the url through unchanged, with no empty check and no prefix.
	 */
	public static void displayFaded(ImageView image,String nu){
		Context c=image.getContext();
		if(c instanceof BaseActivity){
			((BaseActivity)c).imageLoader.displayImage(nu, image,fadeOptions,new FadeInListener());
		}else{
			imageLoader.displayImage(nu, image,fadeOptions,new FadeInListener());
		}
		
	}
	/**
	 * 对指定的边进行圆角
	 * @param sides  0 全部圆角，1上部圆角，2下部圆角
	 */
	public static Bitmap roundCornersSides(Bitmap bitmap, int pixels, int sides) {
		// A null or recycled source returns null, and so does any exception while drawing, after
		// it is logged.
		if(bitmap==null || bitmap.isRecycled()){ return null; }
		try {
			Bitmap target = Bitmap.createBitmap(bitmap.getWidth(),
					bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(target);
			Paint paint = new Paint();
			
			Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			
			
			RectF rect = new RectF(dst);
			
			paint.setAntiAlias(true);

			// Clears the new ARGB_8888 target to fully transparent, so the corners outside the
			// mask stay see-through.
			canvas.drawARGB(0, 0, 0, 0);
			// Only the opaque alpha of this colour matters; SRC_IN later replaces the colour with
			// the bitmap's pixels.
			paint.setColor(0xff424242);
			canvas.setDrawFilter(drawFilter);
			canvas.drawRoundRect(rect, pixels, pixels, paint);
			// For sides 1 the two top corner squares are filled in, so the top corners become
			// square and only the bottom corners stay rounded. With pixels 20 on a 200-wide image
			// the squares are (0,0,20,20) and (180,0,200,20).
			if(sides==1){//上部圆角
				canvas.drawRect(0, 0, pixels, pixels, paint);
				canvas.drawRect(rect.right-pixels, 0, rect.right, pixels, paint);
			}
			// For sides 2 the bottom corner squares are filled, leaving only the top corners
			// rounded; any other value keeps all four corners rounded.
			if(sides==2){//下部圆角
				canvas.drawRect(0, rect.bottom-pixels, pixels, rect.bottom, paint);
				canvas.drawRect(rect.right-pixels, rect.bottom-pixels,rect.right, rect.bottom , paint);
			}

			paint.setXfermode(xfermode);

			// Source and destination rects are the same, so the bitmap is drawn unscaled and is
			// cut to the mask drawn above.
			canvas.drawBitmap(bitmap, dst,dst, paint);
			
			return target;
			
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		return null;
	}
	/**
	 * 将图片变为圆角,四角都是圆角
	 * 
	 * @param bitmap
	 *            需要转化成圆角的图片
	 * @param pixels
	 *            圆角的度数，值越大，圆角越大
	 * @return 处理后的圆角图片
	 */
	public static Bitmap roundCorners(Bitmap bitmap, int pixels) {
		// Same masking steps as roundCornersSides with sides 0: a rounded rectangle of radius
		// pixels, then the bitmap drawn through SRC_IN.
		if(bitmap==null || bitmap.isRecycled()){ return null; }
		try {
			Bitmap target = Bitmap.createBitmap(bitmap.getWidth(),
					bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(target);
			Paint paint = new Paint();
			
			Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			
			
			RectF rect = new RectF(dst);
			
			paint.setAntiAlias(true);

			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			canvas.setDrawFilter(drawFilter);
			canvas.drawRoundRect(rect, pixels, pixels, paint);

			
			paint.setXfermode(xfermode);
			

			canvas.drawBitmap(bitmap, dst,dst, paint);
			
			return target;
			
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		return null;
	}
	/**
	 * Rounds the loaded image, then sets the view height so the image keeps its aspect ratio at
	 * the given width.
	 */
	public static void displayRoundedScaled(ImageView image,String str ,final int radius1,final int width){
		final Context context=image.getContext();
		if(StringUtil.isEmpty(str)){
			// An empty url shows the empty avatar drawable and skips loading.
			image.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_avatar));
			return;
		}
		final String nu;
		if(!str.substring(0,4).equals("http")){
			nu=ApiEndpoints.PIC_BASE_URL+str;
		}else{
			nu=str;
		}
		BitmapUtils bu=new BitmapUtils(context);
		BitmapDisplayConfig bdc=new BitmapDisplayConfig();
		bdc.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.empaybanner_bg));
		bdc.setBitmapMaxSize(new BitmapSize(AppPaths.screenWidth,AppPaths.screenHeight));
		bu.display(image, nu, bdc, new BitmapLoadCallBack<View>() {

			@Override
			public void onLoadCompleted(View container, final String uri,
					final Bitmap bitmap,
					BitmapDisplayConfig config, BitmapLoadFrom from) {
				// The rounded copy is compressed by BitmapUtils2 before display; the size that is
				// logged is the result's byte count.
				final Bitmap b=BitmapUtils2.compress( roundCorners(bitmap, radius1)  );
				final Drawable d=new BitmapDrawable(b);
				
				image.setImageBitmap(b);
				ErrorLogger.log("bitmap大小后是 "+BitmapUtils2.formatSize(b.getByteCount()));
				// Height is width times the drawable's height over its width; for example, width
				// 600 with a 300x200 drawable gives 600/300*200 = 400.
				int h=(int)((float)width/(float)d.getMinimumWidth()*d.getMinimumHeight());
				
					// The new height takes effect only once the changed params are set back on the
					// view.
					ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
					layoutParams.height =  h;
	              //保持均值缩放
	              image.setLayoutParams(layoutParams);

			}

			@Override
			public void onLoadFailed(View container, final String uri,
					Drawable drawable) {
				
						Bitmap b=((BitmapDrawable)context.getResources().getDrawable(R.drawable.empaybanner_bg)).getBitmap();
						image.setImageBitmap( roundCorners(b,radius1) );

			}
		});
		
	}
	
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public static Bitmap decodeResource(Context context, int resId) {
		// RGB_565 halves memory per pixel compared with ARGB_8888, which is acceptable for opaque
		// resource images.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		Bitmap bitmap =null;
		try{
		// The bounds pass returns no bitmap and only fills outWidth and outHeight.
		opt.inJustDecodeBounds = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		bitmap = BitmapFactory.decodeStream(is, null, opt);
		// 计算图片缩放比例
		final int minSideLength = Math.min(opt.outWidth / AppPaths.screenWidth,
				opt.outHeight / AppPaths.screenHeight);
		
		if (minSideLength > 0) {
			opt.inSampleSize = minSideLength;
		}
		opt.inJustDecodeBounds = false;
		// The bounds pass has read the stream, so the image is decoded from a fresh one.
		is = context.getResources().openRawResource(resId);
		bitmap = BitmapFactory.decodeStream(is, null, opt);
		}catch(OutOfMemoryError e){
			CommonUtils.logVerbose("readBitMap"," 内存OOM"+AppPaths.screenWidth+"   "+AppPaths.screenHeight);
		}catch(Exception e){CommonUtils.logException(e);}

		return bitmap;
	}

	
	
	/**
	 * Crops the centred square of side min(width,height) and masks it to a circle. For 300x200, r
	 * = 200 and src = (50,0,250,200). A null bitmap returns null.
	 */
	public static Bitmap toCircle(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int width=bitmap.getWidth();
		int height=bitmap.getHeight();
		int r = Math.min(width,height);
		Rect src = new Rect((width-r)/2, (height-r)/2,
				(width-r)/2+r, (height-r)/2+r);
		Rect dst = new Rect(0, 0, r, r);
		Bitmap target = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		canvas.setDrawFilter(drawFilter);
		// The opaque oval is the mask; drawing the bitmap through SRC_IN next keeps only the
		// pixels inside it.
		canvas.drawOval(new RectF(0, 0, r, r), paint);
		paint.setXfermode(xfermode);

		canvas.drawBitmap(bitmap, src, dst, paint);
		return target;
	}
}
