package fenrato.gpslocation.admob_ads

// Plain-function setters of the ad flags in InterstitialAdFile.kt, for the callers that set them
// this way. They live in their own file because a top-level property's setter already has these
// JVM names inside InterstitialAdFileKt.

fun setCanShowAppOpen(canShow: Boolean) {
    canShowAppOpen = canShow
}

fun setTimeWhenPreviousIntrShowed(time: Long) {
    timeWhenPreviousIntrShowed = time
}
