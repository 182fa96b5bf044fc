/*
 * Inflates activity_main, whose layout holds the speed-test fragment that the tests look up by id.
 */
package com.fendalin.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fendalin.R;

/**
 * Home screen: shows SpeedroadFragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
