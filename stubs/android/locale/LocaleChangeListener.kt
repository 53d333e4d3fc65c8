// Stand-in for the locale library the app was built with (not served). See README, "Stand-ins".
package locale

import java.util.Locale

interface LocaleChangeListener {
    fun onAppLocaleChange(oldLocale: Locale, newLocale: Locale)

    fun onSystemLocaleChange(oldLocale: Locale, newLocale: Locale)
}
