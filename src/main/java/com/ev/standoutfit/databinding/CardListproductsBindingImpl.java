/*
 * Builds the product-row binding from an inflated card_listproducts view. The static table gives
 * the nineteen named views slots 1 to 19, and mapBindings walks the tree once to fill a 20-entry
 * array. The private constructor then casts each slot into the matching parent parameter. The only
 * state is mDirtyFlags: the constructor marks it through invalidateAll, and executeBindings clears
 * it without touching any view, since the layout has no variables or expressions.
 */
package com.ev.standoutfit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ev.standoutfit.R;

/**
 * Concrete binding for card_listproducts. The layout declares no variables or expressions, so
 * binding only clears dirty flags.
 */
public class CardListproductsBindingImpl extends CardListproductsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids run from 1 to 19 and the array needs 20 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes the constructor reads; renumbering one side alone
        // passes the wrong view to a field or fails a cast.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.image_viewbanner, 3);
        sViewsWithIds.put(R.id.offer, 4);
        sViewsWithIds.put(R.id.linear2, 5);
        sViewsWithIds.put(R.id.category, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.qty, 8);
        sViewsWithIds.put(R.id.price1, 9);
        sViewsWithIds.put(R.id.price2, 10);
        sViewsWithIds.put(R.id.oos, 11);
        sViewsWithIds.put(R.id.add, 12);
        sViewsWithIds.put(R.id.add_remove_linear, 13);
        sViewsWithIds.put(R.id.minus, 14);
        sViewsWithIds.put(R.id.qty_pm, 15);
        sViewsWithIds.put(R.id.plus, 16);
        sViewsWithIds.put(R.id.available_linear, 17);
        sViewsWithIds.put(R.id.time, 18);
        sViewsWithIds.put(R.id.thats_all, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardListproductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Example: add is the first parameter and R.id.add is slot 12, so bindings[12] is cast to
     * MaterialButton; thatsAll and time come last in field order and take slots 19 and 18.
     */
    private CardListproductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameters, which are in field name order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then attaches this binding to the root view so the
        // binding can later be looked up from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Posts a rebind through the base class instead of running executeBindings immediately.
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
        // Accepts any id without storing anything, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings so that flag reads and writes
        // from different threads agree.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
