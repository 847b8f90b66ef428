/*
 * Display state for one bar in the QA view. The constructor maps resNum 1 to 6 to a matching grey
 * drawable, and any other value gets the first one. Both constructors set type to 1, index to 0
 * and total to -1.
 */
package com.galredex.pbook.bean.activity.qa;

import com.galredex.pbook.R;
import com.galredex.pbook.util.IGxtConstants;

public class QABarBean implements IGxtConstants {

    public int resId;//资源ID
    public int resType;//资源类型
    public int type;//外部显示
    public int selecType;//选中类型
    public int index;//编号
    public int total;//总数


    /**
     * Same result as calling the second constructor with resNum 1 and selectType 6.
     */
    public QABarBean() {
        resId= R.drawable.qabar_gray_1;
        type=1;
        selecType=6;
        index=0;
        total=-1;
    }

    public QABarBean(int resNum,int selectType) {
        switch (resNum){
           case 1:resId=R.drawable.qabar_gray_1;break;
           case 2:resId=R.drawable.qabar_gray_2;break;
           case 3:resId=R.drawable.qabar_gray_3;break;
           case 4:resId=R.drawable.qabar_gray_4;break;
           case 5:resId=R.drawable.qabar_gray_5;break;
           case 6:resId=R.drawable.qabar_gray_6;break;
           default:resId=R.drawable.qabar_gray_1;break;
        }
        type=1;
        selecType=selectType;
        index=0;
        total=-1;
    }
}
