/*
 * Places the views of the card_quantity_products layout into the base binding's fields by their
 * slot in a lookup table, and keeps a dirty flag that only records whether a rebind is pending.
 * The constructor resolves the views with mapBindings, passes them to the base, tags the root and
 * schedules the first bind. executeBindings then only clears the flag, because the layout has no
 * variables. setVariable accepts any id and onFieldChange reports nothing, so only invalidateAll
 * marks the binding dirty again.
 */
package com.ev.standoutfit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ev.standoutfit.R;

/**
 * Concrete binding for card_quantity_products. The layout declares no variables or expressions, so
 * binding only clears dirty flags.
 */
public class CardQuantityProductsBindingImpl extends CardQuantityProductsBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids run from 1 to 11 and the array needs 12 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's slot decides which array entry mapBindings fills. For example, qty is given
        // slot 8 and so arrives as bindings[8], which the constructor passes as the qty argument.
        sViewsWithIds.put(R.id.kg, 1);
        sViewsWithIds.put(R.id.price1, 2);
        sViewsWithIds.put(R.id.price2, 3);
        sViewsWithIds.put(R.id.offer, 4);
        sViewsWithIds.put(R.id.add, 5);
        sViewsWithIds.put(R.id.add_remove_linear, 6);
        sViewsWithIds.put(R.id.minus, 7);
        sViewsWithIds.put(R.id.qty, 8);
        sViewsWithIds.put(R.id.plus, 9);
        sViewsWithIds.put(R.id.available_linear, 10);
        sViewsWithIds.put(R.id.time, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardQuantityProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root at 0 plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CardQuantityProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameters, which are in field name order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // The base has no field for the root, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout set on the root, so setRootTag can then store this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. The all-ones initial value is replaced here during
                // construction.
                mDirtyFlags = 0x1L;
        }
        // Asks the base to schedule a binding pass instead of running one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, so callers cannot tell that the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag under the lock, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
