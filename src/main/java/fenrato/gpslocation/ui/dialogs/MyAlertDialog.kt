/*
 * Builds, shows and wires a two-button custom dialog with an image, all in the constructor, so
 * creating an instance displays it. The window wraps its content on both axes. After show, the
 * image, texts and click handlers are bound, with No only dismissing and Yes dismissing before
 * running callback.
 */
package fenrato.gpslocation.ui.dialogs

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toDrawable
import fenrato.gpslocation.databinding.DialogAlertCustomBinding

class MyAlertDialog(activity: Activity,title: String,textNo: String,textYes: String,msg: String,img : Int,val callback:()->Unit) {

    private var dialog: androidx.appcompat.app.AlertDialog? = null
    private val binding =
        DialogAlertCustomBinding.inflate(LayoutInflater.from(activity), null, false)
    val activity = activity


    init {
        dialog =
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setView(binding.root).setCancelable(true).create()
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.show()

        // img is used as a drawable resource id for ivImg.
        binding.ivImg.setImageResource(img)
        binding.tvMessage.text = msg
        binding.tvTitle.text = title
        binding.tvYes.text = textYes
        binding.tvNo.text = textNo


        binding.cvNo.setOnClickListener {
            dialog?.dismiss()
        }

        binding.cvYes.setOnClickListener {
            dialog?.dismiss()
            callback()
        }

    }
}
