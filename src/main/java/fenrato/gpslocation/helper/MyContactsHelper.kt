package fenrato.gpslocation.helper

import android.content.Context
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import fenrato.gpslocation.utils.queryCursor

/** Reads the device's contacts through ContactsContract. */
class MyContactsHelper(private val context: Context) {

    data class Contact(val name: String, val number: String)

    /** Every contact's phone numbers, one entry per number, sorted by name. */
    fun getContacts(): ArrayList<Contact> {
        val contacts = ArrayList<Contact>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        context.queryCursor(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
            sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        ) { cursor ->
            val name = cursor.getString(0) ?: ""
            val number = cursor.getString(1) ?: return@queryCursor
            contacts.add(Contact(name, number))
        }
        return contacts
    }

    /** The name of the contact with this number, or the number itself when none has it. */
    fun getNameFromPhoneNumber(number: String): String {
        val wanted = PhoneNumberUtils.normalizeNumber(number)
        return getContacts().firstOrNull {
            val known = PhoneNumberUtils.normalizeNumber(it.number)
            known.isNotEmpty() && wanted.isNotEmpty() && (known.endsWith(wanted) || wanted.endsWith(known))
        }?.name ?: number
    }
}
