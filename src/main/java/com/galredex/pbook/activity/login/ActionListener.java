package com.galredex.pbook.activity.login;

/**
 * Marks the app's own screens and services (StartActivity, BaseActivity, BgmonitorService, ...).
 * It asks for no method: each implementor keeps the lifecycle methods of its Android class.
 */
public interface ActionListener {
}
