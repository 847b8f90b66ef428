/*
 * Shows a swipeable pager of poster pages and a text block the user can cycle through, then lets
 * the user save the current poster or copy the text and share the poster. textMaterials give the
 * poster image URLs for the pager pages, and imageMaterials give the copyable text shown in
 * tvSystemTxt. initData must fill both lists before initView builds the pages, and onCreate keeps
 * that order. Clicks reach bindClickView. Saving and sharing both screenshot the rootLayout of the
 * fragment at the pager's current item, and currentIndex tracks which imageMaterials entry is on
 * screen.
 */
package com.galredex.pbook.activity.myactivity.myscholarship

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.sliders.SlideInUpAnimator
import com.daimajia.androidanimations.library.sliders.SlideOutDownAnimator
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.myscholarship.adapter.PosterPagerAdapter
import com.galredex.pbook.bean.course.scholarship.Material
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.customer.transformer.OffsetPageTransformer
import com.galredex.pbook.databinding.ActivitySharePosterBinding
import com.galredex.pbook.util.CommonUtils
import bitmap.BitmapUtils2
import callback.PermissionCallback
import app.permission.PermissionUtils
import app.user.AppPaths
import app.util2.FormatUtils
import app.util2.NetworkChecker
import app.util2.PermissionChecker
import app.util2.ScreenUtils
import app.util2.shareBitmap
import app.util2.trackEvent
import app.util2.setBold
import app.util2.setGone
import app.util2.setRoundedBackground
import app.util2.setVisible
import java.net.URLEncoder

class SharePosterActivity : BaseActivity() {
    private var activityId: String? = null
    private val imageMaterials = ArrayList<Material>()
    private val textMaterials = ArrayList<Material>()
    /**
     * Index into imageMaterials of the text shown in tvSystemTxt; the tv_switch handler moves it
     * forward and wraps it back to 0.
     */
    private var currentIndex = 0
    private lateinit var binding: ActivitySharePosterBinding
    private lateinit var pagerAdapter: PosterPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySharePosterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        initData()
        initView()
    }

    /**
     * Materials of type "1" go to imageMaterials and those of type "2" go to textMaterials, in
     * intent order. Other types are dropped, and a missing extra leaves both lists empty.
     */
    fun initData() {
        activityId = intent.getStringExtra("activityId")
        val aMaterials = intent.getSerializableExtra("posterData") as ArrayList<Material>?
        aMaterials?.forEach {
            if (it.material_type == "1") {
                imageMaterials.add(it)
            } else if (it.material_type == "2") {
                textMaterials.add(it)
            }
        }
    }


    fun initView() {
        binding.tvTitle.setBold()
        binding.text1.setBold()
        binding.dialog.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivSave.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.tvSwitch.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)

        binding.tvShare.setRoundedBackground(
            Color.parseColor("#34AD7B"),
            ScreenUtils.dpToPx(this, 60f)
        )
        binding.tvConfirm.setRoundedBackground(
            Color.parseColor("#34AD7B"),
            ScreenUtils.dpToPx(this, 60f)
        )
        binding.tvSystemTxt.setRoundedBackground(
            Color.parseColor("#F9F9F9"),
            ScreenUtils.dpToPx(this, 8f)
        )

        // Builds one fragment per text material, in order, so pager position i matches
        // textMaterials[i]; savePoster and sharePosterAndText rely on this when they build event
        // parameters.
        val fragments = ArrayList<PosterFragment>(textMaterials.size) // 创建ArrayList
        for (index in textMaterials.indices) {
            val poster = textMaterials[index]
            val fragment = PosterFragment()
            val bundle = Bundle()
            bundle.putString("pic", poster.material_resources)
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        pagerAdapter = PosterPagerAdapter(this, fragments)
        binding.viewPager.adapter = pagerAdapter
        // ViewPager2 keeps up to three pages on each side of the current one alive, so
        // neighbouring posters already exist while the user swipes.
        binding.viewPager.offscreenPageLimit = 3

        // Both transformer arguments are the dp_22 dimension converted to pixels.
        val transformer = OffsetPageTransformer(
            ScreenUtils.getDimenPixelSize(this, R.dimen.dp_22),
            ScreenUtils.getDimenPixelSize(this, R.dimen.dp_22)
        )
        // 设置自定义的 PageTransformer
        binding.viewPager.setPageTransformer(transformer)

        // ViewPager2's first child is its internal RecyclerView, which is scrolled to the first
        // poster.
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        recyclerView.smoothScrollToPosition(0)

        // Shows the first text entry, which matches currentIndex starting at 0; with no entries
        // the layout's own text stays.
        if (imageMaterials.isNotEmpty()) {
            binding.tvSystemTxt.text = imageMaterials[0].material_resources
        }
        // Binds the indicator only after the adapter is set, so it can read the page count.
        binding.CircleIndicator.setViewPager(binding.viewPager)
    }

    /**
     * Turns the server time into a non-negative long and then into bytes, copies them into the key
     * array, and passes that array with a fixed string to CommonUtils.desEncrypt. The result is
     * Base64-encoded without line breaks and then URL-encoded. Because the input is the server
     * time, two calls can return different codes.
     */
    fun getEncodedCustomerCode(): String {
        val timeLongBytes = CommonUtils.longToBytes(FormatUtils.parseNonNegativeLong(NetworkChecker.getServerTime()))
        val encryptKey = ByteArray(timeLongBytes.size)
        System.arraycopy(timeLongBytes, 0, encryptKey, 0, timeLongBytes.size)
        val encrypted = CommonUtils.desEncrypt(encryptKey, "CHANGEME")
        val encoded = Base64.encode(encrypted, Base64.NO_WRAP)
        var encodedCustomerCode = String(encoded)
        try {
            // Base64 output can contain '+', '/' and '=', which would break a query string; for
            // example "a+b=" becomes "a%2Bb%3D". If encoding throws, the plain Base64 text is
            // returned.
            encodedCustomerCode = URLEncoder.encode(encodedCustomerCode, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return encodedCustomerCode
    }

    override fun bindClickView(viewId: Int) {
        super.bindClickView(viewId)
        when (viewId) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_switch -> {
                if (imageMaterials.isEmpty()) return
                // Wraps around: with 3 entries, pressing at index 2 goes back to 0 and pressing at
                // index 0 goes to 1.
                if (currentIndex >= imageMaterials.size - 1) {
                    currentIndex = 0
                } else {
                    currentIndex++
                }
                binding.tvSystemTxt.text = imageMaterials[currentIndex].material_resources
            }
            // Copies the text on screen to the clipboard before the poster is shared, so the user
            // can paste it next to the image.
            R.id.tv_confirm -> {
                val clipboard: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, binding.tvSystemTxt.text.toString())
                clipboard.setPrimaryClip(clip)
                showToast("复制成功")
                sharePosterAndText()
            }
            R.id.tv_share -> {
                // Makes the dialog visible before the slide-in starts; otherwise the 500 ms
                // animation would run on a hidden view.
                binding.dialog.setVisible()
                val animatorSet = YoYo.with(SlideInUpAnimator())
                    .duration(500)
                animatorSet.playOn(binding.dialog)
            }
            R.id.iv_save -> {
                // Saves at once when storage permission is held; otherwise asks for
                // WRITE_EXTERNAL_STORAGE and saves only if it is granted, while a denial does
                // nothing.
                if (PermissionChecker.hasStoragePermission()) {
                    savePoster()
                } else {
                    PermissionUtils.requestPermissionsFromActivity(
                        this,
                        object : PermissionCallback {
                            override fun onGranted(grantedPermissions: MutableList<String>) {
                                savePoster()
                            }
                            override fun onDenied(deniedPermissions: MutableList<String>) {
                            }
                        },
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
            R.id.dialog -> {
                val animatorSet = YoYo.with(SlideOutDownAnimator(
                )).duration(500)
                    .onEnd { binding.dialog.setGone() }
                animatorSet.playOn(binding.dialog)
            }
        }
    }

    fun savePoster() {
        // The file name uses the current milliseconds, so each save writes a new PNG under
        // AppPaths.savePath.
        val savePath = AppPaths.savePath + System.currentTimeMillis() + ".png"
        val fragments = pagerAdapter.fragments
        // With no pages there is nothing to capture.
        if (fragments.isEmpty()) return
        val screenshot =
            BitmapUtils2.fromView(fragments[binding.viewPager.currentItem].rootLayout)
        BitmapUtils2.saveBitmap(this, screenshot, savePath)
        showToast("成功保存图片到$savePath")

        val params = HashMap<String, String>()
        // Joins the activity id and the current poster's material_id, e.g. "7,12"; a null
        // material_id gives "7,", and a null activityId is written as "null".
        params["poster_material_id"] = activityId + ",${textMaterials[binding.viewPager.currentItem].material_id ?: ""}"
        trackEvent(this, "download_poster_event", params)

    }

    /**
     * Sends one tracking event for the poster and one for the text, then shares a screenshot of
     * the current page. Any exception is logged, and the steps after it, including the share, are
     * skipped.
     */
    fun sharePosterAndText() {
        try {
            val params1 = HashMap<String, String>()
            params1["poster_material_id"] = activityId + ",${textMaterials[binding.viewPager.currentItem].material_id ?: ""}"
            trackEvent(this, "share_poster_event", params1)
            val params2 = HashMap<String, String>()
            // Uses currentIndex, so the event names the text entry the user just copied.
            params2["text_material_id"] = activityId + ",${imageMaterials[currentIndex].material_id ?: ""}"
            trackEvent(this, "share_text_event", params2)

            val fragments = pagerAdapter.fragments
            val bitmap = BitmapUtils2.fromView(fragments[binding.viewPager.currentItem].rootLayout)
            shareBitmap(
                this,
                bitmap,
                true
            )
        } catch (e: Exception) {
            app.util2.CommonUtils.logException(e)
        }
    }
}
