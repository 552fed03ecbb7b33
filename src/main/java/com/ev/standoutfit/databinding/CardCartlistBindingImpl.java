/*
 * Builds the basket-row binding from an inflated card_cartlist view. The static table maps each
 * view id to a slot, mapBindings walks the view tree once and fills an array by slot, and the
 * private constructor casts those slots into the parent's fields. With no variables to observe,
 * the only state is mDirtyFlags. The constructor sets it through invalidateAll and executeBindings
 * clears it, so hasPendingBindings turns false after the first binding pass.
 */
package com.ev.standoutfit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ev.standoutfit.R;

/**
 * Concrete binding for card_cartlist. The layout declares no variables or expressions, so
 * binding only clears dirty flags.
 */
public class CardCartlistBindingImpl extends CardCartlistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids run from 1 to 13 and the array needs 14 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the constructor reads; renumbering only one
        // side passes the wrong view to a field or fails a cast.
        sViewsWithIds.put(R.id.linear_cat, 1);
        sViewsWithIds.put(R.id.category, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.image_viewbanner, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.details1, 6);
        sViewsWithIds.put(R.id.details2, 7);
        sViewsWithIds.put(R.id.offer, 8);
        sViewsWithIds.put(R.id.delete, 9);
        sViewsWithIds.put(R.id.details3, 10);
        sViewsWithIds.put(R.id.minus, 11);
        sViewsWithIds.put(R.id.qty, 12);
        sViewsWithIds.put(R.id.plus, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardCartlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Worked example: R.id.delete is slot 9, so bindings[9] is cast to ImageView and passed third,
     * into the delete parameter.
     */
    private CardCartlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameters, which are in field name order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then attaches this binding to the root view so the
        // binding can later be fetched from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind through the base class instead of calling executeBindings at once.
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
        // Stores nothing and reports every id as set, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locked like the other flag accesses so that reads and writes from different threads
        // agree; no view is touched because there are no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
