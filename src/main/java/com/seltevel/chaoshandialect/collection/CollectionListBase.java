/*
 * Abstract class without fields or methods; it contributes only a type to extend.
 */
package com.seltevel.chaoshandialect.collection;

public abstract class CollectionListBase {
}
