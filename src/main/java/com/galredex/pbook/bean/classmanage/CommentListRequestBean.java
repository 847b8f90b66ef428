/*
 * Paged comment-list request for one product detail, with Ans4TrainingCommentlistBean registered
 * as its reply type. The constructor sets the customer id, server version, device type, encryption
 * flag and a page size of 5. product_type, product_detail_id and page_id are left for the caller.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.activity.trainging.trainingcommentlist.Ans4TrainingCommentlistBean;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
* @Description: 评论列表的Bean类
* @FileName: CommentListRequestBean.java 
*/
public class CommentListRequestBean extends Request {

	/** 接口请求路径 */
	public final static String NET_TYPE = "/systemutil/common/commentlist.json";

	/** 产品类型 */
	private String product_type;
	/** 产品详情ID */
	private String product_detail_id;
	/** 每页大小  每次查询出现多少条数据 */
	private String count;
	/** 页数 */
	private String page_id;
	/** 客户ID */
	private String customer_id;

	public CommentListRequestBean() {
		initNetConfig(CommentListRequestBean.class,
				Ans4TrainingCommentlistBean.class, NET_TYPE);
		// Unlike the other requests in this package, customer_id is written straight to the field
		// instead of through setCustomer_id. With the plain setter shown, the result is the same.
		this.customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
		// The default page size is "5", half the "10" used by the class-list, message and
		// task-detail requests.
		setCount("5");
	}

	public String getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getProduct_detail_id() {
		return product_detail_id;
	}

	public String getProduct_type() {
		return product_type;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public void setProduct_detail_id(String product_detail_id) {
		this.product_detail_id = product_detail_id;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

}
