package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.databinding.FragmentMsTestUnknownBinding

class MsTestUnknownFragment : BaseFragment() {

    private var _binding: FragmentMsTestUnknownBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = FragmentMsTestUnknownBinding.inflate(inflater,container,false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initView(){
        binding.tvUpgrade.setOnClickListener {
            try {
                val uri = Uri.parse("market://details?id=com.galredex.pbook")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // FLAG_ACTIVITY_NEW_TASK opens the store page in its own task instead of on this
                // app's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }catch (ex: Exception){
                ex.printStackTrace()
            }
        }
    }
}
