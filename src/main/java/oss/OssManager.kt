package oss

import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.galredex.pbook.ApplicationController

/**
 * The one OSS client the app uploads through (UploadVideoActivity puts challenge videos into
 * "sample-bucket"). Its endpoint is the host of the addresses the callers save; no access key is
 * held here, so the storage service answers an upload with an error (onFailure).
 */
object OssManager {
    private var client: OSS? = null

    @JvmStatic
    fun getClient(): OSS {
        if (client == null) {
            client = OSSClient(ApplicationController.getInstance().getApplicationContext(), "https://oss.example", OSSPlainTextAKSKCredentialProvider("", ""))
        }
        return client!!
    }
}
