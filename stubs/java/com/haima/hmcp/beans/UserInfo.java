// Stand-in for the Haima cloud-play SDK (com.haima.hmcp, not served): only the members this app calls.
package com.haima.hmcp.beans;

public class UserInfo {
    public String userId;
    public String userToken;
}
