package org.evtarix.semanadelaciencia.mvp.common.generic;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import org.evtarix.semanadelaciencia.mvp.common.interfaces.ContextView;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.PresenterMethods;
import org.evtarix.semanadelaciencia.mvp.common.managers.RetainedFragmentManager;

/**
 * Base of the activities: it makes the activity's Presenter once and keeps it in a retained
 * fragment, so a configuration change hands the same Presenter to the recreated activity.
 *
 * @param <RequiredViewMethods>      methods the Presenter calls on the activity
 * @param <ProvidedPresenterMethods> methods the activity calls on the Presenter
 * @param <Presenter>                class of the Presenter
 */
public abstract class GenericActivity<RequiredViewMethods extends ContextView, ProvidedPresenterMethods, Presenter extends PresenterMethods<RequiredViewMethods>>
        extends AppCompatActivity implements ContextView {

    private final RetainedFragmentManager retainedFragmentManager =
            new RetainedFragmentManager(getFragmentManager(), getClass().getName());
    private Presenter presenter;

    /**
     * Makes the Presenter on the first creation; afterwards takes the retained one and tells it of
     * the configuration change.
     */
    public void onCreate(Class<Presenter> presenterClass, RequiredViewMethods view) {
        if (!retainedFragmentManager.firstTimeIn()) {
            presenter = retainedFragmentManager.get(presenterClass.getName());
        }
        if (presenter == null) {
            try {
                presenter = presenterClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            retainedFragmentManager.put(presenterClass.getName(), presenter);
            presenter.onCreate(view);
        } else {
            presenter.onConfigurationChange(view);
        }
    }

    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy(isChangingConfigurations());
        }
        super.onDestroy();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
