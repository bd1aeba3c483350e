/*
 * Binds each view field of InfoScreen to its layout view, and later clears those bindings again.
 * inject runs once for each ButterKnife.inject call on the activity. For every field it looks the
 * id up in source through the finder, casts the found view to the field's declared type and stores
 * it straight into the target's package-visible field. reset sets the same fields back to null, so
 * the two methods must change together whenever InfoScreen gains, renames or drops a bound field.
 * The class keeps no state of its own; every value lives in the target.
 */
package com.dalnofen;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.helper.FlowLayout;

/**
 * The type parameter lets one injector serve InfoScreen or any subclass of it, since every
 * assignment goes through fields that T inherits.
 */
public class InfoScreen$$ViewInjector<T extends com.dalnofen.InfoScreen> implements ButterKnife.Injector<T> {

  /**
   * Steps run in field order and stop at the first failure. findRequiredView throws when an id is
   * absent from source, and castView throws when the view is not assignable to the field's type.
   * Fields before the failing one stay set and later ones stay null. The quoted strings only name
   * the field in those error messages.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup because each view is needed only between its
    // find and its cast.
    View view;
    view = finder.findRequiredView(source, R.id.txt_store_info, "field 'txt_store_info'");
    // castView takes its target type from the field on the left, here TextView, so changing a
    // field's type in InfoScreen changes the check with no edit here.
    target.txt_store_info = finder.castView(view, R.id.txt_store_info, "field 'txt_store_info'");
    view = finder.findRequiredView(source, R.id.txt_ad, "field 'txt_ad'");
    target.txt_ad = finder.castView(view, R.id.txt_ad, "field 'txt_ad'");
    view = finder.findRequiredView(source, R.id.txt_store_name, "field 'txt_store_name'");
    target.txt_store_name = finder.castView(view, R.id.txt_store_name, "field 'txt_store_name'");
    view = finder.findRequiredView(source, R.id.txt_store_loc, "field 'txt_store_loc'");
    target.txt_store_loc = finder.castView(view, R.id.txt_store_loc, "field 'txt_store_loc'");
    view = finder.findRequiredView(source, R.id.txt_store_pincode, "field 'txt_store_pincode'");
    target.txt_store_pincode = finder.castView(view, R.id.txt_store_pincode, "field 'txt_store_pincode'");
    view = finder.findRequiredView(source, R.id.txt_get_dir, "field 'txt_get_dir'");
    target.txt_get_dir = finder.castView(view, R.id.txt_get_dir, "field 'txt_get_dir'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txt_phone'");
    target.txt_phone = finder.castView(view, R.id.txt_phone, "field 'txt_phone'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.txt_store_time, "field 'txt_store_time'");
    target.txt_store_time = finder.castView(view, R.id.txt_store_time, "field 'txt_store_time'");
    view = finder.findRequiredView(source, R.id.txt_closed, "field 'txt_closed'");
    target.txt_closed = finder.castView(view, R.id.txt_closed, "field 'txt_closed'");
    view = finder.findRequiredView(source, R.id.txt_store_cl, "field 'txt_store_cl'");
    target.txt_store_cl = finder.castView(view, R.id.txt_store_cl, "field 'txt_store_cl'");
    view = finder.findRequiredView(source, R.id.txt_st_email, "field 'txt_st_email'");
    target.txt_st_email = finder.castView(view, R.id.txt_st_email, "field 'txt_st_email'");
    view = finder.findRequiredView(source, R.id.txt_email, "field 'txt_email'");
    target.txt_email = finder.castView(view, R.id.txt_email, "field 'txt_email'");
    view = finder.findRequiredView(source, R.id.txt_st_follow, "field 'txt_st_follow'");
    target.txt_st_follow = finder.castView(view, R.id.txt_st_follow, "field 'txt_st_follow'");
    // The img_ fields are declared as TextView in InfoScreen, so these casts need TextView widgets
    // in the layout despite the prefix; an ImageView under one of these ids would fail the cast.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.img_ad, "field 'img_ad'");
    target.img_ad = finder.castView(view, R.id.img_ad, "field 'img_ad'");
    view = finder.findRequiredView(source, R.id.img_get, "field 'img_get'");
    target.img_get = finder.castView(view, R.id.img_get, "field 'img_get'");
    view = finder.findRequiredView(source, R.id.img_phone, "field 'img_phone'");
    target.img_phone = finder.castView(view, R.id.img_phone, "field 'img_phone'");
    view = finder.findRequiredView(source, R.id.img_clock, "field 'img_clock'");
    target.img_clock = finder.castView(view, R.id.img_clock, "field 'img_clock'");
    view = finder.findRequiredView(source, R.id.img_closed, "field 'img_closed'");
    target.img_closed = finder.castView(view, R.id.img_closed, "field 'img_closed'");
    view = finder.findRequiredView(source, R.id.img_email, "field 'img_email'");
    target.img_email = finder.castView(view, R.id.img_email, "field 'img_email'");
    view = finder.findRequiredView(source, R.id.img_follow, "field 'img_follow'");
    target.img_follow = finder.castView(view, R.id.img_follow, "field 'img_follow'");
    view = finder.findRequiredView(source, R.id.img_sp, "field 'img_sp'");
    target.img_sp = finder.castView(view, R.id.img_sp, "field 'img_sp'");
    view = finder.findRequiredView(source, R.id.img_fb, "field 'img_fb'");
    target.img_fb = finder.castView(view, R.id.img_fb, "field 'img_fb'");
    view = finder.findRequiredView(source, R.id.img_tw, "field 'img_tw'");
    target.img_tw = finder.castView(view, R.id.img_tw, "field 'img_tw'");
    view = finder.findRequiredView(source, R.id.img_web, "field 'img_web'");
    target.img_web = finder.castView(view, R.id.img_web, "field 'img_web'");
    view = finder.findRequiredView(source, R.id.txt_st_sp, "field 'txt_st_sp'");
    target.txt_st_sp = finder.castView(view, R.id.txt_st_sp, "field 'txt_st_sp'");
    view = finder.findRequiredView(source, R.id.txt_spec, "field 'txt_spec'");
    target.txt_spec = finder.castView(view, R.id.txt_spec, "field 'txt_spec'");
    view = finder.findRequiredView(source, R.id.txt_net, "field 'txt_net'");
    target.txt_net = finder.castView(view, R.id.txt_net, "field 'txt_net'");
    view = finder.findRequiredView(source, R.id.txt_retry, "field 'txt_retry'");
    target.txt_retry = finder.castView(view, R.id.txt_retry, "field 'txt_retry'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'rel_back'");
    target.rel_back = finder.castView(view, R.id.rel_back, "field 'rel_back'");
    view = finder.findRequiredView(source, R.id.rel_spec, "field 'rel_spec'");
    target.rel_spec = finder.castView(view, R.id.rel_spec, "field 'rel_spec'");
    view = finder.findRequiredView(source, R.id.rel_follow_1, "field 'rel_follow_1'");
    target.rel_follow_1 = finder.castView(view, R.id.rel_follow_1, "field 'rel_follow_1'");
    view = finder.findRequiredView(source, R.id.rel_email1, "field 'rel_email1'");
    target.rel_email1 = finder.castView(view, R.id.rel_email1, "field 'rel_email1'");
    view = finder.findRequiredView(source, R.id.rel_phone, "field 'rel_phone'");
    target.rel_phone = finder.castView(view, R.id.rel_phone, "field 'rel_phone'");
    // times and address lack the rel_ prefix but are cast to RelativeLayout like the rows around
    // them.
    view = finder.findRequiredView(source, R.id.times, "field 'times'");
    target.times = finder.castView(view, R.id.times, "field 'times'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.rel_get_dir, "field 'rel_get_dir'");
    target.rel_get_dir = finder.castView(view, R.id.rel_get_dir, "field 'rel_get_dir'");
    view = finder.findRequiredView(source, R.id.rel_info_net, "field 'rel_info_net'");
    target.rel_info_net = finder.castView(view, R.id.rel_info_net, "field 'rel_info_net'");
    view = finder.findRequiredView(source, R.id.rel_info_main, "field 'rel_info_main'");
    target.rel_info_main = finder.castView(view, R.id.rel_info_main, "field 'rel_info_main'");
    view = finder.findRequiredView(source, R.id.rel_net, "field 'rel_net'");
    target.rel_net = finder.castView(view, R.id.rel_net, "field 'rel_net'");
    // InfoScreen later adds one tag per phone number into this container, and the layout must use
    // FlowLayout at this id for the cast to pass.
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flow_layout'");
    target.flow_layout = finder.castView(view, R.id.flow_layout, "field 'flow_layout'");
    // The five fields typed as plain View need no cast, so the found view is assigned directly;
    // findRequiredView still throws if the id is missing.
    target.view_add = finder.findRequiredView(source, R.id.view_add, "field 'view_add'");
    target.view_phone = finder.findRequiredView(source, R.id.view_phone, "field 'view_phone'");
    // Field name and id differ here: view_time_close is read from R.id.view_close, and the error
    // text names the field, not the id.
    target.view_time_close = finder.findRequiredView(source, R.id.view_close, "field 'view_time_close'");
    target.view_email = finder.findRequiredView(source, R.id.view_email, "field 'view_email'");
    target.view_follow = finder.findRequiredView(source, R.id.view_follow, "field 'view_follow'");
    // rel_header, scroll and mainrel are bound last; InfoScreen switches these three between its
    // loading, content and error states.
    view = finder.findRequiredView(source, R.id.rel_header, "field 'rel_header'");
    target.rel_header = finder.castView(view, R.id.rel_header, "field 'rel_header'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.mainrel, "field 'mainrel'");
    target.mainrel = finder.castView(view, R.id.mainrel, "field 'mainrel'");
  }

  /**
   * Undoes inject by dropping each reference, so the target stops holding views of a layout it no
   * longer uses. Only the fields change; the views themselves and their listeners are left as they
   * are.
   */
  @Override public void reset(T target) {
    target.txt_store_info = null;
    target.txt_ad = null;
    target.txt_store_name = null;
    target.txt_store_loc = null;
    target.txt_store_pincode = null;
    target.txt_get_dir = null;
    target.txt_phone = null;
    target.txt_time = null;
    target.txt_store_time = null;
    target.txt_closed = null;
    target.txt_store_cl = null;
    target.txt_st_email = null;
    target.txt_email = null;
    target.txt_st_follow = null;
    target.img_back = null;
    target.img_ad = null;
    target.img_get = null;
    target.img_phone = null;
    target.img_clock = null;
    target.img_closed = null;
    target.img_email = null;
    target.img_follow = null;
    target.img_sp = null;
    target.img_fb = null;
    target.img_tw = null;
    target.img_web = null;
    target.txt_st_sp = null;
    target.txt_spec = null;
    target.txt_net = null;
    target.txt_retry = null;
    target.rel_back = null;
    target.rel_spec = null;
    target.rel_follow_1 = null;
    target.rel_email1 = null;
    target.rel_phone = null;
    target.times = null;
    target.address = null;
    target.rel_get_dir = null;
    target.rel_info_net = null;
    target.rel_info_main = null;
    target.rel_net = null;
    target.flow_layout = null;
    target.view_add = null;
    target.view_phone = null;
    target.view_time_close = null;
    target.view_email = null;
    target.view_follow = null;
    target.rel_header = null;
    target.scroll = null;
    target.mainrel = null;
  }
}
