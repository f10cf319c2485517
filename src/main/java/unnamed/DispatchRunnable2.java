/*
 * One Runnable class serves many unrelated UI tasks: the integer key given at construction selects
 * the task, and the stored target object is cast to the type that key expects. Several keys run
 * self-rescheduling loops. Each such run reads the target's state, fires the matching callback,
 * lazily creates the target's Handler and cached task, and posts that task again after the
 * target's interval. Other keys compute bottom-sheet peek heights from measured layouts, clear
 * busy or loading flags, advance ViewPagers, open an activity or start a confetti animation. If
 * the key and the target type do not match, the cast throws ClassCastException when run()
 * executes.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.intro.activity.IntroActivity;

import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). It must match the target's type, because every branch casts
     * target without a check. Keys that have no case, such as 4, 5, 6, 22, 25, 26 or 29, fall
     * through to the default AutoAdvanceTimer branch.
     */
    public final int taskId;
    public final Object target;

    public DispatchRunnable2(Object callback, int key) {
        this.taskId = key;
        this.target = callback;
    }

    @Override
    public final void run() {
        Object object = this.target;
        switch (this.taskId) {
            case 1: {
                SlideshowController slideshowController = (SlideshowController) object;
                // The state is tested against cancelState, then 0, then skipState, then hideState.
                // If two of these values are equal, the earlier test wins. A state that matches
                // none fires no callback but still reschedules.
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
                // The Handler and the task are created once and cached on the controller, so every
                // later run reposts the same Runnable instance. That single instance is what
                // Handler.removeCallbacks needs in order to stop the loop.
                if (slideshowController.handler == null) {
                    slideshowController.handler = new Handler();
                }
                Handler handler = slideshowController.handler;
                if (slideshowController.task == null) {
                    slideshowController.task = new DispatchRunnable2(slideshowController, 1);
                }
                // Posting again on every run makes this a periodic tick every intervalMillis. The
                // no-argument Handler binds to the looper of whichever thread first ran this
                // branch while the handler was null.
                handler.postDelayed(slideshowController.task, slideshowController.intervalMillis);
                return;
            }
            case 2: {
                MenuFragment menuFragment = (MenuFragment) object;
                View view = menuFragment.bottomSheetView;
                // Both views must already be laid out with a nonzero measured height, otherwise
                // the run returns without change. Example: a 900 px sheet and a 300 px options
                // list store 600 in selectedIndex, and that value becomes the peek height.
                if (view != null && menuFragment.optionsList != null && menuFragment.bottomSheetBehavior != null && view.getMeasuredHeight() != 0 && menuFragment.optionsList.getMeasuredHeight() != 0) {
                    menuFragment.selectedIndex = menuFragment.bottomSheetView.getMeasuredHeight() - menuFragment.optionsList.getMeasuredHeight();
                    menuFragment.bottomSheetBehavior.setPeekHeight(menuFragment.selectedIndex);
                    return;
                }
                return;
            }
            case 3: {
                IntroActivity introActivity = (IntroActivity) object;
                // Opens the main business-card screen and finishes the intro, so the intro is no
                // longer on the back stack.
                introActivity.startActivity(new Intent(introActivity, NEWBusinessCardMainActivity.class));
                introActivity.finish();
                return;
            }
            case 7:
                ((MyArtImageFragment) object).isLoading = false;
                return;
            case 8:
                ((MyArtImageFragment) object).isLoading = false;
                return;
            case 9:
                ((NEWBusinessCardMainActivity) object).exitConfirmed = false;
                return;
            case 10: {
                // Moves the pager one page on and reschedules itself through scheduler. It stops
                // once scheduler, pager or adapter is null. Example with getCount() returning 3: a stored
                // currentIndex of 3 wraps to 0; otherwise the next index is the pager's current
                // item + 1, so a manual swipe is followed.
                AdHost adHost = (AdHost) object;
                if (adHost.scheduler != null) {
                    ViewPager viewPager = adHost.pager;
                    if (viewPager != null && viewPager.getAdapter() != null) {
                        int index = adHost.currentIndex;
                        if (index >= adHost.pager.getAdapter().getCount()) {
                            adHost.currentIndex = 0;
                        } else {
                            adHost.currentIndex = adHost.pager.getCurrentItem() + 1;
                        }
                        adHost.pager.setCurrentItem(adHost.currentIndex, true);
                        adHost.scheduler.schedule(this);
                        return;
                    }
                    return;
                }
                return;
            }
            case 11: {
                // Same page advance as case 10, on InHouseAdHost.
                InHouseAdHost adHost2 = (InHouseAdHost) object;
                if (adHost2.scheduler != null) {
                    ViewPager viewPager = adHost2.pager;
                    if (viewPager != null && viewPager.getAdapter() != null) {
                        int index = adHost2.currentIndex;
                        if (index >= adHost2.pager.getAdapter().getCount()) {
                            adHost2.currentIndex = 0;
                        } else {
                            adHost2.currentIndex = adHost2.pager.getCurrentItem() + 1;
                        }
                        adHost2.pager.setCurrentItem(adHost2.currentIndex, true);
                        adHost2.scheduler.schedule(this);
                        return;
                    }
                    return;
                }
                return;
            }
            case 12: {
                // Same page advance as case 10, on ViewPagerAutoScrollerC. A null scheduler, pager
                // or adapter ends the loop because nothing is rescheduled.
                ViewPagerAutoScrollerC viewPagerAutoScrollerC = (ViewPagerAutoScrollerC) object;
                if (viewPagerAutoScrollerC.scheduler != null) {
                    ViewPager viewPager = viewPagerAutoScrollerC.pager;
                    if (viewPager != null && viewPager.getAdapter() != null) {
                        int index = viewPagerAutoScrollerC.currentIndex;
                        if (index >= viewPagerAutoScrollerC.pager.getAdapter().getCount()) {
                            viewPagerAutoScrollerC.currentIndex = 0;
                        } else {
                            viewPagerAutoScrollerC.currentIndex = viewPagerAutoScrollerC.pager.getCurrentItem() + 1;
                        }
                        viewPagerAutoScrollerC.pager.setCurrentItem(viewPagerAutoScrollerC.currentIndex, true);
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
                // Only targetState and 0 trigger callbacks. The targetState test runs first, so a
                // targetState of 0 calls onComplete and never onStart.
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
                    // The cached task carries key 14, so each reposted run comes back to this
                    // branch.
                    periodicPollController.task = new DispatchRunnable2(periodicPollController, 14);
                }
                handler.postDelayed(periodicPollController.task, periodicPollController.delayMillis);
                return;
            }
            case 15: {
                // Same loop as key 14, on PeriodicPollControllerB, with key 15 cached for
                // reposting.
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
                // Same layout check as key 2. The peek height is the sheet height minus the
                // tab-layout height, for example 800 - 120 = 680 px, and it is applied only when
                // both views have been measured.
                if (sheetView != null && drawingFragment.tabLayout != null && drawingFragment.bottomSheet != null && sheetView.getMeasuredHeight() != 0 && drawingFragment.tabLayout.getMeasuredHeight() != 0) {
                    drawingFragment.peekHeight = drawingFragment.bottomSheetView.getMeasuredHeight() - drawingFragment.tabLayout.getMeasuredHeight();
                    drawingFragment.bottomSheet.setPeekHeight(drawingFragment.peekHeight);
                    return;
                }
                return;
            }
            case 17:
                // Serialises the FontResponse to JSON with the shared Gson instance and passes the
                // string to the AnalyticsTracker singleton.
                AnalyticsTracker.getInstance().setJson(AppConfig.getInstance().getGson().toJson((FontResponse) object));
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
                // The bundle gets name and click_from only when each is non-empty.
                // extra_parameter_2 is success only when the state's result holds at least one
                // icon; a null state, a null result, a null list or an empty list gives failed.
                String name = obIconsPickerIconsActivity.iconName;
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
                // Re-applies the dialog's initialColor, passing false through to selectColor.
                colorPickerDialog.selectColor(colorPickerDialog.initialColor, false);
                return;
            }
            case 23:
                ((PhotoPickerFragment) object).requestPermissions();
                return;
            case 24: {
                PurchaseSuccessDialogFragment purchaseSuccessDialogFragment = (PurchaseSuccessDialogFragment) object;
                // isRated makes the confetti play at most once per fragment instance; later runs
                // do nothing. reset() comes before start(), so the animation begins from a cleared
                // view.
                if (!purchaseSuccessDialogFragment.isRated) {
                    purchaseSuccessDialogFragment.isRated = true;
                    ((KonfettiView) purchaseSuccessDialogFragment.binding.tertiary).reset();
                    ((KonfettiView) purchaseSuccessDialogFragment.binding.tertiary).start(purchaseSuccessDialogFragment.confettiColors);
                    return;
                }
                return;
            }
            case 27: {
                SlideshowTimer slideshowTimer = (SlideshowTimer) object;
                // Each matched step reports a fixed number: stateFour gives 4, 0 gives 3, stateTwo
                // gives 2 and stateOne gives 1. The tests run in that order, so equal state values
                // resolve to the earliest match.
                int step = slideshowTimer.currentStep;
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
                // At lastStep the timer finishes. At step 0 the bar drops by one unit per tick,
                // for example from 5 to 4, and it stays at 0 once reached because zero progress is
                // skipped. The tick is reposted in either case.
                if (step == progressTimer.lastStep) {
                    progressTimer.onFinished();
                } else if (step == 0) {
                    ProgressBar progressBar = progressTimer.progressBar;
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
                // Handles every key without its own case. The cached task it reposts uses key 29,
                // which also lands here.
                AutoAdvanceTimer autoAdvanceTimer = (AutoAdvanceTimer) object;
                int step = autoAdvanceTimer.currentStep;
                // lastStep is tested before 0, so a lastStep of 0 calls onFinished instead of
                // onTick.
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
