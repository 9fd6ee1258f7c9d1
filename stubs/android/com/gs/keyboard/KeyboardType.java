/*
 * Stand-in for the secure-keyboard library, which no registry serves: the keyboard types the
 * app asks for.
 */
package com.gs.keyboard;

public enum KeyboardType {
    NUMBER
}
