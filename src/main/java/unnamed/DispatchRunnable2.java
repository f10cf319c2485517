package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.rd.PageIndicatorView;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.intro.activity.IntroActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Runs one of several jobs chosen by taskId. target must be the type that case casts it to, or run
 * throws ClassCastException. Any taskId not listed below, including 29, goes to the default case.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int taskId;
    public final Object target;

    public DispatchRunnable2(Object callback, int key) {
        this.taskId = key;
        this.target = callback;
    }

    /**
     * Collects the ids of tables flagged invalidated = 1 in the modification log, reading each id
     * from column 0. The tracker's observers are notified only when at least one id was found.
     * With no matching rows an empty set is returned.
     */
    public HashSet queryInvalidatedTableIds() {
        Cursor query;
        HashSet hashSet = new HashSet();
        query = ((TableInvalidationState) this.target).roomDatabase.query(new SegmentNode("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 2));
        try {
            while (query.moveToNext()) {
                hashSet.add(Integer.valueOf(query.getInt(0)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            query.close();
        }
        if (!hashSet.isEmpty()) {
            ((TableInvalidationState) this.target).tracker.notifyObservers();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        Object object = this.target;
        switch (this.taskId) {
            case 0: {
                DeferredAction deferredAction = (DeferredAction) object;
                // The action runs on whatever thread the stored executor picks, not on the
                // caller's thread.
                deferredAction.executor.execute(deferredAction.action);
                return;
            }
            case 1: {
                SlideshowController slideshowController = (SlideshowController) object;
                // At most one listener callback fires per tick. If two state values are equal, the
                // earlier branch wins. Every call then posts the task again after intervalMillis,
                // so the loop keeps going until the stored task is removed from the handler.
                int state = slideshowController.state;
                if (state == slideshowController.cancelState) {
                    EditorListener2 listener = slideshowController.listener;
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else if (state == 0) {
                    EditorListener2 listener = slideshowController.listener;
                    if (listener != null) {
                        listener.onClearSelection();
                    }
                } else if (state == slideshowController.skipState) {
                    EditorListener2 listener = slideshowController.listener;
                    if (listener != null) {
                        listener.onSkip();
                    }
                } else if (state == slideshowController.hideState) {
                    EditorListener2 listener = slideshowController.listener;
                    if (listener != null) {
                        listener.onHide();
                    }
                }
                // Handler and task are created on the first tick and reused, so removing that one
                // task stops the loop. new Handler() binds to the current thread's Looper, so the
                // first run needs a thread that has one.
                if (slideshowController.handler == null) {
                    slideshowController.handler = new Handler();
                }
                Handler handler = slideshowController.handler;
                if (slideshowController.task == null) {
                    slideshowController.task = new DispatchRunnable2(slideshowController, 1);
                }
                handler.postDelayed(slideshowController.task, slideshowController.intervalMillis);
                return;
            }
            case 2: {
                MenuFragment menuFragment = (MenuFragment) object;
                View view = menuFragment.bottomSheetView;
                // Waits until both views are measured, because a zero height would give a wrong
                // peek. Example: sheet 900 px minus list 600 px gives a peek of 300 px, which is
                // also stored in selectedIndex.
                if (view != null && menuFragment.optionsList != null && menuFragment.bottomSheetBehavior != null && view.getMeasuredHeight() != 0 && menuFragment.optionsList.getMeasuredHeight() != 0) {
                    menuFragment.selectedIndex = menuFragment.bottomSheetView.getMeasuredHeight() - menuFragment.optionsList.getMeasuredHeight();
                    menuFragment.bottomSheetBehavior.setPeekHeight(menuFragment.selectedIndex);
                    return;
                }
                return;
            }
            case 3: {
                IntroActivity introActivity = (IntroActivity) object;
                introActivity.startActivity(new Intent(introActivity, NEWBusinessCardMainActivity.class));
                // The intro is finished so that Back from the main screen does not return to it.
                introActivity.finish();
                return;
            }
            case 4: {
                // Collect the tables invalidated since the last check and notify the observers
                Lock readLock = ((TableInvalidationState) object).roomDatabase.lock.readLock();
                Set set = null;
                try {
                    // The checks and the log query all run under the database read lock. unlock is
                    // in finally, so the early returns below still release it.
                    readLock.lock();
                    if (!((TableInvalidationState) this.target).hasPendingInvalidations()) {
                        return;
                    }
                    // Clearing the flag with compareAndSet lets only one of several queued runs do
                    // the query. The others see false and return.
                    if (!((TableInvalidationState) this.target).pendingFlag.compareAndSet(true, false)) {
                        return;
                    }
                    // Returns while the writable database is inside a transaction. The flag is
                    // already false at this point and is not set back here.
                    if (((SQLiteDatabase) ((TableInvalidationState) this.target).roomDatabase.openHelper.getWritableDatabase().target).inTransaction()) {
                        return;
                    }
                    RoomDatabaseHolder roomDatabaseHolder = ((TableInvalidationState) this.target).roomDatabase;
                    // When the database is open, the query runs in its own transaction, marked
                    // successful before it ends. Otherwise it runs without one.
                    if (roomDatabaseHolder.isOpen) {
                        DbWrapper writableDatabase = roomDatabaseHolder.openHelper.getWritableDatabase();
                        writableDatabase.beginTransaction2();
                        try {
                            set = queryInvalidatedTableIds();
                            writableDatabase.markTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction2();
                        }
                    } else {
                        set = queryInvalidatedTableIds();
                    }
                } catch (IllegalStateException | SQLiteException ignored) {
                } finally {
                    readLock.unlock();
                }
                // An exception above leaves set null, so observers are only walked when at least
                // one table id came back.
                if (set == null || set.isEmpty()) {
                    return;
                }
                synchronized (((TableInvalidationState) this.target).observers) {
                    MapEntryIterator it = (MapEntryIterator) ((TableInvalidationState) this.target).observers.iterator();
                    if (it.hasNext()) {
                        ((InvalidationObserver) ((Map.Entry) it.next()).getValue()).getClass();
                        throw null;
                    }
                    return;
                }
            }
            case 5: {
                // Scrolls the list while the dragged item is held past its edges
                AnimationDispatcher animationDispatcher = (AnimationDispatcher) object;
                if (animationDispatcher.holder != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long startTime = animationDispatcher.startTime;
                    // A startTime of Long.MIN_VALUE means no auto-scroll is under way, so elapsed
                    // time is 0. Otherwise elapsed time counts from the first scrolling frame.
                    long elapsedMillis = startTime == Long.MIN_VALUE ? 0L : currentTimeMillis - startTime;
                    RecyclerView.LayoutManager layoutManager = animationDispatcher.recyclerView.getLayoutManager();
                    if (animationDispatcher.decorRect == null) {
                        animationDispatcher.decorRect = new Rect();
                    }
                    layoutManager.calculateItemDecorationsForChild(animationDispatcher.holder.itemView, animationDispatcher.decorRect);
                    int computeDelta;
                    if (layoutManager.canScrollHorizontally()) {
                        // The projected left edge is currentX + velocityX. Moving left, the delta
                        // is how far that edge lies past decoration and padding, e.g. 10 - 20 - 0
                        // - 8 = -18, a scroll of 18 px left. Moving right, the item's right edge
                        // is used instead, e.g. 100 + 250 + 0 - (320 - 8) = 38, and the result is
                        // clamped to 0 while still inside. With zero velocity or an edge still
                        // inside, the delta is 0.
                        int currentX = (int) (animationDispatcher.currentX + animationDispatcher.velocityX);
                        computeDelta = currentX - animationDispatcher.decorRect.left - animationDispatcher.recyclerView.getPaddingLeft();
                        if (!(animationDispatcher.velocityX < 0.0f) || computeDelta >= 0) {
                            if (animationDispatcher.velocityX > 0.0f) {
                                computeDelta = animationDispatcher.holder.itemView.getWidth() + currentX + animationDispatcher.decorRect.right
                                        - (animationDispatcher.recyclerView.getWidth() - animationDispatcher.recyclerView.getPaddingRight());
                                if (computeDelta <= 0) {
                                    computeDelta = 0;
                                }
                            } else {
                                computeDelta = 0;
                            }
                        }
                    } else {
                        computeDelta = 0;
                    }
                    int computeDelta2;
                    if (layoutManager.canScrollVertically()) {
                        // Same rule on the vertical axis, using top/bottom padding, decoration and
                        // item height.
                        int currentY = (int) (animationDispatcher.currentY + animationDispatcher.velocityY);
                        computeDelta2 = currentY - animationDispatcher.decorRect.top - animationDispatcher.recyclerView.getPaddingTop();
                        if (!(animationDispatcher.velocityY < 0.0f) || computeDelta2 >= 0) {
                            if (animationDispatcher.velocityY > 0.0f) {
                                computeDelta2 = animationDispatcher.holder.itemView.getHeight() + currentY + animationDispatcher.decorRect.bottom
                                        - (animationDispatcher.recyclerView.getHeight() - animationDispatcher.recyclerView.getPaddingBottom());
                                if (computeDelta2 <= 0) {
                                    computeDelta2 = 0;
                                }
                            } else {
                                computeDelta2 = 0;
                            }
                        }
                    } else {
                        computeDelta2 = 0;
                    }
                    if (computeDelta != 0) {
                        RecyclerView recyclerView = animationDispatcher.recyclerView;
                        int width = animationDispatcher.holder.itemView.getWidth();
                        animationDispatcher.recyclerView.getWidth();
                        // The raw overshoot is passed through scroller.computeDelta with item size
                        // and elapsed time. A result of 0 counts as no scroll.
                        computeDelta = animationDispatcher.scroller.computeDelta(recyclerView, width, computeDelta, elapsedMillis);
                    }
                    if (computeDelta2 != 0) {
                        RecyclerView recyclerView2 = animationDispatcher.recyclerView;
                        int height = animationDispatcher.holder.itemView.getHeight();
                        animationDispatcher.recyclerView.getHeight();
                        computeDelta2 = animationDispatcher.scroller.computeDelta(recyclerView2, height, computeDelta2, elapsedMillis);
                    }
                    if (computeDelta == 0 && computeDelta2 == 0) {
                        // With nothing to scroll on either axis, the timer is reset, so the next
                        // overshoot starts again from elapsed 0.
                        animationDispatcher.startTime = Long.MIN_VALUE;
                        return;
                    }
                    if (animationDispatcher.startTime == Long.MIN_VALUE) {
                        // Set only on the first scrolling frame, so elapsed time keeps growing
                        // while scrolling continues.
                        animationDispatcher.startTime = currentTimeMillis;
                    }
                    animationDispatcher.recyclerView.scrollBy(computeDelta, computeDelta2);
                    RecyclerView.ViewHolder viewHolder = animationDispatcher.holder;
                    if (viewHolder != null) {
                        animationDispatcher.animateHolder(viewHolder);
                    }
                    // Drops any queued scrollRunnable, then posts this runnable for the next
                    // animation frame. It repeats until both deltas are 0 or holder is null.
                    animationDispatcher.recyclerView.removeCallbacks(animationDispatcher.scrollRunnable);
                    View targetView = animationDispatcher.recyclerView;
                    WeakHashMap weakHashMap = ViewAttributeHelper.viewTags;
                    targetView.postOnAnimation(this);
                    return;
                }
                return;
            }
            case 6: {
                androidx.lifecycle.b lifecycleValue = (androidx.lifecycle.b) object;
                Object pendingValue = null;
                // The pending value is taken and f reset to k under the lock on a. A value set
                // concurrently is either taken here or left for the next run. e is called outside
                // the lock.
                synchronized (lifecycleValue.a) {
                    final Object current = lifecycleValue.f;
                    lifecycleValue.f = androidx.lifecycle.b.k;
                    pendingValue = current;
                }
                lifecycleValue.e(pendingValue);
                return;
            }
            case 7:
                ((MediaPickerFragment) object).isLoading = false;
                return;
            case 8:
                ((MyArtImageFragment) object).isLoading = false;
                return;
            case 9:
                ((NEWBusinessCardMainActivity) object).exitConfirmed = false;
                return;
            case 10: {
                // Moves the pager one page on and reschedules itself through scheduler. It stops
                // once scheduler, pager or adapter is null. Example with c() returning 3: a stored
                // currentIndex of 3 wraps to 0; otherwise the next index is the pager's current
                // item + 1, so a manual swipe is followed.
                AdHost adHost = (AdHost) object;
                if (adHost.scheduler != null) {
                    ViewPager viewPager = adHost.pager;
                    if (viewPager != null && viewPager.getAdapter() != null) {
                        int index = adHost.currentIndex;
                        if (index >= adHost.pager.getAdapter().c()) {
                            adHost.currentIndex = 0;
                        } else {
                            adHost.currentIndex = adHost.pager.getCurrentItem() + 1;
                        }
                        adHost.pager.v(adHost.currentIndex, true);
                        adHost.scheduler.schedule(this);
                        return;
                    }
                    return;
                }
                return;
            }
            case 11: {
                // Same page advance as case 10, on AdHost2.
                AdHost2 adHost2 = (AdHost2) object;
                if (adHost2.scheduler != null) {
                    ViewPager viewPager = adHost2.pager;
                    if (viewPager != null && viewPager.getAdapter() != null) {
                        int index = adHost2.currentIndex;
                        if (index >= adHost2.pager.getAdapter().c()) {
                            adHost2.currentIndex = 0;
                        } else {
                            adHost2.currentIndex = adHost2.pager.getCurrentItem() + 1;
                        }
                        adHost2.pager.v(adHost2.currentIndex, true);
                        adHost2.scheduler.schedule(this);
                        return;
                    }
                    return;
                }
                return;
            }
            case 12: {
                // Same page advance as case 10, on ViewPagerAutoScrollerC.
                ViewPagerAutoScrollerC viewPagerAutoScrollerC = (ViewPagerAutoScrollerC) object;
                if (viewPagerAutoScrollerC.scheduler != null) {
                    ViewPager viewPager = viewPagerAutoScrollerC.pager;
                    if (viewPager != null && viewPager.getAdapter() != null) {
                        int index = viewPagerAutoScrollerC.currentIndex;
                        if (index >= viewPagerAutoScrollerC.pager.getAdapter().c()) {
                            viewPagerAutoScrollerC.currentIndex = 0;
                        } else {
                            viewPagerAutoScrollerC.currentIndex = viewPagerAutoScrollerC.pager.getCurrentItem() + 1;
                        }
                        viewPagerAutoScrollerC.pager.v(viewPagerAutoScrollerC.currentIndex, true);
                        viewPagerAutoScrollerC.scheduler.schedule(this);
                        return;
                    }
                    return;
                }
                return;
            }
            case 13:
                ((ObCShapeMainActivity) object).isBusy = false;
                return;
            case 14: {
                PeriodicPollController periodicPollController = (PeriodicPollController) object;
                // onComplete runs when state equals targetState and onStart when state is 0; any
                // other state does nothing. The task is reposted after delayMillis in every case.
                int state = periodicPollController.state;
                if (state == periodicPollController.targetState) {
                    periodicPollController.onComplete();
                } else if (state == 0) {
                    periodicPollController.onStart();
                }
                if (periodicPollController.handler == null) {
                    periodicPollController.handler = new Handler();
                }
                Handler handler = periodicPollController.handler;
                if (periodicPollController.task == null) {
                    periodicPollController.task = new DispatchRunnable2(periodicPollController, 14);
                }
                handler.postDelayed(periodicPollController.task, periodicPollController.delayMillis);
                return;
            }
            case 15: {
                // Same polling loop as case 14, on PeriodicPollControllerB.
                PeriodicPollControllerB periodicPollControllerB = (PeriodicPollControllerB) object;
                int state = periodicPollControllerB.state;
                if (state == periodicPollControllerB.targetState) {
                    periodicPollControllerB.onComplete();
                } else if (state == 0) {
                    periodicPollControllerB.onStart();
                }
                if (periodicPollControllerB.handler == null) {
                    periodicPollControllerB.handler = new Handler();
                }
                Handler handler = periodicPollControllerB.handler;
                if (periodicPollControllerB.task == null) {
                    periodicPollControllerB.task = new DispatchRunnable2(periodicPollControllerB, 15);
                }
                handler.postDelayed(periodicPollControllerB.task, periodicPollControllerB.delayMillis);
                return;
            }
            case 16: {
                DrawingFragment drawingFragment = (DrawingFragment) object;
                View sheetView = drawingFragment.bottomSheetView;
                // Same peek calculation as case 2: sheet height minus tab layout height, only
                // after both are measured.
                if (sheetView != null && drawingFragment.tabLayout != null && drawingFragment.bottomSheet != null && sheetView.getMeasuredHeight() != 0 && drawingFragment.tabLayout.getMeasuredHeight() != 0) {
                    drawingFragment.peekHeight = drawingFragment.bottomSheetView.getMeasuredHeight() - drawingFragment.tabLayout.getMeasuredHeight();
                    drawingFragment.bottomSheet.setPeekHeight(drawingFragment.peekHeight);
                    return;
                }
                return;
            }
            case 17:
                // The font response is turned into JSON with the shared Gson before being tracked.
                AnalyticsTracker.getInstance().track(FontManager.getInstance().getGson().toJson((FontResponse) object));
                return;
            case 18:
                ((ActivityHolder) object).activity.billingInitialized = false;
                return;
            case 19:
                ((ActivityHolder) object).activity.billingInitialized = false;
                return;
            case 20: {
                int pageSize = ObIconsPickerIconsActivity.PAGE_SIZE;
                ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) object;
                obIconsPickerIconsActivity.getClass();
                Bundle bundle = new Bundle();
                String name = obIconsPickerIconsActivity.iconName;
                // Null or empty name and click_from values are left out of the bundle.
                if (name != null && !name.isEmpty()) {
                    bundle.putString("name", obIconsPickerIconsActivity.iconName);
                }
                if (PictogramConfig.getInstance().clickFrom != null && !PictogramConfig.getInstance().clickFrom.isEmpty()) {
                    bundle.putString("click_from", PictogramConfig.getInstance().clickFrom);
                }
                IconsPickerState iconsPickerState = obIconsPickerIconsActivity.state;
                if (iconsPickerState == null) {
                    bundle.putString("extra_parameter_2", "failed");
                    return;
                }
                IconsPickerResult iconsPickerResult = (IconsPickerResult) iconsPickerState.result;
                // "failed" when there is no state, no result, or an empty icon list; "success"
                // otherwise.
                if (iconsPickerResult == null || iconsPickerResult.getIconArrayList() == null || ((IconsPickerResult) obIconsPickerIconsActivity.state.result).getIconArrayList().size() <= 0) {
                    bundle.putString("extra_parameter_2", "failed");
                    return;
                } else {
                    bundle.putString("extra_parameter_2", "success");
                    return;
                }
            }
            case 21: {
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) object;
                colorPickerDialog.selectColor(colorPickerDialog.initialColor, false);
                return;
            }
            case 22: {
                PageIndicatorView pageIndicatorView = (PageIndicatorView) object;
                ((IndicatorHolder) pageIndicatorView.a.d).getEffect().getClass();
                // Any running animation is cancelled first, so a repeated post restarts the 250 ms
                // fade instead of stacking.
                pageIndicatorView.animate().cancel();
                pageIndicatorView.animate().alpha(0.0f).setDuration(250L);
                return;
            }
            case 23:
                ((PhotoPickerFragment) object).requestPermissions();
                return;
            case 24: {
                PurchaseSuccessDialogFragment purchaseSuccessDialogFragment = (PurchaseSuccessDialogFragment) object;
                // isRated makes the burst run at most once per fragment. Old particles are cleared
                // before the new system is added.
                if (!purchaseSuccessDialogFragment.isRated) {
                    purchaseSuccessDialogFragment.isRated = true;
                    ((KonfettiView) purchaseSuccessDialogFragment.binding.konfetti).a.clear();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    mD.o(timeUnit, "timeUnit");
                    ConfettiConfig configBuilder = new ConfettiConfig();
                    // 600000 is read as seconds, so timeToLive becomes 600000000 ms.
                    configBuilder.timeToLive = TimeUnit.MILLISECONDS.convert(600000L, timeUnit);
                    float f = 150;
                    // 1 / 150 gives a speed of about 0.00667.
                    configBuilder.speed = 1.0f / f;
                    MultiCallback2 multiCallback2 = new MultiCallback2(configBuilder);
                    multiCallback2.setColors(purchaseSuccessDialogFragment.confettiColors);
                    multiCallback2.markDirty();
                    multiCallback2.setFilters(ConfettiShape.DEFAULT, ConfettiColors.DEFAULT);
                    multiCallback2.reset();
                    multiCallback2.resetRotation();
                    multiCallback2.setDefaults();
                    multiCallback2.setTimeMillis(1500L);
                    multiCallback2.setEffects(ConfettiEmitter.DEFAULT);
                    multiCallback2.setListener(new ConfettiPath(new AbsolutePoint(-50.0f, -50.0f), new AbsolutePoint(((KonfettiView) purchaseSuccessDialogFragment.binding.konfetti).getWidth() + 50.0f, -50.0f)));
                    ConfettiSystem confettiSystem = (ConfettiSystem) multiCallback2.target;
                    ((KonfettiView) purchaseSuccessDialogFragment.binding.konfetti).a(confettiSystem);
                    return;
                }
                return;
            }
            case 25: {
                ModelFactory modelFactory = (ModelFactory) object;
                modelFactory.dispatcher.dispatch(modelFactory);
                return;
            }
            case 26: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) object;
                // Shows the keyboard only while c is set and then clears it, so later runs do
                // nothing until c is set again.
                if (searchAutoComplete.c) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.c = false;
                    return;
                }
                return;
            }
            case 27: {
                SlideshowTimer slideshowTimer = (SlideshowTimer) object;
                int step = slideshowTimer.currentStep;
                // Step maps to a page: stateFour→4, 0→3, stateTwo→2, stateOne→1. Whatever the
                // step, the task is reposted after intervalMillis.
                if (step == slideshowTimer.stateFour) {
                    EditorListener2 listener = slideshowTimer.listener;
                    if (listener != null) {
                        listener.onPageChanged(4);
                    }
                } else if (step == 0) {
                    EditorListener2 listener = slideshowTimer.listener;
                    if (listener != null) {
                        listener.onPageChanged(3);
                    }
                } else if (step == slideshowTimer.stateTwo) {
                    EditorListener2 listener = slideshowTimer.listener;
                    if (listener != null) {
                        listener.onPageChanged(2);
                    }
                } else if (step == slideshowTimer.stateOne) {
                    EditorListener2 listener = slideshowTimer.listener;
                    if (listener != null) {
                        listener.onPageChanged(1);
                    }
                }
                if (slideshowTimer.handler == null) {
                    slideshowTimer.handler = new Handler();
                }
                Handler handler = slideshowTimer.handler;
                if (slideshowTimer.task == null) {
                    slideshowTimer.task = new DispatchRunnable2(slideshowTimer, 27);
                }
                handler.postDelayed(slideshowTimer.task, slideshowTimer.intervalMillis);
                return;
            }
            case 28: {
                ProgressTimer progressTimer = (ProgressTimer) object;
                int step = progressTimer.currentStep;
                if (step == progressTimer.lastStep) {
                    progressTimer.onFinished();
                } else if (step == 0) {
                    ProgressBar progressBar = progressTimer.progressBar;
                    // At step 0 the bar drops by one and never goes below 0, e.g. 5 → 4.
                    if (progressBar != null && progressBar.getProgress() != 0) {
                        progressTimer.progressValue = progressTimer.progressBar.getProgress() - 1;
                        progressTimer.progressBar.setProgress(progressTimer.progressValue);
                    }
                }
                if (progressTimer.handler == null) {
                    progressTimer.handler = new Handler();
                }
                Handler handler = progressTimer.handler;
                if (progressTimer.task == null) {
                    progressTimer.task = new DispatchRunnable2(progressTimer, 28);
                }
                handler.postDelayed(progressTimer.task, progressTimer.intervalMillis);
                return;
            }
            default: {
                // The default case also handles id 29, which it uses for its own repeating task.
                AutoAdvanceTimer autoAdvanceTimer = (AutoAdvanceTimer) object;
                int step = autoAdvanceTimer.currentStep;
                if (step == autoAdvanceTimer.lastStep) {
                    autoAdvanceTimer.onFinished();
                } else if (step == 0) {
                    autoAdvanceTimer.onTick();
                }
                if (autoAdvanceTimer.handler == null) {
                    autoAdvanceTimer.handler = new Handler();
                }
                Handler handler = autoAdvanceTimer.handler;
                if (autoAdvanceTimer.task == null) {
                    autoAdvanceTimer.task = new DispatchRunnable2(autoAdvanceTimer, 29);
                }
                handler.postDelayed(autoAdvanceTimer.task, autoAdvanceTimer.intervalMillis);
                return;
            }
        }
    }
}
