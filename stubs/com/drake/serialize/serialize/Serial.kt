// Stand-in for the persistence library com.drake.serialize (not served by the registry): the
// serial delegate this app uses, keeping each value in the application's SharedPreferences.
package com.drake.serialize.serialize

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private val preferences: SharedPreferences
    get() {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
        return (app as Application).getSharedPreferences("serialize", Context.MODE_PRIVATE)
    }

/**
 * A property kept under its own name: it reads [default] until a value is first stored.
 * Boolean, Int, Long, Float and String values are kept.
 */
@Suppress("UNCHECKED_CAST")
fun <V> serial(default: V): ReadWriteProperty<Any, V> = object : ReadWriteProperty<Any, V> {
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        val name = property.name
        if (!preferences.contains(name)) return default
        return preferences.all[name] as V
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(property.name, value)
            is Int -> editor.putInt(property.name, value)
            is Long -> editor.putLong(property.name, value)
            is Float -> editor.putFloat(property.name, value)
            is String -> editor.putString(property.name, value)
            null -> editor.remove(property.name)
            else -> throw IllegalArgumentException("serial cannot keep ${value!!::class.java}")
        }
        editor.apply()
    }
}
