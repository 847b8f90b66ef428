/*
 * Setters for an overlay's corner radius in pixels and its color; both accept null.
 */
package dialog;

import androidx.annotation.Nullable;

public interface OverlayStyle {
    public void setRadiusPx(@Nullable Float radiusPx);
    public void setOverlayColor(@Nullable Integer color);
}
