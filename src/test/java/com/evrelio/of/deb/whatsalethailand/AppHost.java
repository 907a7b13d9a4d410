package com.evrelio.of.deb.whatsalethailand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The Android host's part under Robolectric: starts each activity the app starts, with its intent,
 * hands results back when one finishes, and runs the main looper while the stand-in server answers.
 */
public class AppHost {
    /** An activity on the back stack, with the one that started it for a result. */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry parent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Entry parent, int requestCode) {
            this.controller = controller;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private final List<Entry> stack = new ArrayList<>();
    private final java.util.Map<ActivityController<? extends Activity>, Integer> closing = new java.util.LinkedHashMap<>();
    private final PrintStream out;
    private Activity printed;
    private ShadowActivity.PermissionsRequest answered;
    private final java.util.Map<String, Intent> outsideResults = new java.util.HashMap<>();
    /** The intents the app started that no screen of its own answers (dialer, mail, browser, store). */
    public final List<Intent> outside = new ArrayList<>();

    /** The host of the test before: its screens stay registered on the app's bus until closed. */
    private static AppHost current;

    static {
        // Android has no image content handlers: URL.getContent hands an image back as its stream
        // (the JDK's would give an AWT image source). The factory can be set once per JVM.
        try {
            java.net.URLConnection.setContentHandlerFactory(type -> !type.startsWith("image/") ? null
                    : new java.net.ContentHandler() {
                        @Override
                        public Object getContent(java.net.URLConnection c) throws java.io.IOException {
                            return c.getInputStream();
                        }
                    });
        } catch (Error alreadySet) {
            // set by this class in another Robolectric sandbox
        }
    }

    public AppHost(PrintStream out) {
        this.out = out;
        if (current != null) current.closeAll();
        current = this;
        // A device has an Android ID; Robolectric's has none until one is set.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // A fresh process: the library's double-tap guard holds no tap time from another test's clock.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.pelleren.libs.utils.ClickUtil.class, "mLastClickTime", 0L);
        // Granted with the install, as the manifest asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
    }

    /** Destroys every screen still open, as the system does when the app's task goes. */
    public void closeAll() {
        for (Entry e : stack) if (!e.controller.get().isDestroyed()) e.controller.close();
        for (ActivityController<? extends Activity> c : closing.keySet()) if (!c.get().isDestroyed()) c.close();
        stack.clear();
        closing.clear();
    }

    /** What another app (a picker) hands back, RESULT_OK, when started for a result with this action. */
    public void answer(String action, Intent result) {
        outsideResults.put(action, result);
    }

    /** Starts an activity as the launcher would. */
    public Activity launch(Intent intent) {
        start(intent, null, -1);
        return top();
    }

    /** The person switches to another app and back: the top screen stops, then restarts and resumes. */
    public void leaveAndReturn() {
        out.println("== leave the app and return");
        stack.get(stack.size() - 1).controller.pause().stop().restart().resume();
        settle();
    }

    /** Where the host prints what it does and what the screens show. */
    public PrintStream out() {
        return out;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The person turns the device: the top screen is destroyed and created again from its saved state. */
    public void turn() {
        out.println("== turn the device");
        stack.get(stack.size() - 1).controller.recreate();
        settle();
    }

    /** Runs the app for up to maxMillis of app time, until the condition holds on the top activity. */
    public Activity runUntil(Predicate<Activity> condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            step();
            Activity top = top();
            if (top != null && condition.test(top)) {
                settle();
                if (top() != null && condition.test(top())) return top();
            }
        }
        throw new AssertionError("not reached; on " + (top() == null ? "no screen" : top().getClass().getSimpleName()));
    }

    public <T extends Activity> T runUntil(Class<T> screen, long maxMillis) {
        return screen.cast(runUntil(a -> screen.isInstance(a) && !a.isFinishing(), maxMillis));
    }

    /** Lets pending work, network answers included, finish. */
    public void settle() {
        for (int i = 0; i < 40; i++) step();
    }

    /** One turn: the looper's due work and 100 ms of its clock, then the host's answers to it. */
    public void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Activity top = top();
        if (top != null) answerPermissions(top);
        startRequested(top);
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.controller.get().isFinishing()) continue;
            stack.remove(i);
            Activity a = e.controller.get();
            if (e.parent != null && e.requestCode >= 0 && stack.contains(e.parent)) {
                shadowOf(e.parent.controller.get()).receiveResult(a.getIntent(),
                        shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            e.controller.pause().stop();
            // As on a device, a finished activity is destroyed a little after it leaves the
            // screen; until then answers to its requests still reach it.
            closing.put(e.controller, 10);
            // What the finished one or the one it returned to started on the way.
            startRequested(a);
            if (i == stack.size() && !stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).controller.restart().resume();
            }
        }
        for (java.util.Iterator<java.util.Map.Entry<ActivityController<? extends Activity>, Integer>> it = closing.entrySet().iterator(); it.hasNext(); ) {
            java.util.Map.Entry<ActivityController<? extends Activity>, Integer> c = it.next();
            if (c.getValue() > 0) {
                c.setValue(c.getValue() - 1);
            } else {
                it.remove();
                startRequested(c.getKey().get());
                c.getKey().destroy();
            }
        }
        if (top() != null && top() != printed) {
            printed = top();
            out.println("== reached " + printed.getClass().getSimpleName());
        }
    }

    /** Starts the activities the app asked for since the last turn (any activity's shadow sees them all), in order. */
    private void startRequested(Activity any) {
        if (any == null) return;
        java.util.LinkedList<ShadowActivity.IntentForResult> asked = new java.util.LinkedList<>();
        ShadowActivity.IntentForResult next;
        // Robolectric hands the newest back first.
        while ((next = shadowOf(any).getNextStartedActivityForResult()) != null) asked.addFirst(next);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Entry parent = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        for (ShadowActivity.IntentForResult a : asked) {
            // The system's permission prompt is answered by answerPermissions.
            if (!REQUEST_PERMISSIONS.equals(a.intent.getAction())) start(a.intent, parent, a.requestCode);
        }
        // What the new screens asked for as they started.
        if (!asked.isEmpty() && top() != null && top() != any) startRequested(top());
    }

    /** The system's permission prompt: the person allows what the app asks for. */
    private void answerPermissions(Activity top) {
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        out.println("== permission asked: " + String.join(", ", request.requestedPermissions) + " -> allowed");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_GRANTED);
        // The system's answer ends the pending request, so the app may ask again.
        org.robolectric.util.ReflectionHelpers.setField(Activity.class, top, "mHasCurrentPermissionsRequest", false);
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** A person's tap on the view with this id on the top screen (or its latest dialog). */
    public void tap(int id) {
        View v = find(id);
        String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        if (v == null) throw new AssertionError("no view " + name);
        out.println("== tap " + name);
        v.performClick();
        settle();
    }

    /** The shown view with this id: in the latest open dialog first, then on the top screen. */
    public View find(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : top().findViewById(id);
    }

    /** The first WebView in this view's tree (a page, or a dialog's page), or null. */
    public static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private void start(Intent intent, Entry parent, int requestCode) {
        Class<? extends Activity> cls = activityClass(intent);
        if (cls == null) {
            out.println("== outside the app: " + intent);
            outside.add(intent);
            if (parent != null && requestCode >= 0) {
                Intent result = outsideResults.get(intent.getAction());
                shadowOf(parent.controller.get()).receiveResult(intent,
                        result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
            }
            return;
        }
        if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).controller.pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // One started for a result knows its caller, as getCallingActivity tells it on a device.
        if (parent != null && requestCode >= 0) shadowOf(controller.get()).setCallingActivity(parent.controller.get().getComponentName());
        stack.add(new Entry(controller.setup(), parent, requestCode));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        if (intent.getComponent() == null) return null;
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The texts a person sees on the top screen and in its open dialogs. */
    public Set<String> visibleTexts() {
        Set<String> texts = new LinkedHashSet<>();
        Activity top = top();
        if (top == null) return texts;
        collect(top.getWindow().getDecorView(), texts);
        if (top instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    public void printScreen() {
        out.println("== " + (top() == null ? "no screen" : top().getClass().getSimpleName()) + " shows:");
        for (String t : visibleTexts()) out.println("   " + t);
    }

    private static void collect(View v, Set<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // Pages a pager (or any scrolled group) holds beside the shown one are off screen.
                boolean off = g.getWidth() > 0 && (c.getRight() <= g.getScrollX() || c.getLeft() >= g.getScrollX() + g.getWidth());
                if (!off) collect(c, texts);
            }
        }
    }
}
