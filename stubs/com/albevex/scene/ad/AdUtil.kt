// Stand-in for the app's ad service (an outside ad network, not rebuilt here): a feed-ad request
// shows no ad and leaves the container empty.
package com.albevex.scene.ad

import android.app.Activity
import android.view.ViewGroup

object AdUtil {
    fun requestFeedsAd(activity: Activity, container: ViewGroup?) {
    }
}
