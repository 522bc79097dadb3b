package com.hcl.peipeitu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the phone and the finger. Starts the launcher activity of the manifest, then performs the steps of
 * -Dsteps="click:<id name or text>;type:<id name>=<text or sms:<mobile>[#type]>;enter:<id name>;open:<link>;back", printing the foreground screen after each.
 * mvn -B test -Dtest=StartRunner -Dsteps="..."  (not run by a plain `mvn test`: its name does not end in Test)
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shot;
    private int toasts;

    private Intent launch;

    @Test
    public void run() throws Exception {
        launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        start(launch.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        show("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            perform(step.trim());
            show(step.trim());
        }
    }

    /** Runs the main looper until it stays quiet, so that requests to the server stand-in have answered. */
    public static void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 6; i++) { // 300 ms quiet: past the app's 200 ms timers
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() && calls() == 0 ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Requests still on their way to or from the server (the EasyHttp stand-in's one OkHttp client). */
    private static int calls() {
        try {
            java.lang.reflect.Field f = com.zhouyou.http.EasyHttp.class.getDeclaredField("client");
            f.setAccessible(true);
            return ((okhttp3.OkHttpClient) f.get(com.zhouyou.http.EasyHttp.getInstance())).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    private void start(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("   (an outside app would open: " + intent + ")");
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().windowFocusChanged(false); // covered: resumed again when back on top
        stack.add(Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true));
        settle();
    }

    private Activity top() throws Exception {
        for (boolean closed = true; closed; ) {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) start(next);
            closed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    (c.get().hasWindowFocus() ? c.pause() : c).stop().destroy(); // a covered one is paused already
                    closed = true;
                }
            }
            if (closed) settle(); // what a closed screen started (onDestroy's requests) answers, and may open a screen
        }
        if (stack.isEmpty()) return null;
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        if (!c.get().hasWindowFocus()) c.resume().visible().windowFocusChanged(true);
        return c.get();
    }

    private View root() throws Exception {
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        Activity activity = top();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /** The newest dialog still shown, unless a screen opened later covers it. */
    private Dialog dialog() throws Exception {
        Activity activity = top();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (!dialog.isShowing()) continue;
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            return owner instanceof Activity && owner != activity ? null : dialog;
        }
        return null;
    }

    private void perform(String step) throws Exception {
        // animations take their time, as on a phone (the clock moves on after each step)
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
        Activity activity = top();
        if (step.equals("restart")) { // every screen closes, then the app's icon is tapped again
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
            start(new Intent(launch));
        } else if (step.equals("back")) {
            Dialog dialog = dialog();
            if (dialog != null) dialog.onBackPressed();
            else if (activity != null) activity.onBackPressed();
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            ((EditText) find(root(), kv[0])).setText(kv[1].startsWith("sms:") ? sms(kv[1].substring(4)) : kv[1]);
        } else if (step.startsWith("enter:")) { // the keyboard's action key (search, done...) in that field
            TextView field = (TextView) find(root(), step.substring(6));
            field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        } else if (step.startsWith("open:")) { // a link tapped in another app, as the manifest routes it
            start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(step.substring(5))));
        } else if (step.startsWith("click:")) {
            View view = find(root(), step.substring(6));
            if (view == null) throw new IllegalArgumentException("nothing to click: " + step);
            tap(view);
            Thread.sleep(400); // the app's wall-clock timers (RxJava) fire before the looper plays animations on
        }
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // a person's pace: page scrolls end
        settle();
    }

    /** A finger's tap: on the view, else on the first clickable view or list row it lies in, else on the clickable view inside it most in sight. */
    static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        View inside = clickableIn(view, null);
        (inside != null ? inside : view).performClick(); // a settings row's switch, a banner's image
    }

    /** The shown clickable view inside v most in sight (the first of equals), else best. */
    private static View clickableIn(View v, View best) {
        if (!v.isShown() || seen(v) == 0) return best;
        if (v.isClickable()) return best == null || seen(v) > seen(best) ? v : best; // a pager's shown page, not a sliver
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) best = clickableIn(((ViewGroup) v).getChildAt(i), best);
        return best;
    }

    private static int seen(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v.getGlobalVisibleRect(r) ? r.width() * r.height() : 0;
    }

    /** sms:<mobile>[#type]: the last code the server stand-in sent there, as a user reads it off its console. */
    private static String sms(String to) {
        String[] m = (to + "#0").split("#");
        return AppTestRunner.SERVER.store().smsCode(m[0], Integer.parseInt(m[1]));
    }

    /** The first shown view with that id name, else the first whose text (or an empty field's [hint]) is that. */
    private View find(View root, String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        View byId = id == 0 ? null : first(root, id, null, false);
        if (byId != null) return byId;
        View seen = first(root, 0, name, true); // a text in sight before one on a page or row out of sight
        return seen != null ? seen : first(root, 0, name, false);
    }

    private View first(View v, int id, String text, boolean inSight) {
        if (!v.isShown() || inSight && !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (id != 0 ? v.getId() == id : v instanceof TextView && (text.contentEquals(((TextView) v).getText())
                || v instanceof EditText && text.equals("[" + ((TextView) v).getHint() + "]"))) { // an empty field by its shown hint
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), id, text, inSight);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(String step) throws Exception {
        Activity activity = top();
        View root = root();
        System.out.println("== after " + step + ": " + (activity == null ? "(no screen)" : activity.getClass().getName()));
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("   toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        if (root == null) return;
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("   texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth() > 0 ? root.getWidth() : 720,
                root.getHeight() > 0 ? root.getHeight() : 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", shot++, activity == null ? "none" : activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file.getPath());
    }

    private void texts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) t = "[" + ((EditText) v).getHint() + "]";
            if (t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
