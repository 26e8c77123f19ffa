package com.galtano.okay.activity

/**
 * The cancel click of a waiting recycling order, as its answers (WastrelResponseAction,
 * WastrelErrorAction) see it: they reach the screen through owner.owner.
 */
class WastrelCancelClick(val owner: OrderDetailHandler<*>)
