package com.galtano.okay.adapter

class CityPickHandler(val adapter: CityGridAdapter){

    fun onCitySelected(position: Int, viewType: Int) {
        adapter.cityList
                .forEach {
                    it.checked = false
                }
        // Clears every other flag first, so exactly one city is checked; position must be a valid
        // index.
        adapter.cityList[position].checked = true
        adapter.notifyDataSetChanged()
        // Stores the chosen city under the "city" key with Hawk and then closes the adapter's
        // activity.
        com.orhanobut.hawk.Hawk.put("city", adapter.cityList[position])
        adapter.activity.finish()
    }

}
