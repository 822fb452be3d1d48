/*
 * Walks from the object's class up through its superclasses and checks each generic superclass's
 * type arguments in order; the first match wins.
 */
package com.obreno.baselib.utils

import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * Reads the type arguments a class hands to its generic superclass.
 */
object GenericUtil {

    /**
     * The first type argument, up the superclass chain of obj's class, that is a subclass of type
     * (e.g. the VM of AbstractBaseActivity<VM, DB>).
     */
    fun getClassType(obj: Any, type: KClass<*>): KClass<*> {
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null) {
            val superType = clazz.genericSuperclass
            if (superType is ParameterizedType) {
                superType.actualTypeArguments.forEach { argument ->
                    if (argument is Class<*> && type.java.isAssignableFrom(argument)) {
                        return argument.kotlin
                    }
                }
            }
            clazz = clazz.superclass
        }
        // This is reached when no class up to Object has a matching argument.
        throw IllegalArgumentException("${obj.javaClass.name} names no ${type.simpleName} type argument")
    }
}
