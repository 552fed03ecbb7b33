/*
 * Gives the app typed get and set calls over one private preferences file, each pair bound to a
 * fixed key and handing the actual read or write to SharedPref. Plain values pass straight
 * through. Lists and ShopWebData are turned into JSON with Gson on set and parsed back on get, so
 * every get builds a new object, and changes to it persist only after the matching set. Missing
 * keys come back as an empty string, 0, false, an empty list or a default ShopWebData, unless a
 * getter names its own fallback. The Kotlin properties at the end call the same functions, so both
 * forms read and write the same keys.
 */
package com.ev.standoutfit.session

import android.content.Context
import com.ev.standoutfit.responses.Banners
import com.ev.standoutfit.responses.Branches
import com.ev.standoutfit.responses.Order
import com.ev.standoutfit.responses.PushNotificationData
import com.ev.standoutfit.responses.ShopWebData
import com.ev.standoutfit.responses.Wishlist
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The context is only handed to SharedPref, which keeps it and opens the preferences file on each
 * access, so building this loads no values.
 */
class SharedHelper(context: Context) {

    private var sharedPreference = SharedPref(context)
    fun setInstallFirst(value:Boolean){
        sharedPreference.putBoolean("isinstallfirst",value)
    }
    fun isInstallFirst():Boolean{
        // Reads false both when the flag was never written and when it was set to false, so the
        // two cases can't be told apart here.
        return sharedPreference.getBoolean("isinstallfirst")
    }
    fun setToken(value:String){
        // SharedPref commits writes with apply, so later reads in this process see the new value
        // at once while the disk write finishes in the background.
        sharedPreference.putKey("token",value)
    }
    fun getToken():String{
        return sharedPreference.getKey("token")
    }

    fun setReferCode(value: String){
        sharedPreference.putKey("refercode",value)
    }
    fun getReferCode():String{
        return sharedPreference.getKey("refercode")
    }
    fun setId(value:Int){
        sharedPreference.putInt("id",value)
    }
    fun getId():Int{
        // A stored id of 0 and an id that was never stored both read as 0.
        return sharedPreference.getInt("id")
    }
    fun setFcmToken(value:String){
        sharedPreference.putKey("fcmToken",value)
    }
    fun getFcmToken():String{
        return sharedPreference.getKey("fcmToken")
    }

    fun setLanguage(value: String){
        sharedPreference.putKey("language",value)
    }
    // Falls back to English when no language has been stored
    fun getLanguage():String{
        val lang = sharedPreference.getKey("language")
        // The check is against the empty string, so setLanguage("") also makes later reads return
        // "en".
        return if(lang=="") "en" else lang
    }
    
    fun setShopId(value:Int){
        sharedPreference.putInt("shopid",value)
    }
    fun getShopId():Int{
        return sharedPreference.getInt("shopid")
    }
    fun setBaseurl(value:String){
        sharedPreference.putKey("baseurl",value)
    }
    fun getBaseurl():String{
        return sharedPreference.getKey("baseurl")
    }

    fun setBaseId(value:Int){
        sharedPreference.putInt("baseid",value)
    }
    fun getBaseId():Int{
        return sharedPreference.getInt("baseid")
    }
    fun setName(value:String){
        sharedPreference.putKey("name",value)
    }
    fun getName():String{
        return sharedPreference.getKey("name")
    }
    
    fun setEmail(value:String){
        sharedPreference.putKey("email",value)
    }
    fun getEmail():String{
        return sharedPreference.getKey("email")
    }
    fun setMobileNumber(value:String){
        sharedPreference.putKey("mobileNumber",value)
    }
     fun getMobileNumber():String{
        return sharedPreference.getKey("mobileNumber")
    }
    fun setCountryCode(value:Int){
        sharedPreference.putInt("countryCode",value)
    }
     fun getCountryCode():Int{
        return sharedPreference.getInt("countryCode")
    }

    fun setLoggedIn(value: Boolean){
        sharedPreference.putBoolean("loggedIn",value)
    }
    fun getLoggedIn():Boolean{
        return sharedPreference.getBoolean("loggedIn")
    }
    
     fun setLocation1(value:String){
        sharedPreference.putKey("location1",value)
    }
     fun getLocation1():String{
        return sharedPreference.getKey("location1")
    }
     fun setLocation2(value:String){
        sharedPreference.putKey("location2",value)
    }
    fun getLocation2():String{
        return sharedPreference.getKey("location2")
    }
    
     fun setPrimaryColor(value:String){
        sharedPreference.putKey("primarycolor",value)
    }
     fun getPrimaryColor():String{
        // The fallback is used only when the key is absent; a stored empty string is returned as
        // it is, because getString returns the saved value whenever one exists.
        return sharedPreference.getKey("primarycolor","#A3A3A3")
    }
     fun setSecondaryColor(value:String){
        sharedPreference.putKey("secondarycolor",value)
    }
     fun getSecondaryColor():String{
        // Same rule as the primary color: the default applies only to a missing key.
        return sharedPreference.getKey("secondarycolor","#ffffff")
    }

    fun setImageUploadPath(value:String){
        sharedPreference.putKey("imageUploadPath",value)
    }
    fun getImageUploadPath():String{
        return sharedPreference.getKey("imageUploadPath")
    }

    fun setLastNotify(value:Int){
        sharedPreference.putInt("lastnotify",value)
    }
    fun getLastNotify():Int{
        return sharedPreference.getInt("lastnotify")
    }

    fun setShowBranch(value: Boolean){
        sharedPreference.putBoolean("showbranch",value)
    }
    fun getShowBranch():Boolean{
        return sharedPreference.getBoolean("showbranch")
    }

    /**
     * Kept as a string, so callers that need a number must parse it, and a count that was never
     * set reads as "" rather than 0.
     */
    fun setNotifyCount(value:String){
        sharedPreference.putKey("notifycount",value)
    }
    fun getNotifyCount():String{
        return sharedPreference.getKey("notifycount")
    }
    fun setWalletAmount(value: String){
        sharedPreference.putKey("walletamount",value)
    }
    fun getWalletAmount():String{
        return sharedPreference.getKey("walletamount")
    }
    fun setReferralAmount(value: String){
        sharedPreference.putKey("referalamount",value)
    }
    fun getReferralAmount():String{
        return sharedPreference.getKey("referalamount")
    }

    fun setCartIdTemp(value: String){
        sharedPreference.putKey("cartid_temp",value)
    }

    fun getCartIdTemp():String{
        return sharedPreference.getKey("cartid_temp")
    }
    
    fun setShopList(value:ArrayList<Branches>){
        // The whole list is serialized each time, so a set replaces the earlier stored list rather
        // than adding to it.
        val json = Gson().toJson(value)
        sharedPreference.putKey("shoplist",json)
    }
    fun getShopList():ArrayList<Branches>{
        // The anonymous TypeToken subclass keeps the element type Branches at runtime, which Gson
        // needs to build Branches objects rather than generic maps.
        val type = object :TypeToken<List<Branches>>(){}.type
        val shoplist = sharedPreference.getKey("shoplist")
        // Empty means the key was never written, which is getKey's default. An empty list set
        // earlier is stored as "[]" and goes through fromJson instead.
        if(shoplist==""){
            return ArrayList<Branches>()
        }
        // Gson fills a List type with an ArrayList, which is what lets this result be returned as
        // ArrayList<Branches>.
        return Gson().fromJson(shoplist,type)
    }

    fun setCartList(value: ArrayList<Order>){
        val json = Gson().toJson(value)
        sharedPreference.putKey("cartlist",json)
    }
    fun getCartList():ArrayList<Order>{
        val type = object : TypeToken<List<Order>>(){}.type
        val cartlist = sharedPreference.getKey("cartlist")
        if(cartlist==""){
            return ArrayList()
        }
        // Each call parses a new list, so adding an Order to the result of getCartList() changes
        // nothing stored until setCartList is called with that list.
        return Gson().fromJson(cartlist,type)
    }

    fun setBanners(value: ArrayList<Banners>){
        val json = Gson().toJson(value)
        sharedPreference.putKey("banners",json)
    }
    fun getBanners():ArrayList<Banners>{
        val type = object : TypeToken<List<Banners>>(){}.type
        val bannerlist = sharedPreference.getKey("banners")
        if(bannerlist==""){
            return ArrayList()
        }
        return Gson().fromJson(bannerlist,type)
    }

    fun setWishlist(value: ArrayList<Wishlist>){
        val json = Gson().toJson(value)
        sharedPreference.putKey("wishlist",json)
    }
    fun getWishlist():ArrayList<Wishlist>{
        val type = object : TypeToken<List<Wishlist>>(){}.type
        val wishlist = sharedPreference.getKey("wishlist")
        if(wishlist==""){
            return ArrayList()
        }
        return Gson().fromJson(wishlist,type)
    }

    /**
     * Stored as one JSON string under "notifylist", so each call rewrites the whole list.
     */
    fun setPushNotifyList(value: ArrayList<PushNotificationData>){
        val json = Gson().toJson(value)
        sharedPreference.putKey("notifylist",json)
    }
    fun getPushNotifyList():ArrayList<PushNotificationData>{
        val type = object : TypeToken<List<PushNotificationData>>(){}.type
        val notifylist = sharedPreference.getKey("notifylist")
        if(notifylist==""){
            return ArrayList()
        }
        return Gson().fromJson(notifylist,type)
    }

    fun setShopWebData(value: ShopWebData){
        val json = Gson().toJson(value)
        sharedPreference.putKey("shopwebdata",json)
    }

    fun getShopWebData():ShopWebData{
        // Unlike the list getters, the empty case returns a newly built ShopWebData with its own
        // constructor defaults.
        val type = object :TypeToken<ShopWebData>(){}.type
        val shopwebdata = sharedPreference.getKey("shopwebdata")
        if(shopwebdata==""){
            return ShopWebData()
        }
        return Gson().fromJson(shopwebdata,type)
    }

    // Property forms of the accessors above: most callers use property syntax, others the functions.
    var primaryColor: String
        @JvmName("primaryColor") get() = getPrimaryColor()
        @JvmName("primaryColor") set(value) = setPrimaryColor(value)
    var shopWebData: ShopWebData
        /**
         * Each read parses the stored JSON again, so setting a field on shopWebData changes only
         * the parsed copy; assign the whole object back to persist it.
         */
        @JvmName("shopWebData") get() = getShopWebData()
        @JvmName("shopWebData") set(value) = setShopWebData(value)
    var shopId: Int
        @JvmName("shopId") get() = getShopId()
        @JvmName("shopId") set(value) = setShopId(value)
    var loggedIn: Boolean
        @JvmName("loggedIn") get() = getLoggedIn()
        @JvmName("loggedIn") set(value) = setLoggedIn(value)
    var cartList: ArrayList<Order>
        /**
         * cartList.add(order) likewise changes a list that is thrown away; write cartList = list
         * to keep the change.
         */
        @JvmName("cartList") get() = getCartList()
        @JvmName("cartList") set(value) = setCartList(value)
    var walletAmount: String
        @JvmName("walletAmount") get() = getWalletAmount()
        @JvmName("walletAmount") set(value) = setWalletAmount(value)
    var cartIdTemp: String
        @JvmName("cartIdTemp") get() = getCartIdTemp()
        @JvmName("cartIdTemp") set(value) = setCartIdTemp(value)
    var banners: ArrayList<Banners>
        @JvmName("banners") get() = getBanners()
        @JvmName("banners") set(value) = setBanners(value)
    var secondaryColor: String
        @JvmName("secondaryColor") get() = getSecondaryColor()
        @JvmName("secondaryColor") set(value) = setSecondaryColor(value)
    var countryCode: Int
        @JvmName("countryCode") get() = getCountryCode()
        @JvmName("countryCode") set(value) = setCountryCode(value)
    var mobileNumber: String
        @JvmName("mobileNumber") get() = getMobileNumber()
        @JvmName("mobileNumber") set(value) = setMobileNumber(value)
    var name: String
        @JvmName("name") get() = getName()
        @JvmName("name") set(value) = setName(value)
    var token: String
        @JvmName("token") get() = getToken()
        @JvmName("token") set(value) = setToken(value)
    var wishlist: ArrayList<Wishlist>
        @JvmName("wishlist") get() = getWishlist()
        @JvmName("wishlist") set(value) = setWishlist(value)
    var shopList: ArrayList<Branches>
        @JvmName("shopList") get() = getShopList()
        @JvmName("shopList") set(value) = setShopList(value)
    var imageUploadPath: String
        @JvmName("imageUploadPath") get() = getImageUploadPath()
        @JvmName("imageUploadPath") set(value) = setImageUploadPath(value)
    var notifyCount: String
        @JvmName("notifyCount") get() = getNotifyCount()
        @JvmName("notifyCount") set(value) = setNotifyCount(value)
    var fcmToken: String
        @JvmName("fcmToken") get() = getFcmToken()
        @JvmName("fcmToken") set(value) = setFcmToken(value)
    var showBranch: Boolean
        @JvmName("showBranch") get() = getShowBranch()
        @JvmName("showBranch") set(value) = setShowBranch(value)
    var email: String
        @JvmName("email") get() = getEmail()
        @JvmName("email") set(value) = setEmail(value)
    var lastNotify: Int
        @JvmName("lastNotify") get() = getLastNotify()
        @JvmName("lastNotify") set(value) = setLastNotify(value)
    var referralAmount: String
        @JvmName("referralAmount") get() = getReferralAmount()
        @JvmName("referralAmount") set(value) = setReferralAmount(value)
    var referCode: String
        @JvmName("referCode") get() = getReferCode()
        @JvmName("referCode") set(value) = setReferCode(value)
    var location1: String
        @JvmName("location1") get() = getLocation1()
        @JvmName("location1") set(value) = setLocation1(value)
    var location2: String
        @JvmName("location2") get() = getLocation2()
        @JvmName("location2") set(value) = setLocation2(value)
    var pushNotifyList: ArrayList<PushNotificationData>
        @JvmName("pushNotifyList") get() = getPushNotifyList()
        @JvmName("pushNotifyList") set(value) = setPushNotifyList(value)
    var id: Int
        @JvmName("id") get() = getId()
        @JvmName("id") set(value) = setId(value)
    var baseurl: String
        @JvmName("baseurl") get() = getBaseurl()
        @JvmName("baseurl") set(value) = setBaseurl(value)
    /**
     * By default, a property named isInstallFirst would get the JVM accessors isInstallFirst() and
     * setInstallFirst(), the same as the functions above, hence the installFirst names.
     */
    var isInstallFirst: Boolean
        @JvmName("installFirst") get() = isInstallFirst()
        @JvmName("installFirst") set(value) = setInstallFirst(value)
}
