/*
 * Creates a CityGridAdapter over the city activity's list, exposed as a no-argument function
 * value.
 */
package com.galtano.okay.activity

import com.galtano.okay.adapter.CityGridAdapter

class CityGridAdapterFactory(private val activity: CityActivity):() -> CityGridAdapter {



    override fun invoke(): CityGridAdapter {
        return createAdapter()
    }



    fun createAdapter():CityGridAdapter{
        return CityGridAdapter(activity, activity.list)
    }

}
