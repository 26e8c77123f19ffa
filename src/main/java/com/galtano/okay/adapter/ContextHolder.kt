/*
 * One read-only Context; any class that has one can supply it.
 */
package com.galtano.okay.adapter

import android.content.Context

/**
 * What DialPhoneLambda dials from.
 */
interface ContextHolder {
    val context: Context
}
