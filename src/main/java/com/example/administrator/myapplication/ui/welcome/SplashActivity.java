/*
 * Shows a full-screen splash that fades in, then opens HomeActivity once two conditions both hold:
 * a 2-second timer has fired and storage and camera permissions are granted (or the device is
 * below Android 6.0). The timer, onResume and onRequestPermissionsResult each set one of the flags
 * and then call startNextActivity, which acts as the single gate. The first check asks the system
 * for the missing permissions. After that first answer, a denial instead shows a dialog that sends
 * the user to the app's settings page. onResume re-checks when the user comes back.
 */
package com.example.administrator.myapplication.ui.welcome;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.main.HomeActivity;
import com.privarex.library.base.utils.Launcher;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity{

    /**
     * Runs the 2-second timeout; onDestroy clears it so the timeout cannot open HomeActivity after
     * this activity is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * Becomes true only when the timer fires.
     */
    private boolean mTimeOut = false;
    /**
     * True once both permissions are held, or always true below API 23.
     */
    private boolean mPermission = false;
    /**
     * Set after the first permission answer, so later checks show the settings dialog instead of
     * asking the system again.
     */
    private boolean mHasRequestPermission = false;
    /**
     * Built once and reused, so repeated denials update one dialog instead of stacking new ones.
     */
    private AlertDialog dialog;
    /**
     * Read from the "basic" preferences, defaulting to true when nothing was stored.
     */
    private boolean isFirst;
    /**
     * Request code that onRequestPermissionsResult matches to recognize this activity's own
     * request.
     */
    private static final int BASIC_PERMISSION = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature() must be called before adding content
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set the flag to be full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_splash);
        View view = findViewById(R.id.root);
        // Fades from 30% to full opacity over 1500 ms, so it ends before the 2000 ms timer opens
        // the next screen.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1500);
        view.startAnimation(animation);
        initView();

    }

    protected void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences("basic", 0);
        isFirst = sharedPreferences.getBoolean("isFirst",true);
        // The timer starts before the permission check, so a user who answers the dialog quickly
        // still waits the full 2 seconds.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTimeOut = true;
                startNextActivity();
            }
        }, 2 * 1000);
        // When permissions are missing this returns false, and the outcome arrives later in
        // onRequestPermissionsResult.
        mPermission = checkPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks only after at least one request round, such as on return from the settings
        // page. Checking earlier would call requestPermissions a second time while the first
        // dialog is pending. If permissions are still missing, checkPermission shows the tips
        // dialog again.
        if (!mPermission && mHasRequestPermission) {
            mPermission = checkPermission();
            if (mPermission) {
                startNextActivity();
            }
        }
    }

    /**
     * Both flags must be true, and whichever event sets the last one opens HomeActivity. Example:
     * permissions granted at 0.5 s do nothing yet, then the timer at 2 s opens Home. If the user
     * grants at 5 s, the timer call at 2 s did nothing and the permission result opens Home.
     */
    private synchronized void startNextActivity() {
        if (mPermission && mTimeOut) {
            Launcher.openActivity(this, HomeActivity.class);
            finish();
        }
    }

    /**
     * Collects only the missing permissions out of storage and camera. On the first round it asks
     * the system for them; after that it shows the tips dialog. It returns false in both cases,
     * and returns true when nothing is missing or the API is below 23.
     */
    private boolean checkPermission() {
        /**
         * Check if version is >= 6.0. Request for permission if so
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (permissions.size() != 0) {
                if (mHasRequestPermission) {
                    showPermissionTips(permissions);
                } else {
                    ActivityCompat.requestPermissions(this,
                            permissions.toArray(new String[permissions.size()]), BASIC_PERMISSION);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the message by what is missing. Two entries use the combined text, and one entry uses
     * storage or camera text depending on which it is. This relies on the list holding only these
     * two permissions.
     */
    private void showPermissionTips(List<String> permissions) {
        String tips;
        if (permissions.size() == 2) {
            tips = getString(R.string.tips_basic_permission, getString(R.string.app_name),
                    getString(R.string.permission_loc_storage));
        } else if (permissions.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            tips = getString(R.string.tips_basic_permission, getString(R.string.app_name),
                    getString(R.string.permission_storage));
        } else {
            tips = getString(R.string.tips_basic_permission, getString(R.string.app_name),
                    getString(R.string.permission_camera));
        }
        if (dialog == null) {
            // Not cancelable, so the only way out is the grant button, which opens the settings
            // page.
            dialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_grant, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startPermissionSetting();
                        }
                    })
                    .create();
        }
        dialog.setMessage(tips);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Collects the denied permissions, and an empty list lets the splash continue. An empty
        // grantResults array means the request was interrupted, so the current state is re-checked.
        if (requestCode == BASIC_PERMISSION && grantResults.length == 0) {
            // The flag is set before checkPermission, so a still-missing permission shows the tips
            // dialog instead of a second system request.
            mHasRequestPermission = true;
            mPermission = checkPermission();
            startNextActivity();
            return;
        }
        if (requestCode == BASIC_PERMISSION) {
            List<String> permissionTips = new ArrayList<>();
            // grantResults[i] belongs to permissions[i]. Example: [WRITE_EXTERNAL_STORAGE, CAMERA]
            // with [GRANTED, DENIED] leaves only CAMERA, which selects the camera message.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionTips.add(permissions[i]);
                }
            }
            if (permissionTips.size() == 0) {
                mPermission = true;
                startNextActivity();
            } else {
                mPermission = false;
                showPermissionTips(permissionTips);
            }
            mHasRequestPermission = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including the timeout runnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    protected void startPermissionSetting() {
        // Opens this app's details page in system settings; onResume re-checks when the user
        // returns.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
    }
}
