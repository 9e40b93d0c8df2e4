/*
 * Declares an activity that adds no behavior to AppCompatActivity.
 */
package com.example.administrator.myapplication.ui.welcome;

import android.support.v7.app.AppCompatActivity;

public class LoadingActivity extends AppCompatActivity {
}
