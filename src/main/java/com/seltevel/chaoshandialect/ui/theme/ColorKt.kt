/*
 * Colors for the theme schemes: the 80 set fills the dark scheme and the 40 set fills the light
 * scheme, and both primaries share one value.
 */
package com.seltevel.chaoshandialect.ui.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFF32ADE6)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF32ADE6)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)
