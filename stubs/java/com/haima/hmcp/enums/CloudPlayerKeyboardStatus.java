// Stand-in for the Haima cloud-play SDK (com.haima.hmcp, not served): only the members this app calls.
package com.haima.hmcp.enums;

public enum CloudPlayerKeyboardStatus {
}
