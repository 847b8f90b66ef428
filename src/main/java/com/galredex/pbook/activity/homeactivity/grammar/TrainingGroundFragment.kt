/*
 * Shows a list of training ground items in a RecyclerView that is filled from a view model. On
 * view creation the fragment builds the adapter, subscribes to the view model's data and error
 * LiveData, starts a load, and registers on the default EventBus. Specific string events trigger a
 * reload, and load errors become toasts. EventBus registration is paired with unregistration in
 * onDestroyView, matching the view's lifetime.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.grammar.adapter.TrainingGroundAdapter
import com.galredex.pbook.bean.activity.grammar.TrainingGroundBean
import com.galredex.pbook.activity.homeactivity.grammar.vm.TrainingGroundVM
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.databinding.FragmentTrainingGroundBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrainingGroundFragment : BaseFragment() {
    private var _binding: FragmentTrainingGroundBinding? = null
    private val binding: FragmentTrainingGroundBinding
        get() = _binding!!
    private lateinit var adapter: TrainingGroundAdapter
    /**
     * Created on first access, which is in observeViewModel during onCreateView.
     */
    private val viewModel: TrainingGroundVM by lazy {
        getFragmentScopeViewModel(TrainingGroundVM::class.java)
    }

    private fun showToastFromStatus(msg: String?) {
        // A null or empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }

    /**
     * Must run before observeViewModel, because setAdapterData uses the lateinit adapter created
     * here. The font is loaded from assets and handed to the adapter.
     */
    fun initView() {
        val typeface = Typeface.createFromAsset(
            requireContext().assets, "fonts/ysbth.ttf")
        binding.rootRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = TrainingGroundAdapter(requireActivity(), typeface)
        binding.rootRecyclerView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTrainingGroundBinding.inflate(inflater, container, false)
        initView()
        observeViewModel()
        EventBus.getDefault().register(this)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(eventObj: Any) {
        if (eventObj is String) {
            if (eventObj == "RefreshTrainingGround" || eventObj == "LoginStatusChange") {
                viewModel.loadGround()
            }
        }
    }
    fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onCreateView.
        viewModel.groundLiveData.observe(viewLifecycleOwner, { data ->
            setAdapterData(data)
        })
        viewModel.requestError.observe(viewLifecycleOwner, { msg ->
            showToastFromStatus(msg)
        })
        // Starts the first load after both observers are attached.
        viewModel.loadGround()
    }

    /**
     * Passes the list straight to the adapter, including null.
     */
    private fun setAdapterData(data: ArrayList<TrainingGroundBean>?) {
        adapter.setNewData(data)
    }
}
