package com.hzy.clproject;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * The start command: starts the backend replacement, then launches the app under Robolectric as
 * the phone's launcher does. Each screen is printed (its activity and visible texts) and saved as
 * a picture in target/screens. A person's input is read from the console and passed on:
 * "tap TEXT|ID", "press TEXT|ID" (a long press), "type ID TEXT" (ID is a view's id name),
 * "pick FILE" (the gallery's answer to the system picker), "locate LATITUDE LONGITUDE" (the phone's
 * position), "back", "wait MILLIS", "restart", "quit".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        Host.backend(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend replacement at " + Host.backend().baseUrl());
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Frames follow the phone's clock, so an animation takes its time
        ShadowChoreographer.setPaused(true);
        Host.sFramesFollowClock = true;
        Host host = new Host().launch();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (int screen = 1; !host.stack.isEmpty(); screen++) {
            show(host, screen);
            System.out.print("> ");
            System.out.flush();
            String line = console.readLine();
            if (line == null || line.trim().equals("quit")) {
                return;
            }
            String[] words = line.trim().split(" ", 3);
            String rest = line.trim().substring(words[0].length()).trim();
            try {
                switch (words[0]) {
                    case "tap":
                        host.tap(view(host, rest));
                        break;
                    case "press":
                        host.press(view(host, rest));
                        break;
                    case "type":
                        host.type(id(host, words[1]), words[2]);
                        break;
                    case "pick":
                        host.pick(new File(rest));
                        break;
                    case "locate":
                        host.locate(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                        break;
                    case "restart":
                        host = host.restart();
                        break;
                    case "back":
                        host.back();
                        break;
                    case "wait":
                        host.advance(Long.parseLong(words[1]));
                        break;
                    default:
                        System.out.println("tap TEXT|ID | press TEXT|ID | type ID TEXT | pick FILE | locate LATITUDE LONGITUDE | back | wait MILLIS | restart | quit");
                }
            } catch (RuntimeException | AssertionError e) {
                System.out.println(e.getMessage());
            }
        }
        System.out.println("The app has closed.");
    }

    private static int id(Host host, String name) {
        Activity activity = host.current();
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    // The view on screen with this id name, else the one that shows this text
    private static View view(Host host, String idOrText) {
        int id = id(host, idOrText);
        boolean shown = id != 0 && host.windows().stream().anyMatch(window -> window.findViewById(id) != null);
        return shown ? host.view(id) : host.view(idOrText);
    }

    private static void show(Host host, int screen) throws Exception {
        Activity activity = host.current();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The activity's window, then its popup windows and dialogs where they show
        for (View window : host.windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens", String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " (" + file + ")");
        for (String text : host.texts()) {
            System.out.println("   " + text);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   (toast) " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }
}
