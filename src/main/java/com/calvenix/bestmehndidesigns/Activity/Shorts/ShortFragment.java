/*
 * Shows a paged three-column grid of short videos under a horizontal strip of category tabs,
 * loaded from the server through Retrofit. Requests start in getData, which picks an endpoint from
 * the action string. Its callbacks rebuild the tab strip, replace or extend the video list and
 * pass it to setData, which binds or grows the grid adapter. The fields action, page, isLoading,
 * isLastPage, pos and id_2 are shared by view setup, the scroll, refresh and retry handlers and
 * both callbacks, and each fresh load resets page to 1 before calling getData. Tapping a video
 * either shows a rewarded ad first, whose close callback opens the player, or opens the player
 * directly.
 */
package com.calvenix.bestmehndidesigns.Activity.Shorts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Shorts.Adop.ShortAdop;
import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop.tab1Adop;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements four callbacks: itemclickme2 for taps on the video grid, itemclickme3 for taps on the
 * tab strip, onRefresh for swipe-to-refresh and adDismissed for when the rewarded ad closes.
 */
public class ShortFragment extends Fragment implements ShortAdop.ItemClickListener, tab1Adop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {

    /**
     * recyclerView holds the video grid and recy holds the category tab strip.
     */
    private RecyclerView recyclerView, recy;
    private ShortAdop adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private SwipeRefreshLayout refreshlayout;
    /**
     * Stays null until the first successful page arrives. Later pages are appended to it, and the
     * same list is handed to the player through utility.videoList.
     */
    private List<VideoDataItem.VideoBhajan> category = null;
    /**
     * Tab entries, where index 0 is the synthetic entry with id "0" and the rest come from the
     * server. pos indexes into this list.
     */
    private List<Category> category1 = new ArrayList<>();

    private SingletonAdmob adManger;
    private boolean hasreachbottom = false;
    /**
     * True while the "shortallVideosss" mode is active. The two card handlers only act when they
     * switch to the other mode.
     */
    private Boolean flag = true;
    GridLayoutManager grid;
    /**
     * Set before a paging request so that repeated scroll-to-bottom events do not start duplicate
     * calls. The callbacks clear it.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Server count divided by 10 with integer division, so a count of 25 gives 2.
     */
    private int TOTAL_PAGES;
    /**
     * Next page to request. A successful response advances it after setData has run.
     */
    private int page = 1;
    private ProgressBar progressBar;
    /**
     * action picks the endpoint: "shortallVideosss" and "shortallVideosss2" use getShorts, and
     * "shortallVideocategory" uses getShortsByCat with an id.
     */
    private String eng, action, name, id_2;
    private NestedScrollView nestedScrollView;
    private View include3, include;

    public ShortFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adManger is assigned in onCreateView, which the fragment lifecycle runs before onResume,
        // so it is set by the time this runs.
        adManger.LoadRewardedAd();
    }

    @SuppressLint("ResourceAsColor")
    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_image_status, container, false);
        LinearLayout adView = view.findViewById(R.id.adView);
        adManger = new SingletonAdmob(requireContext());
        adManger.LoadBannerAd(adView);
        recyclerView = view.findViewById(R.id.recycleview);

        refreshlayout = view.findViewById(R.id.refreshlayout);
        progressBar = view.findViewById(R.id.load_video3);
        include3 = view.findViewById(R.id.include3);
        include3.setVisibility(View.VISIBLE);
        include = view.findViewById(R.id.include);

        recy = view.findViewById(R.id.recy);
        include.setVisibility(View.VISIBLE);


        nestedScrollView = view.findViewById(R.id.nestedscroll);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);


        // The id passed with these starting values is ignored by both non-category actions. id_2
        // is also sent to the player as its "id" extra.
        id_2 = "7";
        name = "Bhajan";
        eng = "Bhajan";
        action = "shortallVideosss";


        // A one-row horizontal grid, so the category tabs scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(gridLayoutManager);


        CardView carddd = view.findViewById(R.id.shareww1);
        CardView carddd1 = view.findViewById(R.id.sharew1);
        neww = view.findViewById(R.id.neww);
        popul = view.findViewById(R.id.pop);
        allviewk = view.findViewById(R.id.allviewk);
        // Opens the full list screen in "short" mode.
        allviewk.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ViewAllRingtone.class);
            intent.putExtra("mode", "short");
            startActivity(intent);
        });

        // Switches back to the first mode only when the second is active. Resetting page and
        // isLastPage makes the response replace the list instead of appending to it.
        carddd.setOnClickListener(v -> {
            if (!flag) {

                action = "shortallVideosss";
                page = 1;
                isLastPage = false;
                getData(action, id_2, page);
                popul.setBackground(getContext().getDrawable(R.drawable.new_butl));
                neww.setBackground(getContext().getDrawable(R.drawable.buttonlog));

                flag = true;
            }
        });

        // Mirror of the handler above: switches to "shortallVideosss2" and swaps which button
        // carries the highlighted background.
        carddd1.setOnClickListener(v -> {
            if (flag) {

                action = "shortallVideosss2";
                page = 1;
                isLastPage = false;
                getData(action, id_2, page);
                popul.setBackground(getContext().getDrawable(R.drawable.buttonlog));
                neww.setBackground(getContext().getDrawable(R.drawable.new_butl));

                flag = false;
            }
        });




        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True when the bottom of the scroll content reaches the visible bottom edge. For
                // example, with a content bottom of 2000, a height of 800 and scrollY of 1200,
                // 2000 <= 2000 triggers a load.
                if ((v.getChildAt(0).getBottom()) <= (nestedScrollView.getHeight() + scrollY)) {
                    // With zero delay, the load check runs on a later pass of the main looper
                    // rather than inside the scroll callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isLoading && !isLastPage) {
                                isLoading = true;
                                // In category mode, paging keeps the id of the tab selected by
                                // pos. The other modes need no id.
                                if (action.equals("shortallVideocategory")){
                                    getData(action, category1.get(pos).getId(), page);
                                } else {
                                    getData(action, "", page);
                                }
                            }


                        }
                    }, 0);
                }
            }
        });

        // This is the initial load. If the view is recreated while the fragment still holds a
        // list, that list is cleared and paging starts again at page 1.
        try {
            if (category == null) {
                if (utility.isInternetAvailable(requireActivity())) {
                    if (!isLoading) {
                        isLoading = true;
                        getData(action, id_2, page);
                    }
                } else {
                    noInternet();
                }
            } else {
                if (utility.isInternetAvailable(requireActivity())) {
                    category.clear();
                    page = 1;
                    isLastPage = false;
                    if (!isLoading) {
                        isLoading = true;
                        getData(action, id_2, page);
                    }
                } else {
                    noInternet();
                }
            }
        } catch (Exception e) {
        }
        return view;
    }


    /**
     * Enqueues an asynchronous request for page_no of the feed chosen by action_; any other action
     * string does nothing. Both callbacks hide the spinner, clear isLoading and stop the refresh
     * animation. On status "Success", page 1 replaces the list and later pages extend it, setData
     * redraws, and then page advances or isLastPage is set.
     */
    private void getData(String action_, String id, int page_no) {
        if (action_.equals("shortallVideosss") || action_.equals("shortallVideosss2")) {
            progressBar.setVisibility(View.VISIBLE);
            Call<VideoDataItem> call = API.getClient(utility.BASE_URL).getShorts(action_, page_no);
            call.enqueue(new Callback<VideoDataItem>() {
                @Override
                public void onResponse(Call<VideoDataItem> call, Response<VideoDataItem> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        // A null body or missing status throws here. The catch below then only
                        // hides the spinner.
                        if (response.body().getStatus().equals("Success")) {
                            // Only the first page of the two main feeds rebuilds the tab strip
                            // from the category list in the response.
                            if (page_no == 1) {

                                category1.clear();
                                // The synthetic first tab has id "0", so tab index 0 means the
                                // all-shorts feed in itemclickme3.
                                Category category = new Category();
                                category.setCategory("मिश्रण");
                                category.setId("0");
                                category1.add(category);
                                if (ShortFragment.this.category!=null){
                                    ShortFragment.this.category.clear();
                                }
                                category1.addAll(response.body().getCategorylist());
                                // tabs is a separate list given to the tab adapter, while
                                // category1 stays the list that pos indexes.
                                tabs = new ArrayList<>();
                                tabs.addAll(category1);
                                tab1Adop adop = new tab1Adop(getContext(), tabs);
                                recyclerView.scheduleLayoutAnimation();
                                recy.setAdapter(adop);
                                adop.setClickListener(ShortFragment.this);
                                // The field now points to the list from the response, and later
                                // pages call addAll on it.
                                ShortFragment.this.category = response.body().getBhajanvideo();


                            } else {
                                ShortFragment.this.category.addAll(response.body().getBhajanvideo());


                            }
                            // setData reads the field page, which still equals the requested page
                            // here because it advances only afterwards.
                            setData(ShortFragment.this.category);
                            int count = response.body().getCount();
                            TOTAL_PAGES = (count / 10);
                            // With a count of 25, TOTAL_PAGES is 2. Page 1 moves to 2 and page 2
                            // moves to 3. After page 3 loads, 3 > 2 sets isLastPage, so three
                            // pages are fetched in total.
                            if (page <= TOTAL_PAGES) {
                                page++;
                            } else {
                                isLastPage = true;
                            }
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<VideoDataItem> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                }
            });
        }else  if (action_.equals("shortallVideocategory")) {
            {
                progressBar.setVisibility(View.VISIBLE);
                Call<VideoDataItem> call = API.getClient(utility.BASE_URL).getShortsByCat(action_, page_no, id);
                call.enqueue(new Callback<VideoDataItem>() {
                    @Override
                    public void onResponse(Call<VideoDataItem> call, Response<VideoDataItem> response) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            isLoading = false;
                            refreshlayout.setRefreshing(false);
                            if (response.body().getStatus().equals("Success")) {

                                if (page_no == 1) {
                                    // The first category page replaces the whole list, which drops
                                    // any videos from the previous mode.
                                    ShortFragment.this.category = response.body().getBhajanvideo();

                                } else {
                                    ShortFragment.this.category.addAll(response.body().getBhajanvideo());
                                }
                                setData(ShortFragment.this.category);

                                int count = response.body().getCount();
                                TOTAL_PAGES = (count / 10);

                                // Same paging rule as the main feeds: a page advances while it is
                                // at or below count / 10.
                                if (page <= TOTAL_PAGES) {
                                    page = page + 1;
                                } else {
                                    isLastPage = true;
                                }
                            }
                        } catch (Exception e) {
                            progressBar.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(Call<VideoDataItem> call, Throwable t) {

                        progressBar.setVisibility(View.GONE);
                        isLoading = false;

                        refreshlayout.setRefreshing(false);

                    }
                });

            }
        }
    }


    /**
     * When page is 1, builds a fresh three-column adapter over the list and scrolls to the top.
     * Otherwise it only tells the existing adapter about the rows past shown, so adop1 must
     * already exist from an earlier first page.
     */
    private void setData(List<VideoDataItem.VideoBhajan> response) {

        try {

            if (page == 1) {
                grid = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(grid);
                adop1 = new ShortAdop(requireActivity(), response);
                recyclerView.setAdapter(adop1);
                shown = response.size();
                adop1.setClickListener(ShortFragment.this);
                // Without this, the nested scroll view would keep the scroll offset from the
                // previous list.
                nestedScrollView.scrollTo(0, 0);
            } else {
                // For example, with shown at 10 and a list now holding 20, rows 10 to 19 are
                // announced and shown becomes 20.
                adop1.notifyItemRangeInserted(shown, response.size() - shown);
                shown = response.size();
            }
            // onResponse and onFailure clear isLoading too; clearing it lets the next
            // scroll-to-bottom request another page.
            isLoading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Shows the given message as a long Toast.
     */
    private void ShowSnackbar(String isnot) {
        Toast.makeText(getContext(), isnot, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh() {
        try {
            if (utility.isInternetAvailable(requireActivity())) {
                {
                    refreshlayout.setRefreshing(true);
                    if (category != null) {
                        Log.i("hhhhh", id_2 + page + action);
                        if (!isLoading) {
                            page = 1;
                            isLastPage = false;
                            isLoading = true;
                            if (action.equals("shortallVideocategory")){
                                getData(action, category1.get(pos).getId(), page);
                            } else {
                                getData(action, "", page);
                            }
                        }
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("shortallVideocategory")){
                                getData(action, category1.get(pos).getId(), page);
                            } else {
                                getData(action, "", page);
                            }
                        }
                    }
                }

            } else {
                refreshlayout.setRefreshing(false);


            }

        } catch (Exception e) {
        }

    }

    /**
     * Index of the selected tab in category1, where 0 is the synthetic all-shorts entry.
     */
    int pos = 0;

    @Override
    public void itemclickme2(View view, int position) {
        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(requireActivity(), this, position);
        } else {
            try {
                Intent intent12 = new Intent(requireContext(), ShortsPlayer.class);
                intent12.putExtra("pos", position);
                intent12.putExtra("where", 0);
                intent12.putExtra("action", action);
                intent12.putExtra("id", id_2);
                // The player gets the video list through the static utility.videoList rather than
                // through an intent extra.
                utility.videoList = category;
                intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent12);
            } catch (Exception e) {
            e.printStackTrace();
            }
        }

    }


    /**
     * Shows a cancelable dialog built from the no_internet layout. Its yes button repeats the
     * refresh logic when the connection is back. If still offline, it opens another dialog of the
     * same kind, and either way it dismisses this one.
     */
    private void noInternet() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(true);
            View view = getLayoutInflater().inflate(R.layout.no_internet, null);
            alertDialog.setView(view);
            Button btn_yes = view.findViewById(R.id.btn_yes);
            Button btn_no = view.findViewById(R.id.btn_no);
            TextView textView = view.findViewById(R.id.txt1);
            // A transparent window background means only the inflated layout is drawn.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            btn_yes.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (utility.isInternetAvailable(requireActivity())) {
                        {
                            refreshlayout.setRefreshing(true);
                            if (category != null) {
                                Log.i("hhhhh", id_2 + page + action);
                                // Unlike onRefresh, page is reset here even when the isLoading
                                // check below skips the request.
                                page = 1;
                                isLastPage = false;
                                if (!isLoading) {
                                    isLoading = true;
                                    if (action.equals("shortallVideocategory")){
                                        getData(action, category1.get(pos).getId(), page);
                                    } else {
                                        getData(action, "", page);
                                    }
                                }
                            } else {
                                if (!isLoading) {
                                    isLoading = true;
                                    if (action.equals("shortallVideocategory")){
                                        getData(action, category1.get(pos).getId(), page);
                                    } else {
                                        getData(action, "", page);
                                    }
                                }
                            }
                        }

                    } else {
                        refreshlayout.setRefreshing(false);
                        noInternet();

                    }
                    alertDialog.dismiss();
                }
            });

            // The dialog is shown only while the host activity is not finishing.
            if (!requireActivity().isFinishing()) {
                alertDialog.show();
            }

        } catch (Exception e) {
        }
    }


    private LinearLayout neww, popul, allviewk;
    private List<Category> tabs;

    @SuppressLint("SetTextI18n")
    @Override
    public void itemclickme3(View view, int pos) {
        this.pos = pos;
        if (pos == 0) {
            action = "shortallVideosss";
            page = 1;
            isLastPage = false;
            getData(action, "", page);
        } else {
            action = "shortallVideocategory";
            page = 1;
            isLastPage = false;
            id_2 = category1.get(pos).getId();
            getData(action, id_2, page);
        }


    }


    @Override
    public void adDismissed(int position) {
        try {
            Intent intent12 = new Intent(requireContext(), ShortsPlayer.class);
            intent12.putExtra("pos", position);
            intent12.putExtra("where", 0);
            intent12.putExtra("action", action);
            intent12.putExtra("id", id_2);
            utility.videoList = category;
            intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent12);
        } catch (Exception ignored) {

        }
    }

}
