package fenrato.gpslocation.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import fenrato.gpslocation.R
import fenrato.gpslocation.helper.MyContactsHelper
import fenrato.gpslocation.repo.ContactRepo
import fenrato.gpslocation.ui.adapters.ContactListAdapter
import fenrato.gpslocation.utils.launchActivityIntent
import fenrato.gpslocation.utils.launchSendSMSIntent
import fenrato.gpslocation.utils.onTextChangeListener
import fenrato.gpslocation.utils.setStatusBarMargin
import fenrato.gpslocation.utils.toast

/** The phone's contacts, searchable by name or number, each with call and message. */
@AndroidEntryPoint(AppCompatActivity::class)
class ContactActivity : Hilt_ContactActivity() {

    @Inject
    lateinit var contactsAdapter: ContactListAdapter
    @Inject
    lateinit var contactRepo: ContactRepo
    private var contacts = listOf<MyContactsHelper.Contact>()
    private lateinit var noRecord: TextView

    private val contactsPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) loadContacts() else {
                toast(getString(R.string.permission_denied), Toast.LENGTH_LONG)
                show(emptyList())
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        setStatusBarMargin(this, R.id.header)
        noRecord = findViewById(R.id.noRecord)
        findViewById<View>(R.id.backArrow).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_contact_list).apply {
            layoutManager = LinearLayoutManager(this@ContactActivity)
            adapter = contactsAdapter
        }
        contactsAdapter.setOnItemClickListener { contact, action ->
            if (action == "call") {
                launchActivityIntent(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contact.number, null)))
            } else {
                launchSendSMSIntent(contact.number)
            }
        }
        findViewById<EditText>(R.id.et_search).onTextChangeListener { text ->
            show(contacts.filter { it.name.contains(text, true) || it.number.contains(text) })
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        } else {
            contactsPermission.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun loadContacts() {
        lifecycleScope.launch {
            contacts = contactRepo.getContacts()
            show(contacts)
        }
    }

    private fun show(list: List<MyContactsHelper.Contact>) {
        contactsAdapter.setData(list)
        noRecord.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
