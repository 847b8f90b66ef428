package com.galredex.pbook.test.record;

import java.io.Serializable;

/**
 * Every int and float field defaults to -1, meaning "not set". Use SelfLocatioBean() to keep all
 * of them at -1.
 */
public class SelfLocatioBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int rowIndex;
	public String title;
	public String subtitle;
	public String code;
	public int startIndex = -1;
	public int endIndex = -1;
	public int startOffset = -1;
	public int endOffset = -1;
	public boolean selected;
	public int columnIndex;
	public String text;
	public boolean checked;
	public int markerId = -1;
	public int groupId = -1;
	public float ratio = -1;
	public String classify;
	public String classifyCode;
	public int sourceType = -1;
	public int targetType = -1;
	public String cityName;
	public String addressDetail;
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Of the -1 fields, only startOffset and endOffset are filled here. startIndex, endIndex,
	 * markerId, groupId, ratio, sourceType and targetType stay -1.
	 */
	public SelfLocatioBean(String title, String subtitle, String code, int startOffset, int endOffset, String text) {
		this.title = title;
		this.code = code;
		this.subtitle = subtitle;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.text = text;
		this.checked = false;
		this.selected = false;
	}
	
	public SelfLocatioBean(){}
}
