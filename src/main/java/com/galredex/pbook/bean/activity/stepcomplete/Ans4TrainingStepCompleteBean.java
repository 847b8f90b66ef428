package com.galredex.pbook.bean.activity.stepcomplete;

import com.galredex.pbook.bean.Response;

import java.io.Serializable;

/** Reply of Ask4TrainingStepCompleteBean: the training's certificate, when this step earned it. */
public class Ans4TrainingStepCompleteBean extends Response {

	private CertificateBean rlt_data;

	public CertificateBean getRlt_data() {
		return rlt_data;
	}

	/** The certificate picture, handed on in the "trainingcard" extra. */
	public static class CertificateBean implements Serializable {

		private static final long serialVersionUID = 1L;

		private String certificate_pic;

		public String getCertificate_pic() {
			return certificate_pic;
		}
	}
}
