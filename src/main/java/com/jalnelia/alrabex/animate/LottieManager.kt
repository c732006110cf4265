package com.jalnelia.alrabex.animate

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

object LottieManager {
    const val LOTTIE_HOME = "Home.json"
    const val LOTTIE_HOME_STUDY = "HomeStudy.json"
    const val LOTTIE_HOME_ME= "HomeMe.json"

    const val LOTTIE_REFRESH_HEAD = "RefreshHead.json"

    /**
     * Returns at once with an empty drawable; the composition is attached only after the asset
     * finishes loading asynchronously.
     */
    fun getLottieDrawable(context: Context, lottieJson: String): LottieDrawable {
        return LottieDrawable().apply {
            LottieCompositionFactory.fromAsset(context, lottieJson).addListener {
                setComposition(it)
            }
        }
    }

}
