/*
 * Binds countries to rows of name and "+"-prefixed phone code, bolds the search match in each name
 * and passes taps to a single listener. Data is copied on setData and all rows are redrawn; the
 * search text only affects rows bound after it changes.
 */
package fenrato.gpslocation.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fenrato.gpslocation.R
import fenrato.gpslocation.model.CountriesModel
import fenrato.gpslocation.utils.withBoldMatch

/** Countries of the countries dialog; a tap hands the country and its row to the listener. */
class DialogCountriesAdapter(private val activity: Activity) :
    RecyclerView.Adapter<DialogCountriesAdapter.ViewHolder>() {

    private var items: List<CountriesModel> = ArrayList()
    private var searchText = ""
    private var listener: ((CountriesModel, Int) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val frame: View = itemView.findViewById(R.id.item_country_frame)
        val name: TextView = itemView.findViewById(R.id.country_name)
        val code: TextView = itemView.findViewById(R.id.code)
    }

    /** The search text, shown in bold where a country's name contains it. */
    fun textChanged(text: String) {
        searchText = text
    }

    fun setData(activity: Activity, list: List<CountriesModel>) {
        // A copy, so later edits to the caller's list do not reach the adapter.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (CountriesModel, Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(activity).inflate(R.layout.item_countries_dialog, parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = items[position]
        holder.name.text = country.name.orEmpty().withBoldMatch(searchText)
        // e.g. a phonecode of 92 shows as "+92".
        holder.code.text = "+${country.phonecode}"
        // The country is the one captured at bind time, while the position is read at tap time and
        // is RecyclerView.NO_POSITION (-1) if the row has just left the adapter.
        holder.frame.setOnClickListener { listener?.invoke(country, holder.bindingAdapterPosition) }
    }
}
