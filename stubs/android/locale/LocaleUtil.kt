// Stand-in for the locale library the app was built with (not served): an app language kept in
// SharedPreferences and applied to each context that is wrapped. See README, "Stand-ins".
package locale

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleUtil {
    private const val PREFS = "locale_util"
    private const val KEY_LANGUAGE = "language"
    private const val KEY_COUNTRY = "country"
    private var application: Application? = null
    private val listeners = mutableListOf<LocaleChangeListener>()

    @JvmStatic fun init(application: Application) { this.application = application }

    @JvmStatic fun addLocaleChangeListener(listener: LocaleChangeListener) { listeners += listener }

    /** The chosen app locale, or null while the app follows the system. */
    @JvmStatic fun getLocale(): Locale? = application?.let { read(it) }

    @JvmStatic fun isFollowSystem(): Boolean = getLocale() == null

    /** No language chosen yet. */
    @JvmStatic fun needUpdateLanguage(): Boolean = isFollowSystem()

    @JvmStatic fun setLocale(context: Context, locale: Locale) {
        val old = read(context) ?: Locale.getDefault()
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, locale.language).putString(KEY_COUNTRY, locale.country).commit()
        // the application's own resources (toasts, presenters) follow the choice at once
        application?.resources?.let { res ->
            @Suppress("DEPRECATION")
            res.updateConfiguration(Configuration(res.configuration).apply { setLocale(locale) }, res.displayMetrics)
        }
        if (old != locale) listeners.forEach { it.onAppLocaleChange(old, locale) }
    }


    /** A context whose resources use the chosen locale (the given one when following the system). */
    @JvmStatic fun wrap(context: Context?): Context? {
        val locale = context?.let { read(it) } ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    private fun read(context: Context): Locale? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val language = prefs.getString(KEY_LANGUAGE, null) ?: return null
        return Locale(language, prefs.getString(KEY_COUNTRY, "") ?: "")
    }
}
