/*
 * Binds the fragment_barcode_scanner layout to an object holding a PreviewView, a GraphicOverlay,
 * a nested header binding, two LinearLayouts and a MyTextView. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up four IDs once, in order, and throws naming the
 * first ID that is absent. One field, scannerTopLayout, is not looked up at all: it is the root
 * view itself, so it and the value getRoot returns are the same object.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.barcodescanner.GraphicOverlay;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The overlay is a class from the app's own barcode scanner utilities; this binding only stores
   * the reference found in bind.
   */
  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvLogo;

  /**
   * Only the reference is held; no camera use case is connected to this view here.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * Refers to the same object as rootView, set from the cast root in bind rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout scannerTopLayout;

  @NonNull
  public final MyTextView tvScanQrCode;

  private FragmentBarcodeScannerBinding(@NonNull LinearLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvLogo, @NonNull PreviewView previewView,
      @NonNull LinearLayout scannerTopLayout, @NonNull MyTextView tvScanQrCode) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.header = header;
    this.lvLogo = lvLogo;
    this.previewView = previewView;
    this.scannerTopLayout = scannerTopLayout;
    this.tvScanQrCode = tvScanQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only graphic_overlay, header, lv_logo, preview_view and tv_scan_qr_code are searched for; the
   * scanner top layout needs no lookup because it is the root that was passed in.
   */
  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = rootView.findViewById(id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built as soon as the header view is found, before lv_logo, preview_view and
      // tv_scan_qr_code are looked up.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      // This cast cannot come out null, so no break follows it, but it throws ClassCastException
      // if the root is not a LinearLayout; it runs before tv_scan_qr_code is looked up, so a wrong
      // root type surfaces first.
      LinearLayout scannerTopLayout = (LinearLayout) rootView;

      id = R.id.tv_scan_qr_code;
      MyTextView tvScanQrCode = rootView.findViewById(id);
      if (tvScanQrCode == null) {
        break missingId;
      }

      // Passes the same LinearLayout twice, once as the root and once as scannerTopLayout.
      return new FragmentBarcodeScannerBinding((LinearLayout) rootView, graphicOverlay,
          binding_header, lvLogo, previewView, scannerTopLayout, tvScanQrCode);
    }
    // getResourceName turns the failing ID into package:type/entry text and throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
