/*
 * Shows a four-page swipeable help walkthrough with a tab-dot indicator, a Next button, a Done
 * button on the last page, and a native ad. onCreate first styles the system bars from the stored
 * night-mode flag. It then starts a background preload of the main screen's native ad into
 * PhoneNumberTracker and wires the pager, indicator and buttons. Done opens MainActivity only once
 * baseConfig reports the help permission as granted.
 */
package fenrato.gpslocation.ui.activities.helpActivity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.loadAndReturnAd
import fenrato.gpslocation.admob_ads.showLoadedNativeAd
import fenrato.gpslocation.databinding.ActivityHelpBinding
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.utils.beGone
import fenrato.gpslocation.utils.beInvisible
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.baseConfig
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.toast

class HelpActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHelpBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Read from the "MODE" preferences in onCreate, defaulting to false; when true, light status
     * bars are switched off so the icons show light.
     */
    private var isNightMode: Boolean = false
    private lateinit var mViewPager : ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        // Clears the translucent-status flag so the transparent status bar color set above shows;
        // the layout-fullscreen flag next lets content draw under the bar.
        window.attributes.flags = window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        sharedPreferences =
            getSharedPreferences("MODE", MODE_PRIVATE)
        isNightMode = sharedPreferences.getBoolean("nightMode", false)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // Overrides the light-status-bar flag set above, so night mode gets light icons.
        windowInsetsController.isAppearanceLightStatusBars = !isNightMode

        // Preload the main screen's native ad
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO dispatcher; a null ad is dropped, and a loaded one is handed to the
            // main thread, where it is set on the tracker's mainActivityNativeAd.
            loadAndReturnAd(this@HelpActivity, getString(R.string.admob_high_main_native_ad),
                getString(R.string.admob_main_native_ad)) { ad ->
                ad?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        PhoneNumberTracker.mainActivityNativeAd.value = ad
                    }
                }
            }
        }
        handleNativeAd()

        mViewPager = binding.viewPager
        mViewPager.adapter = HelpPagerAdapter(this,this)

        // Keeps one page on each side of the current one alive.
        mViewPager.offscreenPageLimit = 1

        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                // Position 3 is the last of the adapter's four pages; Next turns invisible rather
                // than gone so it keeps its layout space, and Done is gone on every other page.
                if (position == 3) {
                    binding.btnNext.beInvisible()
                    binding.btnDone.beVisible()

                } else {

                    binding.btnNext.beVisible()
                    binding.btnDone.beGone()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The empty configuration callback leaves each tab untitled, so the indicator is one plain
        // tab per page that follows swipes.
        TabLayoutMediator(binding.pageIndicator, mViewPager) { _, _ -> }.attach()
        binding.btnNext.setOnClickListener {
            // No bound check here: Next is hidden on the last page, so it can only be pressed
            // while a next page exists.
            mViewPager.setCurrentItem(getItem() + 1, true)
        }
        binding.btnDone.setOnClickListener {
            val item: Int = getItem()

            // Goes on only when the current position is greater than the pager view's child count;
            // otherwise the click does nothing.
            if (item > mViewPager.childCount) {

                if (baseConfig.isHelpPermissionGranted) {
                    // Sets the first-open flag before leaving; CLEAR_TOP with finish() takes this
                    // screen off the back stack.
                    baseConfig.isFirstTimeAppOpen = true
                    val intent = Intent(this, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
                else {

                    toast(resources.getString(R.string.permission_msg),Toast.LENGTH_SHORT)
                }
            }
        }
    }

    private fun getItem(): Int {
        return mViewPager.currentItem
    }
    private fun handleNativeAd(){
        // Without a network the ad container is hidden and no observer is registered.
        if (isNetworkAvailable()) {
            binding.adView.visibility = View.VISIBLE
            // Observed with this activity as lifecycle owner, so each ad emitted while the screen
            // is active is inflated into flNative with the native ad layout.
            PhoneNumberTracker.helpActivityNativeAd.observe(this) { ad ->
                    Log.d("TAG", "handleNativeAd: help activity native is not null")
                    showLoadedNativeAd(this,
                        binding.flNative,
                        R.layout.layout_admob_native_ad,
                        ad,
                        true)
                }
        } else {
            binding.adView.visibility = View.GONE

        }
    }

}
