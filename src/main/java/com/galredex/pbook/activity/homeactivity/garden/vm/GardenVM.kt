/*
 * Drives the garden screen's network calls and exposes their results as LiveData. Each load or
 * action method builds a request and posts it through stringHelper with this VM as the listener.
 * onAfterNet then matches the reply by url and either publishes the typed payload to the matching
 * LiveData or puts the error message into errorMessage. The getGardenAccount and growPlant replies
 * both feed gardenInfo, so its observers see either one.
 */
package com.galredex.pbook.activity.homeactivity.garden.vm

import androidx.lifecycle.MutableLiveData
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.garden.AccountGardenInfo
import com.galredex.pbook.bean.home.homepage.garden.GetAccountGardenInfoResponse
import com.galredex.pbook.bean.home.homepage.garden.GetGardenDetailRequest
import com.galredex.pbook.bean.home.homepage.garden.GetSeedRequest
import com.galredex.pbook.bean.home.homepage.garden.GiftBoxInfo
import com.galredex.pbook.bean.home.homepage.garden.OpenGiftBoxRequest
import com.galredex.pbook.bean.home.homepage.garden.OpenGiftBoxResponse
import com.galredex.pbook.bean.home.homepage.garden.QuerySeedRequest
import com.galredex.pbook.bean.home.homepage.garden.QuerySeedResponse
import com.galredex.pbook.bean.home.homepage.garden.SeedWaterFertilizer
import com.galredex.pbook.bean.home.homepage.garden.WaterAndFertilizeRequest
import com.galredex.pbook.bean.home.homepage.garden.WaterAndFertilizerInfo
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import app.util2.CommonUtils.stringHelper

class GardenVM : BaseViewModel(), INetinfo2Listener {
    val gardenInfo = MutableLiveData<AccountGardenInfo?>()
    val fertigationResult = MutableLiveData<AccountGardenInfo?>()
    val seedInfo = MutableLiveData<SeedWaterFertilizer?>()
    val giftBox = MutableLiveData<GiftBoxInfo?>()
    val errorMessage = MutableLiveData<String?>()

    fun loadGardenDetail() {
        val request = GetGardenDetailRequest()
        stringHelper.postJson(request, this)
    }

    fun loadSeed() {
        val request = GetSeedRequest()
        stringHelper.postJson(request, this)
    }

    fun loadUnclaimedSeeds() {
        val request = QuerySeedRequest()
        stringHelper.postJson(request, this)
    }

    /**
     * The argument is sent as the request's order_id.
     */
    fun openGiftBox(flowerId: String) {
        val request = OpenGiftBoxRequest()
        request.order_id = flowerId
        stringHelper.postJson(request, this)
    }

    fun waterAndFertilize(list: ArrayList<WaterAndFertilizerInfo>) {
        // An empty list sends nothing, so no callback and no LiveData update follow.
        if (list.isEmpty()) return
        val request = WaterAndFertilizeRequest()
        request.fertigation_list = list
        stringHelper.postJson(request, this)
    }

    /**
     * Assigning value is only allowed on the main thread, so this callback has to arrive there.
     * Urls not listed below are ignored.
     */
    override fun onAfterNet(url: String?, response: Response?, errorBean: NetErrorBean?, obj: Any?) {
        when (url) {
            "garden/getGardenAccount.json" -> if (response is GetAccountGardenInfoResponse) {
                gardenInfo.value = response.rlt_data
            } else {
                // A reply of the wrong type with no errorBean still publishes an empty string, so
                // observers get an update even without a message.
                errorMessage.value = if (errorBean != null) errorBean.msg else ""
            }

            "garden/waterAndFertilize.json" -> if (response is GetAccountGardenInfoResponse) {
                // Fertigation replies go to fertigationResult rather than gardenInfo, so observers
                // can tell them apart from garden reloads.
                fertigationResult.value = response.rlt_data
            } else {
                errorMessage.value = if (errorBean != null) errorBean.msg else ""
            }

            "garden/getUnclaimed.json" -> if (response is QuerySeedResponse) {
                seedInfo.value = response.rlt_data
            } else {
                errorMessage.value = if (errorBean != null) errorBean.msg else ""
            }

            "garden/bloom.json" -> if (response is OpenGiftBoxResponse) {
                giftBox.value = response.rlt_data
            } else {
                errorMessage.value = if (errorBean != null) errorBean.msg else ""
            }

            "garden/growPlant.json" -> if (response is GetAccountGardenInfoResponse) {
                gardenInfo.value = response.rlt_data
            } else {
                errorMessage.value = if (errorBean != null) errorBean.msg else ""
            }
        }
    }
}
