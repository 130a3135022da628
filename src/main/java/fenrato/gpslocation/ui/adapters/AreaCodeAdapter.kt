/*
 * Shows area-code rows from a copied list and bolds the part of each city name that matches the
 * current search text. textChanged only records the text, so it takes effect on rows bound after
 * it, such as after the next updateData.
 */
package fenrato.gpslocation.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fenrato.gpslocation.databinding.ItemAreaCodesBinding
import fenrato.gpslocation.model.AreaCodeModel
import fenrato.gpslocation.utils.withBoldMatch

/**
 * Cities with their area codes. The text given to textChanged is shown in bold where a city's
 * name contains it.
 */
class AreaCodeAdapter(private val context: Context) :
    RecyclerView.Adapter<AreaCodeAdapter.ViewHolder>() {

    /**
     * Replaced in updateData with a copy, so later changes to the caller's list do not reach the
     * adapter.
     */
    private var items: List<AreaCodeModel> = ArrayList()
    private var searchText = ""

    inner class ViewHolder(val binding: ItemAreaCodesBinding) : RecyclerView.ViewHolder(binding.root)

    fun textChanged(text: String) {
        searchText = text
    }

    fun setData(activity: Activity, list: List<AreaCodeModel>) = updateData(list)

    fun updateData(list: List<AreaCodeModel>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAreaCodesBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // A null city shows as empty text.
        holder.binding.countryName.text = item.city.orEmpty().withBoldMatch(searchText)
        holder.binding.code.text = item.areaCode
    }
}
