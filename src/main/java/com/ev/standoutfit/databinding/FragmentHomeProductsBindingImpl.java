/*
 * Supplies the concrete binding for fragment_home_products. The public constructor has mapBindings
 * walk the inflated tree once, placing the root and the ten views with ids into an 11-slot array
 * according to sViewsWithIds. The private constructor then hands each slot to the matching
 * base-class field. There are no variables to observe, so the only state is one dirty-flag long:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. Every read and write of the flag happens under the instance lock.
 */
package com.ev.standoutfit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ev.standoutfit.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Concrete binding for fragment_home_products; the layout declares no variables or expressions, so
 * binding only resolves views and clears the dirty flag.
 */
public class FragmentHomeProductsBindingImpl extends FragmentHomeProductsBinding {

    /**
     * The layout has no include tags, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the indices
        // run 1 to 10 and the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.recyler_category, 6);
        sViewsWithIds.put(R.id.txt_count, 7);
        sViewsWithIds.put(R.id.recyler_product, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.notfound, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentHomeProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, the root plus the ten ids in sViewsWithIds, and must stay in step
        // with that table when views are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which is alphabetical by field, not by
        // slot.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[10]
            , (GifImageView) bindings[9]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[8]
            , (EditText) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        // The root has no base field, so it is kept here. Clearing its tag and then calling
        // setRootTag stores this binding on the root, so later lookups return this instance.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. The field starts with every bit set, so the binding
                // already counts as pending before this runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
