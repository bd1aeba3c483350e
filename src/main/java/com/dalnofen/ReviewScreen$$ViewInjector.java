/*
 * Connects a ReviewScreen to the views of its layout and lets it drop them again. inject looks up
 * fifteen views by id through the finder, casts each one to the type of its field and stores it on
 * the target. reset sets the same fifteen fields back to null. inject needs the layout to be in
 * place first, because every lookup here is required.
 */
package com.dalnofen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.helper.EndlessListView;

/**
 * Typed on T, so it also serves any subclass of ReviewScreen; it keeps no state of its own and
 * only writes the target's fields.
 */
public class ReviewScreen$$ViewInjector<T extends ReviewScreen> implements ButterKnife.Injector<T> {
  /**
   * For each field, findRequiredView fails with the quoted description if the id is absent from
   * source, and castView then checks that the view fits the field's type; one reused local carries
   * each found view between the two calls.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_store_review, "field 'txt_store_review'");
    target.txt_store_review = finder.<TextView>castView(view, R.id.txt_store_review, "field 'txt_store_review'");
    view = finder.findRequiredView(source, R.id.txt_net, "field 'txt_net'");
    target.txt_net = finder.<TextView>castView(view, R.id.txt_net, "field 'txt_net'");
    view = finder.findRequiredView(source, R.id.txt_retry, "field 'txt_retry'");
    target.txt_retry = finder.<TextView>castView(view, R.id.txt_retry, "field 'txt_retry'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    // img_back and img_add are bound as TextView, not as image views, because ReviewScreen gives
    // them an icon font and draws their glyphs as text.
    target.img_back = finder.<TextView>castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.txt_add_re, "field 'txt_add_re'");
    target.txt_add_re = finder.<TextView>castView(view, R.id.txt_add_re, "field 'txt_add_re'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.<TextView>castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.rel_header, "field 'rel_header'");
    target.rel_header = finder.<RelativeLayout>castView(view, R.id.rel_header, "field 'rel_header'");
    view = finder.findRequiredView(source, R.id.rel_back, "field 'rel_back'");
    target.rel_back = finder.<RelativeLayout>castView(view, R.id.rel_back, "field 'rel_back'");
    view = finder.findRequiredView(source, R.id.rel_add_review, "field 'rel_add_review'");
    target.rel_add_review = finder.<RelativeLayout>castView(view, R.id.rel_add_review, "field 'rel_add_review'");
    view = finder.findRequiredView(source, R.id.rel_review_net, "field 'rel_review_net'");
    target.rel_review_net = finder.<RelativeLayout>castView(view, R.id.rel_review_net, "field 'rel_review_net'");
    view = finder.findRequiredView(source, R.id.rel_review_main, "field 'rel_review_main'");
    target.rel_review_main = finder.<RelativeLayout>castView(view, R.id.rel_review_main, "field 'rel_review_main'");
    view = finder.findRequiredView(source, R.id.rel_net, "field 'rel_net'");
    target.rel_net = finder.<RelativeLayout>castView(view, R.id.rel_net, "field 'rel_net'");
    view = finder.findRequiredView(source, R.id.endlessListView, "field 'endlessListView'");
    target.endlessListView = finder.<EndlessListView>castView(view, R.id.endlessListView, "field 'endlessListView'");
    view = finder.findRequiredView(source, R.id.mainrel, "field 'mainrel'");
    target.mainrel = finder.<RelativeLayout>castView(view, R.id.mainrel, "field 'mainrel'");
    // The field is named progress while the id is progressBar2, so the description names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'progress'");
    target.progress = finder.<ProgressBar>castView(view, R.id.progressBar2, "field 'progress'");
  }

  /**
   * Nulls every field that inject set, so after this call the target holds none of the views
   * inject bound.
   */
  @Override
  public void reset(T target) {
    target.txt_store_review = null;
    target.txt_net = null;
    target.txt_retry = null;
    target.img_back = null;
    target.txt_add_re = null;
    target.img_add = null;
    target.rel_header = null;
    target.rel_back = null;
    target.rel_add_review = null;
    target.rel_review_net = null;
    target.rel_review_main = null;
    target.rel_net = null;
    target.endlessListView = null;
    target.mainrel = null;
    target.progress = null;
  }
}
