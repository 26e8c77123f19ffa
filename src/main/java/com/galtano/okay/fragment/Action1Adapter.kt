package com.galtano.okay.fragment

import rx.functions.Action1

// 把 Kotlin 函数包装成 Action1
class Action1Adapter(private val function: (Any?) -> Unit) : Action1<Any>
{
	override fun call(o: Any?)
	{
		function(o)
	}
}
