// Stand-in for React Native's ReactActivityDelegate (the host): keeps the main component name.
package com.facebook.react

/**
 * Takes only the name. React Native's also takes the activity.
 */
open class ReactActivityDelegate(val mainComponentName: String)
