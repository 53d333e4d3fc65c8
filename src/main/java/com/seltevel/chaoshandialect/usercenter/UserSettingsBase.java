/*
 * Abstract class declaring no members, so it defines a type and nothing more.
 */
package com.seltevel.chaoshandialect.usercenter;

public abstract class UserSettingsBase {
}
