/*
 * Empty AppCompatActivity subclass with no members or behavior of its own.
 */
package com.talrovel.beautyhouse.ui.welcome;

import android.support.v7.app.AppCompatActivity;

public class LoadingActivity extends AppCompatActivity {
}
