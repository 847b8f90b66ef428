package com.galredex.pbook.bean.course.homeworkrecord;

import java.io.Serializable;
import java.util.List;

/** What MHRGalleryActivity shows: the pictures of a hand-in and the one to open first. */
public class HMRGalleryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<HCBean> list;
	public int loc;
}
