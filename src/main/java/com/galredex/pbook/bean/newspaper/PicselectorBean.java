package com.galredex.pbook.bean.newspaper;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Where the comment photo is kept: the taken photo, its crop, and the crop sent to the server.
 */
public class PicselectorBean {
	private static final String DIR = Environment.getExternalStorageDirectory() + "/galredex/photo/";
	public static final String photosrcuri_filepath = DIR + "photo_src.jpg";
	public static final String cropfilepath = DIR + "photo_crop.jpg";
	public static final String crop4net_filepath = DIR + "photo_crop4net.jpg";
	public static final Uri photosrcuri = Uri.fromFile(new File(photosrcuri_filepath));
	public static final Uri cropuri = Uri.fromFile(new File(cropfilepath));
}
