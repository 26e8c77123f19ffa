/*
 * Base for the app's activities, built around one content layout and at most one hosted fragment.
 * Subclasses only fill in the layout and fragment properties, and onCreate, onActivityResult and
 * onDestroy then act on them without more code in the subclass.
 */
package com.galtano.okay.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Shows [rootLayoutId]; when [fragmentClass] is given, hosts a new instance of it in [fragmentId].
 * Results for the activity go on to the fragment in [fragmentId]. Subscriptions added here end with
 * the activity.
 */
abstract class BaseActivity : AppCompatActivity() {

    @get:LayoutRes
    abstract val rootLayoutId: Int

    /**
     * 0 means no container. It matters only when fragmentClass is set, and then it must be an id
     * inside rootLayoutId, or the fragment transaction fails because it finds no view.
     */
    @get:IdRes
    open val fragmentId: Int = 0

    @get:IdRes
    open val toolbarId: Int = 0

    /**
     * Must name a Fragment subclass with a public no-argument constructor, since it is created by
     * reflection and then cast to Fragment.
     */
    open val fragmentClass: Class<*>? = null

    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootLayoutId)
        val cls = fragmentClass
        // Skipped when restoring, because the fragment manager re-creates the fragments it saved;
        // adding another here would put a second copy in the container.
        if (cls != null && savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(fragmentId, cls.newInstance() as Fragment).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pickers a fragment starts from its activity answer here: they go on to the fragment shown.
        supportFragmentManager.findFragmentById(fragmentId)?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Once onDestroy has run, the composite is unsubscribed, and any subscription added to it
     * after that is unsubscribed at once.
     */
    fun addSubscription(s: Subscription) = subscriptions.add(s)

    /**
     * T is reified, so its class is known where this is called; the Intent carries no extras.
     */
    inline fun <reified T : Activity> openActivity() = startActivity(Intent(this, T::class.java))

    override fun onDestroy() {
        subscriptions.unsubscribe()
        super.onDestroy()
    }
}
