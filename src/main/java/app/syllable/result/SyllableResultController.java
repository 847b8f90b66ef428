/*
 * Keeps the syllable result screen's keyed data in the activity's DataBean. The constructor loads
 * the step result from the launching intent through putData. putData and getData compare the
 * stored value with the new one, and pass the key to the activity's titleBar when ValueUtils finds
 * the two unequal. requireData guards derived keys and records in linkedMap which derived keys
 * depend on each prerequisite.
 */
package app.syllable.result;

import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.global.UI;
import com.galredex.pbook.service.Program;

import java.util.HashSet;
import java.util.Set;

import app.syllable.DataKeys;
import app.syllable.ValueUtils;

import app.util2.CommonUtils;

public class SyllableResultController implements UI,DataKeys {

    public SyllableRltActivity activity;
    public DataBean dataBean;

    public SyllableResultController(SyllableRltActivity activity) {
        this.activity = activity;
        // Must be set before initData runs, since putData writes into it.
        this.dataBean = activity.dataBean;
        initData();
    }

    /**
     * Returns true when the caller should stop. key[0] is the dependent key and must already be in
     * objMap, for example through ensureKey; key[1..] are its prerequisites. An empty argument
     * list throws at key[0].
     */
    public boolean requireData(String... key){

        if(!dataBean.objMap.containsKey(key[0])){
            CommonUtils.logError("没有注册数据Flag " + key[0]);
            return true;
        }

        boolean staus = true;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(key[0] + "缺失前提数据 ");
        for (int i = 1; i < key.length; i++) {
            String str = key[i];
            if(!dataBean.objMap.containsKey(str)){
                stringBuffer.append(" ");
                stringBuffer.append(str);
                stringBuffer.append(" ");
                staus = false;
            }
        }

        // Dependencies are recorded only when every prerequisite is present. Example: with both
        // keys present,
        // requireData("DA_SyllableSong_Program","DA_Syllable_Song","DA_StepModel_id") adds the
        // program key to the sets for the song key and the model key.
        if(!staus){
            CommonUtils.logError(stringBuffer.toString());
        } else {
            for (int i = 1; i < key.length; i++) {
                String str = key[i];
                if(this.dataBean.linkedMap.containsKey(str)){
                    if( this.dataBean.linkedMap.get(str) == null ){
                        Set<String> set = new HashSet<>();
                        set.add(key[0]);
                        this.dataBean.linkedMap.put(str,set);
                    }else{
                        if( !this.dataBean.linkedMap.get(str).contains(key[0]) ){
                            this.dataBean.linkedMap.get(str).add(key[0]);
                        }
                    }
                }else{
                    Set<String> set = new HashSet<>();
                    set.add(key[0]);
                    this.dataBean.linkedMap.put(str,set);
                }
            }
        }

        return !staus;
    }

    public final void notifyChanged(String key,Object old,Object now){

        boolean equal = ValueUtils.isEqualValue(old,now);
        if(!equal){
            activity.titleBar.dispatchChange(key,now,old);
        }
    }

    public <T> T getData(String key){

        try {

            Object old = this.dataBean.objMap.get(key);
            Object obj = null;
            switch(key){
                case "daCustomerId":
                    obj = CommonUtils.fileHelper.getCustomerId();
                    // Only a non-null customer id is cached; a null one leaves any earlier value
                    // in place, and the null is still returned.
                    if(null != obj) this.dataBean.objMap.put("daCustomerId", obj);
                    break;
                case "DA_SyllableSong_Program":
                    if(requireData("DA_SyllableSong_Program","DA_Syllable_Song","DA_StepModel_id")) return null;
                    String syllableSutra = getData("DA_Syllable_Song");
                    // A new Program is built on every call and is not stored in objMap.
                    Program program = new Program(syllableSutra, 24);
                    program.modelId = getData("DA_StepModel_id");
                    program.paperId = null;
                    obj = program;
                    break;
                default:
                    obj = this.dataBean.objMap.get(key);
                    break;
            }

            notifyChanged(key,old,obj);

            // The cast is unchecked, so a wrong type fails at the caller's assignment, outside
            // this catch.
            return (T)obj;

        } catch (Exception e) {

            CommonUtils.logException(e);
            return null;
        }

    }

    /**
     * Expects the intent extra "bean" to be a CyroVikResultBean with m_stepinfo set; the step and
     * course ids come from that step info.
     */
    public final void initData() {

        Intent intent = activity.getIntent();
        // A missing extra or a null m_stepinfo throws here, inside the constructor, with no
        // handling.
        CyroVikResultBean bean = (CyroVikResultBean) intent.getSerializableExtra("bean");

        this.putData("DA_Rlt_AllNum", bean.allNum);
        this.putData("DA_Rlt_OKNum", bean.yesNum);
        this.putData("DA_StepInfo", bean.m_stepinfo);
        this.putData("DA_StepId", bean.m_stepinfo.getStep_id());
        this.putData("DA_CourseId", bean.m_stepinfo.getCourse_id());
    }

    public void putData(String key,Object obj){

        // Null values are dropped, so putData cannot clear a key. ensureKey registers a key as
        // null, and it does so without notifying.
        if(null == obj) return;

        Object old = this.dataBean.objMap.get(key);
        this.dataBean.objMap.put(key,obj);

        notifyChanged(key,old,obj);
    }

    public void ensureKey(String key){
        if(!this.dataBean.objMap.containsKey(key)){
            this.dataBean.objMap.put(key,null);
        }
    }

    public void addBusFlow(String busFlow) {
        this.dataBean.busFlows.add(busFlow);
    }
}
