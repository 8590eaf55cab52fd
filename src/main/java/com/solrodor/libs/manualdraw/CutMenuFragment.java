/*
 * Inflates the shape-choice bottom bar and routes its item selections to the hosting activity.
 */
package com.solrodor.libs.manualdraw;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdemex.autoblur.effectblur.background.eraser.R;

/**
 * The bottom bar while shaping: rectangle, circle, manual; Activity_Cut's state callback picks.
 */
public class CutMenuFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomNavigationView view = (BottomNavigationView) inflater.inflate(R.layout.fragment_cut_menu, container, false);
        view.inflateMenu(R.menu.cut_shapes);
        // The cast ties this fragment to Activity_Cut: any other host throws ClassCastException
        // when the view is created.
        view.setOnNavigationItemSelectedListener(((Activity_Cut) getActivity()).getStateCallback());
        return view;
    }
}
