/*
 * Binds the module_adventure_task layout, rooted in a FrameLayout. The layout holds three
 * LinearLayout sections, a HorizontalScrollView and a MyViewPager. inflate builds the tree and
 * bind resolves five IDs into ten fields, so most views have several names. Any absent ID ends
 * binding with a NullPointerException that names it, and no partial binding is returned.
 */
package com.jalnevik.jswj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.widget.MyViewPager;

public final class ModuleAdventureTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout taskMainDevelop;

  @NonNull
  public final LinearLayout taskMainInvite;

  @NonNull
  public final HorizontalScrollView taskMainScrollView;

  @NonNull
  public final MyViewPager taskMainViewPager;

  @NonNull
  public final LinearLayout taskMainVip;

  /**
   * developLayout, inviteLayout and vipLayout are the same views as taskMainDevelop,
   * taskMainInvite and taskMainVip, each read from the same ID lookup.
   */
  @NonNull
  public final LinearLayout developLayout;

  @NonNull
  public final LinearLayout inviteLayout;

  /**
   * tabPager and viewPager are both read from task_main_view_pager, the same ID as
   * taskMainViewPager, so all three fields hold one pager. Paging set through any one of them
   * affects the others.
   */
  @NonNull
  public final MyViewPager tabPager;

  @NonNull
  public final MyViewPager viewPager;

  @NonNull
  public final LinearLayout vipLayout;

  private ModuleAdventureTaskBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout taskMainDevelop, @NonNull LinearLayout taskMainInvite,
      @NonNull HorizontalScrollView taskMainScrollView, @NonNull MyViewPager taskMainViewPager,
      @NonNull LinearLayout taskMainVip, @NonNull LinearLayout developLayout,
      @NonNull LinearLayout inviteLayout, @NonNull MyViewPager tabPager,
      @NonNull MyViewPager viewPager, @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.taskMainDevelop = taskMainDevelop;
    this.taskMainInvite = taskMainInvite;
    this.taskMainScrollView = taskMainScrollView;
    this.taskMainViewPager = taskMainViewPager;
    this.taskMainVip = taskMainVip;
    this.developLayout = developLayout;
    this.inviteLayout = inviteLayout;
    this.tabPager = tabPager;
    this.viewPager = viewPager;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdventureTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdventureTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the root gets that container's layout params even though it is not
    // attached yet.
    View root = inflater.inflate(R.layout.module_adventure_task, parent, false);
    // attachToParent true with a null parent calls addView on null and throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdventureTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.task_main_develop;
      LinearLayout taskMainDevelop = ViewBindings.findChildViewById(rootView, id);
      if (taskMainDevelop == null) {
        break missingId;
      }

      id = R.id.task_main_invite;
      LinearLayout taskMainInvite = ViewBindings.findChildViewById(rootView, id);
      if (taskMainInvite == null) {
        break missingId;
      }

      // The scroll view is looked up only once, so taskMainScrollView has no second name.
      id = R.id.task_main_scroll_view;
      HorizontalScrollView taskMainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (taskMainScrollView == null) {
        break missingId;
      }

      id = R.id.task_main_view_pager;
      MyViewPager taskMainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (taskMainViewPager == null) {
        break missingId;
      }

      id = R.id.task_main_vip;
      LinearLayout taskMainVip = ViewBindings.findChildViewById(rootView, id);
      if (taskMainVip == null) {
        break missingId;
      }

      id = R.id.task_main_develop;
      LinearLayout developLayout = ViewBindings.findChildViewById(rootView, id);
      if (developLayout == null) {
        break missingId;
      }

      id = R.id.task_main_invite;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.task_main_view_pager;
      MyViewPager tabPager = ViewBindings.findChildViewById(rootView, id);
      if (tabPager == null) {
        break missingId;
      }

      // Third lookup of task_main_view_pager. It cannot be null here, because the identical search
      // earlier in this sequence already succeeded on the same tree.
      id = R.id.task_main_view_pager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.task_main_vip;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      return new ModuleAdventureTaskBinding((FrameLayout) rootView, taskMainDevelop, taskMainInvite,
          taskMainScrollView, taskMainViewPager, taskMainVip, developLayout, inviteLayout, tabPager,
          viewPager, vipLayout);
    }
    // Reached only by a break, so id names the ID whose lookup returned null. For example, it is
    // task_main_invite if the develop section was found but the invite section was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
