/*
 * Lets the user join classes by code, see the joined classes and leave them, and checks whether
 * their student info has been filled in. init sets up the adapter, the click handlers and the
 * observers on JoinClassVM, and starts the first loads. Results come back through those observers,
 * which update the views and reload the class list. Join and leave results post
 * "JoinClassStatusChange". A "FillInStudentInfoSuccess" event reloads the student info.
 * infoMissing, set from the latest info, blocks joining and opens a dialog that leads to the
 * fill-in screen.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.JoinClassAdapter
import com.galredex.pbook.activity.homeactivity.homepage.home.vm.JoinClassVM
import com.galredex.pbook.bean.home.homepage.StudentInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityJoinClassBinding
import app.util2.setBold
import app.util2.setInvisible
import app.util2.setVisible
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JoinClassActivity : BaseActivity() {

    private lateinit var binding: ActivityJoinClassBinding
    /**
     * Created on first access, which happens in init after the binding exists.
     */
    private val viewModel: JoinClassVM by lazy { this.getActivityScopeViewModel(JoinClassVM::class.java) }

    private lateinit var adapter: JoinClassAdapter

    private fun init() {
        binding.textView11.setBold()
        adapter = JoinClassAdapter(this)
        binding.gv.adapter = adapter
        // The callback gets the tapped class id. Each tap makes a new exit dialog. Confirming asks
        // the view model to leave, and the outcome arrives through getLeaveResult. Cancelling only
        // turns edit mode off.
        adapter.setOnDeleteClickListener { classId ->

            val exitClassDialog = ExitClassDialog()
            if (!exitClassDialog.isAdded) exitClassDialog.show(this.fragmentManager, exitClassDialog.dialogTag)
            exitClassDialog.listener = object : ExitClassDialog.ExitListener {

                override fun cancel() {
                    adapter.edit = false
                    adapter.notifyDataSetChanged()

                }

                override fun confirm() {
                    viewModel.exitClass(classId)

                }
            }
        }
        viewModel.loadJoinedClasses()
        viewModel.loadStudentInfo()
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.fillInButton.setOnClickListener { openFillInStudentInfo(it) }
        binding.joinButton.setOnClickListener { onJoinButtonClick(it) }
        binding.editButton.setOnClickListener { onEditButtonClick(it) }

        viewModel.getJoinedClasses().observe(this) { list ->
            updateClassList(list)
        }
        viewModel.getJoinResult().observe(this) { msg ->
            onJoinResult(msg)
        }
        viewModel.getLeaveResult().observe(this) { msg ->
            onExitResult(msg)
        }
        viewModel.getStudentInfo().observe(this) { info ->
            onStudentInfoChanged(info)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.titleBarMarginTopAndDarkFont(binding.backButton)
        // Registered before init so refresh events are received, and unregistered in onDestroy.
        this.registerEvent(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.unregisterEvent(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(eventObj: Any) {
        if ("FillInStudentInfoSuccess" == eventObj) {
            viewModel.loadStudentInfo()
        }
    }



    private fun onBackClick(view: View) {
        finish()
    }
    /**
     * Holds the latest observed info and is passed to the fill-in screen. It stays null until the
     * first value arrives.
     */
    private var studentInfo: StudentInfo? = null
    /**
     * Starts false, so joining is not blocked before the first student info arrives.
     */
    private var infoMissing = false
    private fun onStudentInfoChanged(info: StudentInfo?) {
        studentInfo = info
        // Info counts as present only with a non-empty wxcode. For example, a null info or a
        // wxcode of "" takes the missing branch and shows the dialog.
        if (info != null && !info.wxcode.isNullOrEmpty()) {
            infoMissing = false
            binding.infoText.text = "学员微信昵称：${info.wxcode}"
            binding.fillInButton.text = "去修改"
        } else {
            infoMissing = true
            showConfirmDialog()
            binding.infoText.text = "学员信息：暂未填写"
            binding.fillInButton.text = "去填写"
        }
    }
    private fun openFillInStudentInfo(view: View) {
        val intent = Intent(this, FillInStudentInfoActivity::class.java)
        intent.putExtra("studentInfo", studentInfo)
        startActivity(intent)
    }

    private fun onJoinButtonClick(view: View) {
        val code = binding.classCodeInput.text.toString().trim()
        if (code.isEmpty()) {
            showToast("请输入班级码")
            return
        }
        // The empty-code check runs first, so blank input shows the toast even when info is
        // missing.
        if (infoMissing) {
            showConfirmDialog()
            return
        }
        viewModel.joinClass(code)
    }

    private fun onEditButtonClick(view: View) {
        adapter.edit = true
        adapter.notifyDataSetChanged()
    }

    /**
     * A null or empty list shows the empty-state text. Otherwise the list replaces the adapter
     * data and edit mode is reset.
     */
    private fun updateClassList(list: ArrayList<*>?) {
        if (list.isNullOrEmpty()) {
            setVisible(binding.tvNoAddClass)
            setInvisible(binding.gv)
        } else {
            setInvisible(binding.tvNoAddClass)
            setVisible(binding.gv)
            adapter.edit = false
            adapter.dataList = list as ArrayList<com.galredex.pbook.bean.home.homepage.JoinedClassInfo>
            adapter.notifyDataSetChanged()
        }
    }

    private fun onJoinResult(msg: String) {
        // Only "00" is treated as success. Any other string is shown to the user as the message.
        if (msg == "00") {
            hideKeyboard()
            showToast("加入成功！")
            postEvent("JoinClassStatusChange")
            viewModel.loadJoinedClasses()
        } else {
            showToast(msg)
        }
    }

    /**
     * Every leave result posts the event and reloads, whatever the message says.
     */
    private fun onExitResult(msg: String) {
        showToast(msg)
        postEvent("JoinClassStatusChange")
        viewModel.loadJoinedClasses()
    }

    private fun showConfirmDialog() {
        val confirmDialog = MessageConfirmDialog()
        if (!confirmDialog.isAdded) {
            confirmDialog.show(supportFragmentManager, confirmDialog.name)
        }
        // Opens the fill-in screen with the current studentInfo, which may still be null.
        confirmDialog.setOnConfirmListener {
            val intent = Intent(this, FillInStudentInfoActivity::class.java)
            intent.putExtra("studentInfo", studentInfo)
            startActivity(intent)
        }
    }
}
