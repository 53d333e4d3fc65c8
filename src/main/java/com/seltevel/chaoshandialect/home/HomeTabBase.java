/*
 * Holds no members; as an abstract class it can be subclassed but never instantiated itself.
 */
package com.seltevel.chaoshandialect.home;

public abstract class HomeTabBase {
}
