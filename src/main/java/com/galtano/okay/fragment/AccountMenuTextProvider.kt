/*
 * Supplies the host activity's tv_menu TextView as a () -> TextView function, so AccountFragment
 * can pass it to lazy and look it up once, on first use.
 */
package com.galtano.okay.fragment

import android.widget.TextView
import com.galtano.okay.R

class AccountMenuTextProvider(private val accountFragment: AccountFragment):() -> TextView {
    override fun invoke(): TextView {
        return this.findTextView()
    }

    fun findTextView(): TextView {
       // Searches the host activity's hierarchy on each call; the cast throws if the view is
       // absent.
       return this.accountFragment.activity.findViewById(R.id.tv_menu) as TextView
    }
}
