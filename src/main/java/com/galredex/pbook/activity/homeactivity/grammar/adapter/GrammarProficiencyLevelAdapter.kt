/*
 * Backs a list of TrainingCorrect rows, each showing a training name, the latest gain and a
 * progress bar that animates toward the next proficiency threshold. setData replaces the adapter's
 * list and triggers a redraw, and getView builds every row from scratch. A row takes one of two
 * animation paths: if the latest gain carried the total past proficiency_lv_count, the bar first
 * finishes in the preceding tier's style and then restarts from zero in the current tier.
 * Otherwise one animation runs from zero. When the bar ends at 100%, the level label turns white
 * on a tier-colored background.
 */
package com.galredex.pbook.activity.homeactivity.grammar.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import app.util2.FormatUtils
import app.util2.ScreenUtils
import app.util2.awaitAnimationEnd
import app.util2.setRoundedBackground
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.grammar.TrainingCorrect
import com.galredex.pbook.databinding.ItemGrammarProficiencyLevelBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * lifecycleScope runs the ordered animation chain of the threshold-crossing path, so that chain
 * stops with the owning lifecycle; context supplies drawables, colors and dp conversion.
 */
class GrammarProficiencyLevelAdapter(val context: Context, private val lifecycleScope: LifecycleCoroutineScope) : BaseAdapter() {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * The adapter's own copy of the rows, changed only through setData.
     */
    private val dataList = ArrayList<TrainingCorrect>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call inflates a new row and starts new animators for
        // it.
        val binding = ItemGrammarProficiencyLevelBinding.inflate(layoutInflater,parent,false)
        val item = getItem(position)
        // Ids "1" to "3" get their matching drawable; any other value, including "4", gets the
        // fourth.
        binding.progressBar.progressDrawable = context.getDrawable(
            when (item.training_proficiency_id) {
                "1" -> R.drawable.seekbar_grammar_proficiency1;
                "2" -> R.drawable.seekbar_grammar_proficiency2;
                "3" -> R.drawable.seekbar_grammar_proficiency3;
                else -> R.drawable.seekbar_grammar_proficiency4
            }
        )
        //progressBar 点击无效,点击了也不会下落
        binding.progressBar.setOnTouchListener { v, event -> true }

        binding.tvLevel.setTextColor(context.resources.getColor(R.color.pub_color_666666))
        binding.tvLevel.setRoundedBackground(Color.parseColor("#E8EBFE"),ScreenUtils.dpToPx(context,48f))
        //总正确数
        val allCorrectCount = FormatUtils.parseNonNegativeFloat(item.all_correct_count)
        //流利进度开始的数量(上次正确数量)
        val lastCorrectCount = FormatUtils.parseNonNegativeFloat(item.last_correct_count)
        //流利进度的最大值
        val nextProficiencyLvCount = FormatUtils.parseNonNegativeFloat(item.next_proficiency_lv_count)
        //当前熟练等级
        val proficiencyLvCount = FormatUtils.parseNonNegativeFloat(item.proficiency_lv_count)
        var progressPercentage = 0;
        val progress = allCorrectCount
        // Example: all_correct_count 30 and next_proficiency_lv_count 40 give 75. A zero maximum
        // yields Infinity (toInt gives Int.MAX_VALUE, clamped to 100) or NaN when both are zero
        // (toInt gives 0).
        progressPercentage = ((progress / nextProficiencyLvCount) * 100f).toInt()
        if (progressPercentage > 100) {
            progressPercentage = 100
        }
        // Tests whether the total before the latest gain was below proficiency_lv_count and is now
        // above it. Example: all 12, last 5, level 10 gives 7 < 10 and 12 > 10, so this path runs;
        // a total exactly equal to 10 takes the else path.
        if (allCorrectCount - lastCorrectCount < proficiencyLvCount && allCorrectCount > proficiencyLvCount) {
            binding.progressBar.progressDrawable = context.getDrawable(
                when (item.training_proficiency_id) {
                    "3" -> R.drawable.seekbar_grammar_proficiency2;
                    "4" -> R.drawable.seekbar_grammar_proficiency3;
                    else -> R.drawable.seekbar_grammar_proficiency1
                }
            )
            binding.tvLevel.text = when (item.training_proficiency_id) {
                "3" -> "初步掌握"
                "4" -> "较熟练"
                else -> "陌生"
            }
            // Starts at the pre-gain share of the old threshold: (12 − 5) / 10 × 100 = 70, then
            // runs to 100.
            val animator1= ObjectAnimator.ofInt(binding.progressBar, "progress", (((allCorrectCount - lastCorrectCount) / proficiencyLvCount) * 100f).toInt(), 100)
            animator1.duration = 600
            val animator2 = ObjectAnimator.ofInt(binding.progressBar, "progress",  0,progressPercentage)
            animator2.duration = 600
            // The coroutine enforces the sequence: finish the old bar, highlight the label in the
            // old tier's color, pause 500 ms, switch to the current tier's style, then animate
            // from zero.
            lifecycleScope.launch {
                animator1.start()
                    animator1.awaitAnimationEnd()
                    binding.tvLevel.setTextColor(context.resources.getColor(R.color.white))
                    binding.tvLevel.setRoundedBackground(Color.parseColor(
                        when (item.training_proficiency_id) {
                            "3" -> "#4DA3F5";
                            "4" -> "#FF8763";
                            else -> "#FED302"
                        }
                    ),ScreenUtils.dpToPx(context,48f))
                    delay(500L)
                    binding.progressBar.progressDrawable = context.getDrawable(
                        when (item.training_proficiency_id) {
                            "1" -> R.drawable.seekbar_grammar_proficiency1;
                            "2" -> R.drawable.seekbar_grammar_proficiency2;
                            "3" -> R.drawable.seekbar_grammar_proficiency3;
                            else -> R.drawable.seekbar_grammar_proficiency4
                        }
                    )
                    binding.tvLevel.setTextColor(context.resources.getColor(R.color.pub_color_666666))
                    binding.tvLevel.setRoundedBackground(Color.parseColor("#E8EBFE"),ScreenUtils.dpToPx(context,48f))
                    binding.tvLevel.text = item.training_proficiency_name

                    // Runs only after the old-tier steps, so the two fills never overlap on the
                    // same bar.
                    animator2.start()
                        animator2.awaitAnimationEnd()
                        // Colors here follow the tier order, so the current tier's full color
                        // matches the preceding-tier colors used above.
                        if (progressPercentage >= 100) {
                            binding.tvLevel.setTextColor(context.resources.getColor(R.color.white))
                            binding.tvLevel.setRoundedBackground(Color.parseColor(
                                when (item.training_proficiency_id) {
                                    "1" -> "#FED302"
                                    "2" -> "#4DA3F5"
                                    "3" -> "#FF8763"
                                    else -> "#AE7EFF"
                                }
                            ),ScreenUtils.dpToPx(context,48f))
                        }
            }
        }else{
            // Plain path: label shows the current tier name and the bar fills once from zero.
            binding.tvLevel.text = item.training_proficiency_name
            val animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, progressPercentage)
            animator.duration = 600
            animator.start()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Applies the highlight only after the fill completes, mirroring the coroutine
                // path.
                override fun onAnimationEnd(animation: Animator) {
                    if (progressPercentage >= 100) {
                        binding.tvLevel.setTextColor(context.resources.getColor(R.color.white))
                        binding.tvLevel.setRoundedBackground(Color.parseColor(
                            when (item.training_proficiency_id) {
                                "1" -> "#FED302"
                                "2" -> "#4DA3F5"
                                "3" -> "#FF8763"
                                else -> "#AE7EFF"
                            }
                        ),ScreenUtils.dpToPx(context,48f))
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        binding.tvName.text = item.training_name
        // Shows the raw last_correct_count string, not the parsed float.
        binding.tvCorrect.text = "+" + item.last_correct_count
        return binding.root
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the items are copied into
     * dataList and the view refreshes.
     */
    fun setData(data:ArrayList<TrainingCorrect>?){
        if (data==null)
            return
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): TrainingCorrect {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they change whenever setData reorders the rows.
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataList.size
    }

}
