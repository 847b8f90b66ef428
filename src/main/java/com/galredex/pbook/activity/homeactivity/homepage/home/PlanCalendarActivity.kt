/*
 * Shows a month calendar of study check-ins above a list of plan items, and keeps both in step
 * with the data, clicks, bus events and the music player. PlanCalendarVM holds the data.
 * refreshData asks it for study dates and list items, and two LiveData observers push the results
 * into the calendar's scheme marks and into NewHomePageAdapter. Clicking a date reloads the list
 * for that day. Bus events either reload everything or patch one row found by task id through
 * findTaskPosition. Play status callbacks and each new list re-mark which task row is playing,
 * using the current track id with its "taskId_" prefix removed.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.NewHomePageAdapter
import com.galredex.pbook.activity.homeactivity.homepage.home.vm.PlanCalendarVM
import com.galredex.pbook.bean.classmanage.PlanCompletedDeleteIdEvent
import com.galredex.pbook.bean.classmanage.PlanCompletedIdEvent
import com.galredex.pbook.common.base.MusicBaseActivity
import com.galredex.pbook.databinding.ActivityPlanCalendarBinding
import com.galredex.pbook.service.music.MusicPlayer
import app.util2.parseDateParts
import app.util2.setBold
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlanCalendarActivity : MusicBaseActivity(), CalendarView.OnCalendarSelectListener, MusicPlayer.PlayStatusListener {

    private lateinit var binding: ActivityPlanCalendarBinding
    private lateinit var adapter: NewHomePageAdapter

    /**
     * Created on the first getViewModel() call and reused after that, so every method here shares
     * one PlanCalendarVM.
     */
    private val viewModelLazy = lazy {
        getActivityScopeViewModel(PlanCalendarVM::class.java)
    }

    fun getViewModel(): PlanCalendarVM = viewModelLazy.value

    /**
     * Pads month and day to two digits and writes the year as given. Month 3 and day 7 give "03"
     * and "07", while month 11 stays "11". The result is the day string passed to loadTodayTask.
     */
    fun formatDate(year: Int, month: Int, day: Int): String {
        val monthStr = if (month < 10) "0$month" else "$month"
        val dayStr = if (day < 10) "0$day" else "$day"
        return "$year-$monthStr-$dayStr"
    }

    /**
     * 在 HomePageAdapterBean 列表中定位指定 taskId 的下标。找不到返回 -1。
     */
    private fun findTaskPosition(taskId: String): Int {
        // Reads the list the observer last delivered, so before any list arrives this returns -1.
        // Only the first row of type "7" with a matching task_id counts.
        val list = getViewModel().homePageItems.value ?: return -1
        list.forEachIndexed { index, item ->
            if (item.type == "7" && item.taskInfo?.task_id == taskId) return index
        }
        return -1
    }

    private fun initView() {
        binding.tvYearMonth.setBold()

        val year = binding.calendarView.curYear
        val month = binding.calendarView.curMonth
        val day = binding.calendarView.curDay
        // Passes the calendar's current year, month and day to scrollToCalendar() before the header
        // text and list are set up.
        binding.calendarView.scrollToCalendar(year, month, day)

        val monthStr = formatMonthYear(year, month)
        binding.tvYearMonth.text = monthStr

        binding.rv.layoutManager = LinearLayoutManager(this)
        // Built here, before initListeners registers the observer that writes into this lateinit
        // field.
        adapter = NewHomePageAdapter(this@PlanCalendarActivity).apply {
            openLoadAnimation(1)
            bindToRecyclerView(binding.rv)
        }

        refreshData()
    }

    /**
     * Puts two spaces between the name and the year, so month 3 gives "March", two spaces, then
     * the year. A month outside 1 to 12 leaves the name empty, and the text then starts with the
     * two spaces.
     */
    private fun formatMonthYear(year: Int, month: Int): String {
        val monthStr = when (month) {
            1 -> "January"
            2 -> "February"
            3 -> "March"
            4 -> "April"
            5 -> "May"
            6 -> "June"
            7 -> "July"
            8 -> "August"
            9 -> "September"
            10 -> "October"
            11 -> "November"
            12 -> "December"
            else -> ""
        }
        return "$monthStr  $year"
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        val year = calendar.year
        val month = calendar.month
        val day = calendar.day
        // The header follows every selection, but only a click (isClick true) reloads the list for
        // the chosen day.
        binding.tvYearMonth.text = formatMonthYear(year, month)
        if (isClick) {
            val date = formatDate(year, month, day)
            getViewModel().loadTodayTask(date)
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they stop when it is destroyed.
     */
    private fun initListeners() {
        // 注册音乐播放状态监听
        musicPlayer.setPlayStatusListener(this)

        binding.calendarView.setOnCalendarSelectListener(this)

        // 提醒设置按钮
        binding.ivPlanRemind.setOnClickListener {
            CardReminderActivity.start(this)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivMonthP.setOnClickListener {
            binding.calendarView.scrollToPre(false)
        }

        binding.ivMonthN.setOnClickListener {
            binding.calendarView.scrollToNext(false)
        }

        // 监听日历打卡数据
        getViewModel().studyDates.observe(this) { data ->
            if (data == null || data.list == null) {
                // With no response or no list, clearSchemeDate() is called and no scheme map is
                // built.
                binding.calendarView.clearSchemeDate()
                return@observe
            }

            val schemeMap: MutableMap<String, Calendar> = HashMap()

            // An item is skipped when it is null, has an empty study_date, has no '-', or does not
            // parse into exactly three parts. Each item that is kept marks its day with
            // is_completed as the scheme text.
            for (item in data.list) {
                if (item == null) continue

                val dateStr = item.study_date
                if (TextUtils.isEmpty(dateStr)) continue

                if (!dateStr.contains("-")) continue

                val parts = dateStr.parseDateParts()
                if (parts == null || parts.size != 3) continue

                val year = parts[0]
                val month = parts[1]
                val day = parts[2]

                // Key and value are two separately built Calendars with the same fields, and the
                // key is the string form of one of them. A later item with the same key string
                // replaces the earlier one.
                val key = getSchemeCalendar(year, month, day, item.is_completed).toString()
                val value = getSchemeCalendar(year, month, day, item.is_completed)
                schemeMap[key] = value
            }

            // The whole map is handed over at once after the loop.
            binding.calendarView.setSchemeDate(schemeMap)
        }

        getViewModel().homePageItems.observe(this) { items ->
            adapter.setNewData(items)

            // 检查是否有正在播放的音乐，恢复播放状态
            val currentMusic = musicPlayer.getCurrentMusic()
            if (currentMusic != null) {
                val taskId = currentMusic.id.replace("taskId_", "")
                val isPlaying = musicPlayer.isPlaying()
                adapter.updateSongPlaying(taskId, isPlaying, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlanCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)

        // Paired with unregisterEvent in onDestroy.
        registerEvent(this)

        play()

        // initView must run first, because it creates the adapter that the observers in
        // initListeners write to and it starts the first refreshData.
        initView()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    /**
     * Runs on the main thread, so it can touch views. Only the strings and the two completion
     * event types below have an effect, and any other object falls through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(eventObj: Any) {
        when (eventObj) {
            is String -> {
                when (eventObj) {
                    "PlanOrderStatusChange", "PlanChange" -> {
                        refreshData()
                    }
                    "TodayWordsTaskCompleted" -> {
                        // Updates the adapter in place without reloading.
                        adapter.markThesaurusCompleted(false)
                    }
                    "ThesaurusStatusChange" -> {
                        refreshData()
                    }
                }
            }

            // 处理打卡更新事件
            is PlanCompletedIdEvent -> {
                // 刷新课程日历数据
                getViewModel().loadTaskStudyDates()

                // A completion changes the calendar marks, so only the study dates reload. The row
                // is patched directly, and a task that is not in the current list (-1) is left
                // alone.
                val taskId = eventObj.id
                val position = findTaskPosition(taskId)
                if (position != -1) {
                    adapter.setTaskFeedback(position, true)
                }
            }

            // 处理删除打卡事件
            is PlanCompletedDeleteIdEvent -> {
                // Deleting a completion clears the row's flag. The study dates are reloaded
                // here.
                getViewModel().loadTaskStudyDates()

                val taskId = eventObj.id
                val position = findTaskPosition(taskId)
                if (position != -1) {
                    adapter.setTaskFeedback(position, false)
                }
            }
        }
    }

    /**
     * Builds a Calendar for one day carrying a single Scheme whose text is the completion status.
     * The study date observer uses it both as the map value and, through toString, as the key.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, completeStatus: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day

        val scheme = Calendar.Scheme()
        scheme.scheme = completeStatus
        calendar.addScheme(scheme)
        return calendar
    }

    /**
     * 刷新课程日历和课程/单词列表。
     */
    private fun refreshData() {
        // Both results come back through the studyDates and homePageItems observers, not as return
        // values.
        getViewModel().loadTaskStudyDates()
        getViewModel().loadHomeHeader()
    }

    override fun onPlayStatusChanged(status: String?) {
        // Status "3" marks the current track's task row as playing, and "4", "5" and "7" mark it
        // as not playing. Any other value, including null, changes nothing.
        when (status) {
            "3" -> {
                val musicInfo = musicPlayer.getCurrentMusic()
                val taskId = musicInfo!!.id.replace("taskId_", "")
                adapter.updateSongPlaying(taskId, true, false)
            }
            "4" -> {
                val musicInfo = musicPlayer.getCurrentMusic()
                musicInfo?.let { info ->
                    val taskId = info.id.replace("taskId_", "")
                    adapter.updateSongPlaying(taskId, false, false)
                }
            }
            "5" -> {
                val musicInfo = musicPlayer.getCurrentMusic()
                musicInfo?.let { info ->
                    val taskId = info.id.replace("taskId_", "")
                    adapter.updateSongPlaying(taskId, false, false)
                }
            }
            "7" -> {
                val musicInfo = musicPlayer.getCurrentMusic()
                musicInfo?.let { info ->
                    val taskId = info.id.replace("taskId_", "")
                    adapter.updateSongPlaying(taskId, false, false)
                }
            }
        }
    }
}
