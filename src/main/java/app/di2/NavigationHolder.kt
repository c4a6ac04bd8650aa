/*
 * Declares a navigation holder type that the Koin module builds from a NavController.
 */
package app.di2

import androidx.navigation.NavController

class NavigationHolder(navController: NavController)
