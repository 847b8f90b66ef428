/*
 * Turns a flat list of step models into pages for the cyrovik activity. Models that share a
 * model_group are merged into one TYPE_GROUP2 page, even when they are not adjacent, and pages
 * follow the order in which each group first appears. The pages are then numbered and flagged for
 * a change animation. findGroup1ByText looks up an item by its text among TYPE_GROUP1 pages.
 */
package app.cyrovik;

import com.galredex.pbook.bean.activity.cyrovik.CyroVikGroup1Bean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikGroup2Bean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikPageBean;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.util2.CommonUtils;

public class CyroVikDataHelper implements IGxtConstants {
    public Random random = new Random();

    /**
     * Returns the group1Bean of the first TYPE_GROUP1 page whose txt equals the given text, or
     * null when none matches.
     */
    public static CyroVikGroup1Bean findGroup1ByText(String txt,List<CyroVikPageBean> types){
        for (CyroVikPageBean bean : types){
            if ("TYPE_GROUP1".equals(bean.type)){
                if (bean.group1Bean != null){
                    if (bean.group1Bean.txt.equals(txt)){
                        return bean.group1Bean;
                    }
                }
            }
        }

        return null;
    }

    /**
     * poss maps each group name to the index of its page in datas, so a later model of the same
     * group appends an item to that page instead of opening a new one. Example: groups A, B, A
     * give two pages, A with two items and B with one. Models with an empty group are skipped, and
     * any exception yields an empty list.
     */
    public static List<CyroVikPageBean> buildCyroVikPages(List<Stepmodelinfo> list){
        List<CyroVikPageBean> datas = new ArrayList<>();
try{
        Map<String,CyroVikGroup2Bean> maps = new HashMap<>();
        Map<String,Integer> poss = new HashMap<>();
        for (int i=0;i<list.size();i++){
            Stepmodelinfo result = list.get(i);
            if(!CommonUtils.isNotEmptyStr(result.getModel_group())){
                continue;
            }
            // Each item keeps the model's audio as url, its text and a one-picture list.
            if (poss.containsKey(result.getModel_group())){
                int index = poss.get(result.getModel_group());
                CyroVikPageBean bean = datas.get(index);
                CyroVikGroup1Bean item1 = new CyroVikGroup1Bean();
                item1.url = result.getModel_audio();
                item1.txt = result.getModel_text();
                item1.piclist = new ArrayList<>();
                item1.piclist.add(result.getModel_pic());
                bean.group2Bean.itemList.add(item1);
            }else {
                CyroVikPageBean bean = new CyroVikPageBean();
                bean.type = "TYPE_GROUP2";
                bean.group2Bean = new CyroVikGroup2Bean();
                bean.group2Bean.itemList = new ArrayList<>();
                CyroVikGroup1Bean item1 = new CyroVikGroup1Bean();
                item1.url = result.getModel_audio();
                item1.txt = result.getModel_text();
                item1.piclist = new ArrayList<>();
                item1.piclist.add(result.getModel_pic());
                bean.group2Bean.itemList.add(item1);
                datas.add(bean);
                poss.put(result.getModel_group(),datas.size()-1);
            }
        }

        // TYPE_GROUP1 pages are dropped before numbering, so pagePos counts only the pages that
        // are returned.
        List<CyroVikPageBean> datas2 = new ArrayList<>();
        for (CyroVikPageBean bean : datas){
            if (bean.type == "TYPE_GROUP1"){
                continue;
            }
            datas2.add(bean);
        }

        markPageAnimations(datas2);
        return datas2;
}catch (Exception e){
  CommonUtils.logException(e);
}
return new ArrayList<>();
    }

    /**
     * pagePos is set to the list index. isNeedChangeAni is turned on only for a TYPE_GROUP2 page
     * that comes directly after a TYPE_GROUP1 page, so the first page never animates.
     */
    public static void markPageAnimations(List<CyroVikPageBean> datas2){
        for (int i=0;i<datas2.size();i++){
            CyroVikPageBean item = datas2.get(i);
            item.isNeedChangeAni = false;
            item.pagePos = i;
            if (i > 0){
                if (datas2.get(i-1).type == "TYPE_GROUP1" && item.type == "TYPE_GROUP2"){
                    item.isNeedChangeAni = true;
                }
            }
        }
    }

}
