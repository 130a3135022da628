package fenrato.gpslocation.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenrato.gpslocation.R
import fenrato.gpslocation.databinding.ActivityCamBinding
import fenrato.gpslocation.utils.beGone
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.getAddressFromLatLong
import fenrato.gpslocation.utils.getBitmapFromUri
import fenrato.gpslocation.utils.getUriFromFile
import fenrato.gpslocation.utils.launchActivityIntent
import fenrato.gpslocation.utils.toast

/**
 * Previews the camera; a capture (or a picture from the gallery) gets the address, coordinates,
 * altitude, date and time laid over it, is saved under the app's files and can be shared.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CamActivity : Hilt_CamActivity() {

    private lateinit var binding: ActivityCamBinding
    private var imageCapture: ImageCapture? = null
    private var savedPicture: File? = null

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            try {
                stampAndSave(getBitmapFromUri(uri))
            } catch (e: Exception) {
                toast(getString(R.string.image_did_not_contain_anything), Toast.LENGTH_LONG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        fillStamp()
        startCamera()
        binding.cameracapturebutton.setOnClickListener { capture() }
        binding.gallery.setOnClickListener { pickPicture.launch("image/*") }
        binding.flash.setOnClickListener {
            val capture = imageCapture ?: return@setOnClickListener
            val on = capture.flashMode != ImageCapture.FLASH_MODE_ON
            capture.flashMode = if (on) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            binding.flash.setImageResource(if (on) R.drawable.ic_flashon else R.drawable.ic_flashoff)
        }
        binding.ivShare.setOnClickListener { share(null) }
        binding.ivWhatsapp.setOnClickListener { share("com.whatsapp") }
        binding.ivFacebook.setOnClickListener { share("com.facebook.katana") }
        binding.ivMail.setOnClickListener { share("com.google.android.gm") }
    }

    /** The stamp shown over the preview: where the device is, and when. */
    private fun fillStamp() {
        fillTime()
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
            if (location == null) {
                toast(getString(R.string.gps_disabled), Toast.LENGTH_LONG)
                return@addOnSuccessListener
            }
            binding.etLatitude.text = location.latitude.toString()
            binding.etLongitude.text = location.longitude.toString()
            binding.tvAltitudeValue.text = String.format(Locale.US, "%.1f m", location.altitude)
            lifecycleScope.launch {
                binding.currentAddress.text = withContext(Dispatchers.IO) {
                    getAddressFromLatLong(location.latitude, location.longitude)
                }
            }
        }
    }

    /** The stamp's date and time: now. */
    private fun fillTime() {
        val now = Date()
        binding.tvDateValue.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(now)
        binding.tvTimeValue.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(now)
        binding.tvGmtValue.text = SimpleDateFormat("'GMT'XXX", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }.format(now)
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            try {
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.camView.surfaceProvider) }
                val capture = ImageCapture.Builder().build()
                future.get().apply {
                    unbindAll()
                    bindToLifecycle(this@CamActivity, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                }
                imageCapture = capture
            } catch (e: Exception) {
                toast(getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun capture() {
        val capture = imageCapture
        if (capture == null) {
            toast(getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
            return
        }
        binding.progressBar.beVisible()
        capture.takePicture(ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val bitmap = image.toBitmap()
                val rotation = image.imageInfo.rotationDegrees
                image.close()
                // Turned by the degrees CameraX reports, so the picture is saved upright.
                stampAndSave(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height,
                    Matrix().apply { postRotate(rotation.toFloat()) }, true))
            }

            override fun onError(exception: ImageCaptureException) {
                binding.progressBar.beGone()
                toast(getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
            }
        })
    }

    /** Lays the stamp's lines over the picture, saves it as JPEG and shows it with the share bar. */
    internal fun stampAndSave(picture: Bitmap) {
        fillTime()
        val stamped = picture.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(stamped)
        val lines = listOf(
            binding.currentAddress.text,
            "Lat: ${binding.etLatitude.text}  Long: ${binding.etLongitude.text}",
            "${getString(R.string.altitude)}: ${binding.tvAltitudeValue.text}",
            "${binding.tvDateValue.text} ${binding.tvTimeValue.text} ${binding.tvGmtValue.text}"
        ).map { it.toString() }
        val textSize = stamped.width / 28f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; this.textSize = textSize }
        val band = Paint().apply { color = Color.argb(150, 0, 0, 0) }
        val top = stamped.height - textSize * (lines.size + 1)
        canvas.drawRect(0f, top, stamped.width.toFloat(), stamped.height.toFloat(), band)
        lines.forEachIndexed { i, line -> canvas.drawText(line, textSize / 2, top + textSize * (i + 1.2f), paint) }

        val folder = File(filesDir, "CamAddress").apply { mkdirs() }
        val file = File(folder, "cam_address_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { stamped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        savedPicture = file
        binding.progressBar.beGone()
        binding.imgCapture.setImageBitmap(stamped)
        binding.imgCapture.beVisible()
        binding.llSharePic.beVisible()
    }

    private fun share(packageName: String?) {
        val file = savedPicture ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, getUriFromFile(file))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            packageName?.let { setPackage(it) }
        }
        launchActivityIntent(if (packageName == null) Intent.createChooser(intent, getString(R.string.share)) else intent)
    }
}
