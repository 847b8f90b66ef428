package com.galredex.pbook.bean.data;

import com.galredex.pbook.bean.Banners;

import java.util.List;

/**
 * The payload of banner/bannerlist.json: the banners (each with its picture, link and the id of
 * what it opens), kept as they come.
 */
public class BannerlistRltData {

	private List<Banners> banners;

	public List<Banners> getBanners() {
		return banners;
	}

	public void setBanners(List<Banners> banners) {
		this.banners = banners;
	}
}
