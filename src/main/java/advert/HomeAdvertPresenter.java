/*
 * Fetches the home-screen advert from the server and decides whether to open it in
 * HomeAdvertActivity. scheduleRequest posts a message that reaches requestAdverts 200 ms later on
 * the handler's thread. The network reply comes back through onSuccessAfterNet into
 * handleAdvertList, which uses a per-advert database record (findCache, recordShow, deleteCache)
 * to cap daily showings before showAdvert launches the screen. The static canRequest flag is
 * shared by every instance; a request goes out only while it is true, and the flag is cleared when
 * one is sent. The database helpers drop the cache table when its stored columns no longer match.
 */
package advert;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.activity.homeactivity.homeadvert2.HomeAdvertActivity;
import com.galredex.pbook.bean.home.homeadvert.Ans4advertisementlistBean;
import com.galredex.pbook.bean.home.homeadvert.HomeAdvertBean;
import com.galredex.pbook.bean.home.homeadvert.HomeAdvertCacheBean;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.util.IGxtConstants;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.Calendar;
import java.util.Date;

import app.util2.CommonUtils;

public class HomeAdvertPresenter implements INetinfoListener, IGxtConstants {

    /**
     * Shared by all instances. requestAdverts clears it before sending, so later calls do nothing
     * until something sets it back to true.
     */
    public static boolean canRequest = true;
    public DbUtils dbUtils;
    public NetAskAnsDoer netAsker;
    public ActivityProvider activityProvider;

    /**
     * Built with the no-argument constructor, so it handles messages on the Looper of the thread
     * that creates the presenter. Only message code 1, which scheduleRequest posts, is acted on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                requestAdverts();
            }
        }
    };

    /**
     * Takes the shared DbUtils from ApplicationController and passes itself as the listener of its
     * own NetAskAnsDoer, so replies arrive in onSuccessAfterNet.
     */
    public HomeAdvertPresenter(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
        dbUtils = ApplicationController.getInstance().getDbUtils();
        netAsker = new NetAskAnsDoer(this);
    }

    /**
     * The 200 ms delay makes the request run later on the handler's thread instead of inside the
     * caller.
     */
    public void scheduleRequest() {
        handler.sendEmptyMessageDelayed(1, 200);
    }

    // 按段比较版本号，前者更高时返回true
    public static boolean isNewerVersion(String newVersionName, String originalVersionName) {
        // Compares the first three dot-separated segments as integers, so '2.10.0' beats '2.9.5'
        // (10 > 9) and equal versions return false. Fewer than three segments throws
        // ArrayIndexOutOfBoundsException, and a non-numeric segment throws NumberFormatException.
        String nowVersions[] = newVersionName.split("\\.");
        String originVersions[] = originalVersionName.split("\\.");
        if (Integer.valueOf(nowVersions[0]) > Integer.valueOf(originVersions[0])) {
            return true;
        } else if (Integer.valueOf(nowVersions[0]) < Integer.valueOf(originVersions[0])) {
            return false;
        } else {
            if (Integer.valueOf(nowVersions[1]) > Integer.valueOf(originVersions[1])) {
                return true;
            } else if (Integer.valueOf(nowVersions[1]) < Integer.valueOf(originVersions[1])) {
                return false;
            } else {
                if (Integer.valueOf(nowVersions[2]) > Integer.valueOf(originVersions[2])) {
                    return true;
                } else {
                    return false;
                }
            }
        }

    }

    /**
     * Static entry point that runs requestAdverts on the given presenter at once, with no delay.
     */
    public static void triggerRequest(HomeAdvertPresenter advertPresenter) {
        advertPresenter.requestAdverts();
    }

    public final void requestAdverts() {
        if (canRequest) {
            canRequest = false;
            // Sends no parameters. onSuccessAfterNet matches the same path string to route the
            // reply.
            netAsker.netInfo(null, "/advertisement/advertisementlist.json");
        }
    }

    /**
     * show_limits is a daily cap on showings of this advert. A value of 0 means no cap and no
     * stored record, a positive value counts showings in the database, and a negative value shows
     * nothing. With limit 2, a record from today holding showTimes 1 lets one more showing through
     * and is raised to 2; after that the check 2 < 2 fails. A record from an earlier day is
     * deleted and started again.
     */
    public final void handleAdvertList(Ans4advertisementlistBean advertList) {
        if (advertList == null || advertList.getRlt_data() == null) {
            return;
        }
        HomeAdvertBean advert = advertList.getRlt_data();

        HomeAdvertCacheBean cacheBean = findCache(advert.getAdvertisement_id());
        // Throws NumberFormatException when show_limits is not an integer; the same string is
        // parsed again for the comparison below.
        int limits = Integer.valueOf(advert.getShow_limits());
        if (limits == 0) {
            // 此处不用缓存
            if (cacheBean != null) {
                deleteCache(advert.getAdvertisement_id());
            }
            showAdvert(advert);
        } else if (limits > 0) {
            // 此处需要缓存
            if (cacheBean == null) {
                // 没有缓存
                recordShow(advert.getAdvertisement_id(), advert.getAdvertisement_type());
                // The count was stored just before this call, so it rises even when
                // shouldSkipAdvert stops the advert from opening.
                showAdvert(advert);
            } else {
                // 有缓存，判断日期 && 次数是否满足
                if (isNotSameDay(cacheBean.lastShowDate)) {
                    // Deleting first makes recordShow build a new record, so today's count
                    // restarts instead of adding to the earlier day's.
                    deleteCache(advert.getAdvertisement_id());
                    recordShow(advert.getAdvertisement_id(), advert.getAdvertisement_type());
                    showAdvert(advert);
                } else {
                    if (cacheBean.showTimes < Integer.valueOf(advert.getShow_limits())) {
                        recordShow(advert.getAdvertisement_id(), advert.getAdvertisement_type());
                        showAdvert(advert);
                    }
                }
            }
        }
    }

    /**
     * 删除保存的缓存
     */
    public void deleteCache(String advertisement_id) {
        try {
            dbUtils.delete(HomeAdvertCacheBean.class, WhereBuilder.b("advertisement_id", "=", advertisement_id));
        } catch (Exception e) {
            CommonUtils.logException(e);
            // Other errors are only logged. An SQLite 'no such column' message means the stored
            // table no longer matches HomeAdvertCacheBean, so the table is dropped and every
            // cached count is lost; findCache and recordShow recover the same way.
            if (e.getMessage() != null && e.getMessage().contains("no such column")) {
                try {
                    if (dbUtils.tableIsExist(HomeAdvertCacheBean.class)) {
                        dbUtils.dropTable(HomeAdvertCacheBean.class);
                    }
                } catch (DbException e1) {
                    CommonUtils.logException(e1);
                }
            }
        }
    }

    /**
     * 获取之前保存的缓存数据，获取失败，则返回null
     */
    public HomeAdvertCacheBean findCache(String advertisement_id) {
        // Stays null on any error, and handleAdvertList treats that the same as having no record.
        HomeAdvertCacheBean cacheBean = null;
        try {
            cacheBean = dbUtils.findFirst(Selector.from(HomeAdvertCacheBean.class).where("advertisement_id", "=", advertisement_id));
        } catch (Exception e) {
            CommonUtils.logException(e);
            if (e.getMessage() != null && e.getMessage().contains("no such column")) {
                try {
                    if (dbUtils.tableIsExist(HomeAdvertCacheBean.class)) {
                        dbUtils.dropTable(HomeAdvertCacheBean.class);
                    }
                } catch (DbException e1) {
                    CommonUtils.logException(e1);
                }
            }
        }
        return cacheBean;
    }

    /**
     * Compares year, month and day of month in the default time zone, not elapsed hours. A record
     * at 23:59 checked at 00:01 the next day returns true; 00:01 and 23:59 on the same day return
     * false.
     */
    public final boolean isNotSameDay(long lastShowDate) {
        Date recordDate = new Date(lastShowDate);
        Date currentDate = new Date();
        Calendar recordCalendar = Calendar.getInstance();
        recordCalendar.setTime(recordDate);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);
        boolean isSameYear = recordCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && recordCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth && recordCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH);
        return !isSameDate;
    }

    /**
     * 类型为100的广告，其版本号不高于当前版本时不展示
     */
    public final boolean shouldSkipAdvert(HomeAdvertBean advert) {
        boolean shouldSkip = false;
        // Only type '100' is checked. For that type the advertisement_url field carries a version
        // name, and the advert is skipped unless that version is newer than the installed one; url
        // '3.1.0' with '3.0.9' installed is shown.
        if (advert.getAdvertisement_type().equals("100")) {
            PackageManager pm = activityProvider.getActivity().getPackageManager();
            PackageInfo pi;
            try {
                pi = pm.getPackageInfo(activityProvider.getActivity().getPackageName(), 0);
                String versionName = pi.versionName;
                shouldSkip = !isNewerVersion(advert.getAdvertisement_url(), versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return shouldSkip;

    }

    public void recordShow(String advertisement_id, String type) {
        try {
            // Reads the row again instead of using findCache, so a missing row, or one just
            // removed by deleteCache, becomes a new bean before the count is raised.
            HomeAdvertCacheBean cacheBean = dbUtils.findFirst(Selector.from(HomeAdvertCacheBean.class).where("advertisement_id", "=", advertisement_id));
            if (cacheBean == null) {
                cacheBean = new HomeAdvertCacheBean();
            }
            // Each call stamps the current time and adds one to showTimes; saveOrUpdate then
            // inserts or updates the row.
            cacheBean.lastShowDate = System.currentTimeMillis();
            cacheBean.type = type;
            cacheBean.advertisement_id = advertisement_id;
            cacheBean.showTimes++;
            dbUtils.saveOrUpdate(cacheBean);
        } catch (Exception e) {
            CommonUtils.logException(e);
            if (e.getMessage() != null && e.getMessage().contains("no such column")) {
                try {
                    if (dbUtils.tableIsExist(HomeAdvertCacheBean.class)) {
                        dbUtils.dropTable(HomeAdvertCacheBean.class);
                    }
                } catch (DbException e1) {
                    CommonUtils.logException(e1);
                }
            }
        }
    }

    /**
     * getActivity must return a live Activity here. It builds the Intent, starts the screen, and
     * turns off the transition animation through overridePendingTransition(0, 0).
     */
    public final void showAdvert(HomeAdvertBean advert) {
        if (shouldSkipAdvert(advert)) {
            return;
        }
        Intent intent = new Intent(activityProvider.getActivity(), HomeAdvertActivity.class);
        // The whole bean goes into the Intent under the key INTENT_ADVERTINFO.
        intent.putExtra("INTENT_ADVERTINFO", advert);
        activityProvider.getActivity().startActivity(intent);
        activityProvider.getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onSuccessAfterNet(String requestUrl, Object jsonObj, Object info) {
        // Routes by request path. Any other path is ignored, and only the advert-list reply is
        // cast to Ans4advertisementlistBean.
        switch (requestUrl) {
            case "/advertisement/advertisementlist.json":
                handleAdvertList((Ans4advertisementlistBean) jsonObj);
                break;
        }
    }

    /**
     * Empty: a failed request shows nothing and leaves canRequest false.
     */
    @Override
    public void onFailuerAfterNet(String requestUrl, String rltCode, String rltMsg, Object info) {

    }
}
