/*
 * Provides the concrete binding for the popular category layout. The constructor maps the view
 * tree into an array by id, passes each entry up to the matching parent field, tags the root with
 * this binding and requests a first rebind. No view values are set in executeBindings; it only
 * clears the dirty flag, and the other overrides accept no variables or observed fields.
 */
package com.ev.standoutfit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ev.standoutfit.R;

public class FragmentPopularCategoryBindingImpl extends FragmentPopularCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids map to slots 1 to 10; slot 0 is the root, which is why mapBindings is asked for
        // an array of 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyview, 1);
        sViewsWithIds.put(R.id.linear, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.card_search, 5);
        sViewsWithIds.put(R.id.start, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.recyler_popular, 9);
        sViewsWithIds.put(R.id.notfound, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentPopularCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPopularCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the type of its parent field, so a view of a different type
        // under one of these ids fails here with a ClassCastException. The included empty view
        // becomes a nested binding only when its slot is non-null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (bindings[1] != null) ? com.ev.standoutfit.databinding.EmptyViewBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root view, where DataBindingUtil.getBinding looks for it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flag to bit 0 under the instance lock, then requestRebind queues executeBindings
     * rather than running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The lock matters because invalidateAll may run on another thread while this reads the dirty
     * flag.
     */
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole update, so after this runs hasPendingBindings returns false
     * until invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
