/*
 * Binds the given contacts to rows showing an initial, a name and a number. Taps on the call and
 * message icons go to one listener together with the action string "call" or "message". The list
 * is kept as passed, not copied, and every setData redraws all rows.
 */
package fenrato.gpslocation.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fenrato.gpslocation.R
import fenrato.gpslocation.helper.MyContactsHelper

/** The phone's contacts; the call and message icons hand the contact and "call"/"message" on. */
class ContactListAdapter : RecyclerView.Adapter<ContactListAdapter.ViewHolder>() {

    private var contacts: List<MyContactsHelper.Contact> = ArrayList()
    /**
     * Null until setOnItemClickListener is called; taps before that are ignored.
     */
    private var listener: ((MyContactsHelper.Contact, String) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val letter: TextView = itemView.findViewById(R.id.username_letter)
        val name: TextView = itemView.findViewById(R.id.contact_name)
        val number: TextView = itemView.findViewById(R.id.contact_number)
        val call: ImageView = itemView.findViewById(R.id.call_icon)
        val message: ImageView = itemView.findViewById(R.id.message_icon)
    }

    fun setData(list: List<MyContactsHelper.Contact>) {
        contacts = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (MyContactsHelper.Contact, String) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_contact_list, parent, false)
    )

    override fun getItemCount() = contacts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        // The first character is upper-cased, e.g. "anna" gives "A"; an empty name gives an empty
        // letter.
        holder.letter.text = contact.name.take(1).uppercase()
        holder.name.text = contact.name
        holder.number.text = contact.number
        // Listeners are set on every bind, so a recycled row reports the contact it shows now.
        holder.call.setOnClickListener { listener?.invoke(contact, "call") }
        holder.message.setOnClickListener { listener?.invoke(contact, "message") }
    }
}
