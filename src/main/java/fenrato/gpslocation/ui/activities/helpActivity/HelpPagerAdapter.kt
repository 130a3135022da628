/*
 * Supplies the help pages to the ViewPager2 in HelpActivity, building a new fragment for each
 * position through each page class's newInstance factory, while FragmentStateAdapter saves and
 * restores their state.
 */
package fenrato.gpslocation.ui.activities.helpActivity

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import fenrato.gpslocation.ui.activities.helpActivity.fragments.HelpFragment1
import fenrato.gpslocation.ui.activities.helpActivity.fragments.HelpFragment2
import fenrato.gpslocation.ui.activities.helpActivity.fragments.HelpFragment3
import fenrato.gpslocation.ui.activities.helpActivity.fragments.HelpFragment4

class HelpPagerAdapter internal constructor(fragmentActivity: FragmentActivity, private val context: Context) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {

        // Positions outside 0 to 3 fall back to the fourth page, although getItemCount keeps the
        // pager to four positions.
        return when (position) {
            0 -> HelpFragment1.newInstance()
            1 -> HelpFragment2.newInstance()
            2 -> HelpFragment3.newInstance()
            3 -> HelpFragment4.newInstance()

            else -> HelpFragment4.newInstance()
        }

    }

    override fun getItemCount(): Int {
        return 4
    }


}
