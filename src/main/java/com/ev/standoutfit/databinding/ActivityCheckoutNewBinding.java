/*
 * Binds the checkout screen's inflated layout to typed view references, so callers reach each
 * widget through a field instead of repeated lookups. inflate turns the activity_checkout_new
 * layout into a view tree and hands its root to bind. bind looks up every required child by
 * resource id in a fixed order and, only if all are present, passes them to the private
 * constructor. The resulting object holds the root plus one final field per looked-up child, keeps
 * no other state and does no work after construction. A missing child makes bind throw, so a
 * half-filled binding is never returned.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, reached directly or through either inflate overload, because the
 * sole constructor is private. That is what lets every field below be relied on as non-null.
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * type.
 */
public final class ActivityCheckoutNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
   * passed root to RelativeLayout, so the layout's outermost element must be a RelativeLayout or a
   * subclass; anything else fails with a ClassCastException, but only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addaddress;

  /**
   * Filled in bind from R.id.addr_refresh. Field and id names differ only by case and underscores,
   * so search the layout for addr_refresh, not addrRefresh, when tracing a field to its XML.
   */
  @NonNull
  public final ImageView addrRefresh;

  @NonNull
  public final TextView addrTxt;

  @NonNull
  public final TextView addressTxt;

  /**
   * Typed as the Material library's button, so the view under R.id.attach must be a MaterialButton
   * or a subclass. A plainer Button under that id is found by the lookup and then fails the
   * assignment in bind with ClassCastException, rather than yielding null.
   */
  @NonNull
  public final MaterialButton attach;

  @NonNull
  public final ImageView attachImg1;

  @NonNull
  public final ImageView attachImg2;

  @NonNull
  public final TextView availablepincode;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton btnChangepincode;

  @NonNull
  public final MaterialButton btnCheckpincode;

  @NonNull
  public final CardView cardAddcoupon;

  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final CardView cardDeliverydate;

  @NonNull
  public final CardView cardDeliverynotes;

  @NonNull
  public final CardView cardDeliveryoption;

  @NonNull
  public final CardView cardPaymentmode;

  @NonNull
  public final CardView cardPincode;

  @NonNull
  public final CardView cardSummary;

  @NonNull
  public final CardView cardTimeslot;

  @NonNull
  public final CardView cardUploadproduct;

  @NonNull
  public final TextView checkout;

  @NonNull
  public final ImageView close1;

  @NonNull
  public final ImageView close2;

  @NonNull
  public final TextView closeAddress;

  @NonNull
  public final TextView confirmTxt;

  @NonNull
  public final EditText coupon;

  @NonNull
  public final TextView couponMsg;

  @NonNull
  public final TextView ddate;

  @NonNull
  public final TextView deliveryAmount;

  /**
   * Not to be confused with cardDeliverynotes: this is the EditText bound from R.id.deliverynotes,
   * while the card is bound from R.id.card_deliverynotes, and the two have different types.
   */
  @NonNull
  public final EditText deliverynotes;

  @NonNull
  public final EditText edtAddressfull;

  @NonNull
  public final EditText edtAddresslandmark;

  @NonNull
  public final EditText edtAddressname;

  @NonNull
  public final EditText edtPinAdd;

  @NonNull
  public final EditText edtPincode;

  @NonNull
  public final TextView fpincode;

  @NonNull
  public final TextView gstAmount;

  @NonNull
  public final TextView gstPer;

  @NonNull
  public final ImageView imgCoupon;

  /**
   * imgTrack1 to imgTrack3, like txtTrack1 to txtTrack3, are separate fields rather than an array,
   * so code that updates them in sequence must name each one.
   */
  @NonNull
  public final ImageView imgTrack1;

  @NonNull
  public final ImageView imgTrack2;

  @NonNull
  public final ImageView imgTrack3;

  @NonNull
  public final ImageView lineFirst;

  @NonNull
  public final ImageView lineSecond;

  @NonNull
  public final LinearLayout linearAddadddress;

  @NonNull
  public final LinearLayout linearAddaddrs;

  @NonNull
  public final LinearLayout linearChangepincode;

  @NonNull
  public final LinearLayout linearCheckpincode;

  @NonNull
  public final LinearLayout linearConfirm;

  @NonNull
  public final LinearLayout linearDeliverycharge;

  @NonNull
  public final LinearLayout linearDeliverydate;

  @NonNull
  public final LinearLayout linearGst;

  @NonNull
  public final LinearLayout linearHomedelivery;

  @NonNull
  public final LinearLayout linearListadddress;

  /**
   * Typed RelativeLayout despite the linear prefix, as are linearPayCod, linearPayGpay and
   * linearShop. Code that casts these to LinearLayout, or gives their children
   * LinearLayout.LayoutParams, must follow the declared type, not the name.
   */
  @NonNull
  public final RelativeLayout linearPayCard;

  @NonNull
  public final RelativeLayout linearPayCod;

  @NonNull
  public final RelativeLayout linearPayGpay;

  @NonNull
  public final LinearLayout linearPickup;

  @NonNull
  public final RelativeLayout linearShop;

  @NonNull
  public final LinearLayout linearSucess;

  /**
   * A class from the de.hdodenhof circleimageview library, so the element under R.id.logo_app must
   * be that class. Dropping the dependency breaks both this field and bind's lookup.
   */
  @NonNull
  public final CircleImageView logoApp;

  /**
   * A NestedScrollView, while midScroolSucess below is a plain android.widget.ScrollView; methods
   * specific to NestedScrollView exist only on this field.
   */
  @NonNull
  public final NestedScrollView midScrool;

  @NonNull
  public final ScrollView midScroolSucess;

  @NonNull
  public final TextView msgSuccess;

  @NonNull
  public final TextView nonlistTxt;

  @NonNull
  public final ImageView orderImg;

  @NonNull
  public final TextView orderid;

  @NonNull
  public final TextView pickTxt;

  /**
   * The two RadioButtons are bound as independent fields and nothing in this class groups them.
   * Whether checking one unchecks the other depends on how the layout nests them.
   */
  @NonNull
  public final RadioButton radioHomedelivery;

  @NonNull
  public final RadioButton radioPickup;

  /**
   * One of three RecyclerView fields, with recyclerPincode and recyclerTime. This class only
   * stores them, so adapters and layout managers must be set by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final RecyclerView recyclerPincode;

  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final RelativeLayout relativeImg1;

  @NonNull
  public final RelativeLayout relativeImg2;

  @NonNull
  public final TextView saved;

  @NonNull
  public final ImageView selectedCard;

  @NonNull
  public final ImageView selectedCod;

  @NonNull
  public final ImageView selectedUpi;

  @NonNull
  public final TextView shoplocation;

  @NonNull
  public final MaterialButton shopmore;

  @NonNull
  public final TextView shopname;

  @NonNull
  public final TextView subtotal;

  /**
   * Separate from subtotal: that field is bound from R.id.subtotal and this one from
   * R.id.subtotal_txt. Both are TextViews, so the compiler will not catch writing the value into
   * the wrong one.
   */
  @NonNull
  public final TextView subtotalTxt;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Shares its RelativeLayout type with the root and with track and several linear fields, so a
   * mix-up between top, track and getRoot() compiles without complaint.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView total2;

  @NonNull
  public final TextView totalamount;

  @NonNull
  public final RelativeLayout track;

  @NonNull
  public final MaterialButton trackorder;

  /**
   * Distinct from availablepincode: that field comes from R.id.availablepincode and this one from
   * R.id.txt_availablepincode. Both are TextViews, so swapping them is not a compile error.
   */
  @NonNull
  public final TextView txtAvailablepincode;

  @NonNull
  public final TextView txtTrack1;

  @NonNull
  public final TextView txtTrack2;

  @NonNull
  public final TextView txtTrack3;

  /**
   * The last field, the last constructor parameter and the last lookup in bind. When several views
   * are missing, this one is reported only if every earlier lookup succeeded.
   */
  @NonNull
  public final CheckBox walletCheckbox;

  /**
   * Private so that bind is its only caller. Many parameters share a type, with long runs of
   * TextView and ImageView, so the compiler cannot catch two swapped arguments. The order here
   * must match bind's call exactly, or fields silently point at the wrong views.
   */
  private ActivityCheckoutNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView addaddress,
      @NonNull ImageView addrRefresh, @NonNull TextView addrTxt, @NonNull TextView addressTxt,
      @NonNull MaterialButton attach, @NonNull ImageView attachImg1, @NonNull ImageView attachImg2,
      @NonNull TextView availablepincode, @NonNull ImageView back,
      @NonNull MaterialButton btnChangepincode, @NonNull MaterialButton btnCheckpincode,
      @NonNull CardView cardAddcoupon, @NonNull CardView cardAddress,
      @NonNull CardView cardDeliverydate, @NonNull CardView cardDeliverynotes,
      @NonNull CardView cardDeliveryoption, @NonNull CardView cardPaymentmode,
      @NonNull CardView cardPincode, @NonNull CardView cardSummary, @NonNull CardView cardTimeslot,
      @NonNull CardView cardUploadproduct, @NonNull TextView checkout, @NonNull ImageView close1,
      @NonNull ImageView close2, @NonNull TextView closeAddress, @NonNull TextView confirmTxt,
      @NonNull EditText coupon, @NonNull TextView couponMsg, @NonNull TextView ddate,
      @NonNull TextView deliveryAmount, @NonNull EditText deliverynotes,
      @NonNull EditText edtAddressfull, @NonNull EditText edtAddresslandmark,
      @NonNull EditText edtAddressname, @NonNull EditText edtPinAdd, @NonNull EditText edtPincode,
      @NonNull TextView fpincode, @NonNull TextView gstAmount, @NonNull TextView gstPer,
      @NonNull ImageView imgCoupon, @NonNull ImageView imgTrack1, @NonNull ImageView imgTrack2,
      @NonNull ImageView imgTrack3, @NonNull ImageView lineFirst, @NonNull ImageView lineSecond,
      @NonNull LinearLayout linearAddadddress, @NonNull LinearLayout linearAddaddrs,
      @NonNull LinearLayout linearChangepincode, @NonNull LinearLayout linearCheckpincode,
      @NonNull LinearLayout linearConfirm, @NonNull LinearLayout linearDeliverycharge,
      @NonNull LinearLayout linearDeliverydate, @NonNull LinearLayout linearGst,
      @NonNull LinearLayout linearHomedelivery, @NonNull LinearLayout linearListadddress,
      @NonNull RelativeLayout linearPayCard, @NonNull RelativeLayout linearPayCod,
      @NonNull RelativeLayout linearPayGpay, @NonNull LinearLayout linearPickup,
      @NonNull RelativeLayout linearShop, @NonNull LinearLayout linearSucess,
      @NonNull CircleImageView logoApp, @NonNull NestedScrollView midScrool,
      @NonNull ScrollView midScroolSucess, @NonNull TextView msgSuccess,
      @NonNull TextView nonlistTxt, @NonNull ImageView orderImg, @NonNull TextView orderid,
      @NonNull TextView pickTxt, @NonNull RadioButton radioHomedelivery,
      @NonNull RadioButton radioPickup, @NonNull RecyclerView recyclerAddress,
      @NonNull RecyclerView recyclerPincode, @NonNull RecyclerView recyclerTime,
      @NonNull RelativeLayout relativeImg1, @NonNull RelativeLayout relativeImg2,
      @NonNull TextView saved, @NonNull ImageView selectedCard, @NonNull ImageView selectedCod,
      @NonNull ImageView selectedUpi, @NonNull TextView shoplocation,
      @NonNull MaterialButton shopmore, @NonNull TextView shopname, @NonNull TextView subtotal,
      @NonNull TextView subtotalTxt, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull RelativeLayout top, @NonNull TextView total2, @NonNull TextView totalamount,
      @NonNull RelativeLayout track, @NonNull MaterialButton trackorder,
      @NonNull TextView txtAvailablepincode, @NonNull TextView txtTrack1, @NonNull TextView txtTrack2,
      @NonNull TextView txtTrack3, @NonNull CheckBox walletCheckbox) {
    // Plain reference copies with no checks; the non-null promise rests entirely on bind having
    // rejected missing views before calling here.
    this.rootView = rootView;
    this.addaddress = addaddress;
    this.addrRefresh = addrRefresh;
    this.addrTxt = addrTxt;
    this.addressTxt = addressTxt;
    this.attach = attach;
    this.attachImg1 = attachImg1;
    this.attachImg2 = attachImg2;
    this.availablepincode = availablepincode;
    this.back = back;
    this.btnChangepincode = btnChangepincode;
    this.btnCheckpincode = btnCheckpincode;
    this.cardAddcoupon = cardAddcoupon;
    this.cardAddress = cardAddress;
    this.cardDeliverydate = cardDeliverydate;
    this.cardDeliverynotes = cardDeliverynotes;
    this.cardDeliveryoption = cardDeliveryoption;
    this.cardPaymentmode = cardPaymentmode;
    this.cardPincode = cardPincode;
    this.cardSummary = cardSummary;
    this.cardTimeslot = cardTimeslot;
    this.cardUploadproduct = cardUploadproduct;
    this.checkout = checkout;
    this.close1 = close1;
    this.close2 = close2;
    this.closeAddress = closeAddress;
    this.confirmTxt = confirmTxt;
    this.coupon = coupon;
    this.couponMsg = couponMsg;
    this.ddate = ddate;
    this.deliveryAmount = deliveryAmount;
    this.deliverynotes = deliverynotes;
    this.edtAddressfull = edtAddressfull;
    this.edtAddresslandmark = edtAddresslandmark;
    this.edtAddressname = edtAddressname;
    this.edtPinAdd = edtPinAdd;
    this.edtPincode = edtPincode;
    this.fpincode = fpincode;
    this.gstAmount = gstAmount;
    this.gstPer = gstPer;
    this.imgCoupon = imgCoupon;
    this.imgTrack1 = imgTrack1;
    this.imgTrack2 = imgTrack2;
    this.imgTrack3 = imgTrack3;
    this.lineFirst = lineFirst;
    this.lineSecond = lineSecond;
    this.linearAddadddress = linearAddadddress;
    this.linearAddaddrs = linearAddaddrs;
    this.linearChangepincode = linearChangepincode;
    this.linearCheckpincode = linearCheckpincode;
    this.linearConfirm = linearConfirm;
    this.linearDeliverycharge = linearDeliverycharge;
    this.linearDeliverydate = linearDeliverydate;
    this.linearGst = linearGst;
    this.linearHomedelivery = linearHomedelivery;
    this.linearListadddress = linearListadddress;
    this.linearPayCard = linearPayCard;
    this.linearPayCod = linearPayCod;
    this.linearPayGpay = linearPayGpay;
    this.linearPickup = linearPickup;
    this.linearShop = linearShop;
    this.linearSucess = linearSucess;
    this.logoApp = logoApp;
    this.midScrool = midScrool;
    this.midScroolSucess = midScroolSucess;
    this.msgSuccess = msgSuccess;
    this.nonlistTxt = nonlistTxt;
    this.orderImg = orderImg;
    this.orderid = orderid;
    this.pickTxt = pickTxt;
    this.radioHomedelivery = radioHomedelivery;
    this.radioPickup = radioPickup;
    this.recyclerAddress = recyclerAddress;
    this.recyclerPincode = recyclerPincode;
    this.recyclerTime = recyclerTime;
    this.relativeImg1 = relativeImg1;
    this.relativeImg2 = relativeImg2;
    this.saved = saved;
    this.selectedCard = selectedCard;
    this.selectedCod = selectedCod;
    this.selectedUpi = selectedUpi;
    this.shoplocation = shoplocation;
    this.shopmore = shopmore;
    this.shopname = shopname;
    this.subtotal = subtotal;
    this.subtotalTxt = subtotalTxt;
    this.swiperefresh = swiperefresh;
    this.top = top;
    this.total2 = total2;
    this.totalamount = totalamount;
    this.track = track;
    this.trackorder = trackorder;
    this.txtAvailablepincode = txtAvailablepincode;
    this.txtTrack1 = txtTrack1;
    this.txtTrack2 = txtTrack2;
    this.txtTrack3 = txtTrack3;
    this.walletCheckbox = walletCheckbox;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get RelativeLayout
   * methods without a cast. Every call returns the same object stored at construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the resulting tree stands alone until
   * the caller places getRoot() somewhere.
   */
  @NonNull
  public static ActivityCheckoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is acceptable here only because attachToParent is false, so the addView branch
    // in the overload never runs.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds. When attachToParent is true,
   * parent must be non-null; otherwise parent.addView throws NullPointerException after inflation
   * has already happened.
   */
  @NonNull
  public static ActivityCheckoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. With true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then receive the wrong view. parent
    // is still passed so the inflater can build LayoutParams for the root from the layout's own
    // attributes.
    View root = inflater.inflate(R.layout.activity_checkout_new, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. This happens before bind, so if bind then
      // throws, the view has already been added and stays in parent.
      parent.addView(root);
    }
    // Returns bind's result unchanged; any missing or mistyped child surfaces here as an exception
    // thrown from bind.
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and builds the binding, or throws naming the
   * first missing id. It also works on a tree inflated elsewhere, as long as that tree has the
   * same ids and view types. rootView must be a RelativeLayout, though the cast happens only at
   * the end, after all lookups.
   */
  @NonNull
  public static ActivityCheckoutNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The return inside this labeled block is the only way out on success. Control reaches the
    // lines after the block only through a break, with id holding the id that failed.
    missingId: {
      // id is assigned before each lookup rather than after, so at a break it names the view just
      // searched for. Lookups run in this fixed order and stop at the first null. For example, if
      // both R.id.coupon and R.id.saved are absent, only coupon is reported, because it is checked
      // earlier, and saved is never searched.
      id = R.id.addaddress;
      // A null result means no matching view was found. A view that exists but has another class
      // is not null: it fails the assignment into the typed local with ClassCastException, which
      // bind does not catch, so that error carries no missing-view message.
      TextView addaddress = ViewBindings.findChildViewById(rootView, id);
      if (addaddress == null) {
        break missingId;
      }

      id = R.id.addr_refresh;
      ImageView addrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (addrRefresh == null) {
        break missingId;
      }

      id = R.id.addr_txt;
      TextView addrTxt = ViewBindings.findChildViewById(rootView, id);
      if (addrTxt == null) {
        break missingId;
      }

      id = R.id.address_txt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.attach;
      MaterialButton attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.attach_img1;
      ImageView attachImg1 = ViewBindings.findChildViewById(rootView, id);
      if (attachImg1 == null) {
        break missingId;
      }

      id = R.id.attach_img2;
      ImageView attachImg2 = ViewBindings.findChildViewById(rootView, id);
      if (attachImg2 == null) {
        break missingId;
      }

      id = R.id.availablepincode;
      TextView availablepincode = ViewBindings.findChildViewById(rootView, id);
      if (availablepincode == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_changepincode;
      MaterialButton btnChangepincode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangepincode == null) {
        break missingId;
      }

      id = R.id.btn_checkpincode;
      MaterialButton btnCheckpincode = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckpincode == null) {
        break missingId;
      }

      id = R.id.card_addcoupon;
      CardView cardAddcoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardAddcoupon == null) {
        break missingId;
      }

      id = R.id.card_address;
      CardView cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.card_deliverydate;
      CardView cardDeliverydate = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliverydate == null) {
        break missingId;
      }

      id = R.id.card_deliverynotes;
      CardView cardDeliverynotes = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliverynotes == null) {
        break missingId;
      }

      id = R.id.card_deliveryoption;
      CardView cardDeliveryoption = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliveryoption == null) {
        break missingId;
      }

      id = R.id.card_paymentmode;
      CardView cardPaymentmode = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentmode == null) {
        break missingId;
      }

      id = R.id.card_pincode;
      CardView cardPincode = ViewBindings.findChildViewById(rootView, id);
      if (cardPincode == null) {
        break missingId;
      }

      id = R.id.card_summary;
      CardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.card_timeslot;
      CardView cardTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (cardTimeslot == null) {
        break missingId;
      }

      id = R.id.card_uploadproduct;
      CardView cardUploadproduct = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadproduct == null) {
        break missingId;
      }

      id = R.id.checkout;
      TextView checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.close1;
      ImageView close1 = ViewBindings.findChildViewById(rootView, id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.close2;
      ImageView close2 = ViewBindings.findChildViewById(rootView, id);
      if (close2 == null) {
        break missingId;
      }

      id = R.id.close_address;
      TextView closeAddress = ViewBindings.findChildViewById(rootView, id);
      if (closeAddress == null) {
        break missingId;
      }

      id = R.id.confirm_txt;
      TextView confirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmTxt == null) {
        break missingId;
      }

      // An EditText among mostly TextView lookups. If the layout declares coupon as a plain
      // TextView, this line throws ClassCastException instead of breaking out of the block.
      id = R.id.coupon;
      EditText coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_msg;
      TextView couponMsg = ViewBindings.findChildViewById(rootView, id);
      if (couponMsg == null) {
        break missingId;
      }

      id = R.id.ddate;
      TextView ddate = ViewBindings.findChildViewById(rootView, id);
      if (ddate == null) {
        break missingId;
      }

      id = R.id.delivery_amount;
      TextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.deliverynotes;
      EditText deliverynotes = ViewBindings.findChildViewById(rootView, id);
      if (deliverynotes == null) {
        break missingId;
      }

      id = R.id.edt_addressfull;
      EditText edtAddressfull = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressfull == null) {
        break missingId;
      }

      id = R.id.edt_addresslandmark;
      EditText edtAddresslandmark = ViewBindings.findChildViewById(rootView, id);
      if (edtAddresslandmark == null) {
        break missingId;
      }

      id = R.id.edt_addressname;
      EditText edtAddressname = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressname == null) {
        break missingId;
      }

      id = R.id.edt_pin_add;
      EditText edtPinAdd = ViewBindings.findChildViewById(rootView, id);
      if (edtPinAdd == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      EditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.fpincode;
      TextView fpincode = ViewBindings.findChildViewById(rootView, id);
      if (fpincode == null) {
        break missingId;
      }

      id = R.id.gst_amount;
      TextView gstAmount = ViewBindings.findChildViewById(rootView, id);
      if (gstAmount == null) {
        break missingId;
      }

      id = R.id.gst_per;
      TextView gstPer = ViewBindings.findChildViewById(rootView, id);
      if (gstPer == null) {
        break missingId;
      }

      id = R.id.img_coupon;
      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.img_track1;
      ImageView imgTrack1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTrack1 == null) {
        break missingId;
      }

      id = R.id.img_track2;
      ImageView imgTrack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTrack2 == null) {
        break missingId;
      }

      id = R.id.img_track3;
      ImageView imgTrack3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTrack3 == null) {
        break missingId;
      }

      id = R.id.line_first;
      ImageView lineFirst = ViewBindings.findChildViewById(rootView, id);
      if (lineFirst == null) {
        break missingId;
      }

      id = R.id.line_second;
      ImageView lineSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineSecond == null) {
        break missingId;
      }

      id = R.id.linear_addadddress;
      LinearLayout linearAddadddress = ViewBindings.findChildViewById(rootView, id);
      if (linearAddadddress == null) {
        break missingId;
      }

      id = R.id.linear_addaddrs;
      LinearLayout linearAddaddrs = ViewBindings.findChildViewById(rootView, id);
      if (linearAddaddrs == null) {
        break missingId;
      }

      id = R.id.linear_changepincode;
      LinearLayout linearChangepincode = ViewBindings.findChildViewById(rootView, id);
      if (linearChangepincode == null) {
        break missingId;
      }

      id = R.id.linear_checkpincode;
      LinearLayout linearCheckpincode = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckpincode == null) {
        break missingId;
      }

      id = R.id.linear_confirm;
      LinearLayout linearConfirm = ViewBindings.findChildViewById(rootView, id);
      if (linearConfirm == null) {
        break missingId;
      }

      id = R.id.linear_deliverycharge;
      LinearLayout linearDeliverycharge = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliverycharge == null) {
        break missingId;
      }

      id = R.id.linear_deliverydate;
      LinearLayout linearDeliverydate = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliverydate == null) {
        break missingId;
      }

      id = R.id.linear_gst;
      LinearLayout linearGst = ViewBindings.findChildViewById(rootView, id);
      if (linearGst == null) {
        break missingId;
      }

      id = R.id.linear_homedelivery;
      LinearLayout linearHomedelivery = ViewBindings.findChildViewById(rootView, id);
      if (linearHomedelivery == null) {
        break missingId;
      }

      id = R.id.linear_listadddress;
      LinearLayout linearListadddress = ViewBindings.findChildViewById(rootView, id);
      if (linearListadddress == null) {
        break missingId;
      }

      // Assigned to a RelativeLayout local, matching the field, so the linear_pay_card element in
      // the layout must be a RelativeLayout or subclass for this lookup to pass.
      id = R.id.linear_pay_card;
      RelativeLayout linearPayCard = ViewBindings.findChildViewById(rootView, id);
      if (linearPayCard == null) {
        break missingId;
      }

      id = R.id.linear_pay_cod;
      RelativeLayout linearPayCod = ViewBindings.findChildViewById(rootView, id);
      if (linearPayCod == null) {
        break missingId;
      }

      id = R.id.linear_pay_gpay;
      RelativeLayout linearPayGpay = ViewBindings.findChildViewById(rootView, id);
      if (linearPayGpay == null) {
        break missingId;
      }

      id = R.id.linear_pickup;
      LinearLayout linearPickup = ViewBindings.findChildViewById(rootView, id);
      if (linearPickup == null) {
        break missingId;
      }

      id = R.id.linear_shop;
      RelativeLayout linearShop = ViewBindings.findChildViewById(rootView, id);
      if (linearShop == null) {
        break missingId;
      }

      id = R.id.linear_sucess;
      LinearLayout linearSucess = ViewBindings.findChildViewById(rootView, id);
      if (linearSucess == null) {
        break missingId;
      }

      id = R.id.logo_app;
      CircleImageView logoApp = ViewBindings.findChildViewById(rootView, id);
      if (logoApp == null) {
        break missingId;
      }

      // The scroll containers must match the layout exactly: a NestedScrollView here and a plain
      // ScrollView for mid_scrool_sucess next. Swapping them in the layout throws
      // ClassCastException rather than reporting a missing view.
      id = R.id.mid_scrool;
      NestedScrollView midScrool = ViewBindings.findChildViewById(rootView, id);
      if (midScrool == null) {
        break missingId;
      }

      id = R.id.mid_scrool_sucess;
      ScrollView midScroolSucess = ViewBindings.findChildViewById(rootView, id);
      if (midScroolSucess == null) {
        break missingId;
      }

      id = R.id.msg_success;
      TextView msgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (msgSuccess == null) {
        break missingId;
      }

      id = R.id.nonlist_txt;
      TextView nonlistTxt = ViewBindings.findChildViewById(rootView, id);
      if (nonlistTxt == null) {
        break missingId;
      }

      id = R.id.order_img;
      ImageView orderImg = ViewBindings.findChildViewById(rootView, id);
      if (orderImg == null) {
        break missingId;
      }

      id = R.id.orderid;
      TextView orderid = ViewBindings.findChildViewById(rootView, id);
      if (orderid == null) {
        break missingId;
      }

      id = R.id.pick_txt;
      TextView pickTxt = ViewBindings.findChildViewById(rootView, id);
      if (pickTxt == null) {
        break missingId;
      }

      id = R.id.radio_homedelivery;
      RadioButton radioHomedelivery = ViewBindings.findChildViewById(rootView, id);
      if (radioHomedelivery == null) {
        break missingId;
      }

      id = R.id.radio_pickup;
      RadioButton radioPickup = ViewBindings.findChildViewById(rootView, id);
      if (radioPickup == null) {
        break missingId;
      }

      id = R.id.recycler_address;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.recycler_pincode;
      RecyclerView recyclerPincode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPincode == null) {
        break missingId;
      }

      id = R.id.recycler_time;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      id = R.id.relative_img1;
      RelativeLayout relativeImg1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeImg1 == null) {
        break missingId;
      }

      id = R.id.relative_img2;
      RelativeLayout relativeImg2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeImg2 == null) {
        break missingId;
      }

      id = R.id.saved;
      TextView saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.selected_card;
      ImageView selectedCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedCard == null) {
        break missingId;
      }

      id = R.id.selected_cod;
      ImageView selectedCod = ViewBindings.findChildViewById(rootView, id);
      if (selectedCod == null) {
        break missingId;
      }

      id = R.id.selected_upi;
      ImageView selectedUpi = ViewBindings.findChildViewById(rootView, id);
      if (selectedUpi == null) {
        break missingId;
      }

      id = R.id.shoplocation;
      TextView shoplocation = ViewBindings.findChildViewById(rootView, id);
      if (shoplocation == null) {
        break missingId;
      }

      id = R.id.shopmore;
      MaterialButton shopmore = ViewBindings.findChildViewById(rootView, id);
      if (shopmore == null) {
        break missingId;
      }

      id = R.id.shopname;
      TextView shopname = ViewBindings.findChildViewById(rootView, id);
      if (shopname == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_txt;
      TextView subtotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTxt == null) {
        break missingId;
      }

      // Requires the androidx SwipeRefreshLayout class under R.id.swiperefresh; it cannot be the
      // root, since the root must be a RelativeLayout.
      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.total2;
      TextView total2 = ViewBindings.findChildViewById(rootView, id);
      if (total2 == null) {
        break missingId;
      }

      id = R.id.totalamount;
      TextView totalamount = ViewBindings.findChildViewById(rootView, id);
      if (totalamount == null) {
        break missingId;
      }

      id = R.id.track;
      RelativeLayout track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.trackorder;
      MaterialButton trackorder = ViewBindings.findChildViewById(rootView, id);
      if (trackorder == null) {
        break missingId;
      }

      id = R.id.txt_availablepincode;
      TextView txtAvailablepincode = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailablepincode == null) {
        break missingId;
      }

      id = R.id.txt_track1;
      TextView txtTrack1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrack1 == null) {
        break missingId;
      }

      id = R.id.txt_track2;
      TextView txtTrack2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrack2 == null) {
        break missingId;
      }

      id = R.id.txt_track3;
      TextView txtTrack3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTrack3 == null) {
        break missingId;
      }

      // Final lookup. Passing it means every required id was found, so no field of the binding
      // built below is null.
      id = R.id.wallet_checkbox;
      CheckBox walletCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (walletCheckbox == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a layout whose root has another
      // type still passes every lookup and then fails here with ClassCastException. Arguments
      // follow the constructor's parameter order one for one.
      return new ActivityCheckoutNewBinding((RelativeLayout) rootView, addaddress, addrRefresh,
          addrTxt, addressTxt, attach, attachImg1, attachImg2, availablepincode, back,
          btnChangepincode, btnCheckpincode, cardAddcoupon, cardAddress, cardDeliverydate,
          cardDeliverynotes, cardDeliveryoption, cardPaymentmode, cardPincode, cardSummary,
          cardTimeslot, cardUploadproduct, checkout, close1, close2, closeAddress, confirmTxt,
          coupon, couponMsg, ddate, deliveryAmount, deliverynotes, edtAddressfull,
          edtAddresslandmark, edtAddressname, edtPinAdd, edtPincode, fpincode, gstAmount, gstPer,
          imgCoupon, imgTrack1, imgTrack2, imgTrack3, lineFirst, lineSecond, linearAddadddress,
          linearAddaddrs, linearChangepincode, linearCheckpincode, linearConfirm,
          linearDeliverycharge, linearDeliverydate, linearGst, linearHomedelivery,
          linearListadddress, linearPayCard, linearPayCod, linearPayGpay, linearPickup, linearShop,
          linearSucess, logoApp, midScrool, midScroolSucess, msgSuccess, nonlistTxt, orderImg,
          orderid, pickTxt, radioHomedelivery, radioPickup, recyclerAddress, recyclerPincode,
          recyclerTime, relativeImg1, relativeImg2, saved, selectedCard, selectedCod, selectedUpi,
          shoplocation, shopmore, shopname, subtotal, subtotalTxt, swiperefresh, top, total2,
          totalamount, track, trackorder, txtAvailablepincode, txtTrack1, txtTrack2, txtTrack3,
          walletCheckbox);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example ending in id/coupon when the coupon lookup failed, so
    // the message points at the layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that catch it can tell a missing
    // required view from other null dereferences only by this message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
