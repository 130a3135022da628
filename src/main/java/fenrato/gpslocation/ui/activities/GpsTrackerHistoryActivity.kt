/*
 * Shows the saved journeys as a list, newest first, and lets the user delete one after confirming
 * or open its detail screen. onCreate styles the window from the stored night-mode flag, then
 * initViews binds the injected adapter and observes the view model's journey list, switching
 * between the list and an empty-state layout. handleClicks routes adapter taps by a tag string.
 * The journeys are also kept in emitted order so the detail screen gets an index into that order,
 * not the display order.
 */
package fenrato.gpslocation.ui.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.showBannerAdmob
import fenrato.gpslocation.databinding.ActivityGpsTrackerHistoryBinding
import fenrato.gpslocation.model.TrackModel
import fenrato.gpslocation.ui.adapters.GpsHistoryAdapter
import fenrato.gpslocation.ui.dialogs.MyAlertDialog
import fenrato.gpslocation.utils.beGone
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.setStatusBarMargin
import fenrato.gpslocation.view_model.GpsTrackerViewModel

@AndroidEntryPoint(AppCompatActivity::class)
class GpsTrackerHistoryActivity : Hilt_GpsTrackerHistoryActivity() {
    val TAG = "GpsTrackerHistory"

    private lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var adapter: GpsHistoryAdapter
    /**
     * Journeys in the order the view model emits them; the detail click looks up positions here,
     * not in the reversed list the adapter shows.
     */
    private var list: ArrayList<TrackModel> = ArrayList()
    lateinit var binding: ActivityGpsTrackerHistoryBinding
    internal val gpsViewModel: GpsTrackerViewModel by viewModels()
    private var isNightMode = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGpsTrackerHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        // Clears only the translucent-status bit so the transparent status bar colour is used.
        window.attributes.flags = window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE)
        // Defaults to false when the key is absent, so status bar icons stay dark unless night
        // mode was saved.
        isNightMode = sharedPreferences.getBoolean("nightMode", false)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isNightMode
        setStatusBarMargin(this, R.id.header)
        initViews()
        handleClicks()
    }

    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Loads once here; the observer below then runs on every later update too, including the
        // reload after a delete.
        gpsViewModel.getTrackingData()
        gpsViewModel.journeyList.observe(this) {
            Log.d(TAG, "initViews: "+it.size)
            if (it.isNotEmpty()) {

                binding.clEmpty.beGone()
                binding.recyclerView.beVisible()

                // The banner is requested only when journeys exist and a network is available.
                if (isNetworkAvailable()){
                    binding.bannerAd.beVisible()
                    showBannerAdmob(binding.bannerAd,this,getString(R.string.admob_banner_id_1))
                }

                // Keeps emitted order while the adapter gets a reversed copy: [A, B, C] is
                // displayed as C, B, A.
                list = it as ArrayList<TrackModel>
                adapter.setData(this, it.reversed().toMutableList(),)
            } else {
                binding.clEmpty.beVisible()
                binding.recyclerView.beGone()
            }
        }
    }

    private fun handleClicks() {
        adapter.setOnItemClickListeners { item, tag ->
            when (tag) {
                "delete" -> {
                    // The dialog's callback deletes the journey and reloads, so the observer
                    // refreshes the list or shows the empty state.
                    MyAlertDialog(this,
                        getString(R.string.delete),
                        getString(R.string.no),
                        getString(R.string.yes),
                        getString(R.string.are_you_sure_want_to_delete),
                        R.drawable.ic_history,
                        callback = {
                            gpsViewModel.deleteJourney(item)
                            gpsViewModel.getTrackingData()
                        }
                    )
                }

                "detail" -> {
                    val intent = Intent(this, DetailGpsActivity::class.java)
                    // Maps the tapped item back to emitted order: tapping the top row C of [A, B,
                    // C] sends Position 2.
                    intent.putExtra("Position", list.indexOf(item))
                    startActivity(intent)
                }
            }
        }
        binding.backArrow.setOnClickListener {
            finish()
        }
    }
}
