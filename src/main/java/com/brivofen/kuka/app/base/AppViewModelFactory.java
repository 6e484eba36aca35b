/*
 * Builds ViewModels by reflection through a public (Context, AppRepository) constructor, passing
 * in the application context and the shared AppRepository. It keeps one factory per application
 * context.
 */
package com.brivofen.kuka.app.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.brivofen.kuka.data.AppRepository;

/**
 * 用 (Context, AppRepository) 构造 ViewModel
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private static volatile AppViewModelFactory instance;
    private final Context context;

    private AppViewModelFactory(Context context) {
        this.context = context;
    }

    /**
     * Compares against the application context, so calls from different Activities share one
     * factory. A new factory is built only when none exists or the application context has
     * changed.
     */
    public static AppViewModelFactory getInstance(Context context) {
        Context app = context.getApplicationContext();
        synchronized (AppViewModelFactory.class) {
            if (instance == null || instance.context != app) {
                instance = new AppViewModelFactory(app);
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds only a public constructor with exactly these two parameter
            // types. Any other shape, or an exception thrown inside the constructor, ends in the
            // RuntimeException below.
            return modelClass.getConstructor(Context.class, AppRepository.class).newInstance(context, AppRepository.getInstance());
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + modelClass.getName(), e);
        }
    }
}
