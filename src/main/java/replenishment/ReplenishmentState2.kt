package replenishment

import androidx.annotation.Keep

/**
 * One replenishment progress step: icon, title and message resources. The three row bindings
 * and the progress adapter read the icon and the title under different field names (iconRes,
 * avatarRes, imageResId; titleRes, statusTextRes, textResId, titleResId); each holds the same
 * value.
 */
@Keep
data class ReplenishmentState2(@JvmField val iconRes: Int, @JvmField val titleRes: Int, @JvmField val messageResId: Int) {

    @JvmField val avatarRes = iconRes
    @JvmField val imageResId = iconRes
    @JvmField val statusTextRes = titleRes
    @JvmField val textResId = titleRes
    @JvmField val titleResId = titleRes
}
