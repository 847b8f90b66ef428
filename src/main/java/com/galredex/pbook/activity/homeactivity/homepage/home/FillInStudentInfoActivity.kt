/*
 * Shows a form for a student's profile, prefills it from a StudentInfo passed in the intent, and
 * sends it through JoinClassVM after local checks and a confirm dialog. onCreate runs initView,
 * setupListeners and initData in that order: the adapters are built first, then listeners are
 * attached to them and to the inputs, and only then are the option lists loaded and the fields
 * filled. Three collapsible cards hold two radio lists and one checkbox list. A pick writes its
 * text into a TextView, and submitInfo later reads that TextView back as the value to send. The
 * view model's update result leads to onSaveResult.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.ScreenUtils
import app.util2.isNotNullOrEmpty
import app.util2.setBold
import app.util2.setCornerBackground
import app.util2.setGone
import app.util2.setVisible
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.CheckboxAdapter
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.RadioButtonAdapter
import com.galredex.pbook.activity.homeactivity.homepage.home.vm.JoinClassVM
import com.galredex.pbook.bean.home.homepage.OptionData
import com.galredex.pbook.bean.home.homepage.OptionInfo
import com.galredex.pbook.bean.home.homepage.StudentInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityFillInStudentInformationBinding

/**
 * Registers itself as the focus listener of the five input fields, so any focus change collapses
 * the option cards.
 */
class FillInStudentInfoActivity : BaseActivity(), View.OnFocusChangeListener {

    private lateinit var binding: ActivityFillInStudentInformationBinding
    /**
     * Collapses whichever option cards are open and turns their arrows back to 90 degrees. Each
     * arrow uses 90 for collapsed and -90 for expanded, matching the toggleCardView methods. Cards
     * already gone are left untouched.
     */
    private fun refreshCardArrows() {
        if(binding.cardView1.visibility == View.VISIBLE){
            binding.gradeArrow.rotation = 90f
            binding.cardView1.setGone()
        }

        if(binding.cardView2.visibility == View.VISIBLE){
            binding.levelArrow.rotation = 90f
            binding.cardView2.setGone()
        }

        if(binding.cardView3.visibility == View.VISIBLE){
            binding.gradeEnglishArrow.rotation = 90f
            binding.cardView3.setGone()
        }
    }


    private lateinit var gradeAdapter: RadioButtonAdapter
    private lateinit var readingTypeAdapter: CheckboxAdapter
    private lateinit var listeningGradeAdapter: RadioButtonAdapter

    /**
     * These lists are handed to the adapters and keep the isSelected flags that initData sets from
     * the incoming StudentInfo.
     */
    private lateinit var gradeOptions: ArrayList<OptionInfo>
    private lateinit var readingTypeOptions: ArrayList<OptionInfo>
    private lateinit var listeningGradeOptions: ArrayList<OptionInfo>

    private val gson = Gson()

    // 初始化数据
    private var gradeJson = """{"dataList": [{"name": "还未读书","id": "1","isSelected": false},
    {"name": "幼儿园小班","id": "2","isSelected": false},
    {"name": "幼儿园中班","id": "3","isSelected": false},
    { "name": "幼儿园大班", "id": "4","isSelected": false },
    { "name": "小学一年级","id": "5","isSelected": false},
    { "name": "小学二年级","id": "6","isSelected": false},
    {"name": "小学三年级", "id": "7","isSelected": false},
    {"name": "小学四年级", "id": "8","isSelected": false},
    {"name": "小学五年级","id": "9","isSelected": false },
    {"name": "小学六年级及以上","id": "10","isSelected": false}]}"""

    /**
     * The ids run on from gradeJson (1–10) through 11–17 here and 18–21 in the listening list, so
     * no id repeats across the three lists.
     */
    private var readingTypeJson = """{"dataList": [{"name": "RAZ","id": "11","isSelected": false},{"name": "牛津树","id": "12","isSelected": false},
    {"name": "红火箭","id": "13","isSelected": false},{ "name": "海尼曼", "id": "14","isSelected": false },
    { "name": "培生","id": "15","isSelected": false},{ "name": "桥梁书","id": "16","isSelected": false},
    {"name": "其他", "id": "17","isSelected": false}]}"""

    private var listeningGradeJson = """{"dataList": [{"name": "小学一年级","id": "18","isSelected": false},
    {"name": "小学二年级","id": "19","isSelected": false},
    {"name": "小学三年级","id": "20","isSelected": false},
    { "name": "其他", "id": "21","isSelected": false }]}"""

    /**
     * Lazy, so the activity-scoped view model is first fetched when initData observes it.
     */
    private val joinClassVm: JoinClassVM by lazy { getActivityScopeViewModel(JoinClassVM::class.java) }



    /**
     * Parses the three JSON option lists, marks the options named in the passed StudentInfo, fills
     * the form from it, and feeds the lists to the adapters. It relies on initView having created
     * the adapters, otherwise the lateinit access throws.
     */
    private fun initData() {
        val gradeData = gson.fromJson(gradeJson, OptionData::class.java)
        val readingTypeData = gson.fromJson(readingTypeJson, OptionData::class.java)
        val listeningGradeData = gson.fromJson(listeningGradeJson, OptionData::class.java)

        // 获取学生信息
        val studentInfo = intent.getSerializableExtra("studentInfo") as StudentInfo?
        if(studentInfo != null){
            // 设置选中状态
            gradeData.dataList.forEach { option ->
                option.isSelected = studentInfo.grade?.let { it.contains(option.name) } ?: false
            }

            // Selection is a substring test on the stored text, so a comma-joined value such as
            // "RAZ,培生" marks both the RAZ and 培生 options. A null field leaves every option
            // unselected.
            readingTypeData.dataList.forEach { option ->
                option.isSelected = studentInfo.reading_booktype?.let { it.contains(option.name) } ?: false
            }

            listeningGradeData.dataList.forEach { option ->
                option.isSelected = studentInfo.listening_grade?.let { it.contains(option.name) } ?: false
            }

            // 设置显示内容
            binding.etWechat.setText(studentInfo.wxcode)
            binding.tvGrade.text = studentInfo.grade
            binding.etBookName.setText(studentInfo.shelf_books)
            binding.tvLevel.text = studentInfo.reading_booktype
            binding.etLevel.setText(studentInfo.reading_level)
            binding.etCount.setText(studentInfo.reading_count)
            binding.etTime.setText(studentInfo.listening_time)
            binding.tvGradeEnglish.text = studentInfo.listening_grade
        }

        // Each update result posted by the view model, while this activity is started, goes to
        // onSaveResult.
        joinClassVm.getUpdateResult().observe(this) {
            onSaveResult(it)
        }

        gradeOptions = gradeData.dataList
        readingTypeOptions = readingTypeData.dataList
        listeningGradeOptions = listeningGradeData.dataList

        // The adapters get the same list instances, so readingTypeAdapter.data later reflects the
        // checkbox state.
        gradeAdapter.setNewData(gradeOptions)
        readingTypeAdapter.setNewData(readingTypeOptions)
        listeningGradeAdapter.setNewData(listeningGradeOptions)
    }

    private fun initView() {
        // The span covers only index 0 to 1, the leading "*", so just that character turns red.
        val spannableString: SpannableStringBuilder = SpannableStringBuilder("* 微信昵称（必填）")
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.pub_color_ff4f4f, null)),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        ) // 设置第一个字符为红色
        binding.tv1.text = spannableString

        // The button starts grey with 25dp rounded corners. The etWechat watcher switches it to
        // green once text is present.
        setCornerBackground(
            binding.tvComplete,
            Color.parseColor("#d2d2d2"),
            ScreenUtils.dpToPx(this, 25.0f), ScreenUtils.dpToPx(this, 25.0f), ScreenUtils.dpToPx(this, 25.0f), ScreenUtils.dpToPx(this, 25.0f)
        )


        setBold(binding.tv1)
        setBold(binding.tv2)
        setBold(binding.tv3)
        setBold(binding.tv4)
        setBold(binding.tv5)
        setBold(binding.tv6)
        setBold(binding.tv7)
        setBold(binding.tv8)
        setBold(binding.tvComplete)


        // 初始化RecyclerView
        binding.recyclerView1.layoutManager = LinearLayoutManager(this)
        binding.recyclerView2.layoutManager = LinearLayoutManager(this)
        binding.recyclerView3.layoutManager = LinearLayoutManager(this)

        // 初始化适配器
        gradeAdapter = RadioButtonAdapter(this)
        readingTypeAdapter = CheckboxAdapter(this)
        listeningGradeAdapter = RadioButtonAdapter(this)

        binding.recyclerView1.adapter = gradeAdapter
        binding.recyclerView2.adapter = readingTypeAdapter
        binding.recyclerView3.adapter = listeningGradeAdapter
    }

    /**
     * The order of the init calls matters. setupListeners needs the adapters from initView.
     * initData must come after the watcher is attached, so prefilling etWechat already turns the
     * button green.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFillInStudentInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)

        initView()
        setupListeners()
        initData()
    }

    private fun setupListeners() {
        // 根据微信昵称是否为空切换完成按钮背景色
        binding.etWechat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Fires for every edit, including the setText in initData. An empty nickname gives the
            // grey background and any text gives the green one. Only the colour changes;
            // submitInfo still does its own empty check.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    setCornerBackground(
                        binding.tvComplete,
                        Color.parseColor("#d2d2d2"),
                        ScreenUtils.dpToPx(getThis(), 25.0f), ScreenUtils.dpToPx(getThis(), 25.0f), ScreenUtils.dpToPx(getThis(), 25.0f), ScreenUtils.dpToPx(getThis(), 25.0f)
                    )
                } else {
                    setCornerBackground(
                        binding.tvComplete,
                        Color.parseColor("#89C887"),
                        ScreenUtils.dpToPx(getThis(), 25.0f), ScreenUtils.dpToPx(getThis(), 25.0f), ScreenUtils.dpToPx(getThis(), 25.0f), ScreenUtils.dpToPx(getThis(), 25.0f)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 输入框焦点监听
        binding.etTime.onFocusChangeListener = this
        // All five inputs share onFocusChange, so focusing or leaving any of them closes open
        // cards.
        binding.etCount.onFocusChangeListener = this
        binding.etLevel.onFocusChangeListener = this
        binding.etWechat.onFocusChangeListener = this
        binding.etBookName.onFocusChangeListener = this

        // 点击事件
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvGrade.setOnClickListener { toggleCardView1(it) }
        binding.tvLevel.setOnClickListener { toggleCardView2(it) }
        binding.tvGradeEnglish.setOnClickListener { toggleCardView3(it) }

        // 提交按钮
        binding.slComplete.setOnClickListener { onSubmitClick(it) }

        // 收起所有选项卡片
        binding.constraintLayout.setOnClickListener { onRefreshClick(it) }

        // 适配器选中监听
        gradeAdapter.setOnSelectListener { it ->
            binding.tvGrade.text = it
            refreshCardArrows()
        }

        // Rebuilds the label from every checked item rather than the one just clicked. For
        // example, RAZ and 培生 checked give "RAZ,培生," and then "RAZ,培生". With none checked the
        // label becomes empty. The card stays open here so several items can be ticked.
        readingTypeAdapter.setOnSelectListener {
            val selectedItems = StringBuilder()
            for (item in readingTypeAdapter.data) {
                if (item.isSelected) {
                    selectedItems.append(item.name).append(",")
                }
            }
            val trim = selectedItems.toString()
            if (trim.endsWith(",")) {
                binding.tvLevel.text = trim.substring(0, trim.length - 1)
            } else {
                binding.tvLevel.text = trim
            }
        }

        // Single choice, like the grade list: the label takes the picked text and all cards close.
        listeningGradeAdapter.setOnSelectListener { it ->
            binding.tvGradeEnglish.text = it
            refreshCardArrows()
        }
    }

    /**
     * Opens the grade card or closes it, keeping the arrow rotation in step with visibility.
     */
    private fun toggleCardView1(view: View) {
        if (binding.cardView1.visibility == View.VISIBLE) {
            binding.gradeArrow.rotation = 90f
            binding.cardView1.setGone()
        } else {
            binding.gradeArrow.rotation = -90f
            binding.cardView1.setVisible()
        }
    }

    private fun toggleCardView2(view: View) {

        if (binding.cardView2.visibility == View.VISIBLE) {
            binding.levelArrow.rotation = 90f
            binding.cardView2.setGone()
        } else {
            binding.levelArrow.rotation = -90f
            binding.cardView2.setVisible()
        }
    }

    private fun toggleCardView3(view: View) {

        if (binding.cardView3.visibility == View.VISIBLE) {
            binding.gradeEnglishArrow.rotation = 90f
            binding.cardView3.setGone()
        } else {
            binding.gradeEnglishArrow.rotation = -90f
            binding.cardView3.setVisible()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSubmitClick(view: View) {
        submitInfo()
    }

    private fun onRefreshClick(view: View) {
        refreshCardArrows()
    }

    /**
     * Runs on both gaining and losing focus.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // 输入框焦点变化时收起卡片并重置箭头状态
        refreshCardArrows()
    }


    /**
     * Looks at the touch before any child view handles it. On ACTION_DOWN outside the focused
     * EditText, it hides the keyboard and clears focus from every input, which fires onFocusChange
     * and closes the cards. The event is still passed on to super, so the touched view gets its
     * click.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus

            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard()
                binding.etTime.clearFocus()
                binding.etCount.clearFocus()
                binding.etLevel.clearFocus()
                binding.etWechat.clearFocus()
                binding.etBookName.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the touch point with the focused EditText's window bounds. For example, at left 40,
     * top 300, width 600 and height 120, the bounds are x 40–640 and y 300–420, so a touch at
     * (100, 450) counts as outside. The inequalities are strict, so a touch exactly on an edge
     * also counts as outside. If focus is null or on a view that is not an EditText, it returns
     * false.
     */
    private fun isTouchOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width

            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }


    /**
     * Checks run in order and stop at the first failure with a toast. The nickname must be
     * non-blank after trim. The count and time fields, if filled, must be digits only. Only then
     * is the confirm dialog shown.
     */
    private fun submitInfo() {
        // 先验证必填项
        val wxcode = binding.etWechat.text.toString().trim()
        if (wxcode.isEmpty()) {
            showToast("请填写您真实的微信昵称")
            return
        }

        // 读取其他字段
        val grade = binding.tvGrade.text.toString().trim()
        val shelfBooks = binding.etBookName.text.toString().trim()
        val readingBooktype = binding.tvLevel.text.toString().trim()
        val readingLevel = binding.etLevel.text.toString().trim()
        val readingCount = binding.etCount.text.toString().trim()
        val listeningTime = binding.etTime.text.toString().trim()
        val listeningGrade = binding.tvGradeEnglish.text.toString().trim()

        // 检查数字格式
        val numericRegex = Regex("\\d+")
        // matches needs the whole string to be digits, so "12" passes and "1.5", "-3" or "3本"
        // fail. An empty field skips the check.
        if(isNotNullOrEmpty(readingCount)) {
            if(!numericRegex.matches(readingCount)) {
                showToast("每天分级读几本输入的为非数字类型")
                return
            }
        }

        if(isNotNullOrEmpty(listeningTime)) {
            if(!numericRegex.matches(listeningTime)) {
                showToast("每天听力时间输入的为非数字类型")
                return
            }
        }

        // 显示微信号确认弹框
        val wechatDialog = WechatConfirmDialog()
        // A new dialog is built on each submit. The listener is set right after show and before
        // the user can confirm.
        if (!wechatDialog.isAdded) {
            wechatDialog.show(supportFragmentManager, wechatDialog.getName())
        }
        // Empty count and time strings are sent as null through takeIf, while the other fields go
        // as trimmed, possibly empty, strings.
        wechatDialog.setOnConfirmListener {
            // 微信号确认后，开始上传
            joinClassVm.updateStudentInfo(
                wxCode = wxcode,
                grade = grade,
                shelf_books = shelfBooks,
                reading_booktype = readingBooktype,
                reading_level = readingLevel,
                readingCount = readingCount.takeIf { it.isNotEmpty() },
                listeningTime = listeningTime.takeIf { it.isNotEmpty() },
                listening_grade = listeningGrade,
            )
        }
    }

    /**
     * A result of "00" posts the success event, shows a toast and closes the page. Any other
     * result is shown as the toast text and the form stays open for another try.
     */
    private fun onSaveResult(result: String?) {
        if ("00" == result) {
            postEvent("FillInStudentInfoSuccess")
            showToast("保存成功！")
            finish()
        } else {
            showToast(result)
        }
    }
}
