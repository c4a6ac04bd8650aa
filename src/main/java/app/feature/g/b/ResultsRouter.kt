/*
 * Exposes its NavController publicly, so ResultsItemClickCoroutine can navigate away from the
 * results screen through it.
 */
package app.feature.g.b

import androidx.navigation.NavController

class ResultsRouter(val navController: NavController) {

}
