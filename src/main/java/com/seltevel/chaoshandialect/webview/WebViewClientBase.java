/*
 * Empty abstract class; it contributes no methods or state to whatever extends it.
 */
package com.seltevel.chaoshandialect.webview;

public abstract class WebViewClientBase {
}
