/*
 * Builds the home screen's list of stored apps, grouped by restriction level with a labelled
 * divider before each non-empty group, and exposes it and a dim flag to the UI through LiveData.
 * `init` seeds both states, and `load` and `onClick` copy those seeded values, so they rely on it
 * having run. `load` refreshes week restrictions and rebuilds the list on IO, then publishes it on
 * Main. `setRestriction` stores a new level and rebuilds the list into the existing one in place.
 * Taps on dividers start a five-second dim, and taps on apps open the restriction chooser.
 */
package com.quaderia.intention.ui.home

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cooldown.SettingsRepository
import app.detect.AppIconCache
import app.detect.PackageState
import app.detect.KnownApps
import app.interaction.RestrictionManager
import app.restriction.AppRestrictionRepository
import app.restriction.RestrictedApp
import app.restriction.RestrictionLevel
import com.quaderia.intention.ui.BaseViewModel
import com.quaderia.intention.ui.NavEvent
import com.quaderia.intention.ui.NavRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog

class HomeViewModel(
    private val restrictedAppsRepo: AppRestrictionRepository,
    private val restrictedAppUpdater: RestrictionManager,
    private val appNameCache: PackageState,
    private val settingsRepo: SettingsRepository,
    appIconCache: AppIconCache,
) : BaseViewModel(), ListItemClickListener, DividerBoundCallback {

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    private val _dimViewUiState = MutableLiveData<DimViewUiState>()
    val dimViewUiState: LiveData<DimViewUiState> = _dimViewUiState

    val adapter = HomeRestrictedAppAdapter(
        appIconCache,
        emptyList(),
        settingsRepo,
        this,
        this
    )

    /**
     * App labels are resolved once and kept in the shared `appNameCache.entries` map. Each level
     * is read from the repository for each app.
     */
    private suspend fun getRestrictedAppsList(): MutableList<RestrictedListItem> {
        // Ids are each app's position in stored order, taken before sorting. They stay apart from
        // the divider ids 1001–1003 while there are fewer than 1001 apps.
        val apps = restrictedAppsRepo.getStoredApps().mapIndexed { index, restrictedApp ->
            val packageName = restrictedApp.packageName
            // Cached app label, falling back to the package name when the app can't be found
            val name = appNameCache.entries.getOrPut(packageName) {
                try {
                    appNameCache.manager.getApplicationLabel(
                        KnownApps.getAppInfo(appNameCache.manager, packageName)
                    ).toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    AppLog.log("Unable to get app name for $packageName. ${e.stackTraceToString()}")
                    packageName
                }
            } as String
            val level = restrictedAppsRepo.getRestrictionLevel(restrictedApp.packageName)
            RestrictedListItem.AppItem(
                id = index,
                name = name,
                packageName = restrictedApp.packageName,
                restrictionLevel = level,
            )
        }
            .sortedWith(
                compareByDescending<RestrictedListItem.AppItem> { it.restrictionLevel }
                    .thenBy { it.name }
            )
            .toMutableList()

        // These indices are taken before any divider is inserted, so later insertions must be
        // offset by `shift`.
        val firstHigh = apps.indexOfFirst { it.restrictionLevel == RestrictionLevel.HIGH }
        val firstMid = apps.indexOfFirst { it.restrictionLevel == RestrictionLevel.MID }
        val firstUnrestricted = apps.indexOfFirst { it.restrictionLevel == RestrictionLevel.UNRESTRICTED }

        // Dividers are inserted into the same list as the app items
        val items = apps as MutableList<RestrictedListItem>

        // `shift` counts the dividers already inserted. This gives correct positions only when the
        // groups lie in HIGH, MID, UNRESTRICTED order. Example: HIGH at 0–1, MID at 2–4,
        // UNRESTRICTED at 5 put the dividers at 0, 3 and 7.
        var shift = 0

        if (firstHigh != -1) {
            items.add(firstHigh + shift, RestrictedListItem.DividerItem(
                id = 1001,
                text = "Distracting Apps",
                restrictionLevel = RestrictionLevel.HIGH,
            ))
            shift++
        }

        if (firstMid != -1) {
            items.add(firstMid + shift, RestrictedListItem.DividerItem(
                id = 1002,
                text = "Potentially Distracting",
                restrictionLevel = RestrictionLevel.MID,
            ))
            shift++
        }

        if (firstUnrestricted != -1) {
            items.add(firstUnrestricted + shift, RestrictedListItem.DividerItem(
                id = 1003,
                text = "Useful Apps",
                restrictionLevel = RestrictionLevel.UNRESTRICTED,
            ))
        }

        return items
    }

    /**
     * The refresh runs before the list is read so that the rebuilt items reflect refreshed levels.
     * LiveData's `value` must be set on the main thread, hence the switch to Main.
     */
    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            restrictedAppUpdater.refreshWeekRestrictions()
            val items = getRestrictedAppsList()
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value!!.copy(restrictedApps = items)
            }
        }
    }

    /**
     * Seeds an empty list and an undimmed state so that the later `copy` calls on these values
     * have something to copy.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = UiState(mutableListOf())
            _dimViewUiState.value = DimViewUiState(dim = false)
        }
    }

    override fun onClick(item: RestrictedListItem) {
        if (item is RestrictedListItem.DividerItem) {
            // A divider tap shows the dim view for 5 seconds. Removing the pending runnable first
            // restarts the timer, so repeated taps count from the last one.
            _dimViewUiState.value = _dimViewUiState.value!!.copy(dim = true)
            handler.removeCallbacks(dimViewRunnable)
            handler.postDelayed(dimViewRunnable, 5000L)
            return
        }

        // App items are passed to the chooser sheet as its navigation argument.
        val action = HomeFragmentDirections.actionHomeFragmentToRestrictionChooserBottomSheet(item)
        _navigation.value = NavEvent(NavRequest.withDirections(action))
    }

    override fun onDividerBound(view: View, restrictionLevel: RestrictionLevel) {
        // Nothing to do when a divider is bound
    }

    /**
     * The new level is inserted as a `RestrictedApp` record, and the fresh list is copied into the
     * list held by `uiState`. Because of this, `uiState` observers get no new value and only the
     * adapter is told to redraw.
     */
    fun setRestriction(appItem: RestrictedListItem.AppItem, newLevel: RestrictionLevel) {
        viewModelScope.launch(Dispatchers.IO) {
            val updatedApp = RestrictedApp(appItem.packageName, newLevel)
            restrictedAppsRepo.restrictedAppDao.insertApps(arrayListOf(updatedApp))
            val currentList = _uiState.value!!.restrictedApps
            val updatedList = getRestrictedAppsList()
            currentList.clear()
            currentList.addAll(updatedList)
            withContext(Dispatchers.Main) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Bound to the main looper so that `dimViewRunnable` can set LiveData directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Ends the dim started in `onClick`. A new divider tap cancels it and posts it again.
     */
    private val dimViewRunnable = Runnable {
        _dimViewUiState.value = _dimViewUiState.value!!.copy(dim = false)
    }
}
