/*
 * Shows saved GPS tracks in a RecyclerView and reports taps back through a single callback. The
 * host calls setData with an Activity and the list. That replaces the held list and redraws every
 * row, and the Activity is used only to read the title string resource. Each bound row shows the
 * creation date and time, a formatted duration and a title made of that resource plus the track
 * id. Both clickable areas of a row call onItemClickListener with the track and either "detail" or
 * "delete".
 */
package fenrato.gpslocation.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fenrato.gpslocation.R
import fenrato.gpslocation.databinding.ItemViewGpsHistoryBinding
import fenrato.gpslocation.helper.gpsTracker.GpsTrackingUtility
import fenrato.gpslocation.model.TrackModel
import fenrato.gpslocation.utils.beVisible

/**
 * Adapter for the saved track list. Row taps go to onItemClickListener as the track plus an action
 * string.
 */
class GpsHistoryAdapter(private val context: Context) :
    RecyclerView.Adapter<GpsHistoryAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setData, which keeps the caller's list object rather than a copy.
     */
    private var trackerHistoryList: MutableList<TrackModel> = mutableListOf()

    private var mActivity: Activity? = null
    var onItemClickListener: ((track: TrackModel, type: String) -> Unit)? = null

    private var pointer: String = ""


    init {

        // Stable ids come from getItemId, which returns the position, so an id follows a slot in
        // the list rather than a particular track.
        setHasStableIds(true)
    }

    inner class ViewHolder(private val binding: ItemViewGpsHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(position: Int) {

            val item = trackerHistoryList[position]

            val duration = GpsTrackingUtility.getFormattedStopwatchTimeWithUnits(item.duration)

            binding.tvDateTime.text = item.dateCreated + " " + item.timeCreated

            // The formatted duration is wrapped as "( in <duration> )".
            binding.tvDurationMain.text = "( "+"in "+duration+" )"

            binding.tvTrackTitle.text = mActivity?.resources?.getString(R.string.track_history)+" "+item.id

            binding.apply {

                clSmall.beVisible()

                clSmall.setOnClickListener {

                    // The action strings "detail" and "delete" are the only values this adapter
                    // passes as the second callback argument.
                    onItemClickListener?.invoke(item, "detail")

                }

                btnDeleteJourney.setOnClickListener {

                    onItemClickListener?.invoke(item, "delete")

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemViewGpsHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(position)
    }

    override fun getItemCount(): Int {
        return trackerHistoryList.size
    }

    /**
     * Must run before rows can show a title, because mActivity is read during binding to look up
     * the string resource.
     */
    fun setData(activity: Activity, listOfData: MutableList<TrackModel>) {
        mActivity = activity
        trackerHistoryList = listOfData
        notifyDataSetChanged()
    }

    /**
     * Has the same effect as assigning onItemClickListener directly, and the last listener set
     * wins.
     */
    fun setOnItemClickListeners(listener: (track: TrackModel, type: String) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every position reports its own view type, so RecyclerView keeps a separate pool per row and
     * never rebinds one position's holder to another position.
     */
    override fun getItemViewType(position: Int): Int = position


}
