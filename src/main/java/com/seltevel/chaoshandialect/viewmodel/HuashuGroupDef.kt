package com.seltevel.chaoshandialect.viewmodel

// 划数（笔画数）

/**
 * Highest stroke count offered before the server's list has been fetched.
 */
private const val maxHuashu = 30

/**
 * Returns the stroke counts "1" to "30" in ascending order, as a new list on each call. These are
 * only the defaults: DictViewModel swaps them for the server's yzd/bhsList once that list holds
 * other values.
 */
fun getHuashuGroups(): List<String> = (1..maxHuashu).map { it.toString() }
