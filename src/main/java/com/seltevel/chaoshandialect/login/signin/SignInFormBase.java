/*
 * Declares an abstract class with no members, state or behavior.
 */
package com.seltevel.chaoshandialect.login.signin;

public abstract class SignInFormBase {
}
