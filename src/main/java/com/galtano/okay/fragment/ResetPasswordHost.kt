package com.galtano.okay.fragment

/**
 * The screen LoginCallback answers for: its activity closes after the reset, its view shows a refusal.
 */
class ResetPasswordHost(val owner: ForgetFragment)
