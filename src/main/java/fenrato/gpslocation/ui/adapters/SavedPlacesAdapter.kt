/*
 * Lists saved places with a name, a creation date and a delete button, and passes taps to two
 * optional callbacks. setData swaps in the caller's list and redraws. A tap on the row or on the
 * delete button looks up the place at the bound index and hands it to itemClick or deleteClick. If
 * that callback was never set, the tap does nothing.
 */
package fenrato.gpslocation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import fenrato.gpslocation.R
import fenrato.gpslocation.model.addPlaces.PlaceModel

class SavedPlacesAdapter(var context: Context) :
    RecyclerView.Adapter<SavedPlacesAdapter.ItemViewHolder>() {

    /**
     * Public and replaced by setData, which keeps the passed list object rather than a copy.
     */
    var mItemList: List<PlaceModel> = ArrayList()
    private var itemClick: ((placeModel: PlaceModel) -> Unit)? = null
    private var deleteClick: ((placeModel: PlaceModel) -> Unit)? = null

    fun setOnItemClickListener(listener: (placeModel: PlaceModel) -> Unit) {
        this.itemClick = listener
    }

    fun setOnItemDeleteListener(listener: (placeModel: PlaceModel) -> Unit) {
        this.deleteClick = listener
    }

    fun setData(itemList: ArrayList<PlaceModel>) {
        this.mItemList = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, index: Int): ItemViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.places_listview_item, viewGroup, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, index: Int) {
        holder.placeNameTv.text = mItemList[index].name
        holder.dateTv.text =  mItemList[index].dateCreated

        // The index is captured when the row is bound, but the list is read when the row is
        // tapped, so the callback gets whatever mItemList holds at that index at that moment.
        holder.item.setOnClickListener {
            itemClick?.invoke(mItemList[index])
        }

        holder.deleteBtn.setOnClickListener {
            deleteClick?.invoke(mItemList[index])
        }


    }


    override fun getItemCount(): Int {
        return mItemList.size
    }

    /**
     * Resolves the four row views once per inflated row, so binding needs no further view lookups.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: ConstraintLayout = itemView.findViewById(R.id.item_frame)
        var deleteBtn: ImageView = itemView.findViewById(R.id.deleteBtn)
        var placeNameTv: TextView = itemView.findViewById(R.id.placeNameTv)
        var dateTv: TextView = itemView.findViewById(R.id.tv_date)
    }

}
