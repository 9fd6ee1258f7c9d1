/*
 * Listener interface with one method, reStart(), which holds the work a page redoes when it is
 * shown again.
 */
package com.tallanex.yinshengzhanyebao.listener;

/**
 * 页面从后台回到前台（onRestart）时的回调.
 */
public interface ReStartListener {
    void reStart();
}
