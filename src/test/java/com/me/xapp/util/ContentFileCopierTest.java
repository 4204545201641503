/*
 * Checks ContentFileCopier.copyToFile. A readable file Uri is copied into the given folder with
 * its bytes unchanged. A Uri to a deleted file gives null instead of a path.
 */
package com.me.xapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentFileCopierTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aFileIsCopiedAndOneThatCannotBeReadGivesNoPath() throws Exception {
        // The space in the name is percent-encoded in the Uri that Uri.fromFile builds from this
        // file.
        File picked = new File(context.getFilesDir(), "Notes 1.txt");
        Files.write(picked.toPath(), "some bytes".getBytes());

        // copy is a path string; if it were null, new File would throw before the assertion runs.
        String copy = new ContentFileCopier().copyToFile(context, Uri.fromFile(picked), context.getCacheDir());
        assertEquals("some bytes", new String(Files.readAllBytes(new File(copy).toPath())));

        picked.delete();
        // The same Uri no longer opens after the delete, and the copier returns null instead of
        // throwing.
        assertNull(new ContentFileCopier().copyToFile(context, Uri.fromFile(picked), context.getCacheDir()));
    }
}
