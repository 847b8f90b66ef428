/*
 * Wraps a list of Periodlistinfo entries in the private field rlt_data.
 */
package com.galredex.pbook.bean.course;

import java.util.List;

public class PeriodlistRltData {
	private List<Periodlistinfo> rlt_data;

}
