/*
 * Confirm action for the non-Wi-Fi download dialog. When the user confirms, it hands the stored
 * row bean to the adapter's download manager, just as a tap on Wi-Fi would.
 */
package com.galredex.pbook.fragment.fragmentradio.radiolist;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galredex.pbook.bean.home.radio.PaperFmBean;

import app.util2.CommonUtils;

public class DownloadConfirmListener implements CommonUtils.ConfirmCallback{
    public final RadioListAdapter adapter;
    public final PaperFmBean bean;

    public DownloadConfirmListener(RadioListAdapter adapter, PaperFmBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    @Override
    public void onConfirm(SweetAlertDialog dialog) {
        adapter.downloadManager.onDownloadAction(bean);
    }
}
