/*
 * Abstract class with an empty body; it cannot be created with new directly.
 */
package com.seltevel.chaoshandialect.main;

public abstract class MainActivityBase {
}
