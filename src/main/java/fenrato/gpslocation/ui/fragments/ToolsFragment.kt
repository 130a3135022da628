/*
 * Opens the tools' screens from their cards, with the speedometer gated on the fine-location
 * permission. Without it, the fragment requests the permission and opens MySpeedoMeterActivity
 * from onRequestPermissionsResult once it is granted; a denial shows a toast. Data usage goes to
 * the system settings screen through launchActivityIntent.
 */
package fenrato.gpslocation.ui.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.showMainNativeAd
import fenrato.gpslocation.databinding.FragmentToolsBinding
import fenrato.gpslocation.ui.activities.CompassActivity
import fenrato.gpslocation.ui.activities.DeviceInfoActivity
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.activities.MySpeedoMeterActivity
import fenrato.gpslocation.utils.launchActivityIntent
import fenrato.gpslocation.utils.toast

/** The Tools tab: device info, speedometer (needs the location permission), compass, data usage. */
class ToolsFragment : Fragment() {
    private lateinit var binding: FragmentToolsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentToolsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMainNativeAd(binding.adView, binding.flNative)
        binding.tvDeviceInfo.text = getString(R.string.device_information)
        binding.tvSpeedometer.text = getString(R.string.speedometer)
        binding.tvCompass.text = getString(R.string.compass)
        binding.tvDataUsage.text = getString(R.string.data_usage)
        binding.clDeviceInfo.setOnClickListener {
            startActivity(Intent(requireContext(), DeviceInfoActivity::class.java))
        }
        binding.clCompass.setOnClickListener {
            startActivity(Intent(requireContext(), CompassActivity::class.java))
        }
        binding.clDataUsage.setOnClickListener {
            // launchActivityIntent turns a missing settings screen into a toast instead of a
            // crash.
            requireContext().launchActivityIntent(Intent(Settings.ACTION_DATA_USAGE_SETTINGS))
        }
        binding.clSpeedometer.setOnClickListener {
            // With the permission already held the screen opens at once; otherwise the result
            // callback below opens it.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(requireContext(), MySpeedoMeterActivity::class.java))
            } else {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    MainActivity.LOCATION_PERMISSION_REQUEST_CODE)
            }
        }
    }

    /**
     * The request code is not read, so every result delivered to this fragment is treated as the
     * speedometer's request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is asked, so the first result is the whole answer; an empty array
        // from an interrupted request gives null here and falls to the toast.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(requireContext(), MySpeedoMeterActivity::class.java))
        } else {
            activity?.toast(getString(R.string.permission_denied), Toast.LENGTH_LONG)
        }
    }

}
