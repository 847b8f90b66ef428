/*
 * Wraps a list of Paperclassinfo entries that starts empty with a capacity hint of 5. The setter
 * swaps in the caller's list reference, and the getter returns the held list itself.
 */
package com.galredex.pbook.bean.data;

import com.galredex.pbook.bean.Paperclassinfo;

import java.util.ArrayList;
import java.util.List;

public class PaperclassinfoRltData {

	private List<Paperclassinfo> paperclassinfos = new ArrayList<Paperclassinfo>(
			5);

	public List<Paperclassinfo> getPaperclassinfos() {
		return paperclassinfos;
	}

	public void setPaperclassinfos(List<Paperclassinfo> paperclassinfos) {
		this.paperclassinfos = paperclassinfos;
	}

}
