// Stand-in for AndroidVideoCache (com.danikula.videocache, not served from Maven Central): where the cache files are: the cache folder, and each url's file named by
// the MD5 of the url plus the url's extension.
package com.danikula.videocache;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Config {
    public final File cacheRoot;

    Config(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public String generateCacheFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        String extension = dot > slash && path.length() - dot - 1 <= 4 ? path.substring(dot + 1) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            String md5 = String.format("%032x", new BigInteger(1, digest));
            return extension.isEmpty() ? md5 : md5 + "." + extension;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public File generateCacheFile(String url) {
        return new File(cacheRoot, generateCacheFileName(url));
    }
}
