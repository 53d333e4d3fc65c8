/*
 * Empty abstract type; instances exist only through subclasses, and it adds nothing to them.
 */
package com.seltevel.chaoshandialect.login.register;

public abstract class RegisterFormBase {
}
