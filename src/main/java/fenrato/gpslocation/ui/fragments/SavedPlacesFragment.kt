/*
 * Shows the user's saved places in a list fed by a live database query, and shows the empty-state
 * view whenever that list is empty. onViewCreated reads the night-mode flag, then sets up the list
 * and its observer, then attaches tap and delete handlers to the adapter. Tapping a place opens
 * turn-by-turn navigation in Google Maps. Deleting asks for confirmation first, then removes the
 * row on a background thread. The app-open flag is set true before leaving for navigation and
 * false again on resume.
 */
package fenrato.gpslocation.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import javax.inject.Inject

import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.setCanShowAppOpen
import fenrato.gpslocation.databinding.FragmentSavedPlacesBinding
import fenrato.gpslocation.model.addPlaces.PlaceModel
import fenrato.gpslocation.ui.adapters.SavedPlacesAdapter
import fenrato.gpslocation.ui.dialogs.ConfirmationDialog
import fenrato.gpslocation.utils.beGone
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.savedLocationsDB
import fenrato.gpslocation.utils.toast

@AndroidEntryPoint(Fragment::class)
class SavedPlacesFragment : Hilt_SavedPlacesFragment() {
    
    private lateinit var binding: FragmentSavedPlacesBinding
    private val TAG = "SavedPlaces_Fragment"
    private var savedPlaces:ArrayList<PlaceModel> = arrayListOf()
    private lateinit var sharedPreferences : SharedPreferences
    /**
     * Read once in onViewCreated and passed to the confirmation dialog.
     */
    private var isNightMode = false

    @Inject
    lateinit var savedPlacesAdapter: SavedPlacesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSavedPlacesBinding.inflate(layoutInflater)
        
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is read from the "MODE" preference file under "nightMode", and defaults to
        // false when it has never been written.
        sharedPreferences = requireActivity().getSharedPreferences("MODE", Context.MODE_PRIVATE)
        isNightMode = sharedPreferences.getBoolean("nightMode", false)
        // initViews must run first because it may assign savedPlacesAdapter; handleClicks reads
        // that lateinit property and would throw if it were still unset.
        initViews()
        handleClicks()
    }

    private fun initViews() {
        if (::savedPlacesAdapter.isInitialized) {
            binding.rvSavePlaces.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = savedPlacesAdapter
            }
            
            // The observer is bound to viewLifecycleOwner, so updates stop once the view is
            // destroyed. Each emission replaces savedPlaces, so deleting the last place shows the
            // empty-state view.
            requireActivity().savedLocationsDB.getAllLive().observe(viewLifecycleOwner) {
                savedPlaces = it as ArrayList<PlaceModel>
                if (savedPlaces.isEmpty()) {
                    binding.noRecord.beVisible()
                } else {
                    binding.noRecord.beGone()
                }
                savedPlacesAdapter.setData(savedPlaces)
            }
            
        } else {
            // No injected adapter available, create one here
            savedPlacesAdapter = SavedPlacesAdapter(requireContext())
            binding.rvSavePlaces.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = savedPlacesAdapter
            }

            requireActivity().savedLocationsDB.getAllLive().observe(viewLifecycleOwner) {
                savedPlaces = it as ArrayList<PlaceModel>
                if (savedPlaces.isEmpty()) {
                    binding.noRecord.beVisible()
                } else {
                    binding.noRecord.beGone()
                }
                savedPlacesAdapter.setData(savedPlaces)
            }

        }

    }

    private fun handleClicks() {
        // The app-open flag is set true just before navigation leaves the app; onResume sets it
        // back to false.
        savedPlacesAdapter.setOnItemClickListener { placesModel ->
            setCanShowAppOpen(true)
            try {
                // For example, lat 12.5 and lng 77.6 give "google.navigation:q=12.5,77.6".
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("google.navigation:q=${placesModel.lat},${placesModel.lng}")
                )
                // Because the intent is pinned to this package, startActivity throws when Maps is
                // absent, and the catch below shows a toast instead.
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
            } catch (e:Exception) {
                requireContext().toast("Google Map is not installed", Toast.LENGTH_SHORT)
            }
           
        }

        savedPlacesAdapter.setOnItemDeleteListener { placesModel ->
            ConfirmationDialog(
                requireActivity(),
                isNightMode,
                getString(R.string.delete_saved_place)
            ) {
                // it is true only when the user confirms.
                if (it) {
                    // The database is fetched on the main thread before launching, so
                    // requireActivity is not called from the coroutine after the fragment may have
                    // detached.
                    val savedLocationsDB = requireActivity().savedLocationsDB
                    // The list is not changed here; it only updates through the observer in
                    // initViews.
                    CoroutineScope(Dispatchers.IO).launch {
                        savedLocationsDB.delete(placesModel)
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the flag set in the tap handler once the user is back in this screen.
        setCanShowAppOpen(false)
    }

}
