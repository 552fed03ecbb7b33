/*
 * Shows the details of one order, which arrives as a serialized OrderData argument: amounts,
 * placed and delivered dates, GST, delivery charge, payment mode, an attached image, a four-step
 * status tracker and a product list grouped by category. onCreateView builds the binding, view
 * model and SharedHelper, then wires the listeners and finally calls load(), which replaces the
 * default orderdata and fills the views. The click handlers read orderdata only when clicked, so
 * they see the loaded order. Share and reorder each show a loader, observe LiveData from the view
 * model, dismiss the loader on each emission, then show the error message or act on success
 * through the host DashBoardActivity.
 */
package com.ev.standoutfit.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.adapter.OrderProductDetailsAdapter
import com.ev.standoutfit.databinding.FragmentOrderDetailBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.CommonResponse
import com.ev.standoutfit.responses.InvoiceResponse
import com.ev.standoutfit.responses.OrderData
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class OrderDetailFragment : Fragment() {
    //binding
    lateinit var binding: FragmentOrderDetailBinding
    lateinit var sharedHelper: SharedHelper
    var viewModel: ViewModel? = null
    /**
     * Starts as an empty OrderData and is replaced by load(). loadRecycler, getCatCount's caller
     * and the click handlers all read this field.
     */
    private var orderdata: OrderData = OrderData()
    /**
     * Set in onCreateView. The back and reorder handlers dereference it with !!.
     */
    var dashBoardActivity: DashBoardActivity? = null
    //lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        val root: View = binding.getRoot()
        // Scoped to this fragment, so the same ViewModel instance is returned while the fragment
        // lives.
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        // The cast throws if the host activity is not a DashBoardActivity.
        dashBoardActivity = activity as DashBoardActivity?
        listener()
        load()
        return root
    }

    //method
    fun load() {
        //getting data
        // The order comes only from the argument "key", and it must be a serializable OrderData. A
        // missing bundle makes requireArguments throw. A null or different value fails this cast.
        orderdata = requireArguments().getSerializable("key") as OrderData
        // This runs before the views are filled. It rewrites item category counts and sorts the
        // items, so the adapter gets the grouped order.
        loadRecycler()
        // track() changes colors only for statuses 1, 4, 5 and 6. Any other value leaves the
        // tracker as the layout defines it.
        track(BaseUtils.nullCheckerInt(orderdata.status))
        //setting data
        binding.orderid.text = orderdata.invoice
        // shopper must be non-null, or these lines throw.
        binding.shop.text = orderdata.shopper!!.name
        binding.shopmobile.text = orderdata.shopper!!.mobile
        // The field total is shown as the subtotal, grand_total goes to total2 and paid_amount
        // goes to total3. Each gets the currency prefix.
        val subTotal : String = Constants.Common.CURRENCY + UiUtils.formattedValues(orderdata.total)
        val total : String = Constants.Common.CURRENCY + UiUtils.formattedValues(orderdata.grand_total)
        val paid : String = Constants.Common.CURRENCY + UiUtils.formattedValues(orderdata.paid_amount)
        binding.subtotal.text = subTotal
        binding.total2.text = total
        binding.total3.text = paid
        var placedOn = getString(R.string.placed_on) + " : "
        // created_at must not be null.
        placedOn += BaseUtils.getFormattedDateUtc(
            orderdata.created_at!!,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "MMMM dd yyyy hh:mm aaa"
        )
        binding.placedOn.text = placedOn
        // Without a delivery time the whole delivery row is hidden, not left blank.
        if (orderdata.delivered_at != null) {
            var deliveryOn: String = getString(R.string.delivery_date_time) + " : "
            deliveryOn += BaseUtils.getFormattedDateUtc(
                orderdata.delivered_at!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMMM dd yyyy hh:mm aaa"
            )
            binding.deliveryOn.text = deliveryOn
        } else {
            binding.deliveryOn.visibility = View.GONE
        }
        //gst
        if (UiUtils.formattedValues(orderdata.gst) != "0.00") {
            val gstAmount: String =
                Constants.Common.CURRENCY + UiUtils.formattedValues(orderdata.gst_value)
            val per: String = getString(R.string.gst) + " (" + orderdata.gst + "%)"
            binding.linearGst.setVisibility(View.VISIBLE)
            binding.gstAmount.setText(gstAmount)
            binding.gstPer.setText(per)
        } else {
            binding.linearGst.setVisibility(View.GONE)
        }
        // A null file hides the image view. Otherwise UiUtils loads the image into it.
        if (orderdata.file != null) {
            binding.file.setVisibility(View.VISIBLE)
            UiUtils.loadImage(binding.file, orderdata.file)
        } else {
            binding.file.setVisibility(View.GONE)
        }
        // There is no else branch here. For a zero charge the delivery row keeps whatever
        // visibility the layout gives it.
        if (UiUtils.formattedValues(orderdata.charge_amount) != "0.00") {
            val charge: String =
                Constants.Common.CURRENCY + UiUtils.formattedValues(orderdata.charge_amount)
            binding.linearDeliverycharge.setVisibility(View.VISIBLE)
            binding.deliveryAmount.setText(charge)
        }
        //mode of payment
        if (orderdata.order_type.toString().toInt() == 1) {
            var mod: String = getString(R.string.payment_mode) + " : "
            mod += getString(R.string.upi)
            binding.payMode.setText(mod)
        } else if (orderdata.order_type.toString().toInt() == 2) {
            var mod: String = getString(R.string.payment_mode) + " : "
            mod += getString(R.string.cash_on_delivery)
            binding.payMode.setText(mod)
        } else if (orderdata.order_type.toString().toInt() == 3) {
            var mod: String = getString(R.string.payment_mode) + " : "
            mod += getString(R.string.card)
            binding.payMode.setText(mod)
        } else if (orderdata.order_type.toString().toInt() == 4) {
            var mod: String = getString(R.string.payment_mode) + " : "
            mod += getString(R.string.wallet)
            binding.payMode.setText(mod)
        } else if (orderdata.order_type.toString().toInt() == 5) {
            var mod: String = getString(R.string.payment_mode) + " : "
            mod += getString(R.string.wallet) + "+"
            binding.payMode.setText(mod)
        }
    }

    /**
     * The first pass stores in each item's category ccount how many items share its category name.
     * i counts in step with the loop, so items[i - 1] is the current item. For categories A, B, A
     * the counts become 2, 1, 2. The sort then puts items of the same category next to each other.
     */
    private fun loadRecycler() {
        var i = 0
        for (items in orderdata.items!!) {
            i++
            items.product!!.category!!.ccount = getCatCount(
                orderdata,
                orderdata.items!![i - 1].product!!.category!!.name
            )
        }
        //sorting
        if(orderdata.items!!.size > 1) {
            orderdata.items!!.sortBy { it.product!!.category!!.name }
        }
        //setting recyclerview
        binding.recyclerProducts.layoutManager =
            GridLayoutManager(requireContext(), 1, LinearLayoutManager.VERTICAL, false)
        binding.recyclerProducts.adapter = OrderProductDetailsAdapter(this,requireContext(),orderdata.items)
    }

    /**
     * Scans every item and counts those whose category name equals categoryName, so each call
     * costs one full pass. Kotlin's == on nullable strings also treats two null names as equal.
     * For names A, B, A and "A", the result is 2.
     */
    private fun getCatCount(orderdata: OrderData,categoryName: String?) : Int{
        var count = 0
        for (item in orderdata.items!!) {
            if (item.product!!.category!!.name == categoryName) count++
        }
        return count
    }

    fun listener() {
        //app theme color setting
        UiUtils.relativeLayoutBgColor(binding.linear, sharedHelper.getPrimaryColor(), null)
        UiUtils.buttonBgColor(binding.reorder,sharedHelper.getPrimaryColor(),null)
        UiUtils.textViewTextColor(binding.optxt,sharedHelper.getPrimaryColor(),null)
        UiUtils.setTextViewDrawableColor(binding.optxt,sharedHelper.getPrimaryColor(),null)
        binding.back.setOnClickListener {
            // Back asks the host activity to remove this fragment rather than popping a back stack
            // here.
            dashBoardActivity!!.removeFragment(this@OrderDetailFragment)
        }
        binding.share.setOnClickListener {
            // The loader stays up until the observer below receives a value.
            DialogUtils.showLoader(requireContext())
            // The order id must be non-null. Each click requests a fresh LiveData and adds another
            // observer to it.
            val liveData : LiveData<InvoiceResponse>? = viewModel?.getInvoice(requireContext(), orderdata.id!!)
            // Observing with viewLifecycleOwner stops delivery once this fragment's view is
            // destroyed.
            liveData?.observe(viewLifecycleOwner) { res: InvoiceResponse? ->
                DialogUtils.dismissLoader()
                if (res != null) {
                    //getting invoice
                    if (res.error == true) {
                        UiUtils.showSnack(binding.root, res.message!!)
                    } else if (res.error == false) {
                        // On success, the invoice text in res.data is offered to any app that
                        // accepts plain text through a system chooser.
                        val intent = Intent()
                        intent.setAction(Intent.ACTION_SEND)
                        intent.setType("text/plain")
                        intent.putExtra(Intent.EXTRA_TEXT, res.data)
                        startActivity(
                            Intent.createChooser(
                                intent,
                                getString(R.string.share_with)
                            )
                        )
                    }
                }
            }
        }
        binding.reorder.setOnClickListener {
            DialogUtils.showLoader(requireContext())
            // Uses the same loader and observer pattern as share, with the order id that must be
            // non-null.
            val liveData: LiveData<CommonResponse>? = viewModel?.reOrder(requireContext(), orderdata.id!!)
            liveData?.observe(viewLifecycleOwner) { res: CommonResponse? ->
                DialogUtils.dismissLoader()
                if (res != null) {
                    if (res.error == true) {
                        UiUtils.showSnack(binding.root, res.message!!)
                    } else if (res.error == false) {
                        // A successful reorder opens BasketFragment through the host activity.
                        dashBoardActivity!!.addFragment(BasketFragment(), null, -1, -1)
                    }
                }
            }
        }
    }

    /**
     * Colors four stages (placed, accepted, assigned, delivered) plus the three lines between
     * them. Reached stages get the primary color. Later stages get black text and grey tint.
     * Status 1 marks only placed, 4 adds accepted, 5 adds assigned and 6 marks all four.
     */
    private fun track(status: Int) {
        when (status) {
            1 -> {
                UiUtils.textViewTextColor(binding.txtOrderplaced,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.viewOrderplaced,sharedHelper.getPrimaryColor(),null)
                UiUtils.textViewTextColor(binding.txtOrderaccepted,null,R.color.black)
                UiUtils.viewBgTint(binding.line1,null,R.color.grey)
                UiUtils.viewBgTint(binding.viewOrderaccepted,null,R.color.grey)
                UiUtils.textViewTextColor(binding.txtOrderassigned,null,R.color.black)
                UiUtils.viewBgTint(binding.line2,null,R.color.grey)
                UiUtils.viewBgTint(binding.viewOrderassigned,null,R.color.grey)
                UiUtils.textViewTextColor(binding.txtOrderdelivered,null,R.color.black)
                UiUtils.viewBgTint(binding.line3,null,R.color.grey)
                UiUtils.viewBgTint(binding.viewOrderdelivered,null,R.color.grey)
            }
            4 -> {
                UiUtils.textViewTextColor(binding.txtOrderplaced,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.viewOrderplaced,sharedHelper.getPrimaryColor(),null)
                UiUtils.textViewTextColor(binding.txtOrderaccepted,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.line1,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.viewOrderaccepted,sharedHelper.getPrimaryColor(),null)
                UiUtils.textViewTextColor(binding.txtOrderassigned,null,R.color.black)
                UiUtils.viewBgTint(binding.line2,null,R.color.grey)
                UiUtils.viewBgTint(binding.viewOrderassigned,null,R.color.grey)
                UiUtils.textViewTextColor(binding.txtOrderdelivered,null,R.color.black)
                UiUtils.viewBgTint(binding.line3,null,R.color.grey)
                UiUtils.viewBgTint(binding.viewOrderdelivered,null,R.color.grey)
            }
            5 -> {
                // This sets the color with Color.parseColor directly, which throws
                // IllegalArgumentException if the stored primary color string cannot be parsed.
                binding.txtOrderplaced.setTextColor(Color.parseColor(sharedHelper.getPrimaryColor()))
                UiUtils.viewBgTint(binding.viewOrderplaced,sharedHelper.getPrimaryColor(),null)
                UiUtils.textViewTextColor(binding.txtOrderaccepted,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.line1,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.viewOrderaccepted,sharedHelper.getPrimaryColor(),null)
                UiUtils.textViewTextColor(binding.txtOrderassigned,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.line2,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.viewOrderassigned,sharedHelper.getPrimaryColor(),null)
                UiUtils.textViewTextColor(binding.txtOrderdelivered,null,R.color.black)
                UiUtils.viewBgTint(binding.line3,null,R.color.grey)
                UiUtils.viewBgTint(binding.viewOrderdelivered,null,R.color.grey)
            }
            // Status 6 is the only branch that colors the delivered stage and the last line.
            6 -> {
                UiUtils.textViewTextColor(binding.txtOrderplaced,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.viewOrderplaced,sharedHelper.getPrimaryColor(),null)
                UiUtils.textViewTextColor(binding.txtOrderaccepted,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.line1,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.viewOrderaccepted,sharedHelper.getPrimaryColor(),null)
                UiUtils.textViewTextColor(binding.txtOrderassigned,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.line2,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.viewOrderassigned,sharedHelper.getPrimaryColor(),null)
                UiUtils.textViewTextColor(binding.txtOrderdelivered,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.line3,sharedHelper.getPrimaryColor(),null)
                UiUtils.viewBgTint(binding.viewOrderdelivered,sharedHelper.getPrimaryColor(),null)
            }
        }
    }

    }
