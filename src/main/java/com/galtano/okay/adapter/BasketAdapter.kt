/*
 * Shows basket entries in a RecyclerView, one item_cart row per entity of the supplied list. Each
 * row's holder fills its views from a DataEntity and writes checkbox and quantity edits straight
 * back into that entity, so the list the caller passed in holds the edited state. Checkbox toggles
 * also run the callback given to the adapter.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.BasketBean
import com.galtano.okay.toolkit.CartView
import com.galtano.okay.util.inflate
import com.galtano.okay.util.loadUrl
import org.jetbrains.anko.onCheckedChange

/**
 * cbClick is invoked with Unit as its receiver after each checkbox change made by the user.
 */
class BasketAdapter(val _list: MutableList<BasketBean.DataEntity>, val cbClick: Unit.() -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(view: View?, val cbClick: Unit.() -> Unit) : RecyclerView.ViewHolder(view) {
        // Views are looked up on first access
        val cbCart: CheckBox by lazy { itemView.findViewById<CheckBox>(R.id.cb_cart) }
        val ivCart: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_cart) }
        val tvCartName: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_cart_name) }
        val tvCartPoint: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_cart_point) }
        val tvCartUnit: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_cart_unit) }
        val cvQuantity: CartView by lazy { itemView.findViewById<CartView>(R.id.cv_quantity) }

        fun bindBasket(entity: BasketBean.DataEntity) {
            ivCart.loadUrl(entity.recyclingMaterial.imgUrl)
            tvCartName.text = entity.recyclingMaterial.recyclingTypeId.typeName
            tvCartPoint.text = entity.recyclingMaterial.goodsName
            tvCartUnit.text = entity.recyclingMaterial.meteringCompany

            // The previous entity's listener goes first, so restoring the state here triggers none.
            cbCart.setOnCheckedChangeListener(null)
            cbCart.isChecked = entity.checked
            cvQuantity.setNumber(entity.number)

            // Attached only after isChecked is set, so it reacts to later toggles and not to the
            // restore above.
            cbCart.onCheckedChange { _, isChecked ->
                entity.checked = isChecked
                cbClick(Unit)
            }
            // Only updates entity.number; unlike the checkbox, a quantity change does not run
            // cbClick.
            cvQuantity.setOnNumberChangeListener(object : CartView.OnNumberChangeListener {
                override fun onNumberChange(number: Int) {
                    entity.number = number
                }

            })


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // Every holder gets the adapter's own callback.
        return ViewHolder(parent?.inflate(R.layout.item_cart), cbClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ViewHolder) {
            holder.bindBasket(_list[position])
        }
    }

    override fun getItemCount(): Int {
        return _list.size
    }

}
