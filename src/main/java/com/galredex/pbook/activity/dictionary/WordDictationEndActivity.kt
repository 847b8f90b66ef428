/*
 * Shown after a dictation round, using the word list received under "data". It lets the user
 * leave, or restart dictation on the same list in WordDictationActivity.
 */
package com.galredex.pbook.activity.dictionary

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galredex.pbook.activity.dictionary.bean.WordDictationBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityWordDictationEndBinding

class WordDictationEndActivity : BaseActivity() {

    private lateinit var binding: ActivityWordDictationEndBinding
    private lateinit var words: ArrayList<WordDictationBean>

        //开始听写
    private fun startDictation(view: View) {
        val intent = Intent(this, WordDictationActivity::class.java)
        intent.putExtra("data", words)
        startActivity(intent)
        // Finishing here means that going back from the new dictation does not return to this
        // screen.
        finish()
    }

    private fun initData() {
        // The caller must supply "data"; an absent or wrongly typed extra makes this cast throw,
        // and onCreate fails.
        words = intent.getSerializableExtra("data") as ArrayList<WordDictationBean>
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvOut.setOnClickListener { finish() }
        binding.tvRestart.setOnClickListener(::startDictation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordDictationEndBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        initData()
        initView()
    }
}
