/*
 * Shows the wishlist fetched through the shared ViewModel as a one-column list inside the
 * dashboard activity, and lets the user swipe an item to delete it. onCreateView wires the back
 * handling and buttons, then reload starts getWishlist, which stores the response in SharedHelper,
 * builds the adapter from it and attaches the swipe helper once. deleteWishlist removes an item on
 * the server, mirrors the change in the adapter and SharedHelper, and sets ischange. When leaving,
 * that flag decides whether a ProductViewFragment at the end of the dashboard's fragArray is
 * reloaded first.
 */
package com.ev.standoutfit.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.adapter.WishlistAdapter
import com.ev.standoutfit.databinding.FragmentWishlistBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.others.SwipeHelper
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class WishlistFragment : Fragment() {
    lateinit var binding: FragmentWishlistBinding
    lateinit var viewModel: ViewModel
    lateinit var sharedHelper: SharedHelper
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * Stays true until the first load that returns items, so the swipe helper is attached to the
     * RecyclerView only once; without it each retry with items would attach another helper.
     */
    private var isfirst = true
    private lateinit var wishlistAdapter: WishlistAdapter
    /**
     * Set to true only after a successful delete; back handling then calls the product view's load
     * before leaving.
     */
    var ischange = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWishlistBinding.inflate(inflater, container, false)
        val view = binding.root

        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        // The cast requires the host to be DashBoardActivity; any other host throws
        // ClassCastException here.
        dashBoardActivity = activity as DashBoardActivity

        // Bound to viewLifecycleOwner, so the callback is removed with this view. It reloads the
        // product view if needed, then disables itself in both branches, so this press is consumed
        // and the next press reaches the activity's remaining back handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (ischange) {
                        // isNotEmpty guards last(), which would throw on an empty fragArray; the
                        // last entry's tag is matched against the ProductViewFragment class name.
                        if (dashBoardActivity.fragArray.isNotEmpty() && dashBoardActivity.fragArray.last().fragment.tag == ProductViewFragment().javaClass.name) {
                            dashBoardActivity.productViewFragment.load()
                        }
                        this.isEnabled = false
                    } else {
                        this.isEnabled = false
                    }
                }
            })

        listener()

        binding.header.name.visibility = View.VISIBLE
        binding.header.name.text = getString(R.string.wishlist)
        dashBoardActivity.updateBadges(binding.header)
        // The adapter and swipe helper exist only after this load returns items.
        reload()

        return view
    }

    /**
     * Colors come from the primary color stored in SharedHelper; retry refetches, while back and
     * start shopping share backAction.
     */
    fun listener() {
        UiUtils.relativeLayoutBgColor(binding.header.linear, sharedHelper.getPrimaryColor(), null)
        UiUtils.buttonBgColor(binding.retry, sharedHelper.getPrimaryColor(), null)
        UiUtils.buttonBgColor(
            binding.startshopping,
            sharedHelper.getPrimaryColor(),
            null
        )
        UiUtils.textViewTextColor(binding.emprtTxt1, sharedHelper.getPrimaryColor(), null)
        UiUtils.textViewTextColor(binding.emptyTxt, sharedHelper.getPrimaryColor(), null)

        // Hooks the header search field up to the dashboard's search handling
        dashBoardActivity.searchTopLoad(binding.header.searchHome)

        binding.back.setOnClickListener { backAction() }

        binding.retry.setOnClickListener { getWishlist() }

        binding.startshopping.setOnClickListener { backAction() }
    }

    /**
     * Same product-view check as the system back callback, but the fragment is removed through the
     * dashboard in every branch, with or without ischange.
     */
    private fun backAction() {
        if (ischange) {
            if (dashBoardActivity.fragArray.isNotEmpty() && dashBoardActivity.fragArray.last().fragment.tag == ProductViewFragment().javaClass.name) {
                dashBoardActivity.productViewFragment.load()
                dashBoardActivity.removeFragment(this@WishlistFragment)
            } else {
                dashBoardActivity.removeFragment(this@WishlistFragment)
            }
        } else {
            dashBoardActivity.removeFragment(this@WishlistFragment)
        }
    }

    fun reload() {
        getWishlist()
    }

    /* This method is responsible for getting wishlist items from API */
    private fun getWishlist() {
        // The loader is dismissed first in the callback, so a null result still clears it before
        // returning.
        DialogUtils.showLoader(requireContext())
        viewModel.getWishList(requireContext())
            ?.observe(viewLifecycleOwner, label@{ data ->
                DialogUtils.dismissLoader()
                data ?: return@label

                // A null error flag leaves the screen unchanged. error false with items shows the
                // list; error true or an empty list shows the empty state and clears the stored
                // wishlist. For example, 3 items give a 3-row list and 0 items give the empty
                // view.
                if (data.error != null) {
                    if (!data.error!!) {
                        if (data.wishlistdata!!.size > 0) {
                            sharedHelper.setWishlist(data.wishlistdata!!)
                            binding.emptywishlist.visibility = View.GONE
                            binding.recyclerWishlist.visibility = View.VISIBLE
                            binding.recyclerWishlist.layoutManager =
                                GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
                            // A fresh adapter over sharedHelper.wishlist, just stored from the
                            // response, replaces any earlier one on each load with items.
                            wishlistAdapter = WishlistAdapter(
                                this,
                                requireContext(),
                                sharedHelper.wishlist
                            )
                            binding.recyclerWishlist.adapter = wishlistAdapter

                            if (isfirst) {
                                isfirst = false
                                // The single underlay button passes the swiped position to
                                // deleteWishlist.
                                object : SwipeHelper(requireContext(), binding.recyclerWishlist) {
                                    override fun instantiateUnderlayButton(
                                        viewHolder: RecyclerView.ViewHolder,
                                        underlayButtons: ArrayList<UnderlayButton>
                                    ) {
                                        val deleteColor =
                                            Color.parseColor(sharedHelper.getPrimaryColor())
                                        val click =
                                            UnderlayButtonClickListener { pos ->
                                                deleteWishlist(
                                                    pos
                                                )
                                            }
                                        val delete = UnderlayButton(
                                            "Delete",
                                            R.drawable.ic_baseline_delete_24,
                                            deleteColor,
                                            click
                                        )

                                        underlayButtons.add(delete)
                                    }
                                }.attachSwipe()
                            }
                        } else {
                            binding.emptywishlist.visibility = View.VISIBLE
                            binding.recyclerWishlist.visibility = View.GONE
                            sharedHelper.setWishlist(ArrayList())
                        }
                    } else {
                        binding.emptywishlist.visibility = View.VISIBLE
                        binding.recyclerWishlist.visibility = View.GONE
                        sharedHelper.setWishlist(ArrayList())
                    }
                }
            })

    }

    /* This method is responsible for deleting a single item from wishlist */
    fun deleteWishlist(pos: Int) {
        DialogUtils.showLoader(requireContext())
        // pos indexes the adapter's list, and the id is read before the request, so the server
        // delete targets the swiped item.
        val id = wishlistAdapter.list[pos].id!!
        viewModel.deleteWishList(requireContext(), id)?.observe(viewLifecycleOwner, label@{ data ->
            DialogUtils.dismissLoader()
            data ?: return@label
            if (data.error != null) {
                if (data.error!!) {
                    // On failure the list stays unchanged and the server's message is shown.
                    UiUtils.showSnack(binding.root, data.message!!)
                } else {
                    // On success the item at pos is removed, the trimmed list is stored in
                    // SharedHelper, and ischange is set for back handling. Example: deleting
                    // position 0 of a one-item list leaves size 0, which switches to the empty
                    // view below.
                    ischange = true
                    wishlistAdapter.list.removeAt(pos)
                    sharedHelper.setWishlist(wishlistAdapter.list)
                    wishlistAdapter.notifyItemRemoved(pos)
                    wishlistAdapter.notifyDataSetChanged()
                    if (sharedHelper.wishlist.size == 0) {
                        binding.emptywishlist.visibility = View.VISIBLE
                        binding.recyclerWishlist.visibility = View.GONE
                        sharedHelper.setWishlist(ArrayList())
                    }
                }
            }
        })
    }
}
