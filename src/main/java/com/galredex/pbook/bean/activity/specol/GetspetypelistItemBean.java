package com.galredex.pbook.bean.activity.specol;

import java.io.Serializable;

/**
 * One paper type (tab) of a specol: codename is shown, codevalue is asked for. specolid, istrial
 * and specolName are filled by the app (SpecolTabController).
 */
public class GetspetypelistItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codename;
	private String codevalue;
	public String specolid;
	public String istrial;
	public String specolName;

	public String getCodename() {
		return codename;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	public String getCodevalue() {
		return codevalue;
	}

	public void setCodevalue(String codevalue) {
		this.codevalue = codevalue;
	}
}
