/*
 * Shows the details of a searched phone number: the number, its country, a name and a map marker
 * at a place found for that country, with buttons to call, message, add to contacts or open the
 * blocked-numbers screen. onCreate reads the intent extras. Only when all five checked extras are
 * present does setResult resolve a position, either from a rotating list of fixed coordinates for
 * India or through findUserLocation, and then setOnMapResult and showOnMap draw it. getMyLocation
 * writes the device's last fix into the same contactLocation. The call button goes through
 * handlePermission, which either runs its callback at once or stores it until
 * onRequestPermissionsResult answers.
 */
package fenrato.gpslocation.ui.activities

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrato.gpslocation.BaseClass
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.isTimeDifferenceGreaterThan20Seconds
import fenrato.gpslocation.admob_ads.loadAndShowNativeAd
import fenrato.gpslocation.admob_ads.setCanShowAppOpen
import fenrato.gpslocation.admob_ads.setTimeWhenPreviousIntrShowed
import fenrato.gpslocation.admob_ads.showAdmobInterstitial
import fenrato.gpslocation.databinding.ActivitySearchNumberDetailsBinding
import fenrato.gpslocation.ui.ResumeLoadingDialog
import fenrato.gpslocation.utils.DataStoreDb
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.findUserLocation
import fenrato.gpslocation.utils.getPermissionString
import fenrato.gpslocation.utils.hasPermission
import fenrato.gpslocation.utils.isMarshmallowPlus
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.launchActivityIntent
import fenrato.gpslocation.utils.launchSendSMSIntent
import fenrato.gpslocation.utils.setStatusBarMargin
import fenrato.gpslocation.utils.toast

/**
 * Hilt generates the Hilt_ superclass from BaseClass and injects dataStoreDb during
 * super.onCreate, so the field is usable from then on.
 */
@AndroidEntryPoint(BaseClass::class)
class SearchNumberDetailsActivity : Hilt_SearchNumberDetailsActivity() {

    /**
     * Properties
     */
    private val TAG = "SearchNumberDetailsActivity"
    /**
     * Request code passed to requestPermissions and compared in onRequestPermissionsResult. The
     * stored callback runs only when the two match.
     */
    private val GENERIC_PERM_HANDLER = 100
    private var countryName: String? = null
    /**
     * The number shown on screen and the one every action button uses. While it is null,
     * handleAction does nothing.
     */
    private var fullNumberWithPlus: String? = null
    private var mapFragment: SupportMapFragment? = null

    /**
     * Name shown when the typed number differs from contactNumber.
     */
    var nameFromContacts: String? = null
    private var client: FusedLocationProviderClient? = null
    private var googleMap: GoogleMap? = null
    /**
     * Set by each showOnMap draw. It stays null when contactLocation was null at that draw, and
     * setOnMapResult clears the map only when it is non-null.
     */
    private var markerOptions: MarkerOptions? = null
    /**
     * Marker and camera target. getMyLocation fills it only while it is null, and the setResult
     * callbacks overwrite it with the searched place.
     */
    var contactLocation: LatLng? = null
    private var myLocation: LatLng? = null
    var contactName: String? = null
    var contactNumber: String? = null
    var etPhoneNumber: String? = null
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Read once in onCreate. It picks the raw dark map style in showOnMap and the status bar icon
     * tint.
     */
    private var isNightMode = false
    @Inject
    lateinit var dataStoreDb: DataStoreDb

    /**
     * DataBindings
     */
    lateinit var binding: ActivitySearchNumberDetailsBinding
    override var isAskingPermissions: Boolean = false
    /**
     * Holds the callback of a pending permission request until the result arrives.
     */
    override var actionOnPermission: ((granted: Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchNumberDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        // Clearing the translucent flag lets statusBarColor apply, and LAYOUT_FULLSCREEN draws
        // content behind the status bar, which is why setStatusBarMargin pushes the header down.
        window.attributes.flags =
            window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE)
        isNightMode = sharedPreferences?.getBoolean("nightMode", false) ?: false
        // Dark status bar icons are used in day mode and light icons in night mode.
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = isNightMode.not()
        setStatusBarMargin(this, R.id.header)
        if (isTimeDifferenceGreaterThan20Seconds()) {
            // The time is stored before the network check, so it is recorded even when no
            // interstitial is shown.
            setTimeWhenPreviousIntrShowed(System.currentTimeMillis())
            val loadingDialog = ResumeLoadingDialog(this)
            if (isNetworkAvailable()) {
                loadingDialog.show()
                // The first callback does nothing, the second dismisses the loading dialog at once
                // and the third dismisses it after 1000 ms.
                showAdmobInterstitial(
                    {},
                    {
                        loadingDialog.dismiss()
                    },
                    {
                        val handler = Handler()
                        handler.postDelayed({
                            loadingDialog.dismiss()
                        }, 1000)
                    }
                )
            }
        }
        handleNativeAd()
        contactName = intent.getStringExtra("contactName")
        countryName = intent.getStringExtra("countryName")
        fullNumberWithPlus = intent.getStringExtra("fullNumberWithPlus")
        contactNumber = intent.getStringExtra("contactNumber")
        etPhoneNumber = intent.getStringExtra("etPhoneNumber")
        nameFromContacts = intent.getStringExtra("myContactsHelper")
        // contactName is not required here, so the screen can fill with a null name when the
        // numbers match.
        if (countryName != null && fullNumberWithPlus != null && contactNumber != null && etPhoneNumber != null && nameFromContacts != null) {
            setResult()
        }
        initViews()
        handleClicks()
    }

    private fun initViews() {
        // A nullable cast, so when the fragment is absent every later map call is skipped through
        // the safe calls.
        mapFragment = supportFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment?
        client = LocationServices.getFusedLocationProviderClient(this)
        getMyLocation()
    }

    private fun getMyLocation() {
        // Returns silently when neither location permission is held. Nothing is requested here, so
        // only the searched place is drawn.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val task = client?.lastLocation
        // A null location, meaning no fix is cached, is ignored.
        task?.addOnSuccessListener { location ->
            if (location != null && contactLocation == null) {
                contactLocation = LatLng(location.latitude, location.longitude)
                // This stores the device's last known fix in contactLocation, the same field
                // setResult fills, only until the searched place is known, so it never replaces
                // that place. The camera zooms to 7, then to 15 after 200 ms.
                showOnMap(7f, 15f, 200, resources.getString(R.string.current_location))
            }
        }
    }

    private fun handleClicks() {
        binding.backArrow.setOnClickListener {
            finish()
        }
        binding.makeCall.setOnClickListener {
            handleAction("Call")
        }
        binding.sendMessage.setOnClickListener {
            handleAction("Message")
        }
        binding.addContactToBook.setOnClickListener {
            handleAction("AddNumber")
        }
        binding.block.setOnClickListener {
            // The system blocked-numbers screen is opened. As with the other actions,
            // setCanShowAppOpen(true) is set on leaving, and onResume sets it back to false on
            // return.
            val telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager
            startActivity(telecomManager.createManageBlockedNumbersIntent())
            setCanShowAppOpen(true)
        }
    }


    /**
     * Zooms to 0, then to 5.2 after 1000 ms, labelling the marker with nameDetail. setResult
     * therefore sets that text before calling here. Any exception thrown while requesting the map
     * is swallowed.
     */
    fun setOnMapResult() {
        if (contactLocation != null) {
            try {
                mapFragment?.getMapAsync { readyMap ->
                    this.googleMap = readyMap
                    if (null != markerOptions) readyMap.clear()
                    readyMap.setOnMapClickListener { }
                }
                binding.viewSearchresult.beVisible()
                showOnMap(
                    0f,
                    5.2f,
                    1000,
                    binding.nameDetail.text.toString()
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The action must match one of the three strings exactly. Any other string does nothing.
     */
    private fun handleAction(action: String) {
        fullNumberWithPlus?.let { data ->
            when (action) {
                "Message" -> {
                    launchSendSMSIntent(data)
                    setCanShowAppOpen(true)
                }
                "Call" -> {
                    initCall(data)
                    setCanShowAppOpen(true)
                }
                "AddNumber" -> {
                    sendToPhoneBook(data)
                    setCanShowAppOpen(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setCanShowAppOpen(false)
    }

    /**
     * An empty number places no call and shows no message.
     */
    private fun initCall(number: String) {
        Log.d(TAG, "initCall: ")
        if (number.isNotEmpty()) {
            Log.d(TAG, "initCall: startCallIntent")
            startCallIntent(
                number
            )
        }
    }

    override fun startCallIntent(recipient: String) {
        launchCallIntent(
            recipient,
            null
        )
    }

    /**
     * With the permission granted (id 9, resolved by hasPermission and getPermissionString),
     * ACTION_CALL places the call directly. Otherwise ACTION_DIAL only opens the dialer with the
     * number. startCallIntent always passes a null handle, so the account extra is never added on
     * that path.
     */
    override fun launchCallIntent(recipient: String, handle: PhoneAccountHandle?) {
        handlePermission(9) {
            val action: String =
                if (it) Intent.ACTION_CALL else Intent.ACTION_DIAL
            Intent(action).apply {
                data = Uri.fromParts(
                    "tel",
                    recipient,
                    null
                )
                if (handle != null && isMarshmallowPlus()) {
                    putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
                }
                launchActivityIntent(this)
            }
        }
    }

    /**
     * Opens the system insert-contact screen with the number in the PHONE extra. The one data row
     * carries only the photo MIME type and no photo value.
     */
    private fun sendToPhoneBook(phoneNumber: String) {
        val contact: ArrayList<ContentValues> = ArrayList()
        val contactUri = ContactsContract.Contacts.CONTENT_URI
        val rowContact = ContentValues()
        rowContact.put(
            ContactsContract.RawContacts.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        )
        contact.add(rowContact)
        val insertIntent = Intent(Intent.ACTION_INSERT, contactUri)
        insertIntent.putParcelableArrayListExtra(
            ContactsContract.Intents.Insert.DATA,
            contact
        )
        insertIntent.putExtra(
            ContactsContract.Intents.Insert.PHONE,
            phoneNumber
        )
        startActivity(insertIntent)
    }

    /**
     * Each call clears the map first, so at most one marker is shown. For example, zoom 7,
     * secondZoom 15 and duration 200 animate to 7, then to 15 after 200 ms. A secondZoom of 0
     * skips the second step, and a null contactLocation leaves the map cleared with no marker.
     */
    private fun showOnMap(zoom: Float, secondZoom: Float, duration: Long, text: String) {
        mapFragment?.getMapAsync { googleMap ->
            this.googleMap = googleMap
            googleMap?.clear()
            val uiSettings = this.googleMap?.uiSettings
            uiSettings?.isCompassEnabled = false
            if (isNightMode) {
                val style =
                    MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style)
                this.googleMap?.setMapStyle(style)
            }
            markerOptions =
                contactLocation?.let {
                    MarkerOptions()
                        .position(it)
                        .title(text)
                }
            markerOptions?.let { this.googleMap?.addMarker(it) }
            contactLocation?.let { latLng ->
                myLocation = latLng
                this.googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        zoom
                    )
                )
                if (secondZoom != 0f) {
                    Handler().postDelayed({
                        this.googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng,
                                secondZoom
                            )
                        )
                    }, duration)
                }
            }
        }
    }

    override fun handlePermission(permissionId: Int, callback: (granted: Boolean) -> Unit) {
        // Dropping the old callback first means a result from an earlier request cannot run this
        // one. When the permission is already held, the callback runs synchronously and no dialog
        // appears.
        actionOnPermission = null
        if (hasPermission(permissionId)) {
            callback(true)
        } else {
            isAskingPermissions = true
            actionOnPermission = callback
            ActivityCompat.requestPermissions(
                this,
                arrayOf(getPermissionString(permissionId)),
                GENERIC_PERM_HANDLER
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reset even for other request codes or empty results, so the flag never stays set after a
        // dialog closes.
        isAskingPermissions = false
        if (requestCode == GENERIC_PERM_HANDLER && grantResults.isNotEmpty()) {
            // Only the first result is read because a single permission is requested. An empty
            // result, as on a cancelled dialog, invokes nothing.
            actionOnPermission?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Cycles through six fixed positions across searches. A stored 0 yields the first and saves 1,
     * and so on, until 5 yields the sixth and saves 0. Any other stored value invokes nothing and
     * saves nothing, leaving contactLocation unchanged.
     */
    private fun getIndianLocation(callBack: (location: LatLng) -> Unit) {
        dataStoreDb.getInt("City") { city ->
            when (city) {
                0 -> {
                    callBack(LatLng(26.8601722, 80.9221328)) // Lucknow
                    dataStoreDb.saveInt("City", 1)
                }
                1 -> {
                    callBack(LatLng(25.593480, 85.127085)) // Patna
                    dataStoreDb.saveInt("City", 2)
                }
                2 -> {
                    callBack(LatLng(23.229088, 77.410962)) // Bhopal
                    dataStoreDb.saveInt("City", 3)
                }
                3 -> {
                    callBack(LatLng(17.391182, 78.466818)) // Telangana
                    dataStoreDb.saveInt("City", 4)
                }
                4 -> {
                    callBack(LatLng(23.260935, 77.412619)) // Madhya Pradesh
                    dataStoreDb.saveInt("City", 5)
                }
                5 -> {
                    callBack(LatLng(26.449116, 80.334187)) // Uttar Pradesh - Kanpur
                    dataStoreDb.saveInt("City", 0)
                }
            }
        }
    }

    private fun setResult(name: String? = null) {
        // Number and country are shown before the network check, so they appear even offline,
        // where only a toast follows and no position is resolved here.
        binding.numberDetail.text = fullNumberWithPlus
        binding.txtLocationDetail.text = countryName
        if (isNetworkAvailable()) {
            Log.d(TAG, "searchResult: $countryName")
            // This is an exact, case-sensitive match. The India branch names the contact the same
            // way as the other branch below.
            if (countryName == "India") {
                getIndianLocation {
                    contactLocation = it
                    binding.nameDetail.text = if (etPhoneNumber == contactNumber) contactName else nameFromContacts
                    setOnMapResult()
                }
                Log.d(TAG, "searchResult:India $contactLocation ")
            } else {
                findUserLocation(
                    countryName
                ) {
                    // The update is moved onto the main thread, since the callback's thread is not
                    // fixed here and the views must be touched on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        contactLocation = it
                        // The contact's name is shown only when the typed number equals the
                        // contact number. Otherwise the name found in the contacts is shown.
                        if (etPhoneNumber == contactNumber) {
                            binding.nameDetail.text = contactName
                        } else {
                            binding.nameDetail.text = nameFromContacts
                        }
                        setOnMapResult()
                    }
                }
            }
        } else {
            toast(
                getString(R.string.check_internet_connection),
                Toast.LENGTH_SHORT
            )
        }
    }
    /**
     * The network is checked once in onCreate. Offline, the ad container is hidden and no ad is
     * requested.
     */
    private fun handleNativeAd() {
        if (isNetworkAvailable()) {
            binding.adView.visibility = View.VISIBLE
            loadAndShowNativeAd(
                binding.flNative,
                R.layout.layout_admob_native_ad, getString(R.string.admob_native_ad_small),
                true,
                {
                })
        } else {
            binding.adView.visibility = View.GONE
        }
    }

}
