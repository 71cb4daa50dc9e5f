package com.lordarix.app.application

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.firebase.FirebaseApp
import com.lordarix.app.R
import com.lordarix.app.data.repository.DataRepository
import com.lordarix.app.data.repository.FreeSMSRepository
import com.lordarix.app.data.repository.OrderSMSRepository
import com.lordarix.app.data.repository.ReferralRepository
import com.lordarix.app.data.repository.RentalRepository
import com.lordarix.app.data.repository.SessionRepository
import com.lordarix.app.utils.PreferencesManager

/**
 * @apiNote Entry point
 */
class App : Application() {

    /**
     *  Setting repository instances on app start
     */
    override fun onCreate() {
        // The base class setup must run first, before Firebase or any repository is touched.
        super.onCreate()

        // Initialize Firebase
        FirebaseApp.initializeApp(/*context=*/ this)

        // Every repository instance is set here, once per process, before any activity is created.
        SessionRepository.setInstance()
        DataRepository.setInstance()
        FreeSMSRepository.setInstance()
        OrderSMSRepository.setInstance()
        RentalRepository.setInstance()
        ReferralRepository.setInstance()

        // Preferences are bound to the application context, so they do not hold on to any
        // activity.
        PreferencesManager.setSharedPreference(this)

        // Notification channels exist only from Android O (API 26); older versions skip this.
        setFirebaseNotification()
    }

    /**
     * Firebase notification channel creation and setting
     * */
    private fun setFirebaseNotification() {
        // Set Default Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            createNotificationChannel(this, channelId, "LordaRix")
        }
    }

    /**
     * Firebase notification channel
     * @param context context
     * @param channelId channel id
     * @param channelName channel name
     * @apiNote creating default notification channel
     * @return channel id
     */
    fun createNotificationChannel(context: Context, channelId: String, channelName: String): String {
        // Low importance posts silently. A channel's importance cannot be changed once created, so
        // editing this only affects fresh installs.
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(channelId, channelName, importance)
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        return channelId
    }
}
