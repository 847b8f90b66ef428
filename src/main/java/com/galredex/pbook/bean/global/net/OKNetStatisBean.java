/*
 * Records the details of one network call. The constructor stamps the start time, keeps the URL's
 * last path segment and the request text with its length, and marks the call successful. The
 * answer fields, timings and flag are public so callers can fill them in. logIt then writes a
 * one-line summary and a multi-line trace.
 */
package com.galredex.pbook.bean.global.net;

import java.util.regex.Pattern;

import app.util2.CommonUtils;

/**
 * 网络请求状态细节
 */
public class OKNetStatisBean
{
	/**
	 * Matches the run of non-slash characters at the end of the URL, so splitting on it leaves
	 * everything up to and including the last slash.
	 */
	public static Pattern p = Pattern
	    .compile("[^/]*$");
	public String url;
	public String ansInfo;
	public long ansInfoLength;
	public String askInfo;
	public long askInfoLength;
	public long finshTime;
	public long jsonSwitchTime;
	public boolean isSuccess;
	public long startime;

	public OKNetStatisBean(String Url, String ask)
	{
		// Wall-clock milliseconds at construction; nothing in this class updates it later.
		startime = System.currentTimeMillis();
		if (CommonUtils.isNotEmptyStr(Url))
		{
			// 只保留最后一个"/"之后的部分
			this.url = Url.substring(p.split(Url)[0].length());
		}

		this.askInfo = ask;
		// Character count of the request text, or 0 when CommonUtils.isEmptyStr judges it empty.
		askInfoLength = CommonUtils.isEmptyStr(ask) ? 0 : ask.length();
		// Starts true, and nothing in this class sets it false.
		isSuccess = true;
	}

	/**
	 * 打印日志
	 */
	public void logIt()
	{
		CommonUtils.logDebug(toString());
		// Uses the platform line separator, so the request and answer each start on their own line
		// after the URL.
		CommonUtils.logInfo("NETINFO",
				new StringBuffer().append("NetDetailTrace: [").append(url).append("]")
				    .append(System.getProperty("line.separator")).append(askInfo)
				    .append(System.getProperty("line.separator")).append(ansInfo)
				    .toString());
	}

	@Override
	public String toString()
	{
		return new StringBuffer(100).append("NetTrace: [").append(url).append("].")
		    .append(isSuccess).append("   ").append("Time:" + finshTime)
		    .append("   ").append("AnsSize:" + ansInfoLength).append("   ")
		    .append("AskSize:" + askInfoLength).append("   ")
		    .append("JsonTime:" + jsonSwitchTime).append("   ").toString();
	}
}
