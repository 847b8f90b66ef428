/*
 * Holds one model of a course step, with ids, action, audio, colour, coordinates, texts, group,
 * picture, position, practice group and type, resources, size, times, type, URL and validity all
 * kept as Strings. It also links to a CustomModelInfoBean, a GethomeworkRltData, a Stepinfo and a
 * list of SyllableNetItemBean entries. The constructor always creates a CustomModelInfoBean with
 * fixed starting values, so getCustomModelInfoBean returns a non-null object until a setter
 * replaces it. The other references start null and are filled only through their setters.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.activity.syllable.SyllableNetItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * 课时model bean 
 */
public class Stepmodelinfo implements Serializable {
	/**
	 * Fixed version id. Serialization also writes the referenced Stepinfo, CustomModelInfoBean,
	 * GethomeworkRltData and syllable list, so each non-null one must be serializable at runtime
	 * or writing fails with NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String course_id;
	private String model_action;
	private String model_audio;
	private String model_color;
	private String model_coordinate;
	private String model_extend_text;
	private String model_group;
	private String model_id;
	private String model_name;
	private String model_pic;
	private String model_pos;
	private String model_practice_group;
	private String model_practice_type;
	private String model_resources;
	private String model_size;
	private String model_text;
	private String model_time;
	private String model_timestamp;
	private String model_type;
	private String model_url;
	private String model_validity;
	private String step_id;
	private String step_type;
	/**
	 * Created in the constructor, so it is non-null for every new instance; setCustomModelInfoBean
	 * can replace it with another object or with null.
	 */
	private CustomModelInfoBean customModelInfoBean;
	private GethomeworkRltData gethomeworkRltData;
	private boolean istry;
	/**
	 * Stored by reference, so changes made to that Stepinfo elsewhere are visible through this
	 * model.
	 */
	private Stepinfo stepinfo;
	// 音标
	private List<SyllableNetItemBean> syllable_list;

	/**
	 * Sets up the custom state before any setter runs: recording_startime, playing_startime and
	 * qaselectindex are set to -1 and playingimg to 3. Code that reads those fields on a fresh
	 * model sees these values rather than whatever the bean's own field defaults are.
	 */
	public Stepmodelinfo() {
		super();
		// A bean passed later to setCustomModelInfoBean does not get these starting values from
		// this class, so whoever creates that bean must set them.
		customModelInfoBean = new CustomModelInfoBean();
		customModelInfoBean.recording_startime = -1;
		customModelInfoBean.playing_startime = -1;
		customModelInfoBean.qaselectindex = -1;
		customModelInfoBean.playingimg = 3;
	}
	public CustomModelInfoBean getCustomModelInfoBean() {
		return customModelInfoBean;
	}
	/**
	 * Replaces the whole object, which discards the constructor's starting values along with any
	 * state held in the old bean.
	 */
	public void setCustomModelInfoBean(CustomModelInfoBean customModelInfoBean) {
		this.customModelInfoBean = customModelInfoBean;
	}
	public String getCourse_id() {
		return course_id;
	}
	public String getModel_action() {
		return model_action;
	}
	public String getModel_audio() {
		return model_audio;
	}
	public String getModel_color() {
		return model_color;
	}
	public String getModel_coordinate() {
		return model_coordinate;
	}
	public String getModel_extend_text() {
		return model_extend_text;
	}
	public String getModel_group() {
		return model_group;
	}
	public String getModel_id() {
		return model_id;
	}
	public String getModel_name() {
		return model_name;
	}
	public String getModel_pic() {
		return model_pic;
	}
	public String getModel_pos() {
		return model_pos;
	}
	public String getModel_practice_group() {
		return model_practice_group;
	}
	public String getModel_practice_type() {
		return model_practice_type;
	}
	public String getModel_resources() {
		return model_resources;
	}
	public String getModel_size() {
		return model_size;
	}
	public String getModel_text() {
		return model_text;
	}
	public String getModel_time() {
		return model_time;
	}
	public String getModel_timestamp() {
		return model_timestamp;
	}
	public String getModel_type() {
		return model_type;
	}
	public String getModel_url() {
		return model_url;
	}
	public String getModel_validity() {
		return model_validity;
	}
	public String getStep_id() {
		return step_id;
	}
	public String getStep_type() {
		return step_type;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public void setModel_action(String model_action) {
		this.model_action = model_action;
	}
	public void setModel_audio(String model_audio) {
		this.model_audio = model_audio;
	}
	public void setModel_color(String model_color) {
		this.model_color = model_color;
	}
	public void setModel_coordinate(String model_coordinate) {
		this.model_coordinate = model_coordinate;
	}
	public void setModel_extend_text(String model_extend_text) {
		this.model_extend_text = model_extend_text;
	}
	public void setModel_group(String model_group) {
		this.model_group = model_group;
	}
	public void setModel_id(String model_id) {
		this.model_id = model_id;
	}
	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}
	public void setModel_pic(String model_pic) {
		this.model_pic = model_pic;
	}
	public void setModel_pos(String model_pos) {
		this.model_pos = model_pos;
	}
	public void setModel_practice_group(String model_practice_group) {
		this.model_practice_group = model_practice_group;
	}
	public void setModel_practice_type(String model_practice_type) {
		this.model_practice_type = model_practice_type;
	}
	public void setModel_resources(String model_resources) {
		this.model_resources = model_resources;
	}
	public void setModel_size(String model_size) {
		this.model_size = model_size;
	}
	public void setModel_text(String model_text) {
		this.model_text = model_text;
	}
	public void setModel_time(String model_time) {
		this.model_time = model_time;
	}
	public void setModel_timestamp(String model_timestamp) {
		this.model_timestamp = model_timestamp;
	}
	public void setModel_type(String model_type) {
		this.model_type = model_type;
	}
	public void setModel_url(String model_url) {
		this.model_url = model_url;
	}
	public void setModel_validity(String model_validity) {
		this.model_validity = model_validity;
	}
	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}
	public void setStep_type(String step_type) {
		this.step_type = step_type;
	}
	/**
	 * Returns null until setGethomeworkRltData is called, because nothing in this class creates
	 * one.
	 */
	public GethomeworkRltData getGethomeworkRltData() {
		return gethomeworkRltData;
	}
	public void setGethomeworkRltData(GethomeworkRltData gethomeworkRltData) {
		this.gethomeworkRltData = gethomeworkRltData;
	}
	public boolean istry() {
		return istry;
	}
	public void setIstry(boolean istry) {
		this.istry = istry;
	}
	public Stepinfo getStepinfo() {
		return stepinfo;
	}
	public void setStepinfo(Stepinfo stepinfo) {
		this.stepinfo = stepinfo;
	}
	public List<SyllableNetItemBean> getSyllable_list() {
		return syllable_list;
	}
	/**
	 * Keeps the given list itself, not a copy, so later changes to that list show here.
	 */
	public void setSyllable_list(List<SyllableNetItemBean> syllable_list) {
		this.syllable_list = syllable_list;
	}
	
}
