/*
 * Read-only holder for one awarded certificate: id, name, picture, holder's name and award date,
 * all strings with getters only.
 */
package com.galredex.pbook.bean.activity.trainging.getCertificateAward;

import java.io.Serializable;

/**
 * One certificate awarded to the user.
 */
public class GetCertificateAwardItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String certificate_id;
	private String certificate_name;
	private String certificate_pic;
	private String customer_name;
	/**
	 * Kept as the raw server string; no date parsing happens here.
	 */
	private String award_date;

	public String getCertificate_id() {
		return certificate_id;
	}

	public String getCertificate_name() {
		return certificate_name;
	}

	public String getCertificate_pic() {
		return certificate_pic;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getAward_date() {
		return award_date;
	}
}
