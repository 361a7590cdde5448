package com.zalsarix

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.zoontek.rnbootsplash.RNBootSplash

class MainActivity : ReactActivity() {

    /**
     * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
     * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
        DefaultReactActivityDelegate(this, mainComponentName, fabricEnabled)

    // Create an instance of SoundEffectManager with a maximum of 1 simultaneous sound
    // This sound effect is played when app is launched and splash screen is loaded
    private lateinit var soundEffectManager: SoundEffectManager

    // Code to be executed when React Activity (main activity) is being created
    override fun onCreate(savedInstanceState: Bundle?) {
        
        // Initialize splash screen
        // splashTheme: styles.xml for splash screen view element and animation
        RNBootSplash.init(this, R.style.BootTheme)

        // Splash init runs first so the boot theme is in place before the React view is created.
        super.onCreate(savedInstanceState)

        // Only the launch sound plays, so one stream is enough.
        val maxConcurrentSounds = 1

        // The application context is passed so the manager does not keep this activity alive.
        soundEffectManager = SoundEffectManager(applicationContext, maxConcurrentSounds)

        // Generate the app launch sound once SoundPool has acknowledged spawning
        // the instance of a SoundPool object successfully
        appLaunchSoundHandler(soundEffectManager)
    }

    // Code to be executed when React Activity (main activity) is destroyed
    override fun onDestroy() {
        // Relies on onCreate having set the lateinit manager; if it never did, this access throws.
        super.onDestroy()

        // Release the SoundPool instance
        soundEffectManager.releasePool()
    }

    // Code to be executed when a device configuration change occurs
    // Broadcasts the new configuration
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Receivers must filter on this exact action string and read the Configuration from the
        // "newConfig" extra.
        val intent = Intent("onConfigurationChanged")
        intent.putExtra("newConfig", newConfig)
        sendBroadcast(intent)
    }

    // Make sure applyOverrideConfiguration is running with Android Oreo and above
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Below Oreo the override configuration is dropped entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Do nothing
        } else {
            super.applyOverrideConfiguration(overrideConfiguration)
        }
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    override fun getMainComponentName(): String = "milieu"

    // Handles all the matters when the app is launched, then the splash screen loads
    // It will execute a sound as a product of the onLoadCompleteListener
    // interface upon our SoundPool and SoundEffectManager implementation
    private fun appLaunchSoundHandler(soundEffectManager: SoundEffectManager) {
        // Set a listener to start playing sound when it finishes loading
        soundEffectManager.setOnLoadCompleteListener(
            // Play the app launch sound, then unload it
            callback = { soundId, status ->
                soundEffectManager.play(R.raw.theme) ; soundEffectManager.unload(R.raw.theme)
            }
        )
        // The listener is registered before loading starts, so the completion of this load is
        // never missed.
        soundEffectManager.loadSound(resId = R.raw.theme)
    }
}
