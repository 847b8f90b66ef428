/*
 * Dispatches a request by endpoint path through reflection. The static map turns each path into a
 * dot-separated spec. Its first part names a class under NET_CLASS_PATH, its second part is the
 * method suffix after "net4", and any further parts name public Ask4TrueInfo fields filled in
 * order from the caller's list. A new instance of that class is built around this object's
 * listener, and the method is called with the filled Ask4TrueInfo, or with null. netCourseInfo
 * reads the path stored earlier by initAskInfo, while netInfo takes the path as an argument and
 * stores it.
 */
package com.galredex.pbook.controller.netinfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.CommonUtils;

/**
 * 网络请求接口处理类
 * 
 */
public class NetAskAnsDoer {
	public String jjnetype;
	public List<Object> jjNetExtraInfo=new ArrayList<Object>();
	public INetinfoListener jjListener;
	
	/**
	 * Lookups must match the key text exactly, leading slash included or not;
	 * "message/updatemessage.json" has none while most keys do. An unmapped path makes map.get
	 * return null, and the split below then throws, which ends the call in the catch with no
	 * listener callback.
	 */
	public static Map<String,String> map=new HashMap<String,String>();
	static{
		map.put("/course/courselist.json", "CourseNetInfoDoer.courselist.page.count.course_category");//课程列表
		map.put("/course/mycourselist.json", "CourseNetInfoDoer.mycourselist.page.count");//我的课程列表
		map.put("/area/getmarea.json", "AreaNetInfoDoer.getmarea");//获取我的地区信息
		map.put("/booktype/typelist.json", "BookNetInfoDoer.getbooktypelist");//获取图书分类列表
		map.put("/course/stepmodel.json", "CourseStepNetInfoDoer.stepmodel.stepid");//获取课程默认的步
		map.put("bag/lenddetails.json", "BookNetInfoDoer.lenddetails.lendid");//获取图书详情
		// Resolves to MessageNetInfoDoer.net4messageupdate, with navlist items 0, 1 and 2 going to
		// messageid, messagetype and pushids.
		map.put("message/updatemessage.json", "MessageNetInfoDoer.messageupdate.messageid.messagetype.pushids");//向服务端提交消息的状态
		map.put("/course/getsinglestep.json", "CourseStepNetInfoDoer.getsinglestep.courseid.stepid");//获取需回贴的作业课程享
		map.put("/course/gethomework.json", "CourseStepNetInfoDoer.gethomework.courseid.stepid.extradotype");//获取回贴的作业
		map.put("/course/submithomework.json", "CourseStepNetInfoDoer.submitwork.courseid.stepid.extradotype");//提交课程作业
		map.put("/advertisement/advertisementlist.json", "AdvertisementNetInfoDoer.advertisementlist");//获取广告列表
		map.put("/course/coursedetail.json", "CourseNetInfo2Doer.coursedetails.courseid");//获取课程详细信息
		map.put("/course/courseorder.json", "CourseNetInfo2Doer.courseorder.courseid.packageid");//课程订单生成
		map.put("/course/coursemusiclist.json", "CourseNetInfo2Doer.coursemusiclist.page.count");//获取音乐的列表
		map.put("/servicepay/servicepay.json", "CourseNetInfo2Doer.servicepay.serviceid");//点击广告后的支付
		map.put("/course/trialperiodlist.json", "CourseNetInfo2Doer.tryperiodlist.courseid.extradotype");//获取公用课程的试听列表
		map.put("/course/periodlist.json", "CourseNetInfo2Doer.periodlist.courseid.extradotype");//获取供用书或电子书课程的列表
		map.put("/course/uploadstudyinfo.json", "CourseNetInfo2Doer.uploadstudyinfo.studyinfolist");//课程学习信息上传
		map.put("/course/courseorderforscan.json", "CourseNetInfo2Doer.scanorder.courseid.couponcodestr");//扫描订单
		map.put("/course/getcoursebookforscan.json", "CourseNetInfo2Doer.scancoursebook.extradotype");//向服务端请求扫描到的书的手否在服务成功盘点
		map.put("/course/homeworkcourselist.json", "CourseStepNetInfoDoer.homeworkcourselist");//已学课程接口
		map.put("/course/gethistoryhomework.json", "CourseStepNetInfoDoer.homeworkrecord.courseid.stepid");//获取作业的历史记录
		map.put("/course/getotherhomework.json", "CourseStepNetInfoDoer.otherchildrecord.courseid.stepid");//获取作业的其它同学的记录
		map.put("/course/gethomeworkperiodlist.json", "CourseStepNetInfoDoer.homeworkperiodlist.courseid");//已学课程列表接口
		map.put("/specol/specollist.json","SpecolNetInfoDoer.specollist.page.count");//活动类列表
		map.put("/specol/specoldetail.json","SpecolNetInfoDoer.specoldetails.specolid");//活动详情
		map.put("/specol/getspetypelist.json","SpecolNetInfoDoer.getspetypelist.specolid.istrial");//活动课程列表
		map.put("/specol/specolorder.json","SpecolNetInfoDoer.specolorder.specolid.istrial");//活动生成订单
		
	}
	
	public NetAskAnsDoer(INetinfoListener listener){
		this.jjListener=listener;
	}
	
	/**
	 * 初始化请求参数
	 * @param netinfotype-接口正确名字
	 * @param extrainfo-特定返回信息备注
	 */
	public void initAskInfo(String netinfotype,List<Object> extrainfo){
		// netCourseInfo depends on this having run first, because it reads jjnetype instead of
		// taking a path.
		this.jjnetype=netinfotype;
		this.jjNetExtraInfo=extrainfo;
	}
	
	/**
	 * 获取真实的信息(解析后)
	 */
	public void netCourseInfo(List<Object> navlist) {
		try {
			String str = map.get(jjnetype);
			String arr[] = str.split("\\.");
			// Example: "/course/gethomework.json" splits into class CourseStepNetInfoDoer, method
			// net4gethomework and the fields courseid, stepid and extradotype.
			Class cl = Class.forName(NET_CLASS_PATH + arr[0]);
			Class c[] = new Class[1];
			c[0] = INetinfoListener.class;
			// Each target class needs a public constructor taking exactly one INetinfoListener,
			// and a fresh instance is made on every call.
			Constructor constructor = cl.getConstructor(c);
			Object newInstance = constructor.newInstance(jjListener);
			Ask4TrueInfo info = null;
			if (navlist != null && navlist.size() > 0) {
				if (arr.length > 2) {
					info = new Ask4TrueInfo();
					for (int i = 2; i < arr.length; i++) {
						Field field = Ask4TrueInfo.class.getField(arr[i]);
						// Field i takes navlist item i - 2. A list shorter than the field names
						// makes get throw, and the catch ends the call before any method runs;
						// netInfo skips the missing items instead.
						field.set(info,navlist.get(i - 2));
					}
				}
			}
			// With an empty or null list, or a spec with no field names, info stays null and the
			// target method receives null.
			Method method = cl.getMethod("net4" + arr[1], Ask4TrueInfo.class);
			method.invoke(newInstance, info);
		} catch (Exception e) {
		}
	}

	public static final String NET_CLASS_PATH="com.galredex.pbook.controller.netinfo.";
	public void netInfo(List<Object> navlist,String netinfotype) {
		try {
			this.jjnetype=netinfotype;
			String str = map.get(jjnetype);
			String arr[] = str.split("\\.");
			Class cl = Class.forName(NET_CLASS_PATH + arr[0]);
			Class c[] = new Class[1];
			c[0] = INetinfoListener.class;
			Constructor construstor = cl.getConstructor(c);
			Object newInstance = construstor.newInstance(jjListener);
			Ask4TrueInfo info = null;
			if (navlist != null && arr.length > 2 && navlist.size() > 0) {
				info = new Ask4TrueInfo();
				for (int i = 2; i < arr.length; i++) {
					Field field = Ask4TrueInfo.class.getField(arr[i]);
					if (i - 2<navlist.size()) {// 列表中包含该数据则进行赋值，否则不赋值
						field.set(info, navlist.get(i - 2));
					}
				}
			}
			
			Method method = cl.getMethod("net4" + arr[1], Ask4TrueInfo.class);
			method.invoke(newInstance, info);
			
		} catch (Exception e) {
			// Lookup errors, reflection errors and exceptions from the invoked method all end here
			// and are only logged; the listener is not called.
			CommonUtils.logInfo("GXT", "网络获取失败");
		}
	}
	
}
