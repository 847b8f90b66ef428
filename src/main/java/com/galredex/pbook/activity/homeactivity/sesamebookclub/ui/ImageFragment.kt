/*
 * Shows the single image URL from the "url" argument as the only item of a vertical list. It
 * passes that URL to WebAdapter together with the screen width in pixels.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter.WebAdapter
import com.galredex.pbook.databinding.FragmentImageRvBinding

class ImageFragment : Fragment() {
    private var _binding: FragmentImageRvBinding? = null
    private val binding get() = _binding!!

    var url: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImageRvBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupRecyclerView() {
        url = arguments?.getString("url")
        // A missing or empty URL returns before any layout manager or adapter is set, so the list
        // stays blank.
        if (url.isNullOrEmpty()) return
        val urls = arrayListOf<String>()
        urls.add(url!!)
        val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // This is the default display's full width in pixels, not the fragment's own width.
        val screenW = wm.defaultDisplay.width
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        val adapter = WebAdapter(requireContext(), screenW, urls)
        // Passing false means items animate every time they appear, not only the first time.
        adapter.isFirstOnly(false)
        binding.recyclerView.adapter = adapter
    }
}
