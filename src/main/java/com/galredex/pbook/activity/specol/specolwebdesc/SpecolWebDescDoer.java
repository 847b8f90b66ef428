/*
 * Wires the header buttons of the specol web description screen through a host view. Back finishes
 * the host Activity, collect has an empty handler, and share sends a link built from the stored
 * specol id and name. Because init resets both values to empty strings, setSpecolInfo must be
 * called after init or the share title and link lose the id and name.
 */
package com.galredex.pbook.activity.specol.specolwebdesc;

import android.view.View;
import android.widget.ImageView;

import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;

import app.config.AppConfig;
import app.util2.CommonUtils;

public class SpecolWebDescDoer extends BaseDoer {

    public WebDescViewListener view;
    /**
     * Read only when share is tapped, so they reflect whatever setSpecolInfo last stored.
     */
    public String specolId, specolName;

    public SpecolWebDescDoer(WebDescViewListener view) {
        super(view);
        this.view = view;
    }

    public void setSpecolInfo(String id, String name) {
        this.specolName = name;
        this.specolId = id;
    }

    @Override
    public void init() {
        // Clears any earlier values. A caller that sets the info before init would have it wiped
        // here.
        specolId = "";
        specolName = "";
        view.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onGetContext().finish();
            }
        });

        view.getCollectButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.getShareButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "我正在「书香园」学习《" + getSpecolName() + "》";
                String desc = "快和宝贝来一起学习吧！";
                // For id "12", this gives getMobileUrl() + "/mobile/specol/show_12.do", the same
                // page the host Activity loads.
                String url = AppConfig.getMobileUrl() + "/mobile/specol/show_" + getSpecolId() + ".do";
                CommonUtils.fileHelper.shareWithDefaultIcon(view.onGetContext(), title, desc, url, null);
            }
        });
    }

    private String getSpecolId() {
        return specolId;
    }

    private String getSpecolName() {
        return specolName;
    }

    /**
     * The host exposes its three header image views, and the context used for finishing and
     * sharing comes from IBaseListener's onGetContext.
     */
    public static interface WebDescViewListener extends IBaseListener {
        ImageView getBackButton();
        ImageView getCollectButton();
        ImageView getShareButton();

        void showTitle(String msg);
    }
}
