/*
 * Stores byte arrays as files under the app cache directory, naming each file after the key's
 * hashCode, and reads them back whole. An instance holds only the directory, so every instance
 * from get() sees the same files. Writes replace a file's contents, and I/O errors are logged or
 * turned into null rather than thrown.
 */
package com.example.g150t.bandenglicai.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/** A small file cache under the app's cache dir, one file per key. */
public class CacheUtils {

    private final File dir;

    private CacheUtils(File dir) {
        this.dir = dir;
    }

    public static CacheUtils get(Context context) {
        File dir = new File(context.getCacheDir(), "CacheUtils");
        dir.mkdirs();
        return new CacheUtils(dir);
    }

    private File file(String key) {
        // The file name is the decimal hashCode, which may be negative, e.g. "-1234".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, byte[] value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value);
        } catch (IOException e) {
            LogUtil.getInstance().log("CacheUtils", e.toString());
        }
    }

    /** The stored bytes, or null when the key is absent. */
    public byte[] getAsBinary(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        // The buffer is sized from the file length. The loop repeats because one read may return
        // fewer bytes than asked.
        byte[] data = new byte[(int) f.length()];
        try (FileInputStream in = new FileInputStream(f)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** The stored bytes as UTF-8 text, or null when the key is absent. */
    public String getAsString(String key) {
        byte[] data = getAsBinary(key);
        return data == null ? null : new String(data, Charset.forName("UTF-8"));
    }

    public boolean remove(String key) {
        return file(key).delete();
    }
}
