package com.wellador.org.ff;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its user would, for tests and the start command: starts the replacement
 * backend (which sets the app's base-URL setting), launches the manifest's launcher and follows
 * every activity the app starts or finishes.
 */
public class Screens {

    /**
     * The top of the stack is the current screen; the bottom one is never popped by settle.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public Screens() throws Exception {
        // The shared backend is brought up before any screen is built.
        Backend.shared();
    }

    public static Backend backend() throws Exception {
        return Backend.shared();
    }

    /** Launches the launcher activity that the manifest names. */
    public Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component; one without a component cannot be started
        // here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.push(c);
        // Takes over the request code recorded by settle. It is reset to -1 so that a later plain
        // start is not taken as started for a result.
        requestCodes.put(c.get(), pendingRequestCode);
        pendingRequestCode = -1;
        settle();
        return current();
    }

    /** The request code of each screen started for a result; its result goes back on finish. */
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
    private int pendingRequestCode = -1;

    public Activity current() {
        return stack.peek().get();
    }

    /** Runs the main looper and background work until nothing changes, following new screens. */
    public void settle() throws Exception {
        // At most 8 rounds of main-looper idling, with a 10 ms sleep between them for background
        // threads to post their results.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult =
                        shadowOf(current()).getNextStartedActivityForResult();
                pendingRequestCode = forResult == null ? -1 : forResult.requestCode;
                // start settles again, so this call ends here.
                start(next);
                return;
            }
            // Finished screens are popped, but the last one is kept so that current() always has a
            // screen.
            while (!stack.isEmpty() && stack.peek().get().isFinishing() && stack.size() > 1) {
                Activity done = stack.pop().pause().stop().destroy().get();
                Integer code = requestCodes.remove(done);
                // Only screens started for a result (code 0 or above) hand back their result code
                // and intent.
                if (code != null && code >= 0) {
                    shadowOf(stack.peek().get()).callOnActivityResult(code, shadowOf(done).getResultCode(),
                            shadowOf(done).getResultIntent());
                }
                stack.peek().restart().resume();
            }
            Thread.sleep(10);
        }
    }

    /**
     * Waits until the condition holds: runs the main looper, follows screens and moves the
     * looper's clock on 100 ms a round, so delayed work (a splash, a countdown) comes due.
     */
    public void waitFor(BooleanSupplier condition) throws Exception {
        // Sixty seconds of real time at most; on timeout, the current screen's view tree goes into
        // the error.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + current().getClass().getSimpleName() + "\n" + tree());
            }
            // Each round moves the looper clock on by 100 ms, so delayed posts come due without
            // real waiting.
            pass(100);
        }
    }

    /** Lets the given time pass on the main looper's clock, following screens. */
    public void pass(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    public <T extends View> T view(String idName) {
        // An unknown id name resolves to 0, finds no view and fails the assertion below.
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        T v = current().findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + idName + " on " + current().getClass().getSimpleName());
        }
        return v;
    }

    public void type(String idName, String text) throws Exception {
        // setText fires the view's text watchers, as typing would.
        this.<TextView>view(idName).setText(text);
        settle();
    }

    public void click(String idName) throws Exception {
        view(idName).performClick();
        settle();
    }

    /** Ends the screens still open, as when the task goes, so no timer of theirs outlives the test. */
    public void finishAll() {
        while (!stack.isEmpty()) {
            // Destroys every screen, whether or not it is finishing.
            stack.pop().pause().stop().destroy();
        }
    }

    public void back() throws Exception {
        current().onBackPressed();
        settle();
    }

    /** The visible views of the current screen, one a line, with their ids and texts. */
    public String tree() {
        StringBuilder sb = new StringBuilder(current().getClass().getName()).append('\n');
        dump(current().getWindow().getDecorView(), 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Only positive ids are looked up. Ids outside the resources throw, and the view is then
        // listed without an id.
        if (v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id = "";
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Views with neither an id nor a text are left out, but their children are still listed
        // one level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(v.getClass().getSimpleName()).append(id).append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }
}
