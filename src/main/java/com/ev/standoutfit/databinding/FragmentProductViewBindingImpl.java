/*
 * Builds the concrete product-view binding. A static table maps view ids to array slots,
 * mapBindings walks the root and fills a 34-slot array, and the private constructor passes those
 * slots to the base class by position. The layout evaluates no expressions, so the dirty-flag
 * cycle only marks and clears. invalidateAll sets a flag and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether any flag is still set.
 */
package com.ev.standoutfit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;

public class FragmentProductViewBindingImpl extends FragmentProductViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indices into the bindings array. They start at 2 because slots 0 and 1
        // hold the two containers stored privately. For example, R.id.avl maps to 19, so
        // bindings[19] becomes the avl field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyview, 2);
        sViewsWithIds.put(R.id.linear, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.share, 6);
        sViewsWithIds.put(R.id.search_home, 7);
        sViewsWithIds.put(R.id.brand, 8);
        sViewsWithIds.put(R.id.product_category, 9);
        sViewsWithIds.put(R.id.product_name, 10);
        sViewsWithIds.put(R.id.wishlist, 11);
        sViewsWithIds.put(R.id.linear_price, 12);
        sViewsWithIds.put(R.id.price1, 13);
        sViewsWithIds.put(R.id.price2, 14);
        sViewsWithIds.put(R.id.offer_txt, 15);
        sViewsWithIds.put(R.id.tax_txt, 16);
        sViewsWithIds.put(R.id.product_image, 17);
        sViewsWithIds.put(R.id.image_recycler, 18);
        sViewsWithIds.put(R.id.avl, 19);
        sViewsWithIds.put(R.id.pack_recycler, 20);
        sViewsWithIds.put(R.id.txt_desc, 21);
        sViewsWithIds.put(R.id.desc, 22);
        sViewsWithIds.put(R.id.whybuy_txt, 23);
        sViewsWithIds.put(R.id.whybuy_recycler, 24);
        sViewsWithIds.put(R.id.ingredient, 25);
        sViewsWithIds.put(R.id.ingredent_recycler, 26);
        sViewsWithIds.put(R.id.howtouse, 27);
        sViewsWithIds.put(R.id.howtouse_relative, 28);
        sViewsWithIds.put(R.id.img, 29);
        sViewsWithIds.put(R.id.body, 30);
        sViewsWithIds.put(R.id.faq, 31);
        sViewsWithIds.put(R.id.faq_recycler, 32);
        sViewsWithIds.put(R.id.buton, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentProductViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count, covering indices 0 through 33; 33 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentProductViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each index
        // must match its field. The 0 means there are no observed local fields. emptyview is bound
        // only when slot 2 was filled and is null otherwise.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (android.widget.TextView) bindings[22]
            , bindings[2] != null ? EmptyViewBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these containers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so that a later lookup of the root finds it.
        setRootTag(root);
        // Called last, once every field is assigned, so the scheduled rebind sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit this layout uses;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so it sees
        // their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and stores nothing; executeBindings reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, executing only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
