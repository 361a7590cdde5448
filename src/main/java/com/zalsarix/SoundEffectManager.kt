/*
 * Keeps one SoundPool capped at the given stream count and maps each raw resource id to the pool's
 * sound id, so callers load, play and unload by resource id. Call releasePool last.
 */
package com.zalsarix

import android.content.Context
import android.media.SoundPool

// Plays raw sound resources through one SoundPool
class SoundEffectManager(private val context: Context, maxConcurrentSounds: Int) {

    private val soundPool = SoundPool.Builder().setMaxStreams(maxConcurrentSounds).build()

    // The pool's sound id of each loaded resource
    private val soundIds = mutableMapOf<Int, Int>()

    fun setOnLoadCompleteListener(callback: (soundId: Int, status: Int) -> Unit) =
        soundPool.setOnLoadCompleteListener { _, soundId, status -> callback(soundId, status) }

    fun loadSound(resId: Int) {
        // The id comes back before decoding ends, and the listener reports when loading finishes.
        soundIds[resId] = soundPool.load(context, resId, 1)
    }

    fun play(resId: Int) {
        // A resource that was never loaded or was already unloaded has no id, so nothing plays.
        soundIds[resId]?.let { soundPool.play(it, 1f, 1f, 1, 0, 1f) }
    }

    fun unload(resId: Int) {
        soundIds.remove(resId)?.let { soundPool.unload(it) }
    }

    fun releasePool() = soundPool.release()
}
