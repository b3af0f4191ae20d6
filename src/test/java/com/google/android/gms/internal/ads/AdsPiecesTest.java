/*
 * Checks under Robolectric single results of several internal ads classes, each through its a, run
 * or Y entry point.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsPiecesTest {
    @Test
    public void piecesWorkOnTheirStandIns() {
        Context context = RuntimeEnvironment.getApplication();
        l11 handler = new l11(context);
        handler.a(Collections.singletonMap("gad_idless", "true"));
        assertTrue(x1.t_2.l().r().isIdless());
        // A map without gad_idless must leave the flag as the previous call set it.
        handler.a(Collections.singletonMap("other", "false"));
        assertTrue(x1.t_2.l().r().isIdless());

        SharedPreferences preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
        // With nothing stored the read must give "{}"; once app_settings_json is committed, a new
        // reader must return it unchanged.
        assertEquals("{}", new o00(preferences).a());
        // commit, not apply, so the write has landed before the read below.
        preferences.edit().putString("app_settings_json", "{\"a\":1}").commit();
        assertEquals("{\"a\":1}", new o00(preferences).a());

        MediaPlayer player = new MediaPlayer();
        AtomicReference<MediaPlayer> handed = new AtomicReference<>();
        AtomicInteger prepared = new AtomicInteger();
        new oo0(new yo0() {
            @Override
            public void H(MediaPlayer mediaPlayer) {
                handed.set(mediaPlayer);
            }

            @Override
            public Listener I() {
                return prepared::incrementAndGet;
            }
        }, player).run();
        assertSame(player, handed.get());
        assertEquals(1, prepared.get());

        ll message = ll.zzc;
        // Y answers each c45 kind: 1 for the memoized check, the field objects for message info, a
        // fresh instance and builder, and the default instance itself.
        assertEquals((byte) 1, message.Y(c45.GET_MEMOIZED_IS_INITIALIZED, null, null));
        assertArrayEquals(new Object[] {"", "", ml.a}, (Object[]) message.Y(c45.BUILD_MESSAGE_INFO, null, null));
        assertTrue(message.Y(c45.NEW_MUTABLE_INSTANCE, null, null) instanceof ll);
        assertTrue(message.Y(c45.NEW_BUILDER, null, null) instanceof kl);
        assertSame(message, message.Y(c45.GET_DEFAULT_INSTANCE, null, null));
        Object parser = message.Y(c45.GET_PARSER, null, null);
        assertTrue(parser instanceof a45);
        // The parser must be the same object across calls.
        assertSame(parser, message.Y(c45.GET_PARSER, null, null));
    }
}
