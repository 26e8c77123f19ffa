/*
 * Shared compile-time values. These are request and result codes, type and category flags
 * (DateDialog compares its category argument against LOGISTICS_TIME), and fixed string
 * identifiers. Several flags share a value, such as EXPR_DELEGATE and RECLAIM_TIME.
 */
package com.galtano.okay.data.misc

object Constant {
    const val LOGISTICS_TIME = 1

    const val EXPR_DELIVERY = 2

    const val EXPR_DELEGATE = 3

    const val RECLAIM_TIME = 3

    /** Activity Request Code */
    const val REQ_ADDRESS_CODE = 10
    const val REQ_CONTACT_CODE = 20
    const val REQ_COUPON_CODE = 30
    const val REQ_DATE_CODE = 40
    const val REQ_CODE_PAYMENT = 50
    const val REQ_EXPRESS_SENDER_CODE = 21
    const val REQ_DELEGATE_RECEIVER_CODE = 22
    const val REQ_DELIVERY_SENDER_CODE = 23
    const val REQ_DELIVERY_RECEIVER_CODE = 24
    const val REQ_SHOP_CODE = 25
    const val REQ_RET_HOME = 103

    const val REQ_PICK_IMAGE = 101
    const val REQ_TAKE_PHOTO = 102

    /** Photo Upload Request Code  */
    const val PHOTO_REQUEST_GALLERY = 31
    const val PHOTO_REQUEST_CUT = 32
    const val EXPRESS_PID = "3754912513964447"
    const val SHOP_PID = "8930310136510366"

    const val APP = 2
    const val CONTACT_EDIT_RESULT_CODE = 33
    const val SOURCE = "android"
}
