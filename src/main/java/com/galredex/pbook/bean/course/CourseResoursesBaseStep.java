/*
 * Tracks a course step's four downloadable items: audio, URL, resources and picture. Each has a
 * source string, a finished flag, a cache name and a length. The step's ids and the course name
 * are kept alongside them.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;

public class CourseResoursesBaseStep implements Serializable{

	private static final long serialVersionUID = 1L;

	public String step_id;
	public String model_id;
	public String period_id;
	public String lesson_id;
	public String course_id;
	public String course_name;
	
	public String model_audio;
	public boolean isAudioFinsh;
	public String audiocachename;
	public long audiolength;
	
	public String model_url;
	public boolean isUrlFinsh;
	public String urlcachename;
	public long urllength;
	
	public String model_resources;
	public boolean isResourseFinsh;
	public String resoursecachename;
	public long resourselength;
	
	public String model_pic;
	public boolean isPicFinsh;
	public String piccachename;
	public long piclength;
	
	
	/**
	 * 判断文件是否已下载成功
	 */
	public boolean checkIsFinsh(){
		
		// The step counts as done only when all four flags are true. A single false flag, for
		// example the picture still pending, makes the whole step unfinished.
		if(isAudioFinsh && isPicFinsh && isResourseFinsh && isUrlFinsh){
			return true;
		}
		return false;
	}
	
	public boolean istry;

	/**
	 * Joins each item's source, flag, cache name and length with "-->". Each group ends with one
	 * "-->" and the next group starts with another, so groups are split by "-->-->". Null strings
	 * appear as "null".
	 */
	public String allinfo(){
		StringBuffer buffer =new StringBuffer(128);
			
		buffer.append(model_audio).append("-->").append(isAudioFinsh).append("-->").append(audiocachename).append("-->").append(audiolength).append("-->");
			
		buffer.append("-->").append(model_url).append("-->").append(isUrlFinsh).append("-->").append(urlcachename).append("-->").append(urllength).append("-->");
		buffer.append("-->").append(model_resources).append("-->").append(isResourseFinsh).append("-->").append(resoursecachename).append("-->").append(resourselength).append("-->");
		
		buffer.append("-->").append(model_pic).append("-->").append(isPicFinsh).append("-->").append(piccachename).append("-->").append(piclength).append("-->").append("-->");
		return buffer.toString();
	}
}
