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
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * The start command: starts the backend replacement, then launches the app under Robolectric as
 * the phone's launcher does. Each screen is printed (its activity and visible texts) and saved as
 * a picture in target/screens. A person's input is read from the console and passed on:
 * "tap TEXT", "type ID TEXT" (a view's id name), "back", "wait MILLIS", "quit".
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
            try {
                switch (words[0]) {
                    case "tap":
                        host.tap(line.trim().substring(4));
                        break;
                    case "type":
                        Activity activity = host.current();
                        host.type(activity.getResources().getIdentifier(words[1], "id", activity.getPackageName()), words[2]);
                        break;
                    case "back":
                        host.back();
                        break;
                    case "wait":
                        host.advance(Long.parseLong(words[1]));
                        break;
                    default:
                        System.out.println("tap TEXT | type ID TEXT | back | wait MILLIS | quit");
                }
            } catch (RuntimeException | AssertionError e) {
                System.out.println(e.getMessage());
            }
        }
        System.out.println("The app has closed.");
    }

    private static void show(Host host, int screen) throws Exception {
        Activity activity = host.current();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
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
