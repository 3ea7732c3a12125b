/*
 * Hosts the app's main screen. It inflates the main layout through its binding class, sends the
 * floating button to settings and the social menu item to the social screen, and routes both
 * through navigateFromHome, which looks up the nav host's controller when the tap happens.
 */
package com.quaderia.intention

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.di.BaseActivity
import com.quaderia.intention.databinding.ActivityMainBinding
import com.quaderia.intention.ui.home.HomeFragmentDirections
import javax.inject.Inject
import platform.PermissionsManager

class MainActivity : BaseActivity() {

    @Inject
    lateinit var permissionsManager: PermissionsManager

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setContentView and before the fab listener, which both
        // read it.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.fab.setOnClickListener { navigateFromHome(HomeFragmentDirections.actionHomeFragmentToSettingsFragment()) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu items other than action_social are left to the superclass.
        if (item.itemId != R.id.action_social) return super.onOptionsItemSelected(item)
        navigateFromHome(HomeFragmentDirections.actionHomeFragmentToSocialFragment())
        return true
    }

    /**
     * The actions start at the home screen; elsewhere the fab and the menu do nothing.
     */
    private fun navigateFromHome(directions: NavDirections) {
        // The nav host fragment is looked up at tap time. If the fragment with this id is not a
        // NavHostFragment, the cast throws ClassCastException.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // currentDestination is null before a graph is set, so nothing navigates then. After a
        // first navigate the destination is no longer home, so a repeated tap cannot navigate
        // twice.
        if (navController.currentDestination?.id == R.id.homeFragment) navController.navigate(directions)
    }
}
