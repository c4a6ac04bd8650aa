/*
 * Registers a Koin definition that builds a NavigationHolder from the NavController resolved out
 * of the graph.
 */
package app.di2

import androidx.navigation.NavController

object RouterModule {
    val module = org.koin.dsl.module {
        // factory gives a new NavigationHolder on each injection. get fails when no NavController
        // is bound.
        factory() {
            NavigationHolder(get<NavController>())
        }
    }
}
