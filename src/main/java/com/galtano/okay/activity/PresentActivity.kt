/*
 * A screen whose content is PresentFragment, named to the NormalActivity base through
 * fragmentClass.
 */
package com.galtano.okay.activity

import com.galtano.okay.base.NormalActivity
import com.galtano.okay.fragment.PresentFragment

class PresentActivity : NormalActivity() {
    override val fragmentClass: Class<*>
        get() = PresentFragment::class.java
}
