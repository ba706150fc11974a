package org.evtarix.semanadelaciencia.mvp.common.generic;

import org.evtarix.semanadelaciencia.mvp.common.interfaces.ModelMethods;

/**
 * Base of the Presenter layer: it makes its Model and hands it the Presenter.
 *
 * @param <RequiredPresenterMethods> methods the Model calls on the Presenter
 * @param <ProvidedModelMethods>     methods the Presenter calls on the Model
 * @param <Model>                    class of the Model
 */
public abstract class GenericPresenter<RequiredPresenterMethods, ProvidedModelMethods extends ModelMethods<RequiredPresenterMethods>, Model extends ProvidedModelMethods> {

    private Model model;

    /**
     * Makes a new Model of the given class and calls its onCreate with this Presenter.
     */
    public void onCreate(Class<Model> modelClass, RequiredPresenterMethods presenter) {
        try {
            model = modelClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        model.onCreate(presenter);
    }

    public ProvidedModelMethods getModel() {
        return model;
    }

    public void onDestroy(boolean isOrientationChange) {
        if (model != null) {
            model.onDestroy(isOrientationChange);
        }
    }
}
