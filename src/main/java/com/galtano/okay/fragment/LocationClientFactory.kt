/*
 * Creates a new Baidu LocationClient, bound to the edit fragment's host activity, on each call.
 */
package com.galtano.okay.fragment

import com.baidu.location.LocationClient

class LocationClientFactory(
        private val fragment: EditContactFragment
) : () -> LocationClient {

    override fun invoke(): LocationClient {
        return LocationClient(fragment.activity)
    }

}
