/*
 * Builds the app's Material 3 theme. It picks a color scheme, then replaces the density so that
 * layouts measure against a fixed 1080 dp screen width. Dynamic colors win when they are requested
 * on Android 12 or newer; otherwise darkTheme picks the static dark or light scheme. Content is
 * composed inside both MaterialTheme and the density provider, so every dp and sp it uses scales
 * with the screen.
 */
package com.seltevel.chaoshandialect.ui.theme

import android.content.res.Configuration
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

@Composable
fun ChaoShaoDialectTheme(
    darkTheme: Boolean = false,
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // When dynamicColor is requested on an older SDK, this case is skipped and the static
        // schemes are used.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    // The font scale is read from the outer density and passed on, so the user's text-size setting
    // still applies on top of the rescaled density.
    val currentFontScale = LocalDensity.current.fontScale
    val currentDisplayMetrics = LocalContext.current.resources.displayMetrics
    val screenWidth = currentDisplayMetrics.widthPixels
    val screenHeight = currentDisplayMetrics.heightPixels
    val orientation = LocalConfiguration.current.orientation
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography
    ) {
        // Scale density so the screen width (height in landscape) spans 1080 dp
        CompositionLocalProvider(
            LocalDensity provides Density(
                (if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Example: a portrait screen 1080 px wide gives a density of 1.0, and a 1440
                    // px width gives 1.333, so 1080 dp always spans the width.
                    screenHeight
                } else screenWidth) / 1080.0f,
                currentFontScale
            )
        ) {
            content()
        }
    }
}
