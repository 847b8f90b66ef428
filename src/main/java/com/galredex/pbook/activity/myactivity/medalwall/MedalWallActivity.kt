/*
 * Shows the logged-in user's header and a grid of medals with a total count. onCreate inflates the
 * layout, then initView fills the header from the cached login info and attaches a
 * MedalListAdapter. bindViewModel registers observers and then asks MedalWallViewModel to load the
 * list. The list observer toggles between the grid and the empty view and sums medal counts, while
 * the message observer shows a toast.
 */
package com.galredex.pbook.activity.myactivity.medalwall

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import image.ImageLoader2
import app.user.GxtCacheHelper
import app.util2.formatChineseDate
import app.util2.parseNonNegativeInt
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.medalwall.viewmodel.MedalWallViewModel
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMedalWallBinding
import com.galredex.pbook.entity.LoginBackVo

class MedalWallActivity : BaseActivity() {
  lateinit var binding: ActivityMedalWallBinding
  lateinit var viewModel: MedalWallViewModel
  lateinit var adapter: MedalListAdapter
  var loginInfo: LoginBackVo? = null
  fun initView() {
    titleBarMarginTopAndDarkFont(binding.ivBack)
    binding.ivBack.setOnClickListener {
      finish()
    }
    binding.tvUserName.setTypeface(Typeface.DEFAULT_BOLD)
    binding.labelOne.setTypeface(Typeface.DEFAULT_BOLD)
    binding.labelTwo.setTypeface(Typeface.DEFAULT_BOLD)
    binding.tvMedalCount.setTypeface(Typeface.DEFAULT_BOLD)
    // Null login info leaves the join date, name and photo as the layout defines them.
    loginInfo = GxtCacheHelper.getLoginInfo()
    loginInfo?.let { info ->
      binding.tvJoinDate.setText(info.register_date.formatChineseDate()+"加入书香园")
      if (info.customer_name.isNullOrEmpty()) {
        binding.tvUserName.setText("")
      } else {
        binding.tvUserName.setText(info.customer_name)
      }
      ImageLoader2.load(this, binding.ivUserPic, info.customer_photo)
    }
    // Created here so it exists before the list observer calls setData.
    adapter = MedalListAdapter(this)
    binding.medalGrid.setAdapter(adapter)
  }

  fun bindViewModel() {
    viewModel = getActivityScopeViewModel(MedalWallViewModel::class.java)
    viewModel.medalList.observe(this, { result ->
      val rltData = result.rlt_data
      // A null or empty list hides the grid and shows the no-data view, leaving the medal count
      // unchanged.
      val isEmpty = rltData==null || rltData.isEmpty()
      if (!isEmpty) {
        binding.medalGrid.setVisibility((View.VISIBLE))
        binding.tvNoData.setVisibility(View.GONE)
        var sum = 0
        for(item in rltData) {
          // Adds up each order_status as parsed by parseNonNegativeInt; if "0", "2" and "3" parse
          // to 0, 2 and 3, the total shown is 5.
          sum += item.order_status.parseNonNegativeInt()
        }
        binding.tvMedalCount.setText(sum.toString())
        adapter.setData(rltData)
      } else {
        binding.medalGrid.setVisibility((View.GONE))
        binding.tvNoData.setVisibility(View.VISIBLE)
      }
    })
    viewModel.message.observe(this, { s ->
      if (TextUtils.isEmpty(s)) {
        // An empty message means there is no server text, so a generic network-error string is
        // shown.
        showToast(getString(R.string.net_error))
      } else {
        showToast(s)
      }
    })
    // The load starts last, once both observers are in place.
    viewModel.loadMedalList()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMedalWallBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initView()
    bindViewModel()
  }
}
