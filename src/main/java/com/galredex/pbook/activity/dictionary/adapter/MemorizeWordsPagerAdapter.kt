/*
 * Feeds a ViewPager2 with one MemorizeWordsFragment per TodayLearnWordBean, passing each bean in
 * as a Parcelable argument. Item ids combine a generation counter with the position. Replacing the
 * list through setWords therefore makes the pager drop every earlier page and build new ones.
 */
package com.galredex.pbook.activity.dictionary.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galredex.pbook.activity.dictionary.MemorizeWordsFragment
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean

//背单词pager的适配器
class MemorizeWordsPagerAdapter(
        fragmentActivity: FragmentActivity,
        private var words: ArrayList<TodayLearnWordBean>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Bumping generation before notifyDataSetChanged changes every item id, so containsItem
     * rejects the old list's pages and they are recreated with the new words.
     */
    fun setWords(words: ArrayList<TodayLearnWordBean>) {
        this.words = words
        generation++
        notifyDataSetChanged()
    }

    //每次替换列表时递增，使旧页面的id失效
    private var generation = 0L

    //按位置保存已创建的Fragment
    var fragments = HashMap<Int, MemorizeWordsFragment>()
    /**
     * Each new fragment is also stored in fragments under its position, replacing any earlier
     * entry for that position.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = MemorizeWordsFragment()

        fragment.arguments = Bundle().apply {
            putParcelable("TodayLearnWordBean", words[position]);
        }
        fragments[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int {
        return words.size
    }

    override fun getItemId(position: Int): Long {
        // Generation fills the high 32 bits and position the low 32; generation 2, position 5
        // gives 0x200000005.
        return (generation shl 32) or position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // An id counts as present only if its generation is the current one and its position still
        // falls inside the list.
        return (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < words.size
    }
}
