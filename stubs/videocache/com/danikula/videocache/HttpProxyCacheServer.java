// Stand-in for AndroidVideoCache (com.danikula.videocache, not served from Maven Central): a local HTTP proxy
// on 127.0.0.1 that caches what it streams. getProxyUrl gives the cached file's URI when the file is complete,
// else a proxy URL; a request for it fetches the source, streams it to the client and writes it to
// "<cache file>.download", renamed to the cache file when complete. Listeners registered for the url hear the
// cached percentage (100 with the complete file). A request with a Range past 0 is served from the complete
// file, or passed to the source uncached.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final String PROXY_HOST = "127.0.0.1";

    protected final Config config;
    private final ServerSocket serverSocket;
    private final int port;
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "video-cache");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();
    private final Set<String> downloading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context).buildConfig());
    }

    /**
     * Cached files are never evicted here, so the cache folder grows without limit; the library's
     * default disk usage keeps it within 512 MB by deleting the least recently used files.
     */
    public HttpProxyCacheServer(Config config) {
        this.config = Preconditions.checkNotNull(config);
        config.cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        port = serverSocket.getLocalPort();
        Thread acceptor = new Thread(this::acceptLoop, "video-cache-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * A url whose file is not complete always gets a proxy URL here; the library first pings its
     * proxy and hands back the original url when the proxy does not answer.
     */
    public String getProxyUrl(String url) {
        File file = config.generateCacheFile(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        try {
            return "http://" + PROXY_HOST + ":" + port + "/" + URLEncoder.encode(url, "utf-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isCached(String url) {
        return config.generateCacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener listener, String url) {
        synchronized (listeners) {
            List<CacheListener> list = listeners.get(url);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(url, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void unregisterCacheListener(CacheListener listener) {
        synchronized (listeners) {
            for (List<CacheListener> list : listeners.values()) {
                list.remove(listener);
            }
        }
    }

    public void shutdown() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                pool.execute(() -> handle(socket));
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    Log.w(TAG, "accept failed", e);
                }
            }
        }
    }

    private void notifyListeners(final File file, final String url, final int percents) {
        final List<CacheListener> list;
        synchronized (listeners) {
            list = listeners.containsKey(url) ? new ArrayList<>(listeners.get(url)) : new ArrayList<CacheListener>();
        }
        if (list.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CacheListener listener : list) {
                listener.onCacheAvailable(file, url, percents);
            }
        });
    }

    private void handle(Socket socket) {
        try (Socket client = socket; InputStream in = client.getInputStream(); OutputStream out = client.getOutputStream()) {
            String requestLine = readLine(in);
            long offset = 0;
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("range:") && line.contains("bytes=")) {
                    String start = line.substring(line.indexOf("bytes=") + 6).split("-")[0].trim();
                    offset = start.isEmpty() ? 0 : Long.parseLong(start);
                }
            }
            if (requestLine == null || requestLine.split(" ").length < 2) {
                return;
            }
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "utf-8");
            File file = config.generateCacheFile(url);
            boolean cacheIt;
            synchronized (downloading) {
                // A second request for a url already downloading is streamed from the source
                // uncached here; the library serves every request for a url through one shared
                // cache of that url.
                cacheIt = !file.exists() && offset == 0 && downloading.add(url);
            }
            if (file.exists()) {
                serveFile(file, offset, out);
                notifyListeners(file, url, 100);
            } else {
                try {
                    fetch(url, offset, out, cacheIt ? file : null);
                } finally {
                    if (cacheIt) {
                        synchronized (downloading) {
                            downloading.remove(url);
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "proxy request failed", e);
        }
    }

    private void serveFile(File file, long offset, OutputStream out) throws IOException {
        long length = file.length();
        offset = Math.min(offset, length);
        String head = offset > 0
                ? "HTTP/1.1 206 PARTIAL CONTENT\r\nContent-Range: bytes " + offset + "-" + (length - 1) + "/" + length + "\r\n"
                : "HTTP/1.1 200 OK\r\n";
        out.write((head + "Accept-Ranges: bytes\r\nContent-Length: " + (length - offset) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        try (InputStream source = new FileInputStream(file)) {
            source.skip(offset);
            copy(source, out, null, null, null, 0);
        }
    }

    private void fetch(String url, long offset, OutputStream out, File cacheFile) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        try {
            int code = connection.getResponseCode();
            long length = connection.getContentLengthLong();
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(' ').append(code < 300 ? "OK" : "ERROR").append("\r\n");
            if (connection.getContentType() != null) {
                head.append("Content-Type: ").append(connection.getContentType()).append("\r\n");
            }
            if (connection.getHeaderField("Content-Range") != null) {
                head.append("Content-Range: ").append(connection.getHeaderField("Content-Range")).append("\r\n");
            }
            if (length >= 0) {
                head.append("Content-Length: ").append(length).append("\r\n");
            }
            out.write(head.append("Accept-Ranges: bytes\r\n\r\n").toString().getBytes(StandardCharsets.US_ASCII));
            if (code >= 300) {
                return;
            }
            File temp = cacheFile == null ? null : new File(cacheFile.getPath() + ".download");
            try (InputStream source = connection.getInputStream();
                 OutputStream cache = temp == null ? null : new FileOutputStream(temp)) {
                long copied = copy(source, out, cache, temp, url, length);
                if (temp != null && (length < 0 || copied == length) && temp.renameTo(cacheFile)) {
                    notifyListeners(cacheFile, url, 100);
                }
            } finally {
                // An unfinished download is deleted here, so the next request starts again from
                // byte 0; the library keeps the partial ".download" file and resumes filling it.
                if (temp != null && temp.exists()) {
                    temp.delete();
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Copies source to the client (and the cache file), telling listeners each new percentage; a client gone keeps the caching going. */
    private long copy(InputStream source, OutputStream client, OutputStream cache, File temp, String url, long length) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int lastPercents = -1;
        boolean clientOpen = true;
        for (int n; (n = source.read(buffer)) != -1; ) {
            if (clientOpen) {
                try {
                    client.write(buffer, 0, n);
                } catch (IOException e) {
                    clientOpen = false;
                    if (cache == null) {
                        throw e;
                    }
                }
            }
            if (cache != null) {
                cache.write(buffer, 0, n);
            }
            copied += n;
            if (cache != null && length > 0) {
                int percents = (int) (copied * 100 / length);
                if (percents != lastPercents && percents < 100) {
                    lastPercents = percents;
                    notifyListeners(temp, url, percents);
                }
            }
        }
        return copied;
    }

    /**
     * The library's builder, with its cache folder (cacheDirectory; by default "video-cache" in the
     * external cache folder). buildConfig, private in the library, is open here for a subclass's
     * Config constructor (the app's EnhancedCacheServer).
     */
    public static final class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            cacheRoot = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = Preconditions.checkNotNull(file);
            return this;
        }

        public Config buildConfig() {
            return new Config(cacheRoot);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1; ) {
            if (c == '\n') {
                return line.toString().trim();
            }
            line.append((char) c);
        }
        return line.length() == 0 ? null : line.toString().trim();
    }
}
