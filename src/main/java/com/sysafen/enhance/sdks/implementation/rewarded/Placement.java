/*
 * ANY is the only value, so every request in this code passes it.
 */
package com.sysafen.enhance.sdks.implementation.rewarded;

/**
 * Where in the game a rewarded ad is asked for; ANY lets the SDK choose.
 */
public enum Placement {
    ANY
}
