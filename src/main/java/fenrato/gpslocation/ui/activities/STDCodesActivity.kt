/*
 * Shows a list of city dial codes read from bundled JSON, narrowed first to a chosen country and
 * then by a search query. onCreate sets up the window, tints the progress bar for the saved mode
 * and shows ads. onResume wires the list and listeners. updateAdapter loads codes and countries
 * off the main thread, restores the saved country and passes it to updateCities, which builds
 * cityList. Search filters cityList into filtered for the adapter. These methods share codeList,
 * countryList, cityList and filtered, and updateCities needs codeList already loaded because it
 * dereferences it with !!.
 */
package fenrato.gpslocation.ui.activities

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.isTimeDifferenceGreaterThan20Seconds
import fenrato.gpslocation.admob_ads.setTimeWhenPreviousIntrShowed
import fenrato.gpslocation.admob_ads.showAdmobInterstitial
import fenrato.gpslocation.admob_ads.showBannerAdmob
import fenrato.gpslocation.databinding.ActivityStdCodesBinding
import fenrato.gpslocation.model.AreaCodeModel
import fenrato.gpslocation.model.CountriesModel
import fenrato.gpslocation.ui.ResumeLoadingDialog
import fenrato.gpslocation.ui.adapters.AreaCodeAdapter
import fenrato.gpslocation.ui.adapters.DialogCountriesAdapter
import fenrato.gpslocation.ui.dialogs.CountriesDataDialog
import fenrato.gpslocation.utils.TinyDB
import fenrato.gpslocation.utils.beGone
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.normalizeString
import fenrato.gpslocation.utils.onTextChangeListener
import fenrato.gpslocation.utils.readToObjectList
import fenrato.gpslocation.utils.setStatusBarMargin

@AndroidEntryPoint(AppCompatActivity::class)
class STDCodesActivity : Hilt_STDCodesActivity() {
    lateinit var binding: ActivityStdCodesBinding
    private lateinit var sharedPreferences: SharedPreferences
    private var isNightMode = false
    private var dialog: ResumeLoadingDialog? = null


    @Inject
    lateinit var adapter: AreaCodeAdapter
    /**
     * Stays null until the IO job in updateAdapter assigns it.
     */
    var codeList: ArrayList<AreaCodeModel>? = null
    var countryList: ArrayList<CountriesModel>? = null
    lateinit var countriesAdapter: DialogCountriesAdapter
    /**
     * One instance is reused by every search: it is cleared per non-blank query, and the adapter
     * is handed this same object.
     */
    var filtered = ArrayList<AreaCodeModel>()
    /**
     * Holds only the selected country's cities. updateCities replaces the reference with a new
     * list rather than mutating it.
     */
    var cityList = ArrayList<AreaCodeModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStdCodesBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Draw behind a transparent status bar with light system bar icons
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        // Clears only the translucent-status bit by AND-ing with its inverse, so every other
        // window flag is kept.
        window.attributes.flags =
            window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE)
        isNightMode = sharedPreferences.getBoolean("nightMode", false)
        // The light status bar appearance is used only when night mode is off, which follows the
        // flag read from the "MODE" preferences.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            !isNightMode
        setStatusBarMargin(this, R.id.header)

        if (isNightMode) {
            binding.progressBar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.progressBar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.nav_bg_color
                ), PorterDuff.Mode.SRC_IN
            )

        }

        // The timestamp is recorded before the network check, so the 20-second window restarts
        // even when no interstitial can be shown offline.
        if (isTimeDifferenceGreaterThan20Seconds()) {

            setTimeWhenPreviousIntrShowed(System.currentTimeMillis())
            val dialog = ResumeLoadingDialog(this)

            if (this@STDCodesActivity.isNetworkAvailable()) {
                dialog.show()
                // The loading dialog is dismissed right away by the second callback, or 1000 ms
                // after the third one fires.
                showAdmobInterstitial({ }, { dialog.dismiss() }, {
                    Handler().postDelayed({
                        dialog.dismiss()
                    }, 1000L)
                })
            }
        }
        // With no network the banner view is left at whatever visibility the layout gives it.
        if (this@STDCodesActivity.isNetworkAvailable()) {
            binding.bannerAd.beVisible()
            showBannerAdmob(
                binding.bannerAd,
                this@STDCodesActivity,
                getString(R.string.admob_banner_id_1)
            )
        }
    }


    /**
     * Runs on every onResume, so each return to the screen resets the list and reloads both JSON
     * files.
     */
    private fun initViews() {

        binding.rvAreaCode.layoutManager = LinearLayoutManager(this@STDCodesActivity)
        binding.rvAreaCode.adapter = adapter
        updateAdapter()
    }

    private fun handleClicks() {
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }
        binding.selectCountry.setOnClickListener {
            countriesAdapter = DialogCountriesAdapter(this@STDCodesActivity)
            Log.d("TAG", "showPopup: " + countryList?.size)
            // If countries have not loaded yet, countryList is null and tapping does nothing.
            countryList?.let {
                CountriesDataDialog(
                    this@STDCodesActivity, countriesAdapter, it
                ) {

                    // The id is persisted so a later updateAdapter restores this country, then
                    // updateCities narrows the list to it.
                    TinyDB.getInstance(this@STDCodesActivity)
                        .putInt("selected_country", it.id!!)
                    binding.iso2.setText(it.iso2)
                    binding.phoneCode.setText(it.phonecode)
                    updateCities(it.id!!)
                }
            }
        }
        // An empty query shows the full codeList of all countries, not cityList. A non-empty query
        // searches only cityList.
        binding.searchText.onTextChangeListener {
            adapter.textChanged(it)
            if (it.isEmpty()) {
                codeList?.let { codes -> adapter.setData(this@STDCodesActivity, codes) }
            } else {
                // For a whitespace-only query searchForCity never calls back, so the adapter keeps
                // its previous data.
                searchForCity(it) {
                    adapter.setData(this@STDCodesActivity, filtered)
                }
            }
        }

    }

    private fun updateAdapter() {
        // invokeOnCompletion also fires if the reads fail. The main-thread block then proceeds
        // only when codeList is non-empty, otherwise the progress bar stays visible.
        CoroutineScope(Dispatchers.IO).launch {
            codeList = getCities(this@STDCodesActivity)
            countryList = getCountries(this@STDCodesActivity)
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                if (codeList != null && codeList!!.isNotEmpty()) {
                    binding.progressBar.beGone()
                    Log.d("TAG", "updateAdapter: " + countryList!!.size)
                    Log.d("TAG", "updateAdapter: " + codeList!!.size)
                    adapter.updateData(codeList!!)
                    val selectedCountryId =
                        TinyDB.getInstance(this@STDCodesActivity).getIntArea("selected_country")
                    Log.d("TAG", "init: " + selectedCountryId)
                    // There is no break, so the last matching country sets the fields. With no
                    // match, iso2 and phoneCode are left unchanged.
                    for (country in countryList!!) {
                        if (country.id == selectedCountryId) {
                            binding.iso2.setText(country.iso2)
                            binding.phoneCode.setText(country.phonecode)

                        }
                    }
                    // Called with the saved id even when no country matched, in which case no city
                    // matches and the list is hidden.
                    updateCities(selectedCountryId)
                }
            }
        }
    }

    /**
     * A city matches if its lowercased name contains the trimmed query, or else its area code
     * does, or its normalized name does ignoring case. For example, " Del " becomes "del" and
     * matches "New Delhi" by name.
     */
    private fun searchForCity(query: String, callback: () -> Unit) {
        if (query.trim().isNotEmpty()) {
            filtered.clear()
            val searchableWord = query.trim().lowercase(Locale.ROOT)
            Log.d("searchtest", "onViewCreated: query word:$searchableWord")
            Log.d("searchtest", "onViewCreated: all cities:${cityList.size}")
            // With an empty cityList, filtered is cleared but the callback is skipped, so the
            // adapter keeps its old rows.
            if (cityList.isNullOrEmpty().not()) {
                for (city in cityList) {
                    val normalizedCityName = city.city!!.normalizeString()
                    val matchByCity =
                        city.city?.lowercase(Locale.ROOT)?.contains(searchableWord) ?: false
                    if (matchByCity) {
                        filtered.add(city)
                        continue
                    }
                    // Match the area code, or the normalized city name
                    val matchByCode = city.areaCode?.let {
                        it.lowercase(Locale.ROOT).contains(searchableWord) ||
                            normalizedCityName.contains(query, ignoreCase = true)
                    } ?: false
                    if (matchByCode) {
                        filtered.add(city)
                    }
                }
                callback()
            }

        }
    }


    /**
     * The result is cast to ArrayList, and a different list type would throw ClassCastException
     * here.
     */
    private fun getCountries(context: Context): ArrayList<CountriesModel> {
        return "countries.json".readToObjectList(
            context,
            CountriesModel::class.java
        ) as ArrayList<CountriesModel>
    }

    fun getCities(context: Context): ArrayList<AreaCodeModel> {
        return "city_dial_code.json".readToObjectList(
            context,
            AreaCodeModel::class.java
        ) as ArrayList<AreaCodeModel>
    }

    /**
     * The list is filtered off the main thread into a list of its own. cityList takes it, and the
     * adapter gets it, only after the filter finishes, on the main thread.
     */
    fun updateCities(selectedCountryId: Int) {
        val cities = java.util.ArrayList<AreaCodeModel>()
        CoroutineScope(Dispatchers.IO).launch {
            for (city in codeList!!) {
                // countryId is compared as text, so a selected id of 101 matches "101" but not
                // "0101".
                if (city.countryId == selectedCountryId.toString()) {
                    cities.add(city)
                }
            }

        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                // The assignment happens on the main thread, the same thread that reads cityList
                // during search.
                cityList = cities
                // An empty result hides the RecyclerView without clearing the adapter, which still
                // holds the previous rows.
                if (cityList.isNotEmpty()) {
                    adapter.updateData(cityList)
                    binding.rvAreaCode.beVisible()
                } else {
                    binding.rvAreaCode.beGone()

                }
            }
        }
    }

    /**
     * initViews starts the load, and handleClicks registers listeners again each time the activity
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        initViews()
        handleClicks()
    }
}
