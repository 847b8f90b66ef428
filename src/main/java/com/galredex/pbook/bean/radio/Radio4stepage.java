/*
 * Serializable course-step record with public fields and no accessors; the fixed serialVersionUID
 * keeps the stream id stable when fields change.
 */
package com.galredex.pbook.bean.radio;

import com.galredex.pbook.bean.course.Stepinfo;

import java.io.Serializable;

public class Radio4stepage implements Serializable{
	  private static final long serialVersionUID = 1L;
	  public String courseid;
	  public String coursename;
	  public String lessonid;
	  public String periodid;
	  public String stepname;
	  public String stepid;
	  public Stepinfo stepinfo;
	  public boolean istry;//是否可以试听

	
}
