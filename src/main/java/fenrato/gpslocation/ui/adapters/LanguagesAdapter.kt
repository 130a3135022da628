/*
 * Shows language choices as a filterable grid, each row with a name, a flag and a background that
 * marks the current choice. The current choice lives in the shared top-level selectedLanguage
 * rather than in the adapter. A tap writes the tapped row's dialCode there, redraws every row and
 * then calls the listener. setItems fills both the full list and the visible list, getFilter
 * rebuilds the visible list from the full one, and the RecyclerView callbacks read only the
 * visible list. isNightMode picks between the dark and light drawables for the whole adapter.
 */
package fenrato.gpslocation.ui.adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import fenrato.gpslocation.R
import fenrato.gpslocation.databinding.ItemViewLanguagesGridBinding
import fenrato.gpslocation.model.CountryModel
import fenrato.gpslocation.ui.activities.selectedLanguage
import fenrato.gpslocation.utils.DataStoreDb

class LanguagesAdapter(
    val activity: Activity, val isNightMode: Boolean
) : RecyclerView.Adapter<LanguagesAdapter.ViewHolder>(), Filterable {

    private var languageCode: String = ""
    private var dataStore: DataStoreDb? = null
    /**
     * Full set of languages, used only as the source that filtering searches.
     */
    private val items = ArrayList<CountryModel>()
    /**
     * Visible subset, and the list that getItemCount and onBindViewHolder read.
     */
    private var filterItems = ArrayList<CountryModel>()
    /**
     * Declared lateinit, so setOnClickListener must be called before any row is tapped, or reading
     * it throws.
     */
    private lateinit var listener: (CountryModel) -> Unit

    /**
     * Both lists get the same contents, so calling this again also clears any active filter.
     */
    fun setItems(items: List<CountryModel>, data: DataStoreDb) {
        this.items.clear()
        filterItems.clear()
        this.items.addAll(items)
        filterItems.addAll(items)
        this.dataStore = data
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (CountryModel) -> Unit) {
        this.listener = listener
    }

    inner class ViewHolder(val binding: ItemViewLanguagesGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(country: CountryModel) {
            binding.tvTitle.text = country.name
            Log.d("LanguageModel", "adapter: country.dialCode =${country.dialCode}    selectedLanguage= $selectedLanguage")

            // A row is highlighted when its dialCode equals selectedLanguage, and the "en" row is
            // also highlighted while selectedLanguage holds the literal "Empty". The two branches
            // differ only in their dark or light drawables.
            if (isNightMode) {
                if (country.dialCode == "en" && selectedLanguage == "Empty"){
                    binding.ivSelected.setBackgroundResource(R.drawable.bg_select_dark)
                } else if (country.dialCode == selectedLanguage) {
                    binding.ivSelected.setBackgroundResource(R.drawable.bg_select_dark)
                } else {
                    binding.ivSelected.setBackgroundResource(R.drawable.gps_info_dark_bg)
                }

            }else{
                if (country.dialCode == "en" && selectedLanguage == "Empty"){
                    binding.ivSelected.setBackgroundResource(R.drawable.bg_select_light)
                } else if (country.dialCode == selectedLanguage) {
                    binding.ivSelected.setBackgroundResource(R.drawable.bg_select_light)
                } else {
                    binding.ivSelected.setBackgroundResource(R.drawable.gps_info_light_bg)
                }
            }

            // Looks up the flag drawable by name at run time, using country.code as the resource
            // name among this package's drawables.
            val image: Int = activity.resources
                .getIdentifier(country.code, "drawable", activity.packageName)
            binding.ivCountryFlag.setImageDrawable(activity.getDrawable(image))

            binding.root.setOnClickListener {
                selectedLanguage = country.dialCode
                // Rebinds every row before the callback runs, so the old highlight clears and the
                // new one appears. Writing selectedLanguage alone would leave bound rows
                // unchanged.
                notifyDataSetChanged()
                listener.invoke(country)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemViewLanguagesGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(filterItems[position])
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charSearch: String = charSequence.toString()
                // An empty query shows a copy of the full list. Otherwise matching is a
                // case-insensitive substring test on the name. The visible list is replaced only
                // in publishResults, on the main thread.
                val resultItems = if (charSearch.isEmpty()) {
                    ArrayList(items)
                } else {
                    val resultList = ArrayList<CountryModel>()
                    for (row in items) {
                        // For example, the query "SP" keeps a row named "Spanish".
                        if (row.name.contains(charSequence, true)) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = resultItems
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                // Swaps the visible list for the filter's result while items stays untouched, so
                // later queries still search the whole set.
                filterItems = results?.values as ArrayList<CountryModel>
                notifyDataSetChanged()
            }
        }
    }
}
