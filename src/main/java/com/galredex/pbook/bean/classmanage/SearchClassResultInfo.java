/*
 * Holds one class record with its pricing, status, teacher and media fields, plus a nested list of
 * CourseInfo entries. It moves between Android components as a Parcelable. writeToParcel flattens
 * all 31 string fields in a fixed sequence, then the VipInfoBean, then the course list; the Parcel
 * constructor (used by CREATOR) and readFromParcel read them back in that same sequence.
 * CourseInfo follows the same pattern for its eleven strings and is rebuilt through its own
 * CREATOR when the outer list is read. Getters and setters store and return references directly,
 * with no checks.
 */
package com.galredex.pbook.bean.classmanage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchClassResultInfo implements Parcelable {

	/**
	 * The declaration order here is not the parcel order. For example, is_san is declared eleventh
	 * but is the third string written and read, so follow writeToParcel, not this list, when
	 * adding or moving a field.
	 */
	private String complete_percent;
	private String class_id;
	private String class_name;
	private String class_pic;
	private String order_status;
	private String class_bind_url;
	private String plan_interval;
	private String begin_task_id;
	private String pause_status;
	private String complete_status;
	private String is_san;
	private String class_detail_pic;
	private String task_count;
	private String class_desc;// 描述
	private String class_long_pic;
	private String order_condition;
	private String original_order_condition;

	private String class_classification;
	/**
	 * All four price fields are plain Strings; no parsing or arithmetic on them happens in this
	 * class.
	 */
	private String course_price;
	private String vip_course_price;
	private String all_course_price;
	private String all_vip_course_price;

	private String class_publish_status;
	private String class_publish_date;// 发布日期
	private String create_time;

	private String package_delivery_status;
	private String wx_teacher;
	private String wx_teacher_pic;
	private String customer_status;
	private String show_trial;
	private String expire_date;//过期时间
	/**
	 * Written last with writeTypedList and rebuilt through CourseInfo.CREATOR. A null list
	 * round-trips as null, not as an empty list.
	 */
	private List<CourseInfo> course_list;
	/**
	 * The only nested object apart from the list. writeParcelable records its class name, so
	 * reading it back needs VipInfoBean's class loader; a null value is written and read back as
	 * null.
	 */
	private VipInfoBean coursebean;
	
	/**
	 * Leaves every field null; it is the only constructor that does not need a Parcel.
	 */
	public SearchClassResultInfo() {}
	
	/**
	 * Refills an existing instance from a Parcel, overwriting every field. Its read sequence
	 * duplicates the Parcel constructor's, so a field added to writeToParcel must be added to
	 * both. Otherwise every later read shifts onto the wrong data: for example, a new string
	 * written after expire_date but not read here would make readParcelable start on that string's
	 * bytes instead of the VipInfoBean.
	 */
	public void readFromParcel(Parcel source){
		complete_percent = source.readString();
		class_id = source.readString();
		is_san = source.readString();
		class_name = source.readString();
		class_desc = source.readString();
		class_detail_pic = source.readString();
		class_pic = source.readString();
		class_bind_url = source.readString();
		class_publish_status = source.readString();
		class_publish_date = source.readString();
		create_time = source.readString();
		order_condition = source.readString();
		order_status = source.readString();
		original_order_condition = source.readString();
		class_long_pic = source.readString();
		task_count = source.readString();
		plan_interval = source.readString();
		pause_status = source.readString();
		complete_status = source.readString();
		begin_task_id = source.readString();
		course_price = source.readString();
		vip_course_price = source.readString();
		all_course_price = source.readString();
		all_vip_course_price = source.readString();
		class_classification = source.readString();
		package_delivery_status = source.readString();
		customer_status = source.readString();
		wx_teacher = source.readString();
		wx_teacher_pic = source.readString();		
		show_trial = source.readString();
		expire_date = source.readString();
		// Must come after the 31 strings and before the list, mirroring writeToParcel.
		coursebean = source.readParcelable(VipInfoBean.class.getClassLoader());
		// createTypedArrayList builds a new ArrayList with one entry per written item, each made
		// by CourseInfo.CREATOR. The -1 count written for a null list yields null here.
		course_list = source.createTypedArrayList(CourseInfo.CREATOR);
	}
	
	
	/**
	 * Returns 0, so no CONTENTS_FILE_DESCRIPTOR flag is reported for this object.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * The write sequence defines the parcel layout: the strings in the order shown, then
	 * coursebean, then course_list, and both readers depend on it exactly. writeString accepts
	 * null, so unset fields round-trip as null rather than failing, and flags are passed on
	 * unchanged to the nested VipInfoBean.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(complete_percent);
		dest.writeString(class_id);
		dest.writeString(is_san);
		dest.writeString(class_name);
		dest.writeString(class_desc);
		
		dest.writeString(class_detail_pic);
		dest.writeString(class_pic);
		
		dest.writeString(class_bind_url);
		dest.writeString(class_publish_status);
		dest.writeString(class_publish_date);
		dest.writeString(create_time);
		
		dest.writeString(order_condition);
		dest.writeString(order_status);
		dest.writeString(original_order_condition);
		dest.writeString(class_long_pic);
		dest.writeString(task_count);

		dest.writeString(plan_interval);
		dest.writeString(pause_status);
		dest.writeString(complete_status);
		dest.writeString(begin_task_id);
		dest.writeString(course_price);

		dest.writeString(vip_course_price);
		dest.writeString(all_course_price);
		dest.writeString(all_vip_course_price);
		dest.writeString(class_classification);
		dest.writeString(package_delivery_status);

		dest.writeString(customer_status);
		dest.writeString(wx_teacher);
		dest.writeString(wx_teacher_pic);
		dest.writeString(show_trial);
		dest.writeString(expire_date);
		
		// writeParcelable also writes the object's class name, which readParcelable uses with the
		// supplied class loader when reading back.
		dest.writeParcelable(coursebean,flags);
		dest.writeTypedList(course_list);
	}
	/**
	 * Parcelable requires this static CREATOR field; the framework looks it up to rebuild
	 * instances, including when one is nested inside a Bundle or Intent.
	 */
	public static final Parcelable.Creator<SearchClassResultInfo> CREATOR = new Parcelable.Creator<SearchClassResultInfo>() {
		@Override
		public SearchClassResultInfo createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, not readFromParcel, so each unparcel creates a
			// fresh instance.
			return new SearchClassResultInfo(source);
		}

		@Override
		public SearchClassResultInfo[] newArray(int size) {
			// Returns an array of the requested size filled with nulls; it creates no elements.
			return new SearchClassResultInfo[size];
		}
	};
	/**
	 * Same read sequence as readFromParcel and used by CREATOR; both must stay identical to
	 * writeToParcel's order.
	 */
	public SearchClassResultInfo(Parcel source){
		complete_percent = source.readString();
		class_id = source.readString();
		is_san = source.readString();
		class_name = source.readString();
		class_desc = source.readString();
		class_detail_pic = source.readString();
		class_pic = source.readString();
		class_bind_url = source.readString();
		class_publish_status = source.readString();
		class_publish_date = source.readString();
		create_time = source.readString();
		order_condition = source.readString();
		order_status = source.readString();
		original_order_condition = source.readString();
		class_long_pic = source.readString();
		task_count = source.readString();
		plan_interval = source.readString();
		pause_status = source.readString();
		complete_status = source.readString();
		begin_task_id = source.readString();
		course_price = source.readString();
		vip_course_price = source.readString();
		all_course_price = source.readString();
		all_vip_course_price = source.readString();
		class_classification = source.readString();
		package_delivery_status = source.readString();
		customer_status = source.readString();
		wx_teacher = source.readString();
		wx_teacher_pic = source.readString();		
		show_trial = source.readString();
		expire_date = source.readString();
		coursebean = source.readParcelable(VipInfoBean.class.getClassLoader());
		course_list = source.createTypedArrayList(CourseInfo.CREATOR);
	}
	
	public String getAll_course_price() {
		return all_course_price;
	}
	public String getAll_vip_course_price() {
		return all_vip_course_price;
	}
	public String getBegin_task_id() {
		return begin_task_id;
	}
	public String getClass_bind_url() {
		return class_bind_url;
	}
	public String getClass_classification() {
		return class_classification;
	}
	public String getClass_desc() {
		return class_desc;
	}

	public String getClass_detail_pic() {
		return class_detail_pic;
	}

	public String getClass_id() {
		return class_id;
	}

	public String getClass_long_pic() {
		return class_long_pic;
	}

	public String getClass_name() {
		return class_name;
	}

	public String getClass_pic() {
		return class_pic;
	}

	public String getClass_publish_date() {
		return class_publish_date;
	}

	public String getClass_publish_status() {
		return class_publish_status;
	}

	public String getComplete_percent() {
		return complete_percent;
	}

	public String getComplete_status() {
		return complete_status;
	}

	/**
	 * Returns the stored list itself, so a caller's changes alter this object's list. It is null
	 * if never set or if null was parcelled.
	 */
	public List<CourseInfo> getCourse_list() {
		return course_list;
	}

	public String getCourse_price() {
		return course_price;
	}

	/**
	 * Null when no VipInfoBean was set or parcelled.
	 */
	public VipInfoBean getCoursebean() {
		return coursebean;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getCustomer_status() {
		return customer_status;
	}

	public String getExpire_date() {
		return expire_date;
	}

	public String getIs_san() {
		return is_san;
	}

	public String getOrder_condition() {
		return order_condition;
	}

	

	public String getOrder_status() {
		return order_status;
	}


	public String getOriginal_order_condition() {
		return original_order_condition;
	}

	public String getPackage_delivery_status() {
		return package_delivery_status;
	}

	public String getPause_status() {
		return pause_status;
	}

	public String getPlan_interval() {
		return plan_interval;
	}


	public String getShow_trial() {
		return show_trial;
	}

	public String getTask_count() {
		return task_count;
	}

	public String getVip_course_price() {
		return vip_course_price;
	}

	public String getWx_teacher() {
		return wx_teacher;
	}

	public String getWx_teacher_pic() {
		return wx_teacher_pic;
	}
	public void setAll_course_price(String all_course_price) {
		this.all_course_price = all_course_price;
	}

	public void setAll_vip_course_price(String all_vip_course_price) {
		this.all_vip_course_price = all_vip_course_price;
	}

	public void setBegin_task_id(String begin_task_id) {
		this.begin_task_id = begin_task_id;
	}

	

	public void setClass_bind_url(String class_bind_url) {
		this.class_bind_url = class_bind_url;
	}

	public void setClass_classification(String class_classification) {
		this.class_classification = class_classification;
	}

	public void setClass_desc(String class_desc) {
		this.class_desc = class_desc;
	}

	public void setClass_detail_pic(String class_detail_pic) {
		this.class_detail_pic = class_detail_pic;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setClass_long_pic(String class_long_pic) {
		this.class_long_pic = class_long_pic;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public void setClass_pic(String class_pic) {
		this.class_pic = class_pic;
	}

	public void setClass_publish_date(String class_publish_date) {
		this.class_publish_date = class_publish_date;
	}

	public void setClass_publish_status(String class_publish_status) {
		this.class_publish_status = class_publish_status;
	}

	public void setComplete_percent(String complete_percent) {
		this.complete_percent = complete_percent;
	}

	public void setComplete_status(String complete_status) {
		this.complete_status = complete_status;
	}

	

	/**
	 * Stores the given reference without copying, so later changes to the caller's list show up
	 * here and in the next writeToParcel.
	 */
	public void setCourse_list(List<CourseInfo> course_list) {
		this.course_list = course_list;
	}

	public void setCourse_price(String course_price) {
		this.course_price = course_price;
	}

	public void setCoursebean(VipInfoBean coursebean) {
		this.coursebean = coursebean;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setCustomer_status(String customer_status) {
		this.customer_status = customer_status;
	}

	public void setExpire_date(String expire_date) {
		this.expire_date = expire_date;
	}

	public void setIs_san(String is_san) {
		this.is_san = is_san;
	}

	
	public void setOrder_condition(String order_condition) {
		this.order_condition = order_condition;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public void setOriginal_order_condition(String original_order_condition) {
		this.original_order_condition = original_order_condition;
	}

	public void setPackage_delivery_status(String package_delivery_status) {
		this.package_delivery_status = package_delivery_status;
	}
	
	public void setPause_status(String pause_status) {
		this.pause_status = pause_status;
	}

	public void setPlan_interval(String plan_interval) {
		this.plan_interval = plan_interval;
	}

	public void setShow_trial(String show_trial) {
		this.show_trial = show_trial;
	}

	public void setTask_count(String task_count) {
		this.task_count = task_count;
	}

	public void setVip_course_price(String vip_course_price) {
		this.vip_course_price = vip_course_price;
	}

	public void setWx_teacher(String wx_teacher) {
		this.wx_teacher = wx_teacher;
	}

	public void setWx_teacher_pic(String wx_teacher_pic) {
		this.wx_teacher_pic = wx_teacher_pic;
	}

	/**
	 * One course entry in course_list, parcelled as eleven strings in declaration order. It holds
	 * no nested objects, so its own CREATOR is enough to read it.
	 */
	public static class CourseInfo implements Parcelable {
		private String course_id;
		private String course_name;
		private String course_square_pic;

		/**
		 * order_status and package_delivery_status share names with fields of the outer class but
		 * are separate per-course values, parcelled on their own.
		 */
		private String order_status;
		private String course_group;
		private String course_sub_name;
		private String package_price;
		private String package_id;
		private String package_name;
		private String vip_discount;
		private String package_delivery_status;
		
		public CourseInfo() {}
		
		/**
		 * Refills this entry in place, in the same order as writeToParcel and the Parcel
		 * constructor; the three must change together.
		 */
		public void readFromParcel(Parcel source){
			course_id = source.readString();
			course_name = source.readString();
			course_square_pic = source.readString();
			order_status = source.readString();
			course_group = source.readString();
			course_sub_name = source.readString();
			package_price = source.readString();
			package_id = source.readString();
			package_name = source.readString();
			vip_discount = source.readString();
			package_delivery_status = source.readString();
		}
		/**
		 * This order is the layout that the outer class's createTypedArrayList reads back item by
		 * item through CREATOR. A null string is written and read as null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(course_id);
			dest.writeString(course_name);
			dest.writeString(course_square_pic);
			dest.writeString(order_status);
			dest.writeString(course_group);
			dest.writeString(course_sub_name);
			dest.writeString(package_price);
			dest.writeString(package_id);
			dest.writeString(package_name);
			dest.writeString(vip_discount);
			dest.writeString(package_delivery_status);
		}
		/**
		 * Passed to createTypedArrayList in both outer readers, so renaming or removing it breaks
		 * reading course_list.
		 */
		public static final Parcelable.Creator<CourseInfo> CREATOR = new Parcelable.Creator<CourseInfo>() {
			@Override
			public CourseInfo createFromParcel(Parcel source) {
				return new CourseInfo(source);
			}

			@Override
			public CourseInfo[] newArray(int size) {
				return new CourseInfo[size];
			}
		};
		/**
		 * Reads the eleven strings in write order; CREATOR calls it once per list item.
		 */
		public CourseInfo(Parcel source){
			course_id = source.readString();
			course_name = source.readString();
			course_square_pic = source.readString();
			order_status = source.readString();
			course_group = source.readString();
			course_sub_name = source.readString();
			package_price = source.readString();
			package_id = source.readString();
			package_name = source.readString();
			vip_discount = source.readString();
			package_delivery_status = source.readString();
		}
		/**
		 * Entries carry only strings, so no file descriptor flag applies.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		public String getCourse_group() {
			return course_group;
		}
		public String getCourse_id() {
			return course_id;
		}

		public String getCourse_name() {
			return course_name;
		}
		public String getCourse_square_pic() {
			return course_square_pic;
		}
		public String getCourse_sub_name() {
			return course_sub_name;
		}

		public String getOrder_status() {
			return order_status;
		}

		public String getPackage_delivery_status() {
			return package_delivery_status;
		}

		public String getPackage_id() {
			return package_id;
		}

		public String getPackage_name() {
			return package_name;
		}

		public String getPackage_price() {
			return package_price;
		}

		public String getVip_discount() {
			return vip_discount;
		}
		public void setCourse_group(String course_group) {
			this.course_group = course_group;
		}

		public void setCourse_id(String course_id) {
			this.course_id = course_id;
		}

		public void setCourse_name(String course_name) {
			this.course_name = course_name;
		}

		public void setCourse_square_pic(String course_square_pic) {
			this.course_square_pic = course_square_pic;
		}

		public void setCourse_sub_name(String course_sub_name) {
			this.course_sub_name = course_sub_name;
		}

		public void setOrder_status(String order_status) {
			this.order_status = order_status;
		}

		

		public void setPackage_delivery_status(String package_delivery_status) {
			this.package_delivery_status = package_delivery_status;
		}

		public void setPackage_id(String package_id) {
			this.package_id = package_id;
		}

		public void setPackage_name(String package_name) {
			this.package_name = package_name;
		}

		public void setPackage_price(String package_price) {
			this.package_price = package_price;
		}

		public void setVip_discount(String vip_discount) {
			this.vip_discount = vip_discount;
		}

		
	}
}
