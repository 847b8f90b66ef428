/*
 * Entry screen before dictation: receives the list chosen in WordDictationDialog under "data" and,
 * when the start button is tapped, forwards the same list to WordDictationActivity.
 */
package com.galredex.pbook.activity.dictionary

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galredex.pbook.activity.dictionary.bean.WordDictationBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityWordDictationStartBinding

class WordDictationStartActivity : BaseActivity() {

    private lateinit var binding: ActivityWordDictationStartBinding
    private lateinit var words: ArrayList<WordDictationBean>

    //开始听写
    private fun startDictation(view: View) {
        val intent = Intent(this, WordDictationActivity::class.java)
        intent.putExtra("data", words)
        startActivity(intent)
        // Closed after launch, so going back from WordDictationActivity skips this screen.
        finish()
    }

    private fun initData() {
        // Requires the "data" extra, since the cast throws without it; initData runs before
        // initView so that words is set before any click.
        words = intent.getSerializableExtra("data") as ArrayList<WordDictationBean>
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvStartDictation.setOnClickListener {
            startDictation(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordDictationStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        initData()
        initView()
    }
}
