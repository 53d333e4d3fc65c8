/*
 * Empty abstract class; subclasses gain only this type and Object's methods.
 */
package com.seltevel.chaoshandialect.home.page;

public abstract class HomeFooterBase {
}
