/*
 * Plain holder of public fields: a guide type string, an int picture value and four int
 * coordinates, all written and read directly without accessors.
 */
package com.galredex.pbook.bean.homeguideview;

/**
 * 类描述：新手操作指导页面 初始化Bean
 */
public class HomeGuideViewBean {
	// 自定义新手操作提示图标
	public String type;//七个界面的引导
	public int pic;//七个界面中每一个界面的每个不一样的引导图片
	public int left_x;//四个点的坐标view的宽度异同，不是相同就用left_x,left_y,right_x,right_y,不相同就left_x,left_y
	public int left_y;
	public int right_x;
	public int right_y;
}
