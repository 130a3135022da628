/*
 * Lets the user type a phone number, pick its country and open a details screen for it, with
 * interstitial and native ads around the flow. onCreate sets up the window and ads, hides the
 * search button while the keyboard is open, then calls initViews and handleClicks to wire the
 * input. The country code picker is bound to the number field and decides validity. searchResult
 * launches SearchNumberDetailsActivity only for a valid number, and handleAction routes message,
 * call and add-contact actions the same way. Ad state is shared through the top-level values
 * timeWhenPreviousIntrShowed, interstitialAdCounter and canShowAppOpen, and through
 * PhoneNumberTracker's cached interstitial.
 */
package fenrato.gpslocation.ui.activities

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import fenrato.gpslocation.BaseClass
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.canShowAppOpen
import fenrato.gpslocation.admob_ads.interstitialAdCounter
import fenrato.gpslocation.admob_ads.isTimeDifferenceGreaterThan20Seconds
import fenrato.gpslocation.admob_ads.loadAndShowNativeAd
import fenrato.gpslocation.admob_ads.showHighAdmobInterstitial
import fenrato.gpslocation.admob_ads.timeWhenPreviousIntrShowed
import fenrato.gpslocation.databinding.ActivitySearchNumberBinding
import fenrato.gpslocation.helper.MyContactsHelper
import fenrato.gpslocation.ui.ResumeLoadingDialog
import fenrato.gpslocation.utils.DataStoreDb
import fenrato.gpslocation.utils.hideKeyboard
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.launchSendSMSIntent
import fenrato.gpslocation.utils.onTextChangeListener
import fenrato.gpslocation.utils.setStatusBarMargin
import fenrato.gpslocation.utils.toast

@AndroidEntryPoint(BaseClass::class)
class SearchNumberActivity : Hilt_SearchNumberActivity() {
    private lateinit var binding: ActivitySearchNumberBinding
    /**
     * Read from the "number" extra and null when it is absent, in which case setText leaves the
     * field empty.
     */
    private var phoneNumber: String? = null
    private var contactNumber = ""
    private var contactName = ""
    private var countryName: String? = null
    private val TAG = "SearchNumberActivity"
    private lateinit var sharedPreferences: SharedPreferences
    private var isNightMode = false

    @Inject
    lateinit var myContactsHelper: MyContactsHelper

    @Inject
    lateinit var dataStoreDb: DataStoreDb

    private var counter = 1
    /**
     * Replaced by a new dialog each time handleInterstitialAd runs.
     */
    private var dialog: ResumeLoadingDialog? = null
    private var countryCode: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        // Clearing the translucent flag lets the transparent statusBarColor set just above take
        // effect.
        window.attributes.flags =
            window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR


        // The "nightMode" flag defaults to false, so without a stored value the status bar gets
        // dark icons for a light background.
        sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE)
        isNightMode = sharedPreferences.getBoolean("nightMode", false)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = isNightMode.not()

        setStatusBarMargin(this, R.id.header)


        // The interstitial is throttled by elapsed time, and the timestamp is stored before
        // showing so a quick return to this screen does not show another one. The counter below
        // still goes up on every creation.
        if(isTimeDifferenceGreaterThan20Seconds()){
            timeWhenPreviousIntrShowed = System.currentTimeMillis()
            handleInterstitialAd()
        }
        interstitialAdCounter++
        handleNativeAd()

        // Hide the search button while the soft keyboard takes up the screen
        val contentView: View = findViewById(android.R.id.content)
        // Runs on every layout pass for the life of the activity and is never removed.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val visibleFrame = Rect()
            contentView.getWindowVisibleDisplayFrame(visibleFrame)
            val screenHeight: Int = contentView.height
            // For example, with a root height of 2000 and a visible frame bottom of 1200 the
            // keyboard takes 800 px, which is over 100, so the search button hides. With the
            // keyboard closed the difference is near zero.
            val keypadHeight = screenHeight - visibleFrame.bottom
            if (keypadHeight > 100) {
                binding.searchL.visibility = View.GONE
            } else {
                binding.searchL.visibility = View.VISIBLE
            }
        }
        initViews()
        handleClicks()
    }

    private fun initViews() {
        phoneNumber = intent.getStringExtra("number")
        Log.d(TAG, "initViews: $phoneNumber")

        binding.etPhoneNumber.setText(phoneNumber)

        binding.ccp.setDialogBackgroundColor(Color.DKGRAY)
        binding.ccp.setDialogTextColor(Color.WHITE)

        // Binding the field lets the picker combine the typed digits with the selected country,
        // which is what isValidFullNumber and fullNumberWithPlus report.
        binding.ccp.registerCarrierNumberEditText(binding.etPhoneNumber)
        Log.d(TAG, "initViews valid:" + binding.ccp.isValidFullNumber + " ")

        binding.ccp.setPhoneNumberValidityChangeListener { isValidNumber ->
            Log.d(TAG, "initViews valid 2:" + binding.ccp.isValidFullNumber + " ")
        }

        binding.etPhoneNumber.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                return@setOnEditorActionListener true
            }
            false
        }

    }

    private fun handleClicks() {
        binding.backArrow.setOnClickListener { onBackPressed() }
        binding.etPhoneNumber.onTextChangeListener { charSequence ->
            charSequence.trim().length
        }
        binding.search.setOnClickListener {
            searchResult()
        }

        // An EditText holds one editor action listener, so this replaces the one from initViews.
        // The keyboard search action now runs searchResult and consumes the event.
        binding.etPhoneNumber.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchResult()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun searchResult(searchText: String? = null) {
        counter++

        binding.etPhoneNumber.hideKeyboard(this)
        // Validity comes from the picker, so the same digits can pass or fail depending on the
        // selected country.
        if (binding.ccp.isValidFullNumber) {
            countryName = binding.ccp.selectedCountryName
            Log.d(TAG, "searchResult: $countryName")
            val intent = Intent(this, SearchNumberDetailsActivity::class.java)
            intent.putExtra("contactName", contactName)
            intent.putExtra("countryName", countryName)
            // This is the country code plus the digits with a leading plus sign, while the
            // etPhoneNumber extra below carries the text exactly as typed.
            intent.putExtra("fullNumberWithPlus", binding.ccp.fullNumberWithPlus)
            intent.putExtra("contactNumber", contactNumber)
            intent.putExtra("etPhoneNumber", binding.etPhoneNumber.text.toString())
            // Carries whatever name the contacts helper finds for the typed text, looked up at the
            // moment of searching.
            intent.putExtra(
                "myContactsHelper", myContactsHelper.getNameFromPhoneNumber(
                    binding.etPhoneNumber.text.toString()
                )
            )
            startActivity(intent)
            Log.d(TAG, "initViews valid Number ")

        } else {
            toast(
                resources.getString(R.string.invalid_number),
                Toast.LENGTH_SHORT
            )

        }

    }

    /**
     * Only "Message", "Call" and "AddNumber" do anything, and any other string is ignored even for
     * a valid number. Each branch sets canShowAppOpen after handing off to another screen.
     */
    private fun handleAction(action: String) {
        if (binding.ccp.isValidFullNumber) {
            val phoneNumberWithPlus = binding.ccp.fullNumberWithPlus
            when (action) {
                "Message" -> {
                    launchSendSMSIntent(phoneNumberWithPlus)
                    canShowAppOpen = true
                }
                "Call" -> {
                    initCall(phoneNumberWithPlus)
                    canShowAppOpen = true
                }
                "AddNumber" -> {
                    sendToPhoneBook(phoneNumberWithPlus)
                    canShowAppOpen = true

                }
            }
        } else {
            toast(resources.getString(R.string.invalid_number), Toast.LENGTH_LONG)

        }
    }

    /**
     * An empty number is skipped, and any other number goes to startCallIntent unchanged.
     */
    private fun initCall(number:String) {
        Log.d(TAG, "initCall: ")
        if (number.isNotEmpty()) {
            Log.d(TAG, "initCall: startCallIntent")
            startCallIntent(number)
        }
    }


    /**
     * Opens the system insert-contact screen with the phone number prefilled. The data list holds
     * a single row that has only the photo mimetype and no value.
     */
    private fun sendToPhoneBook(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)

        val data = ArrayList<ContentValues>()
        val contactRow = ContentValues()
        contactRow.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        )
        data.add(contactRow)

        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data)
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
        startActivity(intent)
    }

    /**
     * Shows an ad only when the network is available and an interstitial is cached. The dialog
     * appears first and is then closed by one of the callbacks.
     */
    private fun handleInterstitialAd() {
        dialog = ResumeLoadingDialog(this)

        if (isNetworkAvailable()) {
            PhoneNumberTracker.interstitialAdSearchNumber?.let { ad ->
                dialog?.show()
                showHighAdmobInterstitial(
                    ad,
                    {
                        // Both of the first two callbacks clear the cached ad, so it is never
                        // shown twice. The second callback also closes the dialog at once.
                        PhoneNumberTracker.interstitialAdSearchNumber = null
                    },
                    {
                        PhoneNumberTracker.interstitialAdSearchNumber = null
                        dialog?.dismiss()
                    },
                ) {
                    // The trailing callback closes the dialog after 1000 ms. A Handler built with
                    // no arguments posts to the current thread's looper, which is the main thread
                    // here.
                    Handler().postDelayed({
                        dialog?.dismiss()
                    }, 1000)
                }
            }
        }
    }

    private fun handleNativeAd() {
        if (isNetworkAvailable()) {
            // The container is shown only with a network connection and hidden otherwise, and the
            // empty trailing lambda ignores the load result.
            binding.adView.visibility = View.VISIBLE

            loadAndShowNativeAd(
                adFrame = binding.flNative,
                layoutRes = R.layout.layout_admob_native_ad,
                nativeId = getString(R.string.admob_native_ad_small),
                withMedia = true
            ) {}

        } else {
            binding.adView.visibility = View.GONE
        }
    }

}
