/*
 * Reads and writes single string, boolean and int entries in one private preferences file named by
 * Cache, fetching that file fresh through the context on each call. Each write uses a new editor
 * and is committed with apply. Reads fall back to an empty string, false or 0 when the key is
 * absent.
 */
package com.ev.standoutfit.session

import android.content.Context
import android.content.SharedPreferences

class SharedPref(private val context: Context) {

    companion object{
        const val Cache = "Cache"
    }

    /**
     * Both fields are overwritten at the start of the calls that use them and hold only the latest
     * handle; no method depends on what an earlier call left in them.
     */
    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    /**
     * Removes every key in the file, so each value SharedHelper keeps, from token to cart list,
     * then reads back as its default.
     */
    fun clear(){
        sharedPreferences = context.getSharedPreferences(Cache, Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        editor!!.clear()
        editor!!.apply()
    }

    fun putKey(key: String, value: String) {
        sharedPreferences = context.getSharedPreferences(Cache, Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        editor!!.putString(key,value)
        editor!!.apply()
    }

    fun getKey(key:String):String{
        sharedPreferences = context.getSharedPreferences(Cache,Context.MODE_PRIVATE)
        return sharedPreferences!!.getString(key,"").toString()
    }

    fun getKey(key: String,defaultValue:String):String{
        sharedPreferences = context.getSharedPreferences(Cache,Context.MODE_PRIVATE)
        return sharedPreferences!!.getString(key,defaultValue).toString()
    }

    fun putBoolean(key:String,value: Boolean){
        sharedPreferences = context.getSharedPreferences(Cache,Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        editor!!.putBoolean(key,value)
        editor!!.apply()
    }

    fun getBoolean(key: String):Boolean{
        sharedPreferences = context.getSharedPreferences(Cache,Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean(key,false)
    }

    fun putInt(key: String,value: Int){
        sharedPreferences = context.getSharedPreferences(Cache,Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        editor!!.putInt(key,value)
        editor!!.apply()
    }

    fun getInt(key: String):Int{
        sharedPreferences = context.getSharedPreferences(Cache,Context.MODE_PRIVATE)
        return sharedPreferences!!.getInt(key,0)
    }

}
