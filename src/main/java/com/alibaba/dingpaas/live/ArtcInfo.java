/*
 * Holds the artcUrl and artcH5Url strings as public mutable fields, with getters and a toString
 * for logging. The no-arg constructor starts both fields as empty strings rather than null.
 */
package com.alibaba.dingpaas.live;

public final class ArtcInfo {

    public String artcUrl;

    public String artcH5Url;

    public ArtcInfo(
            String artcUrl,
            String artcH5Url) {
        this.artcUrl = artcUrl;
        this.artcH5Url = artcH5Url;
    }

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
        // With default values this yields ArtcInfo{artcUrl=,artcH5Url=}, and a null field prints
        // as null.
        StringBuilder builder = new StringBuilder(32);
        builder.append("ArtcInfo").append("{");
        builder.append("artcUrl=").append(artcUrl);
        builder.append(",").append("artcH5Url=").append(artcH5Url);
        builder.append("}");
        return builder.toString();
    }

}
