/*
 * Serializable record for one lesson step with four resources: audio, url, resources and pic. Each
 * resource has a source field, a cache name, a finished flag and a length.
 */
package com.danikula.videocache.extend;

import java.io.Serializable;

public class CourseResoursesBaseStep implements Serializable{
	private static final long serialVersionUID = 1L;
	String lesson_id;
	String course_id;
	String course_name;
	String period_id;
	String step_id;
	String model_id;
	String model_audio;
	String model_url;
	String model_resources;
	String model_pic;
	String audiocachename;
	String resoursecachename;
	String urlcachename;
	String piccachename;
	boolean isAudioFinsh;
	boolean isUrlFinsh;
	boolean isResourseFinsh;
	boolean isPicFinsh;
	long audiolength;
	long piclength;
	long resourselength;
	long urllength;
	boolean istry;
	/**
	 * For each resource in the order audio, url, resources, pic, writes source, flag, cache name
	 * and length joined by "-->", with an extra "-->" ending each group.
	 */
	public String allinfo(){
		StringBuffer sb=new StringBuffer(128);
		sb.append(model_audio).append("-->").append(isAudioFinsh).append("-->").append(audiocachename).append("-->")
		.append(audiolength).append("-->").append("-->");
		sb.append(model_url).append("-->").append(isUrlFinsh).append("-->").append(urlcachename).append("-->")
		.append(urllength).append("-->").append("-->");
		sb.append(model_resources).append("-->").append(isResourseFinsh).append("-->").append(resoursecachename).append("-->")
		.append(resourselength).append("-->").append("-->");
		sb.append(model_pic).append("-->").append(isPicFinsh).append("-->").append(piccachename).append("-->")
		.append(piclength).append("-->").append("-->");
		return sb.toString();
	}
	/**
	 * True only when all four resources are finished.
	 */
	public boolean checkIsFinsh(){
		return isAudioFinsh&&isPicFinsh&&isResourseFinsh&&isUrlFinsh;
	}
}
