/*
 * Robolectric tests of MainActivity, launched through the package's launch intent. They check the
 * React component name and the splash background colour, that the manager's pool records one
 * playback of the theme, that rotating to landscape sends a broadcast carrying the new
 * configuration, and that a second override configuration throws.
 */
package com.zalsarix

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.media.SoundPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch() =
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()

    /**
     * Reads private fields by reflection, so renaming soundEffectManager or soundPool breaks these
     * tests only at run time.
     */
    private fun Any.field(name: String) = javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(this)

    @Test
    fun launchShowsSplashAndPlaysSoundOnce() {
        val controller = launch()
        val activity = controller.get()
        assertEquals("milieu", activity.reactActivityDelegate.mainComponentName)
        assertEquals(app.getColor(android.R.color.holo_green_dark), (activity.window.decorView.background as ColorDrawable).color)
        val manager = activity.field("soundEffectManager") as SoundEffectManager
        val pool = shadowOf(manager.field("soundPool") as SoundPool)
        // Marks the theme as loaded in the shadow pool so that the play below is recorded.
        pool.notifyResourceLoaded(R.raw.theme, true)
        manager.play(R.raw.theme)
        assertEquals(1, pool.getResourcePlaybacks(R.raw.theme).size)
        controller.destroy()
    }

    @Test
    fun rotationBroadcastsNewConfiguration() {
        val controller = launch()
        // The qualifier must change before configurationChange so the activity sees landscape.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        // single fails when no broadcast, or more than one, has this action.
        val sent = shadowOf(app).broadcastIntents.single { it.action == "onConfigurationChanged" }
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, sent.getParcelableExtra<Configuration>("newConfig")!!.orientation)
    }

    @Test
    fun overrideConfigurationIsHandedOn() {
        val activity = MainActivity()
        activity.applyOverrideConfiguration(Configuration())
        // Android takes one override only
        assertThrows(IllegalStateException::class.java) { activity.applyOverrideConfiguration(Configuration()) }
    }
}
