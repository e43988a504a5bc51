package at.dataphone.lakernel.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import at.dataphone.lakernel.log.FLog;

/**
 * Ends the whole application: started in a cleared task, it removes the task and ends the
 * process, so the next launch starts clean.
 */
public class LaExitActivity extends Activity {

    private static String TAG = "LaExitActivity";

    public static void exitApplication(Context context) {
        Intent intent = new Intent(context, LaExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FLog.i(TAG, String.format("exitApplication."));
        finishAndRemoveTask();
        Process.killProcess(Process.myPid());
    }
}
