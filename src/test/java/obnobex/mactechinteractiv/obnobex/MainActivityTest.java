/*
 * Robolectric tests drive a fully set-up MainActivity, check that the radio fragment builds its
 * toolbar and status bar, then fire the toolbar's first menu item and inspect the email intent
 * wrapped in the resulting chooser. The two feedback tests share chooseFeedback and streamFile and
 * differ only in external storage state, which decides the folder the attached log lands in.
 */
package obnobex.mactechinteractiv.obnobex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.inmystream.radiox.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import obnobex.mactechinteractiv.obnobex.Fragments.FragmentRadio;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each test gets a new activity taken through create, start and resume, since JUnit builds a
     * fresh test instance per method.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void showsTheRadioScreen() {
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof FragmentRadio);
        assertNotNull(activity.findViewById(R.id.toolbar));
        assertNotNull(activity.findViewById(R.id.statusBar));
        assertEquals("Sample Station FM", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void feedbackMailsTheLogFromTheFilesFolder() {
        Intent mail = chooseFeedback();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example", "feedback@mail.example"},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback info", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("VERSION_CODE: 1", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        File log = streamFile(mail);
        // Ten digits after the prefix, e.g. logcat_1234567890.txt.
        assertTrue(log.getName().matches("logcat_\\d{10}\\.txt"));
        // With storage not marked mounted, the log goes in a subfolder of the app's internal files
        // directory.
        assertEquals(new File(activity.getFilesDir(), "com.example.radiostation"), log.getParentFile());
        assertTrue(log.getParentFile().isDirectory());
    }

    @Test
    public void feedbackLogLiesOnMountedExternalStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory(), streamFile(chooseFeedback()).getParentFile());
    }

    private Intent chooseFeedback() {
        // Runs AsyncTask work on the calling thread, so background work behind the menu action
        // finishes before the started activity is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MenuBuilder menu = (MenuBuilder) ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        assertEquals("Send feedback", menu.getItem(0).getTitle());
        // Cast to MenuBuilder gives access to performItemAction.
        menu.performItemAction(menu.getItem(0), 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Send Email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual send intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static File streamFile(Intent mail) {
        // Reads only the first attached URI and treats its path as a file path.
        return new File(((Uri) mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0)).getPath());
    }
}
