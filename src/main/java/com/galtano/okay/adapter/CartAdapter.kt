/*
 * Shows cart entries in a RecyclerView, with each row displaying an image, name, price, price
 * label, a checkbox and a quantity control. Checkbox and quantity edits are written straight into
 * the entity from the list the adapter shares with its owner. The matching callback is then
 * invoked with Unit so the owner can recompute totals from that same list.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CartBean
import com.galtano.okay.toolkit.CartView
import com.galtano.okay.util.fmtInteger
import com.galtano.okay.util.fmtPrice
import com.galtano.okay.util.inflate
import com.galtano.okay.util.loadUrl
import kotterknife.bindView
import org.jetbrains.anko.onCheckedChange

public class CartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Held by reference and never copied, so changes made by the rows are visible to whoever
     * passed the list in.
     */
    val _list : MutableList<CartBean.DataEntity>
    val cbClick : (Unit) -> Unit//选中状态变化事件
    val cvClick : (Unit) -> Unit//数量变化事件

    public constructor(_list : MutableList<CartBean.DataEntity>,
                       cbClick:(Unit) -> Unit,
                       cvClick:(Unit) -> Unit): super() {
        this._list = _list
        this.cbClick = cbClick
        this.cvClick = cvClick
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return ViewHolder( parent?.inflate(R.layout.item_cart),cbClick,cvClick)
    }

    override fun getItemCount(): Int {
        return _list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Holders of any other type are left unbound.
        if ( holder is ViewHolder){
            holder.bindCart(_list[position])
        }
    }




    public class ViewHolder(itemView: View?,cbClick:(Unit) -> Unit,cvClick:(Unit) -> Unit) : RecyclerView.ViewHolder(itemView) {


        val cbClick = cbClick
        val cvClick = cvClick

        val ivCart: ImageView by bindView(R.id.iv_cart)
        val tvCartName: TextView by bindView(R.id.tv_cart_name)
        val tvCartUnit: TextView by bindView(R.id.tv_cart_unit)
        val tvCartPoint: TextView by bindView(R.id.tv_cart_point)
        val cbCart: CheckBox by bindView(R.id.cb_cart)
        val cvQuantity: CartView by bindView(R.id.cv_quantity)


        public fun bindCart(entity : CartBean.DataEntity){
            ivCart.loadUrl(entity.commodity.shopImg)
            tvCartName.text = entity.commodity.shopName
            // A paymentMethod of 1 is formatted with fmtInteger and 2 with fmtPrice; any other
            // value shows the fallback text here and in the label below.
            tvCartPoint.text = when(entity.commodity.paymentMethod){
                1-> entity.commodity.unitPrice.fmtInteger()
                2-> entity.commodity.unitPrice.fmtPrice()
                else -> "异常"
            }

            tvCartUnit.text = when(entity.commodity.paymentMethod){
                1-> "所需积分"
                2-> "所需金额"
                else -> "异常"
            }

            // A recycled holder still has the listener bound to its previous entity, so it is
            // cleared first; otherwise setting isChecked would write into that old entity and fire
            // cbClick.
            cbCart.setOnCheckedChangeListener(null)
            cbCart.isChecked = entity.checked
            cvQuantity.setNumber(entity.number)

            // A new listener is bound on every bind, so it always updates the entity currently
            // shown.
            cbCart.onCheckedChange(fun(cb: CompoundButton?, isChecked: Boolean) {
                entity.checked = isChecked
                cbClick(Unit)
            })


            cvQuantity.setOnNumberChangeListener(object : CartView.OnNumberChangeListener {
                override fun onNumberChange(number: Int) {
                    entity.number = number
                    cvClick(Unit)
                }
            })
        }
    }

}
