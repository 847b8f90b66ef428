/*
 * Fills paperClasses from the cached subject response under one fixed key and puts a made-up first
 * entry ahead of the cached ones. start reads the cache before calling the inherited
 * loadPaperClasses.
 */
package elletor;

import android.app.Activity;

import com.galredex.pbook.activity.courseactivity.coursestep2.PaperDataLoader;
import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.bean.response.PaperclassinfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷科目列表加载器
 * <p>
 * 独立处理试卷科目列表的缓存读取和数据填充逻辑。
 */
public class ElleTorLoader extends PaperDataLoader {

    public int selectedIndex = 0;
    public List<Paperclassinfo> paperClasses = new ArrayList<>();

    public ElleTorLoader(Activity activity, PaperDataListener listener) {
        super(activity, listener);
    }

    /**
     * Shows the cached subject list at once, then asks the server for the current one.
     */
    public void start() {
        loadPaperClasses2();
        loadPaperClasses();
    }

    /**
     * 加载试卷科目列表，并在首位插入“全部”项
     */
    public void loadPaperClasses2() {
        PaperclassinfoResponse loginBackVo = (PaperclassinfoResponse) readCache("Daa_ElleTor_list");
        if (loginBackVo != null && loginBackVo.getRlt_data() != null) {
            // Clearing first means a repeated read replaces the list instead of adding to it. On a
            // cache miss or null data the list is left as it was.
            paperClasses.clear();
            paperClasses.addAll(loginBackVo.getRlt_data());
            Paperclassinfo info = new Paperclassinfo();
            info.setPaper_type("");
            info.setPaper_type_name("全部_GXT");
            // Inserted after addAll so it lands first: 3 cached subjects give 4 entries, with this
            // one at index 0.
            paperClasses.add(0, info);
        }
    }
}
