/*
 * Builds the home screen of the dashboard. It inflates the layout, wires click, scroll and refresh
 * handlers, and fills the banner, offer, category, brand and product sections from shop settings
 * cached in SharedHelper. onCreateView assigns the binding, view model, helper and host activity
 * before listener() and load() run, because both read those fields. load() styles the sections,
 * then loadDetails() shows or hides each section from its flag; when a section is shown, it
 * observes a view model request whose result fills the matching RecyclerView. Alongside this, a
 * location chain (permission check, GPS prompt, last known location, address lookup) writes a
 * two-line address into the header and saves it back to SharedHelper.
 */
package com.ev.standoutfit.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.activity.MyWalletActivity
import com.ev.standoutfit.adapter.CategoryListAdapter
import com.ev.standoutfit.adapter.HomeMainBannerAdapter
import com.ev.standoutfit.adapter.HomeSmallBannerAdaper
import com.ev.standoutfit.adapter.ProductListAdapter
import com.ev.standoutfit.databinding.FragmentHomeBinding
import com.ev.standoutfit.network.ApiInput
import com.ev.standoutfit.network.UrlHelper
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.AddressComponent
import com.ev.standoutfit.responses.Banners
import com.ev.standoutfit.responses.CategoryList
import com.ev.standoutfit.responses.Prediction
import com.ev.standoutfit.responses.Products
import com.ev.standoutfit.responses.ShopWebData
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.GpsUtils
import com.ev.standoutfit.utils.UiUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.smarteist.autoimageslider.SliderView

/**
 * The host must be a DashBoardActivity, because navigation, header content, badges, shimmer and
 * bottom-bar scrolling are all handed to it.
 */
class HomeFragment : Fragment() {
    lateinit var binding: FragmentHomeBinding
    lateinit var sharedHelper: SharedHelper
    /**
     * Assigned in onCreateView. Every request below goes through ?., so a null model would skip
     * the request and leave the section as it was.
     */
    var viewModel: ViewModel? = null
    lateinit var dashBoardActivity: DashBoardActivity
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Both coordinates at 0.0 mean no fix has been taken yet, and the location callback uses this
     * pair to decide whether to fetch again.
     */
    private var myLat = 0.0
    private var myLng = 0.0
    /**
     * These lists are replaced by the latest non-empty category and brand responses and passed to
     * CategoryListFragment by the "view all" clicks. Until a response arrives they are empty
     * lists.
     */
    private var categorydata = ArrayList<CategoryList>()
    private var branddata = ArrayList<CategoryList>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation must come first, because listener(), load() and every observer below write
        // through binding.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        val view: View = binding.root
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        dashBoardActivity = activity as DashBoardActivity
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        listener()
        // load() reads sharedHelper, dashBoardActivity and fusedLocationClient, so it has to run
        // after all three are assigned above.
        load()
        return view
    }

    fun listener() {
        // Each category-style "view all" click opens CategoryListFragment with the heading as
        // shown, is_cat set true for categories and false for brands, and the list last loaded for
        // that section.
        binding.viewPopularcategory.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", binding.popularcategoryTxt.text.toString())
            bundle.putBoolean("is_cat", true)
            bundle.putSerializable("data", categorydata)
            dashBoardActivity.addFragment(CategoryListFragment(), bundle, -1, -1)
        }
        binding.viewBrand.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", binding.brandTxt.text.toString())
            bundle.putBoolean("is_cat", false)
            bundle.putSerializable("data", branddata)
            dashBoardActivity.addFragment(CategoryListFragment(), bundle, -1, -1)
        }
        // The three product headers open ProductListFragment with the same keys. They differ only
        // in page ("product", "new_arrivals", "bestseller") and the heading text, and cid and
        // s_c_id are always 0 here.
        binding.viewProduct.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("cname", binding.productsTxt.text.toString())
            bundle.putBoolean("is_come", false)
            bundle.putString("page", "product")
            bundle.putInt("cid", 0)
            bundle.putInt("s_c_id", 0)
            dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
        }
        binding.viewNewarrivals.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("cname", binding.newarrivalsTxt.text.toString())
            bundle.putBoolean("is_come", false)
            bundle.putString("page", "new_arrivals")
            bundle.putInt("cid", 0)
            bundle.putInt("s_c_id", 0)
            dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)

        }
        binding.viewBestseller.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("cname", binding.bestselllerTxt.text.toString())
            bundle.putBoolean("is_come", false)
            bundle.putString("page", "bestseller")
            bundle.putInt("cid", 0)
            bundle.putInt("s_c_id", 0)
            dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
        }
        // The wallet opens as a separate activity, while notifications are added as a fragment
        // through the dashboard.
        binding.header.wallet.walletframe.setOnClickListener {
            startActivity(Intent(requireContext(), MyWalletActivity::class.java))
        }
        binding.header.notification.notificationframe.setOnClickListener {

            dashBoardActivity.addFragment(NotificationFragment(), null, -1, -1)
        }

        // Scrolling up or staying put (scrollY <= oldScrollY) calls scrollDown() on the activity,
        // and scrolling down calls scrollUp(). For example, scrollY 300 after oldScrollY 200 calls
        // scrollUp().
        binding.scroll.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY <= oldScrollY) {
                dashBoardActivity.scrollDown()
            } else {
                dashBoardActivity.scrollUp()
            }
        }


        // Both finger down and finger up on the brand grid call scrollUp(). Returning false leaves
        // the event unconsumed, so the RecyclerView still scrolls and handles taps.
        binding.brandRecycler.setOnTouchListener { v, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                dashBoardActivity.scrollUp()
            } else if (MotionEvent.ACTION_DOWN == event.action) {
                dashBoardActivity.scrollUp()
            }
            false
        }

        // load() only starts the requests and their results arrive later through the observers, so
        // the refresh indicator is cleared straight away rather than when data lands.
        binding.swiperefresh.setOnRefreshListener {
            load()
            binding.swiperefresh.isRefreshing = false
        }
    }

    /**
     * Restyles and reloads everything, once from onCreateView and again on each pull-to-refresh.
     * locationListener() runs before askLocationPermission() so that the request and callback
     * exist before the location chain starts.
     */
    fun load() {
        locationListener()
        askLocationPermission()
        // Tints each section background with the shop's primary colour string from SharedHelper.
        // The header gets a plain background colour instead of a tint.
        UiUtils.relativeLayoutBgTint(binding.categoryLinear, sharedHelper.primaryColor, null)
        UiUtils.linearLayoutBgTint(binding.productsLinear, sharedHelper.primaryColor, null)
        UiUtils.linearLayoutBgTint(binding.bestsellerLinear, sharedHelper.primaryColor, null)
        UiUtils.linearLayoutBgTint(binding.newarrivalLinear, sharedHelper.primaryColor, null)
        UiUtils.linearLayoutBgTint(binding.brandLinear, sharedHelper.primaryColor, null)
        UiUtils.relativeLayoutBgColor(binding.header.linear, sharedHelper.primaryColor, null)
        // The header binding is handed to the activity, which fills in its top content, search box
        // and badge counts.
        dashBoardActivity.topContentLoad(binding.header)
        dashBoardActivity.searchTopLoad(binding.header.searchHome)
        dashBoardActivity.updateBadges(binding.header)
        // Section content comes from the cached shop settings, not from a network call made here.
        loadDetails(sharedHelper.shopWebData)

    }


    /**
     * For each section, a zero flag from BaseUtils.nullCheckerInt hides it without any request;
     * otherwise the request result decides. In each observer, a null response or a null error
     * field leaves the section untouched. An error of true hides the section, with a snack message
     * for all sections but brands, and an empty list also hides it.
     */
    private fun loadDetails(loadData: ShopWebData) {
        binding.header.name.text = loadData.name
        // A heading replaces the layout's default text only when it is present and not the literal
        // string "null", which is treated as absent.
        if (loadData.category_heading != null && !loadData.category_heading.equals("null")) {
            binding.popularcategoryTxt.text = loadData.category_heading
        }
        if (loadData.newarrival_heading != null && !loadData.newarrival_heading.equals("null")) {
            binding.newarrivalsTxt.text = loadData.newarrival_heading
        }
        if (loadData.bestseller_heading != null && !loadData.bestseller_heading.equals("null")) {
            binding.bestselllerTxt.text = loadData.bestseller_heading
        }
        if (loadData.product_heading != null && !loadData.product_heading.equals("null")) {
            binding.productsTxt.text = loadData.product_heading
        }
        if (loadData.brand_heading != null && !loadData.brand_heading.equals("null")) {
            binding.brandTxt.text = loadData.brand_heading
        }
        loadBanner()
        // Offers show only when all three flags are non-zero, so left 1, middle 0, right 1 hides
        // the whole offer row. Each image then loads only if its field is non-null, so a missing
        // one keeps whatever its ImageView already held.
        if (BaseUtils.nullCheckerInt(loadData.is_offer_left) != 0 && BaseUtils.nullCheckerInt(
                loadData.is_offer_middle
            ) != 0 && BaseUtils.nullCheckerInt(
                loadData.is_offer_right
            ) != 0
        ) {
            binding.offerLinear.visibility = View.VISIBLE
            if (loadData.offer_left != null) {
                UiUtils.loadImageWithCenterCrop(binding.offer1, loadData.offer_left!!)
            }
            if (loadData.offer_middle != null) {
                UiUtils.loadImageWithCenterCrop(binding.offer2, loadData.offer_middle!!)
            }
            if (loadData.offer_right != null) {
                UiUtils.loadImageWithCenterCrop(binding.offer3, loadData.offer_right!!)
            }
        } else {
            binding.offerLinear.visibility = View.GONE
        }
        if (BaseUtils.nullCheckerInt(loadData.is_brand) == 0) {
            binding.brandLinear.visibility = View.GONE
        } else {
            // Brands go in a three-column vertical grid, and the list is also kept in branddata
            // for the brand "view all" screen.
            viewModel?.getBrandList(requireContext())?.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.error != null) {
                        if (!it.error!!) {
                            val catedata = it.category_data
                            if (catedata.size == 0) {
                                binding.brandLinear.visibility = View.GONE
                            } else {
                                branddata=catedata
                                binding.brandLinear.visibility = View.VISIBLE
                                binding.brandRecycler.layoutManager =
                                    GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
                                binding.brandRecycler.adapter = CategoryListAdapter(
                                    dashBoardActivity, 5, this, null, requireContext(),catedata
                                )
                            }
                        } else {
                            binding.brandLinear.visibility = View.GONE
                        }
                    }
                }
            }
        }
        if (BaseUtils.nullCheckerInt(loadData.is_product) == 0) {
            binding.productsLinear.visibility = View.GONE
        } else {
            // A null product_data with no error leaves the section as it was, neither shown nor
            // hidden.
            viewModel?.getHomeProductList(requireContext())?.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.error != null) {
                        if (!it.error!!) {
                            val productdata = it.product_data
                            if (productdata != null) {
                                if (productdata.size == 0) {
                                    binding.productsLinear.visibility = View.GONE
                                } else {
                                    binding.productsLinear.visibility = View.VISIBLE
                                    // The three Boolean flags choose the target RecyclerView, and
                                    // this call targets the products list.
                                    loadProductsRecycler(productdata, false, false, true)
                                }
                            }
                        } else {
                            UiUtils.showSnack(binding.root1, it.message!!)
                            binding.productsLinear.visibility = View.GONE
                        }
                    }
                }
            }
        }
        if (BaseUtils.nullCheckerInt(loadData.newarrival) == 0) {
            binding.newarrivalLinear.visibility = View.GONE
        } else {
            viewModel?.getNewArrivalsProducts(requireContext())?.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.error != null) {
                        if (!it.error!!) {
                            val productdata = it.product_data
                            if (productdata != null) {
                                if (productdata.size == 0) {
                                    binding.newarrivalLinear.visibility = View.GONE
                                } else {
                                    binding.newarrivalLinear.visibility = View.VISIBLE
                                    // This flag pattern sends the list to the new arrivals
                                    // RecyclerView.
                                    loadProductsRecycler(productdata, false, true, false)
                                }
                            }
                        } else {
                            UiUtils.showSnack(binding.root1, it.message!!)
                            binding.newarrivalLinear.visibility = View.GONE
                        }
                    }
                }
            }
        }
        if (BaseUtils.nullCheckerInt(loadData.bestseller) == 0) {
            binding.bestsellerLinear.visibility = View.GONE
        } else {
            viewModel?.getBestSellerProducts(requireContext(), 0)
                ?.observe(viewLifecycleOwner) {
                    if (it != null) {
                        if (it.error != null) {
                            if (!it.error!!) {
                                val productdata = it.product_data
                                if (productdata != null) {
                                    if (productdata.size == 0) {
                                        binding.bestsellerLinear.visibility = View.GONE
                                    } else {
                                        binding.bestsellerLinear.visibility = View.VISIBLE
                                        // This flag pattern sends the list to the bestseller
                                        // RecyclerView.
                                        loadProductsRecycler(productdata, true, false, false)
                                    }
                                }
                            } else {
                                UiUtils.showSnack(binding.root1, it.message!!)
                                binding.bestsellerLinear.visibility = View.GONE
                            }
                        }
                    }
                }
        }
        if (BaseUtils.nullCheckerInt(loadData.category) == 0) {
            binding.categoryLinear.visibility = View.GONE
            // When categories are turned off, the activity's shimmer is closed here, because no
            // category response will arrive to close it.
            dashBoardActivity.shimmerViewClose()
        } else {
            viewModel?.getCategoryList(requireContext())?.observe(viewLifecycleOwner) {
                // The local shimmer restarts on every emission and is stopped and hidden only when
                // a non-empty list arrives. An empty or failed result instead closes the
                // activity's shimmer and hides the whole category section.
                binding.shimmerViewContainer.startShimmer()
                binding.shimmerViewContainer.visibility = View.VISIBLE
                if (it != null) {
                    if (it.error != null) {
                        if (!it.error!!) {
                            val catedata = it.category_data
                            if (catedata.size == 0) {
                                binding.categoryLinear.visibility = View.GONE
                                dashBoardActivity.shimmerViewClose()
                            } else {
                                binding.categoryLinear.visibility = View.VISIBLE
                                binding.shimmerViewContainer.stopShimmer()
                                binding.shimmerViewContainer.visibility = View.GONE
                                binding.popular.visibility = View.VISIBLE
                                dashBoardActivity.shimmerViewClose()
                                categorydata=catedata
                                // A category_view of 0 gives a horizontal single-row list with
                                // adapter mode 1. Any other value, including null, gives a
                                // three-column grid with mode 2.
                                if (loadData.category_view != null && loadData.category_view == 0) {
                                    binding.popular.layoutManager =
                                        LinearLayoutManager(
                                            requireContext(),
                                            RecyclerView.HORIZONTAL,
                                            false
                                        )
                                    binding.popular.adapter = CategoryListAdapter(
                                        dashBoardActivity, 1, this, null, requireContext(),catedata
                                    )
                                } else {
                                    binding.popular.layoutManager =
                                        GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
                                    binding.popular.adapter = CategoryListAdapter(
                                        dashBoardActivity, 2, this, null, requireContext(),catedata
                                    )
                                }
                            }
                        } else {
                            dashBoardActivity.shimmerViewClose()
                            UiUtils.showSnack(binding.root1, it.message!!)
                            binding.categoryLinear.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one ProductListAdapter and attaches it to the first RecyclerView whose flag is true,
     * checked in the order bestseller, new arrival, product; if all flags are false, the adapter
     * is dropped. Bestsellers use a horizontal LinearLayoutManager. The other two use a horizontal
     * GridLayoutManager with span count 1, which also lays items out in one row.
     */
    private fun loadProductsRecycler(
        data: ArrayList<Products>,
        isbestseller: Boolean,
        isnewarrival: Boolean,
        isproduct: Boolean
    ) {
        val adapter = ProductListAdapter(
            dashBoardActivity,
            1,
            this,
            null,
            null,
            requireContext(),
            data,
            false
        )
        if (isbestseller) {
            binding.bestseller.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.bestseller.adapter = adapter
        } else if (isnewarrival) {
            binding.newarrivals.layoutManager =
                GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
            binding.newarrivals.adapter = adapter
        } else if (isproduct) {
            binding.products.layoutManager =
                GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
            binding.products.adapter = adapter
        }
    }

    /**
     * Splits the cached banners by title into two lists, each driving its own view, and hides a
     * view when its list is empty.
     */
    fun loadBanner() {
        val small = ArrayList<Banners>()
        for (banners in sharedHelper.banners) {
            // This match is exact and case-sensitive, while the main banner match below ignores
            // case. For example, a banner titled "HOME" joins the slider, but one titled
            // "SmallHomeBanner" is left out of the small strip.
            if (banners.title.equals("smallhomebanner")) {
                small.add(banners)
            }
        }
        if (small.size > 0) {
            binding.banners2.visibility = View.VISIBLE
            binding.banners2.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.banners2.adapter = HomeSmallBannerAdaper(this, requireContext(), small)
        } else {
            binding.banners2.visibility = View.GONE
        }
        val homebanner = ArrayList<Banners>()
        for (banners in sharedHelper.banners) {
            if (banners.title.equals("home", true)) {
                homebanner.add(banners)
            }
        }
        if (homebanner.size > 0) {
            binding.slider.visibility = View.VISIBLE
            val sliderAdapter = HomeMainBannerAdapter(
                this,
                requireContext(),
                homebanner
            )
            binding.slider.setSliderAdapter(sliderAdapter)
            // Once startAutoCycle() runs, the slider moves rightward every 5 seconds by itself.
            binding.slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT)
            binding.slider.setScrollTimeInSec(5)
            binding.slider.setAutoCycle(true)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // primaryColor must be a colour string it accepts, such as "#RRGGBB".
            binding.slider.setIndicatorSelectedColor(Color.parseColor(sharedHelper.primaryColor))
            binding.slider.startAutoCycle()
        } else {
            binding.slider.visibility = View.GONE
        }
    }

    /**
     * ask location permission
     */
    private fun askLocationPermission() {
        // Without the permission, the location chain stops here and the address lines keep their
        // current text. Nothing asks the user for permission at this point.
        if (BaseUtils.isPermissionsEnabled(requireContext(), "location")) {
            getUserLocation()
        }
    }

    /*
   get user location
    */
    fun getUserLocation() {
        // GpsUtils reports back through gpsStatus. Only an enabled result continues to the last
        // known location; a disabled one ends the chain.
        GpsUtils(requireActivity()).turnGPSOn(object : GpsUtils.OnGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                if (isGPSEnable)
                    getLastKnownLocation()
            }
        })
    }

    /*
     get last known location
     */
    private fun getLastKnownLocation() {
        // The permission is checked again because this method is also reached later from the GPS
        // and location callbacks.
        if (BaseUtils.isPermissionsEnabled(requireContext(), "location")) {
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                if (location != null) {
                    myLat = location.latitude
                    myLng = location.longitude
                    searchPlaces()
                } else {
                    binding.addr1.text = sharedHelper.location1
                    binding.addr2.text = sharedHelper.location2
                }
            }
        }
    }

    /**
     * Builds the lookup URL from the current myLat and myLng through UrlHelper and observes the
     * result with the fragment itself as lifecycle owner. A response whose error is null or true,
     * or that has no predictions, changes nothing.
     */
    private fun searchPlaces() {
        val urlHelper = UrlHelper(requireContext())
        val url: String = urlHelper.getAddress(myLat, myLng)
        val input = ApiInput()
        input.context = requireContext()
        input.url = url
        viewModel?.getAddress(input)?.observe(this) {
            if (it.error != null && !it.error!!) {
                if (it.predictions != null) {
                    getAddressFromResponse(it.predictions!!)
                }
            }
        }
    }

    /**
     * Picks the address lines by position from the first prediction's components, depending on how
     * many there are, using long_name throughout. With 12 components, addr1 becomes "c4,c5 - c9"
     * and addr2 is c1. With 7, addr1 is c4 and addr2 is c1. With 3 or 4, addr1 is c2. With exactly
     * 2, addr1 is c1 and addr2 is c0.
     */
    private fun getAddressFromResponse(value: List<Prediction>) {
        if (value.isNotEmpty()) {
            val data: List<AddressComponent>? = value[0].addressComponents
            if (data != null) {
                if (data.size >= 10) {
                    binding.addr1.visibility = View.VISIBLE
                    binding.addr2.visibility = View.VISIBLE
                    binding.addr1.text = data[4].long_name + "," + data[5].long_name + " - " + data[9].long_name
                    binding.addr2.text = data[1].long_name
                } else if (data.size >= 5) {
                    binding.addr1.visibility = View.VISIBLE
                    binding.addr2.visibility = View.VISIBLE
                    binding.addr1.text = data[4].long_name
                    binding.addr2.text = data[1].long_name
                } else if (data.size >= 3) {
                    binding.addr1.visibility = View.VISIBLE
                    binding.addr2.visibility = View.VISIBLE
                    binding.addr1.text = data[2].long_name
                    binding.addr2.text = data[1].long_name
                } else if (data.size >= 2) {
                    binding.addr1.visibility = View.VISIBLE
                    binding.addr2.visibility = View.VISIBLE
                    binding.addr1.text = data[1].long_name
                    binding.addr2.text = data[0].long_name
                }
                // This also runs when there are 0 or 1 components, and then it saves whatever the
                // two address views already show.
                storeLocation()
            }
        }
    }

    /*
     set up the location request and callback
     */
    private fun locationListener() {
        // Prepares a high-accuracy request with a 20 000 ms interval, along with the callback
        // below.
        locationRequest = LocationRequest.create()
        if (locationRequest != null) {
            locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        if (locationRequest != null) {
            locationRequest!!.interval = (20 * 1000L)
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // For each non-null location in a result, the callback refetches the last known
                // location only while both coordinates are still 0.0. Once a fix has set them,
                // later results change nothing.
                for (location in locationResult.locations) {
                    if ((location != null)) {
                        if (myLat == 0.0 && myLng == 0.0) {
                            getLastKnownLocation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves both visible address lines so that getLastKnownLocation() can show them when no fix is
     * available.
     */
    private fun storeLocation() {
        sharedHelper.location1 = binding.addr1.text.toString()
        sharedHelper.location2 = binding.addr2.text.toString()
    }


}
