/*
 * Shares images and web pages to WeChat, either to a chat or to the timeline, and launches a mini
 * program. Each share function creates an API object and shows a toast and returns if WeChat is
 * not installed. Otherwise it builds a SendMessageToWX request with a time-based transaction ID
 * and a 150×150 thumbnail, then sends it. The variants that take a picture URL first load it
 * through ImageLoader2 and build and send the request only inside the bitmap callback. The dialog
 * functions inflate one bottom-aligned share layout whose two buttons call the matching share
 * function with scene false or true and then dismiss the dialog.
 */
@file:JvmName("WeChatShareKt")

package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View

import imagecallback.BitmapCallback
import com.galredex.pbook.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import dialog.BindView
import image.ImageLoader2
import toast.ToastUtil

/* ==================== 基础调用 ==================== */

/**
 * 通用：分享图片（Bitmap）
 */
fun shareBitmap(context: Context, bitmap: Bitmap, scene: Boolean = false) {
    // A new API object is made per call, and the install check runs before any request or
    // thumbnail is built.
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    if (!api.isWXAppInstalled) { ToastUtil.show(context, "您还没有安装微信"); return }

    val req = SendMessageToWX.Req().apply {
        // true picks the timeline scene and false, the default, picks a chat session.
        this.scene = if (scene) SendMessageToWX.Req.WXSceneTimeline
        else SendMessageToWX.Req.WXSceneSession
        // The message kind is prefixed to the clock in milliseconds, so a reading of 12345 gives
        // "img12345"; two shares in the same millisecond get the same ID.
        transaction = "img${System.currentTimeMillis()}"
        message = WXMediaMessage(WXImageObject(bitmap)).apply {
            // The full bitmap goes into the image object, while the thumbnail is always exactly
            // 150×150, so a 300×200 source is squeezed out of its 3:2 ratio.
            setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150, true))
        }
    }
    api.sendReq(req)
}

/**
 * 通用：分享图片（URL，加载为 Bitmap 后分享）
 */
fun shareImageUrl(context: Context, pic: String, scene: Boolean = false) {
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    if (!api.isWXAppInstalled) { ToastUtil.show(context, "您还没有安装微信"); return }

    // The install check above runs before loading, so no image is loaded when WeChat is missing;
    // if the callback never fires, nothing is sent.
    ImageLoader2.loadBitmap(context, pic, object : BitmapCallback {
        override fun bitmap(bitmap: Bitmap) {
            val req = SendMessageToWX.Req().apply {
                this.scene = if (scene) SendMessageToWX.Req.WXSceneTimeline
                else SendMessageToWX.Req.WXSceneSession
                transaction = "img${System.currentTimeMillis()}"
                message = WXMediaMessage(WXImageObject(bitmap)).apply {
                    setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150, true))
                }
            }
            api.sendReq(req)
        }
    })
}

/**
 * 通用：分享网页（链接 + 标题 + 描述 + 缩略图）
 */
fun shareWebpage(
    context: Context,
    url: String,
    title: String,
    desc: String,
    bitmap: Bitmap,
    scene: Boolean = false
) {
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    if (!api.isWXAppInstalled) { ToastUtil.show(context, "您还没有安装微信"); return }

    val req = SendMessageToWX.Req().apply {
        this.scene = if (scene) SendMessageToWX.Req.WXSceneTimeline
        else SendMessageToWX.Req.WXSceneSession
        // The "webpage" prefix separates these transaction IDs from the "img" ones used by the
        // image shares.
        transaction = "webpage${System.currentTimeMillis()}"
        // The link lives in a WXWebpageObject, and the title and description are set on the
        // enclosing message next to the thumbnail.
        message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url }).apply {
            this.title = title
            this.description = desc
            setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150, true))
        }
    }
    api.sendReq(req)
}

/**
 * 通用：分享网页（缩略图为 URL）
 */
fun shareWebpageWithPic(
    context: Context,
    url: String,
    title: String,
    desc: String,
    pic: String,
    scene: Boolean = false
) {
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    if (!api.isWXAppInstalled) { ToastUtil.show(context, "您还没有安装微信"); return }

    ImageLoader2.loadBitmap(context, pic, object : BitmapCallback {
        override fun bitmap(bitmap: Bitmap) {
            val req = SendMessageToWX.Req().apply {
                this.scene = if (scene) SendMessageToWX.Req.WXSceneTimeline
                else SendMessageToWX.Req.WXSceneSession
                transaction = "webpage${System.currentTimeMillis()}"
                // url, title and desc are captured by the callback and applied only once the
                // thumbnail bitmap has loaded.
                message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url }).apply {
                    this.title = title
                    this.description = desc
                    setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150, true))
                }
            }
            api.sendReq(req)
        }
    })
}

/**
 * 通用：打开小程序
 * @param userName 小程序的 userName
 * @param path 小程序内部路径
 */
fun launchMiniProgram(
    context: Context,
    userName: String,
    path: String = ""
) {
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    if (!api.isWXAppInstalled) { ToastUtil.show(context, "您还没有安装微信"); return }

    val req = WXLaunchMiniProgram.Req().apply {
        this.userName = userName
        this.path = path
        // Always requests the release type, and path falls back to an empty string when the caller
        // omits it.
        this.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
    }
    api.sendReq(req)
}

/* ==================== 弹窗封装（分享到聊天 / 朋友圈） ==================== */

/**
 * 分享弹窗：Bitmap
 */
fun showBitmapShareDialog(context: Context, bitmap: Bitmap) {
    CustomDialog.build().setCustomView(object : BindView<CustomDialog>(R.layout.dialog_share) {
        // bindView receives the dialog itself, so each click handler can dismiss the dialog it
        // belongs to.
        override fun bindView(shareDialog: CustomDialog, root: View) {
            root.findViewById<View>(R.id.wx).setOnClickListener { v: View? ->
                shareBitmap(context, bitmap)
                shareDialog.dismiss()
            }
            root.findViewById<View?>(R.id.WXSceneTimeline).setOnClickListener { v: View? ->
                shareBitmap(context, bitmap, true)
                shareDialog.dismiss()
            }
        }
    }).setMaskColor(Color.parseColor("#75000000")).setAlign(CustomDialog.ALIGN.BOTTOM).show()
}

/**
 * 分享弹窗：图片 URL
 */
fun showImageUrlShareDialog(context: Context, pic: String) {
    CustomDialog.build().setCustomView(object : BindView<CustomDialog>(R.layout.dialog_share) {
        override fun bindView(shareDialog: CustomDialog, root: View) {
            // The dialog closes right after the call returns, while the actual send happens later
            // in the image callback.
            root.findViewById<View?>(R.id.wx).setOnClickListener { v: View? ->
                shareImageUrl(context, pic, false)
                shareDialog.dismiss()
            }
            root.findViewById<View?>(R.id.WXSceneTimeline).setOnClickListener { v: View? ->
                shareImageUrl(context, pic, true)
                shareDialog.dismiss()
            }
        }
    }).setMaskColor(Color.parseColor("#75000000")).setAlign(CustomDialog.ALIGN.BOTTOM).show()
}

/**
 * 分享弹窗：网页（含标题、描述、本地 Bitmap 缩略图）
 */
fun showWebShareDialog(
    context: Context,
    url: String,
    bmp: Bitmap,
    title: String,
    desc: String
) {
    CustomDialog.build().setCustomView(object : BindView<CustomDialog>(R.layout.dialog_share) {
        override fun bindView(shareDialog: CustomDialog, root: View) {
            // The dialog takes bmp before title and desc, but shareWebpage takes title and desc
            // before the bitmap, so the arguments are reordered here.
            root.findViewById<View?>(R.id.wx).setOnClickListener { v: View? ->
                shareWebpage(context, url, title, desc, bmp, false)
                shareDialog.dismiss()
            }
            root.findViewById<View?>(R.id.WXSceneTimeline).setOnClickListener { v: View? ->
                shareWebpage(context, url, title, desc, bmp, true)
                shareDialog.dismiss()
            }
        }
    }).setMaskColor(Color.parseColor("#75000000")).setAlign(CustomDialog.ALIGN.BOTTOM).show()
}

/**
 * 分享弹窗：网页（含标题、描述、缩略图 URL）
 */
fun showWebShareDialogWithPic(
    context: Context,
    url: String,
    pic: String,
    title: String,
    desc: String
) {
    CustomDialog.build().setCustomView(object : BindView<CustomDialog>(R.layout.dialog_share) {
        override fun bindView(shareDialog: CustomDialog, root: View) {
            // As above, pic moves from third place in this function's parameters to fifth in the
            // call to shareWebpageWithPic.
            root.findViewById<View?>(R.id.wx).setOnClickListener { v: View? ->
                shareWebpageWithPic(context, url, title, desc, pic, false)
                shareDialog.dismiss()
            }
            root.findViewById<View?>(R.id.WXSceneTimeline).setOnClickListener { v: View? ->
                shareWebpageWithPic(context, url, title, desc, pic, true)
                shareDialog.dismiss()
            }
        }
    }).setMaskColor(Color.parseColor("#75000000")).setAlign(CustomDialog.ALIGN.BOTTOM).show()
}
