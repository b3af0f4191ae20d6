package com.google.android.gms.internal.ads;

import android.media.MediaPlayer;

/** Stand-in (mobile-ads SDK, not served here): a video view: H takes its prepared MediaPlayer, I() its listener, if any. */
public interface yo0 {
    void H(MediaPlayer mediaPlayer);

    Listener I();

    interface Listener {
        void b();
    }
}
