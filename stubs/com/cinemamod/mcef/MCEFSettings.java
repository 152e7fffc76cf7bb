package com.cinemamod.mcef;

/** Stand-in for MCEF's settings: only the user agent, unset until someone sets it. */
public class MCEFSettings {
    private String userAgent;

    public String getUserAgent() { return userAgent; }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        System.out.println("mcef: user agent " + userAgent);
    }
}
