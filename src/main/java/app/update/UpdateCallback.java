/*
 * Listener type passed to VersionUpdater; it adds nothing to IBaseListener.
 */
package app.update;

import com.galredex.pbook.controller.util.IBaseListener;

public interface UpdateCallback extends IBaseListener {

}
