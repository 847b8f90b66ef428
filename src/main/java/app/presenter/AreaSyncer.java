/*
 * Requests the nationwide area list from the server and caches the answer. The object is its own
 * network listener, so replies come back to the callbacks below, matched by request path. The
 * success callback also caches search types for the type-list path, though syncArea sends only the
 * area request. Failures on either path are only logged and nothing is cached.
 */
package app.presenter;

import com.galredex.pbook.bean.area.Ans4AreaBean;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.config.AppConstants;
import app.user.GxtCacheHelper;

import app.util2.CommonUtils;

public class AreaSyncer implements IGxtConstants, AppConstants, INetinfoListener {

    public PushHost host;

    public AreaSyncer(PushHost receiver) {
        this.host = receiver;
    }

    public void syncArea() {
        // 更新全国地区数据
        new NetAskAnsDoer(this).netInfo(null, "/area/getmarea.json");
    }

    @Override
    public void onSuccessAfterNet(String url, Object result, Object ask) {
        // Request paths are compared as exact strings, so a path sent with a different slash or
        // spelling falls through both callbacks silently.
        switch (url) {
            // 全国地区
            case "/area/getmarea.json": {
                Ans4AreaBean ansInfo = (Ans4AreaBean) result;
                // A missing answer, missing data or a result code of 1 all return before saving,
                // so the cache keeps whatever it held before.
                if (null == ansInfo || null == ansInfo.getRlt_data() || ansInfo.getRltCode() == 1) {
                    CommonUtils.logVerbose("GXT", "全国返回值为空 ");
                    return;
                }
                GxtCacheHelper.saveCountryAreaInfo(ansInfo.getRlt_data());
            }
            break;

            // 更新搜索分类数据
            case "/booktype/typelist.json": {
                CommonUtils.logVerbose("GXT", "搜索分类缓存数据的到更新");
                // The result is cast to a raw List without checks, so a reply of another type
                // throws ClassCastException here.
                List jsonDatas = (List) result;
                GxtCacheHelper.saveSearchTypes(jsonDatas);
            }
            break;


        }
    }

    @Override
    public void onFailuerAfterNet(String url, String msg, String result, Object ask) {
        switch (url) {
            case "/area/getmarea.json": {
                // The raw result text is logged alongside the failure so the server reply can be
                // inspected.
                CommonUtils.logInfo("GXT", "全国数据错误 " + result);
            }
            break;

            case "/booktype/typelist.json": {
                CommonUtils.logInfo("GXT", "获取借阅绘本分类失败， " + result);
            }
            break;

        }
    }


}
