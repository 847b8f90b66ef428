package com.galredex.pbook.activity.login;

/**
 * Marks the classes that belong to the app's own (GXT) core: constants, monitors and sensors.
 */
public interface IGXT {
}
