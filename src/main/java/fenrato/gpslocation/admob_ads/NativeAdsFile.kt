/*
 * Loads AdMob native ads and binds them into NativeAdView layouts. The loader functions build an
 * AdLoader whose video starts muted, and pass the loaded NativeAd, or null on failure, to a
 * callback. The two-ID overload tries a first unit and falls back to a second. The display
 * functions inflate a layout, fill it through one of two populate functions depending on whether
 * media is shown, and replace the holder's children. showMainNativeAd renders a shared preloaded
 * ad from PhoneNumberTracker, but only when the network is available.
 */
package fenrato.gpslocation.admob_ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.utils.isNetworkAvailable

const val nativeAdFlow = "nativeAdFlow"

/**
 * Single-unit loader: the forNativeAd lambda passes the ad on success and onAdFailedToLoad passes
 * null, so callers must handle both outcomes in the one callback.
 */
fun loadAndReturnAd(
  context: Context, nativeId: String, adResult: (NativeAd?) -> Unit
) {
  val adLoaderBuilder = AdLoader.Builder(context, nativeId).forNativeAd { nativeAd ->
    adResult.invoke(nativeAd)
  }
  val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
  val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
  adLoaderBuilder.withNativeAdOptions(nativeAdOptions)
  val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
      val error = "${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
      showNativeLog("failed to load native ad 1 $error")
      adResult.invoke(null)
    }
  }).build()
  adLoader.loadAd(AdRequest.Builder().build())
}

/**
 * Waterfall over two units. When nativeIdHigh is given it is requested first, and nativeIdLow is
 * requested only if that yields null. For example, if high fails and low succeeds, two requests
 * are made and the caller receives only the low ad. When nativeIdHigh is null, only nativeIdLow is
 * requested.
 */
fun loadAndReturnAd(
  context: Context, nativeIdHigh: String? = null, nativeIdLow: String, adResult: (NativeAd?) -> Unit
) {
  if (nativeIdHigh != null) {
    loadNativeAD(context, nativeIdHigh) { nativeHigh ->
      if (nativeHigh == null) {
        // Whatever the fallback returns, including null, is forwarded as the final result.
        loadNativeAD(context, nativeIdLow) { nativeLow ->
          adResult.invoke(nativeLow)
        }
      } else {
        adResult.invoke(nativeHigh)
      }
    }
  } else {
    loadNativeAD(context, nativeIdLow) { nativeLow ->
      adResult.invoke(nativeLow)
    }
  }
}

/**
 * Same loading steps as the single-ID loadAndReturnAd; the waterfall above calls this one for each
 * attempt.
 */
fun loadNativeAD(context: Context, nativeId: String, adResult: (NativeAd?) -> Unit) {
  val adLoaderBuilder = AdLoader.Builder(context, nativeId).forNativeAd { nativeAd ->
    adResult.invoke(nativeAd)
  }
  val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
  val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
  adLoaderBuilder.withNativeAdOptions(nativeAdOptions)
  val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
      val error = "${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
      showNativeLog("failed to load native ad 1 $error")
      adResult.invoke(null)
    }
  }).build()
  adLoader.loadAd(AdRequest.Builder().build())
}

fun showNativeLog(msg: String) {
  Log.d("showNativeLog", "showNativeLog: $msg")
}

// This function is used to load and show a native ad
fun Activity.loadAndShowNativeAd(
  adFrame: FrameLayout, layoutRes: Int, nativeId: String, withMedia: Boolean, failToLoad: () -> Unit
) {
  // Delivers a loaded ad straight into adFrame. On failure only failToLoad runs, and the frame
  // keeps whatever it already shows.
  val adLoaderBuilder = AdLoader.Builder(this, nativeId).forNativeAd { nativeAd ->
    CoroutineScope(Dispatchers.Main).launch {
      // The ad may arrive after the activity is gone or mid-recreation. It is then destroyed
      // instead of being inflated into a dead view hierarchy.
      if (isDestroyed || isFinishing || isChangingConfigurations) {
        nativeAd.destroy()
        return@launch
      } else {
        showNativeLog("native ad loaded successfully 1")
      }
      // Inflating with a null root returns the layout's root NativeAdView unattached, so adFrame
      // can add it below.
      val adView = layoutInflater.inflate(layoutRes, null, false) as NativeAdView
      if (withMedia) {
        populateUnifiedNativeAdView(nativeAd, adView)
      } else {
        populateUnifiedNativeAdViewWithoutMedia(nativeAd, adView)
      }
      // Clearing first keeps at most one ad view in the frame, replacing any placeholder or
      // earlier ad.
      adFrame.removeAllViews()
      adFrame.addView(adView)
    }
  }
  val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
  val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
  adLoaderBuilder.withNativeAdOptions(nativeAdOptions)
  val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
      failToLoad.invoke()
      val error = "${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
      showNativeLog("failed to load native ad 2 $error")
    }
  }).build()
  // The success path switches to Main in its own launch, so view work does not depend on the
  // thread that starts loadAd.
  CoroutineScope(Dispatchers.IO).launch {
    adLoader.loadAd(AdRequest.Builder().build())
  }
}

fun showLoadedNativeAd(
  context: Context,
  nativeAdHolder: FrameLayout,
  adLayout: Int,
  nativeAd: NativeAd,
  withMedia: Boolean,
  scaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER
) {
  // The context is cast to Activity to reach its layoutInflater; any other Context type throws
  // ClassCastException. scaleType only affects the media path.
  val adView = ((context as Activity).layoutInflater.inflate(adLayout, null, false) as NativeAdView)
  if (withMedia) {
    populateUnifiedNativeAdView(nativeAd, adView, scaleType)
  } else {
    populateUnifiedNativeAdViewWithoutMedia(nativeAd, adView)
  }
  nativeAdHolder.removeAllViews()
  nativeAdHolder.addView(adView)
}

fun populateUnifiedNativeAdView(
  nativeAd: NativeAd, adView: NativeAdView,
  scaleType: ImageView.ScaleType? = null
) {

  // Asset views are looked up by fixed IDs, so the layout must use these IDs. ad_headline and
  // ad_body are cast as non-null TextViews below and must exist.
  adView.mediaView = adView.findViewById(R.id.ad_media)
  adView.headlineView = adView.findViewById(R.id.ad_headline)
  adView.bodyView = adView.findViewById(R.id.ad_body)
  adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
  adView.iconView = adView.findViewById(R.id.ad_app_icon)

  val mediaContent = nativeAd.mediaContent
  // Media is bound only when the ad has media content and the layout has ad_media. A null
  // scaleType keeps the MediaView's default scaling.
  if (mediaContent != null && adView.mediaView != null) {
    adView.mediaView?.mediaContent = mediaContent
    scaleType?.let {
      adView.mediaView?.setImageScaleType(it)
    }
  }

  // A missing headline or body is blanked rather than hidden, so the layout keeps its space; a
  // missing icon or call to action is hidden.
  if (nativeAd.headline != null) {
    (adView.headlineView as TextView).text = nativeAd.headline
  } else {
    changeTextToEmpty(adView.headlineView as TextView)
  }

  if (nativeAd.body != null) {
    (adView.bodyView as TextView).text = nativeAd.body
  } else {
    changeTextToEmpty(adView.bodyView as TextView)
  }

  if (nativeAd.icon != null) {
    // If the layout has no icon view, hideView receives null and does nothing.
    if (adView.iconView != null) {
      (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
    } else {
      hideView(adView.iconView)
    }
  } else {
    hideView(adView.iconView)
  }

  if (nativeAd.callToAction != null) {
    (adView.callToActionView as TextView).text = nativeAd.callToAction
  } else {
    hideView(adView.callToActionView)
  }


  // Example: rating 4.5 shows 4.5f stars, while 0.0 and null both hide the bar. The null branch
  // casts to RatingBar, so the ratingBar ID must exist in the layout.
  if (nativeAd.starRating != null) {
    if (nativeAd.starRating!! > 0.0) {
      (adView.findViewById(R.id.ratingBar) as RatingBar).rating = nativeAd.starRating!!.toFloat()
    } else {
      hideView(adView.findViewById(R.id.ratingBar))
    }
  } else {
    hideRatingBar(adView.findViewById(R.id.ratingBar) as RatingBar)
  }


  // Assigning the ad comes after the asset views are set, so the view registers them for this ad.
  adView.nativeAd = nativeAd
  val videoController = nativeAd.mediaContent?.videoController
  if (videoController != null) {
    if (videoController.hasVideoContent()) {
      // The video callback only logs the end of playback; it does not change the layout.
      videoController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
        override fun onVideoEnd() {
          showNativeLog("native ad video ended 1")
          super.onVideoEnd()
        }
      })
    } else {
      showNativeLog("native ad not contains video 1")
    }
  }
}

// This function is used to fill the native ad without media
fun populateUnifiedNativeAdViewWithoutMedia(nativeAd: NativeAd, adView: NativeAdView) {

  // No media view is assigned here, so layouts used with this path need no ad_media.
  adView.headlineView = adView.findViewById(R.id.ad_headline)
  adView.bodyView = adView.findViewById(R.id.ad_body)
  adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
  adView.iconView = adView.findViewById(R.id.ad_app_icon)

  if (nativeAd.headline != null) {
    (adView.headlineView as TextView).text = nativeAd.headline
  } else {
    changeTextToEmpty(adView.headlineView as TextView)
  }

  if (nativeAd.body != null) {
    (adView.bodyView as TextView).text = nativeAd.body
  } else {
    changeTextToEmpty(adView.bodyView as TextView)
  }

  if (nativeAd.icon != null) {
    if (adView.iconView != null) {
      (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
    } else {
      hideView(adView.iconView)
    }
  } else {
    hideView(adView.iconView)
  }

  if (nativeAd.callToAction != null) {
    (adView.callToActionView as TextView).text = nativeAd.callToAction
  } else {
    hideView(adView.callToActionView)
  }

  // Same rating rules as the media version: a positive rating is shown, and zero or null hides the
  // bar.
  if (nativeAd.starRating != null) {
    if (nativeAd.starRating!! > 0.0) {
      (adView.findViewById(R.id.ratingBar) as RatingBar).rating = nativeAd.starRating!!.toFloat()
    } else {
      hideView(adView.findViewById(R.id.ratingBar))
    }
  } else {
    hideRatingBar(adView.findViewById(R.id.ratingBar) as RatingBar)
  }

  adView.nativeAd = nativeAd
}

// This function is used to hide the rating view when the ad has no rating
fun hideRatingBar(starRatingView: RatingBar) {
  hideView(starRatingView)
}

// This function is used to clear the text of the text view
fun changeTextToEmpty(textView: TextView) {
  textView.text = ""
}

// This function is used to hide the view
fun hideView(view: View?) {
  // GONE removes the view from layout space, unlike INVISIBLE; a null view is ignored.
  view?.visibility = View.GONE
}

// Shows the main screen's preloaded native ad in a tab, or hides its holder when offline
fun Fragment.showMainNativeAd(adView: View, nativeAdHolder: FrameLayout) {
  // Connectivity is checked only once, when this is called; going offline later does not hide the
  // holder.
  if (requireActivity().isNetworkAvailable()) {
    adView.visibility = View.VISIBLE
    // Observing with viewLifecycleOwner stops updates when the fragment's view is destroyed. Each
    // new ad value re-renders the holder with the no-media layout.
    PhoneNumberTracker.mainActivityNativeAd.observe(viewLifecycleOwner) { nativeAd ->
      showLoadedNativeAd(requireContext(), nativeAdHolder, R.layout.layout_admob_native_ad_without_media, nativeAd, false)
    }
  } else {
    adView.visibility = View.GONE
  }
}
