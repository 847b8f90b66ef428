/*
 * Subtitle line record whose static helper finds the line active at a given time.
 */
package com.galredex.pbook.bean.activity.bookstory;

import java.io.Serializable;
import java.util.List;

public class TeeItemBean implements Serializable{

	public String letter;
	public String timestamp;
	public int     start;
	public int     end;

	// return -1 表示还在不知道哪一行
	public static  int  getCurTeeIndex(long curtime ,List<TeeItemBean> list){
		int id = 0;
		for (int i = 0 ;id < list.size();i++ ){
			int nextid ;
			// With timestamps 1000, 2000, 3000: 500 gives -1, 1500 gives 0, 3500 gives 2; a
			// one-item list always gives 0.
			if ((nextid =(i + 1) ) >= list.size()){
				id = i	; // 当字幕，最中的一行 就是 最下么一行
				break ;
			}
			if(i==0 && curtime < Long.valueOf(list.get(i).timestamp)){
				id = -1;
				break;
			}
			if(curtime >= Long.valueOf(list.get(i).timestamp) &&
					curtime < Long.valueOf(list.get(nextid).timestamp) ){
				id =i;
				break;
			}
		}
		return id;
	}

}
