/*
 * Shows one temple's images as rows: row 0 is the avatar and rows 1 to 8 are img1 to img8. Picasso
 * loads each from BASE_URL plus the path, with the logos drawable as a placeholder. Every row also
 * gets a background picked at random from mandle. getItemCount stops the rows at the first null
 * among img2 to img8, so binding never reaches an image past that point.
 */
package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Adop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.TempleDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class ViewAdoptorw extends RecyclerView.Adapter<ViewAdoptorw.ViewHolder> {

    /**
     * Eight backgrounds. The random index is below the count worked out in onBindViewHolder,
     * which is at most 8, so it always falls inside this array.
     */
    private int[] mandle = new int[]{R.drawable.temp3, R.drawable.temp6, R.drawable.temp7, R.drawable.temp8, R.drawable.temp9, R.drawable.temp10, R.drawable.temp11, R.drawable.temp12};
    private Bitmap bitmap = null;
    private Context ctx;
    /**
     * Source of every image path; getItemCount reads it directly, so it must not be null.
     */
    private TempleDataItem.Temple list_images;
    private MyViewInterface myViewInterface;
    private String ImgUrl;

    public ViewAdoptorw(Context ctx, TempleDataItem.Temple list_images, MyViewInterface myViewInterface, String ImgUrl) {
        this.ctx = ctx;
        this.list_images = list_images;
        this.myViewInterface = myViewInterface;
        this.ImgUrl = ImgUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.view_adopter_w, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Same rule as getItemCount, but at most the 8 backgrounds: the count stops at the first
        // missing image from img2 on. Example: img2 and img3 set and img4 null gives 4 rows
        // (avatar, img1, img2, img3).
        int count = list_images.getImg2() == null ? 2 : list_images.getImg3() == null ? 3 : list_images.getImg4() == null
                ? 4 : list_images.getImg5() == null ? 5 : list_images.getImg6() == null ? 6 : list_images.getImg7() == null
                ? 7 : 8;
        // A new Random on each bind, so a row's background can change every time it is rebound,
        // for example after scrolling away and back.
        Random r = new Random();

        // random giving the random values
        int img = r.nextInt(count);
        int val = img;
        holder.img.setImageResource(mandle[val]);

        // The position alone chooses which path to load: 0 is the avatar and n (1 to 8) is imgn.
        if (position == 0) {
            Picasso.get().load(utility.BASE_URL + list_images.getImgavatar()).placeholder(R.drawable.logos).into(holder.images);

        } else if (position == 1) {
            Picasso.get().load(utility.BASE_URL + list_images.getImg1()).placeholder(R.drawable.logos).into(holder.images);

        } else if (position == 2) {
            Picasso.get().load(utility.BASE_URL + list_images.getImg2()).placeholder(R.drawable.logos).into(holder.images);


        } else if (position == 3) {

            Picasso.get().load(utility.BASE_URL + list_images.getImg3()).placeholder(R.drawable.logos).into(holder.images);

        } else if (position == 4) {
            Picasso.get().load(utility.BASE_URL + list_images.getImg4()).placeholder(R.drawable.logos).into(holder.images);


        } else if (position == 5) {
            Picasso.get().load(utility.BASE_URL + list_images.getImg5()).placeholder(R.drawable.logos).into(holder.images);


        } else if (position == 6) {
            Picasso.get().load(utility.BASE_URL + list_images.getImg6()).placeholder(R.drawable.logos).into(holder.images);


        } else if (position == 7) {
            Picasso.get().load(utility.BASE_URL + list_images.getImg7()).placeholder(R.drawable.logos).into(holder.images);


        } else if (position == 8) {
            // Reached only when getItemCount returned 9, that is when img2 to img8 are all
            // non-null.
            Picasso.get().load(utility.BASE_URL + list_images.getImg8()).placeholder(R.drawable.logos).into(holder.images);


        }

    }

    @Override
    public int getItemCount() {
        // img2 null gives 2 rows (avatar and img1); all of img2 to img8 give 9. img1 itself is
        // never checked.
        return list_images.getImg2() == null ? 2 : list_images.getImg3() == null ? 3 : list_images.getImg4() == null
                ? 4 : list_images.getImg5() == null ? 5 : list_images.getImg6() == null ? 6 : list_images.getImg7() == null
                ? 7 : list_images.getImg8() == null ? 8 : 9;
    }


    /**
     * Callback taken by the constructor; it receives a position.
     */
    public interface MyViewInterface {

        void ProgressBarW(int position);
    }

    /**
     * images holds the downloaded picture and img the random background.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView images, img;

        public ViewHolder(View v) {
            super(v);

            images = v.findViewById(R.id.imageView224);
            img = v.findViewById(R.id.imageView29);


        }
    }
}
