/*
 * Binds LifeFragment to its inflated view. The constructor looks up each id in the source view,
 * stores typed views in the fragment's fields, and, for the clickable ids, attaches a listener
 * that forwards to target.onViewClick. Some ids are both a field and a click target, some are
 * click-only and some are field-only. Each clickable view is also kept in a private field, so
 * unbind can detach its listener even when the fragment has no field for it.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

/**
 * Fills the annotated view fields of LifeFragment from the inflated layout, routes the clicks of
 * the @OnClick ids to onViewClick, and clears both on unbind.
 */
public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private LifeFragment target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener;
   * nothing else reads them.
   */
  private View viewivLogo;

  private View viewllAddr;

  private View viewllBB;

  private View viewllCard;

  private View viewllCollection;

  private View viewllHS;

  private View viewllHhr;

  private View viewllLogin;

  private View viewllOrder;

  private View viewllPwd;

  private View viewllRz;

  private View viewllShare;

  private View viewllSign;

  private View viewllTJ;

  private View viewllUpdateMobile;

  private View viewloginout;

  private View viewmsg;

  private View viewtvCLMX;

  private View viewtvChong;

  private View viewtvJS;

  private View viewtvTX;

  private View viewtvToTX;

  private View viewtvZhuan;

  /**
   * Must run on the main thread. Every lookup is required: a missing id makes
   * Utils.findRequiredView throw, and the description string names the binding in that error.
   */
  @UiThread
  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    // Reused for every lookup, so each result is copied into its view field before the next lookup
    // overwrites it.
    View view;
    // ivLogo is both a field and a click target. The found view is cast into the fragment's field,
    // remembered for unbind, then wired.
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClick'");
    // castView checks the view against ImageView, so a layout with another widget type for this id
    // fails here rather than at first use.
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    viewivLogo = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread's next pass, so a fast double tap gives one call. Every listener passes the clicked
    // view on, so onViewClick must tell all 23 views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddr, "field 'llAddr' and method 'onViewClick'");
    target.llAddr = Utils.castView(view, R.id.llAddr, "field 'llAddr'", LinearLayout.class);
    viewllAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A click-only id: the view is found and wired but not stored in the fragment, so
    // onViewClick's view argument is the only way it reaches the fragment.
    view = Utils.findRequiredView(source, R.id.llBB, "method 'onViewClick'");
    viewllBB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCard, "method 'onViewClick'");
    viewllCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // llCollection, llLogin and llOrder follow the ivLogo pattern, but each is cast into a
    // LinearLayout field.
    view = Utils.findRequiredView(source, R.id.llCollection, "field 'llCollection' and method 'onViewClick'");
    target.llCollection = Utils.castView(view, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
    viewllCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHS, "method 'onViewClick'");
    viewllHS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHhr, "method 'onViewClick'");
    viewllHhr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogin, "field 'llLogin' and method 'onViewClick'");
    target.llLogin = Utils.castView(view, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    viewllLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'onViewClick'");
    target.llOrder = Utils.castView(view, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    viewllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPwd, "method 'onViewClick'");
    viewllPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRz, "method 'onViewClick'");
    viewllRz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "method 'onViewClick'");
    viewllShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSign, "method 'onViewClick'");
    viewllSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTJ, "method 'onViewClick'");
    viewllTJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUpdateMobile, "method 'onViewClick'");
    viewllUpdateMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout, "method 'onViewClick'");
    viewloginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "method 'onViewClick'");
    viewmsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCLMX, "method 'onViewClick'");
    viewtvCLMX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChong, "method 'onViewClick'");
    viewtvChong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJS, "method 'onViewClick'");
    viewtvJS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTX, "method 'onViewClick'");
    viewtvTX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToTX, "method 'onViewClick'");
    viewtvToTX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The last clickable id; only display fields follow.
    view = Utils.findRequiredView(source, R.id.tvZhuan, "method 'onViewClick'");
    viewtvZhuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Field-only ids. findRequiredViewAsType does the lookup and the type check in one call, and
    // no listener or view field is kept, so unbind only has to null these.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTjCode = Utils.findRequiredViewAsType(source, R.id.tvTjCode, "field 'tvTjCode'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tvMsgNum, "field 'tvMsgNum'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tvTixian, "field 'tvTixian'", TextView.class);
    target.tvClCnt = Utils.findRequiredViewAsType(source, R.id.tvClCnt, "field 'tvClCnt'", TextView.class);
    target.tvSalesCnt = Utils.findRequiredViewAsType(source, R.id.tvSalesCnt, "field 'tvSalesCnt'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so a repeated call stops at the check above.
    this.target = null;

    // Nulls all 15 fragment fields the constructor assigned, the five click-and-field views
    // included, so the fragment keeps no reference to the old view tree.
    target.tvBalance = null;
    target.llOrder = null;
    target.llAddr = null;
    target.llCollection = null;
    target.llLogin = null;
    target.tvLevel = null;
    target.tvAmount = null;
    target.tvTjCode = null;
    target.ivLogo = null;
    target.tvOrderNum = null;
    target.tvMsgNum = null;
    target.tvTixian = null;
    target.tvClCnt = null;
    target.tvSalesCnt = null;
    target.tvName = null;

    // Removing each listener drops the views' link back to the fragment through the anonymous
    // listeners, then the view field itself is cleared. The list covers the same 23 ids wired in
    // the constructor.
    viewivLogo.setOnClickListener(null);
    viewivLogo = null;
    viewllAddr.setOnClickListener(null);
    viewllAddr = null;
    viewllBB.setOnClickListener(null);
    viewllBB = null;
    viewllCard.setOnClickListener(null);
    viewllCard = null;
    viewllCollection.setOnClickListener(null);
    viewllCollection = null;
    viewllHS.setOnClickListener(null);
    viewllHS = null;
    viewllHhr.setOnClickListener(null);
    viewllHhr = null;
    viewllLogin.setOnClickListener(null);
    viewllLogin = null;
    viewllOrder.setOnClickListener(null);
    viewllOrder = null;
    viewllPwd.setOnClickListener(null);
    viewllPwd = null;
    viewllRz.setOnClickListener(null);
    viewllRz = null;
    viewllShare.setOnClickListener(null);
    viewllShare = null;
    viewllSign.setOnClickListener(null);
    viewllSign = null;
    viewllTJ.setOnClickListener(null);
    viewllTJ = null;
    viewllUpdateMobile.setOnClickListener(null);
    viewllUpdateMobile = null;
    viewloginout.setOnClickListener(null);
    viewloginout = null;
    viewmsg.setOnClickListener(null);
    viewmsg = null;
    viewtvCLMX.setOnClickListener(null);
    viewtvCLMX = null;
    viewtvChong.setOnClickListener(null);
    viewtvChong = null;
    viewtvJS.setOnClickListener(null);
    viewtvJS = null;
    viewtvTX.setOnClickListener(null);
    viewtvTX = null;
    viewtvToTX.setOnClickListener(null);
    viewtvToTX = null;
    viewtvZhuan.setOnClickListener(null);
    viewtvZhuan = null;
  }
}
