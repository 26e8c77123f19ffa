/*
 * Base activity whose subclasses must supply their bottom bar's view id.
 */
package com.galtano.okay.base

import android.support.annotation.IdRes

abstract class BottomTabActivity : BaseActivity() {
    @get:IdRes
    abstract val bottomBarId: Int
}
