/*
 * Stand-in for the secure-keyboard library, which no registry serves: a keyboard's settings.
 */
package com.gs.keyboard;

public class SecurityConfigure {
    private KeyboardType defaultKeyboardType = KeyboardType.NUMBER;

    public void setDefaultKeyboardType(KeyboardType type) {
        this.defaultKeyboardType = type;
    }
}
