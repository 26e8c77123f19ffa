/*
 * A RelativeLayout that inflates a contact row into itself and fills it from a Contact.
 * bindContact sets the name, phone and joined address, tints them with the layout's own colours or
 * a fixed light grey, shows the default marker by defaultEnable, and routes row and edit-icon taps
 * to the caller's callbacks. findCachedView keeps looked-up children in a map until clearCache
 * empties it.
 */
package com.galtano.okay.toolkit

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.Contact
import java.util.HashMap
import org.jetbrains.anko.onClick

class ContactView(context:Context):RelativeLayout(context) {

    /**
     * Init blocks and property initializers run in declaration order, so inflation must come first
     * or the findViewById calls below would find nothing.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_contact,this,true)
    }

    private val llDefault: LinearLayout = this.findViewById(R.id.ll_default) as LinearLayout
    private var tvName: TextView = this.findViewById(R.id.tv_name_contact) as TextView
    private val tvPhone: TextView = this.findViewById(R.id.tv_phone_contact) as TextView
    private val tvAddress: TextView = this.findViewById(R.id.tv_address_contact) as TextView
    private var ivEdit: ImageView = this.findViewById(R.id.iv_contact_edit) as ImageView
    private var llContact: LinearLayout = this.findViewById(R.id.ll_contact_contact) as LinearLayout
    // The colours a usable contact shows in, as the layout gives them.
    private val usableColors = arrayOf(tvName.textColors, tvPhone.textColors, tvAddress.textColors)

    /**
     * Colours are set on every call, so a reused view never keeps grey from an earlier unusable
     * contact. A null detail becomes empty: region "A", address "B" gives "A B ".
     */
    fun bindContact(contact: Contact, isUse: Boolean, chooseClick: (Contact) -> Unit, editClick: (Contact) -> Unit):Unit{

        if (isUse){
            tvName.setTextColor(usableColors[0])
            tvPhone.setTextColor(usableColors[1])
            tvAddress.setTextColor(usableColors[2])
            tvName.text = contact.userName
            tvPhone.text = contact.contact
            tvAddress.text = "" + contact.region + " " + contact.address + " " + (contact.detail ?: "")
        }else if (!isUse){
            tvName.setTextColor(Color.parseColor("#eeeeee"))
            tvPhone.setTextColor(Color.parseColor("#eeeeee"))
            tvAddress.setTextColor(Color.parseColor("#eeeeee"))

            tvName.text = contact.userName
            tvPhone.text = contact.contact
            tvAddress.text = "" + contact.region + " " + contact.address + " " + (contact.detail ?: "")

        }
        // Any other value leaves the marker as the last bind set it.
        when(contact.defaultEnable) {
            0 -> llDefault.visibility = View.INVISIBLE
            1 -> llDefault.visibility = View.VISIBLE
        }
        // Each bind replaces both listeners, so taps report the latest contact.
        llContact.onClick {   chooseClick(contact) }
        ivEdit.onClick {   editClick(contact) }


    }

    private var viewCache: HashMap<Int, View> ?

        = null

    /**
     * The map is created on first use. An id that finds no view stores null and is searched again
     * next time.
     */
    fun findCachedView(id: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap<Int,View>()
        }
        var view:View ? = viewCache!!.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    /**
     * The map stays allocated; later lookups search the tree again.
     */
    fun clearCache() {
        if (null != viewCache) {
            viewCache?.clear()
        }
    }

}
