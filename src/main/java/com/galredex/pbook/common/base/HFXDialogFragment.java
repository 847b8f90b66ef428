/*
 * Abstract dialog fragment base whose subclasses must each supply a name.
 */
package com.galredex.pbook.common.base;

import androidx.fragment.app.DialogFragment;

public abstract class HFXDialogFragment extends DialogFragment{

	
    public abstract String getName();
	
}
