/*
 * Keeps a process-wide store of word learning results that lasts for one calendar day. Each saved
 * record is stamped with today's date in a fixed text pattern. checkDateAndReset compares the
 * first stored stamp with today and clears the table when they differ, so running it first leaves
 * only today's records.
 */
package app.schedule;

import app.analytics.WordLearningRecordDao;

import com.galredex.pbook.bean.dbbean.WordLearningRecordTableBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 学习记录管理器
 */
public class WordLearningRecordManager {

    public WordLearningRecordDao recordDao;
    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads
     * once it is assigned.
     */
    public volatile static WordLearningRecordManager INSTANCE;

    public WordLearningRecordManager() {
        this.recordDao = new WordLearningRecordDao();
    }

    public static WordLearningRecordManager getInstance() {
        if (INSTANCE == null) {
            synchronized (WordLearningRecordManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WordLearningRecordManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 记录单词学习情况
     *
     * @param wordId      单词ID
     * @param wordType    单词类型
     * @param learnResult 学习结果
     */
    public void saveRecord(String wordId, String wordType, String learnResult) {
        WordLearningRecordTableBean bean = new WordLearningRecordTableBean();
        bean.wordId = wordId;
        bean.wordType = wordType;
        bean.learnResult = learnResult;
        // The stamp holds only the date in the default time zone, and checkDateAndReset formats
        // today with the same pattern, so the two strings compare equal within one day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        bean.time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        recordDao.save(bean);
    }

    /**
     * 检测日期，记录不是当天的则清空
     */
    public void checkDateAndReset() {
        List<WordLearningRecordTableBean> beans = recordDao.findAll();
        if (beans == null || beans.size() == 0) return;
        // Only the first record's stamp decides; a mismatch deletes every record, not just the
        // stale ones.
        WordLearningRecordTableBean bean = beans.get(0);
        if (bean != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            String currentDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            if (!currentDate.equals(bean.time)) {
                clearRecords();
            }
        }
    }

    /**
     * 获取学习记录，如果没有相关数据，返回一个新的集合，不会为null
     */
    public List<WordLearningRecordTableBean> getRecords() {
        List<WordLearningRecordTableBean> records = recordDao.findAll();
        return records == null ? new ArrayList<WordLearningRecordTableBean>(1) : records;
    }

    public void clearRecords() {
        recordDao.deleteAll();
    }
}
