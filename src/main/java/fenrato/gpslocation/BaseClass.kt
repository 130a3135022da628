package fenrato.gpslocation

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import fenrato.gpslocation.utils.getPermissionString
import fenrato.gpslocation.utils.hasPermission
import fenrato.gpslocation.utils.launchActivityIntent

/** A screen that asks for permissions one at a time and places calls. */
abstract class BaseClass : AppCompatActivity() {

    /** True while a permission request is on screen. */
    open var isAskingPermissions = false

    /** Receives the answer to the pending permission request. */
    open var actionOnPermission: ((granted: Boolean) -> Unit)? = null

    /** Runs callback with whether the permission with this id (see getPermissionString) is held or granted. */
    open fun handlePermission(permissionId: Int, callback: (granted: Boolean) -> Unit) {
        actionOnPermission = null
        if (hasPermission(permissionId)) {
            callback(true)
        } else {
            isAskingPermissions = true
            actionOnPermission = callback
            ActivityCompat.requestPermissions(this, arrayOf(getPermissionString(permissionId)), PERMISSION_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isAskingPermissions = false
        if (requestCode == PERMISSION_REQUEST && grantResults.isNotEmpty()) {
            actionOnPermission?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    open fun startCallIntent(recipient: String) = launchCallIntent(recipient, null)

    /** Calls the number when CALL_PHONE is granted, else opens the dialer with it. */
    open fun launchCallIntent(recipient: String, handle: PhoneAccountHandle?) {
        handlePermission(9) { granted ->
            Intent(if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.fromParts("tel", recipient, null)).apply {
                handle?.let { putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, it) }
                launchActivityIntent(this)
            }
        }
    }

    companion object {
        // Not 100: SearchNumberDetailsActivity answers its own requests under that code.
        const val PERMISSION_REQUEST = 101
    }
}
