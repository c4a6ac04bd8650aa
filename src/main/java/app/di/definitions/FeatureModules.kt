/*
 * Groups Koin definitions into modules that build keyboard helpers, context holders, routers,
 * presenters and view models, plus the results repository. An InputMethodManager taken from the
 * Android context feeds the KeyboardHelper singleton. The AndroidContextHolder singleton is
 * injected into presenters, view models and the repository. Routers and NavControllerHolder
 * resolve a NavController from the graph on every request. Koin resolves these lazily, so the
 * modules that provide each dependency must be loaded together before any of these definitions is
 * requested.
 */
package app.di.definitions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import app.common.resources.AndroidContextHolder
import aldavan.palminthe.wildwest.utils.components.KeyboardHelper
import app.onboarding.CardPresenter
import app.onboarding.NavControllerHolder
import app.discover.DiscoverViewModel
import app.feature.d.a.OfferRouter
import app.feature.d.a.PremiumRouter
import app.feature.d.b.PremiumViewModel
import app.feature.g.a.a.ResultsRepository
import app.feature.g.a.a.ResultsRepositoryImpl
import app.feature.g.b.ResultsRouter
import app.feature.g.c.ResultsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object FeatureModules {

    val inputMethodModule: Module = module {
        // Built on first request rather than when Koin starts.
        single(override = false, createdAtStart = false) {
            val service = androidContext().getSystemService(Context.INPUT_METHOD_SERVICE)

            // The cast throws if the system returns null or a different type, so resolution fails
            // instead of yielding a null manager.
            service as InputMethodManager
        }
    }

    val dataModule: Module = module {
        single {
            // The Context comes from the Koin graph, so one must be registered before this
            // singleton is first requested.
            val context: Context = get()
            AndroidContextHolder(context)
        }

        single {
            // Reuses the single InputMethodManager from inputMethodModule, so that module has to
            // be loaded as well.
            val service: InputMethodManager = get()
            KeyboardHelper(service)
        }
    }

    val presenterModule: Module = module {
        // NavControllerHolder is a factory, so each new CardPresenter gets a fresh holder around
        // the currently resolved NavController.
        viewModel {
            CardPresenter(
                get<AndroidContextHolder>(),
                get<NavControllerHolder>()
            )
        }

        // A factory makes a new holder on every resolution, never a cached one.
        factory {
            val controller: NavController = get()

            NavControllerHolder(controller)
        }
    }

    val onboardingModule = module {
        // Depends on the AndroidContextHolder singleton declared in dataModule.
        viewModel {
            DiscoverViewModel(
                get<AndroidContextHolder>()
            )
        }
    }

    val navigationModule = module {
        // Each router is a factory, so it is bound to whatever NavController is resolvable at the
        // time of the request.
        factory {
            val controller: NavController = get()

            OfferRouter(controller)
        }

        factory {
            val controller: NavController = get()

            PremiumRouter(controller)
        }

        // Receives an OfferRouter, not the PremiumRouter declared beside it.
        viewModel {
            val offerRouter: OfferRouter = get()

            PremiumViewModel(offerRouter)
        }
    }

    val detailModule = module {
        viewModel {
            ResultsViewModel(
                get<ResultsRepository>(),
                get<ResultsRouter>()
            )
        }

        factory {
            val controller: NavController = get()
            ResultsRouter(controller)
        }

        // Registered under the repository interface, backed by the implementation
        single<ResultsRepository> {
            // One repository instance is shared by every ResultsViewModel for the life of the Koin
            // container.
            ResultsRepositoryImpl(
                get<AndroidContextHolder>()
            )
        }
    }
}
