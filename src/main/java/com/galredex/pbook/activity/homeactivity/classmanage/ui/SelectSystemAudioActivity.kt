/*
 * Lets the user pick an audio item from a list loaded for the class in the "classId" extra, and
 * hands the choice back to the caller. initView builds the list and click handling, then initData
 * posts a GetSystemAudioRequest and fills the adapter from the response. A tap returns the item's
 * resource_path as "url" and resource_name as "audioName" with RESULT_OK, then closes the screen.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.SystemAudioAdapter
import com.galredex.pbook.bean.classmanage.GetSystemAudioRequest
import com.galredex.pbook.bean.classmanage.GetSystemAudioResponse
import com.galredex.pbook.bean.classmanage.RltData
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivitySystemAudioListBinding
import app.util2.CommonUtils

class SelectSystemAudioActivity : BaseActivity() {

    private lateinit var binding: ActivitySystemAudioListBinding
    private lateinit var adapter: SystemAudioAdapter
    /**
     * Stays null until the response arrives, so a tap before then returns null "url" and
     * "audioName" extras.
     */
    private var audioList:List<RltData>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySystemAudioListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.statusBar)
        initView()
        // Must run after initView, because the response callback calls adapter.setNewData and the
        // adapter only exists once initView has run.
        initData()
    }

    private fun initData() {
        val request = GetSystemAudioRequest()
        request.class_id = intent.getStringExtra("classId")
        CommonUtils.stringHelper.postJson(request
        ) { serviceName, response, requestData, requestJson ->
            if (response is GetSystemAudioResponse) {
                // Kept so the click handler can look up the tapped row by position in the same
                // list the adapter shows.
                audioList = response.rlt_data
                adapter.setNewData(audioList)
            }
        }
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SystemAudioAdapter()
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener { finish() }
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = intent
            val url = audioList?.get(position)?.resource_path
            val audioName = audioList?.get(position)?.resource_name
            intent.putExtra("url",url)
            intent.putExtra("audioName",audioName)
            setResult(RESULT_OK,intent)
            finish()
        }
    }
}
