/*
 * Implements reflection's ParameterizedType from a raw class, an optional owner type and a list of
 * type arguments. The arguments are copied into an array at construction. Equality and hashing
 * combine all three parts, and equals accepts any ParameterizedType whose raw type, owner and
 * arguments match. The type name is built from the same parts and also serves as toString.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import kotlin.reflect.typeToString

class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    types: ArrayList<Type?>,
) : ParameterizedType, Type {
    /**
     * Copied once, so later changes to the list do not affect this type.
     */
    private val typeArguments: Array<Type?> = types.toTypedArray()

    override fun equals(other: Any?): Boolean {
        return if (other is ParameterizedType) {
            val that = other
            rawType == that.rawType &&
                ownerType == that.ownerType &&
                Arrays.equals(typeArguments, that.actualTypeArguments)
        } else {
            false
        }
    }

    override fun getActualTypeArguments(): Array<Type?> = typeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    override fun getTypeName(): String {
        val builder = StringBuilder()
        val ownerTypeLocal = ownerType
        if (ownerTypeLocal != null) {
            builder.append(typeToString(ownerTypeLocal))
            // A nested type renders as owner$SimpleName; for example, owner Outer with raw class
            // Inner gives Outer$Inner.
            builder.append("$")
            builder.append(rawType.simpleName)
        } else {
            builder.append(typeToString(rawType))
        }

        if (typeArguments.isNotEmpty()) {
            // Arguments join as <A, B>, and a null argument prints as Object.
            builder.append(typeArguments.joinToString(prefix = "<", postfix = ">", separator = ", ") { typeToString(it ?: Any::class.java) })
        }
        return builder.toString()
    }

    override fun hashCode(): Int {
        var result = rawType.hashCode()
        // A missing owner contributes 0, leaving the hash to the raw type and arguments.
        result = result xor (ownerType?.hashCode() ?: 0)
        result = result xor Arrays.hashCode(typeArguments)
        return result
    }

    override fun toString(): String = typeName
}
