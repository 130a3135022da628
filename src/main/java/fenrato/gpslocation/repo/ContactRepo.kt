package fenrato.gpslocation.repo

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import fenrato.gpslocation.helper.MyContactsHelper

class ContactRepo @Inject constructor(private val contactHelper: MyContactsHelper) {

    /** The device's contacts, read off the main thread. */
    suspend fun getContacts(): ArrayList<MyContactsHelper.Contact> =
        withContext(Dispatchers.IO) { contactHelper.getContacts() }
}
