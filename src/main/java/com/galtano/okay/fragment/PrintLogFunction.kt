package com.galtano.okay.fragment

/** 打印log */
object PrintLogFunction : (Any?) -> Unit
{
	override fun invoke(p1: Any?)
	{
		println2(p1)
	}

	private fun println2(o: Any?)
	{
		println(o)
	}
}
