/*
 * Drives a TimeTextView on Robolectric's paused main looper and records each tick's hours, minutes
 * and seconds, along with how many times the end listener ran. One test runs a countdown of 1 h 1
 * min 1 s down to zero. The other stops a 2 s countdown after its first tick.
 */
package com.library.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The countdown of a seckill or an unpaid order: a tick each second, then the end, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeTextViewTest {

    private TimeTextView view;
    private final List<String> ticks = new ArrayList<>();
    private int ends;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new TimeTextView(activity);
        activity.setContentView(view);
    }

    private void startCounting(long millis) {
        // As the screens do: start first, then set the listeners.
        view.start(millis);
        // Set after start, yet the listener still receives 01:01:01 once the looper runs, so the
        // first tick has not fired during start.
        view.setmOnTimeCallBackListener((v, h, m, s) -> ticks.add(h + ":" + m + ":" + s));
        view.setOnCountdownEndListener(v -> ends++);
    }

    @Test
    public void ticksEverySecondAndEndsOnce() {
        startCounting(3_661_000L);
        shadowOf(Looper.getMainLooper()).idle();
        // idle runs only what is due now: the first tick, without moving the clock forward.
        assertEquals("[01:01:01]", ticks.toString());
        assertEquals(3_661_000L, view.getTime());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Each second the clock moves forward adds one tick, counting down.
        assertEquals("[01:01:01, 01:01:00, 01:00:59]", ticks.toString());

        // Runs far past the remaining time to check that the count stops at zero and that the end
        // fires once, not once per second after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3_700));
        assertEquals("00:00:00", ticks.get(ticks.size() - 1));
        assertEquals(1, ends);
        assertEquals(0L, view.getTime());
    }

    @Test
    public void stopEndsNothing() {
        startCounting(2_000L);
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping after the first tick cancels both the later ticks and the end listener.
        view.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[00:00:02]", ticks.toString());
        assertEquals(0, ends);
    }
}
