/*
 * Holds the two ARTC pull addresses as a plain value object: the fields are public and writable,
 * the getters read them back, and toString prints both.
 */
package com.alibaba.dingpaas.scenelive;

/** ARTC拉流信息 */
public final class ArtcInfo {
    /**
     * * ARTC拉流地址
     */
    public String artcUrl;
    /**
     * * ARTC H5 地址
     */
    public String artcH5Url;
    public ArtcInfo(
            String artcUrl,
            String artcH5Url) {
        this.artcUrl = artcUrl;
        this.artcH5Url = artcH5Url;
    }
    /**
     * Both addresses start empty rather than null, so new ArtcInfo().toString() gives
     * ArtcInfo{artcUrl=,artcH5Url=}.
     */
    public ArtcInfo() {
        this.artcUrl = "";
        this.artcH5Url = "";
    }
    public String getArtcH5Url() {
        return artcH5Url;
    }

    public String getArtcUrl() {
        return artcUrl;
    }

    @Override
    public String toString() {
        return "ArtcInfo{" +
                "artcUrl=" + artcUrl +
        ",artcH5Url=" + artcH5Url +
        "}";
    }
}
