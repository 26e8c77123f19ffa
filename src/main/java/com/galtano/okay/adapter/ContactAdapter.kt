/*
 * Shows a list of Contact entries in a RecyclerView, one item_contact row each. onCreateViewHolder
 * inflates a row and gives both click callbacks to a ViewHolder. onBindViewHolder passes the
 * contact at that position to bindContact, which fills the texts and sets the listeners. The list
 * is read live by index and size.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.util.inflate
import kotterknife.bindView

/**
 * 联系人列表Adapter
 */
class ContactAdapter(val _list: MutableList<Contact>, val chooseClick: (Contact) -> Unit,
                     val editClick: (Contact) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Only this adapter's own ViewHolder type is bound; any other holder is left as it is.
        if (holder is ViewHolder)
            holder.bindContact(_list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return ViewHolder(parent?.inflate(R.layout.item_contact), chooseClick , editClick )
    }

    override fun getItemCount(): Int {
        return _list.size
    }


    class ViewHolder(itemView: View?, val chooseClick: (Contact) -> Unit, val editClick: (Contact) -> Unit) : RecyclerView.ViewHolder(itemView) {

        val llDefault by bindView<LinearLayout>(R.id.ll_default)
        val tvName by bindView<TextView>(R.id.tv_name_contact)
        val tvPhone by bindView<TextView>(R.id.tv_phone_contact)
        val tvAddress by bindView<TextView>(R.id.tv_address_contact)
        val ivEdit by bindView<ImageView>(R.id.iv_contact_edit)
        val llContact by bindView<LinearLayout>(R.id.ll_contact_contact)


        fun bindContact(contact: Contact){
            tvName.text = contact.userName
            tvPhone.text = contact.contact
            // A null detail prints as nothing, so the line ends with a space, e.g. "RegionA
            // Street1 ".
            tvAddress.text  = "${contact.region} ${contact.address} ${contact.detail?:""}"
            // Values other than 0 or 1 leave the visibility the reused row last had.
            when(contact.defaultEnable){
                0 -> llDefault.visibility = View.INVISIBLE
                1 -> llDefault.visibility = View.VISIBLE
            }

            // Listeners are set again on every bind, so a recycled row reports the contact it now
            // shows.
            llContact.setOnClickListener { chooseClick.invoke(contact) }
            ivEdit.setOnClickListener { editClick.invoke(contact) }
        }
    }
}
