/*
 * Binds each Row to a news-list item showing its title, description, date and word count, cover
 * image, and three level badges. A badge's icon shows whether that level's study status is "9",
 * and a badge is shown and enabled only when its level has a chapter id. A tap on the row or on a
 * badge first checks login, then checks purchase by reading userid as a number. If both checks
 * pass, it opens NewsWebActivity at baseUrl plus a chapter id. A row tap gathers the non-empty
 * level ids into the shared chapterIds list. One id opens its page directly, several open
 * SelectLevelDialog, and none shows a toast.
 */
package com.galredex.pbook.activity.homeactivity.grammar.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.grammar.GrammarDialog
import com.galredex.pbook.activity.homeactivity.grammar.NewsWebActivity
import com.galredex.pbook.activity.homeactivity.grammar.SelectLevelDialog
import com.galredex.pbook.bean.activity.grammar.Row
import toast.ToastUtil
import login.LoginNavigator
import app.util2.FormatUtils
import app.util2.SingleClickListener
import app.util2.isNotNullOrEmpty
import app.util2.loadImage
import app.util2.setBold
import app.util2.setInvisible
import app.util2.setVisible

class NewsListAdapter(private val activity: FragmentActivity) : BaseQuickAdapter<Row, BaseViewHolder>(R.layout.item_news_list, null) {
    /**
     * This single list is reused by every row's click handler. Each row tap clears it and refills
     * it with up to three ids, so it only holds the ids from the latest tap.
     */
    private val chapterIds = ArrayList<String>(3)
    /**
     * Set from outside before taps. Each URL is built as this prefix, then a chapter id, then
     * "?customer_code=". Badge taps return without navigating while it is null or empty.
     */
    var baseUrl: String? = null

    /**
     * A null or empty url is dropped here, so no activity starts. A non-empty url reaches
     * NewsWebActivity under the extra key "url".
     */
    private fun startWebActivity(url: String?) {
        if (url.isNullOrEmpty()) return

        activity.startActivity(Intent(activity, NewsWebActivity::class.java).apply {
            putExtra("url", url)
        })
    }
    /**
     * Listeners are set again on every bind, so a recycled view always acts on the item it
     * currently shows. The holder is assumed non-null.
     */
    override fun convert(holder: BaseViewHolder?, item: Row?) {
        if (item == null) return

        holder!!.run {
            val clRoot = getView<ConstraintLayout>(R.id.cl_root)
            getView<TextView>(R.id.tv_title).setBold().text = item.chapter?.chapterName
            getView<TextView>(R.id.tv_content).text = item.chapter?.chapterDesc
            getView<TextView>(R.id.tv_text_count).run {
                // The date goes through FormatUtils.formatDateDot and is followed by spaces and
                // the word-count label.
                text = "${FormatUtils.formatDateDot(item.chapter?.chapterDate)}     字数 ${item.chapter?.chapterWordnum}"
                setTextColor(activity.resources.getColor(R.color.pub_color_2a2a2a))
            }

            val lv1 = getView<ImageView>(R.id.iv_lv1)
            val lv2 = getView<ImageView>(R.id.iv_lv2)
            val lv3 = getView<ImageView>(R.id.iv_lv3)

            getView<ImageView>(R.id.imageView).loadImage(activity, item.chapter?.chapterPicUrl, -1)

            /*根据学习状态显示lv图片*/
            lv1.setImageResource(
                if (item.level1_studystatus=="9") R.drawable.icon_training_ground_header_lv1_1 else R.drawable.icon_training_ground_header_lv1_0
            )
            // Each badge icon switches only on the exact string "9". Any other status, including
            // null, keeps the _0 icon.
            lv2.setImageResource(
                if (item.level2_studystatus=="9") R.drawable.icon_training_ground_header_lv2_1 else R.drawable.icon_training_ground_header_lv2_0
            )
            lv3.setImageResource(
                if (item.level3_studystatus=="9" ) R.drawable.icon_training_ground_header_lv3_1 else R.drawable.icon_training_ground_header_lv3_0
            )
            // 可用时：visible && enabled；
            // 不可用时：invisible && disabled
            if (item.level1_chapterid.isNullOrEmpty()) {
                // A disabled badge gets no click callbacks, so the badge handlers below run only
                // for levels that have a chapter id.
                lv1.setInvisible()
                lv1.isEnabled=false
            } else {
                lv1.setVisible()
                lv1.isEnabled=true
            }
            if (item.level2_chapterid.isNullOrEmpty()) {
                lv2.setInvisible()
                lv2.isEnabled=false
            } else {
                lv2.setVisible()
                lv2.isEnabled=true
            }
            if (item.level3_chapterid.isNullOrEmpty()) {
                lv3.setInvisible()
                lv3.isEnabled=false
            } else {
                lv3.setVisible()
                lv3.isEnabled=true
            }

            // The checks run in a fixed order: login first, then purchase, then the choice of
            // level.
            clRoot.setOnClickListener {
                if (!LoginNavigator.checkLogin(activity)) return@setOnClickListener
                // A userid that parses to 0 counts as not purchased. A GrammarDialog with only a
                // cancel button is shown, and the tap ends without navigating.
                if (FormatUtils.parseNonNegativeInt(item.userid) == 0) {
                    GrammarDialog().run {
                        message = "你当前暂未购买开通时闻阅读"
                        showCancel = true
                        cancelText = "我知道了"


                        show(this@NewsListAdapter.activity.supportFragmentManager, name)
                    }
                    return@setOnClickListener
                }
                // Cleared first because the list is shared, so ids from an earlier row cannot
                // carry over.
                chapterIds.clear()
                if (isNotNullOrEmpty(item.level1_chapterid)) {
                    chapterIds.add(item.level1_chapterid!!)
                }
                if (isNotNullOrEmpty(item.level2_chapterid)) {
                    chapterIds.add(item.level2_chapterid!!)
                }
                if (isNotNullOrEmpty(item.level3_chapterid)) {
                    chapterIds.add(item.level3_chapterid!!)
                }

                // Example: level1 "a", level2 empty and level3 "c" give a size of 2, so the dialog
                // opens. If only level2 is "b", the size is 1 and baseUrl + "b?customer_code="
                // opens directly.
                if (chapterIds.size==1){
                    //只有一个时直接打开
                    startWebActivity(baseUrl + chapterIds[0] + "?customer_code=")
                }else if (chapterIds.size>1){
                    //有多个时打开时闻级别选择弹窗
                    SelectLevelDialog().also{
                        // The labels are given the raw level ids, even when one of them is null or
                        // empty.
                        it.setLevel1Label(item.level1_chapterid)
                        it.setLevel2Label(item.level2_chapterid)
                        it.setLevel3Label(item.level3_chapterid)
                        it.show(activity.supportFragmentManager,it.getName())
                        // The listener is attached after show. It maps levels 1 to 3 to their
                        // chapter ids, and any other value falls back to level 1.
                        it.setListener {level->
                            val url=when(level){
                                1->item.level1_chapterid
                                2->item.level2_chapterid
                                3->item.level3_chapterid
                                else->item.level1_chapterid
                            }
                            startWebActivity(baseUrl + url + "?customer_code=")
                        }
                    }
                }else{
                    ToastUtil.show(activity,"未查询到时闻级别")
                }
            }
            // Same login and purchase gates as the row tap, then a check on baseUrl before opening
            // this badge's level 1 chapter.
            lv1.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (!LoginNavigator.checkLogin(activity)) return
                    if (FormatUtils.parseNonNegativeInt(item.userid) == 0) {
                        GrammarDialog().run {
                            message = "你当前暂未购买开通时闻阅读"
                            showCancel = true
                            cancelText = "我知道了"


                            show(this@NewsListAdapter.activity.supportFragmentManager, name)
                        }
                        return
                    }
                    if (baseUrl.isNullOrEmpty()) return
                    startWebActivity(baseUrl + item.level1_chapterid + "?customer_code=")
                }
            })
            // Same flow as the first badge, using the level 2 chapter id.
            lv2.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (!LoginNavigator.checkLogin(activity)) return
                    if (FormatUtils.parseNonNegativeInt(item.userid) == 0) {
                        GrammarDialog().run {
                            message = "你当前暂未购买开通时闻阅读"
                            showCancel = true
                            cancelText = "我知道了"


                            show(this@NewsListAdapter.activity.supportFragmentManager, name)
                        }
                        return
                    }
                    if (baseUrl.isNullOrEmpty()) return
                    startWebActivity(baseUrl + item.level2_chapterid + "?customer_code=")
                }
            })
            // Same flow as the first badge, using the level 3 chapter id.
            lv3.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (!LoginNavigator.checkLogin(activity)) return
                    if (FormatUtils.parseNonNegativeInt(item.userid) == 0) {
                        GrammarDialog().run {
                            message = "你当前暂未购买开通时闻阅读"
                            showCancel = true
                            cancelText = "我知道了"


                            show(this@NewsListAdapter.activity.supportFragmentManager, name)
                        }
                        return
                    }
                    if (baseUrl.isNullOrEmpty()) return
                    startWebActivity(baseUrl + item.level3_chapterid + "?customer_code=")
                }
            })
        }
    }
}
