// Stand-in for the Facebook SDK's FacebookSdk (ad attribution): only the members this app calls.
// Offline here, so there is nothing to set up; app events go to AppEventsLogger's stand-in.
package com.facebook

object FacebookSdk {
    fun isInitialized(): Boolean = true

    fun getAutoLogAppEventsEnabled(): Boolean = false
}
