/*
 * Hosts a LearningFragment in the rl container below a header adjusted by
 * titleBarMarginTopAndDarkFont. It also keeps the lexiconId from the launching intent.
 */
package com.galredex.pbook.activity.dictionary

import android.os.Bundle

import com.galredex.pbook.R
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityFragmentBinding

class LearningActivity : BaseActivity() {
    lateinit var binding: ActivityFragmentBinding
    var lexiconId: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTopAndDarkFont(binding.rlHeader)
        // This becomes null when the intent has no such extra, replacing the "" default.
        lexiconId = intent.getStringExtra("lexiconId")
        val fragment = supportFragmentManager.beginTransaction()
        // This runs on every onCreate, so a recreated activity replaces any restored fragment with
        // a new one.
        fragment.replace(R.id.rl, LearningFragment())
        fragment.commit()
    }
}
