/*
 * No members here; as an abstract class it serves only as a supertype.
 */
package com.seltevel.chaoshandialect.login.forget;

public abstract class ForgetPasswordBase {
}
