/*
 * Lists eleven carrier cards and opens SimInfoDetailsActivity for the tapped one, after matching
 * the status bar icons to the stored night-mode flag and moving the header below the status bar.
 */
package fenrato.gpslocation.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import fenrato.gpslocation.R
import fenrato.gpslocation.databinding.ActivitySimInfoBinding
import fenrato.gpslocation.utils.setStatusBarMargin

/** The carriers; a tap opens SimInfoDetailsActivity with the carrier's name as "title". */
class SimInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySimInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reads "nightMode" from the private "MODE" preferences, false when unset; in night mode
        // the light status bar appearance is turned off, so the icons are drawn light on a dark
        // bar.
        val isNightMode = getSharedPreferences("MODE", MODE_PRIVATE).getBoolean("nightMode", false)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isNightMode
        setStatusBarMargin(this, R.id.header)
        binding.backArrow.setOnClickListener { finish() }
        binding.apply {
            // Each card is paired with its name resource and gets its own listener; getString runs
            // at tap time, so the extra holds the name in the current language.
            mapOf(
                clMobilink to R.string.mobilink, clTelenor to R.string.telenor, clZong to R.string.zong,
                clUfone to R.string.ufone, clAirtel to R.string.airtel, clVodafoneIdea to R.string.vodafone_idea,
                clRelianceJio to R.string.reliance_jio, clBsnl to R.string.bsnl, clMtnl to R.string.mtnl,
                clTataDocomo to R.string.tata_docomo, clAircel to R.string.aircel
            ).forEach { (card, carrier) ->
                card.setOnClickListener {
                    startActivity(
                        Intent(this@SimInfoActivity, SimInfoDetailsActivity::class.java)
                            .putExtra("title", getString(carrier))
                    )
                }
            }
        }
    }
}
