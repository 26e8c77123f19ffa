/*
 * Edits or creates a contact with a name, phone, address, coordinates and default flag, depending
 * on fragment arguments. onCreate reads the "type" argument and, for "edit", loads the Contact
 * parcelable and turns the toolbar menu into a delete action. It also initialises the Baidu
 * LocationClient. initViewCreated then copies the contact into the form and wires the address
 * picker and save button to handler classes that receive this fragment. A picked address comes
 * back through onActivityResult, which stores the city, name and coordinates in the fragment's
 * string fields.
 */
package com.galtano.okay.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.baidu.location.LocationClient
import com.baidu.mapapi.search.core.PoiInfo
import com.galtano.okay.R
import com.galtano.okay.base.BaseActivity
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.toolkit.SweetAlertDialog
import com.galtano.okay.util.initLocation
import kotlinx.android.synthetic.main.fragment_edit_contact.*
import kotlinx.android.synthetic.main.toolbar.*
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColorResource

class EditContactFragment : BaseFragment() {
    override val fragLayoutId: Int
        get() = R.layout.fragment_edit_contact

    /**
     * Only the value "edit" loads a contact and shows the delete menu.
     */
    lateinit var _type: String
    lateinit var name: String
    lateinit var phone: String
    var _start_type:String? = null
    val type: String get() = _type
    var defaultEnable = 0
    /**
     * Non-null only in edit mode; otherwise each setText in initViewCreated receives null and the
     * form starts empty.
     */
    var contact: Contact? = null
    /**
     * onActivityResult overwrites these string fields from a PoiInfo; for example, city "A" and
     * name "B" give address "AB" and region "A".
     */
    var address = ""
    var region = ""
    var detail = ""
    var latitude = ""
    var longitude = ""
    private val client by lazy { LocationClient(context) }
    val dialog by lazy { SweetAlertDialog(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires arguments holding a "type" string, because _type is a non-null String and a
        // missing key fails this assignment.
        _type = arguments.getString("type")
        _start_type = arguments.getString("start_type")
        // The cast assumes the host is a BaseActivity; in other modes tv_menu is left untouched.
        if (_type == "edit") {
            contact = arguments.getParcelable<Contact>("contact")
            (activity as BaseActivity).tv_menu.visibility = View.VISIBLE
            (activity as BaseActivity).tv_menu.text = "删除"
            (activity as BaseActivity).tv_menu.textColorResource = R.color.black_33
            (activity as BaseActivity).tv_menu.backgroundColor = 0
            (activity as BaseActivity).tv_menu.onClick(DeleteContactClickListener(this))
            }
            // Runs for every type, not just edit.
            initLocation(client)
        }


        override fun initViewCreated() {
            et_name_edit.setText(contact?.userName)
            et_phone_edit.setText(contact?.contact)
            tv_address_edit.setText(contact?.address)
            et_address_detail_edit.setText(contact?.detail)
            region = contact?.region.toString()
            longitude = contact?.longitude.toString()
            latitude = contact?.latitude.toString()

            // Only defaultEnable 1 selects yes; 0, any other value or a null contact selects no.
            rg_default_edit.check(when (contact?.defaultEnable) {
                1 -> R.id.rb_default_yes
                0 -> R.id.rb_default_no
                else -> R.id.rb_default_no
            })

            tv_address_edit.onClick(AddressSearchClickHandler(this))
            btn_save_edit.onClick(SaveContactClickHandler(this))
        }


        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Only a successful address-search result carrying data is used; cancelled or
            // unrelated results leave the fields unchanged.
            if (requestCode == Constant.REQ_ADDRESS_CODE) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = data.extras
                    bundle?.getParcelable<PoiInfo>("address")?.let {
                        address = it.city + it.name
                        region = it.city
                        latitude = it.location.latitude.toString()
                        longitude = it.location.longitude.toString()
                        tv_address_edit.text = address
                    }

                }
            }
        }

        override fun onDestroy() {
            super.onDestroy()
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
