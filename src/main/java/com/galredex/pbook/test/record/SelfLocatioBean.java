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

	// The point-read pages (pointread, sepcialeffortspointread, the interactive video's click-read
	// page) keep each point of a page here: its picture, audio, ids, its size and place in the
	// picture, and how it is drawn on the screen (scale, base offsets, left/top, display size).
	// The pages read these values under their own names.
	public String name;
	public String id;
	public String itemId;
	public String key;
	public String uniqueCode;
	public String type;
	public String model;
	public String label;
	public String target;
	public String imageUrl;
	public String imgPath;
	public String thumbUrl;
	public String audioUrl;
	public String url;
	public String modelText;
	public String answerFlag;
	public String highlightColor;
	public String color;
	public String animate;
	public String animateFlag;
	public String playFlag;
	public String playable;
	public int width = -1;
	public int height = -1;
	public int imageWidth = -1;
	public int imageHeight = -1;
	public int x = -1;
	public int y = -1;
	public int left = -1;
	public int top = -1;
	public int rawX;
	public int rawY;
	public int sourceX;
	public int sourceY;
	public int offsetX;
	public int offsetY;
	public int baseX;
	public int baseY;
	public int baseLeft;
	public int baseTop;
	public float scale;
	public int displayWidth;
	public int displayHeight;
	public int viewWidth;
	public int viewHeight;
	public int scaledWidth;
	public int scaledHeight;
	public boolean clicked;
	public boolean finished;
	public boolean played;
	public boolean answered;
	public boolean matched;
	public boolean replayItem;

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public void setMatched(boolean matched) {
		this.matched = matched;
	}

	/** A point of a click-read page: its audio, name, picture, picture size (-1: not known) and type. */
	public static SelfLocatioBean point(String audioUrl, String name, String imageUrl, int width, int height, String type) {
		SelfLocatioBean point = new SelfLocatioBean();
		point.audioUrl = audioUrl;
		point.name = name;
		point.imageUrl = imageUrl;
		point.width = width;
		point.height = height;
		point.type = type;
		return point;
	}

	/** A point that only plays the current audio again. */
	public boolean isReplayItem() {
		return replayItem;
	}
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
