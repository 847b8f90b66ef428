package app.media3;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public final class UriResolvers {

    /**
     * A null resolver is accepted, because it is never dereferenced.
     */
    public static Uri resolveUri(ResolvingDataSource.Resolver resolver, Uri uri) {
        // The resolver is not applied; the uri is returned unchanged.
        return uri;
    }
}
