// Stand-in for the Haima cloud-play SDK (com.haima.hmcp, not served): only the members this app calls.
package com.haima.hmcp.enums;

public enum TouchMode {
    TOUCH_MODE_NONE, TOUCH_MODE_SCREEN, TOUCH_MODE_MOUSE
}
