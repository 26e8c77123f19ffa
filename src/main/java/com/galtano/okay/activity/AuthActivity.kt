package com.galtano.okay.activity

import android.accounts.Account
import android.accounts.AccountAuthenticatorActivity
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle

class AuthActivity : AccountAuthenticatorActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val accountManager = AccountManager.get(this)
        val myAccount = Account("username", "type")
        // Adds the account straight to the device's AccountManager with no server check and no
        // stored password; any returned success flag is not read.
        accountManager.addAccountExplicitly(myAccount, null, null)

        val intent = Intent()
        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, "username")
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "type")
        intent.putExtra(AccountManager.KEY_AUTHTOKEN, "type")

        // The same extras serve as the authenticator response and the caller's activity result, so
        // both see the same name, type and token.
        setAccountAuthenticatorResult(intent.extras)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
