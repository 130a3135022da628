/*
 * Feeds a fixed list of sensor descriptions into a ListView-style widget, one row per SensorInfo
 * showing its name and a vendor-and-type line. getView inflates a row only when no recycled view
 * is passed in. It then stores a holder of the row's two text views in the view's tag, so recycled
 * rows skip the findViewById lookups.
 */
package fenrato.gpslocation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import fenrato.gpslocation.R
import fenrato.gpslocation.model.SensorInfo

class SensorListAdapter(private val context: Context, private val sensorInfoList: List<SensorInfo>) : BaseAdapter() {

    override fun getCount(): Int {
        return sensorInfoList.size
    }

    override fun getItem(position: Int): Any {
        return sensorInfoList[position]
    }

    /**
     * Ids are plain positions, since the list is fixed at construction.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.sensor_item_layout, parent, false)
            holder = ViewHolder()
            holder.sensorNameTextView = view.findViewById(R.id.tv_p)
            holder.sensorDetailsTextView = view.findViewById(R.id.tv_value)
            view.tag = holder
        } else {
            view = convertView
            // A recycled view comes from a row built in the branch above, whose tag was set to a
            // ViewHolder.
            holder = view.tag as ViewHolder
        }

        val sensorInfo = sensorInfoList[position]
        holder.sensorNameTextView.text = sensorInfo.name
        // For example, vendor "X" and type 1 give "Vendor: X, Type: 1".
        holder.sensorDetailsTextView.text = "Vendor: ${sensorInfo.vendor}, Type: ${sensorInfo.type}"

        return view
    }

    private class ViewHolder {
        lateinit var sensorNameTextView: TextView
        lateinit var sensorDetailsTextView: TextView
    }
}
