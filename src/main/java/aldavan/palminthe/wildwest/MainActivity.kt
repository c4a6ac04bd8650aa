/*
 * Inflates the navigation host, publishes its NavController to Koin for injected classes that
 * navigate, and reports the activity to the tracking library.
 */
package aldavan.palminthe.wildwest

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.global.glbltrack.Tracking
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Every get<NavController>() in the Koin modules gets this activity's NavController.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // With override = true, a recreated activity's NavController replaces the one registered
        // before instead of clashing with it.
        loadKoinModules(module(override = true) { single { navController } })
        Tracking.tracker.trackActivity(this)
    }
}
