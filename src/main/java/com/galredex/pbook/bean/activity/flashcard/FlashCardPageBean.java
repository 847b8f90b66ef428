/*
 * Serializable page of flash-card items plus its zero-based position. The list starts empty with
 * capacity 5, the number of image slots FragmentFlashCardUIBean fills.
 */
package com.galredex.pbook.bean.activity.flashcard;

import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.util.IGxtConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlashCardPageBean implements Serializable, IGxtConstants{
	public List<Stepmodelinfo> list;
    public int pagePos;//当前页的序列号,从0开始计数
	private static final long serialVersionUID = 1L;
    public FlashCardPageBean()
    {
        list = new ArrayList<Stepmodelinfo>(5);
    }
}
