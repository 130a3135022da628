/*
 * Shows a screen of city dial codes and lets the user pick a country to see its phone code.
 * onCreate styles the window from a stored night-mode flag and may show an interstitial and a
 * banner ad. Each onResume reads two JSON assets on an IO coroutine, hands the city list to the
 * injected adapter on the main thread, and sets the click listeners. The country list is shared
 * between the background load and the country picker, which does nothing until that load has
 * stored it.
 */
package fenrato.gpslocation.ui.activities

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.isTimeDifferenceGreaterThan20Seconds
import fenrato.gpslocation.admob_ads.setTimeWhenPreviousIntrShowed
import fenrato.gpslocation.admob_ads.showAdmobInterstitial
import fenrato.gpslocation.admob_ads.showBannerAdmob
import fenrato.gpslocation.databinding.ActivityIsdCodesBinding
import fenrato.gpslocation.model.AreaCodeModel
import fenrato.gpslocation.model.CountriesModel
import fenrato.gpslocation.ui.ResumeLoadingDialog
import fenrato.gpslocation.ui.adapters.AreaCodeAdapter
import fenrato.gpslocation.ui.adapters.DialogCountriesAdapter
import fenrato.gpslocation.ui.dialogs.CountriesDataDialog
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.readToObjectList
import fenrato.gpslocation.utils.setStatusBarMargin

@AndroidEntryPoint(AppCompatActivity::class)
class ISDCodesActivity : Hilt_ISDCodesActivity() {
    private lateinit var binding: ActivityIsdCodesBinding

    /**
     * Stays null until the background load in updateAdapter assigns it, and is replaced on every
     * resume.
     */
    var codeList: java.util.ArrayList<AreaCodeModel>? = null
    lateinit var countriesAdapter: DialogCountriesAdapter
    /**
     * Read by the country picker; null until the first load finishes.
     */
    var countryList: java.util.ArrayList<CountriesModel>? = null

    @Inject
    lateinit var adapter: AreaCodeAdapter

    private var dialog: ResumeLoadingDialog? = null
    private var isNightMode = false
    private var filtered = ArrayList<AreaCodeModel>()
    private lateinit var sharedPreferences: SharedPreferences
    var cityList = ArrayList<AreaCodeModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIsdCodesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Transparent status bar plus LAYOUT_FULLSCREEN lets content draw behind it, so
        // setStatusBarMargin below pushes the header down.
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        window.attributes.flags =
            window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        sharedPreferences = getSharedPreferences(
            "MODE", MODE_PRIVATE
        )
        // Read from the "MODE" preferences with false as default; status bar icons are dark only
        // when night mode is off.
        isNightMode = sharedPreferences.getBoolean("nightMode", false)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            !isNightMode
        setStatusBarMargin(this, R.id.header)

        // The timestamp is stored before the ad is requested, so the time check fails for screens
        // opened soon after, even when no network is available and nothing is shown.
        if (isTimeDifferenceGreaterThan20Seconds()) {
            setTimeWhenPreviousIntrShowed(System.currentTimeMillis())
            val dialog = ResumeLoadingDialog(this)
            if (isNetworkAvailable()) {
                dialog.show()
                // The second callback closes the loading dialog at once, and the third closes it
                // 1000 ms after posting.
                showAdmobInterstitial(
                    {},
                    { dialog.dismiss() },
                    { Handler().postDelayed({ dialog.dismiss() }, 1000) })
            }
        }

        if (isNetworkAvailable()) {
            // The banner view is made visible before the ad request, and only when the network
            // check passes.
            binding.bannerAd.beVisible()
            showBannerAdmob(
                binding.bannerAd, this, getString(R.string.admob_banner_id_1)
            )
        }
    }

    /**
     * Runs on every resume, so each listener is replaced rather than stacked.
     */
    private fun handleClicks() {
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }

        binding.selectCountry.setOnClickListener {
            // A fresh adapter is built for each click.
            countriesAdapter = DialogCountriesAdapter(this)
            Log.d("TAG", "showPopup: " + countryList?.size)
            // Nothing opens until the background load has set countryList.
            countryList?.let { countries ->
                CountriesDataDialog(
                    this, countriesAdapter,
                    countries
                ) {
                    // The callback receives the chosen country; the result panel appears and shows
                    // its name and phone code.
                    binding.resultLyt.beVisible()
                    binding.tvSelectedCountryName.text = it.name
                    binding.tvSelectedCode.text = it.phonecode
                }
            }
        }

    }

    /**
     * invokeOnCompletion fires once the IO job ends, whether it finished or failed, and then posts
     * the adapter update to the main thread.
     */
    private fun updateAdapter() {

        // Load the JSON assets off the main thread, then refresh the adapter on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            codeList = getCities(this@ISDCodesActivity)
            countryList = getCountries(this@ISDCodesActivity)
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                // A null or empty city list leaves the adapter's current data unchanged.
                if (codeList?.isNotEmpty() == true) {
                    Log.d("TAG", "updateAdapter: " + countryList!!.size)
                    Log.d("TAG", "updateAdapter: " + codeList!!.size)
                    adapter.updateData(codeList!!)
                }
            }
        }

    }

    private fun initViews() {
        updateAdapter()
    }

    /**
     * The list returned by readToObjectList is cast to ArrayList without a check.
     */
    private fun getCountries(context: Context): ArrayList<CountriesModel> {
        return "countries.json".readToObjectList(context, CountriesModel::class.java) as ArrayList<CountriesModel>
    }

    fun getCities(context: Context): ArrayList<AreaCodeModel> {
        return "city_dial_code.json".readToObjectList(context, AreaCodeModel::class.java) as ArrayList<AreaCodeModel>
    }


    /**
     * Reloads both assets and resets the listeners each time the activity returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        initViews()
        handleClicks()
    }

}
