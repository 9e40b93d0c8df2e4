/*
 * Runs the app's launch screen: it fades in the splash layout, then waits for two gates before
 * opening HomeActivity. On the first launch, yhxy_DialogView must be accepted first; its qd
 * callback starts the same flow that later launches run directly, and qx finishes the activity and
 * exits the process. The flow starts a 2-second timer that sets mTimeOut and runs checkPermission,
 * which sets mPermission. startNextActivity navigates only when both flags are true, so whichever
 * finishes last triggers it. Denied permissions bring up a dialog that opens the app's settings
 * page, and onResume re-checks on return.
 */
package com.talrovel.beautyhouse.ui.welcome;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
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

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.MyApp;
import com.talrovel.beautyhouse.ui.main.main.HomeActivity;
import com.talrovel.beautyhouse.view.yhxy_DialogView;
import com.privarex.library.base.utils.Launcher;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    /**
     * Runs the 2-second delay; onDestroy clears its pending callbacks so a destroyed splash never
     * navigates.
     */
    private Handler mHandler = new Handler();
    /**
     * Set only by the delay runnable; one of the two gates startNextActivity requires.
     */
    private boolean mTimeOut = false;
    /**
     * True once every permission checkPermission tests is granted; the other navigation gate.
     */
    private boolean mPermission = false;
    /**
     * Becomes true after the first system permission request returns. From then on checkPermission
     * shows the tips dialog instead of requesting again, and onResume starts re-checking.
     */
    private boolean mHasRequestPermission = false;
    /**
     * Request code that onRequestPermissionsResult matches to recognise this activity's permission
     * request.
     */
    private static final int BASIC_PERMISSION = 100;
    /**
     * Built once in showPermissionTips and reused, with only its message replaced on later calls.
     */
    private AlertDialog dialog;
    private boolean isFirst;
    private yhxy_DialogView yhxy_dialogView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_splash);

        View root = findViewById(R.id.root);
        AlphaAnimation alpha;
        // Fades the root from 30% to full opacity over 1.5 s, finishing before the 2 s delay ends.
        alpha = new AlphaAnimation(0.3f, 1.0f);
        alpha.setDuration(1500);
        root.startAnimation(alpha);

        initView();
    }

    protected void initView() {
        // Defaults to true, so a fresh install with no stored key shows the agreement.
        isFirst = PreferenceManager.getDefaultSharedPreferences(MyApp.getContext()).getBoolean("isFirst", true);
        if (isFirst) {
            //首次启动，弹出隐私协议
            showXY();
        } else {
            //真延时2s再进入
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTimeOut = true;
                    startNextActivity();
                }
            }, 2000);
            //等待权限
            mPermission = checkPermission();
        }
    }

    private void showXY() {
        yhxy_dialogView = new yhxy_DialogView(this, false, false, new yhxy_DialogView.onClickLister() {
            @Override
            public void qd() {
                yhxy_dialogView.dismiss();
                // Accepted once: later launches skip the agreement (initView reads this key).
                PreferenceManager.getDefaultSharedPreferences(MyApp.getContext()).edit().putBoolean("isFirst", false).apply();
                //等待2s
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTimeOut = true;
                        startNextActivity();
                    }
                }, 2000);
                //等待权限
                mPermission = checkPermission();
            }

            @Override
            public void qx() {
                yhxy_dialogView.dismiss();
                finish();
                // Ends the whole process after finish, so declining leaves nothing running.
                System.exit(0);
            }
        });
        yhxy_dialogView.show();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checks only after a request has been made. This covers coming back from the settings
        // page, where the user may have granted what was missing.
        if (!mPermission && mHasRequestPermission) {
            mPermission = this.checkPermission();
            if (mPermission) {
                startNextActivity();
            }
        }
    }

    /**
     * Checks both gates. If permissions are granted at 0.5 s, nothing happens until the timer
     * fires at 2 s. If the timer fires first, navigation waits for the grant. finish removes the
     * splash from the back stack.
     */
    private synchronized void startNextActivity() {
        if (mPermission && mTimeOut) {
            Launcher.openActivity(this, HomeActivity.class);
            finish();
        }
    }

    //检查权限
    private boolean checkPermission() {
        // Below API 23 permissions are granted at install time, so the method falls through and
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }


            // Any missing permission returns false. Before the first request it asks the system;
            // after that it shows the explanatory dialog instead.
            if (permissionList.size() != 0) {
                if (mHasRequestPermission) {
                    showPermissionTips(permissionList);
                } else {
                    ActivityCompat.requestPermissions(this, permissionList.toArray(
                            new String[permissionList.size()]), BASIC_PERMISSION);
                }
                return false;
            }
        }
        return true;
    }

    //提示没得到的权限
    private void showPermissionTips(List<String> permissionList) {
        String permissionTips;
        // All four missing picks the combined text. Otherwise the first entry decides: because of
        // the check order, a missing WRITE_EXTERNAL_STORAGE is always first, so a list like
        // [CAMERA] falls to the camera text.
        if (permissionList.size() == 4) {
            permissionTips = getString(R.string.tips_basic_permission
                    , getString(R.string.app_name)
                    , getString(R.string.permission_loc_storage));
        } else if (permissionList.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionTips = getString(R.string.tips_basic_permission
                    , getString(R.string.app_name)
                    , getString(R.string.permission_storage));
        } else {
            permissionTips = getString(R.string.tips_basic_permission
                    , getString(R.string.app_name)
                    , getString(R.string.permission_camera));
        }

        // Not cancelable, so the only way out is the button that opens the app's settings page.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).setCancelable(false).setPositiveButton(R.string.dialog_grant, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startPermissionSetting();
                }
            }).create();
        }

        dialog.setMessage(permissionTips);

        dialog.show();
    }
    //处理权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the request was interrupted, so the current state is
        // re-checked.
        if (requestCode == BASIC_PERMISSION && grantResults.length == 0) {
            // Marks the request as done, so this checkPermission call shows tips rather than
            // requesting again, and onResume will re-check.
            mHasRequestPermission = true;
            mPermission = checkPermission();
            startNextActivity();
            return;
        }
        if (requestCode == BASIC_PERMISSION) {
            List<String> permissionList = new ArrayList<>();
            // permissions and grantResults are parallel arrays, so index i pairs a name with its
            // result.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissions[i]);
                }
            }
            if (permissionList.size() == 0) {
                mPermission = true;
                startNextActivity();
            } else {
                mPermission = false;
                showPermissionTips(permissionList);
            }
            // Set after the tips dialog is shown, so any later checkPermission call shows tips
            // instead of asking the system again.
            mHasRequestPermission = true;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delay runnable so it cannot call startNextActivity after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    //打开应用设置
    protected void startPermissionSetting() {
        // The package: URI points Settings at this app's own details page, where permissions can
        // be changed.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(settingsIntent);
    }


}
