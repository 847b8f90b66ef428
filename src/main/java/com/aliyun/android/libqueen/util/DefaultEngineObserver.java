/*
 * Receives callbacks around QueenEngine calls and turns render result codes into log messages
 * built from string resources. afterInit must run first: it stores the context's resources, the
 * package name and a weak reference to the engine, and the result handlers read all three.
 * afterRender and afterRenderTexture pass their code to handleResultCode. That method logs
 * face-count info once afterEnableDebugLog has been called, license details for -9, and a mapped
 * error text for other known failure codes. Most other hooks are empty here, so a subclass
 * installed through EngineObserverManager can override them.
 */
package com.aliyun.android.libqueen.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;

import com.aliyun.allinone.R;
import com.aliyun.android.libqueen.QueenConfig;
import com.aliyun.android.libqueen.QueenEngine;
import com.aliyun.android.libqueen.Texture2D;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class DefaultEngineObserver {

    /**
     * Weak, so the observer does not keep the engine alive. Handlers read it back and return false
     * when it is null (afterInit not yet called) or when the engine has been collected.
     */
    public WeakReference<QueenEngine> mEngineWeakReference;
    private Resources mCurContextResources;
    private String mCurAppPkgName;
    /**
     * Set by afterEnableDebugLog and never cleared in this class. While true, every result code is
     * first passed through handleDebugResultCode.
     */
    private boolean mEnableDebug = false;
    private int mSkipFramCnt = 0;


    /**
     * A null message is skipped rather than logged, which lets the result handlers pass null for
     * codes they have no text for.
     */
    private void printInfoMesaage(String msg) {
        if (msg != null) {
            Log.i("QUEEN_TAG_DEBUG", msg);
        }
    }

    private void printDebugMesaage(String msg) {
        if (msg != null) {
            Log.d("QUEEN_TAG_DEBUG", msg);
        }
    }

    private void printErrorMesaage(String msg) {
        if (msg != null) {
            Log.e("QUEEN_TAG_ERROR", msg);
        }
    }

    /**
     * 引擎初始化之前会调用
     *
     * @param context context
     * @param config  queen init config
     */
    public void beforeInit(Context context, QueenConfig config) {
    }

    /**
     * 引擎初始化之后会调用
     *
     * @param context context
     * @param config  queen init config
     * @param engine  queen engine
     */
    public void afterInit(Context context, QueenConfig config, QueenEngine engine) {
        // handelFailedResultCode and handleDebugResultCode call getString on these resources
        // without a null check, so afterInit must run before any render result is reported.
        mCurContextResources = context.getResources();
        mCurAppPkgName = context.getPackageName();
        mEngineWeakReference = new WeakReference<>(engine);
    }

    public void afterRelease() {
    }

    /**
     * before render func
     */
    public void beforeRender() {
    }

    /**
     * after render fun
     *
     * @param code result code
     */
    public void afterRender(int code) {
        // Every render result goes through the same code dispatch, including 0 for success.
        handleResultCode(code);
    }

    public void beforeRenderTexture(float[] matrix) {
    }

    public void afterRenderTexture(float[] matrix, int code) {
        handleResultCode(code);
    }

    public void afterEnableDebugLog() {
        mEnableDebug = true;
    }

    public void afterSetInputBitmap(Bitmap bitmap, int orientation) {
    }

    public void afterUpdateInputDataAndRunAlg(Bitmap bitmap) {
    }

    public void afterUpdateInputDataAndRunAlg(byte[] imgData, int width, int height, int orientation,
                                              int dataFormat, int dataType, int dataAlignment, int padding, boolean needFlip, boolean flip) {
    }

    public void afterUpdateInputNativeBufferAndRunAlg(long handle, int width, int height, int orientation,
                                                      int dataFormat, int dataType, int dataAlignment, int padding) {
    }

    public void afterUpdateInputTextureBufferAndRunAlg(int input2DTextureId, int width, int height, boolean mirror) {
    }

    public void afterUpdateInputTexture(int unit) {
    }

    public void afterSetAlgInputMode(int mode) {
    }

    public void afterSetInputTexture(int textureId, int w, int h, boolean isOES) {
    }

    public void afterUpdateInputMatrix(float[] inverseMatrixData) {
    }

    public void afterSetAISegmentForegroundPadding(int padding) {
    }

    public void afterAllocateNativeBuffer(byte[] data, long imageLen) {
    }

    public void afterCopyNativeBuffer(long sourceHandle, long destHandle, long size) {
    }

    public void afterReleaseNativeBuffer(long foregroundBuffer) {
    }

    public void afterSetAlgAsych(final int alg, final boolean async) {
    }


    public void afterSetInputFlip(final int flip) {
    }

    public void afterSetArWriting(final boolean enable, final int mode) {
    }

    public void afterSetOutputRect(final int x, final int y, final int width, final int height) {
    }

    public void afterSetScreenViewport(int x, int y, int w, int h) {
    }

    public void afterAutoGenOutTexture(boolean autoGenOutTexture, Texture2D outputTexture) {
    }

    /**
     * 更新output 内部纹理信息
     *
     * @param textureId output texture id
     * @param width     output texture width
     * @param height    output texture height
     * @param isOES     whether the texture is OES
     */
    public void afterUpdateOutTexture(int textureId, int width, int height, boolean isOES) {
    }

    /**
     * Logs info-level text only for two codes and always returns false. For 0 it logs the detected
     * face count; for -10 it logs the no-effect message. For any other code the lookup leaves
     * result null and nothing is printed.
     */
    public boolean handleDebugResultCode(int code) {
        Object detectFaceNum = null, result = null;
        String detectFaceStr = "";
        StringBuffer sb = new StringBuffer();
        HashMap resultStringFlagMap = new HashMap();
        QueenEngine engine = null;
        if (mEngineWeakReference != null) {
            engine = mEngineWeakReference.get();
        }
        if (engine == null) {
            return false;
        }

        // The value must be stored as a Long, because the cast unboxes it; a missing key leaves
        // detectFaceStr empty. Example: face_num 2 gives the detect-face-num text followed by "2
        // ", while 0 gives the no-face text.
        detectFaceNum = engine.getEngineRuntimeInfo().get("face_num");
        if (detectFaceNum != null) {
            if ((long) detectFaceNum > 0)
                detectFaceStr = mCurContextResources.getString(R.string.queen_log_result_detect_face_num) + detectFaceNum + " ";
            else
                detectFaceStr = mCurContextResources.getString(R.string.queen_log_result_detect_face_none) + " ";
        }

        sb.append("[code=").append(code).append(", ").append(mCurContextResources.getString(R.string.queen_log_result_no_effect)).append("]");

        // Both strings are built before the lookup even though at most one is used, because the
        // map pairs codes with finished messages.
        resultStringFlagMap.put(0, detectFaceStr);
        resultStringFlagMap.put(-10, sb.toString());
        if (resultStringFlagMap.containsKey(code)) {
            result = resultStringFlagMap.get(code);
        }
        printInfoMesaage((String) result);
        return false;
    }

    /**
     * Builds a single error line from the engine's runtime info: the expiry time, then a verify
     * message and a feature verify message when their codes are in range. It returns false only
     * when the engine or the resources are unavailable; otherwise it logs the line, even if empty,
     * and returns true.
     */
    public boolean handleLicenseResultCode() {
        QueenEngine engine = null;
        if (mEngineWeakReference != null) {
            engine = mEngineWeakReference.get();
        }
        if (engine == null) {
            return false;
        }

        StringBuffer sb = new StringBuffer();
        HashMap runtimeInfoMap = engine.getEngineRuntimeInfo();
        Object expireTimeObj = runtimeInfoMap.get("expiration_time");
        if (expireTimeObj != null) {
            // The value is read as epoch milliseconds and formatted in the device's default time
            // zone.
            long expireTime = (long) expireTimeObj;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sb.append("expire time=").append(format.format(new Date(expireTime))).append(" ");
        }

        // This check comes after the expiry text is built, so missing resources drop the whole
        // line, expiry included, and the method returns false.
        if (mCurContextResources == null) {
            return false;
        }

        Object licenseCodeObj = runtimeInfoMap.get("license_code");
        if (licenseCodeObj != null) {
            int licenseCode = (int) (long) licenseCodeObj;
            // Both names are looked up in the app's package, and msg_0 + code is used as a
            // resource id. The messages are therefore expected to have consecutive ids, with max
            // placed just past the last one.
            int queen_log_license_verify_msg_0 = mCurContextResources.getIdentifier("queen_log_license_verify_msg_0", "string", mCurAppPkgName);
            int queen_log_license_verify_msg_max = mCurContextResources.getIdentifier("queen_log_license_verify_msg_max", "string", mCurAppPkgName);
            // Example: if msg_0 resolves to id N and msg_max to N+5, codes 0 to 4 pick ids N to
            // N+4, and code 5 or higher adds nothing.
            if (licenseCode < (queen_log_license_verify_msg_max - queen_log_license_verify_msg_0)) {
                sb.append("[verifyCode=").append(licenseCode).append(", ").append(mCurContextResources.getString(queen_log_license_verify_msg_0 + licenseCode)).append("] ");
            }
        }

        Object licenseFeatureCodeObj = runtimeInfoMap.get("license_feature_code");
        if (licenseFeatureCodeObj != null) {
            int licenseFeatureCode = (int) (long) licenseFeatureCodeObj;
            int queen_log_license_verify_feature_msg_0 = mCurContextResources.getIdentifier("queen_log_license_verify_feature_msg_0", "string", mCurAppPkgName);
            int queen_log_license_verify_feature_msg_max = mCurContextResources.getIdentifier("queen_log_license_verify_feature_msg_max", "string", mCurAppPkgName);
            // The same id-offset lookup as the verify code, applied to the feature messages.
            if (licenseFeatureCode < (queen_log_license_verify_feature_msg_max - queen_log_license_verify_feature_msg_0)) {
                sb.append("[verifyFeatureCode=").append(licenseFeatureCode).append(", ").append(mCurContextResources.getString(queen_log_license_verify_feature_msg_0 + licenseFeatureCode)).append("]");
            }
        }
        printErrorMesaage(sb.toString());
        return true;
    }

    /**
     * Maps the known failure codes -2 to -8 to string resources and logs the text at error level.
     * It returns true only for a mapped code; any other code logs nothing, because result stays
     * null.
     */
    public boolean handelFailedResultCode(int code) {
        String result = null;
        HashMap resultStringFlagMap = new HashMap();
        boolean handled = false;

        resultStringFlagMap.put(-3, R.string.queen_log_result_invalid_params);
        resultStringFlagMap.put(-4, R.string.queen_log_result_timeout);
        resultStringFlagMap.put(-5, R.string.queen_log_result_file_error);
        resultStringFlagMap.put(-6, R.string.queen_log_result_file_not_exist);
        resultStringFlagMap.put(-7, R.string.queen_log_result_file_unzip_error);
        resultStringFlagMap.put(-8, R.string.queen_log_result_net_error);
        resultStringFlagMap.put(-2, R.string.queen_log_result_invalid_handle);
        if (resultStringFlagMap.containsKey(code)) {
            handled = true;
            result = mCurContextResources.getString((int) resultStringFlagMap.get(code));
        }

        printErrorMesaage(result);
        return handled;
    }

    /**
     * The debug logging runs before and independently of the dispatch below, so in debug mode a
     * code such as 0 or -10 gets its info line as well.
     */
    public void handleResultCode(int code) {
        if (mEnableDebug) {
            handleDebugResultCode(code);
        }

        if (code == 0) {
            // success, nothing to report
        } else if (code == -9) {
            // -9 is handled apart from the other failures, since its details come from runtime
            // info rather than from a fixed string.
            handleLicenseResultCode();
        } else {
            // Every other nonzero code lands here, including -10, which has no entry in the
            // failure map and so logs nothing at error level.
            handelFailedResultCode(code);
        }
    }

    public void afterAddMaterial(String materialId, boolean configEnable) {

    }

    public void afterRemoveMaterial(String materialId, boolean configEnable) {

    }

    public void afterSetFilter(String filterPath, boolean configEnable) {

    }

    public void afterSetGreenScreen(String type, boolean configEnable, float threshold, boolean multitxtEnable) {

    }

    public void afterCreateTexture2D(Texture2D inputTexture) {

    }

    public void afterSetMakeupImage(int makeupType, String[] images, int width, int height) {

    }

    public void afterSetBeautyParam(int beautyParam, float value) {

    }

    public void afterEnableBeautyType(int beautyType, boolean needProcessImage, boolean configEnable, int beautyStatus) {

    }

    public void afterUpdateFaceShape(int param, float factor) {

    }

    public void afterUpdateBodyShape(int param, float factor) {

    }

    public void afterSetMakeupAlpha(int makeupType, float alpha, float makeupShinnyFactor) {

    }

    public void afterEnableFacePointDebug(final boolean enable) {

    }

    public void afterEnableDetectPointDebug(final int type, final boolean enable) {

    }

    public void afterSetSegmentInfoFlipY(boolean flipY) {

    }

    public void afterSetSegmentBackgroundProcessType(int type) {

    }

    public void afterSetSegmentPerformanceMode(int performanceMode) {

    }

    public void afterResetAllGLState() {

    }

    public void afterSetPowerSaving(boolean enable) {

    }

    public void afterSetRenderAndFaceFlip(int renderFlip, int faceFlip) {

    }

    /**
     * Holds the single observer instance in use. It starts as a plain DefaultEngineObserver and
     * can be swapped for a subclass.
     */
    public static class EngineObserverManager {
        private DefaultEngineObserver mEngineObserver;

        private EngineObserverManager() {
            mEngineObserver = new DefaultEngineObserver();
        }

        public static EngineObserverManager getInstance() {
            return LAZY_HOLDER.sInstance;
        }

        public DefaultEngineObserver getEngineObserver() {
            return mEngineObserver;
        }

        public void setEngineObserver(DefaultEngineObserver observer) {
            // Passing null restores a fresh default observer, so getEngineObserver never returns
            // null.
            mEngineObserver = observer != null ? observer : new DefaultEngineObserver();
        }

        /**
         * The instance is created when this holder class is first initialized, which happens on
         * the first getInstance call.
         */
        public static class LAZY_HOLDER {
            private static EngineObserverManager sInstance = new EngineObserverManager();

            private LAZY_HOLDER() {
            }
        }
    }
}
