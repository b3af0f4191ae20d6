/*
 * A Runnable that passes its MediaPlayer to the listener's H when it runs, then calls b() on the
 * listener's I() result if that result is non-null.
 */
package com.google.android.gms.internal.ads;

import android.media.MediaPlayer;

import java.util.Objects;

final class oo0 implements Runnable {
    final MediaPlayer h;
    final yo0 i;

    oo0(yo0 listener, MediaPlayer mediaPlayer) {
        this.h = mediaPlayer;
        Objects.requireNonNull(listener);
        this.i = listener;
    }

    @Override
    public final void run() {
        yo0 listener = this.i;
        listener.H(this.h);
        if (listener.I() != null) {
            listener.I().b();
        }
    }
}
