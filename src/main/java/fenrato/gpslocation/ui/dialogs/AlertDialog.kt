/*
 * Builds, shows and wires a two-button custom dialog entirely in its constructor, so creating an
 * instance displays it. The dialog is created from the inflated layout, styled and shown, and then
 * its texts and click handlers are bound. The No card only dismisses, while the Yes card dismisses
 * and then runs callback.
 */
package fenrato.gpslocation.ui.dialogs

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toDrawable
import fenrato.gpslocation.databinding.DialogAlertCustomBinding
import fenrato.gpslocation.utils.getWindowWidth

class AlertDialog(activity: Activity,title: String,textNo: String,textYes: String,msg: String,val callback:()->Unit) {

    private var dialog: androidx.appcompat.app.AlertDialog? = null
    private val binding =
        DialogAlertCustomBinding.inflate(LayoutInflater.from(activity), null, false)
    val activity = activity


    init {
        dialog =
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setView(binding.root).setCancelable(true).create()
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Width comes from getWindowWidth with 0.90f; height follows the content.
        dialog?.window?.setLayout((activity.getWindowWidth(0.90f)), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.show()

        binding.tvMessage.text = msg
        binding.tvTitle.text = title
        binding.tvYes.text = textYes
        binding.tvNo.text = textNo


        binding.cvNo.setOnClickListener {
            dialog?.dismiss()
        }

        binding.cvYes.setOnClickListener {
            // Dismissing before callback means the dialog is already closed even if the callback
            // opens another screen or throws.
            dialog?.dismiss()
            callback()
        }

    }
}
