package com.appbrain;

/**
 * Stand-in for the AppBrain SDK, which is not available here: names an ad placement.
 */
public class AdId {
    public static final AdId DEFAULT = new AdId();
}
