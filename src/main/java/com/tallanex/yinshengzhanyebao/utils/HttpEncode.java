/*
 * Converts text to Base64 of its UTF-8 bytes and decodes it back the same way.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 本地保存的登录密码的编码.
 */
public class HttpEncode {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public String parseEncode(String text) {
        // NO_WRAP keeps the result on one line with no line breaks, and parseDecode uses the same
        // flag so the text round-trips unchanged.
        return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    public String parseDecode(String text) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // Input that isn't valid Base64 makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
    }
}
