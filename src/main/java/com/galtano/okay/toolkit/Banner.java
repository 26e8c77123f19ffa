/*
 * Shows a looping, auto-scrolling image carousel on a ViewPager, with one indicator dot per image.
 * For n images the pager holds n + 2 pages: a copy of the last image at 0, the real images at 1 to
 * n, and a copy of the first at n + 1. When scrolling stops on a copy, the pager jumps without
 * animation to the matching real page, so swiping past either end wraps around. The scroll task is
 * posted 2 s after setup and again on attach, and it is removed on detach. The page listener keeps
 * currentPage and autoScroll up to date, and clicks on an image report currentPage.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galtano.okay.R;
import com.galtano.okay.data.dto.BannerData;
import com.galtano.okay.util2.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements View.OnClickListener {

    //ViewPager是google SDK中自带的一个附加包的一个类，可以用来实现屏幕间的切换
    ViewPager viewPager;
    //定义一组点
    private LinearLayout dotContainer;
    //装页面数据
    private List<ImageView> pageViews;
    //指示点
    private List<ImageView> dots;

    /**
     * 自动滚动
     */
    boolean autoScroll;
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks can find and cancel it before it is reposted.
     */
    final Runnable scrollTask = new BannerAutoPlayTask(this);
    /**
     * 当前页面的索引
     */
    int currentPage;
    /**
     * 页面的数量
     */
    int pageCount;
    private int scrollInterval;
    private OnItemClickListener onItemClickListener;

    private Context context;

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLists();
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context) {
        this(context, null);
    }

    /**
     * init data list and view list.
     */
    private void initLists() {
        pageViews = new ArrayList<>();
        dots = new ArrayList<>();
        scrollInterval = 3000;
    }

    /**
     * set images to viewpager.
     *
     * @param urlArray the images' url array
     */
    public void setImagesUrl(String[] urlArray) {
        // Order matters: initViews must rebuild the pager and clear the lists before pages are
        // added, and setupPager builds the adapter over the filled list.
        initViews();
        addUrlImages(urlArray);
        setupPager();
    }

    /**
     * The home screen's banners, shown by their file URLs.
     */
    public void setImages(List<BannerData> banners) {
        // At least one banner is required: with none, dots.get(0) in addUrlImages throws
        // IndexOutOfBoundsException.
        String[] urls = new String[banners.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = banners.get(i).getFileUrl();
        }
        setImagesUrl(urls);
    }

    public void setImagesRes(int[] rId) {
        initViews();
        addResImages(rId);
        setupPager();
    }


    /**
     * init BannerView
     */
    private void initViews() {
        pageViews.clear();
        dots.clear();
        // Each call replaces the banner_top of the call before, with its pager and listener.
        removeAllViews();
        // Attached to this banner, so inflate returns the banner itself and findViewById searches
        // its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_top, this, true);
        viewPager = (ViewPager) view.findViewById(R.id.vp);
        dotContainer = (LinearLayout) view.findViewById(R.id.ll_dot);
        dotContainer.removeAllViews();
    }

    /**
     * set images to viewPage and dots
     *
     * @param rId
     */
    private void addResImages(int[] rId) {
        // pageCount is the number of real images, not the pager's page count, which is pageCount +
        // 2.
        pageCount = rId.length;
        for (int i = 0; i < pageCount; i++) {

            // add dots
            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtils.dp2px(context, 4);
            layoutParams.rightMargin = DensityUtils.dp2px(context, 4);
            dotView.setImageDrawable(getResources().getDrawable(R.drawable.dot_grey));
            dotContainer.addView(dotView, layoutParams);
            this.dots.add(dotView);
        }

        // set first dot checked
        dots.get(0).setImageDrawable(getResources().getDrawable(R.drawable.dot_orange));

        // set left -> real -> right images to viewpager
        for (int i = 0; i <= pageCount + 1; i++) {
            // add banner images
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            // Example: images a, b, c give pages c, a, b, c, a at indexes 0 to 4.
            if (i == 0) {
                iv.setImageResource(rId[pageCount - 1]);
            } else if (i == pageCount + 1) {
                iv.setImageResource(rId[0]);
            } else {
                iv.setImageResource(rId[i - 1]);
            }
            // Every page shares this listener, and onClick reports currentPage rather than the
            // clicked view's own index.
            iv.setOnClickListener(this);
            pageViews.add(iv);
        }
    }

    /**
     * set images to viewPage and dots
     *
     * @param urlArray
     */
    private void addUrlImages(String[] urlArray) {
        pageCount = urlArray.length;
        for (int i = 0; i < pageCount; i++) {

            // add dots
            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtils.dp2px(context, 4);
            layoutParams.rightMargin = DensityUtils.dp2px(context, 4);
            dotView.setImageDrawable(getResources().getDrawable(R.drawable.dot_grey));
            dotContainer.addView(dotView, layoutParams);
            this.dots.add(dotView);
        }

        // set first dot checked
        dots.get(0).setImageDrawable(getResources().getDrawable(R.drawable.dot_orange));

        // set left -> real -> right images to viewpager
        for (int i = 0; i <= pageCount + 1; i++) {
            // add banner images
            ImageView iv = new ImageView(context);

            // Same page layout as addResImages, with Glide loading each URL into a center-cropped
            // image.
            if (i == 0) {
                Glide.with(context).load(urlArray[pageCount - 1]).centerCrop().into(iv);
            } else if (i == pageCount + 1) {
                Glide.with(context).load(urlArray[0]).centerCrop().into(iv);
            } else {
                Glide.with(context).load(urlArray[i - 1]).centerCrop().into(iv);
            }

            iv.setOnClickListener(this);
            pageViews.add(iv);
        }
    }


    private void setupPager() {
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setFocusable(true);

        // show real first page
        viewPager.setCurrentItem(1);
        // Page 1 is the first real image, so the dot at index 0 starts lit.
        currentPage = 1;
        // The pager is new after each initViews, so it holds only this listener.
        viewPager.addOnPageChangeListener(new PageChangeListener());
        startAutoScroll();
    }

    private void startAutoScroll() {
        autoScroll = true;
        // One task at a time: the first auto-scroll is posted after 2000 ms.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, 2000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // pageCount is 0 until images have been set, so an empty banner never posts the task.
        if (pageCount > 0) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A banner off screen posts no more scrolls; attached again, it scrolls again.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }


    class PageChangeListener implements ViewPager.OnPageChangeListener {
        // page scroll status:
        // 1 -> 0
        // 1 -> 1 -> 2 -> 0
        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // slide or fling end
                case ViewPager.SCROLL_STATE_IDLE: {
                    // if current showed page is the first or the last, viewPager
                    // will switch to the matching real page immediately(without animation)
                    if (viewPager.getCurrentItem() == 0) {
                        // Example with 3 images: idle on page 0 (the copy of the last image) jumps
                        // to 3, and idle on page 4 jumps to 1.
                        viewPager.setCurrentItem(pageCount, false);
                    } else if (viewPager.getCurrentItem() == pageCount + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                    // Updated only when scrolling stops, so a click during a swipe reports the
                    // page it started from.
                    currentPage = viewPager.getCurrentItem();
                    autoScroll = true;
                    break;
                }
                // slide state
                case ViewPager.SCROLL_STATE_DRAGGING: {
                    // autoScroll is false while the user drags and becomes true again once the
                    // pager settles or goes idle.
                    autoScroll = false;
                    break;
                }
                case ViewPager.SCROLL_STATE_SETTLING: {
                    autoScroll = true;
                    break;
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < dots.size(); i++) {
                // Dot i matches page i + 1. The copy pages at 0 and n + 1 light no dot until the
                // idle jump selects the real page, which lights its dot.
                if (i == position - 1) {
                    dots.get(i).setImageDrawable(getResources().getDrawable(R.drawable.dot_orange));
                } else {
                    dots.get(i).setImageDrawable(getResources().getDrawable(R.drawable.dot_grey));
                }

            }
        }
    }

    class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page's ImageView is also the key object, which isViewFromObject compares by
            // identity.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }

    /**
     * set click listener.
     *
     * @param onItemClickListener click listener for listener callback.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The position is the pager index, starting at 1 for the first real image.
            onItemClickListener.onItemClick(v, currentPage);
        }

    }

    /**
     * click listener callback interface
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
