/*
 * Dumps the logcat buffer to a text file named with a timestamp and offers that file as an email
 * attachment through a chooser. The constructor picks the output directory once. doInBackground
 * runs logcat to completion before it builds the send intent. The context is held weakly, and if
 * it has been cleared no chooser is shown.
 */
package obnobex.mactechinteractiv.obnobex.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LogcatAsyncTask extends AsyncTask<Object, Object, Void> {

    private static final String LOG_FILE_NAME = "logcat_%s.txt";

    private final WeakReference<Context> mContext;
    private String mPath;

    public LogcatAsyncTask(Context context) {
        mContext = new WeakReference<>(context);
        // Uses the external storage root when it is mounted, and otherwise a subfolder of the
        // app's private files directory.
        mPath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory().toString() :
                context.getApplicationContext().getFilesDir().toString() + "/com.example.radiostation/";
    }

    @Override
    protected Void doInBackground(Object... params) {
        // Whole seconds fill the %s, so 1700000000123 ms gives logcat_1700000000.txt.
        File logFile = new File(mPath, String.format(LOG_FILE_NAME,
                System.currentTimeMillis()/1000));
        final String command = "logcat -v time -d -f " + logFile.getAbsolutePath();
        try {
            logFile.getParentFile().mkdirs();
            Process process = Runtime.getRuntime().exec(command);
            // The -d flag makes logcat exit after dumping, so waitFor returns once the file has
            // been written.
            process.waitFor();
            process.destroy();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("vnd.android.cursor.dir/email");
        String to[] = {"support@mail.example", "feedback@mail.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        final ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse("file://" + logFile.getAbsolutePath()));
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback info");
        intent.putExtra(Intent.EXTRA_TEXT, "VERSION_CODE: 1");
        final Context context = mContext.get();
        if (context != null) {
            context.startActivity(Intent.createChooser(intent, "Send Email"));
        }
        return null;
    }
}
