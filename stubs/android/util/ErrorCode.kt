// Stand-in for the error-code helper of the app's utility library (not served). See README.
package util

/** Reports a failed request's code in the log. */
fun Int?.handleErrorCode() {
    LogUtil.error("ErrorCode", "request failed with code $this")
}
