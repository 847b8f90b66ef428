/*
 * Hosts a WordFieldFragment inside the rl container of a generic fragment layout, below a header
 * adjusted for the status bar.
 */
package com.galredex.pbook.activity.dictionary

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.galredex.pbook.R
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityFragmentBinding

class WordFieldActivity : BaseActivity() {

    private lateinit var binding: ActivityFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTopAndDarkFont(binding.rlHeader)
        val fragmentTransaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
        // Runs on every onCreate, so after recreation a new fragment replaces any restored one.
        fragmentTransaction.replace(R.id.rl, WordFieldFragment())
        fragmentTransaction.commit()
    }

}
