/*
 * Handles route-planning callbacks but acts only on driving results. It converts the first route's
 * distance to kilometres and shows it. It then computes the estimated fee from the fragment's
 * pricing fields and asks the fragment to refresh the total price.
 */
package com.galtano.okay.fragment

import android.widget.Button
import android.widget.TextView
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.galtano.okay.R
import com.galtano.okay.util.fmtPoint

class RoutePlanResultListener(private val fragment: DeliveryFragment) : OnGetRoutePlanResultListener {

    override fun onGetWalkingRouteResult(result: WalkingRouteResult?) {

    }

    override fun onGetTransitRouteResult(result: TransitRouteResult?) {

    }

    override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
        // A null result or a null route list leaves the distance and fee untouched.
        if (result?.routeLines?.get(0) != null) {
            val route = result.routeLines[0]
            val distanceValue = route.distance
            // The distance is divided by 1000 before fmtPoint formats it, so 12300 becomes 12.3.
            // This string later feeds both the fee formula and the order post.
            fragment.distance = (distanceValue / 1000.0).fmtPoint()
            fragment.requireView().findViewById<TextView>(R.id.tv_distance_delivery).text = fragment.distance
            // If either the base fee or the weight rate is zero, the formula is treated as broken.
            // An error text replaces the fee and the submit button is disabled.
            if (fragment.baseFee * fragment.weightRate == 0.0) {
                fragment.requireView().findViewById<TextView>(R.id.tv_estimate_fee).text = "公式异常"
                fragment.requireView().findViewById<Button>(R.id.btn_submit_delivery).isEnabled = false
            } else if (fragment.distance.isNotBlank()) {
                // base + weightRate*(weight-weightThreshold) +
                // distanceRate*(distance-distanceThreshold), each part at least 0, truncated toward
                // zero: 10 + 2*(5-3) + 1.5*(12.3-10) = 17.45 gives "17".
                fragment.totalCost = (fragment.baseFee + fragment.weightRate * maxOf(fragment.weight.toDouble() - fragment.weightThreshold, 0.0) + fragment.distanceRate * maxOf(fragment.distance.toDouble() - fragment.distanceThreshold, 0.0)).toInt().toString()
                // A negative result is clamped to "0".
                if (fragment.totalCost.toDouble() < 0) {
                    fragment.totalCost = "0"
                }
                fragment.requireView().findViewById<TextView>(R.id.tv_estimate_fee).text = fragment.totalCost
                // This runs only after totalCost is set, so the total price is refreshed from the
                // new estimate.
                fragment.invokeUpdateTotalPrice()
            }
        }
    }

    override fun onGetBikingRouteResult(result: BikingRouteResult?) {

    }

}
