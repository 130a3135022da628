// Stand-in for Google Mobile Ads native ads: the loader never fills, so no NativeAd is ever made.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val starRating: Double?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?
    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(options: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
    /**
     * The scale type is ignored here.
     */
    fun setImageScaleType(scaleType: ImageView.ScaleType) {}
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    /**
     * Setting nativeAd here only stores it; in the SDK it also binds the ad to the asset views.
     */
    var nativeAd: NativeAd? = null
}
