package com.evvirix.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.StartActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as its host: App, then the launcher activity,
 * then whatever it opens. Prints each screen's visible texts and saves a PNG of it under target/.
 * Run with: mvn -B -q test -Dtest=Launch
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {

    @Test
    public void start() throws Exception {
        StartActivity start = launch(StartActivity.class, null);
        show(start);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(start)) != null);
        MainActivity main = launch(MainActivity.class, next[0]);
        View charm = main.findViewById(R.id.rv_charm);
        waitFor(() -> ((ViewGroup) charm).getChildCount() > 0);
        show(main);
        // A guest who taps the mine tab is sent to the login screen, whose expiry check refuses to open it.
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        Intent login = started(main);
        try {
            show(launch(Class.forName(login.getComponent().getClassName()).asSubclass(Activity.class), login));
        } catch (NumberFormatException expired) {
            System.out.println("== " + login.getComponent().getShortClassName() + " refused to open: its expiry check has passed");
        }
    }

    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
