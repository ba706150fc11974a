package org.evtarix.semanadelaciencia.mvp.common.generic;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import org.evtarix.semanadelaciencia.mvp.common.interfaces.ContextView;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.PresenterMethods;

/**
 * Base of the fragments: it makes the fragment's Presenter and hands it the View.
 *
 * @param <RequiredViewMethods>      methods the Presenter calls on the fragment
 * @param <ProvidedPresenterMethods> methods the fragment calls on the Presenter
 * @param <Presenter>                class of the Presenter
 */
public abstract class GenericFragment<RequiredViewMethods extends ContextView, ProvidedPresenterMethods, Presenter extends PresenterMethods<RequiredViewMethods>>
        extends Fragment implements ContextView {

    /**
     * A retained fragment keeps its Presenter's Model when it is destroyed.
     */
    protected boolean isRetainedFragment = true;
    protected Context activityContext;
    private Presenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityContext = context;
    }

    /**
     * Makes a new Presenter of the given class and calls its onCreate with the View.
     */
    public void onCreate(Class<Presenter> presenterClass, RequiredViewMethods view) {
        try {
            presenter = presenterClass.newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        presenter.onCreate(view);
    }

    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy(isRetainedFragment);
        }
        super.onDestroy();
    }

    @Override
    public Context getActivityContext() {
        return activityContext;
    }

    @Override
    public Context getApplicationContext() {
        return activityContext.getApplicationContext();
    }

    /**
     * Shows a dialog with the given title and message, closed by its OK button.
     */
    public void showTitleAndMessageDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
