package com.galredex.pbook.bean.net;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

/**
 * A multipart upload for HttpRequester.uploadFile: the path under the API base, the form fields,
 * and the files sent under one form field name.
 */
public class FileUploadRequest {

    private final String url;
    private final HttpParams params;
    private final String multipleFileUploadKey;
    private final List<File> files;

    public FileUploadRequest(String url, HttpParams params, String multipleFileUploadKey, List<File> files) {
        this.url = url;
        this.params = params;
        this.multipleFileUploadKey = multipleFileUploadKey;
        this.files = files;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getMultipleFileUploadKey() {
        return multipleFileUploadKey;
    }

    public List<File> getFiles() {
        return files;
    }
}
