/*
 * Shows one page of reading text as a flowing list of word chips and passes taps on them to the
 * host ReadActivity. The page's word list arrives as a serializable "PageData" argument and is
 * given to ReadAdapter under a FlowLayoutManager, with the fragment registered as the adapter's
 * word-click listener. A tap records the word's position and opens the activity's popup, and
 * clearSelection later uses that position to return the word to its unread state.
 */
package com.galredex.pbook.activity.courseactivity.read

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.read.adapter.ReadAdapter
import com.galredex.pbook.activity.courseactivity.read.bean.PageTextInfo
import com.galredex.pbook.activity.courseactivity.read.view.ReadItemDecoration
import com.galredex.pbook.activity.courseactivity.spellwords.customer.FlowLayoutManager
import com.galredex.pbook.databinding.FragmentReadBinding

import app.util2.ScreenUtils

class ReadFragment : Fragment(), ReadAdapter.OnWordClickListener {

    private var _binding: FragmentReadBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; once _binding is cleared this getter
     * throws.
     */
    private val binding get() = _binding!!

    private var pageList: ArrayList<PageTextInfo>? = null
    private lateinit var activity: ReadActivity

    private var selectedView: TextView? = null
    private var selectedIndex = 0

    private lateinit var adapter: ReadAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReadBinding.inflate(inflater, container, false)
        // Because of this cast the fragment must be hosted by ReadActivity; any other host throws
        // ClassCastException here.
        activity = getActivity() as ReadActivity
        init()
        return binding.root
    }

    private fun init() {
        pageList = arguments?.getSerializable("PageData") as ArrayList<PageTextInfo>

        val layoutManager = FlowLayoutManager()

        binding.rv.addItemDecoration(
            ReadItemDecoration(
                ScreenUtils.getDimenPixelSize(
                    context,
                    R.dimen.dp_2_5
                )
            )
        )
        binding.rv.layoutManager = layoutManager
        adapter = ReadAdapter(context, pageList)
        adapter.setListener(this)
        binding.rv.adapter = adapter
    }

    override fun onWordClick(
        position: Int,
        textView: TextView,
        imageUrl: String?,
        audioUrl: String?
    ) {
        selectedView = textView
        selectedIndex = position

        activity.showPopup(imageUrl, audioUrl, textView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun clearSelection() {
        // Clears the read flag at the last clicked position and rebinds that item. The adapter is
        // lateinit, so this needs onCreateView to have run first.
        adapter.deselectItem(selectedIndex)

    }
}
