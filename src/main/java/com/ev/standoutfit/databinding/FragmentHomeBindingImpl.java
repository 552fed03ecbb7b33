/*
 * Builds the home screen's bindings from a fragment_home view tree: the public constructor has
 * mapBindings look up each id in sViewsWithIds and place the view in a 39-slot array, and the
 * private constructor casts those slots into the base constructor's parameters. The header and
 * emptyview includes are wrapped in their own binding classes during that call, and the remaining
 * views are passed through as they are. After that, the root is tagged with this binding and
 * invalidateAll marks it dirty. The only mutable state is mDirtyFlags, touched under
 * synchronized(this) by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ev.standoutfit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ev.standoutfit.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;

/**
 * Concrete binding for fragment_home; the layout declares no variables or expressions, so binding
 * only resolves views and clears the dirty flag.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because no include is registered for mapBindings; the header and emptyview includes are
     * instead found by id like ordinary views and wrapped in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the indices
        // run 1 to 38 and the array needs 39 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.emptyview, 2);
        sViewsWithIds.put(R.id.swiperefresh, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.addr1, 5);
        sViewsWithIds.put(R.id.addr2, 6);
        sViewsWithIds.put(R.id.slider, 7);
        sViewsWithIds.put(R.id.category_linear, 8);
        sViewsWithIds.put(R.id.first_rel, 9);
        sViewsWithIds.put(R.id.popularcategory_txt, 10);
        sViewsWithIds.put(R.id.view_popularcategory, 11);
        sViewsWithIds.put(R.id.shimmer_view_container, 12);
        sViewsWithIds.put(R.id.popular, 13);
        sViewsWithIds.put(R.id.offer_linear, 14);
        sViewsWithIds.put(R.id.offer1, 15);
        sViewsWithIds.put(R.id.offer2, 16);
        sViewsWithIds.put(R.id.offer3, 17);
        sViewsWithIds.put(R.id.banners2, 18);
        sViewsWithIds.put(R.id.newarrival_linear, 19);
        sViewsWithIds.put(R.id.second_rel, 20);
        sViewsWithIds.put(R.id.newarrivals_txt, 21);
        sViewsWithIds.put(R.id.view_newarrivals, 22);
        sViewsWithIds.put(R.id.newarrivals, 23);
        sViewsWithIds.put(R.id.bestseller_linear, 24);
        sViewsWithIds.put(R.id.third_rel, 25);
        sViewsWithIds.put(R.id.bestselller_txt, 26);
        sViewsWithIds.put(R.id.view_bestseller, 27);
        sViewsWithIds.put(R.id.bestseller, 28);
        sViewsWithIds.put(R.id.products_linear, 29);
        sViewsWithIds.put(R.id.fourth_rel, 30);
        sViewsWithIds.put(R.id.products_txt, 31);
        sViewsWithIds.put(R.id.view_product, 32);
        sViewsWithIds.put(R.id.products, 33);
        sViewsWithIds.put(R.id.brand_linear, 34);
        sViewsWithIds.put(R.id.fifth_rel, 35);
        sViewsWithIds.put(R.id.brand_txt, 36);
        sViewsWithIds.put(R.id.view_brand, 37);
        sViewsWithIds.put(R.id.brand_recycler, 38);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument of this(...), so the slot array exists before the base
        // constructor needs the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Worked order: addr1 is passed first from slot 5, addr2 next from slot 6, then banners2 from
     * slot 18, because the base parameters sort by field name rather than slot. The two include
     * slots are checked for null first, since EmptyViewBinding.bind throws NullPointerException on
     * a null view and otherwise casts it to LinearLayout.
     */
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which is alphabetical by field, not by
        // slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[28]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[34]
            , (RecyclerView) bindings[38]
            , (TextView) bindings[36]
            , (RelativeLayout) bindings[8]
            , (bindings[2] != null) ? EmptyViewBinding.bind((View) bindings[2]) : null
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[30]
            , (bindings[1] != null) ? TopHeader1Binding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[19]
            , (RecyclerView) bindings[23]
            , (TextView) bindings[21]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[33]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[31]
            , (RelativeLayout) bindings[0]
            , (NestedScrollView) bindings[4]
            , (RelativeLayout) bindings[20]
            , (ShimmerFrameLayout) bindings[12]
            , (SliderView) bindings[7]
            , (SwipeRefreshLayout) bindings[3]
            , (RelativeLayout) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[37]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[32]
            );
        // root1 loses its plain tag here, and setRootTag then attaches this binding to root so it
        // can be found from the view.
        this.root1.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all 64 bits of mDirtyFlags and cuts them to
        // 0x1, so the new binding has one pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, as no variable field exists to store a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole binding step; hasPendingBindings reads false from here
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
