/*
 * Opens one tool screen per card; the two address cards go through openWithPermissions first. That
 * method asks the fragment's requestPermissions for whatever is missing, and
 * onRequestPermissionsResult calls it again with the same request code, so a grant picks up where
 * the tap left off. Cam address runs in two stages: camera and location first, then the media
 * permission, and only then CamActivity. A denial at any stage ends the chain with a toast.
 */
package fenrato.gpslocation.ui.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.showMainNativeAd
import fenrato.gpslocation.databinding.FragmentLocatorBinding
import fenrato.gpslocation.ui.activities.CamActivity
import fenrato.gpslocation.ui.activities.ContactActivity
import fenrato.gpslocation.ui.activities.FindAddressActivity
import fenrato.gpslocation.ui.activities.ISDCodesActivity
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.activities.STDCodesActivity
import fenrato.gpslocation.ui.activities.SearchNumberActivity
import fenrato.gpslocation.ui.activities.SimInfoActivity
import fenrato.gpslocation.utils.isTiramisuPlus
import fenrato.gpslocation.utils.toast

/**
 * The Locator tab: a card per phone and address tool. Find address needs the location
 * permission; cam address needs the camera and location, then the media permission.
 */
class LocatorFragment : Fragment() {
    private lateinit var binding: FragmentLocatorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocatorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMainNativeAd(binding.adView, binding.flNative)
        setViewsText()
        binding.clNumberTracker.setOnClickListener { open(SearchNumberActivity::class.java) }
        binding.clIsdCodes.setOnClickListener { open(ISDCodesActivity::class.java) }
        binding.clStdCodes.setOnClickListener { open(STDCodesActivity::class.java) }
        binding.clSimInfo.setOnClickListener { open(SimInfoActivity::class.java) }
        binding.clPhoneContacts.setOnClickListener { open(ContactActivity::class.java) }
        binding.clFindAddress.setOnClickListener {
            openWithPermissions(MainActivity.LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION)
        }
        binding.clCamAddress.setOnClickListener {
            openWithPermissions(MainActivity.CAMERA_PERMISSION_REQUEST_CODE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun open(screen: Class<*>) = startActivity(Intent(requireContext(), screen))

    /**
     * From API 33 (TIRAMISU) media access is split out, so READ_MEDIA_IMAGES is asked there and
     * READ_EXTERNAL_STORAGE before.
     */
    private fun mediaPermission() =
        if (isTiramisuPlus()) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    /** Opens the card's screen once every permission is held, else asks for the missing ones. */
    private fun openWithPermissions(requestCode: Int, vararg permissions: String) {
        // Keeps only the permissions not yet granted, e.g. camera held and location not gives just
        // ACCESS_FINE_LOCATION, so the dialog asks only for that.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        when {
            missing.isNotEmpty() -> requestPermissions(missing.toTypedArray(), requestCode)
            // The missing check comes first, so a screen opens or a stage advances only when
            // nothing is missing.
            requestCode == MainActivity.LOCATION_PERMISSION_REQUEST_CODE -> open(FindAddressActivity::class.java)
            // Camera and location are held, so the second stage starts with the media code; if
            // media is held too, that call lands in the else branch and opens CamActivity.
            requestCode == MainActivity.CAMERA_PERMISSION_REQUEST_CODE ->
                openWithPermissions(MainActivity.MEDIA_PERMISSION_REQUEST_CODE, mediaPermission())
            else -> open(CamActivity::class.java)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is interrupted, counts as a denial. With all
        // granted, the same code and the just-granted permissions are passed back, so missing
        // comes out empty and the next step runs.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openWithPermissions(requestCode, *permissions)
        } else {
            // activity is null once the fragment is detached, and then nothing is shown.
            activity?.toast(getString(R.string.permission_denied), Toast.LENGTH_LONG)
        }
    }


    private fun setViewsText() {
        binding.tvNumberTracker.text = getString(R.string.number_locator)
        binding.tvNumberTrackerDesc.text = getString(R.string.number_loc_desc)
        binding.tvIsdCodes.text = getString(R.string.isd_codes)
        binding.tvStdCodes.text = getString(R.string.std_codes)
        binding.tvSimInfo.text = getString(R.string.sim_info)
        binding.tvPhoneContacts.text = getString(R.string.phone_contacts)
        binding.tvFindAddress.text = getString(R.string.find_address)
        binding.tvCamAddress.text = getString(R.string.cam_address)
    }
}
