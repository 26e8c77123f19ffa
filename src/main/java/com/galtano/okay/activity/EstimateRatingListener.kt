/*
 * Copies each star count from the rating bar into activity.stars, which EstimateSubmitClick sends
 * on submit.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.RatingBar

class EstimateRatingListener(val activity: EstimateActivity) : RatingBar.OnRatingChangeListener {
    override fun onRatingChange(stars: Int) {
        activity.stars = stars
    }
}
