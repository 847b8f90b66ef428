// Stand-in for the app's server: the small media it serves without shipping binaries — a short
// generated tone as WAV — and the content types of served files.
package pbook.server;

import java.io.ByteArrayOutputStream;

final class Media {
    private Media() {}

    /** Half a second of a 440 Hz tone: 8 kHz, 8-bit, mono PCM in a WAV container. */
    static byte[] toneWav() {
        int rate = 8000, n = rate / 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n);
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4);      // fmt chunk size
        le(out, 1, 2);       // PCM
        le(out, 1, 2);       // mono
        le(out, rate, 4);    // sample rate
        le(out, rate, 4);    // byte rate
        le(out, 1, 2);       // block align
        le(out, 8, 2);       // bits per sample
        out.writeBytes("data".getBytes());
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write(128 + (int) (60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".json")) return "application/json;charset=UTF-8";
        if (n.endsWith(".html") || n.endsWith(".do")) return "text/html;charset=UTF-8";
        return "application/octet-stream";
    }
}
