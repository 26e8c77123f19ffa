/*
 * Lets the system's AccountManager reach this app's authenticator. onBind hands out the binder of
 * a new Authenticator, and the system then calls its methods once per operation. Only addAccount
 * gives an answer: an intent for AccountManager to start, carrying the caller's response object.
 * Every other operation throws UnsupportedOperationException.
 */
package com.galtano.okay.activity

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

/**
 * The app's account authenticator (res/xml/authenticator.xml): adding an account of its type opens AuthActivity.
 */
class AuthService : Service() {
    /**
     * A fresh Authenticator is made on each bind; it holds only the context, so no state is lost
     * between binds.
     */
    override fun onBind(intent: Intent?): IBinder = Authenticator(this).iBinder

    class Authenticator(private val context: Context) : AbstractAccountAuthenticator(context) {
        override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
                                requiredFeatures: Array<out String>?, options: Bundle?): Bundle = Bundle().apply {
            // KEY_INTENT tells AccountManager to start this screen, and the response extra is what
            // AuthActivity can use to send its result back to the caller.
            putParcelable(AccountManager.KEY_INTENT, Intent(context, AuthActivity::class.java)
                    .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response))
        }

        /**
         * Editing properties and all the operations below are unsupported and throw.
         */
        override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle =
                throw UnsupportedOperationException()

        override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle =
                throw UnsupportedOperationException()

        override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?,
                                  options: Bundle?): Bundle = throw UnsupportedOperationException()

        override fun getAuthTokenLabel(authTokenType: String?): String = throw UnsupportedOperationException()

        override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?,
                                       options: Bundle?): Bundle = throw UnsupportedOperationException()

        override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
                throw UnsupportedOperationException()
    }
}
