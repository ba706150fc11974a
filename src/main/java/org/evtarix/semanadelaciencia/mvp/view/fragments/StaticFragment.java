/*
 * Shows one fixed text chosen by the fragment's "parent" argument. onCreateView inflates
 * fragment_static, passes the argument to getTextOf, which maps it to a string resource, and puts
 * that text in the layout's text view. No presenter data ever reaches it, so updateView does
 * nothing.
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
import org.evtarix.semanadelaciencia.mvp.view.custom.CustomTextView;

// Define fragment for the text of one static part, named by its "parent" argument
public class StaticFragment extends GenericFragment<MVP.RequiredFragmentMethods, Void, EmptyPresenter>
        implements MVP.RequiredFragmentMethods {

    private LinearLayout linearLayout;
    private CustomTextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_static, container, false);
        isRetainedFragment = false;

        textView = linearLayout.findViewById(R.id.static_text);
        // getArguments() must be set and must hold "parent". Without arguments this throws
        // NullPointerException, and a missing "parent" reaches the switch as null, which also
        // throws.
        textView.setText(getTextOf(getArguments().getString("parent")));

        return linearLayout;
    }

    /**
     * @param parent presentation, objetives, information or organizers
     */
    private int getTextOf(String parent) {
        // Any value other than the three listed, "presentation" included, falls to the default, so
        // "foo" still shows the presentation text.
        switch (parent) {
            case "objetives":
                return R.string.static_objetives;
            case "information":
                return R.string.static_information;
            case "organizers":
                return R.string.static_organizers;
            default:
                return R.string.static_presentation;
        }
    }

    @Override
    public <T> void updateView(T t) {
    }
}
