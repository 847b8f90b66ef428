/*
 * Serializable data for one flip-record page, held in public fields: page type, image, text and
 * audio urls, a homework item, score, timestamp, model id and a try flag. The constructor takes
 * the zero-based page position.
 */
package com.galredex.pbook.bean.activity.fliprecord;

import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.util.IGxtConstants;

import java.io.Serializable;

/**
 * 单页 bean
 */
public class FlipRecordPageBean implements Serializable, IGxtConstants{

	public FlipRecordPageBean(int pagePos) {
        this.pagePos = pagePos;
    }

    private static final long serialVersionUID = 1L;

    public FlipRecordFragmentPageType type;
	public String imgurl;
	public String txt;
	public String audiourl;

	public Gethomeworkinfo homeworkItem;
	public Integer total_score;
	public String timestamp;

    public String model_id;

    public int pagePos;//当前页的序列号,从0开始计数

    public boolean isTry;
    
}
