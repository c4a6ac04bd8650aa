/*
 * Exposes its NavController publicly, so PremiumViewModel can call navigate and popBackStack on
 * it.
 */
package app.feature.d.a

import androidx.navigation.NavController

class OfferRouter(val navController: NavController) {

}
