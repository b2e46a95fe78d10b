package com.melnorex.shehryarkhan.hwkommunallibrary.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog whose host activity is its listener of type T. Java, so Kotlin subclasses can read the
 * host both as getActivityInstance() and as activityInstance.
 */
public abstract class BaseDialogFragment<T> extends DialogFragment {

    private T activityInstance;

    public final T getActivityInstance() {
        return activityInstance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activityInstance = (T) context;
    }

    @Override
    public void onDetach() {
        activityInstance = null;
        super.onDetach();
    }
}
