/*
 * Binds each view field of LocationMapActivity to its layout view through ButterKnife's Finder,
 * and clears those fields again. inject looks up each id in source with findRequiredView, which
 * fails when the view is absent. castView then converts the view to the field's declared type
 * before it is assigned. The activity reaches this class through ButterKnife.inject, so the
 * binding can only work once its content view is set, and reset undoes what inject assigned.
 */
package com.dalnofen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LocationMapActivity$$ViewInjector<T extends com.dalnofen.LocationMapActivity> implements ButterKnife.Injector<T> {
  /**
   * The description strings name the target field, so a failed lookup or cast points to that
   * field. Ids and field names differ in several pairs, such as textView2 for gdistance and
   * textView12 for uber_time.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'back'");
    target.back = finder.castView(view, R.id.img_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.txt_head, "field 'txt_head'");
    target.txt_head = finder.castView(view, R.id.txt_head, "field 'txt_head'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'gdistance'");
    target.gdistance = finder.castView(view, R.id.textView2, "field 'gdistance'");
    view = finder.findRequiredView(source, R.id.icon_male, "field 'male_icon'");
    target.male_icon = finder.castView(view, R.id.icon_male, "field 'male_icon'");
    view = finder.findRequiredView(source, R.id.txt_male, "field 'male_time'");
    target.male_time = finder.castView(view, R.id.txt_male, "field 'male_time'");
    view = finder.findRequiredView(source, R.id.txt_car, "field 'car_time'");
    target.car_time = finder.castView(view, R.id.txt_car, "field 'car_time'");
    view = finder.findRequiredView(source, R.id.img_car, "field 'car_icon'");
    target.car_icon = finder.castView(view, R.id.img_car, "field 'car_icon'");
    view = finder.findRequiredView(source, R.id.textView12, "field 'uber_time'");
    target.uber_time = finder.castView(view, R.id.textView12, "field 'uber_time'");
    view = finder.findRequiredView(source, R.id.relpro, "field 'relpro'");
    target.relpro = finder.castView(view, R.id.relpro, "field 'relpro'");
    view = finder.findRequiredView(source, R.id.rel1, "field 'rel1'");
    target.rel1 = finder.castView(view, R.id.rel1, "field 'rel1'");
    view = finder.findRequiredView(source, R.id.rel2, "field 'rel2'");
    target.rel2 = finder.castView(view, R.id.rel2, "field 'rel2'");
    view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.lin1 = finder.castView(view, R.id.lin1, "field 'lin1'");
    view = finder.findRequiredView(source, R.id.rel12, "field 'rel12'");
    target.rel12 = finder.castView(view, R.id.rel12, "field 'rel12'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'rel_back'");
    target.rel_back = finder.castView(view, R.id.rel_back, "field 'rel_back'");
  }

  /**
   * Sets every field assigned in inject back to null, dropping the view references. A field added
   * to inject needs a matching line here, or it keeps its old view after reset.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.txt_head = null;
    target.gdistance = null;
    target.male_icon = null;
    target.male_time = null;
    target.car_time = null;
    target.car_icon = null;
    target.uber_time = null;
    target.relpro = null;
    target.rel1 = null;
    target.rel2 = null;
    target.lin1 = null;
    target.rel12 = null;
    target.rel_back = null;
  }
}
