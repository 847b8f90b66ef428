/*
 * Hosts a ComingLiveFragment with type "1", so the screen lists the playback list with no header
 * card, under a status bar and a back button that closes the activity.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui

import android.os.Bundle
import android.widget.ImageView
import com.galredex.pbook.R
import com.galredex.pbook.common.base.BaseActivity

class SesameActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sesame)

        statusBarView(findViewById(R.id.bar))

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val transaction = supportFragmentManager.beginTransaction()
        val comingLiveFragment = ComingLiveFragment()
        // "1" makes the fragment use playback_list instead of broadcast_list.
        comingLiveFragment.arguments = Bundle().apply { putString("type", "1") }
        // replace swaps out whatever the container holds, including a fragment restored from saved
        // state.
        transaction.replace(R.id.frameLayout, comingLiveFragment)
        transaction.commit()
    }
}
