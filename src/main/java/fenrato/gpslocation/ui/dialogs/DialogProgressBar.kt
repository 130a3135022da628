/*
 * Shows a progress dialog that outside touches cannot close, and hides it later. Each show creates
 * a fresh Dialog and overwrites the reference, so dismiss acts only on the latest one, and only
 * while it is showing.
 */
package fenrato.gpslocation.ui.dialogs

import android.app.Dialog
import android.content.Context
import javax.inject.Inject
import fenrato.gpslocation.R

class DialogProgressBar @Inject constructor(val context: Context) {
    var dialog: Dialog? = null
    fun show () {
        dialog = Dialog(context)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setContentView(R.layout.dialog_progres)
        dialog?.show()
    }
    fun dismiss() {
        if (dialog!=null) {
            if (dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }
    }
}
