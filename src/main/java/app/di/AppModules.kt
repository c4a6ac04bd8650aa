/*
 * Declares an empty Koin module exposed through a single shared object.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    val koinModule: Module = module {
    }
}
