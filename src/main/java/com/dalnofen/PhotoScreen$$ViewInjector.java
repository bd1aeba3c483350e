/*
 * Binds each annotated view field of the photo screen to its view in the inflated layout, and
 * clears those fields again on reset. inject looks up each id with findRequiredView, which fails
 * with the quoted field description if the view is absent, and castView then converts it to the
 * field's declared type. reset sets the same fifteen fields to null, so the screen no longer holds
 * its views.
 */
package com.dalnofen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.etsy.android.grid.StaggeredGridView;

/**
 * The type parameter lets one injector serve PhotoScreen and any subclass, because it only touches
 * fields declared on PhotoScreen.
 */
public class PhotoScreen$$ViewInjector<T extends PhotoScreen>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every field: each lookup overwrites it before the
        // next cast reads it, so each find/cast pair must stay together and in this order.
        View view;
        // The third argument only labels error messages. A wrong label changes no binding, only
        // the text reported when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.txt_store_ph, "field 'txt_store_ph'");
        target.txt_store_ph = finder.castView(view, R.id.txt_store_ph, "field 'txt_store_ph'");
        view = finder.findRequiredView(source, R.id.txt_add_photo, "field 'txt_add_photo'");
        target.txt_add_photo = finder.castView(view, R.id.txt_add_photo, "field 'txt_add_photo'");
        view = finder.findRequiredView(source, R.id.txt_net, "field 'txt_net'");
        target.txt_net = finder.castView(view, R.id.txt_net, "field 'txt_net'");
        view = finder.findRequiredView(source, R.id.txt_retry, "field 'txt_retry'");
        target.txt_retry = finder.castView(view, R.id.txt_retry, "field 'txt_retry'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
        view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
        target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
        view = finder.findRequiredView(source, R.id.rel_header, "field 'rel_header'");
        target.rel_header = finder.castView(view, R.id.rel_header, "field 'rel_header'");
        view = finder.findRequiredView(source, R.id.rel_back, "field 'rel_back'");
        target.rel_back = finder.castView(view, R.id.rel_back, "field 'rel_back'");
        view = finder.findRequiredView(source, R.id.rel_add_photo, "field 'rel_add_photo'");
        target.rel_add_photo = finder.castView(view, R.id.rel_add_photo, "field 'rel_add_photo'");
        view = finder.findRequiredView(source, R.id.rel_photo_net, "field 'rel_photo_net'");
        target.rel_photo_net = finder.castView(view, R.id.rel_photo_net, "field 'rel_photo_net'");
        view = finder.findRequiredView(source, R.id.rel_photo_main, "field 'rel_photo_main'");
        target.rel_photo_main = finder.castView(view, R.id.rel_photo_main, "field 'rel_photo_main'");
        view = finder.findRequiredView(source, R.id.rel_net, "field 'rel_net'");
        target.rel_net = finder.castView(view, R.id.rel_net, "field 'rel_net'");
        view = finder.findRequiredView(source, R.id.image_grid, "field 'image_grid'");
        target.image_grid = finder.castView(view, R.id.image_grid, "field 'image_grid'");
        view = finder.findRequiredView(source, R.id.mainrel, "field 'mainrel'");
        target.mainrel = finder.castView(view, R.id.mainrel, "field 'mainrel'");
        // The field is named progress while the layout id is progressBar2, and the label follows
        // the field name.
        view = finder.findRequiredView(source, R.id.progressBar2, "field 'progress'");
        target.progress = finder.castView(view, R.id.progressBar2, "field 'progress'");
    }

    /**
     * Undoes inject field by field, so any field added to inject needs a matching null here or the
     * old view stays referenced.
     */
    @Override
    public void reset(T target) {
        target.txt_store_ph = null;
        target.txt_add_photo = null;
        target.txt_net = null;
        target.txt_retry = null;
        target.img_back = null;
        target.img_add = null;
        target.rel_header = null;
        target.rel_back = null;
        target.rel_add_photo = null;
        target.rel_photo_net = null;
        target.rel_photo_main = null;
        target.rel_net = null;
        target.image_grid = null;
        target.mainrel = null;
        target.progress = null;
    }
}
