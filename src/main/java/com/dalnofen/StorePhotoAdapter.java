/*
 * Feeds a grid of photo thumbnails from a list of photo records and opens a full-image screen when
 * one is tapped. getView inflates or reuses a cell, loads the thumbnail with Picasso and attaches
 * a click listener that sends the whole list and the tapped position. addItems appends later
 * records and refreshes the grid.
 */
package com.dalnofen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.helper.SquareImageView;
import com.pojo.StorePhotoPojo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class StorePhotoAdapter extends BaseAdapter {

    public int pos = 0;
    Context ctx;
    public ArrayList<StorePhotoPojo> mList;
    Typeface regular_face,bold_face,semibold_face,txt_font;

    public StorePhotoAdapter(Context ctx, ArrayList<StorePhotoPojo> mList) {
        this.ctx = ctx;
        this.mList = mList;
        regular_face = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Regular.ttf");
        bold_face = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Bold.ttf");
        semibold_face = Typeface.createFromAsset(ctx.getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        txt_font = Typeface.createFromAsset(ctx.getAssets(), "fonts/fontawesome-webfont.ttf");
    }

    /**
     * Null or empty input changes nothing. Otherwise it creates the list if needed, appends the
     * records and notifies the grid so the new cells are drawn; a failure while adding is only
     * logged.
     */
    public void addItems(List<StorePhotoPojo> newItems) {
        if (newItems != null && newItems.size() > 0) {
            if (mList == null) {
                mList = new ArrayList<StorePhotoPojo>();
            }
            try {
                mList.addAll(newItems);
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells before items arrive.
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View photo_result = view;
        PhotoHolder holder;

        // A recycled cell keeps its holder in its tag, so the image view is looked up only when a
        // cell is first inflated.
        if (photo_result == null) {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            photo_result = inflater.inflate(R.layout.photo_grid_item, parent, false);
            holder = new PhotoHolder();
            holder.thumb_image = (SquareImageView) photo_result.findViewById(R.id.thumbImage);

            photo_result.setTag(holder);
        } else {
            holder = (PhotoHolder) photo_result.getTag();
        }

        // A tiny URL with spaces is loaded with each space replaced by %20, so "a b.jpg" becomes
        // "a%20b.jpg"; any other record loads android_api_img instead of tiny.
        if (mList.get(position).getTiny().contains(" ")) {
            Picasso.with(ctx).load(mList.get(position).getTiny().replaceAll(" ","%20")).into(holder.thumb_image);
        } else {
            Picasso.with(ctx).load(mList.get(position).getAndroid_api_img()).into(holder.thumb_image);
        }

        // Built on every bind and captured by this cell's listener, so a reused cell opens the
        // position it last showed; pos travels as a string, not as an int.
        final Bundle bundleObject = new Bundle();
        bundleObject.putSerializable("key", mList);
        bundleObject.putSerializable("pos", String.valueOf(position));

        holder.thumb_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(ctx, FullImageScreen.class);
                i.putExtras(bundleObject);
                ctx.startActivity(i);

            }
        });

        return photo_result;
    }
    public static class PhotoHolder {
        SquareImageView thumb_image;
    }

}
