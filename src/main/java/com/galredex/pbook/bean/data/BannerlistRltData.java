package com.galredex.pbook.bean.data;

import com.google.gson.JsonArray;

/**
 * The payload of banner/bannerlist.json: the banners (each with its picture, link and the id of
 * what it opens), kept as they come.
 */
public class BannerlistRltData {

	private JsonArray banners;

	public JsonArray getBanners() {
		return banners;
	}

	public void setBanners(JsonArray banners) {
		this.banners = banners;
	}
}
