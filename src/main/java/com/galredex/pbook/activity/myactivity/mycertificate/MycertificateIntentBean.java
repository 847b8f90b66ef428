/*
 * Carries a certificate's id, customer name, award date and image URL between screens as a
 * serializable intent extra.
 */
package com.galredex.pbook.activity.myactivity.mycertificate;

import java.io.Serializable;

public class MycertificateIntentBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String certificateId;
	public String customerName;
	public String awardDate;
	public String imageUrl;
	
}
