// Stand-in for kotterknife (not served): `val v: T by bindView(id)` in a RecyclerView.ViewHolder, looked up
// in itemView on first read and kept.
package kotterknife

import android.support.v7.widget.RecyclerView
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        Lazy { holder, desc ->
            holder.itemView.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${desc.name}' not found.")
        }

private class Lazy<in T, out V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private var value: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value === EMPTY) value = initializer(thisRef, property)
        return value as V
    }

    private object EMPTY
}
