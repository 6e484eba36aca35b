// Stand-in for the Haima cloud-play SDK (com.haima.hmcp, not served): only the members this app calls.
package com.haima.hmcp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {
    // SHA-1 hex of the six arguments joined by '|' (null counts as empty).
    public static String generateCToken(String appName, String userId, String userToken, String bid, String channelId, String accessKey) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{appName, userId, userToken, bid, channelId, accessKey}) {
            sb.append(s == null ? "" : s).append('|');
        }
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
