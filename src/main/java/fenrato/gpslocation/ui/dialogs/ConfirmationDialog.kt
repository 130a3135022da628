/*
 * Shows a message dialog with a positive button and an optional negative button, and reports the
 * choice as true or false through callback. The builder is passed to setupDialogStuff, whose
 * lambda hands back the created dialog. Both button handlers dismiss that stored dialog before
 * invoking callback; if it was never stored, dismiss does nothing.
 */
package fenrato.gpslocation.ui.dialogs

import android.app.Activity
import android.util.Log
import fenrato.gpslocation.R
import fenrato.gpslocation.databinding.DialogMessageBinding
import fenrato.gpslocation.utils.setupDialogStuff

class ConfirmationDialog(activity: Activity,isNightMode: Boolean,message: String = "",positive: Int = R.string.yes,negative: Int = R.string.no,val cancelOnTouchOutside: Boolean = true,val callback: (result: Boolean) -> Unit) {

    private var dialog: androidx.appcompat.app.AlertDialog? = null

    init {
        val binding = DialogMessageBinding.inflate(activity.layoutInflater)
        binding.message.text = message
        Log.d("chkmesg","message = $message")

        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
            .setPositiveButton(positive) { dialog, which -> dialogConfirmed() }
            .apply {
                // Passing 0 for negative leaves out the negative button, so callback(false) cannot
                // come from a button press.
                if (negative != 0) {
                    setNegativeButton(negative) { dialog, which -> dialogCanceled() }
                }
            }

        activity.setupDialogStuff(binding.root, isNightMode, builder, cancelOnTouchOutside = cancelOnTouchOutside) { alertDialog ->
            dialog = alertDialog
        }
    }

    private fun dialogConfirmed() {
        dialog?.dismiss()
        callback(true)
    }

    private fun dialogCanceled() {
        dialog?.dismiss()
        callback(false)
    }
}
