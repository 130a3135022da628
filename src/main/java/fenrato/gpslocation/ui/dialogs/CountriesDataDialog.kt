/*
 * Shows a searchable country picker and returns the tapped country through callback. The
 * constructor shows a dialog around the inflated layout, attaches the supplied adapter and loads
 * the full countries list. Each search-bar change either restores the full list or rebuilds
 * filtered and hands it to the adapter. Tapping an item dismisses the dialog before calling back.
 */
package fenrato.gpslocation.ui.dialogs

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import fenrato.gpslocation.databinding.ActivityCountriesDataDialogBinding
import fenrato.gpslocation.model.CountriesModel
import fenrato.gpslocation.ui.adapters.DialogCountriesAdapter
import fenrato.gpslocation.utils.getWindowWidth
import fenrato.gpslocation.utils.normalizeString
import fenrato.gpslocation.utils.onTextChangeListener

class CountriesDataDialog(val activity: Activity, val countriesAdapter: DialogCountriesAdapter, val countries:ArrayList<CountriesModel>,val callback:(CountriesModel)->Unit){

    private var dialog: androidx.appcompat.app.AlertDialog? = null
    private val binding =
        ActivityCountriesDataDialogBinding.inflate(LayoutInflater.from(activity), null, false)
    /**
     * Holds the current search matches; searchForCountry clears and refills it in place, and the
     * adapter is given this same list.
     */
    var filtered = ArrayList<CountriesModel>()

    init {
        dialog = androidx.appcompat.app.AlertDialog.Builder(activity)
            .setView(binding.root).setCancelable(true).create()


        val countriesDialog = androidx.appcompat.app.AlertDialog.Builder(activity)
            .setOnCancelListener {  }
            .create().apply {
                setView(binding.root)
                requestWindowFeature(Window.FEATURE_NO_TITLE)

            }

        dialog = countriesDialog
        countriesDialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        countriesDialog.window?.setLayout((activity.getWindowWidth(0.90f)), ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog?.show()

        binding.countriesList.apply {

            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = countriesAdapter

        }

        binding.searchBar.onTextChangeListener {
            countriesAdapter.textChanged(it)
            // An empty query restores the full list here, because searchForCountry only acts on
            // text that is non-blank after trimming.
            if (it.isEmpty()){
                countriesAdapter.setData(activity,countries)
            }else{
                searchForCountry(it) {
                    countriesAdapter.setData(activity,filtered)
                }
        }
        }

        countriesAdapter.setData(activity, countries)

        countriesAdapter.setOnItemClickListener { country, _ ->
            dialog?.dismiss()
            Log.d("TAG", "handleClicks: dismiss"+callback)
            callback(country)
        }


    }

    // Fills filtered with countries matching the text by name or phone code, then runs callback
    private fun searchForCountry(text: String, callback: () -> Unit) {
        // Whitespace-only text leaves filtered untouched and never runs the callback, so the
        // adapter keeps its previous data.
        if(text.trim().length > 0){
            filtered.clear()
            val query = text.trim().lowercase(Locale.ROOT)
            Log.d("searchtest", "onViewCreated: query word:$query")
            Log.d("searchtest", "onViewCreated: all countries:${countries.size}")
            if (countries.isNotEmpty()) {
                countries.forEach{
                    // Every country needs a name, since !! throws on null.
                    val unaccentedName =  it.name!!.normalizeString()
                    val containsCountry = it.name.lowercase(
                        Locale.ROOT).contains(query)
                    if(containsCountry){
                        filtered.add(it)
                    }else{
                        // A country whose name lacks the query is checked once per phone-code
                        // character. It is added for each character equal to the query, or for
                        // every character when its normalized name contains the untrimmed text,
                        // ignoring case. For query "4" and code "44" it is added twice, and a null
                        // phonecode means it is not added at all.
                        for(codeChar in it.phonecode.orEmpty()){
                            val containsCountryCode = codeChar.toString().lowercase(
                                Locale.ROOT).contains(query)
                            val matches = (unaccentedName.contains(text, true))
                            if(containsCountryCode || matches){
                                filtered.add(it)
                            }
                        }
                    }

                }

                // Runs only when countries is non-empty, so an empty source list never updates the
                // adapter.
                callback()
            }

        }
    }
}
