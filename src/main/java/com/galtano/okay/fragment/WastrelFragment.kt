/*
 * Shows recyclable categories as two linked lists, a left category list and a right item list,
 * both backed by the same _list. On each resume the list is emptied and the basket badge is
 * blanked, and then SoundModel.getRec refills the list through WastrelListCallback. Tapping a left
 * category scrolls the right list to it. Adding an item saves it to the basket and then reloads
 * the basket count.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import com.galtano.okay.R
import com.galtano.okay.adapter.WastrelLeftAdapter
import com.galtano.okay.adapter.WastrelNestedAdapter
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.BasketBean
import com.galtano.okay.data.dto.BasketPost
import com.galtano.okay.data.dto.RecListData
import com.galtano.okay.data.dto.RecyclingMaterial
import com.galtano.okay.data.dto.ResponseWrapper
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.BottomTab
import com.galtano.okay.toolkit.BottomTabGroup
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.fragment_wastrel.*
import rx.Subscription

class WastrelFragment : BaseFragment() {
    var leftAdapter: WastrelLeftAdapter? = null
    var rightAdapter: WastrelNestedAdapter? = null
    /**
     * Both adapters hold this same list, so refilling it in place changes what both lists show.
     */
    val _list: ArrayList<RecListData> by lazy { ArrayList<RecListData>() }
    val recList get() = _list
    val leftLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    val rightLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    private val basket: BottomTab by lazy { activity.findViewById(R.id.tab_basket) as BottomTab }
    private val btmTab: BottomTabGroup by lazy { activity.findViewById(R.id.bottom_bar_wastrel) as BottomTabGroup }
    private val _basketList: ArrayList<BasketBean.DataEntity> by lazy { ArrayList<BasketBean.DataEntity>() }
    private var _tSubscribe: Subscription? = null
    /**
     * Index of the last category tapped on the left, or of the top category as set through
     * totalCount while scrolling.
     */
    var position = 0
    /** WastrelScrollListener's name for [position]: the top category, which the left list follows. */
    var totalCount by this::position
    /**
     * Basket item count, read and written only through getPositionOf and setPositionOf.
     */
    private var basketCount = 0
    /**
     * False from onDestroyView until the next onResume, so handlers holding this fragment can
     * check isShowOf before they touch views.
     */
    private var isShow = true

    override val fragLayoutId: Int
        get() = R.layout.fragment_wastrel

    fun getBasketOf() = basket
    fun getBasketListOf() = _basketList
    fun isShowOf() = isShow
    // BasketResponseHandler's names for the basket count its badge shows.
    fun getPositionOf() = basketCount
    fun setPositionOf(p: Int) { basketCount = p }
    fun reloadBasket() = getBasketCount()

    override fun onDestroyView() {
        isShow = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        // Emptied before the request so that each resume does not append a second copy of the
        // categories.
        _list.clear()
        // Resource 0 removes the badge background, and the empty text hides any old count.
        basket.hintView.setBackgroundResource(0)
        basket.hintView.text = ""
        addSubscription(SoundModel.getRec().subscribe(WastrelListCallback<ResponseWrapper<RecListData>>(this), ::println))
    }

    // Reloads the basket and shows its item count on the basket tab
    private fun getBasketCount() {
        SoundModel.getBasket(getCustomerId()).subscribe(BasketResponseHandler<BasketBean>(this), ::println)
    }

    override var _title: String = "选择回收旧物"

    override fun initViewCreated() {
        leftAdapter = WastrelLeftAdapter(_list, {
            // For a tap on category 2, position becomes 2 and item 2 of the right list is scrolled
            // to its top edge, offset 0.
            position = it
            rightLayoutManager.scrollToPositionWithOffset(it, 0)
        })
        rightAdapter = WastrelNestedAdapter(context, _list, {
            // Saves one unit of the tapped material for this customer and token. Only after a
            // successful save is the basket refetched, so the badge count follows.
            addSubscription(SoundModel.saveToBasket(listOf(BasketPost(RecyclingMaterial(it.id), 1, getCustomerId(), getToken()))).subscribe({ getBasketCount() }, ::println))
        })
        // Keeps the left category list in step with the scrolled right list
        rv_wastrel_right.addOnScrollListener(WastrelScrollListener(this))
        rv_wastrel_left.adapter = leftAdapter
        rv_wastrel_left.layoutManager = leftLayoutManager
        rv_wastrel_right.adapter = rightAdapter
        rv_wastrel_right.layoutManager = rightLayoutManager
    }
}
