/*
 * Shows the detail screen for one product inside DashBoardActivity. load reads a serialized
 * Products from the "key" argument and fills in the name, image, description and brand. It also
 * marks pack sizes already in the cart from sharedHelper.cartList, sets the wishlist icon, then
 * calls addon to fetch the extra sections and multyImage to show thumbnails. Wishlist taps go
 * through isWishlist, which also stores the wishlistid that the delete call needs. Both back paths
 * read the tag of the last fragArray entry and reload that screen when iscartadd or
 * iswishlistchange is set. listener and load rely on binding, viewModel, sharedHelper and
 * dashBoardActivity, so they must run after those are set in onCreateView.
 */
package com.ev.standoutfit.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.adapter.FaqAdapter
import com.ev.standoutfit.adapter.ImageAdapter
import com.ev.standoutfit.adapter.IngredientAdaper
import com.ev.standoutfit.adapter.ProductQuantityAdapter
import com.ev.standoutfit.adapter.WhybuyAdapter
import com.ev.standoutfit.databinding.FragmentProductViewBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils
import com.ev.standoutfit.responses.Products
import com.google.gson.Gson
import org.json.JSONObject

class ProductViewFragment : Fragment() {

    lateinit var sharedHelper: SharedHelper
    lateinit var viewModel: ViewModel
    /**
     * Replaced in load by the deserialized argument; every view and network call after that reads
     * from this instance.
     */
    var products = Products()
    /**
     * Copied from products.id in load; share, addWishList, getProductAddOn and isWishlist all
     * depend on it, so none of them may run before load.
     */
    var productid :Int? =null
    var qty : Int? =null
    var iscart : Boolean? =null
    /**
     * Written only by isWishlist: the matching wishlist entry id when the product is listed,
     * otherwise 0. The delete call sends this value, which is why the click handler calls
     * isWishlist first.
     */
    private var wishlistid : Int = 0
    /**
     * Read by both back paths to decide whether the list, search, basket or quick-order screen
     * behind this one is reloaded; no statement in this class sets it to true.
     */
    var iscartadd: Boolean = false
    /**
     * Set to true after any successful wishlist add or delete, so going back to WishlistFragment
     * triggers its reload.
     */
    var iswishlistchange = false
    /**
     * True when BaseUtils.nullCheckerInt turns stock_available into 0; computed in load.
     */
    var isoutofstock = false
    /**
     * The initial instance is overwritten in onCreateView with the host activity; every later call
     * goes to that host.
     */
    var dashBoardActivity: DashBoardActivity = DashBoardActivity()
    lateinit var binding: FragmentProductViewBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductViewBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        dashBoardActivity = (activity as DashBoardActivity)

        // Registered against viewLifecycleOwner, so the callback is dropped when the view is
        // destroyed. Unlike backAction, this handler never removes the fragment. It reloads the
        // screen behind if needed and disables itself. Disabling inside handleOnBackPressed does
        // not pass this press on, so the next back press goes to whatever handling comes after.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (dashBoardActivity.fragArray.isNotEmpty()) {
                        // The tag is compared with class names, built here by creating a throwaway
                        // instance of each fragment. A branch matches only if fragArray entries
                        // were added with their class name as tag.
                        val current = dashBoardActivity.fragArray.last().fragment.tag
                        if (current == ProductListFragment().javaClass.name) {
                            // The previous list is reloaded only if the cart changed here;
                            // otherwise it is left as it was.
                            if (iscartadd)
                                dashBoardActivity.productListFragment.reload()
                            this.isEnabled = false
                        } else if (current == SearchFragment().javaClass.name) {
                            if (iscartadd)
                                dashBoardActivity.searchFragment.reload()
                            this.isEnabled = false
                        } else if (current == BasketFragment().javaClass.name) {
                            if (iscartadd)
                                dashBoardActivity.basketFragment.reloadCart()
                            this.isEnabled = false
                        } else if (current == QuickOrderFragment().javaClass.name) {
                            if (iscartadd)
                                dashBoardActivity.quickOrderFragment.reloadCart()
                            this.isEnabled = false
                        } else if (current == WishlistFragment().javaClass.name) {
                            // The wishlist screen uses the wishlist flag instead of the cart flag.
                            if (iswishlistchange)
                                dashBoardActivity.wishlistFragment.reload()
                            this.isEnabled = false
                        } else {
                            this.isEnabled = false
                        }
                    } else {
                        this.isEnabled = false
                    }
                }

            })
        // listener runs first so click handlers exist, but every handler reads products or
        // productid, which load fills in right after.
        listener()
        load()
        return root
    }


    /**
     * Colors the header and button from sharedHelper.primaryColor and wires the search bar through
     * the activity. It also sets click handlers for back, share, brand, the four collapsible
     * sections and the wishlist toggle.
     */
    fun listener() {
        UiUtils.linearLayoutBgColor(binding.linear,sharedHelper.primaryColor,null)
        UiUtils.buttonBgColor(binding.buton,sharedHelper.primaryColor,null)
        dashBoardActivity.searchTopLoad(binding.searchHome)

        binding.back.setOnClickListener {
            backAction()
        }

        // The button at the bottom of the layout leads to the same back handling as the top back
        // arrow.
        binding.buton.setOnClickListener {
            backAction()
        }

        binding.share.setOnClickListener {
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.type = "text/plain"
            // Only spaces are removed, so "Whey Protein" with id 42 becomes the link web_url +
            // "/#/productinfo/WheyProtein/42".
            var name=   products.name.toString().trim().replace(" ","")
            val shareBody:String=BaseUtils.nullCheckerStr(sharedHelper.shopWebData.profile.web_url) +"/#/productinfo/"+ name +"/"+productid.toString()
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            val chooser = Intent.createChooser(sharingIntent, getString(R.string.share_with))
            startActivity(chooser)
        }

        binding.brand.setOnClickListener {
            // The whole fragment stack is cleared before the brand's product list opens, so back
            // from there does not return here.
            dashBoardActivity.removeAllFragment()
            val bundle = Bundle()
            bundle.putString("cname", products.brand.name)
            bundle.putBoolean("is_come", false)
            bundle.putString("page", "load_brand_p")
            // brand_id!! throws when null, but load shows the brand view only when brand_id is
            // non-zero, so this handler is reachable only in that case.
            bundle.putInt("cid", products.brand_id!!)
            bundle.putInt("s_c_id", 0)
            dashBoardActivity.addFragment(ProductListFragment(), bundle, -1, -1)
        }

        // The four section toggles below share one pattern: the end drawable of the header flips
        // between the down and up arrows as its body is hidden or shown.
        binding.howtouse.setOnClickListener {
            if (binding.howtouseRelative.visibility == View.VISIBLE) {
                UiUtils.textviewImgDrawable(binding.howtouse, R.drawable.ic_baseline_arrow_drop_down_24, "end")
                binding.howtouseRelative.visibility = View.GONE
            } else {
                UiUtils.textviewImgDrawable(binding.howtouse, R.drawable.ic_baseline_arrow_drop_up_24, "end")
                binding.howtouseRelative.visibility = View.VISIBLE
            }
        }
        binding.ingredient.setOnClickListener {
            if (binding.ingredentRecycler.visibility == View.VISIBLE) {
                UiUtils.textviewImgDrawable(binding.ingredient, R.drawable.ic_baseline_arrow_drop_down_24, "end")
                binding.ingredentRecycler.visibility = View.GONE
            } else {
                UiUtils.textviewImgDrawable(binding.ingredient, R.drawable.ic_baseline_arrow_drop_up_24, "end")
                binding.ingredentRecycler.visibility = View.VISIBLE
            }
        }
        binding.faq.setOnClickListener {
            if (binding.faqRecycler.visibility == View.VISIBLE) {
                UiUtils.textviewImgDrawable(binding.faq, R.drawable.ic_baseline_arrow_drop_down_24, "end")
                binding.faqRecycler.visibility = View.GONE
            } else {
                UiUtils.textviewImgDrawable(binding.faq, R.drawable.ic_baseline_arrow_drop_up_24, "end")
                binding.faqRecycler.visibility = View.VISIBLE
            }
        }
        binding.whybuyTxt.setOnClickListener {
            if (binding.whybuyRecycler.visibility == View.VISIBLE) {
                UiUtils.textviewImgDrawable(binding.whybuyTxt, R.drawable.ic_baseline_arrow_drop_down_24, "end")
                binding.whybuyRecycler.visibility = View.GONE
            } else {
                UiUtils.textviewImgDrawable(binding.whybuyTxt, R.drawable.ic_baseline_arrow_drop_up_24, "end")
                binding.whybuyRecycler.visibility = View.VISIBLE
            }
        }

        binding.wishlist.setOnClickListener {

            // isWishlist both picks the branch and sets wishlistid, which deleteWishList on the
            // next line relies on.
            if (isWishlist()) {
                DialogUtils.showLoader(requireContext())
                viewModel.let {
                    val data = it.deleteWishList(
                            requireContext(),
                            wishlistid
                    )
                    // Observed with the view lifecycle, so the result is ignored once the view is
                    // gone. The loader is dismissed on any emission; a null response or null error
                    // flag changes nothing else.
                    data?.observe(viewLifecycleOwner) { response ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            if (response.error != null) {
                                if (response.error!!) {
                                    UiUtils.showSnack(binding.root, response.message!!)
                                } else {
                                    // The icon is swapped here directly. The next tap's choice
                                    // comes from sharedHelper.wishlist, which this handler does
                                    // not edit, and dashBoardActivity.getWishlist is called right
                                    // after.
                                    iswishlistchange = true
                                    binding.wishlist.visibility = View.VISIBLE
                                    UiUtils.imageviewDrawable(binding.wishlist, R.drawable.ic_baseline_favorite_border_24)
                                    UiUtils.imageViewTint(binding.wishlist, sharedHelper.primaryColor, null)
                                    dashBoardActivity.getWishlist()
                                }
                            }
                        }
                    }
                }
            } else {
                DialogUtils.showLoader(requireContext())
                viewModel.let {
                    // productid!! throws if the click arrives before load has set it.
                    val data = it.addWishList(
                            requireContext(),
                            productid!!,
                            0
                    )
                    data?.observe(viewLifecycleOwner) { response ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            if (response.error != null) {
                                if (response.error!!) {
                                    UiUtils.showSnack(binding.root, response.message!!)
                                } else {
                                    iswishlistchange = true
                                    binding.wishlist.visibility= View.VISIBLE
                                    UiUtils.imageviewDrawable(binding.wishlist, R.drawable.ic_baseline_favorite_24)
                                    UiUtils.imageViewTint(binding.wishlist, sharedHelper.primaryColor, null)
                                    dashBoardActivity.getWishlist()
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Same routing as the system back callback, but every branch ends by removing this fragment
     * from the activity. The screen behind is reloaded first when the matching flag is set.
     */
    private fun backAction() {
        if (dashBoardActivity.fragArray.isNotEmpty()) {
            val current = dashBoardActivity.fragArray.last().fragment.tag
            if (current == ProductListFragment().javaClass.name) {
                if (iscartadd) {
                    dashBoardActivity.productListFragment.reload()
                    dashBoardActivity.removeFragment(this@ProductViewFragment)
                } else {
                    dashBoardActivity.removeFragment(this@ProductViewFragment)
                }
            } else if (current == SearchFragment().javaClass.name) {
                if (iscartadd) {
                    dashBoardActivity.searchFragment.reload()
                    dashBoardActivity.removeFragment(this@ProductViewFragment)
                } else {
                    dashBoardActivity.removeFragment(this@ProductViewFragment)
                }
            } else if (current == BasketFragment().javaClass.name) {
                if (iscartadd) {
                    dashBoardActivity.basketFragment.reloadCart()
                    dashBoardActivity.removeFragment(this@ProductViewFragment)
                } else {
                    dashBoardActivity.removeFragment(this@ProductViewFragment)
                }
            } else if (current == QuickOrderFragment().javaClass.name) {
                if (iscartadd) {
                    dashBoardActivity.quickOrderFragment.reloadCart()
                    dashBoardActivity.removeFragment(this@ProductViewFragment)
                } else {
                    dashBoardActivity.removeFragment(this@ProductViewFragment)
                }
            } else if (current == WishlistFragment().javaClass.name) {
                if (iswishlistchange) {
                    dashBoardActivity.wishlistFragment.reload()
                    dashBoardActivity.removeFragment(this@ProductViewFragment)
                } else {
                    dashBoardActivity.removeFragment(this@ProductViewFragment)
                }
            } else {
                dashBoardActivity.removeFragment(this@ProductViewFragment)
            }
        } else {
            // With an empty fragArray there is no screen to reload, so the fragment is only
            // removed.
            dashBoardActivity.removeFragment(this@ProductViewFragment)
        }
    }

    /**
     * Throws if the arguments are missing, if "key" does not hold a Products, if id is null, or
     * later if category or quantities is null.
     */
    fun load() {
        products = requireArguments().getSerializable("key") as Products
        isoutofstock = BaseUtils.nullCheckerInt(products.stock_available)==0
        binding.productName.text = BaseUtils.nullCheckerStr(products.name)
        productid = products.id!!
        // The first file is the main image; a null or empty list falls back to the default image.
        if (products.files != null) {
            if (products.files!!.isNotEmpty()) {
                UiUtils.loadImage(binding.productImage,products.files!![0])
            } else {
                UiUtils.loadDefaultImage(binding.productImage)
            }
        } else {
            UiUtils.loadDefaultImage(binding.productImage)
        }
        if (BaseUtils.nullCheckerStr(products.description).isEmpty()) {
            binding.desc.visibility = View.GONE
            binding.txtDesc.visibility = View.GONE
        } else {
            binding.desc.visibility = View.VISIBLE
            binding.txtDesc.visibility = View.VISIBLE
            binding.desc.setText(products.description)
        }
        // A brand_id of 0 hides the brand link, which keeps the brand click handler from reaching
        // brand_id!! with a null value.
        if (BaseUtils.nullCheckerInt(products.brand_id) != 0) {
            binding.brand.visibility = View.VISIBLE
            binding.brand.text = getString(R.string.see_more) + " " + products.brand.name + " " + getString(R.string.products)
            binding.productCategory.text = products.category!!.name + " - " + products.brand.name
        } else {
            binding.brand.visibility = View.GONE
            binding.productCategory.text = products.category!!.name
        }

        // Mark the pack sizes that are already in the cart
        if (sharedHelper.cartList.size > 0) {
            // Each cart line for this product marks the pack size with the same quantity id. For
            // example, a cart line with quantities.id 7, quantity 2 and id 15 sets that pack's
            // iscart to true, qty to 2 and cartid to 15. Pack sizes with no cart line keep the
            // values they arrived with.
            for (item in sharedHelper.cartList) {
                // product_id and productid are both nullable boxed values, so equals compares
                // their numbers, not references.
                if (item.product_id!!.equals(productid)) {
                    products.quantities!!.forEachIndexed { index, quantity ->
                        if (quantity.id == item.quantities!!.id) {
                            products.quantities!![index].iscart = true
                            products.quantities!![index].qty = item.quantity!!.toInt()
                            products.quantities!![index].cartid = item.id!!.toInt()
                        }
                    }
                }
            }
        } else {
            // With an empty cart every pack size is reset, so stale cart flags carried in the
            // argument are cleared.
            products.quantities!!.forEachIndexed { index, quantity ->
                products.quantities!![index].iscart = false
                products.quantities!![index].qty = 0
                quantity.cartid = 0
            }
        }

        // The wishlist icon exists only for logged-in users; when logged in, isWishlist picks the
        // filled or outlined heart.
        if (sharedHelper.loggedIn) {
            if(isWishlist()){
                binding.wishlist.visibility= View.VISIBLE
                UiUtils.imageviewDrawable(binding.wishlist, R.drawable.ic_baseline_favorite_24)
                UiUtils.imageViewTint(binding.wishlist, sharedHelper.primaryColor, null)
            }else{
                binding.wishlist.visibility= View.VISIBLE
                UiUtils.imageviewDrawable(binding.wishlist, R.drawable.ic_baseline_favorite_border_24)
                UiUtils.imageViewTint(binding.wishlist, sharedHelper.primaryColor, null)
            }
        }else{
            binding.wishlist.visibility= View.GONE
        }

        // A grid with span 1 lays out pack sizes as one vertical column.
        binding.packRecycler.layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
        // The adapter receives the activity and this fragment along with the marked quantities, so
        // it sees the cart state set above.
        binding.packRecycler.adapter = ProductQuantityAdapter(dashBoardActivity, this, requireContext(), products.quantities!!,products)


        // Both are called after the pack list is set up; addon fetches from the network while
        // multyImage uses only the loaded files.
        addon()
        multyImage()
    }

    /**
     * Fetches the how-to-use, FAQ, ingredient and why-buy sections for productid. Every header and
     * body is hidden first, so on error all stay hidden. On success only headers with data are
     * shown; bodies stay collapsed until the header toggles in listener open them.
     */
    private fun addon() {
        DialogUtils.showLoader(requireContext())
        viewModel.let {
            val data = it.getProductAddOn(
                    requireContext(),
                    productid!!
            )
            data?.observe(viewLifecycleOwner) { response ->
                DialogUtils.dismissLoader()
                if (response != null) {
                    if (response.error != null) {
                        if (response.error!!) {
                            binding.howtouse.visibility= View.GONE
                            binding.howtouseRelative.visibility= View.GONE
                            binding.ingredentRecycler.visibility= View.GONE
                            binding.ingredient.visibility= View.GONE
                            binding.faq.visibility= View.GONE
                            binding.faqRecycler.visibility= View.GONE
                            binding.whybuyRecycler.visibility= View.GONE
                            binding.whybuyTxt.visibility= View.GONE
                        } else {
                            binding.howtouse.visibility= View.GONE
                            binding.howtouseRelative.visibility= View.GONE
                            binding.ingredentRecycler.visibility= View.GONE
                            binding.ingredient.visibility= View.GONE
                            binding.faq.visibility= View.GONE
                            binding.faqRecycler.visibility= View.GONE
                            binding.whybuyRecycler.visibility= View.GONE
                            binding.whybuyTxt.visibility= View.GONE
                            UiUtils.cardViewBgColor(binding.howtouseRelative,sharedHelper.primaryColor,null)
                            // Gson leaves out null fields by default, so the JSON length counts
                            // only fields the server filled. The section appears only when more
                            // than two are set; with exactly two it stays hidden.
                            val howToUseJson = Gson().toJson(response.product_how_to_use)
                            val jsonObject = JSONObject(howToUseJson)
                            if (jsonObject.length()>2){
                                binding.howtouse.visibility= View.VISIBLE
                                binding.body.text = response.product_how_to_use.description
                                // A null file becomes an empty string, and then no image is loaded
                                // into img.
                                val file : String = response.product_how_to_use.file ?: ""
                                if (file != ""){
                                    UiUtils.loadImage(binding.img,file)
                                }
                            }
                            // response.data and each of its three lists are unwrapped with !!, so
                            // a success reply missing any of them throws here.
                            if (response.data!!.product_faq!!.size > 0) {
                                binding.faq.visibility= View.VISIBLE
                                binding.faqRecycler.layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
                                binding.faqRecycler.adapter = FaqAdapter(this@ProductViewFragment, requireContext(), response.data!!.product_faq!!)
                            }
                            if (response.data!!.product_ingredient!!.size > 0) {
                                binding.ingredient.visibility= View.VISIBLE
                                binding.ingredentRecycler.layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
                                binding.ingredentRecycler.adapter = IngredientAdaper(this@ProductViewFragment, requireContext(), response.data!!.product_ingredient!!)
                            }
                            if (response.data!!.product_why_buy!!.size > 0) {
                                binding.whybuyTxt.visibility= View.VISIBLE
                                binding.whybuyRecycler.layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
                                binding.whybuyRecycler.adapter = WhybuyAdapter(this@ProductViewFragment, requireContext(), response.data!!.product_why_buy!!)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter gets the full file list, including the first file already shown as the main
     * image.
     */
    private fun multyImage() {
        // The thumbnail strip is shown only for two or more files, since the first file is already
        // the main image; a null file list counts as none, as in load.
        if((products.files?.size ?: 0) >1) {
            binding.imageRecycler.visibility = View.VISIBLE
            binding.imageRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.imageRecycler.adapter = ImageAdapter(this@ProductViewFragment, requireContext(), products.files!!)
        }else{
            binding.imageRecycler.visibility = View.GONE
        }
    }

    /**
     * Scans sharedHelper.wishlist for the first entry whose product_id equals productid. The
     * return inside forEachIndexed leaves isWishlist itself, because the lambda is inlined. It
     * throws if the wishlist is null or a matching entry has no id.
     */
    private fun isWishlist(): Boolean {
        sharedHelper.wishlist!!.forEachIndexed { _, wishlist ->
            if (productid == wishlist.product_id) {
                wishlistid = wishlist.id!!
                return true
            }
        }
        // Reset so that a later delete never sends an id left from an earlier match.
        wishlistid = 0
        return false
    }
}
