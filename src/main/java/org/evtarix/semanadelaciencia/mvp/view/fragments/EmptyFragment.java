/*
 * Shows a fixed layout holding a text view and no data: onCreateView inflates it and keeps the
 * host MainActivity and that text view. It is typed against EmptyPresenter through the generic
 * base, but onCreateView makes no call to the base's onCreate.
 */
package org.evtarix.semanadelaciencia.mvp.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericFragment;
import org.evtarix.semanadelaciencia.mvp.presenter.EmptyPresenter;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.custom.CustomTextView;

public class EmptyFragment extends GenericFragment<MVP.RequiredFragmentMethods, Void, EmptyPresenter> implements MVP.RequiredFragmentMethods {

    private LinearLayout containerLayout;
    private MainActivity mActivity;
    private CustomTextView customTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        containerLayout = (LinearLayout) inflater.inflate(R.layout.fragment_empty, container, false);
        isRetainedFragment = false;
        mActivity = (MainActivity) getActivity();

        customTextView = containerLayout.findViewById(R.id.forgot_data_link);

        return containerLayout;
    }

    /**
     * Does nothing; the screen shows only what the layout provides.
     */
    @Override
    public <T> void updateView(T response) {

    }
}
