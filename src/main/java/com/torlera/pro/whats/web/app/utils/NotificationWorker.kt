/*
 * Runs as a WorkManager job that reads a JSON list from Firebase Remote Config under
 * "notifications_json", parses it with Gson and hands one randomly picked entry to
 * NotificationHelper.show.
 */
package com.torlera.pro.whats.web.app.utils

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import unnamed.NotificationHelper
import unnamed.ObjectListTypeToken

class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val json = FirebaseRemoteConfig.getInstance().getString("notifications_json")

        // Malformed JSON becomes an empty list, so the job still returns success without showing
        // anything.
        val messages: List<Any?> = try {
            val type = ObjectListTypeToken().type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            listOf()
        }

        if (!messages.isEmpty()) {
            // Pick a random entry from the remote list
            val msg = messages.random() ?: throw NullPointerException()
            NotificationHelper.show(applicationContext, msg)
        }

        return Result.success()
    }
}
