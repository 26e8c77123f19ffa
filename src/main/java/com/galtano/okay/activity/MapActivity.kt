/*
 * Shows recovery vehicles and recovery kiosks as tappable markers on a Baidu map, and opens an
 * info window with a name and phone line for a tapped marker. onCreate takes the map from
 * mv_baidu, creates the location listener through initMap, registers it and starts the
 * LocationClient, then attaches marker-click, map-click and status-change listeners that are each
 * given this activity. setUpCarMarker and setUpHouseMarker turn the current carList and houseList
 * into overlays and store in each marker's extraInfo the keys that the matching setUp...InfoWindow
 * method reads back. onDestroy unregisters the listener and stops the client before destroying the
 * map view.
 */
package com.galtano.okay.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.util.SparseArray
import android.widget.TextView
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.MapBean
import com.galtano.okay.toolkit.AlertDialog
import com.galtano.okay.util.dp2px
import com.galtano.okay.util.initLocation
import kotlinx.android.synthetic.main.activity_map.*
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick

class MapActivity : PlainActivity()
{
    /**
     * Keys are positions in _cList, so marker i always belongs to _cList[i]; rebuilt from key 0 by
     * setUpCarMarker.
     */
    private val _carMarks: SparseArray<Marker> by lazy {
        SparseArray<Marker>()
    }

    private val _houseMarks: SparseArray<Marker> by lazy {
        SparseArray<Marker>()
    }

    private val _cList: MutableList<MapBean.DataEntity.RecoveryCarEntity> by lazy {
        ArrayList<MapBean.DataEntity.RecoveryCarEntity>()
    }

    private val _hList: MutableList<MapBean.DataEntity.RecoveryHouseEntity> by lazy {
        ArrayList<MapBean.DataEntity.RecoveryHouseEntity>()
    }

    private val _client: LocationClient by lazy {
        LocationClient(applicationContext)
    }

    private val dialog: AlertDialog by lazy {
        AlertDialog(this)
    }

    /**
     * Stays null until initMap assigns it, so initMap must run before the listener is registered
     * in onCreate.
     */
    private var _listener: BDLocationListener?  = null
    private var _map: BaiduMap? = null
    /**
     * These public getters let the listener objects built with this reach the map, both lists and
     * the shared dialog.
     */
    val baiduMap get() = _map
    val carList get() = _cList
    val houseList get() = _hList
    val phoneDialog get() = dialog

    override var _title: String = "周边回收"
    /**
     * There is only one lazy dialog, so each call replaces its positive and negative listeners and
     * the latest info window's phone TextView is the one the confirm listener receives.
     */
    private fun callTel(phone: TextView)
    {
        // set listeners
        dialog.setPositiveListener(PhoneDialConfirmListener(this, phone))

        dialog.setNegativeListener(DismissMapDialogListener(this))

        phone.onClick(ShowNoticeClickListener(this))
    }
    /**
     * Reads carName and carPhone from extraInfo as written by setUpCarMarker; a marker without
     * those keys gets null from getString, which is shown as the text "null".
     */
    fun setUpCarInfoWindow(marker: Marker)
    {
        val infoWindow: InfoWindow?
        val contentView = layoutInflater.inflate(R.layout.marker_map, null)

        // find view
        val tvTitle = contentView.find<TextView>(R.id.tv_title_marker)
        val tvName = contentView.find<TextView>(R.id.tv_name_marker)
        val tvPhone = contentView.find<TextView>(R.id.tv_phone_marker)

        // set listeners
        contentView.onClick(MapHideInfoWindowClick(this))

        // 显示window
        tvTitle.text = "业务员"
        tvName.text = "姓名：" + marker.extraInfo.getString("carName")
        tvPhone.text = "电话：" + marker.extraInfo.getString("carPhone")

        callTel(tvPhone)

        // 把标记的屏幕坐标偏移一下，让信息窗口显示在标记上方
        val latLng = marker.position
        // Projects the marker to screen pixels, moves the point 2dp right and 24dp up, and
        // converts it back to a LatLng so the window sits above the icon. For example, if the
        // marker is at (500, 800) and dp2px returns 6 and 72, the window is anchored at (506,
        // 728). _map must already be set, or the !! on x throws.
        var p = _map?.projection?.toScreenLocation(latLng)
        var x = p?.x?.plus(2F.dp2px(this))
        var y = p?.y?.minus(24F.dp2px(this))

        p?.x = x!!.toInt()
        p?.y = y!!.toInt()
        val ll = _map?.projection?.fromScreenLocation(p)

        // The y offset is 0 because the shift has already been applied to ll.
        infoWindow = InfoWindow(contentView, ll, 0)

        _map?.showInfoWindow(infoWindow)  // 显示信息窗口
        // Centres the map on the marker's own position, not on the shifted anchor.
        _map?.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng))       // 设置地图位置
    }
        /**
         * Same steps as setUpCarInfoWindow, reading the houseName and housePhone keys written by
         * setUpHouseMarker.
         */
        fun setUpHouseInfoWindow(marker: Marker)
        {
            val infoWindow: InfoWindow?
            val contentView = layoutInflater.inflate(R.layout.marker_map, null)

            // find view
            val tvTitle = contentView.find<TextView>(R.id.tv_title_marker)
            val tvName = contentView.find<TextView>(R.id.tv_name_marker)
            val tvPhone = contentView.find<TextView>(R.id.tv_phone_marker)

            // set listeners
            contentView.onClick(MapHideInfoWindowClick(this))

            // 显示window
            tvTitle.text = "回收亭"
            tvName.text = "姓名：" + marker.extraInfo.getString("houseName")
            tvPhone.text = "电话：" + marker.extraInfo.getString("housePhone")

            callTel(tvPhone)

            // 把标记的屏幕坐标偏移一下，让信息窗口显示在标记上方
            val latLng = marker.position
            var p = _map?.projection?.toScreenLocation(latLng)
            var x = p?.x?.plus(2F.dp2px(this))
            var y = p?.y?.minus(24F.dp2px(this))

            p?.x = x!!.toInt()
            p?.y = y!!.toInt()

            val ll = _map?.projection?.fromScreenLocation(p)
            infoWindow = InfoWindow(contentView, ll, 0)

            _map?.showInfoWindow(infoWindow)  // 显示信息窗口
            _map?.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng))       // 设置地图位置
        }

    override val rootLayoutId: Int
        get() = R.layout.activity_map

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }

        // Removes whatever child sits at index 2 of the map view, so it depends on the child order
        // MapView creates.
        mv_baidu.removeViewAt(2)
        _map = mv_baidu.map
        _map?.isMyLocationEnabled = true
        initLocation(_client)
        // initMap
        initMap()

        // register location listener
        _client.registerLocationListener(_listener)
        // Starts location updates only after the LocationReceiver has been assigned and registered
        // above.
        _client.start()

        // listen to events on map
        _map?.setOnMarkerClickListener(MarkerClickListener(this))
        _map?.setOnMapClickListener(MapClickListener(this))
        _map?.setOnMapStatusChangeListener(MapZoomListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same _listener instance that onCreate registered.
        _client.unRegisterLocationListener(_listener)
        _client.stop()
        _map?.isMyLocationEnabled = false
        mv_baidu.onDestroy()
    }

    private fun initMap()
    {
        _listener = LocationReceiver(this)
    }

    /**
     * Turns a TextView whose background is the recycling-hall drawable into a bitmap for kiosk
     * markers; blueMarker does the same with the person drawable for vehicles.
     */
    private fun redMarker(i: Int): BitmapDescriptor
    {
        val text = TextView(this)
        text.setBackgroundResource(R.drawable.icon_recycling_hall)
        return BitmapDescriptorFactory.fromView(text)
    }

    private fun blueMarker(i: Int): BitmapDescriptor
    {
        val text = TextView(this)
        text.setBackgroundResource(R.drawable.icon_recycling_person)
        return BitmapDescriptorFactory.fromView(text)
    }

    /* 显示车的位置Marker，重新设置标记 */
    fun setUpCarMarker()
    {
        // Only this array is emptied; each new marker then goes in under its list index.
        _carMarks.clear()

        for (i in _cList.indices) {
            val carPoint = LatLng(_cList[i].latitude.toDouble(), _cList[i].longitude.toDouble())
            var carOption: MarkerOptions = MarkerOptions().icon(blueMarker(i)).position(carPoint)
            carOption.animateType(MarkerOptions.MarkerAnimateType.grow)
            // If _map is null the null result is cast to Marker, which throws.
            val carMarker = _map?.addOverlay(carOption) as Marker

            // Info 里面装该标记里面的信息
            val bundleCar = Bundle()
            // The type tag records whether a marker is a vehicle or a kiosk.
            bundleCar.putString("type","car")
            bundleCar.putString("carName", _cList[i].manName)
            // The carPhone key holds the entry's deviceId, and setUpCarInfoWindow shows it as the
            // phone number.
            bundleCar.putString("carPhone", _cList[i].deviceId)

            carMarker.extraInfo = bundleCar

            // 添加到Marker数组中
            _carMarks.put(i, carMarker)
        }
    }

    // 显示回收亭的Marker
    fun setUpHouseMarker()
    {
        _houseMarks.clear()
        for (i in _hList.indices)
        {
            val houseLatLng = LatLng(_hList[i].latitude.toDouble(), _hList[i].longitude.toDouble())

            val houseOption: MarkerOptions = MarkerOptions().icon(redMarker(i)).position(houseLatLng)
            houseOption.animateType(MarkerOptions.MarkerAnimateType.grow)
            // As with cars, a null _map makes this cast throw.
            val houseMarker = _map?.addOverlay(houseOption) as Marker

            // Info 里面装该标记里面的信息
            val bundleHouse = Bundle()
            // The house keys here must match what setUpHouseInfoWindow reads.
            bundleHouse.putString("type","house")
            bundleHouse.putString("houseName", _hList[i].principalName)
            bundleHouse.putString("housePhone", _hList[i].phone)

            houseMarker.extraInfo = bundleHouse

            // 添加到Marker数组中
            _houseMarks.put(i, houseMarker)
        }
    }
}
