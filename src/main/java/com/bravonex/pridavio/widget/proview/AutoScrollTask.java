package com.bravonex.pridavio.widget.proview;

/**
 * The benefit carousel's auto-scroll: while running, every 1.5 s the rows slide up one slot
 * (an ItemAnimator, kept in animator) and the next benefit becomes the shown one. The pro page
 * stops it (running = false, callbacks removed) while a banner picture replaces the carousel.
 */
public final class AutoScrollTask implements Runnable {
    public static final long INTERVAL = 1500L;
    public final Object owner;
    public Object animator;
    public boolean running;

    public AutoScrollTask(ItemGroupView owner) {
        this.owner = owner;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        ((ItemGroupView) owner).itemsLayout.postDelayed(this, INTERVAL);
    }

    @Override
    public void run() {
        ItemGroupView view = (ItemGroupView) owner;
        if (!running || view.items.isEmpty()) {
            return;
        }
        float slot = view.getMItemConfig().halfSpacing * 2.0f;
        ItemAnimator slide = new ItemAnimator(view, slot, (view.currentIndex + 1) % view.items.size());
        animator = slide;
        slide.start();
        view.itemsLayout.postDelayed(this, INTERVAL + view.animDuration);
    }
}
