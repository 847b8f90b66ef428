package com.galredex.pbook.controller.netinfo;

import com.galredex.pbook.bean.course.StudytimelistBean;
import com.galredex.pbook.bean.course.statis.StudyinfoBean;

import java.util.List;

/**
 * The arguments of one net4* call of the NetInfoDoers. NetAskAnsDoer fills the fields by name
 * (its map names them), so they stay public and keep these names.
 */
public class Ask4TrueInfo {

	public String courseid;
	public String stepid;
	public String extradotype;
	public String course_category;
	public String lendid;
	public String messageid;
	public String messagetype;
	public String[] pushids;
	public String packageid;
	public String couponcodestr;
	public String serviceid;
	public String specolid;
	public String istrial;
	public String papertype;
	public String paperpos;
	public int page;
	public int count;
	public List<StudytimelistBean> studytimelist;
	public List<StudyinfoBean> studyinfolist;
}
