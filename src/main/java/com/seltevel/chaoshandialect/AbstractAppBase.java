/*
 * Declares an empty abstract class that has no fields, constructors or methods of its own.
 */
package com.seltevel.chaoshandialect;

public abstract class AbstractAppBase{
}
