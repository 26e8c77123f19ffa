package com.galtano.okay.adapter

class CityPickHandler(val adapter: CityGridAdapter){

    fun onCitySelected(i: Int, j: Int) {
        // Clearing every flag first leaves exactly one city checked.
        adapter.cityList
                .forEach {
                    it.checked = false
                }
        adapter.cityList[i].checked = true
        adapter.notifyDataSetChanged()
        com.orhanobut.hawk.Hawk.put("city", adapter.cityList[i])
        adapter.activity.finish()
    }

}
