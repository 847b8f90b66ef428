package com.galredex.pbook.widget.multiphotoselecter;

/**
 * Settings of the photo picker: at most maxCount pictures.
 */
public class PhotoConfig {

    public static int maxCount = 9;
}
