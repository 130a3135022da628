/*
 * Keeps the location switch and baseConfig.isHelpPermissionGranted in step with the real
 * fine-location grant. When the view is created, both are set from the system's current answer.
 * Switching on without the grant launches the system request, and its result writes both again.
 * Switching off does not touch the permission.
 */
package fenrato.gpslocation.ui.activities.helpActivity.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import fenrato.gpslocation.databinding.FragmentHelp4Binding
import fenrato.gpslocation.utils.baseConfig

/**
 * The last onboarding page: its switch asks for the location permission, and a grant is
 * remembered as isHelpPermissionGranted, which lets Done go on to the main screen.
 */
class HelpFragment4 : Fragment() {

    private lateinit var binding: FragmentHelp4Binding

    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the fragment is started.
     */
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            requireContext().baseConfig.isHelpPermissionGranted = granted
            // After a denial this turns the switch back off; the listener then sees false and asks
            // nothing.
            binding.locationSwitch.isChecked = granted
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHelp4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val granted = hasLocationPermission()
        requireContext().baseConfig.isHelpPermissionGranted = granted
        // Set before the listener is attached, so this programmatic change cannot launch a
        // request.
        binding.locationSwitch.isChecked = granted
        binding.locationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !hasLocationPermission()) {
                locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private fun hasLocationPermission() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    companion object {
        fun newInstance() = HelpFragment4()
    }
}
