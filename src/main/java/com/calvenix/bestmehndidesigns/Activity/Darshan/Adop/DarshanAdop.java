/*
 * Binds a list of festival rows to scrollable cards, each showing an image loaded with Picasso, a
 * title, a reformatted date, a reaction total and a share count. Touches on a card record the raw
 * screen point of the last press, and taps, long presses or double taps open a reaction popup
 * placed above that point. Picking an emoji, sharing or opening full screen reports to the
 * ItemClickListener and, for emoji and share, updates the shown count on the card without changing
 * the row's data. The listener is optional and may be set at any time through setClickListener,
 * since every callback checks it for null first.
 */
package com.calvenix.bestmehndidesigns.Activity.Darshan.Adop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each row's em1 to em5 and views values are numeric strings, parsed on every bind and again when
 * the popup opens.
 */
public class DarshanAdop extends RecyclerView.Adapter<DarshanAdop.MyViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 and no row is bound.
     */
    private List<WallpaperDataItem.Festival> item_list;
    private Context mContext;
    private ItemClickListener clickListener;
    /**
     * Shared by all holders and overwritten on each bind, so it holds the reaction total of
     * whichever row was bound last.
     */
    private int count = 0;

    /**
     * The list is kept by reference, not copied. mContext must be an Activity, because the popup
     * casts it to get the window's decor view.
     */
    public DarshanAdop(Context mContext, List<WallpaperDataItem.Festival> item_list) {
        this.mContext = mContext;
        this.item_list = item_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.darshan_adop, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding, such as a non-numeric or null count string, is printed and
        // the rest of the bind is skipped, so the holder can keep views and listeners from the row
        // it showed before.
        try {
            final WallpaperDataItem.Festival dataItemList = item_list.get(position);

            // One-element arrays let the lambdas and the gesture listener below write this state;
            // each bind gets its own copies, shared only by this holder's listeners.
            final int[] touchX = new int[1];
            final int[] touchY = new int[1];
            final boolean[] didScroll = {false}; // Flag to detect scrolling

            // Fed only by the card's touch listener; each gesture opens the popup at the last
            // recorded press point unless a scroll was seen since that press.
            GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {


                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (!didScroll[0]) {
                        showReactionPopupAtLocation(touchX[0], touchY[0], position, holder);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (!didScroll[0]) {
                        showReactionPopupAtLocation(touchX[0], touchY[0], position, holder);
                    }
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (!didScroll[0]) {
                        showReactionPopupAtLocation(touchX[0], touchY[0], position, holder);
                    }
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    // If the user scrolls, we detect it here
                    didScroll[0] = true;
                    // didScroll stays true until the next ACTION_DOWN on the card resets it.
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
            });


            // Returning false leaves the event unconsumed, so the click listener set next still
            // fires and opens the popup at the point recorded here.
            holder.linx.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX[0] = (int) event.getRawX();
                    touchY[0] = (int) event.getRawY();
                }
                return false;
            });

            holder.linx.setOnClickListener(v -> showReactionPopupAtLocation(touchX[0], touchY[0], position, holder));


            // A recycled holder's switchers already have their two views; a switcher takes no more.
            if (holder.tcount.getChildCount() == 0) holder.tcount.setFactory(() -> {
                TextView textView = new TextView(mContext);
                textView.setTextSize(14);
                textView.setTextColor(Color.BLACK);
                return textView;
            });
            if (holder.sharecount.getChildCount() == 0) holder.sharecount.setFactory(() -> {
                TextView textView = new TextView(mContext);
                textView.setTextSize(14);
                textView.setTextColor(Color.BLACK);
                return textView;
            });

            // Integer.parseInt throws NumberFormatException on a null or non-numeric value, which
            // ends the bind through the outer catch.
            int em1 = Integer.parseInt(dataItemList.getEm1());
            int em2 = Integer.parseInt(dataItemList.getEm2());
            int em3 = Integer.parseInt(dataItemList.getEm3());
            int em4 = Integer.parseInt(dataItemList.getEm4());
            int em5 = Integer.parseInt(dataItemList.getEm5());

            // Calculate the total count
            count = em1 + em2 + em3 + em4 + em5;

            // Display the total count
            holder.tcount.setText(count + "");

            // A zero total hides the counter; for example, counts 2, 0, 1, 0, 0 give a total of 3,
            // which is shown.
            if (count == 0) {
                holder.tcount.setVisibility(View.GONE);
            } else {
                holder.tcount.setVisibility(View.VISIBLE);
            }


            // The check compares the string, so only the exact text "0" hides the share count.
            if (dataItemList.getViews().equals("0")) {
                holder.sharecount.setVisibility(View.GONE);
            } else {
                holder.sharecount.setVisibility(View.VISIBLE);
            }
            // The text is set even while hidden, so the value is ready when a share tap makes the
            // switcher visible.
            holder.sharecount.setText(dataItemList.getViews());

            // Each reaction icon is shown only when its own count is non-zero, and hidden again on a
            // recycled holder. btnReact is not changed here.
            if (!dataItemList.getEm2().equals("0")) {
                holder.btnReact2.setVisibility(View.VISIBLE);
            } else {
                holder.btnReact2.setVisibility(View.GONE);
            }
            if (!dataItemList.getEm3().equals("0")) {
                holder.btnReact3.setVisibility(View.VISIBLE);
            } else {
                holder.btnReact3.setVisibility(View.GONE);
            }
            if (!dataItemList.getEm4().equals("0")) {
                holder.btnReact4.setVisibility(View.VISIBLE);
            } else {
                holder.btnReact4.setVisibility(View.GONE);
            }
            if (!dataItemList.getEm5().equals("0")) {
                holder.btnReact5.setVisibility(View.VISIBLE);
            } else {
                holder.btnReact5.setVisibility(View.GONE);
            }

            // The listener is told first, then the share count shows the bound views value plus
            // one, for example "7" becomes 8; since the row is not updated, repeated taps keep
            // showing 8.
            holder.share.setOnClickListener(v -> {
                // Handle click
                if (clickListener != null) {
                    clickListener.itemclickme2share(v, position);
                }
                int sh = Integer.parseInt(dataItemList.getViews()) + 1;
                animateCountChange1(holder.sharecount, count, sh);
            });

            // Every event goes to the gesture detector, and returning true consumes the whole
            // touch stream on the card. On ACTION_DOWN the press point is stored and the scroll
            // flag cleared, after the detector has already seen that event.
            holder.lin.setOnTouchListener((v, event) -> {
                gestureDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX[0] = (int) event.getRawX();
                    touchY[0] = (int) event.getRawY();
                    didScroll[0] = false; // Reset scroll flag
                }
                return true;
            });

            // Both formats use the device locale; a stored 24-hour timestamp becomes day, short
            // month, year and 12-hour time with an AM or PM marker. If parsing fails, the raw
            // string is shown unchanged.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault());

            try {
                Date date = inputFormat.parse(dataItemList.getDate_time());
                String formattedDate = outputFormat.format(date);
                holder.datew.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                holder.datew.setText(dataItemList.getDate_time());
            }
            // The image URL is the base URL, then the wallpaper path, then the row's avatar name;
            // the logo is shown until loading finishes.
            Picasso.get().load(utility.BASE_URL + utility.wall + dataItemList.getImgavatar()).placeholder(R.drawable.logos).into(holder.img);
            holder.txt.setText(dataItemList.getTitle());


            // The button stays disabled for one second after a tap, so taps in that window do not
            // reach itemclickme2; the Handler is created on the UI thread that runs this click.
            holder.fullsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled briefly to ignore repeated taps
                    holder.fullsc.setEnabled(false);

                    if (clickListener != null) {
                        clickListener.itemclickme2(v, position);
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.fullsc.setEnabled(true);
                        }
                    }, 1000);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        if (item_list != null) {
            return item_list.size();
        } else {
            return 0;
        }
    }

    /**
     * Views are looked up once per holder and reused across binds. btnReact is looked up, but bind
     * never changes its visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView txt;
        private CardView lin;
        LinearLayout linx;
        private ImageView fullsc;
        private ImageView share;
        private TextSwitcher tcount;
        private TextSwitcher sharecount;
        private TextView datew;

        ImageView imgPost, btnReact,btnReact2,btnReact3,btnReact4,btnReact5;

        public MyViewHolder(View itemView) {
            super(itemView);

            lin = itemView.findViewById(R.id.clv);
            img = itemView.findViewById(R.id.imageView);
            fullsc = itemView.findViewById(R.id.imageView247);
            share = itemView.findViewById(R.id.imageView26);
            txt = itemView.findViewById(R.id.textView106w);
            datew = itemView.findViewById(R.id.textView10);
            tcount = itemView.findViewById(R.id.text_reaction_count);
            sharecount = itemView.findViewById(R.id.text_reaction_count1);
            btnReact = itemView.findViewById(R.id.btn_react1);
            btnReact2 = itemView.findViewById(R.id.btn_react2);
            btnReact3 = itemView.findViewById(R.id.btn_react3);
            btnReact4 = itemView.findViewById(R.id.btn_react4);
            btnReact5 = itemView.findViewById(R.id.btn_react5);
            linx = itemView.findViewById(R.id.linx);

        }
    }

    /**
     * May be called before or after items are bound, because each callback reads the field when it
     * fires.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Callers get itemclickme2 for the full-screen button, itemclickme2emoji with an index from 1
     * to 5 in the order love, laugh, wow, sad, angry, and itemclickme2share for the share button.
     */
    public interface ItemClickListener {

        void itemclickme2(View view, int position);

        void itemclickme2emoji(View view, int position, int index);

        void itemclickme2share(View view, int position);

    }


    /**
     * The popup is focusable and has a transparent background, which lets a touch outside dismiss
     * it. It is centred horizontally on x and placed its own height plus 100 pixels above y; for a
     * touch at (500, 800) and a popup of 300 by 120, its top-left corner lands at (350, 580).
     */
    private void showReactionPopupAtLocation(int x, int y, int position, MyViewHolder holder) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.reaction_popup, null);
        // Any emoji shows this row's total of the five reactions plus one.
        WallpaperDataItem.Festival item = item_list.get(position);
        // The total is recomputed from the row at this position rather than read from the shared
        // count field, so it matches the card that was touched.
        int total = Integer.parseInt(item.getEm1()) + Integer.parseInt(item.getEm2()) + Integer.parseInt(item.getEm3())
                + Integer.parseInt(item.getEm4()) + Integer.parseInt(item.getEm5());

        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Calculate the popup's position above the click
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popupView.getMeasuredHeight();
        int popupYOffset = -popupHeight - 100; // Adjust the Y-offset as needed

        // Show the popup above the clicked point
        int popupWidth = popupView.getMeasuredWidth();
        // The cast fails with ClassCastException if mContext is not an Activity; this method runs
        // from touch callbacks, outside the bind's try block.
        popupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(),
                Gravity.TOP | Gravity.START, x - popupWidth / 2, y + popupYOffset);

        // Set emoji click listeners for popup actions
        popupView.findViewById(R.id.emoji_love).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.itemclickme2emoji(v, position, 1);  // 1 for Love
            }
            int setCount = total + 1;
            animateCountChange(holder.tcount, count, setCount);

            popupWindow.dismiss(); // Dismiss the popup after selection
        });

        popupView.findViewById(R.id.emoji_laugh).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.itemclickme2emoji(v, position, 2);  // 2 for Laugh
            }
            int setCount = total + 1;
            animateCountChange(holder.tcount, count, setCount);


            popupWindow.dismiss(); // Dismiss the popup after selection
        });

        popupView.findViewById(R.id.emoji_wow).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.itemclickme2emoji(v, position, 3);  // 3 for Wow
            }
            int setCount = total + 1;
            animateCountChange(holder.tcount, count, setCount);


            popupWindow.dismiss(); // Dismiss the popup after selection
        });

        popupView.findViewById(R.id.emoji_sad).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.itemclickme2emoji(v, position, 4);  // 4 for Sad
            }

            int setCount = total + 1;
            animateCountChange(holder.tcount, count, setCount);

            popupWindow.dismiss(); // Dismiss the popup after selection
        });

        popupView.findViewById(R.id.emoji_angry).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.itemclickme2emoji(v, position, 5);  // 5 for Angry
            }
            int setCount = total + 1;
            animateCountChange(holder.tcount, count, setCount);

            popupWindow.dismiss(); // Dismiss the popup after selection
        });
    }

    /**
     * The switcher is made visible first, because bind hides it when the total is zero, and then
     * it gets the new number as text.
     */
    private void animateCountChange(TextSwitcher tcount, int newCount, int setCount) {
        // Set the visibility to visible as soon as the emoji is tapped
        tcount.setVisibility(View.VISIBLE);

        // Immediately set the new count without waiting for animation
        tcount.setText(setCount + "");  // Update to the new count directly
    }

    /**
     * Like animateCountChange, this makes the share counter visible even if bind hid it for a zero
     * value, then sets its text.
     */
    private void animateCountChange1(TextSwitcher tcount, int newCount, int setCount) {
        // Set the visibility to visible as soon as share is tapped
        tcount.setVisibility(View.VISIBLE);

        // Update the count immediately without animation
        tcount.setText(setCount + "");  // Directly update the count
    }


}
