/*
 * Shows the current customer's contacts for the current city, fetched in one request of up to 1000
 * entries. onCreate reads the mode ("type") and area type from the hosting activity's intent, and
 * fetchList depends on both. The area type goes into the query, and the mode decides how results
 * are shown. In "edit" mode usable and disabled contacts become ContactView rows in two layouts;
 * otherwise the recycler adapter is refreshed. onResume also repoints the activity's shared menu
 * button to the home action.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.adapter.ContactAdapter
import com.galtano.okay.base.BaseActivity
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.data.dto.ContactBean
import com.galtano.okay.data.dto.ContactQuery
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.ContactView
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.fragment_contact.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.onClick

class ContactFragment : TableFragment() {

    /**
     * Holds only the usable contacts of the latest response; it is cleared and refilled on every
     * fetch and handed out by getList.
     */
    val _list: MutableList<Contact> by lazy { ArrayList<Contact>() }
    val _adapter: ContactAdapter by lazy { ContactAdapterFactory(this).createAdapter() }

    /**
     * tv_menu belongs to the activity, so it is reset on every resume: text cleared, home icon
     * set, click bound to BackToMainClickListener.
     */
    override fun onResume() {
        (activity as BaseActivity).findViewById<TextView>(R.id.tv_menu).text = ""
        (activity as BaseActivity).findViewById<TextView>(R.id.tv_menu).backgroundResource = R.mipmap.icon_home
        (activity as BaseActivity).findViewById<TextView>(R.id.tv_menu).onClick(BackToMainClickListener(this))
        super.onResume()
    }

    private var _type: String = ""
    private var _areaType: Int = 0


    override val fragLayoutId: Int
        get() = R.layout.fragment_contact

    override var _title: String = "联系人"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _type = activity.intent.extras.getString("type")
        // Falls back to 0 when the intent has no "areaType" extra.
        _areaType = activity.intent.extras.getInt("areaType", 0)
    }

    var flag = false

    override fun initViewCreated() {
        btn_contact.onClick(AddContactClickListener(this))
        fetchList()
    }

    override fun initRecyclerView() {
        rv_recycler.adapter = _adapter
        rv_recycler.layoutManager = LinearLayoutManager(activity)
    }

    override fun fetchList() {
        // Always requests page 1 with pageSize 1000, so the whole list is expected to fit in one
        // page; the city id is sent as a string.
        val sub = SoundModel
                .queryContact(getCustomerId(),
                        ContactQuery(getToken(),
                                pageIndex = 1,
                                pageSize = 1000,
                                params = ContactQuery.Params(getCityId().toString(), _areaType))
                )
                .subscribe({ it ->
                    _list.clear()
                    _list.addAll(it.data.usableResult)
                    // In edit mode the adapter is not notified; contacts are rendered as
                    // ContactView rows instead.
                    if (_type == "edit") {
                        //生产订单编辑状态 设置可选联系人
                        addContact(it.data)
                    } else {
                        _adapter.notifyDataSetChanged()
                    }

                    //联系人 分为可用跟不可用俩钟状态
                }, { it.printStackTrace() })
        addSubscription(sub)
    }

    /**
     * 设置联系人界面
     */
    private fun addContact(data: ContactBean.DataBean?) {
        // Each usable contact gets a view bound with true and ContactPickHandler, so it can be
        // picked as well as opened for editing.
        data?.usableResult?.map {
            val contactView = ContactView(activity)
            contactView.bindContact(
                    it,
                    true,
                    ContactPickHandler(this),
                    ContactEditOpener(this)
            )
            ll_use.addView(contactView)
        }
        // tv_sub is shown only when at least one disabled contact came back.
        if (data?.disableResult?.isNotEmpty() == true) {
            tv_sub.visibility = View.VISIBLE

        }
        data?.disableResult?.map {
            val contactView2 = ContactView(activity)
            // Disabled contacts are bound with false and NoOpContactConsumer in place of the pick
            // handler, but ContactEditOpener still lets them be edited.
            contactView2.bindContact(
                    it,
                    false,
                    NoOpContactConsumer,
                    ContactEditOpener(this)
            )
            ll_unuse.addView(contactView2)
        }
    }

    fun getList() = _list

    companion object {
        /**
         * Lets other classes read the private _type and call the private addContact.
         */
        fun getType(fragment: ContactFragment) = fragment._type

        fun addContactFor(fragment: ContactFragment, data: ContactBean.DataBean?) = fragment.addContact(data)
    }
}
