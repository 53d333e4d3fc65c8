/*
 * Abstract class with nothing in its body, usable only as a supertype.
 */
package com.seltevel.chaoshandialect.welcome;

public abstract class WelcomeGuideBase {
}
