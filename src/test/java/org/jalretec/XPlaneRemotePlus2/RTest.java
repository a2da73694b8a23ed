/*
 * Compares each constant in the nested R classes against the resource IDs that aapt2 emits when it
 * compiles and links src/main/res.
 */
package org.jalretec.XPlaneRemotePlus2;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void linkedIdsMatchR() throws Exception {
        Process p = new ProcessBuilder("sh", "-c", "aapt2 compile --dir src/main/res -o target/res.zip && aapt2 link -I /usr/share/android-framework-res/framework-res.apk -o target/app.ap_ --manifest src/main/AndroidManifest.xml --emit-ids /dev/stdout target/res.zip").start();
        // Reading all output before waitFor keeps aapt2 from blocking on a full pipe.
        String ids = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor());
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String line = BuildConfig.APPLICATION_ID + ":" + type.getSimpleName() + "/" + field.getName() + " = 0x" + Integer.toHexString(field.getInt(null));
                // The trailing newline stops a prefix match, such as 0x7f01 matching 0x7f010000.
                assertTrue(line, ids.contains(line + "\n"));
            }
        }
    }
}
