/*
 * Resolves the two image views of a LinearLayout-rooted layout from an already inflated root and
 * holds them in final fields. bind either returns a holder with both views found or throws, so
 * callers never receive a partly filled one.
 */
package com.quaderia.intention.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.quaderia.intention.R;

import androidx.viewbinding.ViewBindings;

public final class ImageBreatheShadowBinding {
  @NonNull
  public final ImageView imageBreathe;

  @NonNull
  public final ImageView imageShadow;

  public ImageBreatheShadowBinding(@NonNull ImageView imageBreathe,
      @NonNull ImageView imageShadow) {
    this.imageBreathe = imageBreathe;
    this.imageShadow = imageShadow;
  }

  @SuppressWarnings("UnusedDeclaration")
  @CheckResult
  @NonNull
  public static ImageBreatheShadowBinding bind(@NonNull View rootView) {
    // Set to each resource id just before its lookup, so when the labeled block is left early it
    // still names the first view not found, and the thrown message carries that resource's full
    // name.
    int id;
    missingId: {
      id = R.id.image_breathe;
      ImageView imageBreathe = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_breathe);
      if (imageBreathe == null) {
        break missingId;
      }

      id = R.id.image_shadow;
      ImageView imageShadow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_shadow);
      if (imageShadow == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      return new ImageBreatheShadowBinding(imageBreathe, imageShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
