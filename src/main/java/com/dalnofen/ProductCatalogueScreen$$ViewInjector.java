/*
 * Binds the views of the catalogue screen's layout to that screen's fields, and later clears them.
 * inject looks up each id in the source through the finder, casts the view to the field's type and
 * stores it on the target. reset sets the same 25 fields back to null, so the two methods must be
 * changed together whenever a field is added or removed.
 */
package com.dalnofen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Generic over the screen type, so any subclass of ProductCatalogueScreen can use the same binder.
 * Fields are written directly, so they must stay visible to this class in the same package.
 */
public class ProductCatalogueScreen$$ViewInjector<T extends com.dalnofen.ProductCatalogueScreen> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails when an id is not present, so every one of these views must exist in
   * the inflated content before inject runs. The quoted text names the field in that failure
   * message. The single view local is reused for each lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_head, "field 'txt_head'");
    // castView converts the found view to the field's declared type, and reports the id and field
    // name if the view has another type.
    target.txt_head = finder.castView(view, R.id.txt_head, "field 'txt_head'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.txt_women, "field 'txt_women'");
    target.txt_women = finder.castView(view, R.id.txt_women, "field 'txt_women'");
    view = finder.findRequiredView(source, R.id.txt_men, "field 'txt_men'");
    target.txt_men = finder.castView(view, R.id.txt_men, "field 'txt_men'");
    view = finder.findRequiredView(source, R.id.txt_kid, "field 'txt_kid'");
    target.txt_kid = finder.castView(view, R.id.txt_kid, "field 'txt_kid'");
    view = finder.findRequiredView(source, R.id.txt_net, "field 'txt_net'");
    target.txt_net = finder.castView(view, R.id.txt_net, "field 'txt_net'");
    view = finder.findRequiredView(source, R.id.txt_retry, "field 'txt_retry'");
    target.txt_retry = finder.castView(view, R.id.txt_retry, "field 'txt_retry'");
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    target.lin = finder.castView(view, R.id.lin, "field 'lin'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'rel_back'");
    target.rel_back = finder.castView(view, R.id.rel_back, "field 'rel_back'");
    view = finder.findRequiredView(source, R.id.rel_header, "field 'rel_header'");
    target.rel_header = finder.castView(view, R.id.rel_header, "field 'rel_header'");
    view = finder.findRequiredView(source, R.id.rel_list, "field 'rel_list'");
    target.rel_list = finder.castView(view, R.id.rel_list, "field 'rel_list'");
    view = finder.findRequiredView(source, R.id.rel_women_1, "field 'rel_women_1'");
    target.rel_women_1 = finder.castView(view, R.id.rel_women_1, "field 'rel_women_1'");
    view = finder.findRequiredView(source, R.id.rel_men_1, "field 'rel_men_1'");
    target.rel_men_1 = finder.castView(view, R.id.rel_men_1, "field 'rel_men_1'");
    view = finder.findRequiredView(source, R.id.rel_kids_1, "field 'rel_kids_1'");
    target.rel_kids_1 = finder.castView(view, R.id.rel_kids_1, "field 'rel_kids_1'");
    view = finder.findRequiredView(source, R.id.rel_women, "field 'rel_women'");
    target.rel_women = finder.castView(view, R.id.rel_women, "field 'rel_women'");
    view = finder.findRequiredView(source, R.id.rel_men, "field 'rel_men'");
    target.rel_men = finder.castView(view, R.id.rel_men, "field 'rel_men'");
    view = finder.findRequiredView(source, R.id.rel_kids, "field 'rel_kids'");
    target.rel_kids = finder.castView(view, R.id.rel_kids, "field 'rel_kids'");
    view = finder.findRequiredView(source, R.id.rel_pro_net, "field 'rel_pro_net'");
    target.rel_pro_net = finder.castView(view, R.id.rel_pro_net, "field 'rel_pro_net'");
    view = finder.findRequiredView(source, R.id.rel_pro_main, "field 'rel_pro_main'");
    target.rel_pro_main = finder.castView(view, R.id.rel_pro_main, "field 'rel_pro_main'");
    view = finder.findRequiredView(source, R.id.rel_net, "field 'rel_net'");
    target.rel_net = finder.castView(view, R.id.rel_net, "field 'rel_net'");
    // v1 and v2 are declared as plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.mainrel, "field 'mainrel'");
    target.mainrel = finder.castView(view, R.id.mainrel, "field 'mainrel'");
    // The layout id progressBar2 fills the field named progress. The description uses the field
    // name, so an error points at the Java field rather than the id.
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressBar2, "field 'progress'");
  }

  /**
   * Drops every reference that inject set, so the target no longer holds views once it is unbound.
   * The views themselves are left untouched.
   */
  @Override public void reset(T target) {
    target.txt_head = null;
    target.img_back = null;
    target.txt_women = null;
    target.txt_men = null;
    target.txt_kid = null;
    target.txt_net = null;
    target.txt_retry = null;
    target.lin = null;
    target.rel_back = null;
    target.rel_header = null;
    target.rel_list = null;
    target.rel_women_1 = null;
    target.rel_men_1 = null;
    target.rel_kids_1 = null;
    target.rel_women = null;
    target.rel_men = null;
    target.rel_kids = null;
    target.rel_pro_net = null;
    target.rel_pro_main = null;
    target.rel_net = null;
    target.v1 = null;
    target.v2 = null;
    target.list_view = null;
    target.mainrel = null;
    target.progress = null;
  }
}
