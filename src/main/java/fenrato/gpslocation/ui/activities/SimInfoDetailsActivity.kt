/*
 * Shows the dial codes of one mobile carrier, chosen by the "title" string extra of the launching
 * intent. onCreate first sets up the window so the layout draws under a transparent status bar,
 * and picks the status-bar icon shade from the "nightMode" flag in the "MODE" preferences. It may
 * then show an interstitial ad behind a loading dialog, and finally calls initViews and
 * handleClicks. The title must be read before initViews, because initViews matches it against
 * carrier string resources to decide which codes to show.
 */
package fenrato.gpslocation.ui.activities

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.isTimeDifferenceGreaterThan20Seconds
import fenrato.gpslocation.admob_ads.setTimeWhenPreviousIntrShowed
import fenrato.gpslocation.admob_ads.showAdmobInterstitial
import fenrato.gpslocation.databinding.ActivitySimInfoDetailsBinding
import fenrato.gpslocation.ui.ResumeLoadingDialog
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.setStatusBarMargin

class SimInfoDetailsActivity : AppCompatActivity() {
    /**
     * Set in onCreate before initViews and handleClicks run, and both of them read it.
     */
    private lateinit var binding: ActivitySimInfoDetailsBinding
    /**
     * Stays null when the intent has no "title" extra. The header text is then empty, and no
     * branch in initViews matches, because a null receiver of equals only equals null and
     * getString never returns null.
     */
    private var title: String? = null
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Defaults to false when the key has never been stored, so a fresh install gets the light
     * status-bar appearance.
     */
    private var isNightMode: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimInfoDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.window.statusBarColor = resources.getColor(android.R.color.transparent)
        // Clearing the translucent flag lets the transparent statusBarColor from the line above
        // take effect instead of a system scrim.
        this.window.attributes.flags =
            this.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        // The light status-bar flag set here is overridden below by isAppearanceLightStatusBars;
        // the light navigation-bar flag stays as set.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE)
        isNightMode = sharedPreferences.getBoolean("nightMode", false)

        // A light appearance means dark icons: with nightMode false this is true and the icons are
        // dark; with nightMode true the icons turn light.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            !isNightMode

        // The header needs this margin because LAYOUT_FULLSCREEN lets the layout extend under the
        // status bar.
        setStatusBarMargin(this, R.id.header)



        // The timestamp is stored before the network check, so the interval restarts even when no
        // ad is attempted because the device is offline.
        if (isTimeDifferenceGreaterThan20Seconds()) {
            setTimeWhenPreviousIntrShowed(System.currentTimeMillis())
            // Built on every pass through this gate but only shown when the network is available.
            val dialog = ResumeLoadingDialog(this@SimInfoDetailsActivity)
            //showing ads only if internet available
            if (this@SimInfoDetailsActivity.isNetworkAvailable()) {
                dialog.show()
                // Of the three callbacks passed here, the first does nothing, the second dismisses
                // the dialog at once and the third dismisses it after 1000 ms.
                showAdmobInterstitial({

                    },
                    {
                        dialog.dismiss()
                    },
                    {
                        // The no-argument Handler binds to the looper of the current thread, which
                        // is the main thread here because onCreate runs on it.
                        val handler = Handler()
                        handler.postDelayed({
                            dialog.dismiss()
                        }, 1000)
                    })

            }
        }


        // Read after the ad block but before initViews, which needs it for the branch match.
        title = intent.getStringExtra("title")
        initViews()
        handleClicks()
    }

    private fun initViews() {
        binding.title.text = title

        // ignoreCase is false, so the title must match the resource text exactly, case included.
        // The first matching branch wins. If nothing matches, the six code views keep whatever
        // text the layout gives them.
        if (title.equals(resources.getString(R.string.mobilink), false)) {

            // Every branch sets the same six views. Adding a carrier needs its string resource and
            // a new else-if branch that sets all six, or stale layout text will show for any view
            // it leaves out.
            binding.tvRechargeCode.text = "123<14-digit-PIN>#"
            binding.tvMainBalanceCode.text = "*111#"
            binding.tvMessageBalanceCode.text = "1012#"
            binding.tvMainNetBalanceCode.text = "*443#"
            binding.tvKnowYourNumberCode.text = "*99#"
            binding.tvCustomerCareNumberCode.text = "111"


        } else if (title.equals(resources.getString(R.string.telenor), false)) {

            binding.tvRechargeCode.text = "555<14-digit-PIN>#"
            binding.tvMainBalanceCode.text = "*444#"
            binding.tvMessageBalanceCode.text = "*111#"
            binding.tvMainNetBalanceCode.text = "*999#"
            binding.tvKnowYourNumberCode.text = "*8888#"
            binding.tvCustomerCareNumberCode.text = "345"


        }
        else if (title.equals(resources.getString(R.string.zong), false)) {

            binding.tvRechargeCode.text = "101<14-digit-PIN>#"
            binding.tvMainBalanceCode.text = "*222#"
            binding.tvMessageBalanceCode.text = "*102#"
            binding.tvMainNetBalanceCode.text = "*102#"
            binding.tvKnowYourNumberCode.text = "*8#"
            binding.tvCustomerCareNumberCode.text = "310"


        }

        else if (title.equals(resources.getString(R.string.ufone), false)) {

            binding.tvRechargeCode.text = "123<14-digit-PIN>#"
            binding.tvMainBalanceCode.text = "*124#"
            binding.tvMessageBalanceCode.text = "*126#"
            binding.tvMainNetBalanceCode.text = "*124#"
            binding.tvKnowYourNumberCode.text = "7803#"
            binding.tvCustomerCareNumberCode.text = "333"


        }
        else if (title.equals(resources.getString(R.string.airtel), false)) {

            binding.tvRechargeCode.text = "121<16-digit-PIN>#"
            binding.tvMainBalanceCode.text = "*121# or *123#"
            binding.tvMessageBalanceCode.text = "1212#"
            binding.tvMainNetBalanceCode.text = "1212#"
            binding.tvKnowYourNumberCode.text = "1219# or *282#"
            binding.tvCustomerCareNumberCode.text = "121"


        }

        else if (title.equals(resources.getString(R.string.vodafone_idea), false)) {

            binding.tvRechargeCode.text = "199<16-digit-PIN>#"
            binding.tvMainBalanceCode.text = "*199# or *111#"
            binding.tvMessageBalanceCode.text = "1992#"
            binding.tvMainNetBalanceCode.text = "1992#"
            binding.tvKnowYourNumberCode.text = "1112# or 1310#"
            binding.tvCustomerCareNumberCode.text = "199 or 198"


        }
        else if (title.equals(resources.getString(R.string.reliance_jio), false)) {

            // "---" marks a code this carrier has no entry for. It is still assigned, so the view
            // never shows leftover text.
            binding.tvRechargeCode.text = "*368#"
            binding.tvMainBalanceCode.text = "---"
            binding.tvMessageBalanceCode.text = "---"
            binding.tvMainNetBalanceCode.text = "---"
            binding.tvKnowYourNumberCode.text = "*1#"
            binding.tvCustomerCareNumberCode.text = "198 or 199"


        }
        else if (title.equals(resources.getString(R.string.bsnl), false)) {

            binding.tvRechargeCode.text = "124<16-digit-PIN>#"
            binding.tvMainBalanceCode.text = "*123# or *124#"
            binding.tvMessageBalanceCode.text = "*125#"
            binding.tvMainNetBalanceCode.text = "*124#"
            binding.tvKnowYourNumberCode.text = "*222# or *888#"
            binding.tvCustomerCareNumberCode.text = "1503 or 1800-180-1503"


        }
        else if (title.equals(resources.getString(R.string.mtnl), false)) {

            binding.tvRechargeCode.text = "444<16-digit-PIN>#"
            binding.tvMainBalanceCode.text = "*121# or *123#"
            binding.tvMessageBalanceCode.text = "1212#"
            binding.tvMainNetBalanceCode.text = "*446#"
            binding.tvKnowYourNumberCode.text = "*8888#"
            binding.tvCustomerCareNumberCode.text = "1500 or 1800-22-1500"


        }
        else if (title.equals(resources.getString(R.string.tata_docomo), false)) {

            binding.tvRechargeCode.text = "135<16-digit-PIN>#"
            binding.tvMainBalanceCode.text = "*111# or *124#"
            binding.tvMessageBalanceCode.text = "919*3#"
            binding.tvMainNetBalanceCode.text = "*111#"
            binding.tvKnowYourNumberCode.text = "*1# or *580#"
            binding.tvCustomerCareNumberCode.text = "121 or 1860-266-5555"


        }
        else if (title.equals(resources.getString(R.string.aircel), false)) {

            binding.tvRechargeCode.text = "124<16-digit-PIN>#"
            binding.tvMainBalanceCode.text = "*125# or *126#"
            binding.tvMessageBalanceCode.text = "*123#"
            binding.tvMainNetBalanceCode.text = "1261#"
            binding.tvKnowYourNumberCode.text = "*888# or *131#"
            binding.tvCustomerCareNumberCode.text = "198 or 121"


        }



    }

    /**
     * Only the back arrow is wired here, and it goes through onBackPressed, so it behaves like the
     * system back action.
     */
    private fun handleClicks() {
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }


    }

}
