/*
 * Hosts a camera capture fragment and an album picker that both hand decoded code text to
 * onCodeScanned. When the starting intent has "getCodeValue", QR text is posted to the server and
 * the reply is shown in CodeDetailActivity. Otherwise QR text is decoded locally when needed and
 * then given to JalteDexDoer's parser. Non-QR barcodes go to JalteDexDoer's course-book request.
 * setupCapture, run from initLayout, creates scanPresenter and captureFragment, which the scan
 * path and dismissView depend on.
 */
package com.galredex.pbook.activity.homeactivity.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.scancoursebook.ScanGetCodeRequest;
import com.galredex.pbook.bean.activity.scancoursebook.ScanGetCodeResult;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityScanBinding;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import jaltedex.JalteDexDoer;

import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.permission.PermissionUtils;
import app.util2.CommonUtils;
import app.util2.PermissionChecker;

import toast.ToastUtil;

import logging.ErrorLogger;

import selector.MediaSelectCallback;

/**
 * 扫描活动。
 * <h3>实现功能</h3>
 * <ul>
 *     <li>展示相机</li>
 *     <li>打开、关闭闪光</li>
 *     <li>查询二维码、条形码并进行相应操作</li>
 * </ul>
 */
public class ScanActivity extends BaseActivity implements JalteDexDoer.ScanListener {
    /**
     * 界面
     */
    public ActivityScanBinding binding;

    /**
     * DES解密
     */
    public static byte[] decryptDes(byte[] src, byte[] key) throws Exception {
        // The text is decrypted with DES in the provider's default mode and padding for "DES"; the
        // key bytes go through DESKeySpec.
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        return cipher.doFinal(src);
    }

    /**
     * 扫描展示类
     */
    public JalteDexDoer scanPresenter;
    /**
     * 相机展示fragment
     */
    public CaptureFragment captureFragment;
    /**
     * 闪光灯开启，true是常亮
     */
    public boolean torchOn = false;
    /**
     * Set only from the intent in initLayout; it switches QR results to the server lookup.
     */
    public boolean codeValueMode = false;

    @Override
    public void initHandler(Message message) {
    }

    /**
     * Only a ScanGetCodeResult counts as success. Any other response shows the error message, or a
     * fixed text when there is no error bean.
     */
    private void handleCodeResult(String methodPath, Response response, NetErrorBean errorBean, Object other) {
        if (response instanceof ScanGetCodeResult) {
            // 展示
            ScanGetCodeResult resultObj = (ScanGetCodeResult) response;
            Intent intent = new Intent(getThis(), CodeDetailActivity.class);
            intent.putExtra("info", resultObj.getRlt_data());
            startActivity(intent);
        } else {
            // 失败
            showToast(errorBean == null ? "服务器无返回" : errorBean.msg);
        }
    }

    @Override
    public void initLayout() {
        binding = ActivityScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeButton.setOnClickListener(view -> closePage(view));
        // 判断意图模式
        if (getIntent().hasExtra("getCodeValue")) {
            // The extra only needs to be present; its value is never read.
            codeValueMode = true;
        }

        setupCapture();
    }

    /**
     * 切换闪光灯
     */
    private void toggleTorch(View view) {
        // 闪光灯
        if (!torchOn) {
            // torchOn mirrors the state last sent to CodeUtils, so each tap flips the light.
            CodeUtils.isLightEnable(true);
            torchOn = true;
        } else {
            CodeUtils.isLightEnable(false);
            torchOn = false;
        }
    }

    /**
     * 选择照片
     */
    private void pickImage(View view) {
        // On Android 13 and later the media-images permission is requested; older releases request
        // write-external-storage. Both listeners open the same picker.
        if (PermissionChecker.INSTANCE.isAndroid13()) {
            PermissionUtils.requestPermissionsFromActivity(this,
                    new ImagePermissionListener(this),
                    Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            // 低版本apk
            PermissionUtils.requestPermissionsFromActivity(this,
                    new StoragePermissionListener(this),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 系统图片选择活动结果回调
     */
    public class MediaPickCallback implements MediaSelectCallback<LocalMedia> {

        public MediaPickCallback() {
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first picked item is used; an empty or null result does nothing.
            if (result == null || result.size() == 0) return;
            LocalMedia localMedia = result.get(0);
            if (localMedia == null) return;
            String path;
            // The path is chosen in this order: compressed gives the compressed path; cut but not
            // compressed gives the cut path; neither gives the original path.
            if (!localMedia.isCompressed()) {
                path = localMedia.getPath();
            } else {
                // 裁剪过
                path = localMedia.getCompressPath();
            }
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 压缩过,未裁剪
                path = localMedia.getCutPath();
            }
            // 解析二维码/条形码
            CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap bitmap, String result, BarcodeFormat type) {
                    // A decoded album image goes through the same onCodeScanned path as a live
                    // camera scan.
                    onCodeScanned(result, type);
                }

                @Override
                public void onAnalyzeFailed() {
                    Toast.makeText(ScanActivity.this, "",
                            Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    /**
     * Returns the value of the first &-separated part that starts with coupon_code_str=. For
     * example, "a=1&coupon_code_str=XY" gives "XY". When no part matches, it returns "".
     */
    public final String extractCouponCode(String url) {
        String[] items = url.split("\\&");
        if (items.length <= 0) return "";
        for (String item :
                items) {
            if (item.startsWith("coupon_code_str=")) {
                return item.replace("coupon_code_str=", "");
            }
        }
        return "";
    }

    /**
     * The steps are URL-decode, then Base64-decode (NO_WRAP), then DES-decrypt. Any exception on
     * the way is logged and turned into "".
     */
    public final String decodeCode(String code) {
        try {
            byte[] val = decryptDes(
                    Base64.decode(URLDecoder.decode(code).getBytes(), Base64.NO_WRAP),
                    "".getBytes());
            return new String(val);
        } catch (Exception exception) {
            ErrorLogger.log(exception);
            return "";
        }
    }

    /**
     * 判断是否为二维码
     */
    public final boolean isQrCode(BarcodeFormat format) {
        return format.equals(BarcodeFormat.QR_CODE);
    }

    /**
     * Both the camera callback and the album callback end here.
     */
    public void onCodeScanned(String result, BarcodeFormat barcodeFormat) {
        // 判断条码类型
        if (isQrCode(barcodeFormat)) {
            // 二维码
            // 是否是求取value模式
            if (codeValueMode && !TextUtils.isEmpty(result)) {
                // In value mode a non-empty QR result goes to the server as is, and the return
                // skips local decoding and parsing.
                ScanGetCodeRequest request = new ScanGetCodeRequest();
                request.setCoupon_code_str(result);
                CommonUtils.stringHelper.postJson(request, (methodPath, responseObj, errorBean, other) -> handleCodeResult(methodPath, responseObj, errorBean, other));
                return;
            }
            // 转码处理
            String str;
            // Text that contains "qrcode.jsp?qrcode=" is used as is; any other QR text is decoded,
            // which gives "" when decoding fails.
            if (!result.contains("qrcode.jsp?qrcode=")) {
                str = decodeCode(result);
            } else {
                str = result;
            }
            result = str;
            // 使用解析器
            if (!scanPresenter.parseScanCode(result)) {
                // When the parser rejects the text, a result view is shown; when it accepts it,
                // the presenter is re-initialised.
                scanPresenter.showScanResult(2);
            } else {
                scanPresenter.init();
            }
        } else {
            // 条形码,请求服务器
            scanPresenter.requestCourseBook(result);
        }
    }

    /**
     * 初始化扫描界面
     */
    public final void setupCapture() {
        // scanPresenter must exist before the capture fragment can deliver a scan, which is why it
        // is created first.
        scanPresenter = new JalteDexDoer(this);
        binding.flashlightButton.setOnClickListener(view -> toggleTorch(view));
        binding.albumButton.setOnClickListener(view -> pickImage(view));

        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // scanCallback is a field initialiser, so it is already set when initLayout calls this
        // method.
        captureFragment.setAnalyzeCallback(scanCallback);

        // The fragment replaces whatever is in the container, so calling this again leaves a
        // single capture fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    public CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String s, BarcodeFormat type) {

            onCodeScanned(s, type);
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtil
                    .show(ScanActivity.this, "");
        }
    };

    private void closePage(View view) {
        finish();
    }

    /**
     * Restarts the camera preview so that scanning can continue after a result has been dismissed.
     */
    @Override
    public void dismissView() {
        captureFragment.restartPreview();
    }

    @Override
    public Activity onGetContext() {
        // Gives JalteDexDoer this activity as its context.
        return this;
    }
}
