/*
 * On the SDK's initialization callback, loads native ads if the shared helper flag is unset, then
 * sets that flag.
 */
package com.torlera.pro.whats.web.app.utils

import android.content.Context
import com.draviza.mediation.listeners.DraviZaListener

class ListenersDraviZa(val context: Context):DraviZaListener {
    override fun onDraviZaInitializationSuccess() {
        // Checking before setting the flag means repeated callbacks load ads only once.
        if (!WhatsWebHelper.isDravizaInitialized()){
            WhatsWebHelper.loadNativeAds(context)
        }
        WhatsWebHelper.setDravizaInitialized(true)

    }
}
