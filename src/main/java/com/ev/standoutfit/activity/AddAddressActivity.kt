/*
 * Lets the user add an address by placing a map at a spot and filling in a form, then sends the
 * form and the map coordinates through viewModel.addAddress. loadMap asks for the map, which
 * arrives later in onMapReady, and for location permission, whose answer arrives in
 * onRequestPermissionsResult. Once granted, getUserLocation turns on GPS and getLastKnownLocation
 * stores the device fix in myLat and myLng, moving the camera there if the map exists. Each time
 * the camera stops, its center becomes flat and flng and is reverse-geocoded into the address,
 * landmark and pincode fields. A successful save closes the activity.
 */
package com.ev.standoutfit.activity

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.ActivityAddAddressBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.GpsUtils
import com.ev.standoutfit.utils.UiUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.io.IOException

class AddAddressActivity : BaseActivity(), OnMapReadyCallback{
    lateinit var binding : ActivityAddAddressBinding
    /**
     * Latest device fix from getLastKnownLocation; null until one arrives.
     */
    private var myLat: Double? =null
    private var myLng: Double? =null
    /**
     * Coordinates that are saved with the address; start at 0.0 and follow the map center once the
     * camera has moved.
     */
    private var flat: Double? =0.0
    private var flng: Double? =0.0
    /**
     * Pincode that overrides the geocoded one when not empty.
     */
    private var spincode: String = ""
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    var map: GoogleMap?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        // spincode is set only when the is_checkout extra is true; otherwise it stays empty and
        // geocoded pincodes are used as they are.
        if(intent!=null && intent.extras!=null)
            if(intent.extras!!.getBoolean("is_checkout"))
                spincode = intent.extras!!.getString("pin_code").toString()
        listener()
        loadMap()
    }

    fun listener(){
        UiUtils.relativeLayoutBgColor(binding.top,sharedHelper.primaryColor,null)

        UiUtils.buttonBgColor(binding.add,sharedHelper.primaryColor,null)

        UiUtils.notificationBar(this,sharedHelper.primaryColor,null)

        binding.add.setOnClickListener {
            // Nothing is sent and no loader shows unless every field passes validation.
            if(isValidInputs()) {
                DialogUtils.showLoader(this)
                viewModel.addAddress(this
                    ,binding.edtAddressname.text.toString()
                    ,binding.edtAddressfull.text.toString()
                    ,binding.edtAddresslandmark.text.toString()
                    ,flat.toString(),flng.toString()
                    ,binding.edtPinAdd.text.toString()).observe(this) {
                    // The loader is dismissed on any response. error == true shows the message,
                    // and false closes the screen. A null response or null error leaves the screen
                    // open with no message.
                    DialogUtils.dismissLoader()
                    if (it!=null && it.error!=null){
                        if(it.error!!){
                            UiUtils.showSnack(binding.root,it.message!!)
                        }else{
                            finish()
                        }
                    }
                }
            }
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        if (BaseUtils.isPermissionsEnabled(this, "location")) {
            // This also runs on the first resume after onCreate, so loadMap is called twice then.
            loadMap()  //Load map UI after the permission is granted from setting page
        }
    }


    private fun isValidInputs(): Boolean {
        // Fields are checked top to bottom, and only the first empty one gets an error and focus.
        // For example, with the name filled and the full address empty, only edtAddressfull is
        // flagged.
        if (binding.edtAddressname.text!!.isEmpty()) {
            binding.edtAddressname.error = getString(R.string.please_enter_address_name)
            binding.edtAddressname.requestFocus()
            return false
        } else if (binding.edtAddressfull.text!!.isEmpty()) {
            binding.edtAddressfull.error = getString(R.string.please_enter_address)
            binding.edtAddressfull.requestFocus()
            return false
        } else if (binding.edtAddresslandmark.text!!.isEmpty()) {
            binding.edtAddresslandmark.error = getString(R.string.please_enter_landmark)
            binding.edtAddresslandmark.requestFocus()
            return false
        } else if (binding.edtPinAdd.text!!.isEmpty()) {
            binding.edtPinAdd.error = getString(R.string.please_enter_pincode)
            binding.edtPinAdd.requestFocus()
            return false
        }
        return true
    }

    private fun loadMap() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // The map is delivered later to onMapReady, so map stays null for the rest of this method.
        mapFragment.getMapAsync(this)

        fusedLocationClient = @android.annotation.SuppressLint("MissingPermission")

        LocationServices.getFusedLocationProviderClient(this)

        // The request and callback are built before the permission check, so they exist whatever
        // the answer is.
        locationListner()
        askLocationPermission()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only answers to request code 107 with at least one result are handled. An empty result,
        // as when the request is cancelled, is ignored.
        if (requestCode == 107 && grantResults.isNotEmpty()) {
            if (BaseUtils.grantResults(grantResults)) {
                getUserLocation()
            } else if (BaseUtils.isDeniedPermission(this, "location")) {
                // When BaseUtils.isDeniedPermission is true, the permission is asked again.
                // Otherwise the user is sent to a dialog to enable it by hand.
                BaseUtils.permissionsEnableRequest(this, "location")
            } else {
                BaseUtils.displayManuallyEnablePermissionsDialog(this, "location", null)
            }
        }
    }


    private fun locationListner(){
        locationRequest = LocationRequest.create()
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // 20 * 1000 gives a 20000 ms interval.
        locationRequest?.interval = 20 * 1000.toLong()
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    // A fresh cached fix is fetched only while both myLat and myLng equal exactly
                    // 0.0.
                    if (location != null && myLat==0.00 && myLng==0.00) {
                        getLastKnownLocation()
                    }
                }
            }
        }

    }


    private fun askLocationPermission() {
        // With no permission, the request is made and the flow continues in
        // onRequestPermissionsResult.
        if (!BaseUtils.isPermissionsEnabled(this, "location")) {
            BaseUtils.permissionsEnableRequest(this, "location")
            return
        }
        getUserLocation()
    }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {
        if (BaseUtils.isPermissionsEnabled(this, "location")) {
            if (fusedLocationClient != null) {
                // lastLocation gives a Task, and its result comes later in the success listener,
                // not here.
                val lastLocation = fusedLocationClient!!.lastLocation
                if (lastLocation != null) {
                    lastLocation.addOnSuccessListener { location ->
                        // No cached location is available yet
                        if (location == null) return@addOnSuccessListener
                        myLat=location.latitude
                        myLng=location.longitude
                        // Before the map is ready, only myLat and myLng are set, and flat and flng
                        // keep their previous values (0.0 at start) until onMapReady applies them.
                        if(map!=null){
                            flat=myLat
                            flng=myLng
                            locateMyLocation()
                        }
                    }
                }
            }
        }
    }

    private fun getUserLocation() {
        val gpsUtils = GpsUtils(this)
        gpsUtils.turnGPSOn(object : GpsUtils.OnGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                // If GPS stays off, no location is fetched, and the map keeps its own position.
                if (isGPSEnable)
                    getLastKnownLocation()
            }
        })
    }

    private fun locateMyLocation() {
        Log.d("flat",""+flat)
        Log.d("flng",""+flng)
        // Zoom 12 is applied only when both coordinates and the map are present. Otherwise the
        // call does nothing.
        if(flat!=null && flng!=null){
            if (map != null) {
                map!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(flat!!, flng!!), 12F
                    )
                )
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // map is set before the permission check so that getLastKnownLocation can move the camera
        // even when setup below is skipped.
        map = googleMap

        if (!BaseUtils.isPermissionsEnabled(this, "location"))
            return
        // The Maps SDK throws a SecurityException here without location permission, which is why
        // the return above is needed.
        map!!.isMyLocationEnabled = true
        val mUiSettings = map!!.uiSettings
        mUiSettings.isZoomGesturesEnabled = true
        mUiSettings.isZoomControlsEnabled = true

        map!!.isTrafficEnabled = true
        map!!.setOnCameraIdleListener {
            val cameraPosition = map?.cameraPosition
            // The saved coordinates come from the camera center, not the device fix, so panning
            // the map changes what addAddress sends.
            flat = cameraPosition?.target?.latitude
            flng = cameraPosition?.target?.longitude
            val gcd = Geocoder(this)
            try {
                var addresses: List<Address>? = null
                if(flat!=null && flng!=null)
                    // At most one result is requested. When there is none, the form keeps what it
                    // had.
                    addresses = gcd.getFromLocation(flat!!, flng!!, 1)
                if (addresses != null && addresses.size > 0){
                    val address: String? = addresses[0].getAddressLine(0)
                    val postalcode: String? = addresses[0].postalCode
                    val thoroughfare: String? = addresses[0].thoroughfare
                    binding.edtAddressfull.setText(address)
                    binding.edtAddresslandmark.setText(thoroughfare)
                    binding.edtPinAdd.setText(postalcode)

                    // A non-empty spincode wins over a different geocoded pincode. For example, if
                    // geocoding gives 600001 and spincode is 600002, the field shows 600002.
                    if(spincode.isNotEmpty()){
                        if(postalcode.equals(spincode))
                            binding.edtPinAdd.setText(postalcode)
                        else
                          binding.edtPinAdd.setText(spincode)
                    }
                }

            } catch (e: IOException) {
                // A failed lookup, such as from no network, leaves the fields unchanged, but flat
                // and flng still hold the new center.
                e.printStackTrace()
            }
        }
        // A location that came before the map was ready is applied now.
        if (myLat != null && myLng != null) {
            flat = myLat
            flng = myLng
            locateMyLocation()
        }
    }
}
