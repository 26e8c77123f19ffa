/*
 * Shows mall goods and routes taps back to the caller. The two constructor functions are exposed
 * through GoodsCallbacks. Each bind creates click objects that capture that row's goods and call
 * back through the interface, so a tap acts on the goods the row shows now.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.MallBean.DataEntity.GoodsEntity
import com.galtano.okay.util.fmtInteger
import com.galtano.okay.util.fmtPrice
import com.galtano.okay.util.inflate
import com.galtano.okay.util.loadUrl
import kotterknife.bindView
import org.jetbrains.anko.onClick

/** The two callbacks of a goods row: the first puts the goods in the cart, the second opens it. */
interface GoodsCallbacks {
    fun addToCartClick(): (GoodsEntity) -> Unit
    fun presentClick(): (GoodsEntity) -> Unit
}

/**
 * The mall's goods, two to a row: the cart button adds one to the cart, the row opens the detail.
 */
class MallAdapter(val goodsList: List<GoodsEntity>, val addToCart: (GoodsEntity) -> Unit,
                  val present: (GoodsEntity) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), GoodsCallbacks {

    /**
     * Returns the constructor function itself, so taps call exactly what the caller passed.
     */
    override fun addToCartClick() = addToCart

    override fun presentClick() = present

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? =
            ViewHolder(parent?.inflate(R.layout.item_mall))

    override fun getItemCount(): Int = goodsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The adapter passes itself as the callbacks for the row.
        if (holder is ViewHolder) holder.bindGoods(goodsList[position], this)
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val ivMall: ImageView by bindView(R.id.iv_mall)
        val tvMallName: TextView by bindView(R.id.tv_mall_name)
        val tvMallPrice: TextView by bindView(R.id.tv_mall_price)
        val tvMallUnit: TextView by bindView(R.id.tv_mall_unit)
        val ivMallCart: ImageView by bindView(R.id.iv_mall_cart)

        /**
         * Sets every view and both clicks on each bind, so nothing carries over from a recycled
         * row.
         */
        fun bindGoods(goods: GoodsEntity, callbacks: GoodsCallbacks) {
            ivMall.loadUrl(goods.shopImg)
            tvMallName.text = goods.shopName
            // 1 is priced in points, 2 in yuan, as on the detail screen
            tvMallPrice.text = if (goods.paymentMethod == 1) goods.unitPrice.fmtInteger() else goods.unitPrice.fmtPrice()
            // Uses the same test as the price, so any paymentMethod other than 1 reads as yuan;
            // for example, 2 shows the fmtPrice value with 元.
            tvMallUnit.text = if (goods.paymentMethod == 1) "积分" else "元"
            // The icon takes its own click, so tapping it adds to the cart without opening the
            // detail.
            ivMallCart.onClick(GoodsAddToCartLambda(callbacks, goods))
            itemView.onClick(GoodsPresentLambda(callbacks, goods))
        }
    }
}
