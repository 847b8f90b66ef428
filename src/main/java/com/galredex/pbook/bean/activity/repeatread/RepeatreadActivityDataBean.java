/*
 * Holds the repeat-read screen's state: the homework answer, step info, step model answer and the
 * adapter item list. set stores an object by its type. get returns a value or derived position by
 * IRRA key. For unknown keys, missing data or any logged exception, get returns null.
 */
package com.galredex.pbook.bean.activity.repeatread;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepinfo;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

public class RepeatreadActivityDataBean implements IRRA{
   public boolean isVideoType=false;
   private int  lastPos;//最后一个评测未完成环节
   public Ans4Gethomework jjHomeWork;
   public Stepinfo stepinfo;
   public Ans4Stepmodel ans4Stepmodel;
   public List<MultiItemEntity> list=new ArrayList<>();

    /**
     * Returns the first homework entry whose model id equals modelid, or null when the answer, its
     * result or its list is missing.
     */
    private Gethomeworkinfo getByModelId(String modelid, Ans4Gethomework jjHomeWork){
        if(jjHomeWork!=null && jjHomeWork.getRlt_data()!=null && jjHomeWork.getRlt_data().getList()!=null){
            for(Gethomeworkinfo gethomeworkinfo:jjHomeWork.getRlt_data().getList()){
                if(gethomeworkinfo.getModel_id().equals(modelid)){
                    return gethomeworkinfo;
                }
            }
        }
        return null;
    }

    /**
     * Index of the first submit item (type 6), or -1; for example, item types [1,2,6] give 2.
     */
    public int getSubmitPos(){
       if(list==null){
           return -1;
       }
       for(int i=0;i<list.size();i++){
           if(list.get(i).getItemType()==Multiple_TYPE_Homework_submit){
               return i;
           }
       }
       return -1;
    }


    /**
     * Every key can yield null, because any exception is logged and the default null is returned.
     */
    public Object get(String key) {
        Object temp=null;
        try{
            switch (key){
                //作业环节
                case Daa_HomeworkPos: temp=getHomeworkTypePos();break;
                case Daa_LastUncompletePos: temp=getLastPos();break;
                case Daa_HomeworkStatus: if(jjHomeWork!=null && jjHomeWork.getRlt_data()!=null && !CommonUtils.isEmptyStr(jjHomeWork.getRlt_data().getStatus())) temp=jjHomeWork.getRlt_data().getStatus();break;
                case Daa_Stepinfo: temp=stepinfo;break;
                case Daa_Stepmodel: temp=ans4Stepmodel;break;
                case Daa_Homework: temp=jjHomeWork;break;
                case Daa_Adapterlist: temp=list;break;
                case Daa_SubmitHomework: if(stepinfo!=null && !CommonUtils.isEmptyStr(stepinfo.getSubmit_homework())) temp=stepinfo.getSubmit_homework();break;
                // These three keys return null when stepinfo is unset.
                case Daa_Stepid: if(stepinfo==null) break; temp=stepinfo.getStep_id();break;
                case Daa_Courseid: if(stepinfo==null) break; temp=stepinfo.getCourse_id(); break;
                case Daa_Istry: if(stepinfo==null) break; temp=stepinfo.istry(); break;
            }
        }catch (Exception e){
            CommonUtils.logException(e);
        }
        return temp;
    }

    /**
     * Null and unrecognised types are ignored, and a new object of the same type replaces the old
     * one.
     */
    public void set(Object object){
        if(object==null){
            return;
        }
        if(object instanceof Stepinfo){
            stepinfo=(Stepinfo)object;
        }else if(object instanceof Ans4Stepmodel){
            ans4Stepmodel=(Ans4Stepmodel)object;
        }else if(object instanceof  Ans4Gethomework){
            jjHomeWork=(Ans4Gethomework)object;
        }
    }


    /**
     * Index of the first homework item (type 2), or -1. Entries are cast to
     * MultipleRepeatItemBean, so the list must hold that type up to the match.
     */
    public int getHomeworkTypePos(){
        int temp=-1;
        for(int i=0;i<list.size();i++){
            if(((MultipleRepeatItemBean) list.get(i)).getItemType() == Multiple_TYPE_Homework){
                return i;
            }
        }
        return temp;
    }
    public int getLastPos(){
        int temp=0;
        return temp;
    }

    /**
     * Checks null before calling isEmptyData, and requires at least one step property.
     */
    public boolean isValidHomeworkRates(Ans4Gethomework ans4Gethomework){
        return ans4Gethomework!=null && !ans4Gethomework.isEmptyData() && ans4Gethomework.getRlt_data().getSteppropertylist()!=null && ans4Gethomework.getRlt_data().getSteppropertylist().size()>0;
    }
}
