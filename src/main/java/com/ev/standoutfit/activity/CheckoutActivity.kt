/*
 * Drives a multi-step checkout screen whose step is held in backcount: 0 picks pickup or home
 * delivery, 1 shows either the pickup payment view or the home-delivery pincode, date, slot and
 * address view, 2 shows payment for home delivery, and 3 shows the order result. onCreate wires
 * the listeners, then starts the cart, time-slot, payment-mode and delivery-mode loads, and draws
 * step 0 last. Each server call goes through viewModel, and its callback updates shared fields
 * such as orderamount, couponid, spincode and the wallet flags. cartSummary is the one place that
 * rewrites the price summary, whether the figures come from the cart, a checked pincode or an
 * applied coupon. placeOrder reads those fields and the visible payment ticks, sends card payments
 * through Razorpay first, and placeOrderNew posts the order as form fields plus up to two images.
 */
package com.ev.standoutfit.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ev.standoutfit.R
import com.ev.standoutfit.adapter.AddressListAdapter
import com.ev.standoutfit.adapter.PincodeAdapter
import com.ev.standoutfit.adapter.TimeAdapter
import com.ev.standoutfit.databinding.ActivityCheckoutNewBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.others.VolleyMultipartRequest
import com.ev.standoutfit.responses.AddressData
import com.ev.standoutfit.responses.AvailablePincodeResponse
import com.ev.standoutfit.responses.CheckCouponResponse
import com.ev.standoutfit.responses.CouponData
import com.ev.standoutfit.responses.GetCartData
import com.ev.standoutfit.responses.GetCartResponse
import com.ev.standoutfit.responses.GetLocationResponse
import com.ev.standoutfit.responses.GetWalletResponse
import com.ev.standoutfit.responses.IspincodeResponse
import com.ev.standoutfit.responses.Ispindata
import com.ev.standoutfit.responses.PlaceOrderResponse
import com.ev.standoutfit.responses.TimeData
import com.ev.standoutfit.responses.TimeslotResponse
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.BaseUtils.displayManuallyEnablePermissionsDialog
import com.ev.standoutfit.utils.BaseUtils.getFormattedDate
import com.ev.standoutfit.utils.BaseUtils.getRealPathFromURI
import com.ev.standoutfit.utils.BaseUtils.getRealPathFromUriNew
import com.ev.standoutfit.utils.BaseUtils.isDeniedPermission
import com.ev.standoutfit.utils.BaseUtils.nullCheckerInt
import com.ev.standoutfit.utils.BaseUtils.nullCheckerStr
import com.ev.standoutfit.utils.BaseUtils.openCamera
import com.ev.standoutfit.utils.BaseUtils.openGallery
import com.ev.standoutfit.utils.BaseUtils.startDashboardActivity
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils
import com.ev.standoutfit.utils.UiUtils.formattedValues
import com.ev.standoutfit.utils.UiUtils.showSnack
import com.ev.standoutfit.utils.UiUtils.txtBtnLoadingEnd
import com.ev.standoutfit.utils.UiUtils.txtBtnLoadingStart
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PaymentResultWithDataListener so that the Razorpay Checkout opened in razorPay
 * reports back to onPaymentSuccess or onPaymentError on this activity.
 */
class CheckoutActivity : BaseActivity(), PaymentResultWithDataListener {
    lateinit var binding: ActivityCheckoutNewBinding
    /**
     * Per-weekday slot lists from getTimeSlot. The list starts empty, so the date handlers take
     * their "no slots" branch until the server answers, and an error answer replaces it with an
     * empty list again.
     */
    private var timeData: ArrayList<TimeData>? = ArrayList<TimeData>()
    /**
     * Current checkout step, from 0 to 3. proceedClick moves it forward, onBackPressed moves it
     * back, and orderPlaced or orderUnplaced jump it to 3; loadPage must run after every change
     * because it alone redraws the screen.
     */
    private var backcount: Int = 0
    /**
     * Both attach clicks set one of these two flags true and the other false, so a picked image
     * fills exactly one slot: isAttach1 fills imageData1 and isAttach2 fills imageData2.
     */
    private var isAttach1: Boolean = false
    private var isAttach2: Boolean = false

    private var uploadFile: File? = null
    /**
     * JPEG parts built from picked images. Each is null until an image is chosen for its slot and
     * goes back to null when its close button is tapped; getImgParams sends only the non-null
     * ones.
     */
    private var imageData1: VolleyMultipartRequest.DataPart? = null
    private var imageData2: VolleyMultipartRequest.DataPart? = null
    /**
     * Saved addresses whose pincode equals spincode, in the order getAddressList leaves them. The
     * address adapter is given this same list object, which is cleared and refilled in place.
     */
    private val nAddressData = ArrayList<AddressData>()
    /**
     * Size of nAddressData taken just before a refresh or before opening AddAddressActivity;
     * getAddressList compares the new filtered size against it to decide whether to rebuild the
     * address list.
     */
    private var odeliverycount = 0
    var requestCode = 0
    /**
     * Set when AddAddressActivity is opened and cleared again in onResume when the screen comes
     * back, which also reloads the address list.
     */
    var isaddaddress = false
    /**
     * True only while getAddressList last found at least one saved address for spincode;
     * proceedClick, placeOrder and getBodyParams use it to choose the saved-address path.
     */
    var isselectedaddress = false
    /**
     * requestCode is a field set elsewhere before launching the camera (CAMERA_RESULT_CODE) or
     * gallery (GALLERY_RESULT_CODE). The result callback uses it because the launcher carries no
     * code of its own.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            Log.d("ncv", "${result.resultCode}" + "cchjbv" + requestCode)
            // The loader shown in each branch is dismissed inside handleCamera or handleGallery on
            // every path they take.
            when (requestCode) {
                BaseUtils.CAMERA_RESULT_CODE -> {
                    DialogUtils.showLoader(this)
                    handleCamera()
                }

                BaseUtils.GALLERY_RESULT_CODE -> {
                    DialogUtils.showLoader(this)
                    handleGallery(data)
                }
                else -> {}
            }
        }
    }
    /**
     * Grand total from the last cartSummary branch that ran. It stays null until the cart loads,
     * and weighWallet and razorPay unwrap it with !!, so they rely on getCart having finished
     * first.
     */
    private var orderamount: Double? = null
    /**
     * Recomputed from the payment ticks each time placeOrder runs and then sent as order_type.
     */
    private var ordertype = 0
    /**
     * Empty unless a coupon was accepted; sent as coupon_id.
     */
    private var couponid=""
    /**
     * Sent as location_lat and location_long when an address path is taken. Within this class flat
     * is only ever reset to 0.0 and flng is never written.
     */
    var flat: Double? = 0.0
    var flng: Double? = 0.0
    /**
     * This public field is not assigned within this class. proceedClick and placeOrder treat the
     * value "0" as no address chosen.
     */
    var deliveryid=""
    /**
     * 0 means no delivery option picked yet, 1 is pickup (pickupDeliveryClick) and 2 is home
     * delivery (homeDeliveryClick).
     */
    private var deliverytype = 0
    /**
     * Pincode accepted by the server, or empty when none is chosen or after pinCodeUnSeleted. An
     * empty value blocks the home-delivery path, and it also filters nAddressData.
     */
    var spincode=""
    var locationname=""
    var address=""
    var landmark=""
    var description=""
    /**
     * Display text of the chosen date in the form "EEEE dd-MMM-yyyy", whether it came from the
     * date picker or from the tomorrow default in showDeliveryDate.
     */
    var deliverydate=""
    /**
     * This class only ever clears this public field to an empty string, whenever the chosen day
     * has no matching slot list.
     */
    var deliveryslot=""
    /**
     * Razorpay payment id. A non-empty value tells placeOrder the card payment already succeeded,
     * so it submits the order instead of opening checkout again; onPaymentError clears it.
     */
    private var paymentid=""
    private var walletamount=""
    /**
     * Credit left after this order, set by weighWallet: the surplus when the wallet covers
     * everything, otherwise "0".
     */
    private var balanceamount=""
    /**
     * At most one of these two flags is true. Both stay false when the wallet is missing or empty;
     * otherwise weighWallet sets one from a comparison of the credit with orderamount.
     */
    private var iswalletapproved=false
    private var iswalletpartiallyapproved=false
    /**
     * Public field that getAddressList reads and resets to 0 whenever it rebuilds the address
     * list.
     */
    var selectedDeliveryPosition = 0
    /**
     * Chooses between the success and failure views when loadPage draws step 3.
     */
    private var isorderplaced = false
    private var orderid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCheckoutNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // viewModel and sharedHelper must be assigned before listener(), which reads
        // sharedHelper.primaryColor to tint views.
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(this)

        listener()

        // When the shop gives no non-listed text, the layout's own text stays.
        if (nullCheckerStr(sharedHelper.shopWebData.nonlisted_text).length>0){
            binding.nonlistTxt.text=sharedHelper.shopWebData.nonlisted_text
        }

        // getCart also chains into getWallet once the cart total is known, because weighWallet
        // needs orderamount.
        getCart()

        getTimeSlot()

        getPayOption()

        // For a shop limited to one mode, getDeliveryOption picks it here, before loadPage;
        // loadPage at step 0 then sets the card visibilities itself, so its layout is what shows
        // first.
        getDeliveryOption()

        loadPage()

    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume after linearAddaddrs launched AddAddressActivity. It
        // reloads the addresses so a newly added one for spincode appears.
        if (isaddaddress) {
            isaddaddress = false
            getAddressList()
        }
    }

    @SuppressLint("MissingSuperCall")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // At step 3 the order attempt is over, so back goes to the dashboard. At steps 1 and 2 it
        // only moves one step back and redraws, and at step 0 it leaves the activity as usual.
        if (backcount > 0) {
            if (backcount == 3) {
                startDashboardActivity(this, true, "")
            } else {
                backcount--
                loadPage()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 201 and 202 match the camera and gallery permission requests made elsewhere. When every
        // permission is granted the picker is opened; otherwise the settings dialog is shown
        // unless isDeniedPermission returns true, in which case the method returns without it.
        when (requestCode) {
            201 -> if (grantResults.isNotEmpty()) {
                if (BaseUtils.grantResults(grantResults)) {
                    openCamera(this)
                } else {
                    if (isDeniedPermission(this, "camera")) {
                        return
                    }
                    displayManuallyEnablePermissionsDialog(this, "camera", null)
                }
            }

            202 -> if (grantResults.isNotEmpty()) {
                if (BaseUtils.grantResults(grantResults)) {
                    openGallery(this)
                } else {
                    if (isDeniedPermission(this, "gallery")) {
                        return
                    }
                    displayManuallyEnablePermissionsDialog(this, "gallery", null)
                }
            }
        }
    }

    fun listener() {
        // Tints every accent control with the shop's primaryColor before any handler is attached.
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        UiUtils.linearLayoutBgTint(binding.linearConfirm, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.attach, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.btnChangepincode, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.shopmore, sharedHelper.primaryColor, null)
        UiUtils.imageViewTint(binding.imgCoupon, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.btnCheckpincode, sharedHelper.primaryColor, null)
        UiUtils.radioButtonTint(binding.radioHomedelivery, sharedHelper.primaryColor, null)
        UiUtils.radioButtonTint(binding.radioPickup, sharedHelper.primaryColor, null)
        UiUtils.imageViewTint(binding.selectedCard, sharedHelper.primaryColor, null)
        UiUtils.imageViewTint(binding.selectedCod, sharedHelper.primaryColor, null)
        UiUtils.imageViewTint(binding.selectedUpi, sharedHelper.primaryColor, null)
        UiUtils.checkBoxTint(binding.walletCheckbox, sharedHelper.primaryColor, null)
        UiUtils.textViewTextColor(binding.msgSuccess, sharedHelper.primaryColor, null)

        //check pin code
        binding.edtPincode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                // An automatic check fires on the sixth character; for example, typing "56000"
                // does nothing and the next digit starts checkPinCode. Shorter input waits for the
                // check button.
                if (s.length == 6) {
                    checkPinCode()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })

        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.attach.setOnClickListener {
            // The attach button is shown only while UPI is selected (upiPaySelected), and its
            // image fills slot 2.
            isAttach1 = false
            isAttach2 = true
            DialogUtils.showPictureDialog(this)
        }

        binding.linearConfirm.setOnClickListener {
            proceedClick()
        }

        binding.btnCheckpincode.setOnClickListener {
            checkPinCode()
        }

        binding.availablepincode.setOnClickListener {
            binding.txtAvailablepincode.visibility = View.VISIBLE
            binding.recyclerPincode.visibility = View.VISIBLE
            // Shows the list area first; getAvailablePincode fills it when the server answers.
            getAvailablePincode()
        }

        binding.btnChangepincode.setOnClickListener {
            pinCodeUnSeleted()
        }

        binding.addrRefresh.setOnClickListener{
            // Snapshot the current count so getAddressList can tell whether the filtered list
            // changed size.
            odeliverycount = nAddressData.size
            getAddressList()
        }

        binding.imgCoupon.setOnClickListener {
            // The coupon is checked against spincode, which is empty for pickup unless a pincode
            // was checked earlier.
            if (binding.coupon.text.isNotEmpty()) {
                checkCoupon(spincode, binding.coupon.text.toString())
            } else {
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_coupon))
            }
        }

        binding.coupon.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                BaseUtils.closeKeyBoard(binding.coupon, this)
                if (binding.coupon.text.isNotEmpty()) {
                    checkCoupon(spincode, binding.coupon.text.toString())
                } else {
                    UiUtils.showSnack(binding.root, getString(R.string.please_enter_coupon))
                }
                return@setOnEditorActionListener true
            }
            false
        }

        binding.linearDeliverydate.setOnClickListener {
            // The dialog opens on today, and setting minDate to now stops earlier days from being
            // picked.
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)

            val dpd =
                DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    val deliverymdy = "$dayOfMonth-${monthOfYear + 1}-$year"
                    val dayNew = getFormattedDate(deliverymdy, "dd-MM-yyyy", "EEEE")
                    Log.d("fggfcg1", "" + deliverymdy)
                    Log.d("fggfcg2", "" + getFormattedDate(deliverymdy, "dd-MM-yyyy", "EEEE dd-MMM-yyyy"))

                    binding.ddate.setText(getFormattedDate(deliverymdy, "dd-MM-yyyy", "EEEE dd-MMM-yyyy"))
                    deliverydate = binding.ddate.text.toString()
                    // The first entry whose day equals the picked weekday shows its slots and ends
                    // the loop. Entries before a match hide the slot card and clear deliveryslot,
                    // so when nothing matches the card ends hidden and no slot remains.
                    if (timeData!!.size > 0) {
                        for (h in timeData!!) {
                            if (h.day.equals(dayNew)) {
                                binding.cardTimeslot.visibility = View.VISIBLE
                                binding.recyclerTime.layoutManager =
                                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                                binding.recyclerTime.adapter =
                                    TimeAdapter(this, this, h.timing)
                                break
                            } else {
                                binding.cardTimeslot.visibility = View.GONE
                                deliveryslot=""
                            }
                        }
                    } else {
                        binding.cardTimeslot.visibility = View.GONE
                        deliveryslot=""
                    }
                }, year, month, day)
            dpd.datePicker.minDate = System.currentTimeMillis()
            dpd.show()
        }

        binding.cardUploadproduct.setOnClickListener {
            // The product upload card fills slot 1, which getImgParams sends under "non_image".
            isAttach1 = true
            isAttach2 = false
            DialogUtils.showPictureDialog(this)
        }


        binding.linearHomedelivery.setOnClickListener {
            homeDeliveryClick()
        }

        binding.radioHomedelivery.setOnClickListener {
            homeDeliveryClick()
        }

        binding.linearPickup.setOnClickListener {
            pickupDeliveryClick()
        }

        binding.radioPickup.setOnClickListener {
            pickupDeliveryClick()
        }

        binding.linearAddaddrs.setOnClickListener {
            // Records the count before the new address is added, sets the flag read by onResume,
            // and passes the current pincode to the add-address screen.
            odeliverycount = nAddressData.size
            isaddaddress = true
            val args = Bundle()
            args.putBoolean("is_checkout", true)
            args.putString("pin_code", spincode)
            BaseUtils.startActivity(this, AddAddressActivity(), args, false)
        }

        binding.linearPayCard.setOnClickListener {
            cardPayClick()
        }

        binding.linearPayGpay.setOnClickListener {
            upiPayClick()
        }

        binding.linearPayCod.setOnClickListener {
            codPayClick()
        }

        binding.walletCheckbox.setOnClickListener {
            // While the wallet covers the whole order, any click on the box clears all three mode
            // ticks, so the wallet pays alone.
            if (iswalletapproved){
                cardPayUnselected()
                upiPayUnselected()
                codPayUnselected()
            }
        }

        binding.close1.setOnClickListener {
            // Closing a preview also drops its image, so it is not sent with the order.
            binding.relativeImg1.visibility = View.GONE
            imageData1 = null
        }

        binding.close2.setOnClickListener {
            binding.relativeImg2.visibility = View.GONE
            imageData2 = null
        }

        binding.shopmore.setOnClickListener{
            startDashboardActivity(this, true, "")
        }

        binding.trackorder.setOnClickListener{
            startDashboardActivity(this, true, "is_order")
        }
    }

    private fun homeDeliveryClick() {
        binding.radioHomedelivery.isChecked = true
        binding.radioPickup.isChecked = false

        // Home delivery starts with the coupon card hidden; pinCodeSelected shows it again once a
        // pincode is accepted.
        deliverytype = 2
        binding.cardAddcoupon.visibility = View.GONE
        flat =0.0
        couponReload()
    }

    /**
     * Pickup shows the coupon card straight away, because it needs no pincode, and fills in the
     * shop's name and location for the summary.
     */
    @SuppressLint("SetTextI18n")
    private fun pickupDeliveryClick() {
        binding.radioPickup.isChecked = true
        binding.radioHomedelivery.isChecked = false

        deliverytype = 1
        binding.cardAddcoupon.visibility = View.VISIBLE

        flat =0.0

        val shopname = getString(R.string.shop_name) + " : " + nullCheckerStr(sharedHelper.shopWebData.shopper.name)
        val shoplocation = getString(R.string.shop_location) + " : " + nullCheckerStr(sharedHelper.shopWebData.shopper.location)
        binding.shopname.text = shopname
        binding.shoplocation.text = shoplocation
        couponReload()
    }

    private fun cardPayClick() {
        // When the wallet is ticked and already covers the whole order, choosing a mode unticks it
        // so only the new mode pays. When the wallet is partial, it stays ticked and the card is
        // charged only the remainder, which razorPay works out. For example, 300 - 120 = 180.
        if (binding.walletCheckbox.isChecked){
            if (iswalletapproved){
                cardPaySelected()
                binding.walletCheckbox.isChecked=false
            }else if (iswalletpartiallyapproved){
                cardPaySelected()
            }
        }else{
            cardPaySelected()
        }
    }

    /**
     * Applies the same wallet rules as cardPayClick, for cash on delivery.
     */
    private fun codPayClick() {
        if (binding.walletCheckbox.isChecked){
            if (iswalletapproved){
                codPaySelected()
                binding.walletCheckbox.isChecked=false
            }else if (iswalletpartiallyapproved){
                codPaySelected()
            }
        }else{
            codPaySelected()
        }
    }

    /**
     * Applies the same wallet rules as cardPayClick, for UPI.
     */
    private fun upiPayClick() {
        if (binding.walletCheckbox.isChecked){
            if (iswalletapproved){
                upiPaySelected()
                binding.walletCheckbox.isChecked=false
            }else if (iswalletpartiallyapproved){
                upiPaySelected()
            }
        }else{
            upiPaySelected()
        }
    }

    /**
     * Each xSelected method first clears the other two, so at most one mode tick is visible.
     * placeOrder derives the order type from exactly these tick visibilities.
     */
    private fun cardPaySelected() {
        codPayUnselected()
        upiPayUnselected()
        binding.selectedCard.visibility = View.VISIBLE
        binding.linearPayCard.background =
            UiUtils.getAngleDrawable(this, R.color.bg_color, floatArrayOf(5F, 5F, 5F, 5F, 5F, 5F, 5F, 5F), 1, sharedHelper.primaryColor)
    }

    private fun cardPayUnselected() {
        binding.selectedCard.visibility = View.INVISIBLE
        binding.linearPayCard.background = AppCompatResources.getDrawable(this, R.drawable.border_address)
    }

    /**
     * Selecting UPI also reveals the attach button; upiPayUnselected hides it again, and every
     * other selection calls upiPayUnselected.
     */
    private fun upiPaySelected() {
        binding.attach.visibility=View.VISIBLE
        codPayUnselected()
        cardPayUnselected()
        binding.selectedUpi.visibility = View.VISIBLE
        binding.linearPayGpay.background =
            UiUtils.getAngleDrawable(this, R.color.bg_color, floatArrayOf(5F, 5F, 5F, 5F, 5F, 5F, 5F, 5F), 1, sharedHelper.primaryColor)
    }

    private fun upiPayUnselected() {
        binding.attach.visibility=View.GONE
        binding.selectedUpi.visibility = View.INVISIBLE
        binding.linearPayGpay.background = AppCompatResources.getDrawable(this, R.drawable.border_address)
    }

    private fun codPaySelected() {
        cardPayUnselected()
        upiPayUnselected()
        binding.selectedCod.visibility = View.VISIBLE
        binding.linearPayCod.background =
            UiUtils.getAngleDrawable(this, R.color.bg_color, floatArrayOf(5F, 5F, 5F, 5F, 5F, 5F, 5F, 5F), 1, sharedHelper.primaryColor)
    }

    private fun codPayUnselected() {
        binding.selectedCod.visibility = View.INVISIBLE
        binding.linearPayCod.background = AppCompatResources.getDrawable(this, R.drawable.border_address)
    }

    /**
     * Runs after the server accepts a pincode. It collapses the check form, stores the pincode in
     * spincode, opens the coupon and address cards, and loads the saved addresses for that
     * pincode.
     */
    @SuppressLint("SetTextI18n")
    private fun pinCodeSelected(pincode:String) {
        binding.txtAvailablepincode.visibility = View.GONE
        binding.availablepincode.visibility = View.GONE
        binding.recyclerPincode.visibility = View.GONE
        binding.linearCheckpincode.visibility = View.GONE
        binding.linearChangepincode.visibility = View.VISIBLE
        binding.fpincode.text = getString(R.string.delivery_to)+" "+pincode
        binding.edtPinAdd.setText(pincode)

        binding.cardAddcoupon.visibility=View.VISIBLE
        couponReload()

        binding.cardAddress.visibility=View.VISIBLE
        spincode=pincode
        getAddressList()
    }

    /**
     * Undoes pinCodeSelected. Clearing spincode makes proceedClick and placeOrder ask for a
     * pincode again.
     */
    private fun pinCodeUnSeleted() {
        binding.txtAvailablepincode.visibility = View.GONE
        binding.availablepincode.visibility = View.GONE
        binding.recyclerPincode.visibility = View.GONE
        binding.linearCheckpincode.visibility = View.VISIBLE
        binding.linearChangepincode.visibility = View.GONE

        binding.cardAddcoupon.visibility=View.GONE
        couponReload()

        binding.cardAddress.visibility=View.GONE
        spincode=""
    }

    /**
     * The only method that redraws the screen for backcount. Each branch sets every card's
     * visibility and the three progress markers: the current step is tinted with the primary
     * colour, finished steps show a black done icon, and later steps are grey.
     */
    @SuppressLint("SetTextI18n")
    private fun loadPage() {
        if (backcount == 0) {
            binding.linearShop.visibility = View.GONE
            binding.cardSummary.visibility = View.GONE
            binding.cardDeliveryoption.visibility = View.VISIBLE
            binding.cardPincode.visibility = View.GONE
            binding.cardAddcoupon.visibility = View.GONE
            binding.cardDeliverydate.visibility = View.GONE
            binding.cardTimeslot.visibility = View.GONE
            binding.cardUploadproduct.visibility = View.VISIBLE
            binding.relativeImg1.visibility = View.GONE
            binding.cardDeliverynotes.visibility = View.VISIBLE
            binding.cardAddress.visibility = View.GONE
            binding.cardPaymentmode.visibility = View.GONE
            binding.attach.visibility = View.GONE
            binding.relativeImg2.visibility = View.GONE

            binding.confirmTxt.visibility = View.VISIBLE
            binding.totalamount.visibility = View.GONE
            binding.confirmTxt.gravity = Gravity.CENTER
            binding.confirmTxt.text = getString(R.string.proceed)
            binding.checkout.text = getString(R.string.checkout) + "(1/3)"
            UiUtils.imageviewDrawable(binding.imgTrack1,R.drawable.ic_point)
            UiUtils.imageViewTint(binding.imgTrack1,sharedHelper.primaryColor,null)
            UiUtils.textViewTextColor(binding.txtTrack1,sharedHelper.primaryColor,null)

            UiUtils.imageviewDrawable(binding.imgTrack2,R.drawable.ic_point)
            UiUtils.imageViewTint(binding.imgTrack2,null,R.color.grey)
            UiUtils.textViewTextColor(binding.txtTrack2,null,R.color.grey)

            UiUtils.imageviewDrawable(binding.imgTrack3,R.drawable.ic_point)
            UiUtils.imageViewTint(binding.imgTrack3,null,R.color.grey)
            UiUtils.textViewTextColor(binding.txtTrack3,null,R.color.grey)
        }
        else if (backcount == 1) {
            // Pickup needs no address, so its step 1 is already the summary and payment view, and
            // its button places the order.
            if (deliverytype == 1) {
                binding.cardSummary.visibility = View.VISIBLE
                binding.cardDeliveryoption.visibility = View.GONE
                binding.cardPincode.visibility = View.GONE
                binding.cardAddcoupon.visibility = View.GONE
                binding.cardDeliverydate.visibility = View.GONE
                binding.cardTimeslot.visibility = View.GONE
                binding.cardUploadproduct.visibility = View.GONE
                binding.relativeImg1.visibility = View.GONE
                binding.cardDeliverynotes.visibility = View.GONE
                binding.cardAddress.visibility = View.GONE
                binding.cardPaymentmode.visibility = View.VISIBLE
                binding.attach.visibility = View.GONE
                binding.relativeImg2.visibility = View.GONE

                binding.confirmTxt.visibility = View.VISIBLE
                binding.linearShop.visibility = View.VISIBLE

                binding.confirmTxt.text = getString(R.string.place_order)
                binding.totalamount.visibility = View.VISIBLE
                binding.confirmTxt.gravity = Gravity.START
                binding.totalamount.text = binding.total2.text
                binding.checkout.text = getString(R.string.checkout) + "(2/3)"
                UiUtils.imageviewDrawable(binding.imgTrack1,R.drawable.ic_done_overlay)
                UiUtils.imageViewTint(binding.imgTrack1,null,R.color.black)
                UiUtils.textViewTextColor(binding.txtTrack1,null,R.color.black)

                UiUtils.imageviewDrawable(binding.imgTrack2,R.drawable.ic_point)
                UiUtils.imageViewTint(binding.imgTrack2,sharedHelper.primaryColor,null)
                UiUtils.textViewTextColor(binding.txtTrack2,sharedHelper.primaryColor,null)

                UiUtils.imageviewDrawable(binding.imgTrack3,R.drawable.ic_point)
                UiUtils.imageViewTint(binding.imgTrack3,null,R.color.grey)
                UiUtils.textViewTextColor(binding.txtTrack3,null,R.color.grey)
            }else if (deliverytype == 2) {
                binding.linearShop.visibility = View.GONE
                binding.cardSummary.visibility = View.GONE
                binding.cardDeliveryoption.visibility = View.GONE
                binding.cardPincode.visibility = View.VISIBLE
                binding.cardAddcoupon.visibility = View.GONE
                binding.cardDeliverydate.visibility = View.VISIBLE
                binding.cardTimeslot.visibility = View.VISIBLE
                binding.cardUploadproduct.visibility = View.GONE
                binding.relativeImg1.visibility = View.GONE
                binding.cardDeliverynotes.visibility = View.GONE

                // Address and coupon cards appear only after a pincode is accepted, so returning
                // to this step keeps them when spincode is set.
                if (spincode==""){
                    binding.cardAddress.visibility = View.GONE
                    binding.cardAddcoupon.visibility = View.GONE
                }else{
                    binding.cardAddress.visibility = View.VISIBLE
                    binding.cardAddcoupon.visibility = View.VISIBLE
                }

                binding.cardPaymentmode.visibility = View.GONE
                binding.attach.visibility = View.GONE
                binding.relativeImg2.visibility = View.GONE

                binding.confirmTxt.visibility = View.VISIBLE
                binding.totalamount.visibility = View.GONE
                binding.confirmTxt.gravity = Gravity.CENTER
                binding.confirmTxt.text = getString(R.string.proceed_to_payment)
                binding.checkout.text = getString(R.string.checkout) + "(1/3)"
                UiUtils.imageviewDrawable(binding.imgTrack1,R.drawable.ic_point)
                UiUtils.imageViewTint(binding.imgTrack1,sharedHelper.primaryColor,null)
                UiUtils.textViewTextColor(binding.txtTrack1,sharedHelper.primaryColor,null)

                UiUtils.imageviewDrawable(binding.imgTrack2,R.drawable.ic_point)
                UiUtils.imageViewTint(binding.imgTrack2,null,R.color.grey)
                UiUtils.textViewTextColor(binding.txtTrack2,null,R.color.grey)

                UiUtils.imageviewDrawable(binding.imgTrack3,R.drawable.ic_point)
                UiUtils.imageViewTint(binding.imgTrack3,null,R.color.grey)
                UiUtils.textViewTextColor(binding.txtTrack3,null,R.color.grey)
                // Runs on every entry into this step, including going back from step 2, so the
                // date resets to tomorrow and the slots are matched again.
                showDeliveryDate()
            }
        }
        else if (backcount == 2) {
            // Payment step for home delivery. It copies the summary total into the footer, so the
            // total shown is whatever cartSummary last wrote.
            binding.linearShop.visibility = View.GONE
            binding.cardSummary.visibility = View.VISIBLE
            binding.cardDeliveryoption.visibility = View.GONE
            binding.cardPincode.visibility = View.GONE
            binding.cardAddcoupon.visibility = View.GONE
            binding.cardDeliverydate.visibility = View.GONE
            binding.cardTimeslot.visibility = View.GONE
            binding.cardUploadproduct.visibility = View.GONE
            binding.relativeImg1.visibility = View.GONE
            binding.cardDeliverynotes.visibility = View.GONE
            binding.cardAddress.visibility = View.GONE
            binding.cardPaymentmode.visibility = View.VISIBLE
            binding.attach.visibility = View.GONE
            binding.relativeImg2.visibility = View.GONE

            binding.confirmTxt.visibility = View.VISIBLE
            binding.confirmTxt.text = getString(R.string.place_order)
            binding.totalamount.visibility = View.VISIBLE
            binding.confirmTxt.gravity = Gravity.START
            binding.totalamount.text = binding.total2.text
            binding.checkout.text = getString(R.string.checkout) + "(2/3)"
            UiUtils.imageviewDrawable(binding.imgTrack1,R.drawable.ic_done_overlay)
            UiUtils.imageViewTint(binding.imgTrack1,null,R.color.black)
            UiUtils.textViewTextColor(binding.txtTrack1,null,R.color.black)

            UiUtils.imageviewDrawable(binding.imgTrack2,R.drawable.ic_point)
            UiUtils.imageViewTint(binding.imgTrack2,sharedHelper.primaryColor,null)
            UiUtils.textViewTextColor(binding.txtTrack2,sharedHelper.primaryColor,null)

            UiUtils.imageviewDrawable(binding.imgTrack3,R.drawable.ic_point)
            UiUtils.imageViewTint(binding.imgTrack3,null,R.color.grey)
            UiUtils.textViewTextColor(binding.txtTrack3,null,R.color.grey)
        }
        else if (backcount == 3) {
            // Result view: the footer and checkout form are hidden and the success or failure view
            // replaces them.
            binding.checkout.text = getString(R.string.checkout) + "(3/3)"
            binding.linearConfirm.visibility = View.GONE
            binding.midScrool.visibility = View.GONE
            binding.midScroolSucess.visibility = View.VISIBLE
            UiUtils.imageviewDrawable(binding.imgTrack1,R.drawable.ic_done_overlay)
            UiUtils.imageViewTint(binding.imgTrack1,null,R.color.black)
            UiUtils.textViewTextColor(binding.txtTrack1,null,R.color.black)

            UiUtils.imageviewDrawable(binding.imgTrack2,R.drawable.ic_done_overlay)
            UiUtils.imageViewTint(binding.imgTrack2,null,R.color.black)
            UiUtils.textViewTextColor(binding.txtTrack2,null,R.color.black)

            UiUtils.imageviewDrawable(binding.imgTrack3,R.drawable.ic_point)
            UiUtils.imageViewTint(binding.imgTrack3,sharedHelper.primaryColor,null)
            UiUtils.textViewTextColor(binding.txtTrack3,sharedHelper.primaryColor,null)
            // Set by orderPlaced; orderUnplaced clears it and shows the failure image and text
            // instead.
            if (isorderplaced) {
                Glide.with(this).load(
                    AppCompatResources.getDrawable(
                        this, R.drawable.order_success
                    )
                ).apply(RequestOptions().placeholder(R.drawable.no_image).error(R.mipmap.ic_launcher))
                    .into(binding.orderImg)

                val msge = getString(R.string.your_order_number_is) + orderid
                binding.orderid.text = msge

                DialogUtils.showNotify(2,this)

                var msg = getString(R.string.thank_you_for_your_order)
                // The shop's success text is HTML. After conversion to plain text, {{var1}}
                // becomes the order id and {{var2}} the shop name; for example, "Order {{var1}}
                // from {{var2}}" becomes "Order 1234 from" followed by the name. Without shop text
                // the default thank-you string is used.
                if (sharedHelper.shopWebData.ordersuccess != null && sharedHelper.shopWebData.ordersuccess.toString().length > 0) {
                    val result = HtmlCompat.fromHtml(sharedHelper.shopWebData.ordersuccess.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    msg = result.toString().replace("{{var1}}", orderid).replace("{{var2}}", nullCheckerStr(sharedHelper.shopWebData.name))
                    binding.msgSuccess.text = msg
                } else {
                    binding.msgSuccess.text = msg
                }
            } else {
                Glide.with(this).load(
                    AppCompatResources.getDrawable(
                        this, R.drawable.order_failed
                    )
                ).apply(RequestOptions().placeholder(R.drawable.no_image).error(R.mipmap.ic_launcher))
                    .into(binding.orderImg)
                binding.orderid.text = getString(R.string.order_failed_msg)
                binding.msgSuccess.text = getString(R.string.oops_something_went_wrong)
            }
        }
    }

    private fun proceedClick() {
        // Moves forward only when the current step's checks pass; otherwise a snackbar names the
        // missing input and backcount stays the same.
        if (backcount == 0) {
            if (deliverytype == 0) {
                UiUtils.showSnack(binding.root, getString(R.string.choose_delivery_option))
            } else {
                backcount = 1
                loadPage()
            }
        }
        else if (backcount == 1) {
            if (deliverytype == 1) {
                placeOrder()
            }else if (deliverytype == 2) {
                if (spincode==""){
                    UiUtils.showSnack(binding.root, getString(R.string.choose_pincode_first))
                }else if (isaddaddress) {
                    locationname = binding.edtAddressname.text.toString()
                    address=binding.edtAddressfull.text.toString()
                    landmark=binding.edtAddresslandmark.text.toString()
                    if (locationname.isEmpty()) {
                        UiUtils.showSnack(binding.root, getString(R.string.please_enter_address_name))
                    }else if (address.isEmpty()){
                        UiUtils.showSnack(binding.root, getString(R.string.please_enter_address))
                    }
                    else if (landmark.isEmpty()){
                        UiUtils.showSnack(binding.root, getString(R.string.please_enter_landmark))
                    }else{
                        backcount = 2
                        loadPage()
                    }
                }else if (isselectedaddress) {
                    if (deliveryid=="0"){
                        UiUtils.showSnack(binding.root, getString(R.string.choose_address))
                    }else{
                        backcount = 2
                        loadPage()
                    }
                }else {
                    UiUtils.showSnack(binding.root, getString(R.string.please_select_or_add_address))
                }
            }
        }
        else if (backcount == 2) {
            // Step 2 only ever holds home delivery, so it goes straight to placeOrder, which
            // checks everything again.
            placeOrder()
        }
    }

    /**
     * Fills the price summary from whichever argument is non-null, taken in the order cart,
     * pincode, coupon; callers pass one value and two nulls. Every branch resets orderamount, so
     * the wallet check at the end always weighs against the latest total.
     */
    private fun cartSummary(getcartdata: GetCartData?,pindata: Ispindata?,coupondata: CouponData?){
        if (getcartdata != null) {
            orderamount = getcartdata.grand_total!!.toDouble()
            // formattedValues output is compared as text, so a saving or tax that formats to
            // "0.00" hides its row.
            if (formattedValues(getcartdata.total_save_value) != "0.00") {
                binding.saved.visibility = View.VISIBLE
                val saveamount = getString(R.string.you_saved) + " : " + Constants.Common.CURRENCY + formattedValues(getcartdata.total_save_value)
                binding.saved.text = saveamount
            } else {
                binding.saved.visibility = View.GONE
            }

            val grandtotal = Constants.Common.CURRENCY + formattedValues(getcartdata.grand_total)
            binding.total2.text = grandtotal

            // Only the cart branch writes the item count: 1 order reads "(1 item )" and 3 read "(3
            // items )". The pincode and coupon branches keep whatever label is already there, and
            // only they write the delivery charge row.
            if (getcartdata.order!!.size == 1) {
                val subtotal = getString(R.string.subtotal) + " (" + getcartdata.order!!.size + " " + getString(R.string.item) + " )"
                binding.subtotalTxt.text = subtotal
            } else {
                val subtotal = getString(R.string.subtotal) + " (" + getcartdata.order!!.size + " " + getString(R.string.items) + " )"
                binding.subtotalTxt.text = subtotal
            }
            val subtotalamount = Constants.Common.CURRENCY + formattedValues(getcartdata.order_amount)
            binding.subtotal.text = subtotalamount

            if (formattedValues(getcartdata.gst) != "0.00") {
                binding.linearGst.visibility = View.VISIBLE
                val gst = getString(R.string.gst) + " (" + getcartdata.gst + " %)"
                binding.gstPer.text = gst
                val gstamount = Constants.Common.CURRENCY + formattedValues(getcartdata.gst_amount)
                binding.gstAmount.text = gstamount
            } else {
                binding.linearGst.visibility = View.GONE
            }
        }else if (pindata != null) {
            orderamount = pindata.grand_total!!.toDouble()
            // The pincode's total comes without a coupon, so an earlier coupon no longer applies.
            couponid=""
            if (formattedValues(pindata.total_save_value) != "0.00") {
                binding.saved.visibility = View.VISIBLE
                val saveamount = getString(R.string.you_saved) + " : " + Constants.Common.CURRENCY + formattedValues(pindata.total_save_value)
                binding.saved.text = saveamount
            } else {
                binding.saved.visibility = View.GONE
            }

            val grandtotal = Constants.Common.CURRENCY + formattedValues(pindata.grand_total)
            binding.total2.text = grandtotal

            val subtotalamount = Constants.Common.CURRENCY + formattedValues(pindata.order_amount)
            binding.subtotal.text = subtotalamount

            if (formattedValues(pindata.gst) != "0.00") {
                binding.linearGst.visibility = View.VISIBLE
                val gst = getString(R.string.gst) + " (" + pindata.gst + " %)"
                binding.gstPer.text = gst
                val gstamount = Constants.Common.CURRENCY + formattedValues(pindata.gst_amount)
                binding.gstAmount.text = gstamount
            } else {
                binding.linearGst.visibility = View.GONE
            }

            if (formattedValues(pindata.delivery_charge!!) != "0.00") {
                val deliveryamount = Constants.Common.CURRENCY + formattedValues(pindata.delivery_charge)
                binding.deliveryAmount.text = deliveryamount
                binding.linearDeliverycharge.visibility = View.VISIBLE
            } else {
                binding.linearDeliverycharge.visibility = View.GONE
            }
        }else if (coupondata != null) {
            orderamount = coupondata.grand_total!!.toDouble()
            // The coupon id is set here and is sent with the order. A later pincode total clears
            // it, as that total comes without the coupon.
            couponid=coupondata.couppen_id.toString()
            if (formattedValues(coupondata.total_save_value) != "0.00") {
                binding.saved.visibility = View.VISIBLE
                val saveamount = getString(R.string.you_saved) + " : " + Constants.Common.CURRENCY + formattedValues(coupondata.total_save_value)
                binding.saved.text = saveamount
            } else {
                binding.saved.visibility = View.GONE
            }

            val grandtotal = Constants.Common.CURRENCY + formattedValues(coupondata.grand_total)
            binding.total2.text = grandtotal

            val subtotalamount = Constants.Common.CURRENCY + formattedValues(coupondata.order_amount)
            binding.subtotal.text = subtotalamount

            if (formattedValues(coupondata.gst) != "0.00") {
                binding.linearGst.visibility = View.VISIBLE
                val gst = getString(R.string.gst) + " (" + coupondata.gst + " %)"
                binding.gstPer.text = gst
                val gstamount = Constants.Common.CURRENCY + formattedValues(coupondata.gst_amount)
                binding.gstAmount.text = gstamount
            } else {
                binding.linearGst.visibility = View.GONE
            }

            if (formattedValues(coupondata.delivery_charge) != "0.00") {
                val deliveryamount = Constants.Common.CURRENCY + formattedValues(coupondata.delivery_charge)
                binding.deliveryAmount.text = deliveryamount
                binding.linearDeliverycharge.visibility = View.VISIBLE
            } else {
                binding.linearDeliverycharge.visibility = View.GONE
            }
        }
        // Once the wallet is offered, its cover is weighed again against the new total; a wallet
        // that now covers it all pays alone, as when it is ticked.
        if (iswalletapproved || iswalletpartiallyapproved) {
            weighWallet()
            if (iswalletapproved && binding.walletCheckbox.isChecked) {
                cardPayUnselected()
                upiPayUnselected()
                codPayUnselected()
            }
        }
    }

    /** Sets the wallet's cover and balanceamount from its credit and orderamount, as getWallet tells. */
    private fun weighWallet() {
        // The comparison is strict. With an order of 300, a credit of 500 gives approved and a
        // balance of "200.0", a credit of 120 gives partial and "0", and a credit of exactly 300
        // also gives partial.
        if (orderamount!!<walletamount.toDouble()) {
            iswalletapproved = true
            iswalletpartiallyapproved = false
            balanceamount = (walletamount.toDouble() - orderamount!!).toString()
        } else {
            iswalletapproved = false
            iswalletpartiallyapproved = true
            balanceamount = 0.toString()
        }
    }

    private fun getWallet() {
        DialogUtils.showLoader(this)
        // Both an error answer and a zero credit hide and untick the box and clear both wallet
        // flags, so placeOrder never counts the wallet.
        viewModel.getWallet(this).observe(this) { response: GetWalletResponse? ->
            DialogUtils.dismissLoader()
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        binding.walletCheckbox.visibility = View.GONE
                        binding.walletCheckbox.isChecked = false
                        iswalletapproved = false
                        iswalletpartiallyapproved = false
                    } else {
                        // The label shows sharedHelper.walletAmount, while the amount used in the
                        // sums is avail_credit from the first data item read below.
                        val usewalletmsg = getString(R.string.are_you_sure_to_use_wallet_amount) + " (  " +
                                Constants.Common.CURRENCY + sharedHelper.walletAmount+"  )"
                        binding.walletCheckbox.text = usewalletmsg
                        walletamount = response.data!![0].avail_credit.toString()
                        // A positive credit ticks the box by default and weighs it against the
                        // cart total that getCart has just set.
                        if (walletamount.toDouble()>0){
                            binding.walletCheckbox.visibility = View.VISIBLE
                            binding.walletCheckbox.isChecked = true
                            weighWallet()
                        }else{
                            binding.walletCheckbox.visibility = View.GONE
                            binding.walletCheckbox.isChecked = false
                            iswalletapproved = false
                            iswalletpartiallyapproved = false
                        }
                    }
                }
            }
        }
    }

    fun getCart() {
        DialogUtils.showLoader(this)
        // Only a successful answer fills the summary and then loads the wallet; on an error or a
        // null answer neither happens and orderamount stays null.
        viewModel.getCart(this).observe(this) { response: GetCartResponse? ->
            DialogUtils.dismissLoader()
            if (response != null) {
                if (response.error != null) {
                    if (response.error == false) {
                        cartSummary(response.getcart_data!!,null,null)
                        getWallet()
                    }
                }
            }
        }
    }

    fun checkPinCode() {
        // The button shows its loading state first, so every exit that does not reach the server
        // ends it here, and isPinCode's callback ends it otherwise.
        txtBtnLoadingStart(binding.btnCheckpincode)
        // A pincode is only checked once a delivery option is chosen.
        if (deliverytype != 0) {
            if (binding.edtPincode.text.isNotEmpty() && binding.edtPincode.text.length == 6) {
                isPinCode(binding.edtPincode.text.toString())
            } else {
                txtBtnLoadingEnd(binding.btnCheckpincode, getString(R.string.check_delivery))
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_valid_pincode))
            }
        } else {
            txtBtnLoadingEnd(binding.btnCheckpincode, getString(R.string.check_delivery))
            UiUtils.showSnack(binding.root, getString(R.string.choose_delivery_option))
        }
    }

    fun isPinCode(pincode: String) {
        DialogUtils.showLoader(this)
        viewModel.isPinCode(this, pincode).observe(this) { response: IspincodeResponse? ->
            DialogUtils.dismissLoader()
            txtBtnLoadingEnd(binding.btnCheckpincode, getString(R.string.check_delivery))
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        binding.availablepincode.visibility = View.VISIBLE
                        // The server message is used when present, otherwise the shop's default
                        // pincode error. A space is added, and the invitation to see the available
                        // pincodes follows it.
                        var msg = response.message
                        if (nullCheckerStr(msg).isNotEmpty()) {
                            msg += " "
                        } else {
                            msg = nullCheckerStr(sharedHelper.shopWebData.pincode_error_message) + " "
                        }
                        val msg1 = getString(R.string.check_available_pincode)
                        val span: Spannable = SpannableString(msg + msg1)
                        // The span starts where msg ends, so only the appended invitation is
                        // coloured. For example, a 16-character msg colours characters 16 through
                        // 16 plus the invitation's length.
                        span.setSpan(ForegroundColorSpan(Color.parseColor(sharedHelper.primaryColor)), msg.length, (msg + msg1).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.availablepincode.setText(span, TextView.BufferType.SPANNABLE)
                    } else {
                        // An accepted pincode reprices the order (including any delivery charge)
                        // and then stores and applies the pincode.
                        cartSummary(null,response.data, null)
                        pinCodeSelected(pincode)
                    }
                }
            }
        }
    }

    private fun getAvailablePincode() {
        DialogUtils.showLoader(this)
        viewModel.getAvailablePinCode(this).observe(this) { response: AvailablePincodeResponse? ->
            DialogUtils.dismissLoader()
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        showSnack(binding.root, response.message!!)
                    } else {
                        binding.recyclerPincode.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        // The adapter is given this activity twice, as context and as a second
                        // argument whose role is defined by the adapter.
                        binding.recyclerPincode.adapter = PincodeAdapter(this, this, response.data!!)
                    }
                }
            }
        }
    }

    //coupon
    private fun couponReload() {
        // Clears and unlocks the coupon input so a new code can be entered; it is called whenever
        // the delivery mode or pincode changes.
        binding.couponMsg.visibility = View.GONE
        binding.coupon.setText("")
        binding.imgCoupon.isEnabled = true
        binding.coupon.isEnabled = true
    }

    private fun checkCoupon(pincode: String, coupon: String) {
        // Three outcomes: an error shows the red message and clears the input; data reprices
        // through cartSummary and locks the input; a non-error answer without data is handled like
        // an error.
        binding.couponMsg.visibility = View.GONE
        DialogUtils.showLoader(this)
        viewModel.checkCoupon(this, coupon, pincode).observe(this) { response: CheckCouponResponse? ->
            DialogUtils.dismissLoader()
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        binding.couponMsg.visibility = View.VISIBLE
                        binding.couponMsg.text = response.message
                        binding.coupon.setText("")
                        UiUtils.textViewTextColor(binding.couponMsg,null,R.color.red)
                    } else if (response.data != null) {
                        cartSummary(null,null,response.data)

                        // Locked until couponReload, so the same accepted code cannot be sent
                        // twice.
                        binding.imgCoupon.isEnabled = false
                        binding.coupon.isEnabled = false
                        binding.couponMsg.visibility = View.VISIBLE
                        binding.couponMsg.text = response.message
                        UiUtils.textViewTextColor(binding.couponMsg,null,R.color.green)
                        binding.cardSummary.visibility = View.VISIBLE

                    } else {
                        binding.couponMsg.visibility = View.VISIBLE
                        binding.couponMsg.text = response.message
                        binding.coupon.setText("")
                        UiUtils.textViewTextColor(binding.couponMsg,null,R.color.red)
                    }
                }
            }
        }
    }

    private fun getTimeSlot() {
        DialogUtils.showLoader(this)
        viewModel.getTimeSlot(this).observe(this) { response: TimeslotResponse? ->
            DialogUtils.dismissLoader()
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        // An error leaves an empty list, so the date handlers hide the slot card
                        // and clear the slot.
                        timeData= ArrayList<TimeData>()
                    } else {
                        timeData = response.data
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDeliveryDate() {
        // Defaults the delivery date to tomorrow, using the same "EEEE dd-MMM-yyyy" shape as the
        // date picker, so deliverydate looks the same either way.
        val calendar : Calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR,1)
        val tomorrow : Date = calendar.time
        val mdy = SimpleDateFormat("dd-MMM-yyyy").format(tomorrow)
        // SimpleDateFormat without a locale uses the device's default locale, and the weekday name
        // must equal TimeData.day exactly to match.
        val day = SimpleDateFormat("EEEE").format(tomorrow)
        val dayMonthYear = "$day $mdy"
        binding.ddate.text=dayMonthYear
        deliverydate = binding.ddate.text.toString()
        if (timeData!!.size > 0) {
            for (h in timeData!!) {
                if (h.day.equals(day)) {
                    binding.cardTimeslot.visibility = View.VISIBLE
                    binding.recyclerTime.layoutManager =
                        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    binding.recyclerTime.adapter =
                        TimeAdapter(this, this, h.timing)
                    break
                } else {
                    binding.cardTimeslot.visibility = View.GONE
                    deliveryslot=""
                }
            }
        } else {
            binding.cardTimeslot.visibility = View.GONE
            deliveryslot=""
        }
    }

    private fun getAddressList() {
        DialogUtils.showLoader(this)
        // On an error the list is hidden and isselectedaddress is cleared; a null answer or null
        // error changes nothing.
        viewModel.getAddressList(this).observe(this) { response: GetLocationResponse? ->
            DialogUtils.dismissLoader()
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        binding.linearListadddress.visibility = View.GONE
                        isselectedaddress=false
                    } else {
                        // The server list is reversed in place before filtering, so the adapter
                        // shows the kept addresses in the reverse of the server's order.
                        response.addressdata!!.reverse()
                        nAddressData.clear()
                        for (m in response.addressdata!!) {
                            if (spincode == m.pincode) {
                                nAddressData.add(m)
                            }
                        }

                        if (nAddressData.size>0){
                            isselectedaddress=true
                            // The list is rebuilt on the first load, when both counters are still
                            // 0, or whenever the filtered size differs from the snapshot, and the
                            // selection then resets to the first item. If the size is unchanged,
                            // the existing adapter and selection stay.
                            if (odeliverycount == 0 && selectedDeliveryPosition == 0) {
                                selectedDeliveryPosition = 0
                                loadAddressRecycler()
                            } else if (odeliverycount != nAddressData.size) {
                                selectedDeliveryPosition = 0
                                loadAddressRecycler()
                            }
                        }else{
                            isselectedaddress=false
                            binding.linearListadddress.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun loadAddressRecycler() {
        binding.linearListadddress.visibility = View.VISIBLE
        binding.recyclerAddress.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerAddress.adapter =AddressListAdapter(1,this,null,this,nAddressData)

        // A pull to refresh snapshots the size and reloads. The spinner stops straight away,
        // without waiting for the answer.
        binding.swiperefresh.setOnRefreshListener {
            odeliverycount = nAddressData.size
            getAddressList()
            binding.swiperefresh.isRefreshing=false
        }
    }

    private fun getDeliveryOption() {
        // The shop profile decides the modes: 0 shows both, while 1 or 2 hides the other mode and
        // selects the one left. Any other value leaves both rows as the layout has them and
        // selects nothing.
        val delivery_option= nullCheckerInt(sharedHelper.shopWebData.profile.delivery_option)
        when (delivery_option) {
            0 -> {
                binding.linearHomedelivery.visibility = View.VISIBLE
                binding.linearPickup.visibility = View.VISIBLE
            }
            1 -> {
                binding.linearHomedelivery.visibility = View.VISIBLE
                binding.linearPickup.visibility = View.GONE
                homeDeliveryClick()
            }
            2 -> {
                binding.linearHomedelivery.visibility = View.GONE
                binding.linearPickup.visibility = View.VISIBLE
                pickupDeliveryClick()
            }
        }
    }

    private fun getPayOption() {
        // Digits are matched with contains, so "1,3" or "13" both count as 1 and 3. From the
        // branches, "1" maps to the UPI row, "2" to COD and "3" to card. Pairs are checked before
        // singles, so "1,3" shows card and UPI and hides COD.
        val pay_option = nullCheckerStr(sharedHelper.shopWebData.profile.pay_option)
        when {
            pay_option.contains("1") && pay_option.contains("2") && pay_option.contains("3") -> {
                binding.linearPayCard.visibility = View.VISIBLE
                binding.linearPayGpay.visibility = View.VISIBLE
                binding.linearPayCod.visibility = View.VISIBLE
            }

            pay_option.contains("1") && pay_option.contains("2") -> {
                binding.linearPayCard.visibility = View.GONE
                binding.linearPayGpay.visibility = View.VISIBLE
                binding.linearPayCod.visibility = View.VISIBLE
            }

            pay_option.contains("1") && pay_option.contains("3") -> {
                binding.linearPayCard.visibility = View.VISIBLE
                binding.linearPayGpay.visibility = View.VISIBLE
                binding.linearPayCod.visibility = View.GONE
            }

            pay_option.contains("2") && pay_option.contains("3") -> {
                binding.linearPayCard.visibility = View.VISIBLE
                binding.linearPayGpay.visibility = View.GONE
                binding.linearPayCod.visibility = View.VISIBLE
            }

            pay_option.contains("1") -> {
                binding.linearPayCard.visibility = View.GONE
                binding.linearPayGpay.visibility = View.VISIBLE
                binding.linearPayCod.visibility = View.GONE
            }

            pay_option.contains("2") -> {
                binding.linearPayCard.visibility = View.GONE
                binding.linearPayGpay.visibility = View.GONE
                binding.linearPayCod.visibility = View.VISIBLE
            }

            pay_option.contains("3") -> {
                binding.linearPayCard.visibility = View.VISIBLE
                binding.linearPayGpay.visibility = View.GONE
                binding.linearPayCod.visibility = View.GONE
            }

            // Both "0" and any value with none of the digits, including an empty one, leave only
            // COD visible.
            pay_option.contains("0") -> {
                binding.linearPayCard.visibility = View.GONE
                binding.linearPayGpay.visibility = View.GONE
                binding.linearPayCod.visibility = View.VISIBLE
            }

            else -> {
                binding.linearPayCard.visibility = View.GONE
                binding.linearPayGpay.visibility = View.GONE
                binding.linearPayCod.visibility = View.VISIBLE
            }
        }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData) {
        Toast.makeText(this, "Payment is successful : $razorpayPaymentId", Toast.LENGTH_SHORT).show()
        // Stores the id, so the nested placeOrder call takes the submit branch instead of
        // reopening checkout.
        paymentid= razorpayPaymentId.toString()
        placeOrder()
    }

    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?) {
        // Clearing the id means the next placeOrder attempt opens Razorpay again.
        paymentid=""
        Toast.makeText(this, "Payment Failed due to error : $response", Toast.LENGTH_SHORT).show()
    }

    private fun checkRazorPay(){
        // Checkout opens only when the shop profile has both the Razorpay key and display name;
        // otherwise the user sees a snackbar and no order is sent.
        if (nullCheckerStr(sharedHelper.shopWebData.profile.razorpay_api)!=""
            && nullCheckerStr(sharedHelper.shopWebData.profile.razorpay_name)!=""){
            razorPay()
        }else{
            showSnack(binding.root,"Payment Gateway Key Not Updated")
        }
    }

    private fun razorPay() {
        // Razorpay takes the amount in the smallest currency unit, so the rupee total is scaled by
        // 100 and rounded. For example, 499.5 becomes 49950. The amount is the total as it stands
        // now, less the wallet credit while a partial wallet stays ticked (walletamount parses, as
        // getWallet has set iswalletpartiallyapproved).
        val payorderamount = if (binding.walletCheckbox.isChecked && iswalletpartiallyapproved) orderamount!! - walletamount.toDouble() else orderamount!!
        val samount = (payorderamount.toString().toFloat() * 100).roundToInt()
        val co = Checkout()
        // The shop's key comes from its profile and the result returns to this activity's listener
        // methods.
        co.setKeyID(sharedHelper.shopWebData.profile.razorpay_api)
        co.setImage(R.mipmap.ic_launcher)
        try {
            val options = JSONObject()
            options.put("name", sharedHelper.shopWebData.profile.razorpay_name)
            options.put("description", "Order Payment")
            options.put("theme.color", sharedHelper.primaryColor)
            options.put("currency", "INR")
            options.put("amount", samount)
            // Prefill fields are joined from stored session values, with the country code placed
            // after a "+".
            options.put("prefill.contact", "+" + sharedHelper.countryCode + sharedHelper.mobileNumber)
            options.put("prefill.email", sharedHelper.email)
            Log.d("ghdjhfg", "" + options)
            co.open(this, options)
        } catch (e: JSONException) {
            Toast.makeText(this, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * The loader was shown before this call, so each branch dismisses it, including a null intent
     * or a null image URI.
     */
    private fun handleGallery(data: Intent?) {
        if (data != null) {
            val selectedImage = data.data

            if (selectedImage != null) {
                // Two helpers resolve the URI: getRealPathFromURI gives the path for uploadFile,
                // and getRealPathFromUriNew gives the path used for decoding and for the preview.
                val imagePathNew: String? = getRealPathFromURI(this, selectedImage)
                uploadFile = File(imagePathNew!!)

                val filePath = getRealPathFromUriNew(this, selectedImage)
                if (filePath != null) {
                    Log.d("filePath", filePath.toString())
                    val bitmap = BitmapFactory.decodeFile(filePath)

                    val date = System.currentTimeMillis()

                    if (isAttach1) {
                        binding.relativeImg1.visibility = View.VISIBLE
                        UiUtils.loadCustomImage(
                            binding.attachImg1,
                            getRealPathFromUriNew(this, selectedImage),
                        )
                        // Parts are named from the current time in milliseconds plus ".jpg", so
                        // each pick gets its own name.
                        imageData1 = VolleyMultipartRequest.DataPart("$date.jpg", getFileDataFromDrawable(bitmap))
                    } else if (isAttach2) {
                        binding.relativeImg2.visibility = View.VISIBLE
                        UiUtils.loadCustomImage(
                            binding.attachImg2,
                            getRealPathFromUriNew(this, selectedImage),
                        )
                        imageData2 = VolleyMultipartRequest.DataPart("$date.jpg", getFileDataFromDrawable(bitmap))
                    }
                }
                DialogUtils.dismissLoader()
            } else {
                DialogUtils.dismissLoader()
            }
        } else {
            DialogUtils.dismissLoader()
        }
    }

    private fun getFileDataFromDrawable(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Re-encodes as JPEG at quality 40 on a 0 to 100 scale, which shrinks the upload at some
        // cost in detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }

    private fun handleCamera() {
        // The camera writes to the path stored in sharedHelper.imageUploadPath; if no file exists
        // there, the user gets an error snackbar and no image is attached.
        uploadFile = File(sharedHelper.imageUploadPath)
        if (uploadFile!!.exists()) {
            val date = System.currentTimeMillis()
            val bitmap = BitmapFactory.decodeFile(sharedHelper.imageUploadPath)
            if (isAttach1) {
                binding.relativeImg1.visibility = View.VISIBLE
                UiUtils.loadCustomImage(
                    binding.attachImg1,
                    sharedHelper.imageUploadPath,
                )
                imageData1 = VolleyMultipartRequest.DataPart("$date.jpg", getFileDataFromDrawable(bitmap))
            } else if (isAttach2) {
                binding.relativeImg2.visibility = View.VISIBLE
                UiUtils.loadCustomImage(
                    binding.attachImg2,
                    sharedHelper.imageUploadPath,
                )
                imageData2 = VolleyMultipartRequest.DataPart("$date.jpg", getFileDataFromDrawable(bitmap))
            }
            DialogUtils.dismissLoader()
        } else {
            DialogUtils.dismissLoader()
            UiUtils.showSnack(binding.root, getString(R.string.oops_something_went_wrong))
        }
    }

    private fun placeOrder(){
        // Runs both from the footer button and from onPaymentSuccess, so it takes the notes and
        // every check from the screen's current state each time.
        description=binding.deliverynotes.text.toString()
        // The order type comes from which payment tick marks are visible, not from a stored
        // selection: 2 is COD, 3 is card, 1 is UPI, 4 is a fully covered wallet, and 0 means
        // nothing was chosen. A partially approved wallet with no other mode also gives 0. Any
        // mix, such as wallet plus card, falls through to 5; with the card, Razorpay takes the rest.
        if (binding.selectedCod.visibility==View.VISIBLE
            && binding.selectedCard.visibility!=View.VISIBLE
            && binding.selectedUpi.visibility!=View.VISIBLE
            && !binding.walletCheckbox.isChecked){
            ordertype=2
        }else if (binding.selectedCod.visibility!=View.VISIBLE
            && binding.selectedCard.visibility==View.VISIBLE
            && binding.selectedUpi.visibility!=View.VISIBLE
            && !binding.walletCheckbox.isChecked){
            ordertype=3
        }else if (binding.selectedCod.visibility!=View.VISIBLE
            && binding.selectedCard.visibility!=View.VISIBLE
            && binding.selectedUpi.visibility==View.VISIBLE
            && !binding.walletCheckbox.isChecked){
            ordertype=1
        }else if (binding.selectedCod.visibility!=View.VISIBLE
            && binding.selectedCard.visibility!=View.VISIBLE
            && binding.selectedUpi.visibility!=View.VISIBLE
            && binding.walletCheckbox.isChecked){
            ordertype = if (iswalletapproved){
                4
            }else{
                0
            }
        }else if (binding.selectedCod.visibility!=View.VISIBLE
            && binding.selectedCard.visibility!=View.VISIBLE
            && binding.selectedUpi.visibility!=View.VISIBLE
            && !binding.walletCheckbox.isChecked){
            ordertype=0
        }else{
            ordertype=5
        }

        // Card orders (type 3, or 5 when the card pays what the wallet leaves) go through Razorpay
        // first.
        val byCard = ordertype == 3 || (ordertype == 5 && binding.selectedCard.visibility==View.VISIBLE)
        // Pickup needs only a payment mode, while home delivery repeats proceedClick's pincode and
        // address checks, because this method can also be reached straight from the payment
        // callback.
        if (deliverytype == 0) {
            showSnack(binding.root,getString(R.string.choose_delivery_option))
        }else if (deliverytype == 1) {
            // When onPaymentSuccess stores paymentid, it calls back into placeOrder, and this
            // branch then submits the order instead of opening checkout again.
            if (ordertype == 0) {
                showSnack(binding.root,getString(R.string.choose_payment_mode))
            }
            else if (byCard) {
                if (paymentid!=""){
                    placeOrderNew()
                }else{
                    checkRazorPay()
                }
            }
            else {
                placeOrderNew()
            }
        }else if (deliverytype == 2) {
            // Addresses typed into the form take priority over the saved list; the saved list is
            // used only when isaddaddress is false.
            if (spincode=="") {
                showSnack(binding.root,getString(R.string.choose_pincode_first))
            }else if (isaddaddress) {
                locationname = binding.edtAddressname.text.toString()
                address=binding.edtAddressfull.text.toString()
                landmark=binding.edtAddresslandmark.text.toString()
                if (locationname.isEmpty()){
                    showSnack(binding.root, getString(R.string.please_enter_address_name))
                }else if (address.isEmpty()) {
                    showSnack(binding.root, getString(R.string.please_enter_address))
                }else if (landmark.isEmpty()) {
                    showSnack(binding.root, getString(R.string.please_enter_landmark))
                }else if (ordertype == 0) {
                    showSnack(binding.root,getString(R.string.choose_payment_mode))
                }else {
                    if (byCard) {
                        if (paymentid!=""){
                            placeOrderNew()
                        }else{
                            checkRazorPay()
                        }
                    }
                    else {
                        placeOrderNew()
                    }
                }
            }else if (isselectedaddress) {
                if (deliveryid=="0"){
                    showSnack(binding.root,getString(R.string.choose_address))
                }else if (ordertype == 0) {
                    showSnack(binding.root,getString(R.string.choose_payment_mode))
                }
                else {
                    if (byCard) {
                        if (paymentid!=""){
                            placeOrderNew()
                        }else{
                            checkRazorPay()
                        }
                    }
                    else {
                        placeOrderNew()
                    }
                }
            }else {
                showSnack(binding.root,getString(R.string.please_select_or_add_address))
            }
        }

    }

    private fun getBodyParams(): Map<String, String> {
        // Every value is sent as a string. Absent values go as empty strings rather than being
        // left out, and walletamount and balanceamount are sent even when the wallet is not
        // ticked.
        val params = HashMap<String, String>()
        params["shopper_id"] = sharedHelper.shopId.toString()
        params["order_type"] = ordertype.toString()
        params["coupon_id"] = couponid
        params["delivery_type"] = deliverytype.toString()
        params["pincode"] = spincode
        params["location_name"] = locationname
        params["address"] = address
        params["land_mark"] = landmark
        // Saved and typed addresses both send flat and flng; only a saved address also sends
        // deliveryid. For pickup, or with no address path, location and delivery id are empty.
        if (isselectedaddress) {
            params["location_lat"] = flat.toString()
            params["location_long"] = flng.toString()
            params["delivery_id"] = deliveryid
        } else if (isaddaddress) {
            params["location_lat"] = flat.toString()
            params["location_long"] = flng.toString()
            params["delivery_id"] = ""
        } else {
            params["location_lat"] = ""
            params["location_long"] = ""
            params["delivery_id"] = ""
        }
        params["description"] = description
        params["delivery_date"] = deliverydate
        params["delivery_slot"] = deliveryslot
        params["payment_id"] = paymentid.toString()
        params["wallet_amount"] = walletamount
        params["balance_amount"] = balanceamount
        return params
    }

    private fun getImgParams(): Map<String, VolleyMultipartRequest.DataPart> {
        val params = HashMap<String, VolleyMultipartRequest.DataPart>()
        // Slot 2, from the attach button, is always sent as "file" and slot 1, from the product
        // upload card, as "non_image"; either may be absent.
        if (imageData1 != null && imageData2 != null) {
            params["file"] = imageData2!!
            params["non_image"] = imageData1!!
        } else if (imageData1 != null) {
            params["non_image"] = imageData1!!
        } else if (imageData2 != null) {
            params["file"] = imageData2!!
        }
        return params
    }

    private fun placeOrderNew() {
        DialogUtils.showLoader(this)
        val body = getBodyParams()
        val img = getImgParams()
        // Body fields and image parts are built before the request starts. Any answer with a known
        // error flag moves to step 3, either as success with the returned order id or as failure
        // after a snackbar; a null answer leaves the screen unchanged.
        viewModel.placeOrder(this, body, img).observe(this) { response: PlaceOrderResponse? ->
            DialogUtils.dismissLoader()
            if (response != null) {
                if (response.error != null) {
                    if (response.error) {
                        showSnack(binding.root, response.message!!)
                        orderUnplaced()
                    }else {
                        orderPlaced(response.order_id.toString())
                    }
                }
            }
        }
    }

    private fun orderPlaced(order_id: String) {
        // Stores the result and jumps straight to step 3, so back from here leaves for the
        // dashboard.
        isorderplaced=true
        backcount=3
        orderid =order_id
        loadPage()
    }

    private fun orderUnplaced() {
        // Shows the failure view at step 3; this also makes back go to the dashboard, so a new
        // attempt starts from a fresh checkout.
        isorderplaced=false
        backcount=3
        loadPage()
    }
}
