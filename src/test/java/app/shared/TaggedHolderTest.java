package app.shared;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.emoji2.text.a0_2;
import androidx.emoji2.text.b0_2;
import androidx.emoji2.text.x_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.u;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.r0_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static class Owner implements androidx.lifecycle.r_2, r0_2 {
        final q0_2 store = new q0_2();

        public q0_2 e() {
            return store;
        }
    }

    static class Mode extends h.a_2 {
        public void setTitle(CharSequence title) {}
        public void setTitle(int resId) {}
        public void setSubtitle(CharSequence subtitle) {}
        public void setSubtitle(int resId) {}
        public void setCustomView(View view) {}
        public void invalidate() {}
        public void finish() {}
        public Menu getMenu() { return null; }
        public CharSequence getTitle() { return null; }
        public CharSequence getSubtitle() { return null; }
        public View getCustomView() { return null; }
        public MenuInflater getMenuInflater() { return null; }
    }

    static class TestMenu extends RoboMenu implements i.n_2 {
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) {
            return new String(s.readAllBytes(), UTF_8);
        }
    }

    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), file.getName().getBytes(UTF_8));
        return file;
    }

    private static String hex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    @Test
    public void opensOnlyFilesInsideTheirRoots() throws Exception {
        File base = new File(context.getFilesDir(), "base");
        File inside = write(new File(base, "in"));
        write(new File(context.getFilesDir(), "base2/x"));
        File secret = write(new File(context.getDataDir(), "secret"));
        assertEquals("in", read(TaggedHolder.openWithinBase(base.getPath(), base + "/sub/../in")));
        for (String path : new String[] {base + "/../base2/x", base + "2/x"}) {
            assertThrows(FileNotFoundException.class, () -> TaggedHolder.openWithinBase(base.getPath(), path));
        }
        TaggedHolder files = new TaggedHolder(context);
        assertEquals("in", read(files.openProxiedFile("/_capacitor_file_" + inside)));
        assertTrue(secret.exists());
        assertThrows(IOException.class, () -> files.openProxiedFile("/_capacitor_file_" + base + "/../../secret"));
        shadowOf(context.getContentResolver()).registerInputStream(Uri.parse("content://docs.test/d/1"),
                new ByteArrayInputStream("doc".getBytes(UTF_8)));
        assertEquals("doc", read(files.openContentUri(Uri.parse("http://localhost:8080/_capacitor_content_/docs.test/d/1"))));
    }

    @Test
    public void describesTheOwnerWithItsPairs() {
        TaggedHolder description = new TaggedHolder((Object) new Owner());
        description.addPair("a", 1);
        description.addPair("b", 2);
        assertEquals("Owner{a=1, b=2}", description.toString());
    }

    @Test
    public void loaderManagerNamesItsOwnerAndDumpsItsLoaders() {
        Owner owner = new Owner();
        TaggedHolder manager = TaggedHolder.forOwner(owner);
        assertSame(manager.second, TaggedHolder.forOwner(owner).second);
        assertEquals("LoaderManager{" + hex(manager) + " in Owner{" + hex(owner) + "}}", manager.toString());
        StringWriter out = new StringWriter();
        manager.dump("  ", new PrintWriter(out, true));
        assertEquals("", out.toString());
        v0.a_2.Loader loader = new v0.a_2.Loader();
        loader.b = true;
        v0.a_2 info = new v0.a_2(loader);
        info.n = new v0.a_2.Callbacks();
        info.c = 1;
        ((v0.c_2) manager.second).c.put(7, info);
        manager.dump("  ", new PrintWriter(out, true));
        assertEquals("  Loaders:\n    #7: " + info + "\n      mId=0 mArgs=null\n      mLoader=" + loader
                + "\n        mId=0 mListener=null\n        mStarted=true mContentChanged=false mProcessingChange=false\n"
                + "      mCallbacks=" + info.n + "\n        mDeliveredData=false\n      mData=null}\n      mStarted=true\n",
                out.toString());
    }

    @Test
    public void marksEmojiRangesUnlessSkipped() {
        TaggedHolder spans = new TaggedHolder(0, false);
        a0_2 info = new a0_2();
        assertTrue(spans.c("ab:)", 2, 4, info));
        Spanned text = (Spanned) spans.b();
        b0_2[] marks = text.getSpans(0, text.length(), b0_2.class);
        assertEquals("ab:) 1 2 4", text + " " + marks.length + " " + text.getSpanStart(marks[0]) + " " + text.getSpanEnd(marks[0]));
        info.c = 4;
        TaggedHolder skipped = new TaggedHolder(0, false);
        assertTrue(skipped.c("ab:)", 2, 4, info));
        assertNull(skipped.b());
    }

    @Test
    public void installsTheWatcherAndTheSharedFactory() {
        EditText edit = new EditText(context);
        TaggedHolder holder = new TaggedHolder(edit);
        assertTrue(shadowOf(edit).getWatchers().contains(holder.second));
        assertTrue(r0.a_2.b != null);
        assertSame(r0.a_2.b, ReflectionHelpers.getField(edit, "mEditableFactory"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fragmentEventsGoToTheParentManagersDispatcher() throws Throwable {
        l0_2.Host host = new l0_2.Host(context);
        l0_2 top = new l0_2(null, host);
        l0_2 child = new l0_2(new u(top), host);
        u f = new u(child);
        TaggedHolder d = child.o;
        List<ThrowingRunnable> events = List.of(() -> d.dispatchActivityCreated(f, false),
                () -> d.dispatchAttached(f, false), () -> d.dispatchCreated(f, false),
                () -> d.dispatchDestroyView(f, false), () -> d.dispatchDestroyed(f, false),
                () -> d.dispatchDetached(f, false), () -> d.dispatchPaused(f, false),
                () -> d.dispatchResumed(f, false), () -> d.dispatchSaveState(f, null, false),
                () -> d.dispatchStarted(f, false), () -> d.dispatchStopped(f, false),
                () -> d.dispatchViewCreated(f, false), () -> d.dispatchViewDestroyed(f, false));
        for (ThrowingRunnable event : events) {
            event.run();
        }
        // A callback registered with the parent's dispatcher makes each event end there.
        ((List<Object>) top.o.second).add(new Object());
        for (ThrowingRunnable event : events) {
            assertThrows(ClassCastException.class, event);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cancelPendingFailsTheFlaggedResultsAndTasks() {
        TaggedHolder pending = new TaggedHolder(0);
        BasePendingResult<Object> flagged = new BasePendingResult<>();
        BasePendingResult<Object> other = new BasePendingResult<>();
        t2.e_2 flaggedTask = new t2.e_2();
        t2.e_2 otherTask = new t2.e_2();
        Map<Object, Object> results = (Map<Object, Object>) pending.first;
        Map<Object, Object> tasks = (Map<Object, Object>) pending.second;
        results.put(flagged, true);
        results.put(other, false);
        tasks.put(flaggedTask, true);
        tasks.put(otherTask, false);
        Status status = new Status();
        pending.cancelPending(false, status);
        assertSame(status, flagged.a);
        assertNull(other.a);
        assertSame(status, ((t1.d_2) flaggedTask.a.a).a);
        assertNull(otherTask.a.a);
        pending.cancelPending(true, status);
        assertSame(status, other.a);
        assertSame(status, ((t1.d_2) otherTask.a.a).a);
        new TaggedHolder(flaggedTask, pending, 0).a(flaggedTask.a);
        assertEquals(Set.of(otherTask), tasks.keySet());
    }

    @Test
    public void actionModeWrapsEachMenuOnceAndFadesTheBarOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> seen = new ArrayList<>();
        ActionMode.Callback app = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) { return true; }
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return seen.add(menu); }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
            public void onDestroyActionMode(ActionMode mode) { seen.add(mode); }
        };
        Mode mode = new Mode();
        f.d0_2 delegate = new f.d0_2();
        delegate.m = activity.getWindow();
        delegate.B = activity.findViewById(android.R.id.content);
        delegate.w = new View(activity);
        delegate.B.addView(delegate.w);
        delegate.v = mode;
        TaggedHolder holder = new TaggedHolder(new x_2(activity, app), delegate, 0);
        Menu menu = new TestMenu();
        assertTrue(holder.onPrepareActionMode(mode, menu));
        holder.onPrepareActionMode(mode, menu);
        holder.onPrepareActionMode(mode, new TestMenu());
        assertTrue(seen.get(0) instanceof i.c0_2);
        assertSame(seen.get(0), seen.get(1));
        assertNotSame(seen.get(0), seen.get(2));
        holder.onDestroyActionMode(mode);
        assertSame(mode, seen.get(3));
        assertNull(delegate.v);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, delegate.w.getAlpha(), 0f);
        assertEquals(View.GONE, delegate.w.getVisibility());
    }

    @Test
    public void fontResultsAreDeliveredOnTheExecutor() {
        List<Object> got = new ArrayList<>();
        s1.g callback = new s1.g() {
            public void a(Typeface typeface) { got.add(typeface); }
            public void b(int reason) { got.add(reason); }
        };
        TaggedHolder holder = new TaggedHolder(callback, new p_2(Looper.getMainLooper()), 0);
        holder.onFontResult(new j_2(Typeface.MONOSPACE, 0));
        holder.onFontResult(new j_2(null, 3));
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.MONOSPACE, 3), got);
    }

    @Test
    public void overlayIsAddedToTheActivityRootAndRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaggedHolder overlay = new TaggedHolder(activity);
        overlay.attachOverlay();
        ViewGroup view = overlay.getContainerView();
        assertSame(activity.getWindow().getDecorView(), view.getParent());
        overlay.removeFromParent();
        assertNull(view.getParent());
    }
}
