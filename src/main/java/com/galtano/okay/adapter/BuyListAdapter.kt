/*
 * Binds a list of order records into RecyclerView rows, each showing a formatted date, the order
 * id and a vertical stack of goods views, one per cart item. Binding resizes each row's goods
 * container to the cart size, taking views from a fixed-size pool before creating new ones. The
 * adapter listens to every container's hierarchy changes, so views removed while shrinking a row
 * are pushed into that same pool. Later binds of any row then draw from it.
 */
package com.galtano.okay.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.BuyListBean.DataBean.ResultBean
import com.galtano.okay.toolkit.GoodView
import com.galtano.okay.util.fmtDateCoupon
import com.galtano.okay.util.inflate
import com.galtano.okay.util.loadPic

/**
 * Implements the hierarchy listener so the adapter itself can be attached to each row's goods
 * container.
 */
class BuyListAdapter(private val mContext: Context, val _list: MutableList<ResultBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
		ViewGroup.OnHierarchyChangeListener {
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
		if (holder is ViewHolder) {
			holder.tvOrderDate.text = _list[position].createDate.fmtDateCoupon()
			holder.tvOrderNo.text = _list[position].orderId
			// 添加商品

			addGoodViews(_list[position].shoppingCarts, holder)
		}
	}

	override fun getItemCount(): Int = _list.size

	override fun onCreateViewHolder(viewGroup: ViewGroup?, viewtype: Int): RecyclerView.ViewHolder? {
		return ViewHolder(viewGroup?.inflate(R.layout.item_buylist))
	}


	/**
	 * Fixed-capacity LIFO stack where curPointer is the index of the top view and -1 means empty.
	 */
	internal class GoodViewPool(private val size: Int) {

		private var pool: Array<GoodView?>
		private var curPointer: Int = 0

		init {
			pool = arrayOfNulls(size)
			curPointer = -1
		}

		@Synchronized
		fun get(): GoodView? {
			var view: GoodView? = null
			// Takes the top view and nulls its slot so the pool no longer references a view handed
			// back out.
			if (curPointer != -1 && curPointer <= pool.size) {
				view = pool[curPointer]
				pool[curPointer] = null
				curPointer--
			}
			return view;
		}

		@Synchronized
		fun put(goodView: GoodView): Boolean {
			var success = true
			// There is room while the pointer is below size - 1, so with size 15 the sixteenth put
			// returns false and that view is dropped.
			if (curPointer == -1 || curPointer < pool.size - 1) {
				curPointer++
				pool[curPointer] = goodView
			} else {
				success = false
			}
			return success
		}

		/**
		 * Drops every reference and marks the stack empty.
		 */
		fun clearPool() {
			for (i in pool.indices) {
				pool[i] = null
			}
			curPointer = -1
		}


	}

	/**
	 * This adapter's own pool, holding up to 15 views built with its context, so no view outlives
	 * its screen.
	 */
	private val goodViewPool = GoodViewPool(15)

	class ViewHolder(v: View?) : RecyclerView.ViewHolder(v) {
		val tvOrderDate = itemView.findViewById(R.id.tv_buylist_order_date) as TextView
		val tvOrderNo = itemView.findViewById(R.id.tv_buylist_order_number) as TextView
		val content = itemView.findViewById(R.id.ll_good_content) as LinearLayout
	}

	private fun addGoodViews(shoppingCarts: List<ResultBean.ShoppingCartsBean>?,
	                         holder: BuyListAdapter.ViewHolder) {
		if (shoppingCarts != null && !shoppingCarts.isEmpty()) {
			val parent = holder.content
			val childWidgetCount = parent.childCount
			// Setting the listener replaces any earlier one, so repeated binds of the same row
			// keep a single listener.
			parent.setOnHierarchyChangeListener(this)
			// If the row has 2 views and the cart has 5, the loop adds 3. If the cart has 1,
			// removeViews(1, 1) drops the trailing view, which then goes to the pool.
			if (childWidgetCount < shoppingCarts.size) {
				for (i in 0..shoppingCarts.size - childWidgetCount - 1) {
					val wView = goodViewPool.get() ?: GoodView(
					    mContext)
					// Every added view gets full width and wrapped height, whether it came from
					// the pool or is new.
					val params = LinearLayout.LayoutParams(
					    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					wView.layoutParams = params
					parent.addView(wView)
				}
			} else if (childWidgetCount > shoppingCarts.size) {
				parent.removeViews(shoppingCarts.size, childWidgetCount - shoppingCarts.size)
			}

			// After resizing, child i displays cart item i, and items without a commodity are
			// skipped.
			for (i in shoppingCarts.indices) {
				val wView = parent.getChildAt(i) as GoodView
				if (shoppingCarts[i].commodity == null) {
					continue
				}
				wView.goodImage().loadPic(shoppingCarts[i].commodity?.shopImg, mContext)

				val paymentMethod = shoppingCarts[i].commodity?.paymentMethod
				// Payment method 1 uses the points label and style and 2 uses the money style with
				// an empty label. Any other value leaves both unchanged.
				if (paymentMethod == 1) {
					wView.setGoodPayType("积分")
					wView.showPointsStyle()
				} else if (paymentMethod == 2) {
					wView.setGoodPayType("")
					wView.showMoneyStyle()
				}
				wView.setPrice(shoppingCarts[i].commodity?.unitPrice?.toString())
				wView.setGoodCount(shoppingCarts[i].number.toString())
				wView.setTitle(shoppingCarts[i].commodity.shopName)
			}
		}
	}


	/**
	 * Additions need no handling, since only removals feed the pool.
	 */
	override fun onChildViewAdded(parent: View, child: View) {

	}

	// Views removed from a row go back to the shared pool for reuse
	override fun onChildViewRemoved(parent: View, child: View) {
		if (child is GoodView) {
			goodViewPool.put(child)
		}
	}
}
