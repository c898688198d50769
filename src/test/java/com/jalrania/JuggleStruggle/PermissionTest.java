/*
 * Checks that the C2D_MESSAGE permission named in this package's Manifest class, and in three
 * other packages' Manifest classes, is declared and owned by the test application's package.
 * getPermissionInfo throws NameNotFoundException for an undeclared name, which fails the test
 * through its throws clause.
 */
package com.jalrania.JuggleStruggle;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    @Test
    public void everyManifestClassNamesThePermissionThatTheAppDeclares() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        String[] names = {Manifest.permission.C2D_MESSAGE, com.example.an_googleplay.Manifest.permission.C2D_MESSAGE,
                com.example.an_social.Manifest.permission.C2D_MESSAGE, com.example.androidnative.Manifest.permission.C2D_MESSAGE};
        for (String name : names) {
            assertEquals(app.getPackageName(), packageManager.getPermissionInfo(name, 0).packageName);
        }
    }
}
