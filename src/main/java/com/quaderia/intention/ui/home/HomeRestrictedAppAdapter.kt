package com.quaderia.intention.ui.home

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quaderia.intention.R
import com.quaderia.intention.databinding.ItemRestrictedAppBinding
import com.quaderia.intention.databinding.ItemRestrictedDividerBinding
import com.quaderia.intention.databinding.ItemRestrictedFooterBinding
import com.quaderia.intention.ui.recyclerview.BaseMultiAdapter
import com.quaderia.intention.ui.recyclerview.BaseViewHolder
import com.quaderia.intention.ui.recyclerview.DividerViewHolder
import com.quaderia.intention.ui.recyclerview.FooterViewHolder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.restriction.RestrictionLevel
import app.cooldown.SettingsRepository
import app.detect.AppIconCache
import app.detect.ThemeAttrKt

/**
 * Binds three row kinds from one list: app rows, one divider per restriction level, and a footer
 * that needs no binding.
 */
class HomeRestrictedAppAdapter(
    private val appIconCache: AppIconCache,
    list: List<RestrictedListItem>,
    private val settingsRepo: SettingsRepository,
    private val listItemClickListener: ListItemClickListener,
    private val dividerBoundCallback: DividerBoundCallback
) : BaseMultiAdapter<ItemRestrictedAppBinding, ItemRestrictedDividerBinding, ItemRestrictedFooterBinding, RestrictedListItem>(list) {

    /**
     * Icon loads run in this scope, which is cancelled when the adapter leaves its RecyclerView.
     */
    private val adapterScope = CoroutineScope(Dispatchers.IO)
    override val itemLayoutId = R.layout.item_restricted_app
    override val dividerLayoutId = R.layout.item_restricted_divider
    override val footerLayoutId = R.layout.item_restricted_footer
    override fun bind(holder: BaseViewHolder<ItemRestrictedAppBinding>, item: RestrictedListItem) = with(holder.binder) {
        app = item as RestrictedListItem.AppItem
        listener = listItemClickListener

        // Runs the drawable lookup on IO and sets it on Main, so the cache is never read on the UI
        // thread. The tag names the row's app, so a load finishing after the row was reused for
        // another app sets nothing.
        appIcon.tag = item.packageName
        adapterScope.launch {
            withContext(Dispatchers.Main) {
                val drawable = withContext(Dispatchers.IO) { appIconCache.getDrawable(item.packageName) }
                if (appIcon.tag == item.packageName) appIcon.setImageDrawable(drawable)
            }
        }

        val colorId = when (item.restrictionLevel) {
            RestrictionLevel.UNRESTRICTED -> R.color.shade_400
            RestrictionLevel.MID -> R.color.shade_300
            RestrictionLevel.HIGH -> R.color.shade_200
            RestrictionLevel.UNSET -> R.color.pastel_fire_500
        }

        layout.setBackgroundColor(layout.context.getColor(colorId))
        executePendingBindings()
    }

    override fun bindDivider(
        holder: DividerViewHolder<ItemRestrictedDividerBinding>,
        item: RestrictedListItem,
        position: Int
    ) = with(holder.binder) {
        divider = item as RestrictedListItem.DividerItem

        var stringId = R.string.info_unrestricted
        var colorTop = R.color.pastel_fire_500
        var colorBottom = R.color.pastel_fire_500
        // A reused row shows the hint again unless its own level's flag hides it below.
        info.visibility = View.VISIBLE
        infoCircle.visibility = View.VISIBLE

        when (item.restrictionLevel) {
            RestrictionLevel.UNRESTRICTED -> {
                stringId = R.string.info_unrestricted
                // Each level's hint is hidden once its flag is set by a click on that divider; the
                // key read here must match the one written for the same level in the click handler
                // (UNRESTRICTED uses key_unrestricted in both places).
                if (settingsRepo.getBoolean(R.string.key_unrestricted, false)) {
                    info.visibility = View.GONE
                    infoCircle.visibility = View.GONE
                }
                colorTop = R.color.shade_300
                colorBottom = R.color.shade_400
            }
            RestrictionLevel.MID -> {
                stringId = R.string.info_limited
                if (settingsRepo.getBoolean(R.string.key_limited, false)) {
                    info.visibility = View.GONE
                    infoCircle.visibility = View.GONE
                }
                colorTop = R.color.shade_200
                colorBottom = R.color.shade_300
            }
            RestrictionLevel.HIGH -> {
                stringId = R.string.info_restricted
                if (settingsRepo.getBoolean(R.string.key_restricted, false)) {
                    info.visibility = View.GONE
                    infoCircle.visibility = View.GONE
                }
                colorTop = R.color.shade_100
                colorBottom = R.color.shade_200
            }
            RestrictionLevel.UNSET -> {
                stringId = R.string.info_unrestricted
                info.visibility = View.GONE
                infoCircle.visibility = View.GONE
            }
        }

        // The bottom band takes the row colour of this divider's own level and the top band takes
        // the row colour of the next stricter level. For example, UNRESTRICTED gets shade_300 on top
        // (MID rows) and shade_400 below (UNRESTRICTED rows).
        backgroundTop.setBackgroundColor(layout.context.getColor(colorTop))
        backgroundBottom.setBackgroundColor(layout.context.getColor(colorBottom))

        dividerBoundCallback.onDividerBound(title, item.restrictionLevel)

        // Pulse only while the hint is showing.
        if (infoCircle.isVisible) infoCircle.startAnimation(AnimationUtils.loadAnimation(infoCircle.context, R.anim.pulse))

        layout.setOnClickListener {
            listItemClickListener.onClick(item)
            // Shows the hint text for 5000 ms, anchored to the info view.
            Snackbar.make(root, stringId, 5000)
                .setAnchorView(info)
                .apply {
                    val color = ThemeAttrKt.resolveThemeAttr(layout.context, R.attr.colorOnSurface)
                    ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getMessageView().setTextColor(color)
                    view.backgroundTintList = ColorStateList.valueOf(ThemeAttrKt.resolveThemeAttr(layout.context, R.attr.colorSurface))
                    ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).getMessageView().setMaxLines(5)
                    show()
                }

            // Stores the flag and then rebinds this divider so the hint and pulse disappear.
            // UNSET never shows a hint, so it returns before storing or refreshing. The
            // position is the one captured when this divider was bound.
            when (item.restrictionLevel) {
                RestrictionLevel.UNRESTRICTED -> settingsRepo.putBoolean(R.string.key_unrestricted, true)
                RestrictionLevel.MID -> settingsRepo.putBoolean(R.string.key_limited, true)
                RestrictionLevel.HIGH -> settingsRepo.putBoolean(R.string.key_restricted, true)
                RestrictionLevel.UNSET -> return@setOnClickListener
            }
            notifyItemChanged(position)
        }

        executePendingBindings()
    }

    override fun bindFooter(holder: FooterViewHolder<ItemRestrictedFooterBinding>) = Unit

    private lateinit var parent: ViewGroup

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.parent = parent
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        adapterScope.cancel()
    }
}
