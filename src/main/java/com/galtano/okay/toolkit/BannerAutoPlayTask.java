/*
 * Moves a Banner's pager one page forward when autoScroll is on, then posts banner.scrollTask
 * again, after 3000 ms normally or 5000 ms while autoScroll is off.
 */
package com.galtano.okay.toolkit;

final class BannerAutoPlayTask implements Runnable {
    final Banner banner;

    BannerAutoPlayTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.autoScroll) {
            // With pageCount 3, page 3 becomes 4 with an animated move. Page 4 wraps to 1 without
            // animation and reruns at once.
            banner.currentPage = (banner.currentPage % (banner.pageCount + 1)) + 1;

            if (banner.currentPage == 1) {
                banner.viewPager.setCurrentItem(banner.currentPage, false);
                banner.handler.post(banner.scrollTask);
            } else {
                banner.viewPager.setCurrentItem(banner.currentPage);
                banner.handler.postDelayed(banner.scrollTask, 3000L);
            }
        } else {
            banner.handler.postDelayed(banner.scrollTask, 5000L);
        }
    }
}
