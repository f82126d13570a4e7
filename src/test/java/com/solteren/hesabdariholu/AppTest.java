/*
 * Drives the app through its real screens under Robolectric. Each test launches the package's
 * launcher activity. It moves on by building the activity that the current screen last asked to
 * start, with the same setup. Before every test, resetStatics empties the singletons and static
 * fields the app keeps across screens. The other helpers tap rows, scroll lists, gather shown
 * texts and read the app's copied SQLite file directly, so tests can compare what a screen shows
 * with the rows behind it.
 */
package com.solteren.hesabdariholu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solteren.hesabdariholu.Others.TapsellManager;
import com.solteren.hesabdariholu.activities.BaseActivity;
import com.solteren.hesabdariholu.activities.ContentActivtiy;
import com.solteren.hesabdariholu.activities.FavoritesActivity;
import com.solteren.hesabdariholu.activities.HomeActivity;
import com.solteren.hesabdariholu.activities.SearchActivity;
import com.solteren.hesabdariholu.activities.SettingsActivity;
import com.solteren.hesabdariholu.activities.SubCatActivity;
import com.solteren.hesabdariholu.adapters.DatabaseAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does, from the manifest's launcher, and follows the screens it opens.
 * The app keeps process-wide statics, which Robolectric does not reset between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Runs before each test, and tests call it directly before a relaunch inside one test.
     * Emptying DatabaseAdapter.instance makes the next getInstance build the adapter again instead
     * of handing back the one from an earlier launch.
     */
    @Before
    public void resetStatics() throws Exception {
        setStatic(DatabaseAdapter.class, "instance");
        setStatic(TapsellManager.class, "mInstance");
        BaseActivity.tapsellManager = null;
        BaseActivity.tp_turn = 0;
        HomeActivity.flag_banner = SubCatActivity.flag_banner = SearchActivity.flag_banner = true;
        SettingsActivity.flag_banner = ContentActivtiy.flag_banner = FavoritesActivity.flag_banner = true;
        SubCatActivity.subCatActivity = null;
        SearchActivity.searchActivity = null;
        ContentActivtiy.contentActivtiy = null;
        FavoritesActivity.favoritesActivity = null;
    }

    /**
     * Clears a private static field by reflection. If the field is renamed, getDeclaredField
     * throws NoSuchFieldException, so setup fails instead of leaving old state behind.
     */
    private static void setStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due on the main looper, a frame's layout included. */
    protected static void idle() {
        // Moves the paused main looper's clock 20 ms forward and runs every task that falls due in
        // that span. Tasks posted with a longer delay stay queued until a later idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected static HomeActivity launch() {
        // Resolves whatever activity the manifest marks as launcher. The cast below then fails the
        // test if that activity is not HomeActivity.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return (HomeActivity) start(intent);
    }

    protected static Activity start(Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are attached before idle runs what they posted.
        Activity activity = Robolectric.buildActivity(screen(intent), intent).setup().get();
        idle();
        return activity;
    }

    protected static Class<? extends Activity> screen(Intent intent) {
        try {
            // Needs an explicit component. An intent carrying only an action or a URI has no
            // component here, so the call throws NullPointerException.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that the activity asked for last. */
    protected static Activity next(Activity from) {
        // The intent is taken off Robolectric's queue of started intents, so calling again with
        // nothing newly started returns null and fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was started");
        return start(intent);
    }

    protected static void tap(RecyclerView list, int position, int viewId) {
        // Works only for a position whose holder is bound. Otherwise
        // findViewHolderForAdapterPosition returns null and this throws, which is why tests scroll
        // to the end before tapping far rows.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        idle();
    }

    protected static void scrollToEnd(RecyclerView list) {
        // Asks for 100000 px, far more than any list here holds, so the last rows get bound. The
        // screens load their next page from there; idle then runs that load and the relayout.
        list.scrollBy(0, 100000);
        idle();
    }

    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // GONE texts such as empty-list labels are left out. Children are visited depth-first in
        // child order, so index 0 is the first text in the tree.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The copied database, as the app itself opens it. */
    protected static SQLiteDatabase database() {
        // getInstance runs first so the file exists at this path before it is opened. The test
        // then opens its own connection, separate from the adapter's.
        DatabaseAdapter.getInstance(context());
        return SQLiteDatabase.openDatabase(context().getDatabasePath("db_publicInfo.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Returns column 0 of every row as a string, whatever its SQL type, so a favorite flag of 1
     * comes back as "1". Each call opens and closes its own connection, so it sees what the app
     * wrote just before.
     */
    protected static List<String> column(String sql, String... args) {
        List<String> values = new ArrayList<>();
        SQLiteDatabase db = database();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) values.add(cursor.getString(0));
        } finally {
            db.close();
        }
        return values;
    }
}
