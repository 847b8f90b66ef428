/*
 * Shows every flower kind in a grid with a detail panel for the selected one. onCreate binds the
 * layout, sets the adapter and click handlers, then posts GetFlowerListRequest. onAfterNet
 * receives the list and fills both the grid and the panel, or shows the empty view. A grid tap
 * marks the item through adapter.refresh and shows its details. Both the back icon and the back
 * key leave through finishWithResult.
 */
package com.galredex.pbook.activity.homeactivity.garden.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.util2.CommonUtils
import app.util2.loadImage
import app.util2.setGone
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.garden.adapter.FlowerListAdapter
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.garden.GetFlowerListRequest
import com.galredex.pbook.bean.home.homepage.garden.GetFlowerListResponse
import com.galredex.pbook.bean.home.homepage.garden.GiftBoxInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.ActivityAllSortsOfFlowersChartBinding

/**
 * 全部种类花朵图鉴
 */
class FlowersChartActivity : BaseActivity(), INetinfo2Listener {

    private lateinit var binding: ActivityAllSortsOfFlowersChartBinding
    private lateinit var adapter:FlowerListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllSortsOfFlowersChartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        bindListeners()
        // Called after initView so the adapter exists before any response can reach onAfterNet.
        initData()
    }

    private fun initView() {
        adapter = FlowerListAdapter(this)
        binding.gvFlowers.adapter = adapter

        binding.gvFlowers.setOnItemClickListener { _, _, i, _ ->
            adapter.refresh(i)
            showFlowerInfo(adapter.getItem(i))
        }
    }



    private fun initData(){
        //获取花朵图鉴
        CommonUtils.stringHelper.postJson(GetFlowerListRequest(),this)

    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener { finishWithResult() }
    }

    override fun onAfterNet(
        uri: String?,
        response: com.galredex.pbook.bean.Response?,
        netErrorBean: NetErrorBean?,
        requestV: Any?,
    ) {

        // Only this request path is handled; any other uri passing through the listener is
        // ignored.
        if (uri == "garden/myFlowerList.json") {
            if (response is GetFlowerListResponse) {
                val getFlowerList = response.rlt_data
                // A null or empty list hides the grid and shows the empty view without a toast.
                if(getFlowerList == null || getFlowerList.isEmpty()){
                    binding.list.setGone()
                    binding.empty.setVisible()
                }else{
                    binding.empty.setGone()
                    binding.list.setVisible()
                    // The first item is flagged and shown before setData, so the grid and panel
                    // start on the same flower.
                    getFlowerList[0].isSelect = true
                    //显示花朵详情
                    showFlowerInfo(getFlowerList[0])
                    adapter.setData(getFlowerList)
                    // The count is the list size over response.extend_obj, so 5 items with
                    // extend_obj 12 reads 已解锁：5/12.
                    binding.tvUnlockCount.text = "已解锁：${getFlowerList.size}/${response.extend_obj}"
                }

            }else {
                // A response of any other type, including null, shows the empty view. The toast
                // uses netErrorBean.msg, or the net_error string when no error bean came.
                binding.list.setGone()
                binding.empty.setVisible()
                showToast(if (netErrorBean == null) getString(R.string.net_error) else netErrorBean.msg)
            }
        }
    }


    private fun showFlowerInfo(giftBoxInfo: GiftBoxInfo){
        loadImage(binding.ivFlower,this,giftBoxInfo.flower_pic,-1)
        binding.tvFlowerName.text = giftBoxInfo.flower_name
        binding.tvFlowerDesc.text = giftBoxInfo.flower_desc
        binding.tvFlowerLanguage.text = "花语：${giftBoxInfo.flower_language}"
        val plantType = giftBoxInfo.plant_type
        // "3" and "2" get their own label and background, and every other value, including null,
        // gets the third style; the same codes pick the card in FlowerDetailDialog.
        if (plantType == "3") {
            binding.tvRarity.text = "金色"
            binding.tvRarity.setBackgroundResource(R.drawable.bg_btn_radius_25dp_fcbf5f)
        } else if (plantType == "2") {
            binding.tvRarity.text = "稀有"
            binding.tvRarity.setBackgroundResource(R.drawable.bg_btn_radius_25dp_fb8396)
        } else {
            binding.tvRarity.text = "普通"
            binding.tvRarity.setBackgroundResource(R.drawable.bg_btn_radius_25dp_c3d5fd)
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed so the activity closes through finishWithResult. Other keys
        // return false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult()
            return true
        }
        return false
    }

    private fun finishWithResult() {
        val intent = Intent()
        // The caller receives RESULT_OK with isQuerySeed set to true on every exit through this
        // method.
        intent.putExtra("isQuerySeed", true)
        setResult(RESULT_OK, intent)
        finish()
    }

}
