/*
 * Top-level Gson envelope for shop details; data defaults to an empty ShopWebData when the key is
 * missing.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShopWebDetailsResponse : Serializable {
   /**
    * The JSON "status" key lands in message.
    */
   @SerializedName("status")
   var message : String? = null

   @SerializedName("error")
   var error : Boolean? = null

   @SerializedName("data")
   var shopWebData : ShopWebData = ShopWebData()

}
