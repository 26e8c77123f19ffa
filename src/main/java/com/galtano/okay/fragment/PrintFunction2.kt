package com.galtano.okay.fragment

object PrintFunction2 : (Any?) -> Unit
{
	override fun invoke(p1: Any?)
	{
		println3(p1)
	}

	private fun println3(o: Any?)
	{
		println(o)
	}
}
