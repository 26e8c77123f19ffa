/*
 * Singleton function value that returns a new, empty mutable CityData list on each call.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.CityData

object EmptyCityListFactory: () -> ArrayList<CityData> {

    override fun invoke(): ArrayList<CityData> {
        return createCityList()
    }


    fun createCityList():ArrayList<CityData>{
        return arrayListOf<CityData>()
    }

}
