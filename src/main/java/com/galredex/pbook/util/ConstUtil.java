/*
 * Keeps the app's server base addresses, the relative paths of its JSON and page endpoints, and a
 * timeout value, all as static members. Callers combine a path constant with getUrl or
 * getImageUrl, which prepend a prefix read from GXTConstant rather than from the base-address
 * fields declared here. Paths are appended verbatim, so some results have a leading slash after
 * the prefix and others do not. preUrl separately normalises an address that may lack a scheme.
 */
package com.galredex.pbook.util;

import com.galredex.pbook.activity.login.GXTConstant;

/**
 * Declared final and holding only static members, so nothing can extend it.
 */
public final class ConstUtil {

	/**
	 * 服务器地址
	 */
	public static String HTTP_SERVER = "http://203.0.113.10:9181/app/intf/";
	/**
	 * Unlike the endpoint paths, these base addresses are not final and can be reassigned at
	 * runtime; none of this class's helpers read them.
	 */
	public static String HTTP_IMAGE = "http://203.0.113.10:9181/app";
	
	/**
	 * A separate base address for user pictures, on a different host from the two above.
	 */
	public static String HTTP_SERVER_FOR_IMAGE="http://img.example/pic/user/";
							
	/**
	 * Plain concatenation of the GXTConstant prefix and the given path, e.g. getUrl(LOGINURL)
	 * gives the prefix followed by user/login.json; a null path yields the prefix followed by the
	 * text null.
	 */
	public static String getUrl(String url){
	    return GXTConstant.getHttp_url()+url;
	}
	/**
	 * Same concatenation as getUrl, but built on the image prefix from GXTConstant instead of the
	 * endpoint prefix.
	 */
	public static String getImageUrl(String url){
		return GXTConstant.getHttp_image()+url;
	}
	public static String  preUrl(String url){  
	        if(url==null){  
	            return null;  
	        }else if(url.startsWith("http://")||url.startsWith("https://")){  
	            return url;  
	        }else{  
	            return "http://"+url;  
	        }  
	  
	}
	/**
	 * 短信发送地址
	 */
	public static final String SENDCODE_URL = "user/sendcode.json";

	/**
	 * 短信验证地址
	 */
	public static final String CHECKCODE_URL = "user/checkcode.json";

	/**
	 * 更改密码地址
	 */
	public static final String CHANGEPWD_URL = "user/changepwd.json";

	/**
	 * 注册接口
	 */
	public static final String REGISTER_URL = "user/register.json";

	/**
	 * 登陆的url
	 */
	public static final String LOGINURL = "user/login.json";
	/**
	 * 获取seed url
	 */
	public static final String GETSEED = "security/getSeed.json";
	/**
	 * 修改个人资料
	 */
	public static final String MODINFO="user/changedata.json";
	/**
	 * 用户激活
	 */
	public static final String ACA_URL="user/activation.json";
	
	/**
	 * Relative path like the rest; pass it to getUrl to obtain the full request address.
	 */
	public static final String PREPAY_URL="pay/prepay.json";
	
	/**
	 * 查询邀请码
	 */
	public static final String SHARECODEQUERY = "user/getrefereecode.json";
	
	/**
	 * 查询书类型
	 */
	public static final String BOOKTYPELIST = "/booktype/typelist.json";
	/**
	 * 查询书架列表
	 */
	public static final String BOOKLIST = "bag/bagrecommend.json";
	
	/**
	 * 查询书架详情
	 */
	public static final String BAGDETAIL = "bag/baginfo.json";

	/**
	 * 修改用户头像
	 */
	public static final String MODFACE="user/changephoto.json";
	/**
	 * 发起借阅
	 */
	public static final String BAGLEND = "bag/baglend.json";
	
	/**
	 * 书包查询
	 */
	public static final String BOOK_BORROWLIST = "bag/bagquery.json";
	
	/**
	 * 借阅订单列表
	 */
	public static final String ORDERLIST = "bag/querylend.json";
	/**
	 * 确认借阅接口
	 */
	public static final String LENDSIGN="bag/lendsign.json";
	
	/**
	 * 借阅订单详情url
	 */
	public static final String LENDDETAILS = "bag/lenddetails.json";
	
	/**
	 * 取消借阅订单接口
	 */
	public static final String CANCLE = "bag/cancellend.json";
	
	/**
	 * 收藏接口
	 */
	public static final String COLLECTION = "bagstore/storeadd.json";
	
	/**
	 * 获取收藏列表接口
	 */
	public static final String COLLECTIONLIST = "bagstore/storequery.json";
	
	/**
	 * 批量取消收藏接口
	 */
	public static final String CANCLE_COLLECTION = "bagstore/storebatchdel.json";
	
	/**
	 * 添加评语接口
	 */
	public static final String ADD_DISS = "bagcomment/commentadd.json";
	
	/**
	 * 书包评语查询接口
	 */
	public static final String BAGDISS = "bagcomment/commentlist.json";
	
	/**
	 * 延期接口	
	 */
	public static final String DELAYLEND = "bag/batchdelaylend.json";
	/**
	 * 收藏查询
	 */
	public static final String STOREQUERY="bagstore/storequery.json";
	
	/**
	 * 版本更新接口
	 */
	public static final String VERSIONUPDATE="/system/versionupdate.json";
	
	/**
	 * 激活价格查询
	 * */
	public static final String ACA_PRICE="/user/getActivationPrice.json";
	/**
	 * 确认签收接口
	 * */
	public static final String LENDARRIVE="bag/lendarrive.json";
	/**
	 * 书评添加接口
	 */
	public static final String COMMENTADD="/activity/commentadd.json";

	/**
	 * 书评列表
	 */
	public static final String COMMENTLIST="bagcomment/commentlist.json";
	
	/**
	 * 活动报名详情
	 */
	public static final String SIGNUP_DETAILS="/activity/signupdetail.json";
	
	/**
	 * 报名添加
	 */
	public static final String SIGNUPADD = "/activity/signupadd.json";
	
	/**
	 * 取消报名
	 */
	public static final String CANCEL_SIGNUP = "/activity/canclesignup.json";
	
	/**
	 * 批量删除报名
	 */
	public static final String SIGNUPBATHCHDEL="/activity/signupbatchdel.json";
	
	/**
	 * 报名检查
	 */
	public static final String SIGNUPCHECK="/activity/signupcheck.json";
	
	/**
	 * 用户消息列表
	 */
	public static final String MESSAGELIST="message/usermessage.json";
	
	/**
	 * 获取地区接口
	 */
	public static final String GETAREA ="/area/getarea.json";
	
	/**
	 * 站点详情查询接口
	 */
	public static final String SITEDETAILS = "site/sitedetails.json";
	/**
	 * 未读消息数量
	 */
	public static final String GETUNREADNUM = "/message/queryunreadmessage.json";
	
	/**
	 * Also relative; combined with the prefix by getUrl like every other path here.
	 */
	public static final String MESSAGUPDATE = "message/updatemessage.json";
	/**
	 * 每日阅读
	 */
	public static final String DAILYREADING="/mobile/dailyreading.do";
	
	/**
	 * 替换账号
	 */
	public static final String  RESETACCOUNT="/user/resetaccount.json";
	
	/**
	 * 强制修改密码
	 */
	public static final String INIT_CHANGE_PWD="/user/initiativechangepwd.json";
	
	/**
	 * 延期券数量
	 */
	public static final String NUM_DELAYCOUPON = "/user/delaycoupon.json";
	/**
	 * 引导教程链接
	 */
	public static final String GUIDEQUERY = "/user/tutorial.json";
	
	/**
	 * 服务支付
	 */
	public static final String SERVICEPAY="/servicepay/servicepay.json";

	/**
	 * 超时
	 */
	public static final int TIME = 10 * 1000;

}
