/*
 * Each call builds a ContactAdapter over the fragment's list with two callbacks constructed from
 * this factory; fragment is public so ContactSelectListener can reach it.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.ContactAdapter

internal class ContactAdapterFactory(val fragment: ContactFragment):()->ContactAdapter {
    override fun invoke(): ContactAdapter {
        return createAdapter()
    }

    fun createAdapter(): ContactAdapter {
        return ContactAdapter(fragment.getList(),ContactSelectListener(this),ContactEditLauncherFunction(this))
    }

}
