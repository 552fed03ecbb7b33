/*
 * Shows a two-column grid of categories passed in through the fragment arguments and filters it by
 * name as the user types. onCreateView inflates the binding, gets the view model and shared
 * helper, and casts the host activity. It then calls listener() to wire the back, search and close
 * controls, and loadCategory() to read the arguments and attach the first adapter. search() builds
 * a new adapter from categorydata on every call, so categorydata must be loaded before any text
 * change reaches it. The type value, 4 or 6 depending on the is_cat argument, goes to every
 * adapter created here.
 */
package com.ev.standoutfit.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.adapter.CategoryListAdapter
import com.ev.standoutfit.databinding.FragmentPopularCategoryBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.CategoryList
import com.ev.standoutfit.responses.Products
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.UiUtils

class CategoryListFragment : Fragment() {
    var binding: FragmentPopularCategoryBinding? = null

    var sharedHelper: SharedHelper? =null

    var viewModel : ViewModel? = null
    lateinit var dashBoardActivity: DashBoardActivity
    var products:ArrayList<Products> = ArrayList()
    private var categorydata: ArrayList<CategoryList> = ArrayList()
    /**
     * Stays 4 when is_cat is true; loadCategory sets it to 6 otherwise, and search() keeps using
     * whichever value was set.
     */
    var type = 4

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPopularCategoryBinding.inflate(inflater,container,false)
        val view = binding!!.root
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())

        // The cast throws if the host is another activity type; it must run before listener(),
        // whose back button uses dashBoardActivity.
        dashBoardActivity = activity as DashBoardActivity
        listener()
        loadCategory()
        return view
    }

    fun listener(){
        UiUtils.relativeLayoutBgColor(binding!!.linear , sharedHelper!!.primaryColor, null)
        binding!!.back.setOnClickListener{
            dashBoardActivity.removeFragment(this)
        }

        // afterTextChanged fires on every edit, including the clear done by the close button, so
        // clearing the field brings back the full list.
        binding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                search()
            }
        })
        // The keyboard search action also runs search() and returns true to consume the event;
        // other actions return false so their default handling continues.
        binding!!.search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }

        binding!!.close.setOnClickListener {
            binding!!.search.setText("")
        }
    }

    private fun loadCategory() {
        binding!!.top.text = requireArguments().getString("title")
        // Unchecked cast: the "data" argument must hold an ArrayList of CategoryList.
        categorydata = requireArguments().getSerializable("data") as ArrayList<CategoryList>
        binding!!.cardSearch.visibility = View.VISIBLE
        // Marks every item as a category and not a subcategory, changing the objects taken from
        // the arguments.
        for (i in 0 until categorydata.size) {
            categorydata[i].isthissubcat = false
            categorydata[i].isthiscat = true
        }


        // Both branches build the same two-column grid; only the else branch changes type to 6
        // before creating the adapter.
        if (requireArguments().getBoolean("is_cat")) {
            // Two columns, vertical, and false keeps normal item order.
            binding!!.recylerPopular.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            binding!!.recylerPopular.adapter =
                CategoryListAdapter(dashBoardActivity, type, null, this, requireContext(),categorydata)
        } else {
            type = 6
            binding!!.recylerPopular.layoutManager =
                GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            binding!!.recylerPopular.adapter =
                CategoryListAdapter(dashBoardActivity, type, null, this, requireContext(),categorydata)
        }
    }
    fun search(){
        // Keeps categories whose name contains the query, ignoring case: "sh" matches both
        // "Shirts" and "Fresh". A null name throws at the !!.
        if (binding!!.search.text.length>0){
            val matches:ArrayList<CategoryList> = ArrayList()
            for(category:CategoryList in categorydata){
                if (category.name!!.contains(binding!!.search.text.toString(), true)){
                    matches.add(category)
                }
            }
            // The not-found view is shown only when no category matched.
            if (matches.size == 0){
                binding!!.notfound.visibility = View.VISIBLE
            }else{
                binding!!.notfound.visibility = View.GONE
            }
            binding!!.recylerPopular.layoutManager =
                GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            binding!!.recylerPopular.adapter =
                CategoryListAdapter(dashBoardActivity, type, null, this, requireContext(),matches)
        }else{
            // An empty query hides the not-found view and shows all of categorydata again.
            binding!!.notfound.visibility = View.GONE
            binding!!.recylerPopular.layoutManager =
                GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            binding!!.recylerPopular.adapter =
                CategoryListAdapter(dashBoardActivity, type, null, this, requireContext(),categorydata)
        }
    }
}
