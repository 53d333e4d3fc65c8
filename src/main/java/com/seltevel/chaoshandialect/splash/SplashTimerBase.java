/*
 * Holds nothing: an abstract class with no fields, methods or explicit constructors.
 */
package com.seltevel.chaoshandialect.splash;

public abstract class SplashTimerBase {
}
