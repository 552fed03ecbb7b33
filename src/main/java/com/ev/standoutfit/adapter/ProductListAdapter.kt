/*
 * Shows a list of products as cards in one of two layouts and lets the user change cart quantities
 * directly from the list. The constructor's view value fixes the layout for every row: 1 gives a
 * compact card sized from the home fragment's new-arrivals list, and 2 gives a full row with
 * price, quantity picker, banners and cart controls. onCreateViewHolder caches the shared helper,
 * the fragments and the activity-scoped view model, and onBindViewHolder then depends on them.
 * Cart changes go through the view model's addToCart. The observer writes the result back into the
 * product's quantity entries, rebinds the row and asks the activity to reload the cart.
 */
package com.ev.standoutfit.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.databinding.CardListproductsBinding
import com.ev.standoutfit.databinding.CardProducts1Binding
import com.ev.standoutfit.fragment.HomeFragment
import com.ev.standoutfit.fragment.ProductListFragment
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.fragment.SearchFragment
import com.ev.standoutfit.interface_.DialogCallBack
import com.ev.standoutfit.interface_.OnClickListener
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.Products
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

/**
 * The view argument selects the layout for all rows. fragment1 is needed when view is 1, for card
 * sizing. fragment2 is needed for banners and for recording the tapped position. fragment3 is
 * needed only when issearch is true. The list is read and also modified in place when cart
 * quantities change.
 */
class ProductListAdapter(
    var activity: DashBoardActivity, var view: Int, private var fragment1: HomeFragment?,
    private var fragment2: ProductListFragment?,
    private var fragment3: SearchFragment?, var context: Context, var list: ArrayList<Products>,
    private var issearch: Boolean,
) :
    RecyclerView.Adapter<ProductListAdapter.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls for a holder before binding
     * it, so the bind and click code can read it.
     */
    lateinit var sharedHelper: SharedHelper
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * Only read in this class, never written here; the closing "that's all" marker on the last row
     * appears only while it is true.
     */
    var isscroolcomplete: Boolean = false

    /**
     * The three fragment fields are copied from the nullable constructor arguments in
     * onCreateViewHolder and stay uninitialised when the matching argument is null.
     */
    lateinit var productListFragment: ProductListFragment
    private lateinit var searchFragment: SearchFragment
    private lateinit var homeFragment: HomeFragment
    /**
     * Obtained from the activity's ViewModelProvider, so every holder and every row share the one
     * instance scoped to the dashboard activity.
     */
    var viewModel: ViewModel? = null

    /**
     * Binds only the binding that matches the type it is given; for type 0 both bindings stay
     * null.
     */
    inner class ViewHolder(view: View, type: Int) : RecyclerView.ViewHolder(view) {
        var binding1: CardProducts1Binding? = null
        var binding2: CardListproductsBinding? = null

        init {
            when (type) {
                1 -> {
                    binding1 = CardProducts1Binding.bind(view)
                }

                2 -> {
                    binding2 = CardListproductsBinding.bind(view)
                }
            }
        }
    }

    /**
     * Repeats the same field setup each time a holder is created; repeating it is harmless because
     * the values come from the same constructor arguments and the same activity.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        sharedHelper = SharedHelper(context)
        dashBoardActivity = activity

        if (fragment1 != null) {
            homeFragment = fragment1!!
        }

        if (fragment2 != null) {
            productListFragment = fragment2!!
        }

        if (fragment3 != null) {
            searchFragment = fragment3!!
        }

        // ViewModelProvider returns the existing instance for the activity on later calls, so
        // calling it on each holder creation does not create new view models.
        viewModel = ViewModelProvider(dashBoardActivity)[ViewModel::class.java]
        when (viewType) {
            1 -> {
                return ViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.card_products1, parent, false), 1
                )
            }

            2 -> {
                return ViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.card_listproducts, parent, false),
                    2
                )
            }
        }
        // Reached only when view is neither 1 nor 2; that holder has no binding, and
        // onBindViewHolder has no branch for it.
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.card_products1, parent, false),
            0
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Branches on the adapter-wide layout choice rather than on the holder's type, which
        // always agree because getItemViewType returns the same value.
        when (view) {
            1 -> {
                // Makes the card a square one third of the new-arrivals list width. For example, a
                // 900 px wide list gives a 300 px wide card with a 300 px tall image.
                val layoutParams = holder.binding1!!.lin.layoutParams
                layoutParams.width = homeFragment.binding.newarrivals.width / 3
                holder.binding1!!.lin.layoutParams = layoutParams
                val imageLayoutParams = holder.binding1!!.imageViewbanner.layoutParams
                imageLayoutParams.height = homeFragment.binding.newarrivals.width / 3
                holder.binding1!!.imageViewbanner.layoutParams = imageLayoutParams
                holder.binding1!!.text.text = list[position].name

                UiUtils.textViewBgTint(
                    holder.binding1!!.offer, SharedHelper(context).primaryColor, null
                )
                // Only the first file is shown; a product with no files gets the default image.
                if (list[position].files!!.isNotEmpty()) {
                    UiUtils.loadImageWithCenterCrop(
                        holder.binding1!!.imageViewbanner,
                        list[position].files!![0]
                    )
                } else {
                    UiUtils.loadDefaultImage(holder.binding1!!.imageViewbanner)
                }

                // The badge is hidden when the formatted saving is "0.00". Otherwise it shows the
                // raw value plus the localized "off" text, for example "15% off".
                if (UiUtils.formattedValues(list[position].savedpercentage) != "0.00") {
                    holder.binding1!!.offer.visibility = View.VISIBLE
                    holder.binding1!!.offer.text =
                        list[position].savedpercentage + "% " + context.getString(R.string.off)
                } else {
                    holder.binding1!!.offer.visibility = View.GONE
                }

                // Opens the product page with the whole product serialized under "key".
                holder.binding1!!.root.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putSerializable("key", list[position])
                    dashBoardActivity.addFragment(ProductViewFragment(), bundle, -1, -1)
                }

                // Runs after the click listener is attached. setOnClickListener makes the root
                // clickable, so outOffStock must come later to set clickability for the card. With
                // no quantities the card is greyed and not clickable. With stock 0 it is greyed
                // but can still be opened.
                if (list[position].quantities!!.isEmpty()) {
                    outOffStock(holder.binding1!!, null, true, false)
                } else {
                    if (BaseUtils.nullCheckerInt(list[position].stock_available) == 0) {
                        outOffStock(holder.binding1!!, null, true, true)
                    } else {
                        outOffStock(holder.binding1!!, null, false, true)
                    }
                }
            }

            2 -> {
                UiUtils.plusMinus(holder.binding2!!.plus)
                UiUtils.plusMinus(holder.binding2!!.minus)

                UiUtils.textViewTextColor(
                    holder.binding2!!.qtyPm, SharedHelper(context).primaryColor, null
                )
                UiUtils.buttonBgColor(holder.binding2!!.add, SharedHelper(context).primaryColor, null)

                UiUtils.textViewBgTint(
                    holder.binding2!!.offer, SharedHelper(context).primaryColor, null
                )

                // Search results never show banners; the banner logic reads productListFragment,
                // which is set only when fragment2 was given.
                if (!issearch) {
                    loadMidBanner(holder.binding2!!, position)
                }

                holder.binding2!!.text.text = list[position].name

                // The brand label needs both a non-zero brand_id and a non-empty brand name;
                // otherwise it is removed from layout.
                if (BaseUtils.nullCheckerInt(list[position].brand_id) != 0 && list[position].brand!!.name!!.isNotEmpty()) {
                    holder.binding2!!.category.visibility = View.VISIBLE
                    holder.binding2!!.category.text = list[position].brand!!.name
                } else {
                    holder.binding2!!.category.visibility = View.GONE
                }

                if (list[position].files!!.isNotEmpty()) {
                    UiUtils.loadImageWithCenterCrop(
                        holder.binding2!!.imageViewbanner, list[position].files!![0]
                    )
                } else {
                    UiUtils.loadDefaultImage(holder.binding2!!.imageViewbanner)
                }

                if (UiUtils.formattedValues(list[position].savedpercentage) != "0.00") {
                    holder.binding2!!.offer.visibility = View.VISIBLE
                    holder.binding2!!.offer.text =
                        list[position].savedpercentage + "% " + context.getString(R.string.off)
                } else {
                    holder.binding2!!.offer.visibility = View.GONE
                }

                // Both the image and the title open the product page through movePage, which also
                // records the position.
                holder.binding2!!.imageViewbanner.setOnClickListener {
                    movePage(position)
                }

                holder.binding2!!.text.setOnClickListener {
                    movePage(position)
                }

                // display 1 means the product is shown with an availability window instead of cart
                // controls. display 0 shows either an enquiry button or the add/plus/minus
                // controls.
                if (BaseUtils.nullCheckerInt(list[position].display) == 1) {
                    holder.binding2!!.addRemoveLinear.visibility = View.GONE
                    holder.binding2!!.add.visibility = View.GONE
                    holder.binding2!!.availableLinear.visibility = View.VISIBLE

                    // Each time is passed with input pattern HH:mm:ss and output pattern hh:mm aa,
                    // and the two results are joined with " - ".
                    holder.binding2!!.time.text =
                        BaseUtils.getFormattedDate(
                            list[position].available_from_time.toString(), "HH:mm:ss", "hh:mm aa"
                        ) + " - " + BaseUtils.getFormattedDate(
                            list[position].available_to_time.toString(), "HH:mm:ss", "hh:mm aa"
                        )
                } else if (BaseUtils.nullCheckerInt(list[position].display) == 0) {
                    // An enquiry product reuses the add button with enquiry text and opens the
                    // enquiry dialog; a positive result is shown as a snackbar with the returned
                    // text.
                    if (BaseUtils.nullCheckerInt(list[position].enquiry) == 1) {
                        holder.binding2!!.addRemoveLinear.visibility = View.GONE
                        holder.binding2!!.availableLinear.visibility = View.GONE
                        holder.binding2!!.add.visibility = View.VISIBLE
                        holder.binding2!!.add.text = context.getString(R.string.enquiry)

                        holder.binding2!!.add.setOnClickListener {
                            DialogUtils.showEnquiryDialog(
                                list[position].id!!,
                                dashBoardActivity,
                                context,
                                object :
                                    DialogCallBack {
                                    @SuppressLint("SetTextI18n")
                                    override fun onPositiveClick(value: String) {
                                        UiUtils.showSnack(holder.binding2!!.root, value)
                                    }

                                    override fun onNegativeClick() {}
                                })
                        }
                    } else if (BaseUtils.nullCheckerInt(list[position].enquiry) == 0) {
                        holder.binding2!!.addRemoveLinear.visibility = View.GONE
                        holder.binding2!!.availableLinear.visibility = View.GONE
                        holder.binding2!!.add.visibility = View.VISIBLE
                        holder.binding2!!.add.text = context.getString(R.string.add)

                        // Read from the shop profile on each bind. A maxQuantity of 0 means no
                        // limit, because every limit check below also requires maxQuantity != 0.
                        val stockOption =
                            BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.stock_option)
                        val maxQuantity =
                            BaseUtils.nullCheckerInt(sharedHelper.shopWebData.profile.max_quantity)

                        // Stock option 1 also checks the stock of the selected quantity
                        holder.binding2!!.add.setOnClickListener {
                            // Stock option values other than 0 and 1 make the add button do
                            // nothing.
                            when (stockOption) {
                                0 -> {
                                    // The check is "current >= max", so at current == max no more
                                    // is allowed. For example, with max 5 and 5 in the cart the
                                    // request for 6 is refused. Under option 1 that case falls to
                                    // the final else and shows the out-of-stock message instead.
                                    if (holder.binding2!!.qtyPm.text.toString()
                                            .toInt() >= maxQuantity && maxQuantity != 0
                                    ) {
                                        UiUtils.showSnack(
                                            holder.binding2!!.root,
                                            context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                        )
                                    } else {
                                        addClickStart(holder.binding2!!, position)
                                    }
                                }

                                // With max 5, stock 10 and 3 in the cart, 3 > 5 is false and 5 > 3
                                // is true, and then 3 < 10, so the add goes ahead. With max 0,
                                // only the stock check applies: 4 in the cart and stock 4 shows
                                // the out-of-stock message.
                                1 -> {
                                    if (holder.binding2!!.qtyPm.text.toString()
                                            .toInt() > maxQuantity && maxQuantity != 0
                                    ) {
                                        UiUtils.showSnack(
                                            holder.binding2!!.root,
                                            context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                        )
                                    } else if (maxQuantity == 0 || maxQuantity > holder.binding2!!.qtyPm.text.toString()
                                            .toInt()
                                    ) {
                                        // The stock is taken from the quantity entry at sqtyindex,
                                        // so sqtyindex must be set and must point at the selected
                                        // quantity.
                                        if (holder.binding2!!.qtyPm.text.toString().toInt()
                                            < list[position].quantities!![list[position].sqtyindex!!].stock.toString()
                                                .toInt()
                                        ) {
                                            addClickStart(holder.binding2!!, position)
                                        } else {
                                            UiUtils.showSnack(
                                                holder.binding2!!.root,
                                                sharedHelper.shopWebData.outofstock_message!!
                                            )
                                        }
                                    } else {
                                        UiUtils.showSnack(
                                            holder.binding2!!.root,
                                            sharedHelper.shopWebData.outofstock_message!!
                                        )
                                    }
                                }
                            }
                        }

                        // The plus button applies exactly the same limit and stock rules as the
                        // add button. It differs only in the request helper it calls.
                        holder.binding2!!.plus.setOnClickListener {
                            when (stockOption) {
                                0 -> {
                                    if (holder.binding2!!.qtyPm.text.toString()
                                            .toInt() >= maxQuantity && maxQuantity != 0
                                    ) {
                                        UiUtils.showSnack(
                                            holder.binding2!!.root,
                                            context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                        )
                                    } else {
                                        plusClickStart(holder.binding2!!, position)
                                    }
                                }

                                1 -> {
                                    if (holder.binding2!!.qtyPm.text.toString()
                                            .toInt() > maxQuantity && maxQuantity != 0
                                    ) {
                                        UiUtils.showSnack(
                                            holder.binding2!!.root,
                                            context.getString(R.string.sorry_you_cannot_add_more_quantity)
                                        )
                                    } else if (maxQuantity == 0 || maxQuantity > holder.binding2!!.qtyPm.text.toString()
                                            .toInt()
                                    ) {
                                        if (holder.binding2!!.qtyPm.text.toString().toInt()
                                            < list[position].quantities!![list[position].sqtyindex!!].stock.toString()
                                                .toInt()
                                        ) {
                                            plusClickStart(holder.binding2!!, position)
                                        } else {
                                            UiUtils.showSnack(
                                                holder.binding2!!.root,
                                                sharedHelper.shopWebData.outofstock_message!!
                                            )
                                        }
                                    } else {
                                        UiUtils.showSnack(
                                            holder.binding2!!.root,
                                            sharedHelper.shopWebData.outofstock_message!!
                                        )
                                    }
                                }
                            }
                        }

                        // At 1, the decrement is sent as a delete (new count 0). Above 1 it is an
                        // ordinary decrement. At 0 the tap is ignored.
                        holder.binding2!!.minus.setOnClickListener {
                            if (holder.binding2!!.qtyPm.text.toString().toInt() == 1) {
                                minusClickStart(holder.binding2!!, position, true)
                            } else if (holder.binding2!!.qtyPm.text.toString().toInt() > 0) {
                                minusClickStart(holder.binding2!!, position, false)
                            }
                        }
                    }
                }

                // Only the quantity entry whose id equals sqtyid fills the unit text, prices and
                // cart state. Because this loop runs after the display and enquiry branches, the
                // visibility it sets for that entry is what stays on screen. The qtyPm text
                // written here is what every cart button reads when tapped.
                list[position].quantities!!.forEach { qty ->
                    if (qty.id == list[position].sqtyid) {
                        holder.binding2!!.qty.text =
                            qty.quantity.toString() + " " + qty.product_unit!!.name
                        // Without an offer only the full amount shows, in black. With an offer,
                        // price1 shows the offer price and price2 shows the full amount in red
                        // with a strike-through background.
                        if (UiUtils.formattedValues(qty.offer_price) == "0.00") {
                            holder.binding2!!.price1.visibility = View.VISIBLE
                            holder.binding2!!.price2.visibility = View.GONE
                            holder.binding2!!.price1.text = Constants.Common.CURRENCY + qty.amount
                            holder.binding2!!.price1.setTextColor(
                                context.resources.getColor(
                                    R.color.black, null
                                )
                            )
                        } else {
                            holder.binding2!!.price1.visibility = View.VISIBLE
                            holder.binding2!!.price2.visibility = View.VISIBLE
                            holder.binding2!!.price1.text =
                                Constants.Common.CURRENCY + qty.offer_price
                            holder.binding2!!.price1.setTextColor(
                                context.resources.getColor(
                                    R.color.black, null
                                )
                            )

                            holder.binding2!!.price2.text = Constants.Common.CURRENCY + qty.amount
                            holder.binding2!!.price2.setTextColor(
                                context.resources.getColor(
                                    R.color.red, null
                                )
                            )
                            holder.binding2!!.price2.background =
                                AppCompatResources.getDrawable(context, R.drawable.line_strike)
                        }


                        // A quantity already in the cart shows the plus/minus row with its count.
                        // Otherwise the count resets to "0" and the add button shows.
                        if (qty.iscart == true) {
                            holder.binding2!!.availableLinear.visibility = View.GONE
                            holder.binding2!!.add.visibility = View.GONE
                            holder.binding2!!.addRemoveLinear.visibility = View.VISIBLE
                            holder.binding2!!.qtyPm.text = qty.qty.toString()
                        } else {
                            holder.binding2!!.availableLinear.visibility = View.GONE
                            holder.binding2!!.addRemoveLinear.visibility = View.GONE
                            holder.binding2!!.qtyPm.text = "0"
                            holder.binding2!!.add.visibility = View.VISIBLE
                        }
                    }
                }

                // Called after all listeners are attached, so outOffStock's clickability settings
                // are the final ones for the row.
                qtyLoad(holder.binding2!!, position)

                // Shown only on the last row of a list longer than five items once
                // isscroolcomplete is set. For example, with 10 items only position 9 qualifies.
                if (list.size == position + 1 && list.size > 5 && isscroolcomplete) {
                    holder.binding2!!.thatsAll.visibility = View.VISIBLE
                } else {
                    holder.binding2!!.thatsAll.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Every row gets the same type, taken from the constructor's view value; values other than 1
     * or 2 map to 0.
     */
    override fun getItemViewType(position: Int): Int {
        when (view) {
            1 -> {
                return 1
            }

            2 -> {
                return 2
            }
        }

        return 0
    }

    /**
     * Saves the tapped position on the search or product-list fragment, chosen by issearch, before
     * opening the product page.
     */
    private fun movePage(position: Int) {
        if (issearch) {
            searchFragment.lpos = position
        } else {
            productListFragment.lpos = position
        }

        val bundle = Bundle()
        bundle.putSerializable("key", list[position])
        dashBoardActivity.addFragment(ProductViewFragment(), bundle, -1, -1)
    }

    /**
     * Row 0 can show a category or subcategory banner. Later rows can show a "productmiddle"
     * banner at every newarrival_count-th position. Banners are matched by title and by the ids
     * held on productListFragment. A banner with an empty file hides the card.
     */
    private fun loadMidBanner(binding: CardListproductsBinding, position: Int) {
        if (position == 0) {
            if (productListFragment.issubcategory) {
                sharedHelper.banners!!.forEach { banner ->
                    if (banner.title.equals("subcategory") && banner.link_id == productListFragment.subcategoryid) {
                        if (banner.file!!.isNotEmpty()) {
                            binding.card.visibility = View.VISIBLE
                            UiUtils.loadImageWithCenterCrop(binding.banner, banner.file)
                        } else {
                            binding.card.visibility = View.GONE
                        }
                    }
                }
            } else if (productListFragment.iscategory) {
                sharedHelper.banners!!.forEach { banner ->
                    if (banner.title.equals("category") && banner.category_id == productListFragment.subcategoryid) {
                        if (banner.file!!.isNotEmpty()) {
                            binding.card.visibility = View.VISIBLE
                            UiUtils.loadImageWithCenterCrop(binding.banner, banner.file)
                        } else {
                            binding.card.visibility = View.GONE
                        }
                    }
                }
            }
        } else if (BaseUtils.nullCheckerInt(sharedHelper.shopWebData.newarrival_count) != 0 &&
            (position + BaseUtils.nullCheckerInt(sharedHelper.shopWebData.newarrival_count)) % BaseUtils.nullCheckerInt(
                sharedHelper.shopWebData.newarrival_count
            ) == 0
        ) {
            if (productListFragment.issubcategory) {
                sharedHelper.banners!!.forEach { banner ->
                    if (banner.title.equals("productmiddle") && banner.link_id == productListFragment.subcategoryid) {
                        if (banner.file!!.isNotEmpty()) {
                            binding.card.visibility = View.VISIBLE
                            UiUtils.loadImageWithCenterCrop(binding.banner, banner.file)
                        } else {
                            binding.card.visibility = View.GONE
                        }
                    }
                }
            } else if (productListFragment.iscategory) {
                sharedHelper.banners!!.forEach { banner ->
                    if (banner.title.equals("productmiddle") && banner.category_id == productListFragment.categoryid) {
                        if (banner.file!!.isNotEmpty()) {
                            binding.card.visibility = View.VISIBLE
                            UiUtils.loadImageWithCenterCrop(binding.banner, banner.file)
                        } else {
                            binding.card.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            binding.card.visibility = View.GONE
        }
    }

    /**
     * The quantity count decides the row mode. With more than one quantity, a dropdown picker is
     * enabled. With exactly one, the picker is disabled. With none, prices are hidden and the row
     * is marked out of stock.
     */
    private fun qtyLoad(binding: CardListproductsBinding, position: Int) {
        if (list[position].quantities!!.size > 1) {
            binding.qty.isEnabled = true
            UiUtils.textviewImgDrawable(
                binding.qty, R.drawable.ic_baseline_arrow_drop_down_24, "end"
            )
            binding.qty.setOnClickListener {
                DialogUtils.showQuantityDialog(
                    context,
                    list[position].name.toString(),
                    list[position].quantities,
                    object : OnClickListener {
                        // Stores the chosen quantity's id and index on the product and rebinds the
                        // row, so prices, cart state and stock checks follow the new choice.
                        override fun onClickItem(id: Int, index: Int) {
                            list[position].sqtyid = id
                            list[position].sqtyindex = index
                            notifyItemChanged(position)
                        }
                    })
            }
            // The product-level stock_available flag, not the selected quantity's stock, decides
            // the greyed state here.
            if (BaseUtils.nullCheckerInt(list[position].stock_available) == 0) {
                outOffStock(null, binding, true, true)
            } else {
                outOffStock(null, binding, false, true)
            }
        } else if (list[position].quantities!!.size == 1) {
            binding.qty.isEnabled = false
            UiUtils.textviewImgDrawable(binding.qty, null, "")
            if (BaseUtils.nullCheckerInt(list[position].stock_available) == 0) {
                outOffStock(null, binding, true, true)
            } else {
                outOffStock(null, binding, false, true)
            }
        } else if (list[position].quantities!!.isEmpty()) {
            // INVISIBLE rather than GONE keeps the price space, so the row height does not change.
            binding.price1.visibility = View.INVISIBLE
            binding.price2.visibility = View.INVISIBLE
            binding.qty.text = context.getText(R.string.empty)
            binding.qty.isEnabled = false
            binding.qty.setCompoundDrawables(null, null, null, null)
            // isqty false also disables opening the product page from this row.
            outOffStock(null, binding, true, false)
        }
    }

    /**
     * value true marks the row out of stock and false restores it. isqty controls whether the card
     * can still be opened. Exactly one binding is expected to be non-null; if both are given,
     * binding1 is handled.
     */
    private fun outOffStock(
        binding1: CardProducts1Binding?,
        binding2: CardListproductsBinding?,
        value: Boolean,
        isqty: Boolean,
    ) {
        // Out of stock: the image and badge are dimmed to half opacity, and the out-of-stock
        // message is shown in the primary color.
        if (value) {
            if (binding1 != null) {
                binding1.root.isClickable = isqty
                binding1.imageViewbanner.alpha = 0.5F
                binding1.offer.alpha = 0.5F
                UiUtils.textViewTextColor(binding1.oos, SharedHelper(context).primaryColor, null)
                binding1.oos.text = sharedHelper.shopWebData.outofstock_message
                binding1.oos.visibility = View.VISIBLE
            } else if (binding2 != null) {
                // All cart controls lose clickability no matter what isqty says; only the root,
                // image and title follow isqty.
                binding2.root.isClickable = isqty
                binding2.imageViewbanner.isClickable = isqty
                binding2.text.isClickable = isqty
                binding2.add.isClickable = false
                binding2.plus.isClickable = false
                binding2.minus.isClickable = false
                binding2.qty.isClickable = false
                binding2.linear2.alpha = 0.5F
                binding2.imageViewbanner.alpha = 0.5F
                binding2.offer.alpha = 0.5F
                UiUtils.textViewTextColor(binding2.oos, SharedHelper(context).primaryColor, null)
                binding2.oos.text = sharedHelper.shopWebData.outofstock_message
                binding2.oos.visibility = View.VISIBLE
            }
        } else {
            // In stock: opacity goes back to full, and the message text is still set but the view
            // is removed from layout.
            if (binding1 != null) {
                binding1.root.isClickable = isqty
                binding1.imageViewbanner.alpha = 1.0F
                binding1.offer.alpha = 1.0F
                UiUtils.textViewTextColor(binding1.oos, SharedHelper(context).primaryColor, null)
                binding1.oos.text = sharedHelper.shopWebData.outofstock_message
                binding1.oos.visibility = View.GONE
            } else if (binding2 != null) {
                binding2.root.isClickable = isqty
                binding2.imageViewbanner.isClickable = isqty
                binding2.text.isClickable = isqty
                // Cart controls become clickable again here, because a recycled row may have been
                // disabled by an earlier out-of-stock bind.
                binding2.add.isClickable = true
                binding2.plus.isClickable = true
                binding2.minus.isClickable = true
                binding2.qty.isClickable = true
                binding2.linear2.alpha = 1.0F
                binding2.imageViewbanner.alpha = 1.0F
                binding2.offer.alpha = 1.0F
                UiUtils.textViewTextColor(binding2.oos, SharedHelper(context).primaryColor, null)
                binding2.oos.text = sharedHelper.shopWebData.outofstock_message
                binding2.oos.visibility = View.GONE
            }
        }
    }

    /**
     * Sends a request for one more than the shown count; from the add button the shown count is 0,
     * so the request is for 1.
     */
    @SuppressLint("SetTextI18n")
    private fun addClickStart(binding: CardListproductsBinding, position: Int) {
        UiUtils.txtBtnLoadingStart(binding.add)
        val data = viewModel?.addToCart(
            context,
            binding.qtyPm.text.toString().toInt() + 1,
            list[position].sqtyid,
            list[position].id
        )
        // Observed with the activity as lifecycle owner. The loading state ends on any response,
        // but the list changes only when error is present and false.
        data?.observe(dashBoardActivity) { response ->
            UiUtils.txtBtnLoadingEnd(binding.add, this.context.getString(R.string.add))
            if (response != null && response.error != null) {
                if (response.error!!) {
                    UiUtils.showSnack(binding.root, response.message!!)
                } else {
                    // The after-add message shows only when the shop has configured a non-empty
                    // one.
                    if (BaseUtils.nullCheckerStr(sharedHelper.shopWebData.afteraddcart).isNotEmpty()) {
                        UiUtils.showSnack(binding.root, sharedHelper.shopWebData.afteraddcart!!)
                    }

                    // A guest has no account cart, so the cart id from the response is kept as the
                    // temporary cart id.
                    if (!sharedHelper.loggedIn) {
                        sharedHelper.setCartIdTemp(response.addcart_data!!.cart_id.toString())
                    }

                    // Marks only the selected quantity as in the cart with the new count. The
                    // following notifyItemChanged rebinds the row, which then shows the plus/minus
                    // controls.
                    list[position].quantities!!.forEachIndexed { index, qty ->
                        if (qty.id == list[position].sqtyid) {
                            list[position].quantities!![index].iscart = true
                            list[position].quantities!![index].qty =
                                binding.qtyPm.text.toString().toInt() + 1
                            list[position].quantities!![index].cartid = 0
                        }
                    }

                    notifyItemChanged(position)
                    // Reloads the cart in the activity after the row is updated locally.
                    dashBoardActivity.getCart()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun plusClickStart(binding: CardListproductsBinding, position: Int) {
        // The button stays off while the request runs; the observer ends the loading state and
        // restores the plus icon.
        binding.plus.isEnabled = false
        // Same request as addClickStart, one above the shown count. The count itself is updated
        // only after a successful response.
        val data = viewModel?.addToCart(
            context,
            binding.qtyPm.text.toString().toInt() + 1,
            list[position].sqtyid,
            list[position].id
        )
        data?.observe(dashBoardActivity) { response ->
            UiUtils.imgBtnLoadingEnd(binding.plus, R.drawable.ic_baseline_add_24)
            if (response != null && response.error != null) {
                if (response.error!!) {
                    UiUtils.showSnack(binding.root, response.message!!)
                } else {
                    if (!sharedHelper.loggedIn) {
                        sharedHelper.setCartIdTemp(response.addcart_data!!.cart_id.toString())
                    }

                    list[position].quantities!!.forEachIndexed { index, qty ->
                        if (qty.id == list[position].sqtyid) {
                            list[position].quantities!![index].iscart = true
                            list[position].quantities!![index].qty =
                                binding.qtyPm.text.toString().toInt() + 1
                            // Here the cart id stored on the quantity is the product id, while
                            // addClickStart stores 0.
                            list[position].quantities!![index].cartid = list[position].id!!
                        }
                    }
                    notifyItemChanged(position)
                    dashBoardActivity.getCart()
                }
            }
        }
    }

    /**
     * Sends one less than the shown count. isdelete is true when that result is 0.
     */
    @SuppressLint("SetTextI18n")
    private fun minusClickStart(binding: CardListproductsBinding, position: Int, isdelete: Boolean) {
        binding.minus.isEnabled = false
        val data = viewModel?.addToCart(
            context,
            binding.qtyPm.text.toString().toInt() - 1,
            list[position].sqtyid,
            list[position].id
        )
        data?.observe(dashBoardActivity) { response ->
            UiUtils.imgBtnLoadingEnd(binding.minus, R.drawable.ic_baseline_remove_24)
            if (response != null && response.error != null) {
                if (response.error!!) {
                    UiUtils.showSnack(binding.root, response.message!!)
                } else {
                    if (!sharedHelper.loggedIn) {
                        // When the new count is 0, the temporary cart id is left as it was, not
                        // overwritten from the response.
                        if (binding.qtyPm.text.toString().toInt() - 1 != 0) {
                            sharedHelper.setCartIdTemp(response.addcart_data!!.cart_id.toString())
                        }
                    }

                    // A delete clears the in-cart flag and cart id, so the rebind shows the add
                    // button again. A plain decrement keeps the item in the cart with the lower
                    // count.
                    if (isdelete) {
                        list[position].quantities!!.forEachIndexed { index, qty ->
                            if (qty.id == list[position].sqtyid) {
                                list[position].quantities!![index].iscart = false
                                list[position].quantities!![index].qty =
                                    binding.qtyPm.text.toString().toInt() - 1
                                list[position].quantities!![index].cartid = 0
                            }
                        }
                       notifyItemChanged(position)
                        dashBoardActivity.getCart()
                    } else {
                        list[position].quantities!!.forEachIndexed { index, qty ->
                            if (qty.id == list[position].sqtyid) {
                                list[position].quantities!![index].iscart = true
                                list[position].quantities!![index].qty =
                                    binding.qtyPm.text.toString().toInt() - 1
                                list[position].quantities!![index].cartid = list[position].id!!
                            }
                        }
                        notifyItemChanged(position)
                        dashBoardActivity.getCart()
                    }
                }
            }
        }
    }
}
