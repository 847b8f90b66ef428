package com.galredex.pbook.bean.course.solravan;

import com.galredex.pbook.bean.course.Stepinfo;

import java.io.Serializable;

/**
 * One page of the word-building step: the background, two words each built from two parts
 * (one_1 + one_2 = one_img, two_1 + two_2 = two_img), the picture of the whole, and the step.
 */
public class SolraVanBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String bgimg;
	public SolraVanItemBean one_1;
	public SolraVanItemBean one_2;
	public SolraVanItemBean one_img;
	public SolraVanItemBean two_1;
	public SolraVanItemBean two_2;
	public SolraVanItemBean two_img;
	public SolraVanItemBean all_img;
	public Stepinfo stepinfo;
}
