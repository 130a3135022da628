package fenrato.gpslocation.ui.activities.helpActivity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fenrato.gpslocation.databinding.FragmentHelp1Binding

/** Onboarding page 1: a picture and its description, both set in the layout. */
class HelpFragment1 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHelp1Binding.inflate(inflater, container, false).root

    companion object {
        fun newInstance() = HelpFragment1()
    }
}
