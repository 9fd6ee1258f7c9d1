package com.tallanex.yinshengzhanyebao.net;

/**
 * 服务器地址.
 */
public class ActionOfUrl {

    public static class JsonAction {
        public static final String POST_URL = "http://127.0.0.1:18686/";
    }
}
