// Stand-in for react-native-bootsplash's module, which needs React Native: applies the boot theme.
package com.zoontek.rnbootsplash

import android.app.Activity

object RNBootSplash {
    /**
     * Only sets the theme. The library also holds a splash.
     */
    fun init(activity: Activity, themeResId: Int) = activity.setTheme(themeResId)
}
