// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the ad service is a host these
// machines lack. Every load answers "no fill" through its failure callback; nothing is shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

const val ERROR_CODE_NO_FILL = 3

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

internal fun noFill() = LoadAdError(ERROR_CODE_NO_FILL, "No ad config.", "com.google.android.gms.ads")

/** Runs the failure on the main looper, as the real SDK answers a load asynchronously. */
internal fun answerNoFill(failure: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post { failure(noFill()) }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(startMuted: Boolean) = this
        fun build() = VideoOptions()
    }
}

class VideoController {
    /**
     * Always false here; the SDK's controller reports whether the ad holds video.
     */
    fun hasVideoContent() = false
    fun setVideoLifecycleCallbacks(callbacks: VideoLifecycleCallbacks) {}
    abstract class VideoLifecycleCallbacks {
        open fun onVideoEnd() {}
    }
}

class MediaContent {
    val videoController: VideoController? = null
}

class AdLoader private constructor(private val listener: AdListener?) {
    fun loadAd(request: AdRequest) {
        answerNoFill { listener?.onAdFailedToLoad(it) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null
        /**
         * The native-ad callback is dropped here, where the SDK hands a filled NativeAd to it.
         */
        fun forNativeAd(listener: (NativeAd) -> Unit) = this
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(listener)
    }
}

class AdSize private constructor() {
    companion object {
        @JvmField val BANNER = AdSize()
    }
}

/** A banner that never fills: it stays empty inside its container. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    /**
     * The size is ignored here; in the SDK it sets the banner's size.
     */
    fun setAdSize(size: AdSize) {}
    fun loadAd(request: AdRequest) {
        answerNoFill { adListener?.onAdFailedToLoad(it) }
    }
}
