/*
 * Saves values in a named, private SharedPreferences file and reads typed preference values back.
 * List and object writes share one encoding: an ObjectOutputStream writes into a byte buffer, the
 * bytes are Base64-encoded, and the string is committed under the key; reads reverse these steps
 * with an ObjectInputStream. Every method uses the context and file name set by the constructor
 * and fetches the SharedPreferences again on each call. Most read failures are printed or logged
 * rather than thrown, so callers get an empty list or null instead.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

public class PreferenceStore<V> {

    /**
     * getValue checks this for null before use; the other methods call it directly.
     */
    public Context context;
    public String name;

    public PreferenceStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * Elements must be Serializable; otherwise writeObject throws NotSerializableException, an
     * IOException, which putList prints, and nothing is stored. Base64.DEFAULT is also used when
     * decoding, so the line breaks it inserts decode cleanly.
     */
    public static String serializeList(List arrayList) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
        objectOutputStream.writeObject(arrayList);
        String strWords = new String(Base64.encode(outputStream.toByteArray(), Base64.DEFAULT));
        objectOutputStream.close();
        return strWords;
    }

    /**
     * The empty ArrayList is replaced by whatever readObject returns. A decoded object that is not
     * a List raises ClassCastException, which is not one of the declared exceptions.
     */
    public List deserializeList(String words) throws StreamCorruptedException, IOException, ClassNotFoundException {
        List words1 = new ArrayList<>();
        byte[] base64Bytes = Base64.decode(words.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);

        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        words1 = (List) objectInputStream.readObject();
        objectInputStream.close();
        return words1;
    }


    /**
     * commit() writes synchronously before returning. If serialization fails, the earlier value
     * under the key is left unchanged.
     */
    public void putList(String key, List list) {
        try {
            String strList = serializeList(list);
            SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, strList);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a fresh empty ArrayList in three cases: the key is absent, decoding fails, or the
     * stored list is null or empty. Example: a missing key makes contains false, so list stays the
     * initial empty list and is replaced at the end.
     */
    public List getList(String key) {
        List list = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (sharedPreferences.contains(key)) {
            // The "" default is never used, because contains was checked first.
            String words = sharedPreferences.getString(key, "");
            try {
                list = deserializeList(words);
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // readObject yields null when null was serialized, so this check keeps the result
        // non-null.
        if (list == null || list.isEmpty()) {
            list = new ArrayList();
        }

        return list;
    }


    /**
     * Uses the same encoding as serializeList, so a value written here can also be decoded by
     * deserializeList. If the object is not Serializable, the error is printed and the key keeps
     * its old value.
     */
    public void putObject(String key, Object object) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(arrayOutputStream);
            objectOutputStream.writeObject(object);
            String strWords = new String(Base64.encode(arrayOutputStream.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, strWords);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                arrayOutputStream.close();
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the key is absent or the stream cannot be read.
     */
    public <T> T getObject(String key, Class<T> clz) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (sharedPreferences.contains(key)) {
            String dataString = sharedPreferences.getString(key, null);
            byte[] base64Bytes = Base64.decode(dataString, Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);

            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(byteArrayInputStream);
                Object data = objectInputStream.readObject();
                // The finally block still closes both streams before this value is returned.
                return (T) data;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    byteArrayInputStream.close();
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return null;
    }

    /**
     * Throws a RuntimeException when context is null. Its message asks for the constructor that
     * takes context and name to be called first.
     */
    public <T> T getValue(String key, Class<T> clz) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            return readValue(key, clz, sharedPreferences);
        } else {
            throw new RuntimeException("请先调用带有context，name参数的构造！");

        }
    }

    /**
     * Picks a typed getter from clz. Missing keys get the defaults 0, "", false, 0L and 0.0F, and
     * any other type gives null. Example: Long.class makes sampleOf return 0L, which matches
     * instanceof Long, so getLong(key, 0L) is returned. String.class works through
     * String.class.newInstance(), which yields "".
     */
    public final <T> T readValue(String key, Class<T> clz, SharedPreferences sharedPreferences) {

        try {
            // A sample value of clz is used only to test its type. Apart from the boxed Integer,
            // Boolean, Long and Float types, clz needs an accessible no-argument constructor;
            // otherwise the exception is logged and null is returned.
            Object value = sampleOf(clz);
            if (value instanceof Integer) {
                return (T) (Integer) sharedPreferences.getInt(key, 0);
            } else if (value instanceof String) {
                return (T) sharedPreferences.getString(key, "");
            } else if (value instanceof Boolean) {
                return (T) (Boolean) sharedPreferences.getBoolean(key, false);
            } else if (value instanceof Long) {
                return (T) (Long) sharedPreferences.getLong(key, 0L);
            } else if (value instanceof Float) {
                return (T) (Float) sharedPreferences.getFloat(key, 0.0F);
            }
        } catch (InstantiationException e) {
            CommonUtils.logException(e);
        } catch (IllegalAccessException e) {
            CommonUtils.logException(e);
        }
        return null;
    }

    /**
     * The four wrapper types have no no-argument constructor, so they get boxed zeros here.
     * Example: Double.class is not mapped, so newInstance throws InstantiationException, readValue
     * logs it and returns null.
     */
    private static Object sampleOf(Class<?> clz) throws InstantiationException, IllegalAccessException {
        if (clz == Integer.class) {
            return 0;
        } else if (clz == Boolean.class) {
            return false;
        } else if (clz == Long.class) {
            return 0L;
        } else if (clz == Float.class) {
            return 0.0F;
        }
        return clz.newInstance();
    }
}
