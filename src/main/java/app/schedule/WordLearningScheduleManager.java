/*
 * Stores one learning schedule JSON string per user, stamped with today's date, in a process-wide
 * singleton. saveSchedule inserts a row for a new user and replaces the row of an existing one.
 * checkDateAndReset drops all stored schedules once the first row's date is no longer today.
 */
package app.schedule;

import app.analytics.WordLearningScheduleDao;

import com.galredex.pbook.bean.dbbean.WordLearningScheduleTableBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 单词学习进度管理器
 */
public class WordLearningScheduleManager {

    /**
     * Created lazily with double-checked locking; volatile ensures other threads see a fully built
     * instance.
     */
    public volatile static WordLearningScheduleManager INSTANCE;
    public final WordLearningScheduleDao scheduleDao;

    public WordLearningScheduleManager() {
        this.scheduleDao = new WordLearningScheduleDao();
    }

    public static WordLearningScheduleManager getInstance() {
        if (INSTANCE == null) {
            synchronized (WordLearningScheduleManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WordLearningScheduleManager();
                }
            }
        }
        return INSTANCE;
    }

    public void saveSchedule(String userId, String scheduleJsonStr) {
        WordLearningScheduleTableBean bean = new WordLearningScheduleTableBean();
        bean.userId = userId;
        bean.schedule = scheduleJsonStr;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        bean.time = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        // The lookup picks insert or replace, so a user's earlier schedule and date are
        // overwritten rather than duplicated.
        if (getScheduleByUser(userId) == null) {
            scheduleDao.save(bean);
        } else {
            scheduleDao.replace(bean);
        }
    }

    /**
     * 检测日期，记录不是当天的则清空
     */
    public void checkDateAndReset() {
        List<WordLearningScheduleTableBean> beans = scheduleDao.findAll();
        if (beans == null || beans.size() == 0) return;
        WordLearningScheduleTableBean bean = beans.get(0);
        if (bean != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            String currentDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            // A mismatch clears the schedules of all users, not only the first row's user.
            if (!currentDate.equals(bean.time)) {
                clearSchedule();
            }
        }
    }

    public void clearSchedule() {
        scheduleDao.deleteAll();
    }

    public WordLearningScheduleTableBean getScheduleByUser(String userId) {
        return scheduleDao.findByUserId(userId);
    }
}
