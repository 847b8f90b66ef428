/*
 * Shows broadcasts in a two-column grid, taking them from the presenter's home-info result and
 * picking the broadcast list or the playback list by the "type" argument. onCreateView reads that
 * argument, sets up the grid in initView and asks the presenter to load. The presenter answers
 * through showHomeInfo or showError; both stop the refresh spinner and pass the chosen list to
 * refreshHeader. For type "0" the first broadcast also becomes a header card, and its
 * HeaderClickListener reads headerBinding back from this fragment. Pull-to-refresh runs the same
 * load again.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util2.CommonUtils
import app.util2.FormatUtils
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter.ComingLiveAdapter
import com.galredex.pbook.bean.home.sesame.Broadcast
import com.galredex.pbook.bean.home.sesame.SesameHomeInfoBean
import com.galredex.pbook.common.base.MvpBaseFragment
import com.galredex.pbook.databinding.FragmentRecyclerviewBinding
import com.galredex.pbook.databinding.ItemComingLiveTopBinding
import com.galredex.pbook.databinding.LayoutEmptyViewBinding
import presenter.SesameBookClubPresenter
import mvpview.SesameBookClubView

class ComingLiveFragment : MvpBaseFragment<SesameBookClubPresenter, SesameBookClubView>(), SesameBookClubView, SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentRecyclerviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    lateinit var adapter: ComingLiveAdapter
    /**
     * Assigned only when refreshHeader builds a header, so HeaderClickListener can use it only
     * after that.
     */
    lateinit var headerBinding: ItemComingLiveTopBinding
    lateinit var emptyBinding: LayoutEmptyViewBinding

    /**
     * Value "0" selects broadcast_list with a header card; any other value, including null,
     * selects playback_list.
     */
    var type: String? = null
    /**
     * The list shown last; it is set to null after an error.
     */
    var broadcasts: ArrayList<Broadcast>? = null

    override fun createPresenter() = SesameBookClubPresenter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecyclerviewBinding.inflate(inflater, container, false)
        // Must be read before initView, because the adapter is built with this value.
        type = arguments?.getString("type")
        initView()
        presenter.loadHomeInfo()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onRefresh() {
        setRefreshing(true)
        presenter.loadHomeInfo()
    }


    override fun showHomeInfo(bean: SesameHomeInfoBean?) {
        setRefreshing(false)
        // For example, type "0" takes bean.broadcast_list and type "1" takes bean.playback_list; a
        // null bean gives null either way.
        broadcasts = if ("0" == type){
            bean?.broadcast_list
        }else{
            bean?.playback_list
        }
        refreshHeader()
    }

    override fun showError(s: String) {
        setRefreshing(false)
        if (TextUtils.isEmpty(s)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(s)
        }
        // A null list makes refreshHeader return early, so the grid keeps whatever it showed
        // before the error.
        broadcasts = null
        refreshHeader()
    }

    private fun setRefreshing(flag: Boolean) {
        // Posting defers the change to the view's message queue instead of applying it inside the
        // presenter callback.
        binding.swipeRefresh.post {
            binding.swipeRefresh.isRefreshing = flag
        }
    }

    private fun initView() {
        emptyBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        binding.swipeRefresh.setColorSchemeColors(Color.RED)
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        adapter = ComingLiveAdapter(activity!!, type)
        adapter.setHeaderAndEmpty(true)
        adapter.isFirstOnly(false)
        adapter.setPreLoadNumber(10)
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(emptyBinding.root)
        // The empty view stays off until data arrives, so no placeholder flashes during the first
        // load.
        adapter.isUseEmpty(false)
    }

    private fun refreshHeader() {
        // A null list leaves the adapter untouched.
        val models = broadcasts ?: return
        if ("0" == type){
            if (models.isNotEmpty()) {
                val model = models.first()
                // The old header is removed before a new one is added, so repeated refreshes keep
                // exactly one header.
                adapter.removeAllHeaderView()
                headerBinding = ItemComingLiveTopBinding.inflate(layoutInflater, null, false)
                headerBinding.tvLiveName.typeface = Typeface.DEFAULT_BOLD
                CommonUtils.loadImageWithDefaults(
                    context,
                    headerBinding.ivHome,
                    model.broadcast_picUrl,
                    -1
                )
                CommonUtils.loadImageWithDefaults(
                    context,
                    headerBinding.ivMc,
                    model.frame_big_picUrl,
                    -1
                )
                headerBinding.tvLiveName.text = model.broadcast_title
                headerBinding.tvAnchor.text = model.broadcast_anchor
                headerBinding.tvTime.text =
                    FormatUtils.formatShortDateTimeDot(model.broadcast_date)
                // Both flags at "1" means live: the time is hidden but still takes its space, and
                // the living indicator is shown.
                if ("1" == model.show_status && "1" == model.status) {
                    headerBinding.tvTime.visibility = View.INVISIBLE
                    headerBinding.llLiving.visibility = View.VISIBLE
                } else {
                    headerBinding.tvTime.visibility = View.VISIBLE
                    headerBinding.llLiving.visibility = View.GONE
                }
                adapter.addHeaderView(headerBinding.root)
                headerBinding.rootContainer.setOnClickListener(HeaderClickListener(model,this))
                adapter.isUseEmpty(false)
                // The full list is passed, so the header's broadcast is also the first grid item.
                adapter.setNewData(models)
                headerBinding.ivLiving.setImageResource(R.drawable.anim_living)
                (headerBinding.ivLiving.drawable as AnimationDrawable).start()
            } else {
                // An empty list removes the header, clears the data and turns the empty view on.
                adapter.removeAllHeaderView()
                adapter.setNewData(null)
                adapter.isUseEmpty(true)
            }
        }else{
            // Other types show no header; the empty view appears if the list is empty.
            adapter.setNewData(models)
            adapter.isUseEmpty(true)
        }
    }
}
