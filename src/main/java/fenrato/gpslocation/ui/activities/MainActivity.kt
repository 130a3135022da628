/*
 * Hosts the app's main screen: a header with a drawer button, a night-mode toggle and an add-place
 * icon, a navigation drawer, and a four-tab bottom bar that swaps LocatorFragment,
 * GpsTrackerFragment, ToolsFragment and SavedPlacesFragment in main_container. onCreate styles the
 * window from the stored night-mode preference, may show a splash interstitial, sets up back
 * handling, then mounts the locator tab. Tab switches go through setFragment, which records
 * selectedFragment and activeFragment and then recolours the bar through changeImgAndTvViews.
 * isNightMode is shared state: that recolouring reads it, the toggle flips it, and it is saved in
 * the "MODE" preferences.
 */
package fenrato.gpslocation.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.BuildCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import dagger.hilt.android.AndroidEntryPoint
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.loadAdmobInterstitial
import fenrato.gpslocation.admob_ads.loadHighAdmobInterstitial
import fenrato.gpslocation.admob_ads.setCanShowAppOpen
import fenrato.gpslocation.admob_ads.showHighAdmobInterstitial
import fenrato.gpslocation.databinding.ActivityMainBinding
import fenrato.gpslocation.services.LocationService
import fenrato.gpslocation.ui.ResumeLoadingDialog
import fenrato.gpslocation.ui.dialogs.MyAlertDialog
import fenrato.gpslocation.ui.fragments.GpsTrackerFragment
import fenrato.gpslocation.ui.fragments.LocatorFragment
import fenrato.gpslocation.ui.fragments.SavedPlacesFragment
import fenrato.gpslocation.ui.fragments.ToolsFragment
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.openLink
import fenrato.gpslocation.utils.setLocale
import fenrato.gpslocation.utils.setStatusBarMargin
import fenrato.gpslocation.utils.shareApp
import fenrato.gpslocation.utils.toast

/**
 * The activity is its own drawer listener, so onNavigationItemSelected receives every drawer tap.
 * The listener is registered in onCreate and again in setViewsText.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(),
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Each tab fragment is resolved once, on first use. A fragment the FragmentManager already
     * holds under the tag is reused; otherwise a new instance is created. Later tab switches
     * re-add this same instance.
     */
    private val locatorFragment by lazy {
        supportFragmentManager.findFragmentByTag(TAG_LOCATOR) as? LocatorFragment
            ?: LocatorFragment()
    }
    private val gpsTrackerFragment by lazy {
        supportFragmentManager.findFragmentByTag(TAG_GPS_TRACKER) as? GpsTrackerFragment
            ?: GpsTrackerFragment()
    }
    private val toolsFragment by lazy {
        supportFragmentManager.findFragmentByTag(TAG_TOOLS) as? ToolsFragment
            ?: ToolsFragment()
    }
    private val savedPlacesFragment by lazy {
        supportFragmentManager.findFragmentByTag(TAG_SAVED_PLACES) as? SavedPlacesFragment
            ?: SavedPlacesFragment()
    }
    /**
     * Holds the fragment currently in main_container. loadCustomBottomBar sets it before any tab
     * switch, and the !! uses in setFragment and loadCustomBottomBar depend on that call running
     * first in onCreate.
     */
    private var activeFragment: Fragment? = null
    private lateinit var binding: ActivityMainBinding
    /**
     * Bottom-bar index from 1 to 4, in the order locator, GPS tracker, tools, saved places. It
     * starts at 1 because loadCustomBottomBar shows the locator first, and the night-mode toggle
     * re-applies it.
     */
    private var selectedFragment = 1
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Read from preferences in onCreate and flipped by the toggle; changeImgAndTvViews reads it to
     * pick the icon and text colour set.
     */
    private var isNightMode = false // Variable to track night mode
    /**
     * Set from the launching intent's extra; onCreate tries to show the splash interstitial only
     * when this is true.
     */
    private var isComingFromSplash = false
    /**
     * Loading dialog shown while the splash interstitial is displayed; it stays null until
     * handleInterstitialAd runs.
     */
    private var dialog: ResumeLoadingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A transparent status bar, a cleared FLAG_TRANSLUCENT_STATUS and the LAYOUT_FULLSCREEN
        // request below together let the layout draw under the status bar.
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        window.attributes.flags =
            window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        // LIGHT_STATUS_BAR is requested unconditionally here. setStatusBarAndModeImage runs right
        // after and turns the light status bar appearance off in night mode, so the preference
        // must be read before that call.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // Night mode is stored in the private "MODE" preferences file under "nightMode" and
        // defaults to false (day) on first launch; saveNightModePreference writes the same key.
        sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE)
        isNightMode = sharedPreferences.getBoolean("nightMode", false)

        setStatusBarAndModeImage(isNightMode)
        setStatusBarMargin(this, R.id.header_title)

        // A missing extra reads as false, so launches from anywhere except the splash skip the
        // splash interstitial.
        isComingFromSplash = intent.getBooleanExtra("isComingFromSplash", false)
        if (isComingFromSplash) {
            handleInterstitialAd()
        }

        // A regular interstitial is requested on every creation, whether or not the splash path
        // above ran.
        loadAdmobInterstitial()

        binding.navView.setNavigationItemSelectedListener(this)
        binding.navView.itemIconTintList = null

        // On Android 13 (T) and later, back is routed through OnBackInvokedDispatcher; older
        // versions use the AndroidX OnBackPressedDispatcher callback below. Both branches follow
        // the same rule: an open drawer is closed first, and only a back press with the drawer
        // closed asks to exit.
        if (BuildCompat.isAtLeastT()) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    showExitConfirmationDialog()
                }
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            binding.drawerLayout.closeDrawer(GravityCompat.START)
                        } else {
                            showExitConfirmationDialog()
                        }
                    }
                })
        }

        PhoneNumberTracker.currentActivity = this
        // Order matters here. loadCustomBottomBar sets activeFragment, which the bottom-bar
        // listeners from initBottomViews compare against, and the toggle wired in handleClicks
        // calls setFragment, which needs activeFragment to be non-null.
        loadCustomBottomBar()
        initBottomViews()
        checkIncomingIntent()
        handleClicks()
    }

    /**
     * Applies a user toggle: it shows a toast, sets the app-wide AppCompat night mode, swaps the
     * toggle icon (ic_light in night mode, ic_dark in day mode) and sets the status bar icon
     * appearance. Unlike setStatusBarAndModeImage, it changes the actual theme mode and tells the
     * user.
     */
    private fun setNightMode(isNightMode: Boolean) {
        if (isNightMode) {
            toast(resources.getString(R.string.nightmodeon), Toast.LENGTH_SHORT)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            binding.nightModeToggle.setImageResource(R.drawable.ic_light)
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                false
        } else {
            toast(resources.getString(R.string.nightmodeoff), Toast.LENGTH_SHORT)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            binding.nightModeToggle.setImageResource(R.drawable.ic_dark)
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                true
        }
    }

    /**
     * Called from onCreate to match the visuals to the stored mode. It sets the toggle icon and
     * the status bar appearance without calling AppCompatDelegate or showing a toast.
     */
    private fun setStatusBarAndModeImage(isNightMode: Boolean) {
        if (isNightMode) {
            binding.nightModeToggle.setImageResource(R.drawable.ic_light)
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                false
        } else {
            binding.nightModeToggle.setImageResource(R.drawable.ic_dark)
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                true
        }
    }

    /**
     * apply() updates the in-memory value at once and writes to disk asynchronously.
     */
    private fun saveNightModePreference(isNightMode: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("nightMode", isNightMode)
        editor.apply()
    }

    /**
     * The dialog is created on every call but is shown only when the network is up and
     * PhoneNumberTracker holds a splash interstitial. With no network or no cached ad, nothing
     * appears and the cached ad is left as it is.
     */
    private fun handleInterstitialAd() {
        dialog = ResumeLoadingDialog(this)
        if (isNetworkAvailable()) {
            val interstitialAdSplash = PhoneNumberTracker.interstitialAdSplash
            if (interstitialAdSplash != null) {
                dialog?.show()
                // Of the three callbacks, the first only clears the cached splash ad, and the
                // second clears it and dismisses the dialog. The third dismisses the dialog after
                // a 1000 ms delay and leaves the ad reference untouched.
                showHighAdmobInterstitial(
                    interstitialAdSplash,
                    { PhoneNumberTracker.interstitialAdSplash = null },
                    {
                        PhoneNumberTracker.interstitialAdSplash = null
                        dialog?.dismiss()
                    },
                    {
                        Handler().postDelayed({
                            dialog?.dismiss()
                        }, 1000)

                    }
                )
            }
        }
    }

    private fun handleClicks() {
        binding.ivDrawer.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.ivAddNewPlaceIcon.setOnClickListener {
            startActivity(Intent(this, AddPlaceActivity::class.java))
        }
        // Toggle flow: flip the flag, apply and announce the new mode, save it, then re-add the
        // current tab through setFragment. Removing and re-adding the tab rebuilds its view, and
        // the bar is recoloured with the new icon set.
        binding.ivMode.setOnClickListener {
            isNightMode = !isNightMode
            setNightMode(isNightMode)
            saveNightModePreference(isNightMode)
            setFragment(selectedFragment)
        }
    }


    /**
     * Every branch, including an unmatched id, closes the drawer and returns true, so the item is
     * displayed as selected. The external launches (privacy page, store listing, share sheet,
     * developer page) first call setCanShowAppOpen(true), and onResume sets it back to false, so
     * the flag is on only while the user is away. Languages opens an in-app screen and leaves the
     * flag unchanged.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_privacy_policy -> {
                setCanShowAppOpen(true)
                openLink(
                    "https://sites.google.com/view/example-privacy/home"
                )
            }

            R.id.nav_rate_us -> {
                setCanShowAppOpen(true)
                openLink(
                    "https://play.google.com/store/apps/details?id=fenrato.gpslocation"
                )
            }

            R.id.nav_share_app -> {
                setCanShowAppOpen(true)
                shareApp()
            }

            R.id.more_apps -> {
                setCanShowAppOpen(true)
                openLink(
                    "https://play.google.com/store/apps/developer?id=Example+Developer"
                )
            }

            R.id.nav_languages -> {
                val intent = Intent(this, LanguageActivity::class.java)
                startActivity(intent)
            }

        }

        binding.drawerLayout.closeDrawer(GravityCompat.START)

        return true
    }

    /**
     * Confirming calls finishAffinity, which finishes this activity and every activity below it in
     * the same task.
     */
    private fun showExitConfirmationDialog() {
        MyAlertDialog(
            this, "Exit Application",
            getString(R.string.no),
            getString(R.string.yes),
            "Are you sure you want to exit?",
            R.drawable.ic_history
        ) {
            finishAffinity()
        }

    }

    /**
     * Runs each time the screen comes back. It reapplies the locale, then requests the
     * search-number interstitial only when none is cached, storing the loaded ad in
     * PhoneNumberTracker so later resumes skip the request. Finally it clears the app-open flag
     * that the drawer actions set.
     */
    override fun onResume() {
        super.onResume()
        setLocale()
        if (PhoneNumberTracker.interstitialAdSearchNumber == null)
            loadHighAdmobInterstitial(
                getString(R.string.admob_search_number_interistitial),
                getString(R.string.admob_high_search_number_interistitial)
            ) { interstitial ->
                PhoneNumberTracker.interstitialAdSearchNumber = interstitial

            }
        Log.d("interstitialAdFlow", "onResume: ")
        setCanShowAppOpen(false)
    }


    /**
     * Fills the app title and drawer item titles from string resources at run time, so they come
     * from the current resources rather than from the menu layout. It also registers the drawer
     * listener again.
     */
    private fun setViewsText() {
        binding.tvAppTitle.text = getString(R.string.number_locator)
        val menu = binding.navView.menu
        menu.findItem(R.id.nav_rate_us).title = getString(R.string.rate_us)
        menu.findItem(R.id.more_apps).title = getString(R.string.more_apps)
        menu.findItem(R.id.nav_share_app).title = getString(R.string.share)
        menu.findItem(R.id.nav_privacy_policy).title = getString(R.string.privacy_policy)
        menu.findItem(R.id.nav_languages).title = getString(R.string.language)
        binding.navView.setNavigationItemSelectedListener(this)
    }

    /**
     * Builds the starting tab state. Any fragment the FragmentManager still holds under one of the
     * four tags, as after a recreation, is removed, and then the locator is added and shown.
     * Commits are queued in call order, so the removals run before the add. activeFragment is
     * first set to the lazy locator instance, the same object added here. When the lazy lookup
     * returned a restored locator, that instance is removed and then re-added.
     */
    private fun loadCustomBottomBar() {
        activeFragment = locatorFragment
        // Check if fragments are already added
        val locatorFragment = supportFragmentManager.findFragmentByTag(TAG_LOCATOR)
        val gpsTrackerFragment = supportFragmentManager.findFragmentByTag(TAG_GPS_TRACKER)
        val toolsFragment = supportFragmentManager.findFragmentByTag(TAG_TOOLS)
        val savedPlacesFragment = supportFragmentManager.findFragmentByTag(TAG_SAVED_PLACES)

        // Remove existing fragments if they exist
        if (locatorFragment != null) {
            supportFragmentManager.beginTransaction().remove(locatorFragment).commit()
        }
        if (gpsTrackerFragment != null) {
            supportFragmentManager.beginTransaction().remove(gpsTrackerFragment).commit()
        }
        if (toolsFragment != null) {
            supportFragmentManager.beginTransaction().remove(toolsFragment).commit()
        }
        if (savedPlacesFragment != null) {
            supportFragmentManager.beginTransaction().remove(savedPlacesFragment).commit()
        }

        // Add the locator fragment and show it
        supportFragmentManager.beginTransaction()
            .add(R.id.main_container, this.locatorFragment, TAG_LOCATOR)
            .show(activeFragment!!)
            .commit()

        setViewsText()
    }

    /**
     * Swaps tabs by removing the active fragment and adding the chosen one in two separate
     * commits, which run in that order; the old fragment's view is destroyed, not hidden. An index
     * outside 1..4 only updates selectedFragment, and the method always returns true. Example:
     * tapping tools while on the locator gives setFragment(3), which removes the locator, adds
     * toolsFragment under TAG_TOOLS and turns the tools label to app_color.
     */
    private fun setFragment(index: Int): Boolean {
        selectedFragment = index
        when (index) {

            1 -> {
                supportFragmentManager.beginTransaction().remove(activeFragment!!).commit()
                supportFragmentManager.beginTransaction()
                    .add(R.id.main_container, locatorFragment, TAG_LOCATOR)
                    .commit()
                activeFragment = locatorFragment
                changeImgAndTvViews(index)
            }

            2 -> {
                supportFragmentManager.beginTransaction().remove(activeFragment!!).commit()
                supportFragmentManager.beginTransaction()
                    .add(R.id.main_container, gpsTrackerFragment, TAG_GPS_TRACKER)
                    .commit()
                activeFragment = gpsTrackerFragment
                changeImgAndTvViews(index)
            }

            3 -> {
                supportFragmentManager.beginTransaction().remove(activeFragment!!).commit()
                supportFragmentManager.beginTransaction()
                    .add(R.id.main_container, toolsFragment, TAG_TOOLS)
                    .commit()
                activeFragment = toolsFragment
                changeImgAndTvViews(index)
            }

            4 -> {
                supportFragmentManager.beginTransaction().remove(activeFragment!!).commit()
                supportFragmentManager.beginTransaction()
                    .add(R.id.main_container, savedPlacesFragment, TAG_SAVED_PLACES)
                    .commit()
                activeFragment = savedPlacesFragment
                changeImgAndTvViews(index)
            }

        }
        return true
    }

    /**
     * Reading each lazy property here resolves it, which creates instances for any tab that was
     * never opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.beginTransaction()
            .remove(locatorFragment)
            .remove(gpsTrackerFragment)
            .remove(toolsFragment)
            .remove(savedPlacesFragment)
    }

    /**
     * Each tab ignores taps while its own fragment is active, so tapping the current tab again
     * never triggers a remove and re-add.
     */
    private fun initBottomViews() {
        binding.llLocator.setOnClickListener {
            if (activeFragment is LocatorFragment) return@setOnClickListener
            setFragment(1)
        }
        binding.llGps.setOnClickListener {
            if (activeFragment is GpsTrackerFragment) return@setOnClickListener
            setFragment(2)
        }
        binding.llTools.setOnClickListener {
            if (activeFragment is ToolsFragment) return@setOnClickListener
            setFragment(3)
        }
        binding.llSavedPlaces.setOnClickListener {
            if (activeFragment is SavedPlacesFragment) return@setOnClickListener
            setFragment(4)
        }
    }

    /**
     * Sets the bar's look for the index in the current mode. The chosen tab gets its _sel icon and
     * app_color text. The other tabs get unselected icons and light_text_color in night mode, or
     * the _black icon variants and dark_text_color in day mode. The title follows the tab, and
     * only tab 4 shows the add-place icon and hides the night-mode toggle. Any other index changes
     * nothing.
     */
    private fun changeImgAndTvViews(index: Int) {
        if (isNightMode) {
            when (index) {
                1 -> {
                    binding.apply {
                        ivLocator.setImageResource(R.drawable.ic_locator_nav_sel)
                        ivGps.setImageResource(R.drawable.ic_gps_tracker_nav_unsel)
                        ivTools.setImageResource(R.drawable.ic_tools_nav_unsel)
                        ivSavedPlaces.setImageResource(R.drawable.ic_saved_places_nav_unsel)
                        tvLocator.setTextColor(getColor(R.color.app_color))
                        tvGps.setTextColor(getColor(R.color.light_text_color))
                        tvTools.setTextColor(getColor(R.color.light_text_color))
                        tvSavedPlaces.setTextColor(getColor(R.color.light_text_color))
                        tvAppTitle.text = getString(R.string.number_locator)
                        ivAddNewPlaceIcon.visibility = View.GONE
                        ivMode.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    binding.apply {
                        ivLocator.setImageResource(R.drawable.ic_locator_nav_unsel)
                        ivGps.setImageResource(R.drawable.ic_gps_tracker_nav_sel)
                        ivTools.setImageResource(R.drawable.ic_tools_nav_unsel)
                        ivSavedPlaces.setImageResource(R.drawable.ic_saved_places_nav_unsel)
                        tvLocator.setTextColor(getColor(R.color.light_text_color))
                        tvGps.setTextColor(getColor(R.color.app_color))
                        tvTools.setTextColor(getColor(R.color.light_text_color))
                        tvSavedPlaces.setTextColor(getColor(R.color.light_text_color))
                        tvAppTitle.text = getString(R.string.gps_tracker)
                        ivAddNewPlaceIcon.visibility = View.GONE
                        ivMode.visibility = View.VISIBLE
                    }
                }

                3 -> {
                    binding.apply {
                        ivLocator.setImageResource(R.drawable.ic_locator_nav_unsel)
                        ivGps.setImageResource(R.drawable.ic_gps_tracker_nav_unsel)
                        ivTools.setImageResource(R.drawable.ic_tools_nav_sel)
                        ivSavedPlaces.setImageResource(R.drawable.ic_saved_places_nav_unsel)
                        tvLocator.setTextColor(getColor(R.color.light_text_color))
                        tvGps.setTextColor(getColor(R.color.light_text_color))
                        tvTools.setTextColor(getColor(R.color.app_color))
                        tvSavedPlaces.setTextColor(getColor(R.color.light_text_color))
                        tvAppTitle.text = getString(R.string.tools)
                        ivAddNewPlaceIcon.visibility = View.GONE
                        ivMode.visibility = View.VISIBLE
                    }
                }

                4 -> {
                    binding.apply {
                        ivLocator.setImageResource(R.drawable.ic_locator_nav_unsel)
                        ivGps.setImageResource(R.drawable.ic_gps_tracker_nav_unsel)
                        ivTools.setImageResource(R.drawable.ic_tools_nav_unsel)
                        ivSavedPlaces.setImageResource(R.drawable.ic_saved_places_nav_sel)
                        tvLocator.setTextColor(getColor(R.color.light_text_color))
                        tvGps.setTextColor(getColor(R.color.light_text_color))
                        tvTools.setTextColor(getColor(R.color.light_text_color))
                        tvSavedPlaces.setTextColor(getColor(R.color.app_color))
                        tvAppTitle.text = getString(R.string.saved_places)
                        ivAddNewPlaceIcon.visibility = View.VISIBLE
                        ivMode.visibility = View.GONE
                    }
                }
            }
        } else {
            when (index) {
                1 -> {
                    binding.apply {
                        ivLocator.setImageResource(R.drawable.ic_locator_nav_sel)
                        ivGps.setImageResource(R.drawable.ic_gps_tracker_nav_unsel_black)
                        ivTools.setImageResource(R.drawable.ic_tools_nav_unsel_black)
                        ivSavedPlaces.setImageResource(R.drawable.ic_saved_places_nav_unsel_blck)
                        tvLocator.setTextColor(getColor(R.color.app_color))
                        tvGps.setTextColor(getColor(R.color.dark_text_color))
                        tvTools.setTextColor(getColor(R.color.dark_text_color))
                        tvSavedPlaces.setTextColor(getColor(R.color.dark_text_color))
                        tvAppTitle.text = getString(R.string.number_locator)
                        ivAddNewPlaceIcon.visibility = View.GONE
                        ivMode.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    binding.apply {
                        ivLocator.setImageResource(R.drawable.ic_locator_nav_unsel_black)
                        ivGps.setImageResource(R.drawable.ic_gps_tracker_nav_sel)
                        ivTools.setImageResource(R.drawable.ic_tools_nav_unsel_black)
                        ivSavedPlaces.setImageResource(R.drawable.ic_saved_places_nav_unsel_blck)
                        tvLocator.setTextColor(getColor(R.color.dark_text_color))
                        tvGps.setTextColor(getColor(R.color.app_color))
                        tvTools.setTextColor(getColor(R.color.dark_text_color))
                        tvSavedPlaces.setTextColor(getColor(R.color.dark_text_color))
                        tvAppTitle.text = getString(R.string.gps_tracker)
                        ivAddNewPlaceIcon.visibility = View.GONE
                        ivMode.visibility = View.VISIBLE
                    }
                }

                3 -> {
                    binding.apply {
                        ivLocator.setImageResource(R.drawable.ic_locator_nav_unsel_black)
                        ivGps.setImageResource(R.drawable.ic_gps_tracker_nav_unsel_black)
                        ivTools.setImageResource(R.drawable.ic_tools_nav_sel)
                        ivSavedPlaces.setImageResource(R.drawable.ic_saved_places_nav_unsel_blck)
                        tvLocator.setTextColor(getColor(R.color.dark_text_color))
                        tvGps.setTextColor(getColor(R.color.dark_text_color))
                        tvTools.setTextColor(getColor(R.color.app_color))
                        tvSavedPlaces.setTextColor(getColor(R.color.dark_text_color))
                        tvAppTitle.text = getString(R.string.tools)
                        ivAddNewPlaceIcon.visibility = View.GONE
                        ivMode.visibility = View.VISIBLE
                    }
                }

                4 -> {
                    binding.apply {
                        ivLocator.setImageResource(R.drawable.ic_locator_nav_unsel_black)
                        ivGps.setImageResource(R.drawable.ic_gps_tracker_nav_unsel_black)
                        ivTools.setImageResource(R.drawable.ic_tools_nav_unsel_black)
                        ivSavedPlaces.setImageResource(R.drawable.ic_saved_places_nav_sel)
                        tvLocator.setTextColor(getColor(R.color.dark_text_color))
                        tvGps.setTextColor(getColor(R.color.dark_text_color))
                        tvTools.setTextColor(getColor(R.color.dark_text_color))
                        tvSavedPlaces.setTextColor(getColor(R.color.app_color))
                        tvAppTitle.text = getString(R.string.saved_places)
                        ivAddNewPlaceIcon.visibility = View.VISIBLE
                        ivMode.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * A launch whose ACTION_STOP_SPEEDO_METER_SERVICE extra is true stops LocationService; a
     * missing extra reads as false and leaves the service running. The check runs from onCreate,
     * so it applies to the intent that created this activity.
     */
    private fun checkIncomingIntent() {
        if (intent != null) {
            if (intent.getBooleanExtra(
                    "ACTION_STOP_SPEEDO_METER_SERVICE",
                    false
                )
            ) {
                stopService(Intent(this, LocationService::class.java))
            }
        }
    }

    /**
     * The lazy lookups, loadCustomBottomBar and setFragment use these tags to find fragments in
     * the FragmentManager, so each tab's tag must stay distinct and unchanged across launches.
     */
    companion object {
        const val TAG_GPS_TRACKER = "GpsTrackerFragment"
        const val TAG_LOCATOR = "LocatorFragment"
        const val TAG_SAVED_PLACES = "SavedPlacesFragment"
        const val TAG_TOOLS = "ToolsFragment"

        /**
         * Permission request codes; the three values differ so a result callback can tell which
         * request it answers.
         */
        val CAMERA_PERMISSION_REQUEST_CODE = 1001
        val LOCATION_PERMISSION_REQUEST_CODE = 1002
        val MEDIA_PERMISSION_REQUEST_CODE = 1003
    }
}
