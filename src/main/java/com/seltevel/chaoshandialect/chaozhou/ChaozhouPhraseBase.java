/*
 * Empty abstract class with no members; it cannot be instantiated directly and adds no behavior.
 */
package com.seltevel.chaoshandialect.chaozhou;

public abstract class ChaozhouPhraseBase {
}
