/*
 * Turns server endpoints into LiveData for the caller. Each public method creates a fresh
 * MutableLiveData and passes the ApiInput plus an ApiResponseCallback to Api.getMethod,
 * Api.postMethod or Api.postDataPartMethod, then returns the LiveData at once, still empty. On
 * success the reply JSONObject is parsed with Gson into the method's response class. On error, a
 * default instance of that same class is flagged and carries the message, so observers receive one
 * type on both paths. Product-style replies first pass through productScan, which edits the "data"
 * array in place before parsing. The only state kept between calls is the singleton in the
 * companion object.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.AddCartResponse
import com.ev.standoutfit.responses.AutoCompleteResponse
import com.ev.standoutfit.responses.AvailablePincodeResponse
import com.ev.standoutfit.responses.BranchlistResponse
import com.ev.standoutfit.responses.CategoryResponse
import com.ev.standoutfit.responses.CheckCouponResponse
import com.ev.standoutfit.responses.CommonResponse
import com.ev.standoutfit.responses.GetCartResponse
import com.ev.standoutfit.responses.GetCouponListResponse
import com.ev.standoutfit.responses.GetLocationResponse
import com.ev.standoutfit.responses.GetNotificationResponse
import com.ev.standoutfit.responses.GetOrdersResponse
import com.ev.standoutfit.responses.GetProfileResponse
import com.ev.standoutfit.responses.GetPushNotificationResponse
import com.ev.standoutfit.responses.GetReferralResponse
import com.ev.standoutfit.responses.GetRewardResponse
import com.ev.standoutfit.responses.GetWalletResponse
import com.ev.standoutfit.responses.InvoiceResponse
import com.ev.standoutfit.responses.IspincodeResponse
import com.ev.standoutfit.responses.ListBannerResponse
import com.ev.standoutfit.responses.LoginResponse
import com.ev.standoutfit.responses.PlaceOrderResponse
import com.ev.standoutfit.responses.ProductAddonResponse
import com.ev.standoutfit.responses.ProductlistResponse
import com.ev.standoutfit.responses.RegisterResponse
import com.ev.standoutfit.responses.ShopWebDetailsResponse
import com.ev.standoutfit.responses.TimeslotResponse
import com.ev.standoutfit.responses.WishlistResponse
import com.ev.standoutfit.utils.BaseUtils

import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

/**
 * The private constructor leaves getInstance as the one way to obtain a Repository. The instance
 * holds no fields of its own, so every method call is independent of the others.
 */
class Repository private constructor(){
    companion object {
        /**
         * Holds the shared instance. It is null until the first getInstance call and is never
         * reset afterwards.
         */
        private var repository: Repository? = null
        /**
         * Builds the Repository on the first call and returns that same object on every later
         * call. The !! cannot fail on this path, because the field is assigned just above whenever
         * it was null.
         */
        fun getInstance(): Repository {
            if (repository == null)
                repository = Repository()
            return repository!!
        }
    }

    /**
     * Starts a GET for the autocomplete lookup and returns before any reply arrives. Unlike every
     * other method here, the failure path fills errorMessage rather than message, so code
     * observing this LiveData must read that field to show the error.
     */
    fun getAddress(input: ApiInput): LiveData<AutoCompleteResponse> {
        // A new LiveData is made for each call, so two calls never share results. An observer
        // attached to one call's LiveData never sees values from a later call.
        val data = MutableLiveData<AutoCompleteResponse>()
        // The anonymous callback captures data. It is the only link between the asynchronous reply
        // and the LiveData already handed back to the caller.
        Api.getMethod(input,object : ApiResponseCallback{
            // The reply is turned back into text with toString and parsed by a new Gson built for
            // this reply. If the JSON does not fit the target class, Gson throws here, before
            // data.value is assigned.
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), AutoCompleteResponse::class.java)
                // LiveData.setValue must run on the main thread. This assignment therefore depends
                // on Api delivering its callbacks on that thread.
                data.value = response
            }

            // No parsed body exists on failure, so a default-constructed response is flagged
            // instead. Observers can tell the two paths apart only by checking error.
            override fun setErrorResponse(error: String) {
                val response = AutoCompleteResponse()
                response.error = true
                response.errorMessage = error
                // All fields are filled before this assignment, because setValue notifies active
                // observers immediately and they would otherwise see a half-built object.
                data.value = response
            }
        })
        return data
    }

    /**
     * Uses the same GET-then-parse flow as getAddress. Failures here go into message, which is the
     * field every method from this one onward fills.
     */
    fun getBanners(input: ApiInput): LiveData<ListBannerResponse> {
        val data = MutableLiveData<ListBannerResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), ListBannerResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ListBannerResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * First of the product-list fetches. Unlike a plain parse, its success path edits the reply
     * with productScan before Gson reads it.
     */
    fun getNewArrivalsProducts(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            // The scan runs only when the reply has a "data" key whose value BaseUtils.isArray
            // accepts. If "data" is missing or is not an array, Gson receives the reply untouched.
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    // productScan changes the array that lives inside jsonObject itself, so the
                    // toString below already carries the replaced values. The array it returns is
                    // therefore not used.
                    productScan(jsonObject.getJSONArray("data"))
                }
                // This parse must come after the scan. toString is taken only after the edits, so
                // swapping these two steps would feed Gson the server's original values.
                val response = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
                data.value = response
            }

            // The failure path builds an empty ProductlistResponse. Its product data stays at the
            // class defaults, so observers must check error before reading any list.
            override fun setErrorResponse(error: String) {
                val response = ProductlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Same scan-then-parse flow as getNewArrivalsProducts, sent through Api.getMethod. Only the
     * ApiInput supplied by the caller separates the two requests.
     */
    fun getBestSellerProducts(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ProductlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET and parses the reply straight into CategoryResponse. No productScan step runs
     * here, so the reply reaches Gson exactly as received.
     */
    fun getCategoryList(input: ApiInput): LiveData<CategoryResponse> {
        val data = MutableLiveData<CategoryResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CategoryResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CategoryResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Parses into CategoryResponse, the same class used by getCategoryList and getSubCategory, so
     * brand replies reach observers in the category model.
     */
    fun getBrandList(input: ApiInput): LiveData<CategoryResponse> {
        val data = MutableLiveData<CategoryResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CategoryResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CategoryResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Home-screen product fetch using the same GET, scan and parse steps as the other product
     * lists.
     */
    fun getHomeProductList(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ProductlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Even a single product request is handled as a list: the scan treats "data" as an array and
     * Gson fills ProductlistResponse.
     */
    fun getProduct(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ProductlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * First method here sent through Api.postMethod. Apart from that, it follows the same
     * scan-then-parse flow as the GET product fetches.
     */
    fun getAllProducts(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        // Which of getMethod or postMethod a method calls is fixed in that method, not taken from
        // the ApiInput. Switching the verb means editing the method itself.
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ProductlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }


    /**
     * Sent with POST and parsed into CategoryResponse with no scan, matching getCategoryList apart
     * from the request method.
     */
    fun getSubCategory(input: ApiInput): LiveData<CategoryResponse> {
        val data = MutableLiveData<CategoryResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CategoryResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CategoryResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts the filter carried by the ApiInput, then scans and parses the reply as a product list.
     */
    fun productsByBrand(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ProductlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Same POST, scan and parse sequence as productsByBrand. Only the caller's ApiInput differs.
     */
    fun productsByCategory(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ProductlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Third of the filtered product fetches. It also uses POST and runs productScan before Gson.
     */
    fun productsBySubCategory(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ProductlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET for shop web details and parses directly, with no scan.
     */
    fun getShopWebDetails(input: ApiInput): LiveData<ShopWebDetailsResponse> {
        val data = MutableLiveData<ShopWebDetailsResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), ShopWebDetailsResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ShopWebDetailsResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Returns a CommonResponse. A failed request shows up as error = true rather than as any open
     * or closed answer, so observers should check error before reading the result.
     */
    fun isShopOpen(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * GET whose reply is parsed into BranchlistResponse. On failure the branch list stays at the
     * class defaults.
     */
    fun getBranchList(input: ApiInput): LiveData<BranchlistResponse> {
        val data = MutableLiveData<BranchlistResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), BranchlistResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = BranchlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sent with POST. The reply is parsed into LoginResponse, and a failed request yields a
     * LoginResponse with error set instead of a null value.
     */
    fun login(input: ApiInput): LiveData<LoginResponse> {
        val data = MutableLiveData<LoginResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), LoginResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = LoginResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * First of several account steps that post the ApiInput and parse the reply into the shared
     * CommonResponse.
     */
    fun forgetPassword(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Same POST-to-CommonResponse shape as forgetPassword. Whether the code was accepted is read
     * from the parsed fields; error marks only a failed request.
     */
    fun verifyOTP(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Identical in structure to verifyOTP. Each call creates its own LiveData, so repeated resends
     * give repeated independent results.
     */
    fun resendOTP(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts the reset request and parses the reply into CommonResponse, with nothing else changed.
     */
    fun resetPassword(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sent with POST and parsed into RegisterResponse. The error path follows the same
     * flag-and-message pattern as login.
     */
    fun register(input: ApiInput): LiveData<RegisterResponse> {
        val data = MutableLiveData<RegisterResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), RegisterResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = RegisterResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    // Replaces "files" / "original_files" values that are not arrays with empty arrays
    fun productScan(jsonArray: JSONArray): JSONArray {
        // The length is read once. The loop only replaces values and never adds or removes
        // elements, so the count stays valid for the whole pass.
        val length = jsonArray.length()
        // Each element must be a JSON object, because getJSONObject throws JSONException
        // otherwise. That exception leaves the calling callback before data.value is assigned.
        for (i in 0 until length) {
            // A missing "files" key is left missing; only a key that is present gets checked. Gson
            // therefore later sees either no key at all or a value that passed the check.
            if (jsonArray.getJSONObject(i).has("files")) {

                // Example: if an element is {"id":7,"files":"img.png"} and BaseUtils.isArray
                // reports false for that string, put replaces it and the element becomes
                // {"id":7,"files":[]}. A value that already passes isArray is left unchanged.
                if (!BaseUtils.isArray(jsonArray.getJSONObject(i).get("files"))) {
                    jsonArray.getJSONObject(i).put("files", JSONArray())
                }

            }
            // "original_files" is checked independently of "files", so one key may be replaced
            // while the other is kept as the server sent it.
            if (jsonArray.getJSONObject(i).has("original_files")) {

                if (!BaseUtils.isArray(jsonArray.getJSONObject(i).get("original_files"))) {
                    // put overwrites the existing key on the same object stored in the array, so
                    // the change is seen through jsonObject without any copy.
                    jsonArray.getJSONObject(i).put("original_files", JSONArray())
                }

            }
        }
        // Returns the same array it received, now edited. The callers in this class ignore this
        // return value and rely on the in-place change.
        return jsonArray
    }
    /**
     * Posts the search query and scans the reply before parsing. An empty "data" array skips the
     * loop and parses as an empty list.
     */
    fun searchProducts(input: ApiInput): LiveData<ProductlistResponse> {
        val data = MutableLiveData<ProductlistResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ProductlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sent with POST and parsed into AddCartResponse, with no scan of the reply.
     */
    fun addToCart(input: ApiInput): LiveData<AddCartResponse> {
        val data = MutableLiveData<AddCartResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), AddCartResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = AddCartResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * The cart reply also passes through productScan, so every element of its "data" array gets
     * the same files normalisation as product lists before GetCartResponse is filled.
     */
    fun getCart(input: ApiInput): LiveData<GetCartResponse> {
        val data = MutableLiveData<GetCartResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), GetCartResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = GetCartResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Parses into AddCartResponse, the same class as addToCart, so add and delete replies share
     * one model.
     */
    fun deleteCart(input: ApiInput): LiveData<AddCartResponse> {
        val data = MutableLiveData<AddCartResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), AddCartResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = AddCartResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET and parses directly into AvailablePincodeResponse.
     */
    fun getAvailablePinCode(input: ApiInput): LiveData<AvailablePincodeResponse> {
        val data = MutableLiveData<AvailablePincodeResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), AvailablePincodeResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = AvailablePincodeResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET for time slots. On failure the response carries only the error flag and message.
     */
    fun getTimeSlot(input: ApiInput): LiveData<TimeslotResponse> {
        val data = MutableLiveData<TimeslotResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), TimeslotResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = TimeslotResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sent with POST, unlike getAvailablePinCode, and parsed into IspincodeResponse.
     */
    fun isPinCode(input: ApiInput): LiveData<IspincodeResponse> {
        val data = MutableLiveData<IspincodeResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), IspincodeResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = IspincodeResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts the coupon data and parses into CheckCouponResponse. A rejected coupon is reported
     * through the parsed fields, while error marks only a failed request.
     */
    fun checkCoupon(input: ApiInput): LiveData<CheckCouponResponse> {
        val data = MutableLiveData<CheckCouponResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CheckCouponResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CheckCouponResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Despite its name, it is sent with Api.postMethod. The reply is parsed into
     * GetLocationResponse with no scan.
     */
    fun getAddressList(input: ApiInput): LiveData<GetLocationResponse> {
        val data = MutableLiveData<GetLocationResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), GetLocationResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = GetLocationResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts a new address and returns the shared CommonResponse. The resulting address list has to
     * be fetched again through getAddressList.
     */
    fun addAddress(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Returns CommonResponse, unlike addToCart and deleteCart, which use AddCartResponse.
     */
    fun updateCart(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET and parses directly into GetProfileResponse.
     */
    fun getProfile(input: ApiInput): LiveData<GetProfileResponse> {
        val data = MutableLiveData<GetProfileResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), GetProfileResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = GetProfileResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET and parses into GetReferralResponse, with the same error handling as the other
     * methods.
     */
    fun getMyReferrals(input: ApiInput): LiveData<GetReferralResponse> {
        val data = MutableLiveData<GetReferralResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), GetReferralResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = GetReferralResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET for rewards and parses directly, with no scan.
     */
    fun getReward(input: ApiInput): LiveData<GetRewardResponse> {
        val data = MutableLiveData<GetRewardResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), GetRewardResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = GetRewardResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET for the wallet and parses into GetWalletResponse.
     */
    fun getWallet(input: ApiInput): LiveData<GetWalletResponse> {
        val data = MutableLiveData<GetWalletResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), GetWalletResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = GetWalletResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts a wallet change and reports the outcome through CommonResponse. The new balance has to
     * be fetched again through getWallet.
     */
    fun addWallet(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * The only method here that sends through Api.postDataPartMethod. The reply is still parsed as
     * plain JSON into PlaceOrderResponse.
     */
    fun placeOrder(input: ApiInput): LiveData<PlaceOrderResponse> {
        val data = MutableLiveData<PlaceOrderResponse>()
        Api.postDataPartMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), PlaceOrderResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = PlaceOrderResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * The orders reply is scanned before parsing, so each element of "data" has its "files" and
     * "original_files" values normalised before Gson fills GetOrdersResponse.
     */
    fun getOrders(input: ApiInput): LiveData<GetOrdersResponse> {
        val data = MutableLiveData<GetOrdersResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), GetOrdersResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = GetOrdersResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET for coupons and parses directly, with no scan.
     */
    fun getCouponList(input: ApiInput): LiveData<GetCouponListResponse> {
        val data = MutableLiveData<GetCouponListResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), GetCouponListResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = GetCouponListResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET and parses into GetNotificationResponse.
     */
    fun getNotifications(input: ApiInput): LiveData<GetNotificationResponse> {
        val data = MutableLiveData<GetNotificationResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), GetNotificationResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = GetNotificationResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Separate GET for push notifications, parsed into its own GetPushNotificationResponse class.
     */
    fun getPushNotifications(input: ApiInput): LiveData<GetPushNotificationResponse> {
        val data = MutableLiveData<GetPushNotificationResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), GetPushNotificationResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = GetPushNotificationResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts the deletion and reports the result through CommonResponse. The list is not refreshed
     * here; getNotifications must be called again.
     */
    fun deleteNotifications(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts the read marking, with the same flow as deleteNotifications.
     */
    fun readNotifications(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Despite naming an action, it is sent with Api.getMethod and parsed into CommonResponse.
     */
    fun reOrder(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts the token held in the ApiInput and returns CommonResponse. Nothing is stored locally.
     */
    fun updateToken(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts feedback and reports the outcome through CommonResponse.
     */
    fun feedback(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Wishlist entries in "data" are scanned like products before being parsed into
     * WishlistResponse.
     */
    fun getWishList(input: ApiInput): LiveData<WishlistResponse> {
        val data = MutableLiveData<WishlistResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                // normalise the file lists before parsing
                if (jsonObject.has("data") && BaseUtils.isArray(jsonObject.get("data"))) {
                    productScan(jsonObject.getJSONArray("data"))
                }
                val response = Gson().fromJson(jsonObject.toString(), WishlistResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = WishlistResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts an addition to the wishlist and returns CommonResponse. The list itself has to be
     * fetched again through getWishList.
     */
    fun addWishList(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Same POST-to-CommonResponse flow as addWishList.
     */
    fun deleteWishList(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Posts the enquiry and reports the outcome through CommonResponse.
     */
    fun addEnquiry(input: ApiInput): LiveData<CommonResponse> {
        val data = MutableLiveData<CommonResponse>()
        Api.postMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = CommonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET and parses into InvoiceResponse, with no scan of the reply.
     */
    fun getInvoice(input: ApiInput):LiveData<InvoiceResponse>{
        val data = MutableLiveData<InvoiceResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), InvoiceResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = InvoiceResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }

    /**
     * Sends a GET for product add-ons and parses directly into ProductAddonResponse. Unlike the
     * product lists, this reply does not pass through productScan.
     */
    fun getProductAddOn(input: ApiInput):LiveData<ProductAddonResponse>{
        val data = MutableLiveData<ProductAddonResponse>()
        Api.getMethod(input,object : ApiResponseCallback{
            override fun setResponseSuccess(jsonObject: JSONObject) {
                val response = Gson().fromJson(jsonObject.toString(), ProductAddonResponse::class.java)
                data.value = response
            }

            override fun setErrorResponse(error: String) {
                val response = ProductAddonResponse()
                response.error = true
                response.message = error
                data.value = response
            }
        })
        return data
    }
}
