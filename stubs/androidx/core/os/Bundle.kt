// Stand-in for androidx.core's bundleOf, which no reachable registry serves.
package androidx.core.os

import android.os.Bundle

/**
 * Takes only Boolean values, unlike androidx.core's bundleOf, which accepts any value type.
 */
fun bundleOf(vararg pairs: Pair<String, Boolean>) = Bundle().apply {
    for ((key, value) in pairs) putBoolean(key, value)
}
