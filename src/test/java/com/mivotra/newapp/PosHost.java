package com.mivotra.newapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

/**
 * The start command's host (tools/start.sh): the app under Robolectric, driven by plain commands on standard input,
 * one a line: screen, type <id> <text>, click <id>, tap <text>, row <id> <n>, back, quit. The app's clock moves on
 * with the time the person takes between commands, so its timers run.
 */
@RunWith(RobolectricTestRunner.class)
public class PosHost {
    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Request.method(PosHost.class, "host")).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void host() throws Exception {
        Pos pos = Pos.start(System.getProperty("device", "pax"));
        System.out.println("[host] gateway on port " + pos.gateway.port()
                + "; commands: screen, type <id> <text>, click <id>, tap <text>, row <id> <n>, back, quit");
        System.out.print(pos.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        long last = System.currentTimeMillis();
        for (String line; (line = in.readLine()) != null; ) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            String[] w = line.trim().split(" ", 3);
            try {
                switch (w[0]) {
                    case "": continue;
                    case "screen": break;
                    case "type": pos.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "click": pos.click(w[1]); break;
                    case "tap": pos.tap(line.trim().substring(4)); break;
                    case "row": pos.row(w[1], Integer.parseInt(w[2])); break;
                    case "back": pos.back(); break;
                    case "quit": pos.stop(); return;
                    default: System.out.println("? " + line); continue;
                }
                System.out.print(pos.screen());
            } catch (Throwable e) {
                System.out.println("! " + e);
            }
        }
        pos.stop();
    }
}
