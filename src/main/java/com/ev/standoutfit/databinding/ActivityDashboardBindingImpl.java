/*
 * Builds the dashboard binding by collecting the root and its 51 id-bearing views into an array
 * and handing them to the base class, which exposes them as fields. The public constructor calls
 * mapBindings with sViewsWithIds and passes the filled array to the private constructor, which
 * unpacks it, tags the root and marks the binding dirty. The dirty flag starts with every bit set.
 * After construction, invalidateAll sets only bit 0 and executeBindings clears it, and no other
 * value is written.
 */
package com.ev.standoutfit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ev.standoutfit.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smarteist.autoimageslider.SliderView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Concrete binding for activity_dashboard; the layout declares no variables or expressions, so
 * binding only resolves views and clears the dirty flag.
 */
public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    /**
     * Null because nothing is merged in through IncludedLayouts; the wallet and notification views
     * get their own bindings in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, valued by slot; mapBindings uses it to put each view it finds into the
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the indices
        // run 1 to 51 and the array needs 52 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer, 1);
        sViewsWithIds.put(R.id.cons, 2);
        sViewsWithIds.put(R.id.shimmer_view_container, 3);
        sViewsWithIds.put(R.id.skeliton, 4);
        sViewsWithIds.put(R.id.rel, 5);
        sViewsWithIds.put(R.id.linear, 6);
        sViewsWithIds.put(R.id.loc, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.spin, 9);
        sViewsWithIds.put(R.id.ishhopopen, 10);
        // wallet and notification, in slots 11 and 12, are roots of their own layouts; the
        // constructor wraps those Views in WalleticonBinding and NotificationiconBinding.
        sViewsWithIds.put(R.id.wallet, 11);
        sViewsWithIds.put(R.id.notification, 12);
        sViewsWithIds.put(R.id.card_search, 13);
        sViewsWithIds.put(R.id.search_home, 14);
        sViewsWithIds.put(R.id.rel1, 15);
        sViewsWithIds.put(R.id.addr1, 16);
        sViewsWithIds.put(R.id.addr2, 17);
        sViewsWithIds.put(R.id.slider, 18);
        sViewsWithIds.put(R.id.first_rel, 19);
        sViewsWithIds.put(R.id.popularcategory_txt, 20);
        sViewsWithIds.put(R.id.view_popularcategory, 21);
        sViewsWithIds.put(R.id.popular, 22);
        sViewsWithIds.put(R.id.offer_linear, 23);
        sViewsWithIds.put(R.id.offer1, 24);
        sViewsWithIds.put(R.id.offer2, 25);
        sViewsWithIds.put(R.id.offer3, 26);
        sViewsWithIds.put(R.id.banners2, 27);
        sViewsWithIds.put(R.id.ban1, 28);
        sViewsWithIds.put(R.id.second_rel, 29);
        sViewsWithIds.put(R.id.newarrivals_txt, 30);
        sViewsWithIds.put(R.id.view_newarrivals, 31);
        sViewsWithIds.put(R.id.newarrivals, 32);
        sViewsWithIds.put(R.id.ban2, 33);
        sViewsWithIds.put(R.id.third_rel, 34);
        sViewsWithIds.put(R.id.bestselller_txt, 35);
        sViewsWithIds.put(R.id.view_bestseller, 36);
        sViewsWithIds.put(R.id.bestseller, 37);
        sViewsWithIds.put(R.id.fourth_rel, 38);
        sViewsWithIds.put(R.id.products_txt, 39);
        sViewsWithIds.put(R.id.view_product, 40);
        sViewsWithIds.put(R.id.products, 41);
        sViewsWithIds.put(R.id.lin1, 42);
        sViewsWithIds.put(R.id.lin2, 43);
        sViewsWithIds.put(R.id.lin3, 44);
        sViewsWithIds.put(R.id.lin4, 45);
        sViewsWithIds.put(R.id.container, 46);
        sViewsWithIds.put(R.id.relative, 47);
        sViewsWithIds.put(R.id.progress_bar, 48);
        sViewsWithIds.put(R.id.bottom_navigation_main2, 49);
        sViewsWithIds.put(R.id.bottom_navigation_main1, 50);
        sViewsWithIds.put(R.id.whats, 51);
    }

    /**
     * A view listed in the map but absent from the inflated layout leaves its slot null, and the
     * matching field is then null.
     */
    public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below assumes that the view in each slot has the declared type, and a mismatch
     * throws ClassCastException here. Slots 11 and 12 are wrapped only when non-null, so a missing
     * wallet or notification view yields a null nested binding rather than a failure.
     */
    private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which is alphabetical by field, not by
        // slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (View) bindings[28]
            , (View) bindings[33]
            , (RecyclerView) bindings[27]
            , (RecyclerView) bindings[37]
            , (TextView) bindings[35]
            , (BottomNavigationView) bindings[50]
            , (BottomNavigationView) bindings[49]
            , (CardView) bindings[13]
            , (RelativeLayout) bindings[2]
            , (FrameLayout) bindings[46]
            , (DrawerLayout) bindings[1]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[38]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[45]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[32]
            , (TextView) bindings[30]
            , (bindings[12] != null) ? NotificationiconBinding.bind((View) bindings[12]) : null
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[23]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[20]
            , (RecyclerView) bindings[41]
            , (TextView) bindings[39]
            , (GifImageView) bindings[48]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[47]
            , (RelativeLayout) bindings[0]
            , (EditText) bindings[14]
            , (RelativeLayout) bindings[29]
            , (ShimmerFrameLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (SliderView) bindings[18]
            , (Spinner) bindings[9]
            , (RelativeLayout) bindings[34]
            , (TextView) bindings[36]
            , (TextView) bindings[31]
            , (TextView) bindings[21]
            , (TextView) bindings[40]
            , (bindings[11] != null) ? WalleticonBinding.bind((View) bindings[11]) : null
            , (ImageView) bindings[51]
            );
        // mapBindings has already read the root's tag, so it is cleared before setRootTag attaches
        // this binding to the root view.
        this.root.setTag(null);
        // Lets a later DataBindingUtil.getBinding on this root return this object rather than
        // nothing.
        setRootTag(root);
        // Leaves the new binding dirty, so the first pending-bindings pass runs executeBindings
        // once.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the single flag this layout uses, then asks the base class to schedule a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run.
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

    /**
     * The layout declares no variables, so the id and value are ignored and the call returns true
     * for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable object is registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing to any view; the only work is clearing the flag under the same lock that
     * invalidateAll and hasPendingBindings use.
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
