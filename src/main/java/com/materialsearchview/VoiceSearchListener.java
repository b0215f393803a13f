/*
 * Starts the platform speech recogniser in free-form mode from the activity held as
 * resultListener, with request code 42. The recognised text comes back to that activity's
 * onActivityResult, so the code must match there. resultListener must be an Activity.
 */
package com.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

/** The voice button: starts speech recognition; the resumed activity reads result 42. */
public class VoiceSearchListener implements MaterialSearchView.OnVoiceClickedListener {
    private final SearchViewManager manager;

    public VoiceSearchListener(SearchViewManager manager, Context context) {
        this.manager = manager;
    }

    @Override
    public void onVoiceClicked() {
        ((Activity) manager.resultListener).startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), 42);
    }
}
