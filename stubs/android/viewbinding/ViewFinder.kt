// Stand-in for the `viewbinding` view binder (not served): the same ViewHolder binding as kotterknife, in the
// two forms the adapters use, `by bindView(id)` and `by ViewFinder.bindView(holder, id)`.
package viewbinding

import android.support.v7.widget.RecyclerView
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotterknife.bindView as holderView

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> = holderView(id)

object ViewFinder {
    fun <V : View> bindView(holder: RecyclerView.ViewHolder, id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
            holder.holderView(id)
}
