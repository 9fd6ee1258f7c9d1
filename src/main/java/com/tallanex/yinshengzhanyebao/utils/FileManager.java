/*
 * Empties the internal cache directory and, when present, the external one, but keeps both
 * directories.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * 本地缓存文件.
 */
public class FileManager {

    /**
     * 删除应用缓存目录下的全部文件.
     */
    public static void clean(Context context) throws IOException {
        // false keeps the root directory. Children are deleted depth-first, so each directory is
        // empty before it is deleted itself.
        delete(context.getCacheDir(), false);
        // External cache is null when shared storage isn't available.
        if (context.getExternalCacheDir() != null) {
            delete(context.getExternalCacheDir(), false);
        }
    }

    private static void delete(File file, boolean self) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self && !file.delete()) {
            // The first failed delete stops the whole clean, and the files not yet reached stay in
            // place.
            throw new IOException("cannot delete " + file);
        }
    }
}
