/*
 * Shows the details of one recorded journey, chosen by the index passed in the "Position" intent
 * extra. onCreate first asks the view model to load tracking data. It then styles the status bar
 * from a saved night-mode flag and shows a banner ad only when the network is available. initViews
 * observes the view model's journeyList: each time a list arrives, the entry at that index fills
 * the address, distance, duration and speed labels, and its image is loaded with Glide.
 */
package fenrato.gpslocation.ui.activities

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.showBannerAdmob
import fenrato.gpslocation.databinding.ActivityDetailGpsBinding
import fenrato.gpslocation.helper.gpsTracker.GpsTrackingUtility
import fenrato.gpslocation.model.TrackModel
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.setStatusBarMargin
import fenrato.gpslocation.view_model.GpsTrackerViewModel

@AndroidEntryPoint(AppCompatActivity::class)
class DetailGpsActivity : Hilt_DetailGpsActivity() {
    lateinit var binding: ActivityDetailGpsBinding
    /**
     * Stays -1 when the intent has no "Position" extra, and the observer then leaves every view
     * empty.
     */
    private var position = -1
    private val gpsViewModel: GpsTrackerViewModel by viewModels()
    /**
     * Replaced with each list the observer receives. It is used only to look up the entry at
     * position.
     */
    private var recordList: List<TrackModel> = arrayListOf()
    private lateinit var sharedPreferences: SharedPreferences
    private var isNightMode = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading is requested before initViews attaches the observer. The results reach the
        // screen only through that observer.
        gpsViewModel.getTrackingData()
        binding = ActivityDetailGpsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        // ANDing with the inverted mask clears only the translucent-status bit. Without this, the
        // transparent statusBarColor set just above would not be applied.
        window.attributes.flags =
            window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE)

        isNightMode = sharedPreferences.getBoolean("nightMode", false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

        // Overrides the light-status-bar flag set above: with nightMode false, the bar stays light
        // with dark icons.
        windowInsetsController.isAppearanceLightStatusBars = !isNightMode
        // The layout is drawn behind the status bar, so the header view needs a margin to sit
        // below it.
        setStatusBarMargin(this , R.id.header)
        if (this.isNetworkAvailable()) {
            binding.bannerAd.beVisible()
            showBannerAdmob(binding.bannerAd, this, getString(R.string.admob_banner_id_1))

        }
        initViews()
        handleClicks()
    }

    private fun initViews() {
        position = intent.getIntExtra("Position",-1)
        gpsViewModel.journeyList.observe(this) {
            recordList = it
            if (position > -1) {
                if (recordList.isNotEmpty()) {
                    val model = recordList[position]
                    binding.tvStartLocation.text = model.startAddress.trim()
                    binding.tvEndLocation.text = model.endAddress.trim()
                    // Uses the number's default toString, so a distance of 3.5 shows as "3.5km".
                    binding.tvDistance.text = "${model.distance.toString().trim()}km"
                    binding.tvDuration.text = GpsTrackingUtility.getFormattedStopwatchTime(model.duration)
                    binding.tvAvgSpeed.text = "${model.avgSpeed.toString().trim()}km/h"
                    binding.tvMaxSpeed.text = "${model.maxSpeed.toString().trim()}km/h"
                    // A CustomTarget hands the decoded bitmap to the image view directly. Because
                    // onLoadCleared is empty, clearing the request does not reset the view.
                    Glide.with(this).asBitmap().load(model.img).into(object :
                        CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.ivTrackImg.setImageBitmap(resource)

                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })

                }
            }

        }
    }


    private fun handleClicks() {
        binding.backArrow.setOnClickListener {
            finish()
        }
    }

}
