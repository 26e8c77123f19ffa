/*
 * Searches nearby places with Baidu's POI search as the user types. Each edit of et_top starts a
 * nearby search, and results arrive asynchronously at PoiSearchResultListener. That listener
 * receives this activity, whose getList and getAdapter expose the shared list and adapter. The
 * PoiSearch instance is freed in onDestroy.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiSearch
import com.galtano.okay.R
import com.galtano.okay.adapter.SearchAdapter
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : AppCompatActivity() {

    val _list: MutableList<PoiInfo> by lazy { ArrayList<PoiInfo>() }
    val _adapter: SearchAdapter by lazy { SearchAdapter(this, _list) }
    // Created lazily; setting the result listener in onCreate is what first creates it, before any
    // user edit can trigger a search.
    val _poiSearch by lazy { PoiSearch.newInstance() }

    fun getList() = _list

    fun getAdapter() = _adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        rv_search.adapter = _adapter
        rv_search.layoutManager = LinearLayoutManager(this)
        et_top.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each change, including clearing the field, starts a new search for the whole
                // current text. It asks for up to 30 results around one fixed coordinate, not the
                // device position.
                _poiSearch.searchNearby(PoiNearbySearchOption().pageCapacity(30).location(LatLng(31.23171, 121.47252)).keyword(s.toString()))
            }
        })
        _poiSearch.setOnGetPoiSearchResultListener(PoiSearchResultListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the search instance so no result arrives after the screen is gone.
        _poiSearch.destroy()
    }
}
