/*
 * Binds the privacy-policy layout to typed fields. inflate builds the view tree and passes it to
 * bind. bind finds the included empty view, the included header and the privacy text by id, and
 * fails at once if any is absent. All fields are final, so a binding always matches the tree it
 * was built from.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final TextView privacy;

  private FragmentPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyViewBinding emptyview, @NonNull TopHeader1Binding header,
      @NonNull TextView privacy) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.header = header;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still supplies layout params, then attaches by hand. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so after a break it names the first view, in this order,
    // that was not found.
    missingId: {
      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root throws ClassCastException
      // here.
      return new FragmentPrivacyPolicyBinding((RelativeLayout) rootView, binding_emptyview,
          binding_header, privacy);
    }
    // Turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
