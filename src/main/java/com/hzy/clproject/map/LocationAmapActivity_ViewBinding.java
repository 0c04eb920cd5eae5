/*
 * Wires the map activity's fields to views in its layout and clears them again. The one-argument
 * constructor searches the window's decor view, and each required lookup throws if the id is
 * missing or the view has the wrong type. unbind can run once per binding; a second call throws.
 */
package com.hzy.clproject.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.hzy.clproject.R;

public class LocationAmapActivity_ViewBinding implements Unbinder {
  private LocationAmapActivity target;

  @UiThread
  public LocationAmapActivity_ViewBinding(LocationAmapActivity target) {
    // The activity's content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationAmapActivity_ViewBinding(LocationAmapActivity target, View source) {
    this.target = target;

    // The field-name strings only feed the error message that names a missing field.
    target.mBaiduMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mBaiduMapView'", MapView.class);
    target.mLvAddressNews = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mLvAddressNews'", RecyclerView.class);
    target.mEtInputSearch = Utils.findRequiredViewAsType(source, R.id.et_usercenter_edit_selete_job_address_search_input, "field 'mEtInputSearch'", EditText.class);
    // centerLocationView is bound as a plain View, so no type check is made.
    target.centerLocationView = Utils.findRequiredView(source, R.id.btn_edit_address_center, "field 'centerLocationView'");
    target.mIvMapCenter = Utils.findRequiredViewAsType(source, R.id.iv_map_center, "field 'mIvMapCenter'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocationAmapActivity target = this.target;
    // A null target marks this binding as already spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.mBaiduMapView = null;
    target.mLvAddressNews = null;
    target.mEtInputSearch = null;
    target.centerLocationView = null;
    target.mIvMapCenter = null;
  }
}
