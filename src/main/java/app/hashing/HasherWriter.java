/*
 * Static helpers that pass each value to a Guava Hasher and return the sink it gives back, so
 * callers can feed a hasher one call at a time without chaining. No state is kept here. The hasher
 * passed in collects every write, and the order of the calls decides the final hash.
 */
package app.hashing;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * The public methods of {@link Hasher} return the object itself to allow method chaining.
 *
 * For convenience, this utility class wraps these methods into static methods.
 */
public final class HasherWriter {

    public static PrimitiveSink	putBoolean(Hasher from, boolean b) {
        return from.putBoolean(b);
    }

    public static PrimitiveSink	putByte(Hasher from, byte b) {
        return from.putByte(b);
    }

    public static PrimitiveSink	putBytes(Hasher from, ByteBuffer bytes) {
        return from.putBytes(bytes);
    }

    public static PrimitiveSink	putBytes(Hasher from, byte[] bytes) {
        return from.putBytes(bytes);
    }

    /**
     * Feeds only len bytes starting at off; for example, off 2 and len 3 writes bytes[2] through
     * bytes[4].
     */
    public static PrimitiveSink putBytes(Hasher from, byte[] bytes, int off, int len) {
        return from.putBytes(bytes, off, len);
    }

    public static PrimitiveSink	putChar(Hasher from, char c) {
        return from.putChar(c);
    }

    public static PrimitiveSink	putDouble(Hasher from, double d) {
        return from.putDouble(d);
    }

    public static PrimitiveSink	putFloat(Hasher from, float f) {
        return from.putFloat(f);
    }

    public static PrimitiveSink	putInt(Hasher from, int i) {
        return from.putInt(i);
    }

    public static PrimitiveSink	putLong(Hasher from, long l) {
        return from.putLong(l);
    }

    public static PrimitiveSink	putShort(Hasher from, short s) {
        return from.putShort(s);
    }

    /**
     * The charset turns the text into bytes before hashing, whereas putUnencodedChars feeds each
     * char in directly with no encoding.
     */
    public static PrimitiveSink	putString(Hasher from, CharSequence charSequence, Charset charset) {
        return from.putString(charSequence, charset);
    }

    public static PrimitiveSink	putUnencodedChars(Hasher from, CharSequence charSequence) {
        return from.putUnencodedChars(charSequence);
    }
}
