/*
 * Keeps one in-memory mobile and password pair per process, which getInstance creates on first
 * use; clearAllValues replaces it.
 */
package com.ev.standoutfit.session

class TempSingleton private constructor() {
    companion object{
        private var instance : TempSingleton? = null
        fun getInstance() : TempSingleton{
            if(instance==null){
                instance = TempSingleton()
            }
            return instance!!
        }
        /**
         * Anything still holding the old instance keeps its values; only later getInstance calls
         * see the nulls.
         */
        fun clearAllValues(){
            instance = TempSingleton()
        }
    }
    var mobile: String? = null
    var password: String? =  null
}
