package app.media3;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

/**
 * Holds one static helper and no state.
 */
public final class MediaHeaders {

    /**
     * Collections.emptyMap is immutable, so callers cannot add headers to the result.
     */
    public static Map getEmptyHeaders(DataSource dataSource) {
        // The data source is not consulted; the result is always empty.
        return Collections.emptyMap();
    }
}
