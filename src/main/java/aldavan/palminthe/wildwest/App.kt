/*
 * Starts the Koin container with the app context and every listed module, sets up the tracking
 * library with the organic referrer and debug off, then loads the saved onboarding profile into
 * DiscoverStore. MainActivity later adds its NavController to the same container.
 */
package aldavan.palminthe.wildwest

import android.app.Application
import aldavan.palminthe.wildwest.utils.DiscoverStore
import app.billing.events.AnalyticsType
import app.di.AppModules
import app.di.definitions.FeatureModules
import app.di2.RouterModule
import app.global.glbltrack.utils.GlobalBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin's global context starts only once until stopKoin is called. AppTest's tearDown
        // stops it so that each test's new App can start it again.
        startKoin {
            androidContext(this@App)
            modules(
                AppModules.koinModule,
                RouterModule.module,
                FeatureModules.inputMethodModule,
                FeatureModules.dataModule,
                FeatureModules.presenterModule,
                FeatureModules.onboardingModule,
                FeatureModules.navigationModule,
                FeatureModules.detailModule
            )
        }
        GlobalBuilder(this)
            .addEvent(getString(R.string.organic_referrer), AnalyticsType.FACEBOOK)
            .setDebug(false)
            .build()
        // The tracking library has opened the preferences that the saved profile is in.
        DiscoverStore.restore()
    }
}
