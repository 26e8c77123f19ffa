/*
 * Base fragment whose life is tied to its view. Setup runs from onViewCreated, the title is pushed
 * into the host each time the fragment resumes, and the subscription set is ended and replaced
 * whenever the view is destroyed, so a fragment kept on the back stack starts its next view with
 * an empty set.
 */
package com.galtano.okay.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Inflates [fragLayoutId] and calls [initViewCreated] once the view exists; shows [_title] in the
 * host's tv_title. Subscriptions added here end with the view.
 */
abstract class BaseFragment : Fragment() {

    @get:LayoutRes
    abstract val fragLayoutId: Int

    /**
     * An empty title leaves the host's title text as it is.
     */
    open var _title: String = ""

    /**
     * Reads the host activity each time. Before attach or after detach there is none, and reading
     * this then throws, because the property is declared non-null.
     */
    val fragContext: Context
        get() = activity

    private var subscriptions = CompositeSubscription()

    abstract fun initViewCreated()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(fragLayoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, when the fragment's view already exists, so initViewCreated can look
        // up views through it.
        initViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // The host's top bar shows the title of the fragment on screen.
        if (_title.isNotEmpty()) activity?.findViewById<TextView>(R.id.tv_title)?.text = _title
    }

    /**
     * The class name, the same for every instance of a class, so it cannot tell two instances
     * apart.
     */
    fun getFragmentTag(): String = javaClass.name

    /** The view of this fragment (support 28 has no requireView); throws before it is created or after it is gone. */
    fun requireView(): View = view!!

    fun addSubscription(s: Subscription) = subscriptions.add(s)

    /**
     * Lets a chain end with addToSubscription() instead of being wrapped in addSubscription.
     */
    fun Subscription.addToSubscription() = addSubscription(this)

    override fun onDestroyView() {
        subscriptions.unsubscribe()
        // A fresh composite is needed because an unsubscribed CompositeSubscription unsubscribes
        // at once anything added to it, which would end every request made for the next view.
        subscriptions = CompositeSubscription()
        super.onDestroyView()
    }
}
