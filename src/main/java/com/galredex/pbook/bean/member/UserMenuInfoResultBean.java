/*
 * Carries the result of a user-menu request: the inherited Response part plus one UserMenuInfoBean
 * in rlt_data, which groups separate blocks of menu data. Both classes only store and return
 * references through getters and setters, with no validation or copying. Every field stays null
 * until something sets it.
 */
package com.galredex.pbook.bean.member;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.recommendfriend.CustomerRecommendRltDataBean;
import com.galredex.pbook.bean.home.studyplan.WeeklyInfo;

public class UserMenuInfoResultBean extends Response {

	/**
	 * Payload of this result. It is null until setRlt_data is called, so readers must check it
	 * before reaching into the nested blocks.
	 */
	private UserMenuInfoBean rlt_data;

	public UserMenuInfoBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(UserMenuInfoBean rlt_data) {
		this.rlt_data = rlt_data;
	}

	/**
	 * Static nested class, so it can be created without an enclosing UserMenuInfoResultBean
	 * instance. Each block is set and read independently, and any of them may be null.
	 */
	public static class UserMenuInfoBean {
		//班主任
		private  ChadminInfo chadminInfo;
		/**
		 * Held beside chadminInfo as its own block; nothing here links the two or requires both to
		 * be present.
		 */
		private HeadMasterInfo headMasterInfo;
		/**
		 * Unlike most neighbouring blocks, this one and vocabularyInfo are raw strings, so any
		 * structure inside them is left for the caller to interpret.
		 */
		private String mensaInfo;
		private LeaderInfo orgLeaderInfo;
		// 推荐好友
		private CustomerRecommendRltDataBean recommendInfo;
		// VIP会员
		private VipinfoRltDataBean vipInfo;
		// 每日必背
		private String vocabularyInfo;
		// 定制信息
		private WeeklyInfo weeklyInfo;

		public ChadminInfo getChadminInfo() {
			return chadminInfo;
		}

		public HeadMasterInfo getHeadMasterInfo() {
			return headMasterInfo;
		}

		public String getMensaInfo() {
			return mensaInfo;
		}

		public LeaderInfo getOrgLeaderInfo() {
			return orgLeaderInfo;
		}

		public CustomerRecommendRltDataBean getRecommendInfo() {
			return recommendInfo;
		}

		public VipinfoRltDataBean getVipInfo() {
			return vipInfo;
		}

		public String getVocabularyInfo() {
			return vocabularyInfo;
		}

		public WeeklyInfo getWeeklyInfo() {
			return weeklyInfo;
		}

		public void setChadminInfo(ChadminInfo chadminInfo) {
			this.chadminInfo = chadminInfo;
		}

		public void setHeadMasterInfo(HeadMasterInfo headMasterInfo) {
			this.headMasterInfo = headMasterInfo;
		}

		public void setMensaInfo(String mensaInfo) {
			this.mensaInfo = mensaInfo;
		}

		public void setOrgLeaderInfo(LeaderInfo orgLeaderInfo) {
			this.orgLeaderInfo = orgLeaderInfo;
		}

		public void setRecommendInfo(CustomerRecommendRltDataBean recommendInfo) {
			this.recommendInfo = recommendInfo;
		}

		public void setVipInfo(VipinfoRltDataBean vipInfo) {
			this.vipInfo = vipInfo;
		}

		public void setVocabularyInfo(String vocabularyInfo) {
			this.vocabularyInfo = vocabularyInfo;
		}

		public void setWeeklyInfo(WeeklyInfo weeklyInfo) {
			this.weeklyInfo = weeklyInfo;
		}
	}
}
