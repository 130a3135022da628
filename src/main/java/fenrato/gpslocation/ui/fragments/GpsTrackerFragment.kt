/*
 * Shows a home screen of four feature tiles that open route finding, live traffic, place adding
 * and tracking screens, plus a native ad slot. When the view is created it first sets up the ad,
 * then fills the tile labels, then attaches the click handlers. Each tile first runs the
 * activity's GPS status check and then the location permission check, and opens its screen only
 * when both pass. Permission results re-check the current grant state and, for the camera and
 * media request codes, go on to storage checks that end by opening the camera screen.
 */
package fenrato.gpslocation.ui.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.showLoadedNativeAd
import fenrato.gpslocation.databinding.FragmentGpsTrackerBinding
import fenrato.gpslocation.ui.activities.AddPlaceActivity
import fenrato.gpslocation.ui.activities.CamActivity
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.activities.RouteFinderActivity
import fenrato.gpslocation.ui.activities.TrackMeActivity
import fenrato.gpslocation.ui.activities.TrafficFinderActivity
import fenrato.gpslocation.utils.gpsStatusCheck
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.isTiramisuPlus
import fenrato.gpslocation.utils.toast

class GpsTrackerFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so any access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGpsTrackerBinding
    private val TAG = "GpsTracker_Fragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without the container, and its root is what the fragment shows.
        binding = FragmentGpsTrackerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The ad runs first, but the three calls only touch the binding, so their order does not
        // change the result.
        handleNativeAd()
        setViewsText()
        handleOnClicks()

    }

    private fun handleOnClicks() {
        // All four tiles follow the same gate: gpsStatusCheck reports through a callback, and the
        // screen starts only if GPS is on and checkPermission returns true at that moment.
        binding.clRouteFinder.setOnClickListener {
            activity?.gpsStatusCheck { gpsEnabled ->
                if (gpsEnabled && checkPermission()){
                    val intent = Intent(requireContext(), RouteFinderActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        binding.clLiveTraffic.setOnClickListener {
            activity?.gpsStatusCheck { gpsEnabled ->
                if (gpsEnabled && checkPermission()){
                    val intent = Intent(requireContext(), TrafficFinderActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        binding.clAddPlace.setOnClickListener {
            activity?.gpsStatusCheck { gpsEnabled ->
                if (gpsEnabled && checkPermission()){
                    val intent = Intent(requireContext(), AddPlaceActivity::class.java)
                    startActivity(intent)
                }
            }
        }


        binding.clGpsTracker.setOnClickListener {
            activity?.gpsStatusCheck { gpsEnabled ->
                if (gpsEnabled && checkPermission()){
                    val intent = Intent(requireContext(), TrackMeActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Returns true only if fine location is already granted. Otherwise it fires a request with the
     * location request code and returns false at once, without waiting for the answer. A first tap
     * that triggers the request therefore opens nothing, and the user must tap again after
     * granting.
     */
    private fun checkPermission():Boolean {
        return if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                MainActivity.LOCATION_PERMISSION_REQUEST_CODE
            )
            false
        } else {
            true
        }
    }
    /**
     * In the shown code this is reached only from onRequestPermissionsResult. It either asks for
     * the media permission or, when that is already held, opens CamActivity.
     */
    private fun storagePermissionChecks() {
        if (isTiramisuPlus()){
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    MainActivity.MEDIA_PERMISSION_REQUEST_CODE
                )
            } else {
                val intent = Intent(requireContext(), CamActivity::class.java)
                startActivity(intent)
            }
        }else {
            try {
                // The request is made only when both permissions are missing. For example, with
                // read granted and write denied, the second test is true but the first is false,
                // so the && fails and CamActivity opens.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        MainActivity.MEDIA_PERMISSION_REQUEST_CODE
                    )

                } else {
                    val intent = Intent(requireContext(), CamActivity::class.java)
                    startActivity(intent)
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults are ignored here; the current grants are queried again. Camera is checked
        // first, then fine location, and each denial shows the same toast. Only when both are held
        // does the flow move on to the storage checks.
        if (requestCode == MainActivity.CAMERA_PERMISSION_REQUEST_CODE){
            if(ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED) {
                activity?.toast(getString(R.string.permission_denied), Toast.LENGTH_LONG)
            }
            else if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )!= PackageManager.PERMISSION_GRANTED
            ) {
                activity?.toast(getString(R.string.permission_denied), Toast.LENGTH_LONG)

            }else{
                storagePermissionChecks()
            }
        }else if (requestCode == MainActivity.MEDIA_PERMISSION_REQUEST_CODE) {
            // A media result re-runs the storage checks. If the permission is still missing, they
            // ask again with the same code.
            storagePermissionChecks()
        }
    }

    private fun handleNativeAd(){
        // Connectivity is checked once per view creation. Going online later does not show the ad
        // until the view is recreated.
        val isInternetConnected = requireActivity().isNetworkAvailable()

        if(isInternetConnected) {

                binding.adView.visibility = View.VISIBLE
                // The observation is bound to viewLifecycleOwner, so each new ad value is drawn
                // into flNative using the no-media layout, and updates stop with the view's
                // lifecycle.
                PhoneNumberTracker.mainActivityNativeAd.observe(viewLifecycleOwner) { nativeAd ->
                    Log.d("TAG", "handleNativeAd: help activity native is not null")
                    showLoadedNativeAd(
                        requireContext(),
                        binding.flNative,
                        R.layout.layout_admob_native_ad_without_media,
                        nativeAd,
                        false
                    )
                }

        }
        else{
            // Offline, the whole ad container is removed from the layout rather than only hidden.
            binding.adView.visibility = View.GONE
        }
    }

    /**
     * The four tile labels are set at runtime from string resources.
     */
    private fun setViewsText() {
        binding.tvRouteFinder.text = getString(R.string.route_finder)
        binding.tvLiveTraffic.text = getString(R.string.traffic_finder_header)
        binding.tvAddPlace.text = getString(R.string.add_place)
        binding.tvGpsTracker.text = getString(R.string.gps_tracker)
    }
}
