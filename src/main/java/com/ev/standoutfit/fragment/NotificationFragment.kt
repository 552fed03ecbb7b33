package com.ev.standoutfit.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.adapter.NotificationListAdapter
import com.ev.standoutfit.databinding.FragmentNotificationBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.others.SwipeHelper
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class NotificationFragment : Fragment() {

    var binding: FragmentNotificationBinding? = null
    var viewModel: ViewModel? = null
    lateinit var dashBoardActivity: DashBoardActivity
    var sharedHelper: SharedHelper? = null
    private var swipeAttached = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        // Throws ClassCastException if the host activity is not a DashBoardActivity, so this
        // fragment only works inside that activity.
        dashBoardActivity = activity as DashBoardActivity
        listener()
        getNotify()
        return binding!!.root
    }

    fun listener() {
        dashBoardActivity.clearBottomNav()

        // The header background follows the primary colour saved in SharedHelper. The same string
        // is parsed with Color.parseColor for the swipe button, so it must be a valid colour
        // string.
        UiUtils.relativeLayoutBgColor(binding!!.linear,sharedHelper!!.primaryColor,null)

        binding!!.back.setOnClickListener {
            dashBoardActivity.removeFragment(this)
        }

        binding!!.delete.setOnClickListener {
            DialogUtils.showLoader(requireContext())
            viewModel?.let {
                // The clear-all button passes 0 instead of an item id. On success the list is
                // reloaded from the server rather than cleared locally.
                it.deleteNotifications(requireContext(), 0)?.observe(viewLifecycleOwner)
                { response ->
                    DialogUtils.dismissLoader()
                    // A null response or a null error flag does nothing beyond hiding the loader.
                    // A true flag shows the server message, and a false flag counts as success.
                    response?.let {
                        response.error?.let {
                            if (it)
                                UiUtils.showSnack(binding!!.root, response.message!!)
                            else
                                getNotify()
                        }
                    }
                }
            }
        }
    }

    private fun getNotify() {
        DialogUtils.showLoader(requireContext())
        viewModel?.let {
            // Observers are tied to viewLifecycleOwner, so callbacks stop once the view is
            // destroyed. The loader dismisses only when a response arrives.
            it.getNotifications(requireContext(), 0)?.observe(viewLifecycleOwner) { response ->
                DialogUtils.dismissLoader()
                response?.let {
                    response.error?.let {
                        if (it) {
                            UiUtils.showSnack(binding!!.root, response.message!!)
                            binding!!.nonotify.visibility = View.VISIBLE
                            binding!!.recyclerNotification.visibility = View.GONE
                            // An error on fetch is treated as "no notifications", so the stored
                            // count goes back to "0" and the empty view is shown.
                            sharedHelper!!.setNotifyCount("0")
                        } else {
                            binding!!.nonotify.visibility = View.GONE
                            binding!!.recyclerNotification.visibility = View.VISIBLE
                            binding!!.recyclerNotification.layoutManager =
                                GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
                            val adapter = NotificationListAdapter(this, requireContext(), response.data)
                            binding!!.recyclerNotification.adapter = adapter

                            // The stored count is the number of items with status 1. For example,
                            // statuses [1, 2, 1] store "2". It is saved as a string because
                            // setNotifyCount takes one.
                            var i =0
                            response.data!!.forEach {
                                if (it.status==1)
                                    i++
                            }
                            sharedHelper!!.setNotifyCount(i.toString())

                            // The swipe helper is attached on the first successful load only;
                            // reloads after clear-all or read replace the adapter it reads.
                            if (!swipeAttached) object :SwipeHelper(requireContext(),binding!!.recyclerNotification){
                                override fun instantiateUnderlayButton(
                                    viewHolder: RecyclerView.ViewHolder,
                                    underlayButtons: ArrayList<UnderlayButton>
                                ) {
                                    underlayButtons.add(
                                        UnderlayButton(
                                            getString(R.string.delete),
                                            R.drawable.ic_baseline_delete_24,
                                            Color.parseColor(sharedHelper!!.primaryColor),
                                            UnderlayButtonClickListener { position ->
                                                val adapter = binding!!.recyclerNotification.adapter as NotificationListAdapter
                                                DialogUtils.showLoader(requireContext())
                                                viewModel?.let {
                                                    // The position indexes the list shown now, the one
                                                    // the removal below edits.
                                                    it.deleteNotifications(requireContext(), adapter.list!![position].id!!)?.observe(viewLifecycleOwner)
                                                    { response ->
                                                        DialogUtils.dismissLoader()
                                                        response?.let {
                                                            response.error?.let {
                                                                if (it)
                                                                    UiUtils.showSnack(binding!!.root, response.message!!)
                                                                else {
                                                                    // Removal is local and the stored notify count is
                                                                    // recomputed from the rows left. Unlike clear-all and
                                                                    // read, no reload follows.
                                                                    adapter.list!!.removeAt(position)
                                                                    sharedHelper!!.setNotifyCount(adapter.list!!.count { it.status == 1 }.toString())
                                                                    // notifyItemRemoved animates the single row instead
                                                                    // of rebinding the whole list.
                                                                    adapter.notifyItemRemoved(position)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        ))
                                }
                            }.attachSwipe()
                            swipeAttached = true
                        }
                    }
                }
            }
        }
    }

    /**
     * The server is told the item is read, then the list is reloaded, so the stored count is
     * recalculated from fresh statuses.
     */
    fun readNotify(id: Int) {
        DialogUtils.showLoader(requireContext())
        viewModel?.let {
            it.readNotifications(requireContext(), id)?.observe(viewLifecycleOwner) { response ->
                DialogUtils.dismissLoader()
                response?.let {
                    response.error?.let {
                        if (it)
                            UiUtils.showSnack(binding!!.root, response.message!!)
                        else {
                            getNotify()
                        }
                    }
                }
            }
        }
    }
}
