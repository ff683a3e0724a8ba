/*
 * Device stand-in: inside Robolectric (the app's host here) it does what a phone and its user do, no more.
 * It keeps the stack of started activities (starting the ones the app asks for, handing results back,
 * resuming the previous one when one finishes), runs the main looper and waits for background work after
 * each command, and prints what the screen shows. Not part of the app; used by the README start and tests.
 */
package device;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Device {

    /** A code read by a scanner: the app's scanner screen or the Zebra scanner stand-in takes it. */
    public interface Scanner { boolean scan(Activity top, String code); }

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final Intent intent;
        Entry(ActivityController<? extends Activity> controller, int requestCode, Intent intent) {
            this.controller = controller; this.requestCode = requestCode; this.intent = intent;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private int toastsSeen;
    private final List<Scanner> scanners = new ArrayList<>();

    public void addScanner(Scanner scanner) { scanners.add(scanner); }

    private Class<? extends Activity> launcher;

    public Activity start(Class<? extends Activity> launcher) {
        this.launcher = launcher;
        // the speaker: every sound the app loads plays for half a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        stack.add(new Entry(Robolectric.buildActivity(launcher, new Intent()).setup(), -1, null));
        settle();
        return top();
    }

    public Activity top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get(); }

    /** The dialog on screen, if any. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) return d;
        // a dialog of this screen that opened another one (e.g. a date picker) and shows again now that one closed
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context c = shown.get(i).getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (shown.get(i).isShowing() && c == top()) return shown.get(i);
        }
        return null;
    }

    /** Runs one command line; returns what the screen shows afterwards. */
    public String command(String line) {
        String[] words = line.trim().split("\\s+", 3);
        Activity a = top();
        switch (words[0]) {
            // The text is set through setText whatever the field's enabled state, so it also fills
            // a disabled field, where a real device takes no typing; text watchers still fire, but
            // no key events or input-method calls reach the view.
            case "type": ((TextView) view(words[1])).setText(words.length > 2 ? words[2] : ""); break;
            case "click": case "check": {
                View v = view(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                if (v.isEnabled()) v.performClick(); else events.add("(" + words[1] + " is disabled)");
                break;
            }
            case "item": case "longitem": {
                if (view(words[1]) instanceof AutoCompleteTextView) { // a row of a field's open drop-down
                    AutoCompleteTextView field = (AutoCompleteTextView) view(words[1]);
                    if (field.isPopupShowing()) field.onCommitCompletion(new CompletionInfo(0, Integer.parseInt(words[2]), null));
                    else events.add("(no drop-down is open)");
                    break;
                }
                AdapterView<?> list = (AdapterView<?>) view(words[1]);
                int row = Integer.parseInt(words[2]);
                View v = list.getAdapter().getView(row, null, list);
                if (words[0].equals("item")) list.performItemClick(v, row, list.getAdapter().getItemId(row));
                else list.getOnItemLongClickListener().onItemLongClick(list, v, row, list.getAdapter().getItemId(row));
                break;
            }
            case "menu": shadowOf(a).clickMenuItem(id(a, words[1])); break;
            case "dialog": clickInDialog(line.trim().substring(7).trim()); break;
            case "scan": {
                boolean taken = false;
                for (Scanner s : scanners) if (!taken) taken = s.scan(a, words[1]);
                if (!taken) events.add("(no scanner is reading)");
                break;
            }
            // Back closes any open dialog with dismiss(), so a dialog set not cancelable closes
            // too and its cancel listener is not called, unlike Android, where back only cancels a
            // cancelable dialog.
            case "back": if (dialog() != null) dialog().dismiss(); else a.onBackPressed(); break;
            case "date": case "time": { // sets the open picker to a day (dd.MM.yyyy) or a time (HH:mm)
                String[] fields = words[1].split("[.:]");
                View picker = find(dialog() != null ? dialog().getWindow().getDecorView() : a.getWindow().getDecorView(),
                        words[0].equals("date") ? DatePicker.class : TimePicker.class);
                if (picker instanceof DatePicker) {
                    ((DatePicker) picker).updateDate(Integer.parseInt(fields[2]), Integer.parseInt(fields[1]) - 1, Integer.parseInt(fields[0]));
                } else if (picker != null) {
                    ((TimePicker) picker).setHour(Integer.parseInt(fields[0]));
                    ((TimePicker) picker).setMinute(Integer.parseInt(fields[1]));
                } else events.add("(no " + words[0] + " picker is open)");
                break;
            }
            case "show": break;
            case "launch": if (a == null) start(launcher); else events.add("(the app is running)"); break; // the app's icon
            default: return "unknown command: " + words[0] + "\n";
        }
        settle();
        return screen();
    }

    /** The app is closed: every activity still open is destroyed, so nothing of it stays subscribed anywhere. */
    public void close() {
        if (!stack.isEmpty()) stack.remove(stack.size() - 1).controller.pause().stop().destroy();
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).controller.destroy(); // stopped below the top
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Runs the main looper and waits for background work, then follows started and finished activities. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            waitQuiet();
            if (!followActivities()) break;
        }
    }

    private void waitQuiet() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        // 600 ms of quiet (looper time): what the app posts for a little later (a dialog 400 ms on) has run
        while (quiet < 6 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                String n = t.getName();
                if ((n.startsWith("AsyncTask") || n.startsWith("Picasso") || n.startsWith("Thread-"))
                        && t.getState() == Thread.State.RUNNABLE) busy = true;
            }
            quiet = busy ? 0 : quiet + 1;
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    private boolean followActivities() {
        boolean changed = false;
        Activity a = top();
        ShadowActivity.IntentForResult next;
        while (a != null && (next = shadowOf(a).getNextStartedActivityForResult()) != null) {
            ComponentName c = next.intent.getComponent();
            Class<? extends Activity> cls = null;
            if (c != null) {
                try { cls = Class.forName(c.getClassName()).asSubclass(Activity.class); } catch (ClassNotFoundException e) { cls = null; }
            }
            if (cls == null) {
                events.add("intent: " + next.intent.getAction() + " " + next.intent.getDataString() + " " + next.intent.getType());
                continue;
            }
            stack.get(stack.size() - 1).controller.pause().stop();
            stack.add(new Entry(Robolectric.buildActivity(cls, next.intent).setup(), next.requestCode, next.intent));
            changed = true;
            a = top();
        }
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).controller.get().isFinishing()) {
                stack.remove(i).controller.destroy();
                changed = true;
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            Entry done = stack.remove(stack.size() - 1);
            Activity finished = done.controller.get();
            int code = shadowOf(finished).getResultCode();
            Intent data = shadowOf(finished).getResultIntent();
            done.controller.pause().stop().destroy();
            changed = true;
            if (stack.isEmpty()) { events.add("(the app has closed)"); break; }
            Entry back = stack.get(stack.size() - 1);
            if (done.requestCode >= 0) shadowOf(back.controller.get()).receiveResult(done.intent, code, data);
            back.controller.restart().resume();
        }
        return changed;
    }

    private void clickInDialog(String text) {
        Dialog d = dialog();
        View root = d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
        View hit = findText(root, text);
        if (hit == null) { events.add("(no '" + text + "' on screen)"); return; }
        View v = hit;
        while (v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getAdapter().getItemId(pos));
                return;
            }
            if (v.isClickable()) break;
            v = parent;
        }
        v.performClick();
    }

    private View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = findText(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    public View view(String idName) { return view(idName, 0); }

    /** The n-th view on screen with this id (list rows repeat ids), counted from the top. */
    public View view(String idName, int n) {
        Dialog d = dialog();
        int id = id(top(), idName);
        View v = d != null ? shown(d.getWindow().getDecorView(), id, new int[] {n}) : null;
        if (v == null) v = shown(top().getWindow().getDecorView(), id, new int[] {n});
        if (v == null && n == 0) v = top().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on screen");
        return v;
    }

    /** The view with this id that is on screen (pages that are hidden hold views with the same ids). */
    private static View shown(View v, int id, int[] skip) {
        if (!v.isShown()) return null;
        if (v.getId() == id && skip[0]-- == 0) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = shown(((ViewGroup) v).getChildAt(i), id, skip);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static int id(Activity a, String name) {
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) id = a.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    /** What the screen shows: the activity, its views, list rows, an open dialog, and new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = top();
        out.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName());
        if (a != null && a.getTitle() != null) out.append(" \"").append(a.getTitle()).append('"');
        out.append('\n');
        if (a != null) dump(a.getWindow().getDecorView(), out, "  ");
        Dialog d = dialog();
        if (d != null) {
            out.append("-- dialog\n");
            dump(d.getWindow().getDecorView(), out, "  ");
        }
        int shown = ShadowToast.shownToastCount();
        if (shown > toastsSeen) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toastsSeen = shown;
        for (String e : events) out.append(e).append('\n');
        events.clear();
        return out.toString();
    }

    private void dump(View v, StringBuilder out, String indent) {
        if (!v.isShown()) return;
        String name = "";
        if (v.getId() > 0) {
            try { name = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { name = ""; }
        }
        String line = null;
        if (v instanceof CompoundButton) {
            line = ((CompoundButton) v).getText() + " [" + (((CompoundButton) v).isChecked() ? "x" : " ") + "]";
        } else if (v instanceof EditText) {
            EditText e = (EditText) v;
            line = "[" + e.getText() + "]" + (e.getText().length() == 0 && e.getHint() != null ? " (" + e.getHint() + ")" : "")
                    + (e.getError() != null ? " error: " + e.getError() : "");
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0) line = t.toString();
            if (((TextView) v).getError() != null) line = line + " error: " + ((TextView) v).getError();
        } else if (!name.isEmpty() && v.isClickable() && !(v instanceof AdapterView)) {
            line = "(button)";
        }
        if (line != null) {
            out.append(indent).append(name.isEmpty() ? "" : name + ": ").append(line.replace('\n', ' '))
                    .append(v.isEnabled() ? "" : " (disabled)").append('\n');
        }
        if (v instanceof AutoCompleteTextView && ((AutoCompleteTextView) v).isPopupShowing()) {
            ListAdapter rows = ((AutoCompleteTextView) v).getAdapter();
            out.append(indent).append(name).append(": drop-down ").append(rows.getCount()).append(" rows\n");
            for (int i = 0; i < rows.getCount(); i++) out.append(indent).append("  ").append(i).append(": ").append(rows.getItem(i)).append('\n');
        }
        if (v instanceof AdapterView) {
            ListAdapter adapter = ((AdapterView<?>) v).getAdapter() instanceof ListAdapter
                    ? (ListAdapter) ((AdapterView<?>) v).getAdapter() : null;
            int n = adapter == null ? 0 : adapter.getCount();
            AdapterView<?> list = (AdapterView<?>) v;
            if (v instanceof AbsSpinner) { // a spinner shows its selected row
                View selected = list.getSelectedView();
                out.append(indent).append(name).append(": ").append(selected == null ? "" : texts(selected))
                        .append(" (").append(n).append(" options)\n");
                return;
            }
            out.append(indent).append(name).append(": ").append(n).append(" rows\n");
            for (int i = 0; i < n; i++) {
                out.append(indent).append("  ").append(i).append(": ")
                        .append(texts(adapter.getView(i, null, list))).append('\n');
            }
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), out, indent);
        }
    }

    /** The texts inside a row, joined. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            if (b.length() > 0) b.append(" | ");
            b.append(((TextView) v).getText().toString().replace('\n', ' '));
            if (v instanceof CompoundButton) b.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            if (v.isClickable() && !v.isEnabled()) b.append(" (disabled)");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }

}
