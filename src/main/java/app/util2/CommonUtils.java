package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.config.AppConfig;
import app.config.AppConstants;
import app.net.HttpRequester;
import app.user.GxtCacheHelper;

import image.ImageLoader2;
import transform.BlurTransform;
import transform.CircleTransformation;
import bitmap.BitmapUtils2;
import toast.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.GXTDevice;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.global.DefaultImgBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.ActivityLauncher;
import com.galredex.pbook.util.IGxtConstants;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import android.util.Log;

public class CommonUtils implements AppConstants, IGxtConstants {

	public static HttpRequester stringHelper = new HttpRequester();
	public static util.FileHelper fileHelper = new util.FileHelper();
	public static SystemInfoHelper systemInfo = new SystemInfoHelper();
	public static WebViewConfigurer mathHelper = new WebViewConfigurer();


    /**
     * 加载圆角矩形图片
     * 默認 4個角角都圓角
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int... typeArray) {
        try {
            DefaultImgBean defaultImgBean = new DefaultImgBean();
            int radius = 10;
            if (typeArray != null && typeArray.length == 1) {
                radius = typeArray[0];
            }
            if (typeArray != null && typeArray.length == 2 ) {
                int  r = typeArray[0] > 0 ? typeArray[0] : radius;
                radius = r;
                defaultImgBean.switchType(typeArray[1]);
            }
            int margin = 0;
            defaultImgBean.switchType(typeArray);
            RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL)).placeholder(defaultImgBean.defaultype).error(defaultImgBean.failtype).dontAnimate();
            Glide.with(context).load(url).apply(options).into(imageView);
        } catch (Exception e) {
            logException(e);
        }

    }


    public static void loadCircleImageRes(Context context, int resId, ImageView imageView) {
        ImageLoader2.loadTransformedRes(context, resId, -1, imageView, new BlurTransform(14,3));
    }


	public static void dismissDialog(SweetAlertDialog alertDialog) {
		alertDialog.cancel();
	}

	public static void loadCircleImage(Context context, String url, ImageView imageView) {
        ImageLoader2.loadTransformedUrl(context, url, -1, imageView, new BlurTransform(14,3));
	}

	public static void loadImageSized(Context context, ImageView ivTeacher, String url, int width, int height) {
		if (!isEmptyStr(url) && context != null && ivTeacher != null) {
			RequestBuilder<Drawable> d =  Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
			d.placeholder(ivTeacher.getDrawable()).override(width, height).into(ivTeacher);
		}
	}


	public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeHolder) {
		if (!isEmptyStr(url) && imageView != null && context != null) {
			Glide.with(context).load(url).placeholder(placeHolder).error(placeHolder).dontAnimate().into(imageView);
		}
	}

	public static void loadImageWithDefaults(Context context, ImageView imageView, String url, int... typeArray) {
		try {
			if (isEmptyStr(url) || imageView == null || context == null) {
				return;
			}
			DefaultImgBean defaultImgBean = new DefaultImgBean();
			defaultImgBean.switchType(typeArray);
			Glide.with(context).load(url). skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(defaultImgBean.defaultype).error(defaultImgBean.failtype).dontAnimate().into(imageView);

		} catch (Exception e) {
			logException(e);
		}
	}

	public static void preloadImageSize(Context context, String url, int width, int height) {
		if (!isEmptyStr(url) && context != null) {
			(Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).preload(width, height);
		}
	}

	public static void loadImageWithSizes(Context context, ImageView imageView, String url, int... sizes) {
		ImageLoader2.loadWithOptions(context, imageView, url, sizes);
	}

	public static boolean hasSupplementaryChars(String string) {
		String pattern = "[^\\u0000-\\uFFFF]";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(string);// 实例化匹配器
		return m.find();// 验证是否含有非基本多文种平面的字符
	}

    public static boolean isChineseOrLetters(String str) {
        str = str.replace(" ", "");
	    String regex = "^[\\u4e00-\\u9fa5_a-zA-Z]{1,}$"; //^表示开头，[]表示为范围，后面的{1,}表示有一个或多个
	    Matcher match = Pattern.compile(regex).matcher(str);
	    return match.matches();//判断这个字符串是否符合开始的范围
    }

	public static boolean isVipCustomer() {
		LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
		return loginBackVo != null && StringUtil.isNotEmpty(loginBackVo.getCustomer_status()) && loginBackVo.getCustomer_status().equals("2");
	}

	public static void showConfirmDialog(Context context, String title, String cancelBtn, String confirmBtn, ConfirmCallback confirmCallback) {

		new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
				.setTitleText(title)
				.setContentText("")
				.setCancelText(confirmBtn)
				.setConfirmText(cancelBtn)
				.showCancelButton(true)
				.setCancelClickListener(sweetAlertDialog -> dismissDialog(sweetAlertDialog))
				.setConfirmClickListener(sweetAlertDialog -> handleConfirm(confirmCallback, sweetAlertDialog)).show();

	}

	public interface ConfirmCallback {
		void onConfirm(SweetAlertDialog alertDialog);
	}

	public static void handleConfirm(ConfirmCallback confirmCallback, SweetAlertDialog alertDialog) {
		alertDialog.cancel();
		confirmCallback.onConfirm(alertDialog);
	}

	public static void reportEvent(String evenKey, HashMap<String, String> map) {
		try {
			if (isEmptyStr(evenKey)) {
				return;
			}
			if (map == null) {
				map = new HashMap<>(5);
			}
			StringBuilder userInfo = new StringBuilder();
			GXTDevice gxtDevice = GxtCacheHelper.getGxtDevice();
			if (gxtDevice != null) {
				userInfo.append(gxtDevice.version);
				userInfo.append(" : ");
				userInfo.append(gxtDevice.simpleInfo());
			}
			LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
			if (loginBackVo != null) {
				userInfo.append(" : ");
				userInfo.append(loginBackVo.getCustomer_phone());
			}

			map.put("userinfo", userInfo.toString());

			MobclickAgent.onEvent(ApplicationController.getInstance().getApplicationContext(), evenKey, map);
		} catch (Exception e) {
			logException(e);
		}
	}

    public static void saveBitmap(Context context, Bitmap bmp, String path) {
	    //要保存的文件目录
        File file = new File(path);
        //保存
        try {
            if(file.exists()){
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
                out.flush();
            }
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
        } catch (IOException e) {
            file.delete();
            logException(e);
        }
    }

    public static void saveViewBitmap(View view, Context context, String path){
        Bitmap bmp = BitmapUtils2.fromView(view);
        saveBitmap(context, bmp, path);
        if (new File(path).exists()) {
            Toast.makeText(context, "成功保存图片到" + path, Toast.LENGTH_LONG).show();
        }
    }
    public static String bytesToMB(String fileSize) {
        double d = Double.parseDouble(fileSize.trim());
        return String.valueOf(AppConfig.roundTo3Decimals(d / (1024.0 * 1024.0)));
    }

	public static String centsToYuan(String moneyInCents) {
		double cents = Double.parseDouble(moneyInCents.trim());
		String yuan = String.valueOf(AppConfig.roundTo2Decimals(cents / 100.0));
		return (yuan.endsWith(".0") ? yuan.substring(0, yuan.length() - 2) : yuan);
	}

	public static boolean checkResponse(Response response) {
		if (response == null || response.getRlt_code() == null) {
			showToast("网络异常，请稍后再试");
			return false;
		}
		if (isNotEmptyStr(response.getRlt_code()) && response.getRlt_code().equals("00")) {
			return true;
		} else {
			if (isNotEmptyStr(response.getRlt_msg())) {
				showToast(response.getRlt_msg());
			} else {
				showToast("网络异常，请稍后再试");
			}
			return false;
		}

	}

	public static int daysBetween(Date smdate, Date bdate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		smdate = sdf.parse(sdf.format(smdate));
		bdate = sdf.parse(sdf.format(bdate));
		Calendar cal = Calendar.getInstance();
		cal.setTime(smdate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(bdate);
		long time2 = cal.getTimeInMillis();
		long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));
		return Integer.parseInt(String.valueOf(between_days));
	}

	public static void showToast(String s) {
		ToastUtil.show(ApplicationController.getInstance(), s, 1500);
	}

	public static void showLongToast(String msg) {
		logDebug(msg);
		if (AppConfig.debugEnabled) {
			ToastUtil.show(ApplicationController.getInstance(), msg, 3000);
		}
	}

	public static int getDimenOffset(int dimenResId) {
		Context context = ApplicationController.getInstance().getApplicationContext();
		return context.getResources().getDimensionPixelOffset(dimenResId);
	}

	public static float getDimen(int dimenResId) {
		Context context = ApplicationController.getInstance().getApplicationContext();
		return context.getResources().getDimension(dimenResId);
	}

	public static void logException(Exception e) {
		StackTraceElement traceElement = ((new Throwable()).getStackTrace())[1];
		String className = traceElement.getClassName();
		String sname = className.substring(className.lastIndexOf(".") + 1);
		if ((e != null) && (isNotEmptyStr(e.getMessage()))) {
			Log.i("ERRORINFO",
					"[" + sname + ":" + traceElement.getLineNumber() + "] --> " + e.getMessage());
		} else {
			Log.i("ERRORINFO", "[" + sname + ":" + traceElement.getLineNumber() + "] --> " + e.toString());

		}
	}

	public static String getFileSeparator() {
		return System.getProperty("file.separator");
	}

	public static void logError(String msg) {
		StackTraceElement traceElement = ((new Throwable()).getStackTrace())[1];
		String className = traceElement.getClassName();
		String sname = className.substring(className.lastIndexOf(".") + 1);
		Log.w("ERRORINFO", "[" + sname + ":" + traceElement.getLineNumber() + "] --> " + msg);
	}

	public static void logVerbose(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void logInfo(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void logWarning(String tag, String msg) {
		Log.w(tag, msg);

	}

	public static void logDebug(String msg) {
		StackTraceElement traceElement = ((new Throwable()).getStackTrace())[1];
		String className = traceElement.getClassName();
		String sname = className.substring(className.lastIndexOf(".") + 1);
		Log.w("GXT", "[" + sname + ":" + traceElement.getLineNumber() + "] --> " + msg);
	}

	public static int getColorById(int id) {
		return systemInfo.getColor2(id);
	}

	/**
	 * VIP客户返回单价乘以数量后除以100的结果，否则换算单价
	 */
	public static String multiplyPrice(String price, String quantity) {
		LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
		if(loginBackVo != null && StringUtil.isNotEmpty(loginBackVo.getCustomer_status()) && loginBackVo.getCustomer_status().equals("2")){
			Double price_ = Double.valueOf(price);
			Double quantity_ = Double.valueOf(quantity);
			if(quantity_ == 0){
				return "0";
			}
			Double sum = Double.valueOf(price_ * quantity_);
			sum = AppConfig.roundTo2Decimals(sum / 100.0);
			return String.valueOf(sum);
		}else {
			return AppConfig.centsToYuan(price);
		}
	}


	/**
	 * VIP客户返回单价乘以数量的整数结果，否则原样返回单价
	 */
	public static String multiplyInt(String price, String quantity) {
		LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
		if(loginBackVo != null && StringUtil.isNotEmpty(loginBackVo.getCustomer_status()) && loginBackVo.getCustomer_status().equals("2")){
			Double price_ = Double.valueOf(price);
			Double quantity_ = Double.valueOf(quantity);
			if(quantity_ == 0){
				return "0";
			}
			Double sum = Double.valueOf(price_ * quantity_);
			return String.valueOf(sum.intValue());
		}else {
			return price;
		}
	}


	public static void collectConstants(Class<?> c, Map<Integer, String> map) {
		// 获取类中的所有字段
		Field[] fields = c.getDeclaredFields();
		for (Field field : fields) {
			try {
				// 获取静态字段的值
				Object value = field.get(c);
				String[] s = c.getName().split("\\.");
				String name = s[s.length - 1];
				name = name.replace("$", ".");
				if (map.containsKey(Integer.valueOf(value.toString()))) {
					System.out.println("已包含");
				}
				map.put(Integer.valueOf(value.toString()), name + "." + field.getName());
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	public static String extractFirstNumber(String input) {
		Pattern pattern = Pattern.compile("\\d+"); // 匹配一个或多个数字
		Matcher matcher = pattern.matcher(input);
		return matcher.find() ? matcher.group(0) : ""; // 返回第一个匹配的数字部分
	}
	public static void collectConstantsRecursive(Class<?> c, Map<Integer, String> map) {
		// 获取所有内部类
		Class<?>[] classes = c.getDeclaredClasses();

		// 收集当前类中的常量
		collectConstants(c, map);

		// 递归处理每个内部类
		for (Class<?> innerClass : classes) {
			collectConstantsRecursive(innerClass, map);
		}
	}

	public static Map<Integer, String> getConstantsMap() {
		ApplicationController.initUiNameMap();
		return ApplicationController.uiNameMap;
	}

	public static void startActivity(Context context, Class<?> pAClass, Object... pArgs) {
		ActivityLauncher.toIntent(context, pAClass, pArgs);
	}

	public static void hideKeyboard(Activity activity) {
		try {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			logException(e);
		}
	}

	public static void loadRoundedImageRes(Context context, ImageView imageView, int imgRes, int... typeArray) {
		try {
			DefaultImgBean defaultImgBean = new DefaultImgBean();
			int r_ = 10;
			if (typeArray != null && typeArray.length == 1) {
				r_ = typeArray[0];
			}
			if (typeArray != null && typeArray.length == 2) {
				int r = typeArray[0] > 0 ? typeArray[0] : r_;
				r_ = r;
				defaultImgBean.switchType(typeArray[1]);
			}
			int margin = 0;
			defaultImgBean.switchType(typeArray);
			RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(r_, margin, RoundedCornersTransformation.CornerType.ALL)).placeholder(defaultImgBean.defaultype).error(defaultImgBean.failtype).dontAnimate();
			Glide.with(context).load(imgRes).apply(options).into(imageView);
		} catch (Exception e) {
			logException(e);
		}
	}

	public static <T> boolean isEmptyList(List<T> list) {
		return StringUtil.isEmptyList(list);
	}

	public static boolean isEmptyStr(String s) {
		return StringUtil.isEmpty(s);
	}

	public static boolean isNotEmptyStr(String s) {
		return StringUtil.isNotEmpty(s);
	}


	public static void loadImageRes(Context context, ImageView imageView, int res) {
		ImageLoader2.loadRes(context, res, imageView);
	}

	public static void loadDefaultCircle(Context context, ImageView img, String url) {
        ImageLoader2.loadTransformedUrl(context, url, R.drawable.default_glide_circle, img, new CircleTransformation());
	}
}
