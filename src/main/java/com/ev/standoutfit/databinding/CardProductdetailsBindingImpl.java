/*
 * Builds the concrete card_productdetails binding by mapping every id-bearing view into an array
 * slot. It then casts each slot into the matching base-class field. The layout declares no
 * variables, so the dirty-flag cycle is the only moving part. The constructor marks the binding
 * dirty and asks for a rebind, executeBindings later clears the flag, and hasPendingBindings
 * reports that flag. mDirtyFlags is read and written under the instance lock in each of these
 * steps.
 */
package com.ev.standoutfit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ev.standoutfit.R;

/**
 * Concrete binding for card_productdetails. The layout declares no variables or expressions, so
 * binding only clears dirty flags.
 */
public class CardProductdetailsBindingImpl extends CardProductdetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids run from 1 to 9 and the array needs 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. For example, R.id.qty goes
        // to slot 7, and the private constructor casts bindings[7] to TextView and passes it as
        // qty.
        sViewsWithIds.put(R.id.linear_cat, 1);
        sViewsWithIds.put(R.id.category, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.image_viewbanner, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.details, 6);
        sViewsWithIds.put(R.id.qty, 7);
        sViewsWithIds.put(R.id.offer, 8);
        sViewsWithIds.put(R.id.price, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardProductdetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and fills a 10-slot array using sViewsWithIds.
        // That array is then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardProductdetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameters, which are in field name order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the root LinearLayout, kept here because the base class exposes no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag now that mapBindings has read the layout.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, replacing the all-ones initial value.
        // hasPendingBindings therefore reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is enough because there are no variables with flags of their own
                // to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due. For example, the flag is 1 right after
            // construction and 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the class has no variable fields for an id to select.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
