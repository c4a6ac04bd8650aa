package app.onboarding

import androidx.navigation.NavController

/**
 * Keeps the NavController so presenters can navigate through it.
 */
class NavControllerHolder(val navController: NavController)
