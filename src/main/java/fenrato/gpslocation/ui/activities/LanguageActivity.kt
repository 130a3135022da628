/*
 * Loads the countries held by the application into a two-column grid, marks the stored language
 * and records the row the user taps. The tick resolves one language code and writes it to the
 * Settings preferences and to DataStoreDb. It then flags the language as set, applies the locale,
 * opens HelpActivity when launched from the splash, and closes. A native ad is observed only when
 * a network is available.
 */
package fenrato.gpslocation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.showLoadedNativeAd
import fenrato.gpslocation.databinding.ActivityLanguageBinding
import fenrato.gpslocation.model.CountryModel
import fenrato.gpslocation.ui.activities.helpActivity.HelpActivity
import fenrato.gpslocation.ui.adapters.LanguagesAdapter
import fenrato.gpslocation.utils.DataStoreDb
import fenrato.gpslocation.utils.baseConfig
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.setLocale

/** The language code of the highlighted row; "Empty" until a language is chosen. */
var selectedLanguage = "Empty"

/**
 * Lists the languages of isdcodes.json. The tick stores the chosen one and applies it; from the
 * splash the onboarding follows, otherwise the screen closes.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LanguageActivity : Hilt_LanguageActivity() {

    @Inject
    lateinit var dataStore: DataStoreDb
    private lateinit var binding: ActivityLanguageBinding
    private var chosen: CountryModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isNightMode = getSharedPreferences("MODE", MODE_PRIVATE).getBoolean("nightMode", false)
        val settings = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // Read back each time the screen opens, so the global follows the stored choice.
        selectedLanguage = settings.getString("app_lang", null) ?: "Empty"
        val isComingFromSplash = intent.getBooleanExtra("isComingFromSplash", false)

        val adapter = LanguagesAdapter(this, isNightMode)
        adapter.setItems((application as PhoneNumberTracker).countries, dataStore)
        // Tapping only records the row; nothing is saved until the tick.
        adapter.setOnClickListener { chosen = it }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        // From the splash there is no back arrow, so the tick is the only way on.
        binding.ivBack.visibility = if (isComingFromSplash) View.GONE else View.VISIBLE
        binding.ivBack.setOnClickListener { finish() }

        binding.tick.setOnClickListener {
            // A tapped row wins, then the stored language, then English: with no tap and "fr"
            // stored the result is "fr", and with nothing stored it is "en".
            val language = chosen?.dialCode ?: selectedLanguage.takeIf { it != "Empty" } ?: "en"
            settings.edit().putString("app_lang", language).apply()
            dataStore.saveString("app_lang", language)
            selectedLanguage = language
            baseConfig.isLangSetted = true
            setLocale()
            if (isComingFromSplash) {
                startActivity(Intent(this, HelpActivity::class.java).putExtra("isComingFromSplash", true))
            }
            finish()
        }
        handleNativeAd()
    }

    private fun handleNativeAd() {
        if (isNetworkAvailable()) {
            binding.adView.visibility = View.VISIBLE
            // The ad is redrawn each time the app-wide LiveData emits while this screen is at
            // least started.
            PhoneNumberTracker.languageNativeAd.observe(this) { ad ->
                showLoadedNativeAd(this, binding.flNative, R.layout.layout_admob_native_ad, ad, true)
            }
        } else {
            binding.adView.visibility = View.GONE
        }
    }
}
