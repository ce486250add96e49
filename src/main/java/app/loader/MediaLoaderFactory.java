/*
 * Base factory that builds a MediaUriLoader for one data class. build asks the multi-model factory
 * for a File loader and a Uri loader that both produce that class. It then passes them, with the
 * stored context, into a new MediaUriLoader. Subclasses only supply the constructor arguments.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import app.calendar.ModelLoaderFactory;
import app.calendar.ConfirmClickListener;
import app.calendar.MultiModelLoaderFactory;

import java.io.File;

public abstract class MediaLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final Class modelClass;

    public MediaLoaderFactory(Context context, Class cls) {
        this.context = context;
        this.modelClass = cls;
    }

    @Override
    public final ConfirmClickListener build(MultiModelLoaderFactory multiModelLoaderFactory) {
        Class<File> cls = File.class;
        Class dataClass = this.modelClass;
        ConfirmClickListener modelLoader = multiModelLoaderFactory.buildModelLoader(cls, dataClass);
        ConfirmClickListener modelLoader2 = multiModelLoaderFactory.buildModelLoader(Uri.class, dataClass);
        Context context = this.context;
        return new MediaUriLoader(context, modelLoader, modelLoader2, dataClass);
    }
}
