@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

/** Boxes a raw result (a value, or a Result.Failure) as kotlin.Result for Java code, which cannot name Result's constructor. */
object ResultBox {
    @JvmStatic
    fun box(value: Any?): Any = Result<Any?>(value)
}
