/*
 * Holds the server base address and joins a base address with an endpoint name so that exactly one
 * slash sits between them.
 */
package com.tallanex.yinshengzhanyebao.net;

/**
 * 服务器地址.
 */
public class ActionOfUrl {

    public static class JsonAction {
        public static final String POST_URL = "http://127.0.0.1:18686/";
    }

    /**
     * 拼接服务器地址与接口名，两边的 "/" 只留一个.
     */
    public static String getURL(String baseUrl, String action) {
        if (baseUrl.endsWith("/") && action.startsWith("/")) {
            return baseUrl + action.substring(1);
        }
        // Neither side has a slash, so one is inserted; when exactly one side has it, plain
        // concatenation below already gives one slash.
        if (!baseUrl.endsWith("/") && !action.startsWith("/")) {
            return baseUrl + "/" + action;
        }
        return baseUrl + action;
    }
}
