/*
 * Hosts the app's navigation. On creation it fills in missing stored settings, applies the chosen
 * language, inflates the layout and wires the toolbar to the NavController. Each destination
 * change is forwarded to an activity-scoped view model, and toolbar menu items and the Up button
 * are routed through the same NavController.
 */
package si.garleno.trackis

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import java.util.Locale
import si.garleno.trackis.databinding.ActivityMainBinding
import si.garleno.trackis.preferences.AppPreferences
import si.garleno.trackis.viewmodel.NavigationTrackerViewModel

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    private val trackerViewModel: NavigationTrackerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preferences must be set up before any read below; each missing setting then gets a
        // default so later code finds a value.
        AppPreferences.setup(this)
        if (AppPreferences.language == null) {
            AppPreferences.language = "Slovenščina"
        }
        // An unset address is detected here by the literal text null rather than by a null
        // reference.
        if (AppPreferences.serverAddressUrl == "null") {
            AppPreferences.serverAddressUrl = "http://10.103.174.7:8090/"
        }
        if (AppPreferences.rfidPower == null) {
            AppPreferences.rfidPower = 100
        }
        // The locale is switched before the layout is inflated, so resources load in the chosen
        // language; any other stored value leaves the system locale unchanged.
        if (AppPreferences.language == "English") {
            val locale = Locale("en")
            Locale.setDefault(locale)
            val config = resources.configuration
            config.locale = locale
            config.setLayoutDirection(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        } else if (AppPreferences.language == "Slovenščina") {
            val locale = Locale("sl")
            Locale.setDefault(locale)
            val config = resources.configuration
            config.locale = locale
            config.setLayoutDirection(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.mainToolbar)

        val controller = findNavController(R.id.nav_host_fragment_content_main_activity)
        setupActionBarWithNavController(controller)

        navController = findNavController(R.id.nav_host_fragment_content_main_activity)

        // Reports each new destination id to the view model.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            trackerViewModel.updateDestination(destination.id)
        }

        // Built from the graph, so only its start destination counts as top level and shows no Up
        // arrow; no drawer is attached.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph).apply {
            setOpenableLayout(null)
            // When Up cannot move within the graph, this reports failure so that
            // onSupportNavigateUp falls through to its next step.
            setFallbackOnNavigateUpListener { false }
        }.build()

        setupActionBarWithNavController(navController, appBarConfiguration)


        val windowInsetsController =
            WindowInsetsControllerCompat(window, binding.root)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.default_blue)

        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A menu item whose id matches a destination navigates there; otherwise the default
        // handling decides.
        return item.onNavDestinationSelected(navController)
                || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Tries Up within the graph, then the default handling, and finally dispatches a back
        // press, so the event is reported as handled once that last step is reached.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
                || onBackPressedDispatcher.onBackPressed().let { true }
    }

}
