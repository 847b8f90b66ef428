/*
 * Abstract ViewModel with no members of its own, for subclasses to extend.
 */
package com.galredex.pbook.common.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

}
