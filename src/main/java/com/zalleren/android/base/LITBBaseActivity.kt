/*
 * Base activity that applies the saved language before building a custom action bar, and that owns
 * a shared progress dialog. onCreate reads "pref_language", maps it through changeAppLanguage into
 * the global Constants.CURRENT_LOCAL, and updates the resource configuration with it. Only after
 * that does initActionBar inflate the custom bar and set the title from the activity's label.
 * showProgressBar and hideProgressBar both work on one lazily created dialog and swallow
 * window-token and state errors.
 */
package com.zalleren.android.base

import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.MenuItem
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.ui.view.ProcessDialog
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import java.util.Locale

open class LITBBaseActivity : AppCompatActivity() {

    /**
     * Created on first access, so the first call to either showProgressBar or hideProgressBar
     * builds the dialog.
     */
    val mProgress by lazy { ProcessDialog(this) }

    open fun hideProgressBar() {
        try {
            // Returns early once the activity is destroyed, so no dismiss is attempted against a
            // dead window.
            if (isDestroyed) {
                return
            }
            if (mProgress.isShowing) {
                mProgress.dismiss()
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Codes are compared case-insensitively; "cz" maps to Czech, and any other unknown code uses
     * the code as both language and country, e.g. "es" gives Locale("es", "es").
     */
    open fun changeAppLanguage(language_code: String) {
        if (language_code.equals("en", true)) {
            // CURRENT_LOCAL is global state, so the last activity to run this sets the locale for
            // everyone reading it.
            Constants.CURRENT_LOCAL = Locale.ENGLISH
        } else if (language_code.equals("fr", true)) {
            Constants.CURRENT_LOCAL = Locale.FRENCH
        } else if (language_code.equals("zh", true)) {
            Constants.CURRENT_LOCAL = Locale.CHINESE
        } else if (language_code.equals("de", true)) {
            Constants.CURRENT_LOCAL = Locale.GERMAN
        } else if (language_code.equals("it", true)) {
            Constants.CURRENT_LOCAL = Locale.ITALIAN
        } else if (language_code.equals("ja", true)) {
            Constants.CURRENT_LOCAL = Locale.JAPANESE
        } else if (language_code.equals("ko", true)) {
            Constants.CURRENT_LOCAL = Locale.KOREAN
        } else if (language_code.equals("cz", true)) {
            Constants.CURRENT_LOCAL = Locale("cs", "cs")
        } else {
            Constants.CURRENT_LOCAL = Locale(language_code, language_code)
        }
    }

    private fun initActionBar() {
        val actionbar = supportActionBar
        if (actionbar != null) {
            LogUtils.d("initActionBar")
            // DISPLAY_SHOW_CUSTOM alone replaces the default title and home views with the custom
            // layout.
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            actionbar.setCustomView(R.layout.base_action_bar)
            val homeview = actionbar.customView
            try {
                // The title comes from the activity's manifest label; if no label resource
                // resolves, the exception is logged and the title stays unchanged.
                val title =
                    resources.getString(packageManager.getActivityInfo(componentName, 0).labelRes)
                (actionbar.customView.findViewById(R.id.title) as TextView).text = title
            } catch (e: Exception) {
                LogUtils.d("setToolbarTitle Exception")
                e.printStackTrace()
            }
            // The custom bar's left button behaves like the system back key.
            homeview.findViewById<ImageView>(R.id.leftbutton).setOnClickListener {
                onBackPressed()
            }
        }
    }

    open fun showProgressBar() {
        try {
            mProgress.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The standard home/up item closes this activity rather than navigating to a parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val language_code = FileUtil.loadString(this, "pref_language")
        changeAppLanguage(language_code)
        if (Constants.CURRENT_LOCAL != null) {
            val config = resources.configuration
            val dm = resources.displayMetrics
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the locale is set as a LocaleList; older versions use the
                // single-locale setter.
                config.setLocales(LocaleList(Constants.CURRENT_LOCAL))
            } else {
                config.setLocale(Constants.CURRENT_LOCAL)
            }
            // Pushes the changed configuration into this activity's resources, so strings loaded
            // afterwards resolve in the chosen language.
            resources.updateConfiguration(config, dm)
        }
        // The action bar is set up once the locale is applied, so its title resolves in the
        // chosen language.
        initActionBar()
    }
}
