/*
 * Keeps a NavController in a private property, so callers cannot reach it directly.
 */
package app.feature.d.a

import androidx.navigation.NavController

class PremiumRouter(private val navController: NavController) {

}
